/*
 * Connects the DashboardVendor fields marked with @BindView to views in its window, and clears
 * them again. The one-argument constructor searches the activity's decor view. Each lookup goes
 * through findRequiredViewAsType, which throws when the id is absent or the view has another type,
 * and the error names the field. unbind sets every bound field to null and may run only once per
 * binding.
 */
package com.jalnero.hdbazaar.vendorPanel;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.navigation.NavigationView;
import com.jalnero.hdbazaar.R;

public class DashboardVendor_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind. A null value marks the binding as already cleared.
   */
  private DashboardVendor target;

  /**
   * ButterKnife.bind(activity) reaches this constructor. The decor view is the root of the whole
   * window, so ids in the content layout and in the drawer are both found, provided setContentView
   * has already run.
   */
  public DashboardVendor_ViewBinding(DashboardVendor target) {
    this(target, target.getWindow().getDecorView());
  }

  public DashboardVendor_ViewBinding(DashboardVendor target, View source) {
    this.target = target;

    // The quoted field name is used only in the exception message when the lookup fails.
    target.menuImg = Utils.findRequiredViewAsType(source, R.id.menu_img, "field 'menuImg'", ImageView.class);
    target.profile = Utils.findRequiredViewAsType(source, R.id.profile, "field 'profile'", ImageView.class);
    target.mainRel = Utils.findRequiredViewAsType(source, R.id.mainRel, "field 'mainRel'", RelativeLayout.class);
    target.ttId = Utils.findRequiredViewAsType(source, R.id.tt_id, "field 'ttId'", TextView.class);
    target.ttPending = Utils.findRequiredViewAsType(source, R.id.tt_pending, "field 'ttPending'", TextView.class);
    target.pendingOrders = Utils.findRequiredViewAsType(source, R.id.pending_orders, "field 'pendingOrders'", CardView.class);
    target.ttConfirmed = Utils.findRequiredViewAsType(source, R.id.tt_confirmed, "field 'ttConfirmed'", TextView.class);
    target.confirmedOrders = Utils.findRequiredViewAsType(source, R.id.confirmed_orders, "field 'confirmedOrders'", CardView.class);
    target.ttOntheway = Utils.findRequiredViewAsType(source, R.id.tt_ontheway, "field 'ttOntheway'", TextView.class);
    target.onTheWay = Utils.findRequiredViewAsType(source, R.id.on_the_way, "field 'onTheWay'", CardView.class);
    target.ttDelivery = Utils.findRequiredViewAsType(source, R.id.tt_delivery, "field 'ttDelivery'", TextView.class);
    target.deliveryCard = Utils.findRequiredViewAsType(source, R.id.delivery_card, "field 'deliveryCard'", CardView.class);
    target.ttCanceled = Utils.findRequiredViewAsType(source, R.id.tt_canceled, "field 'ttCanceled'", TextView.class);
    target.cancelOrder = Utils.findRequiredViewAsType(source, R.id.cancel_order, "field 'cancelOrder'", CardView.class);
    target.addProduct = Utils.findRequiredViewAsType(source, R.id.add_product, "field 'addProduct'", CardView.class);
    target.navView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navView'", NavigationView.class);
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'drawer'", DrawerLayout.class);
  }

  @Override
  public void unbind() {
    DashboardVendor target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so any later call finds null and throws.
    this.target = null;

    target.menuImg = null;
    target.profile = null;
    target.mainRel = null;
    target.ttId = null;
    target.ttPending = null;
    target.pendingOrders = null;
    target.ttConfirmed = null;
    target.confirmedOrders = null;
    target.ttOntheway = null;
    target.onTheWay = null;
    target.ttDelivery = null;
    target.deliveryCard = null;
    target.ttCanceled = null;
    target.cancelOrder = null;
    target.addProduct = null;
    target.navView = null;
    target.drawer = null;
  }
}
