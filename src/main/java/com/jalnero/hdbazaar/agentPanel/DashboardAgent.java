/*
 * Shows the agent's home screen. After the layout is inflated and its views are bound through
 * ButterKnife, it sets up the shared agent drawer, shows the agent ID from the session, and opens
 * the earnings or referred-customer screen when the matching card is tapped. Pressing back asks
 * for confirmation before anything closes.
 */
package com.jalnero.hdbazaar.agentPanel;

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
import com.jalnero.hdbazaar.agentPanel.order.MyEarning_Activity;
import com.jalnero.hdbazaar.agentPanel.order.ReferredCustomer_Activity;
import com.jalnero.hdbazaar.agentPanel.utils_agent.DrawerClass_Agent;
import com.jalnero.hdbazaar.utils.SessionManager;

public class DashboardAgent extends AppCompatActivity {

    @BindView(R.id.menu_img)
    ImageView menuImg;
    @BindView(R.id.mainRel)
    RelativeLayout mainRel;
    @BindView(R.id.tt_id)
    TextView ttId;
    @BindView(R.id.myEarning_card)
    CardView myEarningCard;
    @BindView(R.id.referred_customer)
    CardView referredCustomer;
    @BindView(R.id.nav_view)
    NavigationView navView;
    @BindView(R.id.drawer)
    DrawerLayout drawer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard_agent);
        // This must follow setContentView, because binding looks up each ID in the inflated layout
        // and fails if one is missing.
        ButterKnife.bind(this);

        ///=================================== drawer functionality ================================
        // The drawer setup is given the content root and the bound drawer, so it has to run after
        // bind.
        new DrawerClass_Agent(this).getDrawerFunctionality(findViewById(android.R.id.content), drawer);

        ///=================================== drawer functionality end ============================
        SessionManager manager = new SessionManager(this);
        // The same session ID is shown as the referral code in MyReferral_code.
        ttId.setText("Your Agent ID is: "+ manager.getID());

        // Each card starts a new screen on top without finishing this one.
        myEarningCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(DashboardAgent.this, MyEarning_Activity.class));
            }
        });

        referredCustomer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                startActivity(new Intent(DashboardAgent.this, ReferredCustomer_Activity.class));

            }
        });
    }

    /**
     * super is not called, so back never leaves this screen without going through the dialog.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(DashboardAgent.this);
        builder.setMessage("Are you sure want to exit ?");
        // Because the dialog is cancelable, back or a tap outside dismisses it and leaves the app
        // open, just as No does.
        builder.setCancelable(true);

        builder.setPositiveButton(
                "Yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        // finishAffinity closes this activity and those beneath it in the task
                        // that share its affinity, so Yes does not return to an earlier screen.
                        finishAffinity();
                        finish();
                    }
                });

        builder.setNegativeButton(
                "No",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

        builder.create().show();
    }
}
