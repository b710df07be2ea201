/*
 * Wires the agent panel's navigation drawer by giving PanelDrawer five menu item ids and the
 * screen each one opens, leaving all click handling to PanelDrawer.
 */
package com.jalnero.hdbazaar.agentPanel.utils_agent;

import android.content.Context;

import com.jalnero.hdbazaar.R;
import com.jalnero.hdbazaar.agentPanel.DashboardAgent;
import com.jalnero.hdbazaar.agentPanel.MyReferral_code;
import com.jalnero.hdbazaar.agentPanel.ProfileActivity_Agent;
import com.jalnero.hdbazaar.agentPanel.order.MyEarning_Activity;
import com.jalnero.hdbazaar.agentPanel.order.ReferredCustomer_Activity;
import com.jalnero.hdbazaar.utils.PanelDrawer;

public class DrawerClass_Agent extends PanelDrawer {

    public DrawerClass_Agent(Context context) {
        // Ids and screens pair up by position, so homeLL opens DashboardAgent and
        // referred_customerLL opens ReferredCustomer_Activity; adding an item means adding to both
        // lists at the same place.
        super(context, new int[]{R.id.homeLL, R.id.profileLL, R.id.referral_codeLL, R.id.earningLL, R.id.referred_customerLL},
                DashboardAgent.class, ProfileActivity_Agent.class, MyReferral_code.class, MyEarning_Activity.class,
                ReferredCustomer_Activity.class);
    }
}
