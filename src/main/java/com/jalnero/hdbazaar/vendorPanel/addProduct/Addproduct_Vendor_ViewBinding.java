/*
 * Connects Addproduct_Vendor's annotated view fields to the views in its layout and later releases
 * them. The one-argument constructor searches the activity window's decor view, and the
 * two-argument one searches any given root view. For each id it finds the view and casts it to the
 * field's type, and the ButterKnife lookup throws an exception naming the field if the view is
 * missing or of another type. unbind clears every field and the stored target, and calling it a
 * second time throws.
 */
package com.jalnero.hdbazaar.vendorPanel.addProduct;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnero.hdbazaar.R;

public class Addproduct_Vendor_ViewBinding implements Unbinder {
  private Addproduct_Vendor target;

  public Addproduct_Vendor_ViewBinding(Addproduct_Vendor target) {
    // Has to run after setContentView, because the decor view must already contain the inflated
    // layout for the lookups to succeed.
    this(target, target.getWindow().getDecorView());
  }

  public Addproduct_Vendor_ViewBinding(Addproduct_Vendor target, View source) {
    this.target = target;

    target.profile = Utils.findRequiredViewAsType(source, R.id.profile, "field 'profile'", ImageView.class);
    target.mainRel = Utils.findRequiredViewAsType(source, R.id.mainRel, "field 'mainRel'", RelativeLayout.class);
    target.mainLL = Utils.findRequiredViewAsType(source, R.id.mainLL, "field 'mainLL'", LinearLayout.class);
    target.selectProdImage = Utils.findRequiredViewAsType(source, R.id.select_prod_image, "field 'selectProdImage'", TextView.class);
    target.ImgProImage = Utils.findRequiredViewAsType(source, R.id.Img_pro_image, "field 'ImgProImage'", ImageView.class);
    target.etProdName = Utils.findRequiredViewAsType(source, R.id.et_prod_name, "field 'etProdName'", EditText.class);
    target.etProSalePrice = Utils.findRequiredViewAsType(source, R.id.et_pro_sale_price, "field 'etProSalePrice'", EditText.class);
    target.etProOfferPrice = Utils.findRequiredViewAsType(source, R.id.et_pro_offer_price, "field 'etProOfferPrice'", EditText.class);
    target.etMaxQty = Utils.findRequiredViewAsType(source, R.id.et_max_qty, "field 'etMaxQty'", EditText.class);
    target.etMinQty = Utils.findRequiredViewAsType(source, R.id.et_min_qty, "field 'etMinQty'", EditText.class);
    target.etDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'etDesc'", EditText.class);
    target.continue_ = Utils.findRequiredViewAsType(source, R.id.continue_, "field 'continue_'", Button.class);
    target.backImg = Utils.findRequiredViewAsType(source, R.id.back_img, "field 'backImg'", ImageView.class);
    target.bottomRel = Utils.findRequiredViewAsType(source, R.id.bottomRel, "field 'bottomRel'", RelativeLayout.class);
    target.etBrandName = Utils.findRequiredViewAsType(source, R.id.et_brand_name, "field 'etBrandName'", EditText.class);
  }

  @Override
  public void unbind() {
    Addproduct_Vendor target = this.target;
    // A null target means unbind already ran, since target is cleared on the next line before the
    // fields are released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profile = null;
    target.mainRel = null;
    target.mainLL = null;
    target.selectProdImage = null;
    target.ImgProImage = null;
    target.etProdName = null;
    target.etProSalePrice = null;
    target.etProOfferPrice = null;
    target.etMaxQty = null;
    target.etMinQty = null;
    target.etDesc = null;
    target.continue_ = null;
    target.backImg = null;
    target.bottomRel = null;
    target.etBrandName = null;
  }
}
