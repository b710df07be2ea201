package com.jalnero.hdbazaar.vendorPanel.customclass_vendor;

/**
 * One order row for the vendor. Only total_price and length are numeric; date, status and the
 * customer details stay as the strings passed in. No field can be changed after construction.
 */
public class Order_CustomClass {

    private String prdId;

    private String cat_name;
    private String cat_image;
    private String partnr_id;
    private String order_status;
    private String date;
    private double total_price;
    private int length;
    private String subcatname;
    private String cust_name;
    private String cust_mobile;
    private String cust_address;
    private String cust_pinc;

    public String getPrdId() {
        return prdId;
    }

    public String getCat_name() {
        return cat_name;
    }

    public String getCat_image() {
        return cat_image;
    }

    public String getPartnr_id() {
        return partnr_id;
    }

    public String getOrder_status() {
        return order_status;
    }

    public String getCust_pinc() {
        return cust_pinc;
    }

    public String getCust_address() {
        return cust_address;
    }

    public String getCust_name() {
        return cust_name;
    }

    public String getCust_mobile() {
        return cust_mobile;
    }

    public String getDate() {
        return date;
    }

    public double getTotal_price() {
        return total_price;
    }

    public int getLength() {
        return length;
    }

    public String getSubcatname() {
        return subcatname;
    }


    /**
     * Thirteen positional arguments, eleven of them Strings. Callers must keep this exact order,
     * because mixing up cust_mobile and cust_pinc, for example, still compiles.
     */
    public Order_CustomClass(String prdId, String cat_name, String cat_image, String partnr_id, String order_status,
                             String date, double total_price, int length, String subcatname, String cust_name, String cust_mobile,
                             String cust_address, String cust_pinc) {
        this.prdId = prdId;
        this.cat_name = cat_name;
        this.cat_image = cat_image;
        this.partnr_id = partnr_id;
        this.order_status = order_status;
        this.date = date;
        this.total_price = total_price;
        this.length = length;
        this.subcatname = subcatname;
        this.cust_name = cust_name;
        this.cust_mobile =cust_mobile;
        this.cust_address =cust_address;
        this.cust_pinc =cust_pinc;

    }

}
