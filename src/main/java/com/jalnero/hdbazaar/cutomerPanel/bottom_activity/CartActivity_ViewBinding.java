/*
 * Assigns CartActivity's five summary TextViews from its layout when ButterKnife.bind runs, and
 * clears them again in unbind. Each lookup fails if its id is missing or the view is not a
 * TextView.
 */
package com.jalnero.hdbazaar.cutomerPanel.bottom_activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnero.hdbazaar.R;

public class CartActivity_ViewBinding implements Unbinder {
  private CartActivity target;

  public CartActivity_ViewBinding(CartActivity target) {
    // Uses the window's decor view as the root, so ids anywhere in the activity's content are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public CartActivity_ViewBinding(CartActivity target, View source) {
    this.target = target;

    target.totalMrp = Utils.findRequiredViewAsType(source, R.id.total_mrp, "field 'totalMrp'", TextView.class);
    target.slakartPrice = Utils.findRequiredViewAsType(source, R.id.slakart_price, "field 'slakartPrice'", TextView.class);
    target.delCharge = Utils.findRequiredViewAsType(source, R.id.del_charge, "field 'delCharge'", TextView.class);
    target.totalPrice = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'totalPrice'", TextView.class);
    target.youSave = Utils.findRequiredViewAsType(source, R.id.you_save, "field 'youSave'", TextView.class);
  }

  @Override
  public void unbind() {
    CartActivity target = this.target;
    // Bindings can be cleared only once; a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.totalMrp = null;
    target.slakartPrice = null;
    target.delCharge = null;
    target.totalPrice = null;
    target.youSave = null;
  }
}
