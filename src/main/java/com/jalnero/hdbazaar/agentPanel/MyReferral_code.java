/*
 * Shows the agent's referral code, which is the same session ID the dashboard shows as the agent
 * ID. The code sits inside text saying that customers who register with it earn the agent a
 * commission, and the screen also sets up the shared agent drawer.
 */
package com.jalnero.hdbazaar.agentPanel;

import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalnero.hdbazaar.R;
import com.jalnero.hdbazaar.agentPanel.utils_agent.DrawerClass_Agent;
import com.jalnero.hdbazaar.utils.SessionManager;

public class MyReferral_code extends AppCompatActivity {

    @BindView(R.id.mainRel)
    RelativeLayout mainRel;
    @BindView(R.id.ref_code_tt)
    TextView refCodeTt;
    @BindView(R.id.drawer)
    DrawerLayout drawer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_referral_code);
        // Binding must come before refCodeTt is used below, because the fields stay null until it
        // runs.
        ButterKnife.bind(this);

        SessionManager manager = new SessionManager(this);

        // The \n breaks put the ID on its own line between the two sentences.
        refCodeTt.setText("Your Referral Code is\n"+manager.getID()+"\nShare this code to the customer and " +
                "if any of them register with your Referral ID then you will get some commission");

        /////========================= drawar functionality ========================

        new DrawerClass_Agent(this).getDrawerFunctionality(findViewById(android.R.id.content), drawer);

        /////========================= drawar functionality end ====================

    }
}
