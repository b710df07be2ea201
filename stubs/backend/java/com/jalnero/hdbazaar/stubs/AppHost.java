package com.jalnero.hdbazaar.stubs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.jalnero.hdbazaar.utils.A_Service_Url;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Host for running the app on this machine, which has no Android device: Robolectric hosts the app, the stand-in
 * backend serves it on 127.0.0.1, and A_Service_Url is pointed at it. It launches the manifest's launcher activity
 * and prints what its screen shows. Run: mvn -B -q test -Dtest=AppHost -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {

    @Test
    public void run() throws Exception {
        BackendServer server = BackendServer.start(0);
        A_Service_Url.getUrl = server.apiUrl();
        A_Service_Url.getimageUrl = server.imageUrl();
        Robolectric.setupContentProvider(PicassoProvider.class);
        Context app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = Robolectric.buildActivity(Class.forName(launcher.getComponent().getClassName())
                .asSubclass(Activity.class), launcher).setup().get();
        System.out.println("Backend: " + server.apiUrl() + "\nScreen: " + screen.getClass().getSimpleName());
        print(screen.getWindow().getDecorView());
        server.stop();
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            TextView t = (TextView) view;
            System.out.println("  " + t.getClass().getSimpleName() + ": " + t.getText()
                    + (t.getHint() != null && t.getText().length() == 0 ? "[" + t.getHint() + "]" : ""));
        } else if (view instanceof Spinner) {
            System.out.println("  Spinner: " + ((Spinner) view).getSelectedItem());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
