/*
 * Points the adapter's row fields at the views inside one row. ButterKnife.bind(adapter, itemView)
 * runs the constructor each time a row is bound, which replaces the references left by the
 * previous row. Any id missing from the row layout makes the lookup throw, and the error names the
 * field. unbind sets the fields to null once and throws on a second call.
 */
package com.jalnero.hdbazaar.vendorPanel.adapter_vendor;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnero.hdbazaar.R;

public class RecyclerView_ConfirmOrderAdapter_ViewBinding implements Unbinder {
  private RecyclerView_ConfirmOrderAdapter target;

  /**
   * There is no activity constructor; source must be the item view of the row being bound.
   */
  public RecyclerView_ConfirmOrderAdapter_ViewBinding(RecyclerView_ConfirmOrderAdapter target,
      View source) {
    this.target = target;

    // Each lookup searches only within source, so the ids must exist in the row layout.
    target.orderId = Utils.findRequiredViewAsType(source, R.id.order_id, "field 'orderId'", TextView.class);
    target.totalNo = Utils.findRequiredViewAsType(source, R.id.totalNo, "field 'totalNo'", TextView.class);
    target.date_tt = Utils.findRequiredViewAsType(source, R.id.date_tt, "field 'date_tt'", TextView.class);
    target.orderStatus = Utils.findRequiredViewAsType(source, R.id.order_status, "field 'orderStatus'", TextView.class);
    target.totalPrice = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'totalPrice'", TextView.class);
    target.changeStatus = Utils.findRequiredViewAsType(source, R.id.change_status, "field 'changeStatus'", LinearLayout.class);
    target.catName = Utils.findRequiredViewAsType(source, R.id.cat_name, "field 'catName'", TextView.class);
    target.custName = Utils.findRequiredViewAsType(source, R.id.cust_name, "field 'custName'", TextView.class);
    target.custMobile = Utils.findRequiredViewAsType(source, R.id.cust_mobile, "field 'custMobile'", TextView.class);
    target.custAddress = Utils.findRequiredViewAsType(source, R.id.cust_address, "field 'custAddress'", TextView.class);
    target.custPincode = Utils.findRequiredViewAsType(source, R.id.cust_pincode, "field 'custPincode'", TextView.class);
  }

  @Override
  public void unbind() {
    RecyclerView_ConfirmOrderAdapter target = this.target;
    // A second unbind throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderId = null;
    target.totalNo = null;
    target.date_tt = null;
    target.orderStatus = null;
    target.totalPrice = null;
    target.changeStatus = null;
    target.catName = null;
    target.custName = null;
    target.custMobile = null;
    target.custAddress = null;
    target.custPincode = null;
  }
}
