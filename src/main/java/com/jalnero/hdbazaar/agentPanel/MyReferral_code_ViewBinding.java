/*
 * Fills and clears the three bound view fields of MyReferral_code for ButterKnife. The constructor
 * looks up each ID in the source view, by default the window's decor view. unbind sets the fields
 * to null again and can only be called once.
 */
package com.jalnero.hdbazaar.agentPanel;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnero.hdbazaar.R;

public class MyReferral_code_ViewBinding implements Unbinder {
  private MyReferral_code target;

  @UiThread
  public MyReferral_code_ViewBinding(MyReferral_code target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyReferral_code_ViewBinding(MyReferral_code target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the layout lacks that ID or holds a view
    // of another type there.
    target.mainRel = Utils.findRequiredViewAsType(source, R.id.mainRel, "field 'mainRel'", RelativeLayout.class);
    target.refCodeTt = Utils.findRequiredViewAsType(source, R.id.ref_code_tt, "field 'refCodeTt'", TextView.class);
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'drawer'", DrawerLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyReferral_code target = this.target;
    // target was set to null by the first unbind, so a repeat call throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainRel = null;
    target.refCodeTt = null;
    target.drawer = null;
  }
}
