/*
 * Shows the vendor's home screen. After the layout is inflated and its views are bound, the screen
 * shows the vendor ID read from the session and sets up the side drawer. Each order card opens the
 * same order list screen with a "from" extra that names which list to load, while the add-product
 * card opens the category screen. Pressing back asks for confirmation, and only "Yes" closes the
 * app's activities.
 */
package com.jalnero.hdbazaar.vendorPanel;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.navigation.NavigationView;
import com.jalnero.hdbazaar.R;
import com.jalnero.hdbazaar.utils.SessionManager;
import com.jalnero.hdbazaar.vendorPanel.addProduct.CategoryActivity_Vendor;
import com.jalnero.hdbazaar.vendorPanel.order.OrderActivity_Vendor;
import com.jalnero.hdbazaar.vendorPanel.utils_vendor.DrawerClass_Vendor;

public class DashboardVendor extends AppCompatActivity {
    /**
     * ButterKnife.bind in onCreate fills each annotated field below from the view with the
     * matching id. The fields stay null until that call, so no view may be used before it.
     */
    @BindView(R.id.menu_img)
    ImageView menuImg;
    @BindView(R.id.profile)
    ImageView profile;
    @BindView(R.id.mainRel)
    RelativeLayout mainRel;
    @BindView(R.id.tt_id)
    TextView ttId;
    @BindView(R.id.tt_pending)
    TextView ttPending;
    @BindView(R.id.pending_orders)
    CardView pendingOrders;
    @BindView(R.id.tt_confirmed)
    TextView ttConfirmed;
    @BindView(R.id.confirmed_orders)
    CardView confirmedOrders;
    @BindView(R.id.tt_ontheway)
    TextView ttOntheway;
    @BindView(R.id.on_the_way)
    CardView onTheWay;
    @BindView(R.id.tt_delivery)
    TextView ttDelivery;
    @BindView(R.id.delivery_card)
    CardView deliveryCard;
    @BindView(R.id.tt_canceled)
    TextView ttCanceled;
    @BindView(R.id.cancel_order)
    CardView cancelOrder;
    @BindView(R.id.add_product)
    CardView addProduct;
    @BindView(R.id.nav_view)
    NavigationView navView;
    @BindView(R.id.drawer)
    DrawerLayout drawer;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before bind, because binding searches the window's decor view. A
        // required id missing from this layout makes bind throw.
        setContentView(R.layout.activity_dashboard_vendor);
        ButterKnife.bind(this);

        /* get ID*/
        SessionManager manager = new SessionManager(this);
        // The ID is concatenated as it is, so a null value would show as the text "null".
        ttId.setText("Your Vendor ID is : " + manager.getID());

        /* drawer work */
        // android.R.id.content is the frame that holds this activity's inflated layout.
        new DrawerClass_Vendor(this).getDrawerFunctionality(findViewById(android.R.id.content), drawer);


        /* Pending Order */
        pendingOrders.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The "from" strings are the keys the order list screen receives. The order
                // adapter reopens that screen with "pending" and "confirm" too, so a renamed key
                // must change in both places.
                startActivity(new Intent(DashboardVendor.this, OrderActivity_Vendor.class).putExtra("from", "pending"));
            }
        });

        /* Confirmed Order */
        confirmedOrders.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(DashboardVendor.this, OrderActivity_Vendor.class).putExtra("from", "confirm"));
            }
        });

        /* on the way Order */
        onTheWay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(DashboardVendor.this, OrderActivity_Vendor.class).putExtra("from", "ontheway"));
            }
        });

        /* delivery Order */
        deliveryCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(DashboardVendor.this, OrderActivity_Vendor.class).putExtra("from", "delivery"));
            }
        });

        /* cancel Order */
        cancelOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(DashboardVendor.this, OrderActivity_Vendor.class).putExtra("from", "cancel"));
            }
        });

        /* add Product */
        addProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No extra is sent here; the category screen starts with an empty intent.
                startActivity(new Intent(DashboardVendor.this, CategoryActivity_Vendor.class));
            }
        });

    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so back never closes this screen directly. It only
        // shows this dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Are you sure want to exit ?");
        // Cancelable means that tapping outside the dialog or pressing back dismisses it, which
        // has the same result as "No".
        builder.setCancelable(true);
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // finishAffinity closes this activity and every activity below it in the task that
                // shares its affinity. The app therefore exits instead of going back to an earlier
                // screen.
                finishAffinity();
                finish();
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Only the dialog closes; the dashboard stays open.
                dialogInterface.cancel();
            }
        });
        builder.create().show();
    }
}
