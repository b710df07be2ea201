/*
 * Finds thirteen views of a SubCategoryVendor screen by resource id and stores each one in the
 * matching field of that screen, then sets the same fields back to null on unbind. The
 * one-argument constructor searches the window's decor view and hands off to the two-argument
 * constructor, which does every lookup. So the layout must already be inflated when a binding is
 * built. A binding can be unbound only once.
 */
package com.jalnero.hdbazaar.vendorPanel.addProduct;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.navigation.NavigationView;
import com.jalnero.hdbazaar.R;

public class SubCategoryVendor_ViewBinding implements Unbinder {
  /**
   * Screen whose fields are filled; null after unbind, which is how a second unbind is detected.
   */
  private SubCategoryVendor target;

  public SubCategoryVendor_ViewBinding(SubCategoryVendor target) {
    // The decor view is the root of the whole window, so any view in the screen's content layout
    // can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  public SubCategoryVendor_ViewBinding(SubCategoryVendor target, View source) {
    this.target = target;

    // Each lookup throws if no view with the id exists or the view is not of the given class. The
    // quoted string names the field in that error message.
    target.menuImg = Utils.findRequiredViewAsType(source, R.id.menu_img, "field 'menuImg'", ImageView.class);
    target.profile = Utils.findRequiredViewAsType(source, R.id.profile, "field 'profile'", ImageView.class);
    target.mainRel = Utils.findRequiredViewAsType(source, R.id.mainRel, "field 'mainRel'", RelativeLayout.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", ImageView.class);
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
    // search_rel and searchRel are separate ids, each bound to its own field.
    target.search_Rel = Utils.findRequiredViewAsType(source, R.id.search_rel, "field 'search_Rel'", RelativeLayout.class);
    target.searchRel = Utils.findRequiredViewAsType(source, R.id.searchRel, "field 'searchRel'", RelativeLayout.class);
    target.recyclerViewDashboardSubcat = Utils.findRequiredViewAsType(source, R.id.recycler_view_dashboard_subcat, "field 'recyclerViewDashboardSubcat'", RecyclerView.class);
    target.mainLL = Utils.findRequiredViewAsType(source, R.id.mainLL, "field 'mainLL'", LinearLayout.class);
    target.mainRelOne = Utils.findRequiredViewAsType(source, R.id.mainRel_One, "field 'mainRelOne'", RelativeLayout.class);
    target.noRecordRel = Utils.findRequiredViewAsType(source, R.id.noRecordRel, "field 'noRecordRel'", RelativeLayout.class);
    target.navView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navView'", NavigationView.class);
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'drawer'", DrawerLayout.class);
  }

  @Override
  public void unbind() {
    SubCategoryVendor target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind call hits the guard above.
    this.target = null;

    target.menuImg = null;
    target.profile = null;
    target.mainRel = null;
    target.search = null;
    target.searchEt = null;
    target.search_Rel = null;
    target.searchRel = null;
    target.recyclerViewDashboardSubcat = null;
    target.mainLL = null;
    target.mainRelOne = null;
    target.noRecordRel = null;
    target.navView = null;
    target.drawer = null;
  }
}
