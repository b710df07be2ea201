/*
 * Vendor menu of order categories, where each card opens OrderActivity_Vendor with a "from" extra
 * naming the status to list: confirmed_orders sends "confirm", pending_orders "pending",
 * cancelled_order "cancel" and deliverOrder "delivery". Three cards are found in get_find_viewById
 * and one is bound by ButterKnife, so both must run in onCreate before the click listeners are
 * set.
 */
package com.jalnero.hdbazaar.vendorPanel.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalnero.hdbazaar.R;
import com.jalnero.hdbazaar.vendorPanel.utils_vendor.DrawerClass_Vendor;

public class OrderList_Vendor extends AppCompatActivity {
    /**
     * Found by id in get_find_viewById rather than by ButterKnife; they stay null until that
     * method runs.
     */
    private CardView confirmed_orders, pending_orders, cancelled_order;
    private DrawerLayout drawer;
    @BindView(R.id.deliver_order)
    CardView deliverOrder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_list__vendor);
        // Fills deliverOrder, which the last listener below needs; get_find_viewById fills the
        // other cards.
        ButterKnife.bind(this);
        get_find_viewById();


        confirmed_orders.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The receiving activity turns "confirm" into the request status "confirmed".
                startActivity(new Intent(OrderList_Vendor.this, OrderActivity_Vendor.class).putExtra("from", "confirm"));

            }
        });
        pending_orders.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(OrderList_Vendor.this, OrderActivity_Vendor.class).putExtra("from", "pending"));

            }
        });
        cancelled_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(OrderList_Vendor.this, OrderActivity_Vendor.class).putExtra("from", "cancel"));
            }
        });
        deliverOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(OrderList_Vendor.this, OrderActivity_Vendor.class).putExtra("from", "delivery"));

            }
        });
    }

    /**
     * Also wires up the drawer, so the drawer view must be found before getDrawerFunctionality
     * runs on the content view.
     */
    private void get_find_viewById() {
        confirmed_orders = findViewById(R.id.confirmed_orders);
        pending_orders = findViewById(R.id.pending_orders);
        cancelled_order = findViewById(R.id.cancelled_order);
        drawer = findViewById(R.id.drawer);
        new DrawerClass_Vendor(this).getDrawerFunctionality(findViewById(android.R.id.content), drawer);
    }
}
