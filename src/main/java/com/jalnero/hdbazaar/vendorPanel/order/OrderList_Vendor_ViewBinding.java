/*
 * Fills and clears deliverOrder, the only ButterKnife field of OrderList_Vendor. The lookup throws
 * if the id is missing or not a CardView, and a second unbind throws IllegalStateException because
 * target is already null.
 */
package com.jalnero.hdbazaar.vendorPanel.order;

import android.view.View;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnero.hdbazaar.R;

public class OrderList_Vendor_ViewBinding implements Unbinder {
  private OrderList_Vendor target;

  public OrderList_Vendor_ViewBinding(OrderList_Vendor target) {
    // Searches the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public OrderList_Vendor_ViewBinding(OrderList_Vendor target, View source) {
    this.target = target;

    target.deliverOrder = Utils.findRequiredViewAsType(source, R.id.deliver_order, "field 'deliverOrder'", CardView.class);
  }

  @Override
  public void unbind() {
    OrderList_Vendor target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deliverOrder = null;
  }
}
