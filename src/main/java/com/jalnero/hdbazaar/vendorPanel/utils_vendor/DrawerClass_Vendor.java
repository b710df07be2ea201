/*
 * Wires the vendor panel's navigation drawer by giving PanelDrawer four menu item ids and the
 * screen each one opens.
 */
package com.jalnero.hdbazaar.vendorPanel.utils_vendor;

import android.content.Context;

import com.jalnero.hdbazaar.R;
import com.jalnero.hdbazaar.utils.PanelDrawer;
import com.jalnero.hdbazaar.vendorPanel.DashboardVendor;
import com.jalnero.hdbazaar.vendorPanel.addProduct.CategoryActivity_Vendor;
import com.jalnero.hdbazaar.vendorPanel.navslider.ProfileActivity_Vendor;
import com.jalnero.hdbazaar.vendorPanel.order.OrderList_Vendor;

public class DrawerClass_Vendor extends PanelDrawer {

    public DrawerClass_Vendor(Context context) {
        // Ids and screens pair up by position: homeLL opens DashboardVendor, ordersLL
        // OrderList_Vendor and add_productLL CategoryActivity_Vendor.
        super(context, new int[]{R.id.homeLL, R.id.profileLL, R.id.ordersLL, R.id.add_productLL},
                DashboardVendor.class, ProfileActivity_Vendor.class, OrderList_Vendor.class, CategoryActivity_Vendor.class);
    }
}
