/*
 * Fills and clears the sixteen bound view fields of ProfileActivity_Agent for ButterKnife. The
 * constructor looks up each ID in a source view and casts it to the field's declared type, and
 * unbind sets all of them back to null.
 */
package com.jalnero.hdbazaar.agentPanel;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.navigation.NavigationView;
import com.jalnero.hdbazaar.R;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProfileActivity_Agent_ViewBinding implements Unbinder {
  /**
   * target holds the activity between binding and unbind, and null marks the binding as cleared.
   */
  private ProfileActivity_Agent target;

  @UiThread
  public ProfileActivity_Agent_ViewBinding(ProfileActivity_Agent target) {
    // The one-argument constructor searches the window's decor view, the same root
    // ButterKnife.bind uses for an activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfileActivity_Agent_ViewBinding(ProfileActivity_Agent target, View source) {
    this.target = target;

    // Each call fails with an error naming the field if the ID is absent from source or the view
    // cannot be cast. The profile layout must therefore hold all sixteen IDs, including the
    // spinners and the circular image.
    target.menuImg = Utils.findRequiredViewAsType(source, R.id.menu_img, "field 'menuImg'", ImageView.class);
    target.profile = Utils.findRequiredViewAsType(source, R.id.profile, "field 'profile'", ImageView.class);
    target.pencil = Utils.findRequiredViewAsType(source, R.id.pencil, "field 'pencil'", ImageView.class);
    target.save = Utils.findRequiredViewAsType(source, R.id.save, "field 'save'", TextView.class);
    target.mainRel = Utils.findRequiredViewAsType(source, R.id.mainRel, "field 'mainRel'", RelativeLayout.class);
    // CircleImageView and SearchableSpinner come from separate libraries, and the view in the
    // layout must be of that class for the cast to succeed.
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profileImage'", CircleImageView.class);
    target.shopNamePro = Utils.findRequiredViewAsType(source, R.id.shopName_pro, "field 'shopNamePro'", EditText.class);
    target.contactNoPro = Utils.findRequiredViewAsType(source, R.id.contactNo_pro, "field 'contactNoPro'", EditText.class);
    target.alternameNoPro = Utils.findRequiredViewAsType(source, R.id.alternameNo_pro, "field 'alternameNoPro'", EditText.class);
    target.emailIdPro = Utils.findRequiredViewAsType(source, R.id.email_id_pro, "field 'emailIdPro'", EditText.class);
    target.shopAddressPro = Utils.findRequiredViewAsType(source, R.id.shopAddress_pro, "field 'shopAddressPro'", EditText.class);
    target.category = Utils.findRequiredViewAsType(source, R.id.category, "field 'category'", SearchableSpinner.class);
    target.datePicker = Utils.findRequiredViewAsType(source, R.id.date_picker, "field 'datePicker'", EditText.class);
    target.pincodeEt = Utils.findRequiredViewAsType(source, R.id.pincode_et, "field 'pincodeEt'", SearchableSpinner.class);
    target.navView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navView'", NavigationView.class);
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'drawer'", DrawerLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileActivity_Agent target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second call sees null and throws, while the local
    // copy still reaches the activity below.
    this.target = null;

    // Setting the fields to null drops the activity's references to the views once it is unbound.
    target.menuImg = null;
    target.profile = null;
    target.pencil = null;
    target.save = null;
    target.mainRel = null;
    target.profileImage = null;
    target.shopNamePro = null;
    target.contactNoPro = null;
    target.alternameNoPro = null;
    target.emailIdPro = null;
    target.shopAddressPro = null;
    target.category = null;
    target.datePicker = null;
    target.pincodeEt = null;
    target.navView = null;
    target.drawer = null;
  }
}
