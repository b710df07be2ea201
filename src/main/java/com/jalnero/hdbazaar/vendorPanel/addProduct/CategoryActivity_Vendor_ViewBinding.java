/*
 * Assigns CategoryActivity_Vendor's ten @BindView fields from views looked up by id, and sets them
 * all back to null on unbind.
 */
package com.jalnero.hdbazaar.vendorPanel.addProduct;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnero.hdbazaar.R;

public class CategoryActivity_Vendor_ViewBinding implements Unbinder {
  private CategoryActivity_Vendor target;

  /**
   * Searches from the window's decor view, so setContentView must already have run, as it does in
   * onCreate before ButterKnife.bind.
   */
  public CategoryActivity_Vendor_ViewBinding(CategoryActivity_Vendor target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required: a missing id or a view of the wrong type throws, naming the field
   * quoted here.
   */
  public CategoryActivity_Vendor_ViewBinding(CategoryActivity_Vendor target, View source) {
    this.target = target;

    target.menuImg = Utils.findRequiredViewAsType(source, R.id.menu_img, "field 'menuImg'", ImageView.class);
    target.profile = Utils.findRequiredViewAsType(source, R.id.profile, "field 'profile'", ImageView.class);
    target.mainRel = Utils.findRequiredViewAsType(source, R.id.mainRel, "field 'mainRel'", RelativeLayout.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", ImageView.class);
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
    target.recyclerViewDashboard = Utils.findRequiredViewAsType(source, R.id.recycler_view_dashboard, "field 'recyclerViewDashboard'", RecyclerView.class);
    target.mainLL = Utils.findRequiredViewAsType(source, R.id.mainLL, "field 'mainLL'", LinearLayout.class);
    target.nextRel = Utils.findRequiredViewAsType(source, R.id.next_rel, "field 'nextRel'", RelativeLayout.class);
    target.bottomRel = Utils.findRequiredViewAsType(source, R.id.bottomRel, "field 'bottomRel'", RelativeLayout.class);
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'drawer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CategoryActivity_Vendor target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The activity reference is dropped before its fields are nulled, so the binding itself no
    // longer holds the activity.
    this.target = null;

    target.menuImg = null;
    target.profile = null;
    target.mainRel = null;
    target.search = null;
    target.searchEt = null;
    target.recyclerViewDashboard = null;
    target.mainLL = null;
    target.nextRel = null;
    target.bottomRel = null;
    target.drawer = null;
  }
}
