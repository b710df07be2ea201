/*
 * Fills and clears the nine view fields of OrderActivity_Vendor. The one-argument constructor
 * looks in the activity's decor view, and the two-argument one finds each id in source with
 * Utils.findRequiredViewAsType, which throws if a view is missing or of another type. unbind nulls
 * every field and the stored target.
 */
package com.jalnero.hdbazaar.vendorPanel.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.navigation.NavigationView;
import com.jalnero.hdbazaar.R;

public class OrderActivity_Vendor_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which is how a second unbind call is caught.
   */
  private OrderActivity_Vendor target;

  public OrderActivity_Vendor_ViewBinding(OrderActivity_Vendor target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderActivity_Vendor_ViewBinding(OrderActivity_Vendor target, View source) {
    this.target = target;

    // The quoted string names the field in the error raised when the id is missing or the view has
    // the wrong type.
    target.menuImg = Utils.findRequiredViewAsType(source, R.id.menu_img, "field 'menuImg'", ImageView.class);
    target.profile = Utils.findRequiredViewAsType(source, R.id.profile, "field 'profile'", ImageView.class);
    target.mainRel = Utils.findRequiredViewAsType(source, R.id.mainRel, "field 'mainRel'", RelativeLayout.class);
    target.recyclerviewPending = Utils.findRequiredViewAsType(source, R.id.recyclerview_pending, "field 'recyclerviewPending'", RecyclerView.class);
    target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.pullToRefresh, "field 'pullToRefresh'", SwipeRefreshLayout.class);
    target.noRecord = Utils.findRequiredViewAsType(source, R.id.noRecord, "field 'noRecord'", RelativeLayout.class);
    target.navView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navView'", NavigationView.class);
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'drawer'", DrawerLayout.class);
    target.ttName = Utils.findRequiredViewAsType(source, R.id.tt_name, "field 'ttName'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderActivity_Vendor target = this.target;
    // Throws on any call after the first, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.menuImg = null;
    target.profile = null;
    target.mainRel = null;
    target.recyclerviewPending = null;
    target.pullToRefresh = null;
    target.noRecord = null;
    target.navView = null;
    target.drawer = null;
    target.ttName = null;
  }
}
