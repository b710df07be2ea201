/*
 * Fills and clears the bound view fields of DashboardAgent. ButterKnife.bind finds this class by
 * the _ViewBinding suffix and calls the constructor, which looks up each ID in a source view and
 * casts it to the field's type. unbind sets every field back to null and drops the target, and it
 * works only once.
 */
package com.jalnero.hdbazaar.agentPanel;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.navigation.NavigationView;
import com.jalnero.hdbazaar.R;

public class DashboardAgent_ViewBinding implements Unbinder {
  private DashboardAgent target;

  @UiThread
  public DashboardAgent_ViewBinding(DashboardAgent target) {
    // When no source is given, the window's decor view is searched, and that view holds the layout
    // set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DashboardAgent_ViewBinding(DashboardAgent target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field when the ID is absent from
    // source or the view has another type. A layout that lacks any of these seven IDs therefore
    // stops the screen from opening.
    target.menuImg = Utils.findRequiredViewAsType(source, R.id.menu_img, "field 'menuImg'", ImageView.class);
    target.mainRel = Utils.findRequiredViewAsType(source, R.id.mainRel, "field 'mainRel'", RelativeLayout.class);
    target.ttId = Utils.findRequiredViewAsType(source, R.id.tt_id, "field 'ttId'", TextView.class);
    target.myEarningCard = Utils.findRequiredViewAsType(source, R.id.myEarning_card, "field 'myEarningCard'", CardView.class);
    target.referredCustomer = Utils.findRequiredViewAsType(source, R.id.referred_customer, "field 'referredCustomer'", CardView.class);
    target.navView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navView'", NavigationView.class);
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'drawer'", DrawerLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DashboardAgent target = this.target;
    // A second unbind throws here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.menuImg = null;
    target.mainRel = null;
    target.ttId = null;
    target.myEarningCard = null;
    target.referredCustomer = null;
    target.navView = null;
    target.drawer = null;
  }
}
