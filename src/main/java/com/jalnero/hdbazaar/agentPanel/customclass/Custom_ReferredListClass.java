/*
 * Holds one referred-customer row as six strings set once in the constructor, with a getter for
 * each and no setters. On the earnings screen the date field holds the agent earning, so getDate()
 * returns that amount there.
 */
package com.jalnero.hdbazaar.agentPanel.customclass;

public class Custom_ReferredListClass {

    private final String usr_id;
    private final String customer_name;
    private final String geo_location;
    private final String mobile_number;
    private final String status;
    private final String date;

    public String getUsr_id() { return usr_id;  }

    public String getCustomer_name() { return customer_name; }

    public String getGeo_location() { return geo_location; }

    public String getMobile_number() { return mobile_number; }

    public String getStatus() { return status; }

    public String getDate() { return date; }

     /**
      * Arguments are stored as given, with no null or format checks. Callers must pass them in
      * this order: swapping two strings swaps two columns in the earnings table without any error.
      */
     public Custom_ReferredListClass(String usr_id, String customer_name, String geo_location, String mobile_number, String status, String date)
     {

        this.usr_id = usr_id;
        this.customer_name = customer_name;
        this.geo_location = geo_location;
        this.mobile_number = mobile_number;
        this.status = status;
        this.date = date;

    }


}
