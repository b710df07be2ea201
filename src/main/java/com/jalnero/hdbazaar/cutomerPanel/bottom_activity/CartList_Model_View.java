/*
 * Holds one cart item exactly as parsed in CartActivity.getCartlist, with every value kept as the
 * raw response string. CartActivity.design converts quantity, sale price and total amount to
 * doubles when it builds the row, so non-numeric values fail there rather than here.
 */
package com.jalnero.hdbazaar.cutomerPanel.bottom_activity;

class CartList_Model_View {
    private String shop_id;
    private String prodId;
    private String order_qty;

    public String getShop_id() {
        return shop_id;
    }

    public String getProdId() {
        return prodId;
    }

    public String getSale_price() {
        return sale_price;
    }

    public String getProd_image() {
        return prod_image;
    }

    public String getOffer_price() {
        return offer_price;
    }

    public String getProd_name() {
        return prod_name;
    }

    public String getOrder_qty() {
        return order_qty;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public String getPriceperqty() {
        return priceperqty;
    }

    private String total_amount, priceperqty;
    private String sale_price;
    private String offer_price;
    private String prod_name;
    private String prod_image;

    /**
     * Arguments come in a different order from the field declarations, with priceperqty fifth,
     * after total_amount; callers must follow this order because every argument is a String.
     */
    public CartList_Model_View(String shop_id, String prodId, String order_qty, String total_amount, String priceperqty,
                               String sale_price, String offer_price, String prod_name, String prod_image) {
        this.shop_id = shop_id;
        this.prodId = prodId;
        this.order_qty = order_qty;
        this.total_amount = total_amount;
        this.sale_price = sale_price;
        this.priceperqty= priceperqty;
        this.offer_price = offer_price;
        this.prod_name = prod_name;
        this.prod_image = prod_image;
    }
}
