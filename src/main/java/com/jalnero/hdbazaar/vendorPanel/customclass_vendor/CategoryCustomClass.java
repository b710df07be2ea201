/*
 * Holds a category's id, name and image string. They are set once by the constructor and read
 * through getters, with no setters.
 */
package com.jalnero.hdbazaar.vendorPanel.customclass_vendor;

public class CategoryCustomClass {

    private String cat_id;

    private String cat_name;
    private String cat_image;

    public String getCat_id() {
        return cat_id;
    }

    public String getCat_name() {
        return cat_name;
    }

    public String getCat_image() {
        return cat_image;
    }

    /**
     * Arguments are id, name, image in that order; values are stored as passed, null included.
     */
    public CategoryCustomClass(String cat_id, String cat_name,String cat_image) {
        this.cat_id = cat_id;
        this.cat_name = cat_name;
        this.cat_image = cat_image;
    }

}
