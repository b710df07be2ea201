/*
 * Connects MyEarning_Activity's @BindView fields to views found by id when ButterKnife.bind(this)
 * runs in onCreate. unbind() clears those fields again. The activity constructor delegates to the
 * view constructor, and unbind() can run only once per binding.
 */
package com.jalnero.hdbazaar.agentPanel.order;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.navigation.NavigationView;
import com.jalnero.hdbazaar.R;

public class MyEarning_Activity_ViewBinding implements Unbinder {
  private MyEarning_Activity target;

  public MyEarning_Activity_ViewBinding(MyEarning_Activity target) {
    // Searches under the window's decor view, which holds the content set in onCreate. This is why
    // setContentView must run before bind.
    this(target, target.getWindow().getDecorView());
  }

  public MyEarning_Activity_ViewBinding(MyEarning_Activity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent or the view has another type, so a layout
    // missing any of these nine ids fails at bind time.
    target.mainRel = Utils.findRequiredViewAsType(source, R.id.mainRel, "field 'mainRel'", RelativeLayout.class);
    target.tablaCuerpo = Utils.findRequiredViewAsType(source, R.id.tabla_cuerpo, "field 'tablaCuerpo'", TableLayout.class);
    target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.pullToRefresh, "field 'pullToRefresh'", SwipeRefreshLayout.class);
    target.noRecord = Utils.findRequiredViewAsType(source, R.id.noRecord, "field 'noRecord'", RelativeLayout.class);
    target.etLoadingCal = Utils.findRequiredViewAsType(source, R.id.et_loading_cal, "field 'etLoadingCal'", EditText.class);
    target.calRel = Utils.findRequiredViewAsType(source, R.id.cal_rel, "field 'calRel'", RelativeLayout.class);
    target.totalTt = Utils.findRequiredViewAsType(source, R.id.total_tt, "field 'totalTt'", TextView.class);
    target.navView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navView'", NavigationView.class);
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'drawer'", DrawerLayout.class);
  }

  @Override
  public void unbind() {
    MyEarning_Activity target = this.target;
    // target is set to null on the first call, so a second unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Sets every bound field to null. Any later use of one, such as noRecord in a response
    // listener, would throw NullPointerException.
    target.mainRel = null;
    target.tablaCuerpo = null;
    target.pullToRefresh = null;
    target.noRecord = null;
    target.etLoadingCal = null;
    target.calRel = null;
    target.totalTt = null;
    target.navView = null;
    target.drawer = null;
  }
}
