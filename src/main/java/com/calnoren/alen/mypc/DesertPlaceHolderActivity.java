/*
 * Shows a no-connection screen and, when Retry is tapped, checks the active network. If the device
 * is online or connecting, it opens the URL passed in the "URL" extra in a Custom Tab and closes
 * itself. Otherwise it keeps the user here with a "still no connection" message.
 */
package com.calnoren.alen.mypc;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.customtabs.CustomTabsIntent;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Shown instead of a page when there is no network. Retry opens the page from the "URL" extra once
 * the device is online.
 */
public class DesertPlaceHolderActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_desert_place_holder);

        // Read once and captured by the click listener, so every retry opens the same address.
        final String url = getIntent().getStringExtra("URL");
        final TextView message = findViewById(R.id.text_view_no_connection);

        findViewById(R.id.button_retry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getActiveNetworkInfo returns null when there is no default network, so the null
                // check must come before isConnectedOrConnecting.
                ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo networkInfo = cm.getActiveNetworkInfo();
                // A network that is still connecting counts as online, so the tab can open before
                // the link is fully up.
                if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
                    new CustomTabsIntent.Builder()
                            .setToolbarColor(ContextCompat.getColor(DesertPlaceHolderActivity.this, R.color.colorAccent))
                            .setShowTitle(true)
                            .build()
                            .launchUrl(DesertPlaceHolderActivity.this, Uri.parse(url));
                    // Finishing removes this screen from the back stack, so leaving the tab
                    // returns to the screen below it rather than to this placeholder.
                    finish();
                } else {
                    // The screen stays open and the button stays live, so the user can retry as
                    // often as needed.
                    message.setText(getString(R.string.still_no_connection));
                }
            }
        });
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Calligraphy wraps the base context so views inflated by this activity get the app's
        // custom fonts.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
}
