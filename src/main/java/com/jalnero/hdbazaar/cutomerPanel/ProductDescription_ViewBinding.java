/*
 * Connects each bound field of ProductDescription to its view in the layout and later clears those
 * references. The constructor looks up each view id in a source view, checks its type and stores
 * it in the activity's field. unbind nulls every one of those fields and can run only once per
 * binding object.
 */
package com.jalnero.hdbazaar.cutomerPanel;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.navigation.NavigationView;
import com.jalnero.hdbazaar.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProductDescription_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here is what marks the binding as already released.
   */
  private ProductDescription target;

  /**
   * Uses the activity window's decor view as the search root, so the layout must already be set.
   */
  public ProductDescription_ViewBinding(ProductDescription target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is a required one: ButterKnife throws if an id is missing or the view has another
   * type, and the quoted field name appears in that message.
   */
  public ProductDescription_ViewBinding(ProductDescription target, View source) {
    this.target = target;

    target.menuImg = Utils.findRequiredViewAsType(source, R.id.menu_img, "field 'menuImg'", ImageView.class);
    target.profile = Utils.findRequiredViewAsType(source, R.id.profile, "field 'profile'", ImageView.class);
    target.mainRel = Utils.findRequiredViewAsType(source, R.id.mainRel, "field 'mainRel'", RelativeLayout.class);
    target.prodImage = Utils.findRequiredViewAsType(source, R.id.prod_image, "field 'prodImage'", CircleImageView.class);
    target.prdName = Utils.findRequiredViewAsType(source, R.id.prd_name, "field 'prdName'", TextView.class);
    target.prdDesc = Utils.findRequiredViewAsType(source, R.id.prd_desc, "field 'prdDesc'", TextView.class);
    target.qtyType = Utils.findRequiredViewAsType(source, R.id.qty_type, "field 'qtyType'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.offerPrice = Utils.findRequiredViewAsType(source, R.id.offer_price, "field 'offerPrice'", TextView.class);
    target.youSaveTt = Utils.findRequiredViewAsType(source, R.id.you_save_tt, "field 'youSaveTt'", TextView.class);
    target.addToCart = Utils.findRequiredViewAsType(source, R.id.addToCart, "field 'addToCart'", CardView.class);
    target.minus = Utils.findRequiredViewAsType(source, R.id.minus, "field 'minus'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.add = Utils.findRequiredViewAsType(source, R.id.add, "field 'add'", TextView.class);
    target.cartAddSub = Utils.findRequiredViewAsType(source, R.id.cart_add_sub, "field 'cartAddSub'", LinearLayout.class);
    target.bottomLl = Utils.findRequiredViewAsType(source, R.id.bottom_ll, "field 'bottomLl'", RelativeLayout.class);
    target.brandName = Utils.findRequiredViewAsType(source, R.id.brand_name, "field 'brandName'", TextView.class);
    target.navView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navView'", NavigationView.class);
    // The activity's own findViewById in onCreate assigns this drawer field again after this
    // binding has set it.
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'drawer'", DrawerLayout.class);
  }

  @Override
  public void unbind() {
    ProductDescription target = this.target;
    // A second call fails instead of silently doing nothing, so unbind must be paired with exactly
    // one bind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so a later call hits the
    // check above.
    this.target = null;

    // After this, each view field of the activity is null until the next bind.
    target.menuImg = null;
    target.profile = null;
    target.mainRel = null;
    target.prodImage = null;
    target.prdName = null;
    target.prdDesc = null;
    target.qtyType = null;
    target.price = null;
    target.offerPrice = null;
    target.youSaveTt = null;
    target.addToCart = null;
    target.minus = null;
    target.number = null;
    target.add = null;
    target.cartAddSub = null;
    target.bottomLl = null;
    target.brandName = null;
    target.navView = null;
    target.drawer = null;
  }
}
