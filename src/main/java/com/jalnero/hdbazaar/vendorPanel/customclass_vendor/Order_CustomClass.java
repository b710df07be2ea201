/*
 * Carries one order record for display: order and partner ids, product fields, status, date, a
 * numeric total and customer contact details. Everything is set by the single constructor and
 * exposed read-only through getters. The getters follow a different order from the constructor
 * arguments.
 */
package com.jalnero.hdbazaar.vendorPanel.customclass_vendor;

public class Order_CustomClass {

    private String order_id;

    private String prd_name;
    private String prd_price;
    private String partnr_id;
    private String order_status;
    private String date;
    /**
     * Unlike the price string above, the total is a double, and length is an int; both are stored
     * exactly as passed.
     */
    private double total_price;
    private int length;
    /**
     * Separate from prd_name; the constructor takes both as independent arguments.
     */
    private String prd_names;
    private String cust_name;
    private String cust_mobile;
    private String cust_address;
    private String cust_pinc;

    public String getOrder_id() {
        return order_id;
    }

    public String getPrd_name() {
        return prd_name;
    }

    public String getPrd_price() {
        return prd_price;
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

    public String getPrd_names() {
        return prd_names;
    }


    /**
     * Thirteen arguments, mostly strings of the same type, so the compiler cannot catch a swap
     * between them. Callers must keep this exact order: order_id, prd_name, prd_price, partnr_id,
     * order_status, date, total_price, length, prd_names, cust_name, cust_mobile, cust_address,
     * cust_pinc.
     */
    public Order_CustomClass(String order_id, String prd_name, String prd_price, String partnr_id, String order_status,
                             String date, double total_price, int length, String prd_names, String cust_name, String cust_mobile,
                             String cust_address, String cust_pinc) {
        this.order_id = order_id;
        this.prd_name = prd_name;
        this.prd_price = prd_price;
        this.partnr_id = partnr_id;
        this.order_status = order_status;
        this.date = date;
        this.total_price = total_price;
        this.length = length;
        this.prd_names = prd_names;
        this.cust_name = cust_name;
        this.cust_mobile =cust_mobile;
        this.cust_address =cust_address;
        this.cust_pinc =cust_pinc;

    }

}
