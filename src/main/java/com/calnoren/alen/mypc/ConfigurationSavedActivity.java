/*
 * Shows one saved PC configuration as a list of component names, and can export it as a PDF table
 * and open that file in a viewer. onCreate finds the configuration's index by matching the title
 * passed in the intent against the titles stored in shared preferences. A background thread then
 * turns the integer codes stored for that index into string resources and hands them to the UI
 * thread for the RecyclerView. The menu either records an edit or delete request in the same
 * preferences and closes the screen, or calls createPDF, which writes the file from the list
 * already shown and then calls readPDF. The preferences object and the position index are shared
 * by every step, so position must be set before the title, the thread or the menu handlers build
 * keys with it.
 */
package com.calnoren.alen.mypc;

import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.itextpdf.text.Chunk;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Font;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Every per-configuration preference key is a fixed prefix followed by the decimal position index.
 * For example, the CPU code of the configuration at index 2 is read from CONFIGURATION_SAVED_CPU_2
 * and its title from CONFIGURATION_SAVED_TITLE_2.
 */
public class ConfigurationSavedActivity extends AppCompatActivity {

    /**
     * Kept as a field because showTutorial, which runs after onCreate has inflated the menu into
     * this toolbar, needs it to locate the PDF item.
     */
    private Toolbar toolbar;
    /**
     * Banner view from the layout; onCreate makes its single ad request.
     */
    private AdView mAdView;
    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;
    /**
     * Built over the title field list. The UI-thread runnable in onCreate is the only code that
     * adds to that list, and it calls notifyDataSetChanged on this adapter right after.
     */
    private RecyclerView.Adapter adapter;
    /**
     * Component names in display order. This is filled once, on the UI thread, from the rows read
     * by the background thread started in onCreate.
     */
    private ArrayList<String> title = new ArrayList<String>();
    /**
     * Holds the Menu passed to onCreateOptionsMenu.
     */
    private Menu menu;
    /**
     * Index of the saved configuration being shown, set by the title loop in onCreate. It keeps
     * its default of 0 if no stored title matches, and every per-configuration key read or written
     * later is built from it.
     */
    private int position;
    /**
     * Opened once in onCreate and shared by the tutorial check, the title lookup, the loader
     * thread and the menu handlers.
     */
    private SharedPreferences settings;
    /**
     * Name of the shared preferences file that holds both the tutorial flag and every saved
     * configuration.
     */
    private final String PREFS_NAME = "MyPrefsFile";
    /**
     * Title received in the EXTRA_SAVED intent extra. It is used to find position and is written
     * back unchanged as the target of edit and delete requests.
     */
    private String originalTitle;

    /**
     * Builds the screen in a fixed order: toolbar and its menu, ad, tutorial check, position
     * lookup, task color, title, list, and finally the loader thread. The title and the thread
     * both read keys with position, so the lookup loop must run before them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_configuration_saved);

        // Set the toolbar
        toolbar = findViewById(R.id.toolbar_saved);
        setSupportActionBar(toolbar);
        // getSupportActionBar returns this toolbar's action bar here only because
        // setSupportActionBar ran on the line before.
        getSupportActionBar().setElevation(0);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The menu is inflated into the toolbar before showTutorial runs below, which targets the
        // action_pdf item inside this toolbar by id.
        toolbar.inflateMenu(R.menu.menu_configuration_saved);

        // Load the ad
        MobileAds.initialize(getApplicationContext(), getString(R.string.app_id_ads));
        mAdView = findViewById(R.id.adViewSaved);
        AdRequest adRequest = new AdRequest.Builder().build();
        // loadAd returns at once; the banner fills in when the ad request completes.
        mAdView.loadAd(adRequest);

        // Check if it is the first time executed
        settings = getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // Get configuration title
        originalTitle = getIntent().getStringExtra("EXTRA_SAVED");

        // The tutorial flag defaults to true when the key is absent, so the tutorial shows once on
        // first open and then never again after the commit stores false.
        if (settings.getBoolean("FIRST_TIME_TUTORIAL_SAVED", true)) {
            // Show tutorial
            showTutorial();
            // Save
            settings.edit().putBoolean("FIRST_TIME_TUTORIAL_SAVED", false).commit();
        }

        // Compare all configuration title with the clicked one
        for (int i = 0; i <= settings.getInt("CONFIGURATION_SAVED_NUMBER", 0); i++) {
            // If they are the same, store its position
            if (settings.getString("CONFIGURATION_SAVED_TITLE_" + String.valueOf(i), null).equals(originalTitle)) {
                // The loop runs from 0 to CONFIGURATION_SAVED_NUMBER inclusive and does not stop
                // at a match, so when two stored titles equal originalTitle the later index wins.
                // For example, with the count at 2 and stored titles Home, Work and Home, an
                // incoming title of Home leaves position at 2.
                position = i;
            }
        }

        // Change the color of recent apps on Android >= 5
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Sets the name, icon and color this task shows in the recent-apps list. The
            // TaskDescription API exists only from API 21, hence the version check around it.
            setTaskDescription(new ActivityManager.TaskDescription(getString(R.string.app_name),
                    BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher), ContextCompat.getColor(ConfigurationSavedActivity.this, R.color.colorAccent)));
        }

        // Set the title of the saved configuration
        setTitle(settings.getString("CONFIGURATION_SAVED_TITLE_" + String.valueOf(position), null));

        // Get then RecyclerView component
        recyclerView = findViewById(R.id.recyclerViewSaved);
        // The adapter receives the title field list while it is still empty; rows arrive only
        // after the loader thread finishes.
        adapter = new RecyclerAdapterSaved(title);
        layoutManager = new LinearLayoutManager(ConfigurationSavedActivity.this);
        recyclerView.setLayoutManager(layoutManager);
        // Tells RecyclerView that changes to its content do not change its own size, so updates to
        // the rows do not force a layout pass of the parent.
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);

        // Start a thread to not concentrate every operation on the main thread.
        Thread thread = new Thread(new Runnable() {
            // Every add below inserts at index 0, so the list ends up in the reverse of read
            // order. Read order is case, SSD, HDD, PSU, RAM, GPU, motherboard, CPU, then the
            // optional mouse, keyboard, monitor and Windows. The final list therefore starts with
            // Windows (if present) and ends with the case. The rows go into a list of this
            // thread's own, named like the field it hides, and reach the adapter's list on the UI
            // thread.
            @Override
            public void run() {
                // The thread fills a local list rather than the field, so it never writes to the
                // list the adapter reads. Only the UI-thread runnable at the end copies the rows
                // across.
                final ArrayList<String> title = new ArrayList<String>();
                // Read all data and put it in a ArrayList!!
                switch (settings.getInt("CONFIGURATION_SAVED_CASE_" + String.valueOf(position), 0)) {
                    // A missing CONFIGURATION_SAVED_CASE_ key reads as 0 and lands here, so the
                    // case0 string is listed even for a configuration that never stored a case. A
                    // code outside 0 to 17 matches no case and adds no row.
                    case 0:
                        title.add(0, getString(R.string.case0));
                        break;
                    case 1:
                        title.add(0, getString(R.string.case1));
                        break;
                    case 2:
                        title.add(0, getString(R.string.case2));
                        break;
                    case 3:
                        title.add(0, getString(R.string.case3));
                        break;
                    case 4:
                        title.add(0, getString(R.string.case4));
                        break;
                    case 5:
                        title.add(0, getString(R.string.case5));
                        break;
                    case 6:
                        title.add(0, getString(R.string.case6));
                        break;
                    case 7:
                        title.add(0, getString(R.string.case7));
                        break;
                    case 8:
                        title.add(0, getString(R.string.case8));
                        break;
                    case 9:
                        title.add(0, getString(R.string.case9));
                        break;
                    case 10:
                        title.add(0, getString(R.string.case10));
                        break;
                    case 11:
                        title.add(0, getString(R.string.case11));
                        break;
                    case 12:
                        title.add(0, getString(R.string.case12));
                        break;
                    case 13:
                        title.add(0, getString(R.string.case13));
                        break;
                    case 14:
                        title.add(0, getString(R.string.case14));
                        break;
                    case 15:
                        title.add(0, getString(R.string.case15));
                        break;
                    case 16:
                        title.add(0, getString(R.string.case16));
                        break;
                    case 17:
                        title.add(0, getString(R.string.case17));
                        break;
                }
                // Same mapping as the case switch: code n adds the ssd string with that number,
                // the default is 0, and a code outside 0 to 17 adds nothing.
                switch (settings.getInt("CONFIGURATION_SAVED_SSD_" + String.valueOf(position), 0)) {
                    case 0:
                        title.add(0, getString(R.string.ssd0));
                        break;
                    case 1:
                        title.add(0, getString(R.string.ssd1));
                        break;
                    case 2:
                        title.add(0, getString(R.string.ssd2));
                        break;
                    case 3:
                        title.add(0, getString(R.string.ssd3));
                        break;
                    case 4:
                        title.add(0, getString(R.string.ssd4));
                        break;
                    case 5:
                        title.add(0, getString(R.string.ssd5));
                        break;
                    case 6:
                        title.add(0, getString(R.string.ssd6));
                        break;
                    case 7:
                        title.add(0, getString(R.string.ssd7));
                        break;
                    case 8:
                        title.add(0, getString(R.string.ssd8));
                        break;
                    case 9:
                        title.add(0, getString(R.string.ssd9));
                        break;
                    case 10:
                        title.add(0, getString(R.string.ssd10));
                        break;
                    case 11:
                        title.add(0, getString(R.string.ssd11));
                        break;
                    case 12:
                        title.add(0, getString(R.string.ssd12));
                        break;
                    case 13:
                        title.add(0, getString(R.string.ssd13));
                        break;
                    case 14:
                        title.add(0, getString(R.string.ssd14));
                        break;
                    case 15:
                        title.add(0, getString(R.string.ssd15));
                        break;
                    case 16:
                        title.add(0, getString(R.string.ssd16));
                        break;
                    case 17:
                        title.add(0, getString(R.string.ssd17));
                        break;
                }
                // Each switch inserts at index 0 after the one before it, so the HDD row ends up
                // below the PSU row and above the SSD row in the final list.
                switch (settings.getInt("CONFIGURATION_SAVED_HDD_" + String.valueOf(position), 0)) {
                    case 0:
                        title.add(0, getString(R.string.hdd0));
                        break;
                    case 1:
                        title.add(0, getString(R.string.hdd1));
                        break;
                    case 2:
                        title.add(0, getString(R.string.hdd2));
                        break;
                    case 3:
                        title.add(0, getString(R.string.hdd3));
                        break;
                    case 4:
                        title.add(0, getString(R.string.hdd4));
                        break;
                    case 5:
                        title.add(0, getString(R.string.hdd5));
                        break;
                    case 6:
                        title.add(0, getString(R.string.hdd6));
                        break;
                    case 7:
                        title.add(0, getString(R.string.hdd7));
                        break;
                    case 8:
                        title.add(0, getString(R.string.hdd8));
                        break;
                    case 9:
                        title.add(0, getString(R.string.hdd9));
                        break;
                    case 10:
                        title.add(0, getString(R.string.hdd10));
                        break;
                    case 11:
                        title.add(0, getString(R.string.hdd11));
                        break;
                    case 12:
                        title.add(0, getString(R.string.hdd12));
                        break;
                    case 13:
                        title.add(0, getString(R.string.hdd13));
                        break;
                    case 14:
                        title.add(0, getString(R.string.hdd14));
                        break;
                    case 15:
                        title.add(0, getString(R.string.hdd15));
                        break;
                    case 16:
                        title.add(0, getString(R.string.hdd16));
                        break;
                    case 17:
                        title.add(0, getString(R.string.hdd17));
                        break;
                }
                // PSU codes follow the same 0 to 17 mapping, with 0 used when the key is absent.
                switch (settings.getInt("CONFIGURATION_SAVED_PSU_" + String.valueOf(position), 0)) {
                    case 0:
                        title.add(0, getString(R.string.psu0));
                        break;
                    case 1:
                        title.add(0, getString(R.string.psu1));
                        break;
                    case 2:
                        title.add(0, getString(R.string.psu2));
                        break;
                    case 3:
                        title.add(0, getString(R.string.psu3));
                        break;
                    case 4:
                        title.add(0, getString(R.string.psu4));
                        break;
                    case 5:
                        title.add(0, getString(R.string.psu5));
                        break;
                    case 6:
                        title.add(0, getString(R.string.psu6));
                        break;
                    case 7:
                        title.add(0, getString(R.string.psu7));
                        break;
                    case 8:
                        title.add(0, getString(R.string.psu8));
                        break;
                    case 9:
                        title.add(0, getString(R.string.psu9));
                        break;
                    case 10:
                        title.add(0, getString(R.string.psu10));
                        break;
                    case 11:
                        title.add(0, getString(R.string.psu11));
                        break;
                    case 12:
                        title.add(0, getString(R.string.psu12));
                        break;
                    case 13:
                        title.add(0, getString(R.string.psu13));
                        break;
                    case 14:
                        title.add(0, getString(R.string.psu14));
                        break;
                    case 15:
                        title.add(0, getString(R.string.psu15));
                        break;
                    case 16:
                        title.add(0, getString(R.string.psu16));
                        break;
                    case 17:
                        title.add(0, getString(R.string.psu17));
                        break;
                }
                // RAM is read after the PSU, so its row sits directly above the PSU row on screen.
                switch (settings.getInt("CONFIGURATION_SAVED_RAM_" + String.valueOf(position), 0)) {
                    case 0:
                        title.add(0, getString(R.string.ram0));
                        break;
                    case 1:
                        title.add(0, getString(R.string.ram1));
                        break;
                    case 2:
                        title.add(0, getString(R.string.ram2));
                        break;
                    case 3:
                        title.add(0, getString(R.string.ram3));
                        break;
                    case 4:
                        title.add(0, getString(R.string.ram4));
                        break;
                    case 5:
                        title.add(0, getString(R.string.ram5));
                        break;
                    case 6:
                        title.add(0, getString(R.string.ram6));
                        break;
                    case 7:
                        title.add(0, getString(R.string.ram7));
                        break;
                    case 8:
                        title.add(0, getString(R.string.ram8));
                        break;
                    case 9:
                        title.add(0, getString(R.string.ram9));
                        break;
                    case 10:
                        title.add(0, getString(R.string.ram10));
                        break;
                    case 11:
                        title.add(0, getString(R.string.ram11));
                        break;
                    case 12:
                        title.add(0, getString(R.string.ram12));
                        break;
                    case 13:
                        title.add(0, getString(R.string.ram13));
                        break;
                    case 14:
                        title.add(0, getString(R.string.ram14));
                        break;
                    case 15:
                        title.add(0, getString(R.string.ram15));
                        break;
                    case 16:
                        title.add(0, getString(R.string.ram16));
                        break;
                    case 17:
                        title.add(0, getString(R.string.ram17));
                        break;
                }
                // Only codes 2 to 5 and 8 to 17 have a case here. A stored GPU code of 0, 1, 6 or
                // 7, and the default 0 when the key is missing, adds no GPU row, so the list then
                // has one row fewer.
                switch (settings.getInt("CONFIGURATION_SAVED_GPU_" + String.valueOf(position), 0)) {
                    case 2:
                        title.add(0, getString(R.string.gpu2));
                        break;
                    case 3:
                        title.add(0, getString(R.string.gpu3));
                        break;
                    case 4:
                        title.add(0, getString(R.string.gpu4));
                        break;
                    case 5:
                        title.add(0, getString(R.string.gpu5));
                        break;
                    case 8:
                        title.add(0, getString(R.string.gpu8));
                        break;
                    case 9:
                        title.add(0, getString(R.string.gpu9));
                        break;
                    case 10:
                        title.add(0, getString(R.string.gpu10));
                        break;
                    case 11:
                        title.add(0, getString(R.string.gpu11));
                        break;
                    case 12:
                        title.add(0, getString(R.string.gpu12));
                        break;
                    case 13:
                        title.add(0, getString(R.string.gpu13));
                        break;
                    case 14:
                        title.add(0, getString(R.string.gpu14));
                        break;
                    case 15:
                        title.add(0, getString(R.string.gpu15));
                        break;
                    case 16:
                        title.add(0, getString(R.string.gpu16));
                        break;
                    case 17:
                        title.add(0, getString(R.string.gpu17));
                        break;
                }
                // Read after the GPU and before the CPU, so on screen the motherboard row sits
                // directly below the CPU row.
                switch (settings.getInt("CONFIGURATION_SAVED_MOTHERBOARD_" + String.valueOf(position), 0)) {
                    case 0:
                        title.add(0, getString(R.string.motherboard0));
                        break;
                    case 1:
                        title.add(0, getString(R.string.motherboard1));
                        break;
                    case 2:
                        title.add(0, getString(R.string.motherboard2));
                        break;
                    case 3:
                        title.add(0, getString(R.string.motherboard3));
                        break;
                    case 4:
                        title.add(0, getString(R.string.motherboard4));
                        break;
                    case 5:
                        title.add(0, getString(R.string.motherboard5));
                        break;
                    case 6:
                        title.add(0, getString(R.string.motherboard6));
                        break;
                    case 7:
                        title.add(0, getString(R.string.motherboard7));
                        break;
                    case 8:
                        title.add(0, getString(R.string.motherboard8));
                        break;
                    case 9:
                        title.add(0, getString(R.string.motherboard9));
                        break;
                    case 10:
                        title.add(0, getString(R.string.motherboard10));
                        break;
                    case 11:
                        title.add(0, getString(R.string.motherboard11));
                        break;
                    case 12:
                        title.add(0, getString(R.string.motherboard12));
                        break;
                    case 13:
                        title.add(0, getString(R.string.motherboard13));
                        break;
                    case 14:
                        title.add(0, getString(R.string.motherboard14));
                        break;
                    case 15:
                        title.add(0, getString(R.string.motherboard15));
                        break;
                    case 16:
                        title.add(0, getString(R.string.motherboard16));
                        break;
                    case 17:
                        title.add(0, getString(R.string.motherboard17));
                        break;
                }
                // The CPU is the last of the eight always-read components. Without extras, the
                // list therefore reads, from top to bottom: CPU, motherboard, GPU (only when its
                // code has a case), RAM, PSU, HDD, SSD, case.
                switch (settings.getInt("CONFIGURATION_SAVED_CPU_" + String.valueOf(position), 0)) {
                    case 0:
                        title.add(0, getString(R.string.cpu0));
                        break;
                    case 1:
                        title.add(0, getString(R.string.cpu1));
                        break;
                    case 2:
                        title.add(0, getString(R.string.cpu2));
                        break;
                    case 3:
                        title.add(0, getString(R.string.cpu3));
                        break;
                    case 4:
                        title.add(0, getString(R.string.cpu4));
                        break;
                    case 5:
                        title.add(0, getString(R.string.cpu5));
                        break;
                    case 6:
                        title.add(0, getString(R.string.cpu6));
                        break;
                    case 7:
                        title.add(0, getString(R.string.cpu7));
                        break;
                    case 8:
                        title.add(0, getString(R.string.cpu8));
                        break;
                    case 9:
                        title.add(0, getString(R.string.cpu9));
                        break;
                    case 10:
                        title.add(0, getString(R.string.cpu10));
                        break;
                    case 11:
                        title.add(0, getString(R.string.cpu11));
                        break;
                    case 12:
                        title.add(0, getString(R.string.cpu12));
                        break;
                    case 13:
                        title.add(0, getString(R.string.cpu13));
                        break;
                    case 14:
                        title.add(0, getString(R.string.cpu14));
                        break;
                    case 15:
                        title.add(0, getString(R.string.cpu15));
                        break;
                    case 16:
                        title.add(0, getString(R.string.cpu16));
                        break;
                    case 17:
                        title.add(0, getString(R.string.cpu17));
                        break;
                }
                // Each extra is gated by its own boolean, which defaults to false, so its INTERN
                // code is read only when the extra was saved as present. Codes other than 0 and 1
                // add nothing. Concatenating the int directly builds the same key text as
                // String.valueOf does elsewhere.
                if (settings.getBoolean("CONFIGURATION_SAVED_MOUSE_EXTRA_" + String.valueOf(position), false)) {
                    switch (settings.getInt("CONFIGURATION_SAVED_INTERN_MOUSE_" + position, 0)) {
                        case 0:
                            title.add(0, getString(R.string.mouse_0));
                            break;
                        case 1:
                            title.add(0, getString(R.string.mouse_1));
                            break;
                    }
                }
                // Read after the mouse, so a keyboard row appears above the mouse row.
                if (settings.getBoolean("CONFIGURATION_SAVED_KEYBOARD_EXTRA_" + String.valueOf(position), false)) {
                    switch (settings.getInt("CONFIGURATION_SAVED_INTERN_KEYBOARD_" + position, 0)) {
                        case 0:
                            title.add(0, getString(R.string.keyboard_0));
                            break;
                        case 1:
                            title.add(0, getString(R.string.keyboard_1));
                            break;
                    }
                }
                // Read after the keyboard, so a monitor row appears above the keyboard row.
                if (settings.getBoolean("CONFIGURATION_SAVED_MONITOR_EXTRA_" + String.valueOf(position), false)) {
                    switch (settings.getInt("CONFIGURATION_SAVED_INTERN_MONITOR_" + String.valueOf(position), 0)) {
                        case 0:
                            title.add(0, getString(R.string.monitor_0));
                            break;
                        case 1:
                            title.add(0, getString(R.string.monitor_1));
                            break;
                    }
                }
                // Read last, so a Windows row, when present, is the first row of the list. Codes 0
                // and 3 both add the windows_0 string, code 1 adds windows_1 and code 2 adds
                // windows_2.
                if (settings.getBoolean("CONFIGURATION_SAVED_WINDOWS_EXTRA_" + String.valueOf(position), false)) {
                    switch (settings.getInt("CONFIGURATION_SAVED_INTERN_WINDOWS_" + String.valueOf(position), 0)) {
                        case 0:
                            title.add(0, getString(R.string.windows_0));
                            break;
                        case 1:
                            title.add(0, getString(R.string.windows_1));
                            break;
                        case 2:
                            title.add(0, getString(R.string.windows_2));
                            break;
                        case 3:
                            title.add(0, getString(R.string.windows_0));
                            break;
                    }
                }
                // RecyclerView adapters must be changed and notified on the UI thread, so the copy
                // and the notify are posted there. The local list is final so that this inner
                // runnable can read it.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // addAll appends to whatever the field already holds. onCreate starts one
                        // loader thread per activity instance, so the rows are added once per
                        // instance.
                        ConfigurationSavedActivity.this.title.addAll(title);
                        // Makes the RecyclerView rebind every row, since the adapter was created
                        // over the empty list and has not been told of any single insert.
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        });
        // onCreate returns without waiting for this thread, so the screen may first draw with no
        // rows; they show once the UI thread has added them.
        thread.start();
    }

    // Show first tutorial
    private void showTutorial() {
        // Highlights the toolbar's PDF item with a title and description from string resources.
        // The target circle uses the primary color, the outer circle uses the accent color, and
        // the text sizes are 15 for the description and 20 for the title.
        TapTargetView.showFor(ConfigurationSavedActivity.this,
                // `this` is an Activity
                TapTarget.forToolbarMenuItem(toolbar, R.id.action_pdf,
                        getString(R.string.tutorial_saved_pdf_title),
                        getString(R.string.tutorial_saved_pdf_desc)).targetCircleColor(R.color.colorPrimary)
                        .outerCircleColor(R.color.colorAccent).descriptionTextSize(15).titleTextSize(20));
    }

    // On back finish the activity
    @Override
    public void onBackPressed(){
        // finish runs after the default back handling, so the activity closes even when that
        // handling did not finish it.
        super.onBackPressed();
        finish();
    }

    /**
     * Returning true makes the inflated options menu show.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The same menu resource is inflated here for the options menu and in onCreate into the
        // toolbar.
        getMenuInflater().inflate(R.menu.menu_configuration_saved, menu);
        // The menu passed in is kept in the field.
        this.menu = menu;
        return true;
    }

    /**
     * Each branch writes at most two preference values and then either finishes the activity or
     * builds the PDF. Every item, handled or not, is then passed on to the superclass, and its
     * result is returned.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Actions on toolbar icons
        switch (item.getItemId()) {
            // commit writes synchronously, so the flag and the title are both stored before finish
            // runs. The title stored is originalTitle from the intent, not the one read at
            // position.
            case R.id.action_edit:
                // Mark the configuration to edit and FINISH the activity
                settings.edit().putBoolean("CONFIGURATION_EDITED", true).commit();
                settings.edit().putString("CONFIGURATION_EDITED_WHICH", originalTitle).commit();
                finish();
                break;
            // Same pattern as edit, using the DELETED keys. Nothing in this branch removes the
            // configuration's own keys; only the request is recorded.
            case R.id.action_delete:
                // Mark the configuration to delete and FINISH the activity
                settings.edit().putBoolean("CONFIGURATION_DELETED", true).commit();
                settings.edit().putString("CONFIGURATION_DELETED_WHICH", originalTitle).commit();
                finish();
                break;
            // The stored title at position is used both as the PDF file name and as its document
            // title. When the lookup loop matched, it is the same text as originalTitle.
            case R.id.action_pdf:
                // Create the PDF
                createPDF(settings.getString("CONFIGURATION_SAVED_TITLE_" + String.valueOf(position), null));
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    // Create the PDF file
    public void createPDF(String nameToSave) {
        // Get the external path
        String path = getApplicationContext().getExternalFilesDir("My PC") + "/" + nameToSave + ".pdf";
        // The file is placed in the app's external files directory, under a My PC subfolder, and
        // named after the configuration with a .pdf extension. FileOutputStream truncates an
        // existing file, so saving the same name again replaces the earlier PDF.
        File file = new File(path);

        // Open a new document and parameters
        Document document = new Document();

        // Attach a writer to the output file
        try {
            // A failure here is printed and told to the user, and nothing is written or opened.
            PdfWriter.getInstance(document, new FileOutputStream(file.getAbsoluteFile()));
        } catch (DocumentException e) {
            // Both catch branches return before document.open, so the finally block further down,
            // which closes the document and opens the file, is not reached on this path.
            e.printStackTrace();
            Toast.makeText(ConfigurationSavedActivity.this, getString(R.string.pdf_not_saved), Toast.LENGTH_LONG).show();
            return;
        } catch (FileNotFoundException e) {
            // FileOutputStream throws this when the file cannot be created or opened for writing.
            e.printStackTrace();
            Toast.makeText(ConfigurationSavedActivity.this, getString(R.string.pdf_not_saved), Toast.LENGTH_LONG).show();
            return;
        }
        // Open the pdf
        document.open();
        // Author of the pdf
        document.addAuthor("My PC app");
        // Title of the pdf
        document.addTitle(nameToSave);

        // All content is added inside this try. A DocumentException from any add therefore skips
        // the rest of the content but still reaches the finally, which closes the file and tries
        // to open it.
        try {
            // Font of the title
            Font fontTitle = new Font(Font.FontFamily.HELVETICA, 15, Font.BOLD);
            // Add the title of the configuration
            Phrase phraseTi = new Phrase(getString(R.string.configuration) + ": " + nameToSave, fontTitle);
            // The title phrase in bold 15-point Helvetica is the first element of the page.
            document.add(phraseTi);

            // Init a new table with 2 columns
            PdfPTable table = new PdfPTable(2);

            // Font of row1 of the table
            Font fontRow1 = new Font(Font.FontFamily.HELVETICA, 12, Font.BOLD);

            // New cell
            Phrase phraseC;
            Phrase phraseN;

            // Add the first row
            phraseC = new Phrase(getString(R.string.component), fontRow1);
            table.addCell(phraseC);
            phraseN = new Phrase(getString(R.string.name), fontRow1);
            table.addCell(phraseN);
            // The header row is added as its own table, and each component below gets its own
            // one-row table, so the rows are separate tables stacked down the page. The loop walks
            // the title field, so the PDF holds whatever rows the loader thread had delivered when
            // the PDF item was chosen, in on-screen order.
            document.add(table);

            // For each saved name write its component type and the name
            for (String titulo : title) {

                // New table
                PdfPTable table1 = new PdfPTable(2);


                // Write the component
                if (titulo.equals(getString(R.string.windows_0)) || titulo.equals(getString(R.string.windows_1)) || titulo.equals(getString(R.string.windows_2))) {
                    // Windows codes 0 and 3 both produce the windows_0 string, so both are
                    // labelled with the operating-system category here.
                    table1.addCell(getString(R.string.operative_system));
                }

                if (titulo.equals(getString(R.string.monitor_0)) || titulo.equals(getString(R.string.monitor_1))) {
                    // The four extras are tested with separate ifs, ahead of the else-if chain of
                    // always-read components.
                    table1.addCell(getString(R.string.monitor));
                }
                if (titulo.equals(getString(R.string.keyboard_0)) || titulo.equals(getString(R.string.keyboard_1))) {
                    // Keyboard rows get the keyboard category string as their first cell.
                    table1.addCell(getString(R.string.keyboard));
                }

                if (titulo.equals(getString(R.string.mouse_0)) || titulo.equals(getString(R.string.mouse_1))) {
                    // Mouse rows get the mouse category string as their first cell.
                    table1.addCell(getString(R.string.mouse));
                }
                // The category cell must be added before the name cell below so that the two
                // cells fill one row in the order component, name. A title that matches no
                // category gets only the name cell, which leaves that row with one of its two
                // columns.
                if (titulo.equals(getString(R.string.cpu0)) || titulo.equals(getString(R.string.cpu1)) || titulo.equals(getString(R.string.cpu2)) || titulo.equals(getString(R.string.cpu3)) || titulo.equals(getString(R.string.cpu4)) || titulo.equals(getString(R.string.cpu5)) || titulo.equals(getString(R.string.cpu6)) || titulo.equals(getString(R.string.cpu7)) || titulo.equals(getString(R.string.cpu8)) || titulo.equals(getString(R.string.cpu9)) || titulo.equals(getString(R.string.cpu10)) || titulo.equals(getString(R.string.cpu11)) || titulo.equals(getString(R.string.cpu12)) || titulo.equals(getString(R.string.cpu13)) || titulo.equals(getString(R.string.cpu14)) || titulo.equals(getString(R.string.cpu15)) || titulo.equals(getString(R.string.cpu16)) || titulo.equals(getString(R.string.cpu17))) {
                    // Every test calls getString again. A title that matches nothing therefore
                    // costs 9 lookups for the extras plus 8 × 18 = 144 for the chain, which makes
                    // 153 getString calls for that one row. The chain stops at its first match.
                    table1.addCell(getString(R.string.processor));
                }
                else if (titulo.equals(getString(R.string.motherboard0)) || titulo.equals(getString(R.string.motherboard1)) || titulo.equals(getString(R.string.motherboard2)) || titulo.equals(getString(R.string.motherboard3)) || titulo.equals(getString(R.string.motherboard4)) || titulo.equals(getString(R.string.motherboard5)) || titulo.equals(getString(R.string.motherboard6)) || titulo.equals(getString(R.string.motherboard7)) || titulo.equals(getString(R.string.motherboard8)) || titulo.equals(getString(R.string.motherboard9)) || titulo.equals(getString(R.string.motherboard10)) || titulo.equals(getString(R.string.motherboard11)) || titulo.equals(getString(R.string.motherboard12)) || titulo.equals(getString(R.string.motherboard13)) || titulo.equals(getString(R.string.motherboard14)) || titulo.equals(getString(R.string.motherboard15)) || titulo.equals(getString(R.string.motherboard16)) || titulo.equals(getString(R.string.motherboard17))) {
                    // Reached only when no CPU string matched, so a title equal to both a CPU and
                    // a motherboard string is labelled as a processor.
                    table1.addCell(getString(R.string.motherboard));
                }
                else if (titulo.equals(getString(R.string.gpu0)) || titulo.equals(getString(R.string.gpu1)) || titulo.equals(getString(R.string.gpu2)) || titulo.equals(getString(R.string.gpu3)) || titulo.equals(getString(R.string.gpu4)) || titulo.equals(getString(R.string.gpu5)) || titulo.equals(getString(R.string.gpu6)) || titulo.equals(getString(R.string.gpu7)) || titulo.equals(getString(R.string.gpu8)) || titulo.equals(getString(R.string.gpu9)) || titulo.equals(getString(R.string.gpu10)) || titulo.equals(getString(R.string.gpu11)) || titulo.equals(getString(R.string.gpu12)) || titulo.equals(getString(R.string.gpu13)) || titulo.equals(getString(R.string.gpu14)) || titulo.equals(getString(R.string.gpu15)) || titulo.equals(getString(R.string.gpu16)) || titulo.equals(getString(R.string.gpu17))) {
                    // This test covers all eighteen gpu strings, including codes the loader never
                    // lists.
                    table1.addCell(getString(R.string.graphics_card));
                }
                else if (titulo.equals(getString(R.string.ram0)) || titulo.equals(getString(R.string.ram1)) || titulo.equals(getString(R.string.ram2)) || titulo.equals(getString(R.string.ram3)) || titulo.equals(getString(R.string.ram4)) || titulo.equals(getString(R.string.ram5)) || titulo.equals(getString(R.string.ram6)) || titulo.equals(getString(R.string.ram7)) || titulo.equals(getString(R.string.ram8)) || titulo.equals(getString(R.string.ram9)) || titulo.equals(getString(R.string.ram10)) || titulo.equals(getString(R.string.ram11)) || titulo.equals(getString(R.string.ram12)) || titulo.equals(getString(R.string.ram13)) || titulo.equals(getString(R.string.ram14)) || titulo.equals(getString(R.string.ram15)) || titulo.equals(getString(R.string.ram16)) || titulo.equals(getString(R.string.ram17))) {
                    // RAM titles get the memory category.
                    table1.addCell(getString(R.string.memory));
                }
                else if (titulo.equals(getString(R.string.psu0)) || titulo.equals(getString(R.string.psu1)) || titulo.equals(getString(R.string.psu2)) || titulo.equals(getString(R.string.psu3)) || titulo.equals(getString(R.string.psu4)) || titulo.equals(getString(R.string.psu5)) || titulo.equals(getString(R.string.psu6)) || titulo.equals(getString(R.string.psu7)) || titulo.equals(getString(R.string.psu8)) || titulo.equals(getString(R.string.psu9)) || titulo.equals(getString(R.string.psu10)) || titulo.equals(getString(R.string.psu11)) || titulo.equals(getString(R.string.psu12)) || titulo.equals(getString(R.string.psu13)) || titulo.equals(getString(R.string.psu14)) || titulo.equals(getString(R.string.psu15)) || titulo.equals(getString(R.string.psu16)) || titulo.equals(getString(R.string.psu17))) {
                    // PSU titles get the power-supply category.
                    table1.addCell(getString(R.string.power_supply));
                }
                else if (titulo.equals(getString(R.string.hdd0)) || titulo.equals(getString(R.string.hdd1)) || titulo.equals(getString(R.string.hdd2)) || titulo.equals(getString(R.string.hdd3)) || titulo.equals(getString(R.string.hdd4)) || titulo.equals(getString(R.string.hdd5)) || titulo.equals(getString(R.string.hdd6)) || titulo.equals(getString(R.string.hdd7)) || titulo.equals(getString(R.string.hdd8)) || titulo.equals(getString(R.string.hdd9)) || titulo.equals(getString(R.string.hdd10)) || titulo.equals(getString(R.string.hdd11)) || titulo.equals(getString(R.string.hdd12)) || titulo.equals(getString(R.string.hdd13)) || titulo.equals(getString(R.string.hdd14)) || titulo.equals(getString(R.string.hdd15)) || titulo.equals(getString(R.string.hdd16)) || titulo.equals(getString(R.string.hdd17))) {
                    // HDD titles get the hard-disk category.
                    table1.addCell(getString(R.string.hard_disk));
                }
                else if (titulo.equals(getString(R.string.ssd0)) || titulo.equals(getString(R.string.ssd1)) || titulo.equals(getString(R.string.ssd2)) || titulo.equals(getString(R.string.ssd3)) || titulo.equals(getString(R.string.ssd4)) || titulo.equals(getString(R.string.ssd5)) || titulo.equals(getString(R.string.ssd6)) || titulo.equals(getString(R.string.ssd7)) || titulo.equals(getString(R.string.ssd8)) || titulo.equals(getString(R.string.ssd9)) || titulo.equals(getString(R.string.ssd10)) || titulo.equals(getString(R.string.ssd11)) || titulo.equals(getString(R.string.ssd12)) || titulo.equals(getString(R.string.ssd13)) || titulo.equals(getString(R.string.ssd14)) || titulo.equals(getString(R.string.ssd15)) || titulo.equals(getString(R.string.ssd16)) || titulo.equals(getString(R.string.ssd17))) {
                    // SSD titles get the solid-state-drive category.
                    table1.addCell(getString(R.string.solid_state_drive));
                }
                else if (titulo.equals(getString(R.string.case0)) || titulo.equals(getString(R.string.case1)) || titulo.equals(getString(R.string.case2)) || titulo.equals(getString(R.string.case3)) || titulo.equals(getString(R.string.case4)) || titulo.equals(getString(R.string.case5)) || titulo.equals(getString(R.string.case6)) || titulo.equals(getString(R.string.case7)) || titulo.equals(getString(R.string.case8)) || titulo.equals(getString(R.string.case9)) || titulo.equals(getString(R.string.case10)) || titulo.equals(getString(R.string.case11)) || titulo.equals(getString(R.string.case12)) || titulo.equals(getString(R.string.case13)) || titulo.equals(getString(R.string.case14)) || titulo.equals(getString(R.string.case15)) || titulo.equals(getString(R.string.case16)) || titulo.equals(getString(R.string.case17))) {
                    // Case is tested last, so a case string gets its category only when no earlier
                    // test in the chain matched the same text.
                    table1.addCell(getString(R.string.case_));
                }

                // Write the name
                table1.addCell(titulo);
                // Each one-row table is added to the document before the next title is processed,
                // which keeps the rows in list order.
                document.add(table1);

            }
            // Add a new line
            document.add(Chunk.NEWLINE);

            // Write signature in the pdf
            Font fA = new Font(Font.FontFamily.HELVETICA, 10);
            // getDateInstance uses the default style and the device's default locale, so the date
            // in the signature changes with language and region settings.
            DateFormat df = DateFormat.getDateInstance();
            String date = df.format(Calendar.getInstance().getTime());
            Phrase phrase = new Phrase(getString(R.string.signature_pdf_1) + " " + date + " " + getString(R.string.signature_pdf_2), fA);
            // The signature is the first signature string, a space, the date, a space, and the
            // second signature string.
            document.add(phrase);

        } catch (DocumentException e) {
            // The error is only printed. The finally block below still closes the document, shows
            // the saved message and opens the file, so a PDF missing its later content can be
            // shown.
            e.printStackTrace();
        } finally {
            // Close the pdf and tell where it is
            document.close();
            // The message is built from a fixed path text plus the name, separately from the path
            // computed at the top of this method.
            Toast.makeText(ConfigurationSavedActivity.this, getString(R.string.pdf_saved_path) + " /android/data/com.calnoren.alen.mypc/" + nameToSave + ".pdf",
                    Toast.LENGTH_LONG).show();
            // readPDF rebuilds the path from nameToSave on its own, so it and createPDF must use
            // the same directory name and extension.
            readPDF(nameToSave);
        }
    }

    // This opens the created pdf
    public void readPDF(String nameToSave) {
        // Get the path
        String path = getApplicationContext().getExternalFilesDir("My PC") + "/" + nameToSave + ".pdf";
        // Built exactly as in createPDF, so it points at the file just written.
        File file = new File(path);

        // Create a new intent to open a pdf reader
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // FileProvider turns the file into a content URI under this authority. The authority must
        // match a provider declared for the app whose paths include this directory; otherwise
        // getUriForFile throws IllegalArgumentException.
        intent.setDataAndType(FileProvider.getUriForFile(this, getPackageName() + ".com.calnoren.alen.mypc.provider", file), "application/pdf");
        // NO_HISTORY keeps the viewer's activity off the back stack once the user leaves it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        // Grants the chosen app read access to the content URI; without this grant it could not
        // open the file.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // The chooser lets the user pick which PDF app opens the file.
        Intent intent2 = Intent.createChooser(intent, getString(R.string.open_pdf));
        try {
            // If no activity can handle the chooser intent, the catch shows a message instead of
            // failing.
            startActivity(intent2);
        } catch (ActivityNotFoundException e) {
            // Instruct the user to install a PDF reader
            Toast.makeText(ConfigurationSavedActivity.this, getString(R.string.no_pdf_reader), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Only delegates to the superclass; nothing is released here.
     */
    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Only delegates to the superclass; the loader thread is not stopped here.
     */
    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Wraps the base context with Calligraphy so that views inflated later, in onCreate, use the
     * library's custom font handling. It has to happen here because attachBaseContext runs before
     * onCreate.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
}
