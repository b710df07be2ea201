/*
 * Shows a fixed page of a title and a text taken from string resources, with a back button that
 * closes the screen; its static show helper also builds the privacy and support pages.
 */
package com.jalnero.hdbazaar.commonPage;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jalnero.hdbazaar.R;

public class AboutUsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        show(this, R.string.about_us_title, R.string.about_us_text);
    }

    /**
     * Replaces the activity's whole content with the shared common-page layout; title and text are
     * string resource ids, and the back button only finishes the given activity.
     */
    static void show(final AppCompatActivity activity, int title, int text) {
        activity.setContentView(R.layout.activity_common_page);
        ((TextView) activity.findViewById(R.id.tt_title)).setText(title);
        ((TextView) activity.findViewById(R.id.tt_text)).setText(text);
        activity.findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
    }
}
