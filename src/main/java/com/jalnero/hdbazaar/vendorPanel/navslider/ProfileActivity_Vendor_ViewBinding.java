/*
 * Finds twenty-one views of the vendor profile screen by resource id and assigns each to the
 * matching package-private field of ProfileActivity_Vendor. unbind sets them all back to null. The
 * one-argument constructor uses the window's decor view as the search root, so the screen's layout
 * must be set before binding. Lookups happen in declaration order, and the first missing or
 * wrongly typed view throws, leaving the fields after it unset. After unbind the binding holds no
 * screen, and a second unbind throws.
 */
package com.jalnero.hdbazaar.vendorPanel.navslider;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.navigation.NavigationView;
import com.jalnero.hdbazaar.R;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProfileActivity_Vendor_ViewBinding implements Unbinder {
  /**
   * Screen being bound; null marks that unbind has already run.
   */
  private ProfileActivity_Vendor target;

  public ProfileActivity_Vendor_ViewBinding(ProfileActivity_Vendor target) {
    // Searching from the decor view covers the drawer, navigation view and content together.
    this(target, target.getWindow().getDecorView());
  }

  public ProfileActivity_Vendor_ViewBinding(ProfileActivity_Vendor target, View source) {
    this.target = target;

    // Throws with this field name in the message if the id is absent or the view is not an
    // ImageView.
    target.menuImg = Utils.findRequiredViewAsType(source, R.id.menu_img, "field 'menuImg'", ImageView.class);
    target.profile = Utils.findRequiredViewAsType(source, R.id.profile, "field 'profile'", ImageView.class);
    target.pencil = Utils.findRequiredViewAsType(source, R.id.pencil, "field 'pencil'", ImageView.class);
    target.save = Utils.findRequiredViewAsType(source, R.id.save, "field 'save'", TextView.class);
    target.mainRel = Utils.findRequiredViewAsType(source, R.id.mainRel, "field 'mainRel'", RelativeLayout.class);
    // Typed as the third-party circular image view, so the layout must use that class for
    // profile_image.
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profileImage'", CircleImageView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.contactNoPro = Utils.findRequiredViewAsType(source, R.id.contactNo_pro, "field 'contactNoPro'", EditText.class);
    target.alternameNoPro = Utils.findRequiredViewAsType(source, R.id.alternameNo_pro, "field 'alternameNoPro'", EditText.class);
    target.emailIdPro = Utils.findRequiredViewAsType(source, R.id.email_id_pro, "field 'emailIdPro'", EditText.class);
    target.shopAddressPro = Utils.findRequiredViewAsType(source, R.id.shopAddress_pro, "field 'shopAddressPro'", EditText.class);
    // category and pincodeEt must be SearchableSpinner views in the layout, or the lookup throws.
    target.category = Utils.findRequiredViewAsType(source, R.id.category, "field 'category'", SearchableSpinner.class);
    target.datePicker = Utils.findRequiredViewAsType(source, R.id.date_picker, "field 'datePicker'", EditText.class);
    target.pincodeEt = Utils.findRequiredViewAsType(source, R.id.pincode_et, "field 'pincodeEt'", SearchableSpinner.class);
    target.navView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navView'", NavigationView.class);
    // The drawer is the view the screen passes to its drawer helper in onCreate.
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'drawer'", DrawerLayout.class);
    target.etCity = Utils.findRequiredViewAsType(source, R.id.et_city, "field 'etCity'", EditText.class);
    target.etPincode = Utils.findRequiredViewAsType(source, R.id.et_pincode, "field 'etPincode'", EditText.class);
    target.etState = Utils.findRequiredViewAsType(source, R.id.et_state, "field 'etState'", EditText.class);
    target.aadharFront = Utils.findRequiredViewAsType(source, R.id.aadhar_front, "field 'aadharFront'", ImageView.class);
    target.aasharBack = Utils.findRequiredViewAsType(source, R.id.aashar_back, "field 'aasharBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    ProfileActivity_Vendor target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the guard fires on any later call, then each view field is released.
    this.target = null;

    target.menuImg = null;
    target.profile = null;
    target.pencil = null;
    target.save = null;
    target.mainRel = null;
    target.profileImage = null;
    target.etName = null;
    target.contactNoPro = null;
    target.alternameNoPro = null;
    target.emailIdPro = null;
    target.shopAddressPro = null;
    target.category = null;
    target.datePicker = null;
    target.pincodeEt = null;
    target.navView = null;
    target.drawer = null;
    target.etCity = null;
    target.etPincode = null;
    target.etState = null;
    target.aadharFront = null;
    target.aasharBack = null;
  }
}
