/*
 * Shows the support page by passing the support title and text resources to AboutUsActivity.show.
 */
package com.jalnero.hdbazaar.commonPage;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.jalnero.hdbazaar.R;

public class SupportActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AboutUsActivity.show(this, R.string.support_title, R.string.support_text);
    }
}
