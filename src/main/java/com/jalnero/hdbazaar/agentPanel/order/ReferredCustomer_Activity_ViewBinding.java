/*
 * Connects each ButterKnife-annotated field of ReferredCustomer_Activity to its view in the
 * activity's layout and clears those fields again on unbind. ButterKnife.bind(this) in onCreate
 * leads to the constructor here, so the layout must already be set.
 */
package com.jalnero.hdbazaar.agentPanel.order;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TableLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.navigation.NavigationView;
import com.jalnero.hdbazaar.R;

public class ReferredCustomer_Activity_ViewBinding implements Unbinder {
  private ReferredCustomer_Activity target;

  public ReferredCustomer_Activity_ViewBinding(ReferredCustomer_Activity target) {
    // The window's decor view is the root, so every id inside the content layout can be found from
    // it.
    this(target, target.getWindow().getDecorView());
  }

  public ReferredCustomer_Activity_ViewBinding(ReferredCustomer_Activity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has a different type; the quoted field name appears
    // in that message.
    target.mainRel = Utils.findRequiredViewAsType(source, R.id.mainRel, "field 'mainRel'", RelativeLayout.class);
    target.tablaCuerpo = Utils.findRequiredViewAsType(source, R.id.tabla_cuerpo, "field 'tablaCuerpo'", TableLayout.class);
    target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.pullToRefresh, "field 'pullToRefresh'", SwipeRefreshLayout.class);
    target.noRecord = Utils.findRequiredViewAsType(source, R.id.noRecord, "field 'noRecord'", RelativeLayout.class);
    target.navView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navView'", NavigationView.class);
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'drawer'", DrawerLayout.class);
  }

  @Override
  public void unbind() {
    ReferredCustomer_Activity target = this.target;
    // unbind may run only once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the holder first makes the guard above reject any later call even though the fields
    // are nulled afterwards.
    this.target = null;

    target.mainRel = null;
    target.tablaCuerpo = null;
    target.pullToRefresh = null;
    target.noRecord = null;
    target.navView = null;
    target.drawer = null;
  }
}
