/*
 * Carries one category-detail record: category id, subcategory id, name, discount and image.
 * Values are fixed in the constructor and only read afterwards through getters.
 */
package com.jalnero.hdbazaar.vendorPanel.customclass_vendor;

public class CategoryDetailsCustomClass {

    private String cat_id;
    private String subcat_id;
    private String cat_name;
    /**
     * Discount is kept as text, so any numeric use needs parsing by the caller.
     */
    private String discount;
    private String cat_img;

    public String getCat_id() {
        return cat_id;
    }

    public String getSubcat_id() {
        return subcat_id;
    }

    public String getCat_name() {
        return cat_name;
    }

    public String getDiscount() {
        return discount;
    }

    public String getCat_img() {
        return cat_img;
    }


    /**
     * Argument order is cat_id, subcat_id, cat_name, discount, cat_img; all five are stored
     * unchanged.
     */
    public CategoryDetailsCustomClass(String cat_id, String subcat_id,String cat_name,String discount, String cat_img) {
        this.cat_id = cat_id;
        this.subcat_id = subcat_id;
        this.cat_name = cat_name;
        this.discount = discount;
        this.cat_img = cat_img;
    }

}
