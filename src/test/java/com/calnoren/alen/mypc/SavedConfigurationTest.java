/*
 * Robolectric tests for the screen of one saved configuration. They cover the parts it lists, its
 * Google and Amazon buttons with their offline placeholder, the PDF export, and the edit and
 * delete actions that return to the list with a row swiped open. The tall h2000dp qualifier gives
 * the screen room to lay out every part row as a RecyclerView child, which rows and row read. Most
 * tests build one configuration through the wizard helpers in gamingRig, then open it with show.
 * goOffline keeps the current network info in online so a later step can restore it.
 */
package com.calnoren.alen.mypc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** Jobs 6 to 10: a saved configuration's screen, its searches, the PDF, edit and delete. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class SavedConfigurationTest {

    /**
     * These are the part names gamingRig's configuration lists, in row order. The PDF test pairs
     * each one with the kind label at the same index, so both arrays must stay nine long and
     * aligned.
     */
    private static final int[] PARTS = {R.string.windows_1, R.string.cpu14, R.string.motherboard15, R.string.gpu14,
            R.string.ram14, R.string.psu14, R.string.hdd14, R.string.ssd14, R.string.case15};

    @Before
    public void setUp() {
        Host.install();
    }

    @Test
    public void showListsThePartsOfTheSavedIndices() {
        Activity saved = gamingRig();
        assertEquals("Gaming rig", saved.getTitle().toString());
        List<String> expected = new ArrayList<>();
        for (int part : PARTS) {
            expected.add(saved.getString(part));
        }
        // The configuration's title becomes the screen title, and all nine parts show in order,
        // Windows first.
        assertEquals(expected, rows(saved));
    }

    @Test
    public void homeLowBudgetListsNoGraphicsCard() {
        Host.saved("Basic");
        Activity saved = show(Host.launch(), 0);
        // A title seeded by Host.saved lists seven rows, with no graphics card and no Windows.
        assertEquals(List.of(saved.getString(R.string.cpu0), saved.getString(R.string.motherboard0), saved.getString(R.string.ram0),
                saved.getString(R.string.psu0), saved.getString(R.string.hdd0), saved.getString(R.string.ssd0),
                saved.getString(R.string.case0)), rows(saved));
    }

    @Test
    public void partsReadAfterTheFirstFrameStillShow() throws Exception {
        Host.saved("Basic");
        Activity main = Host.launch();
        // The screen draws while its worker waits for the preferences, which this thread holds.
        Field lock = Host.prefs().getClass().getDeclaredField("mLock");
        // mLock is a private field of the SharedPreferences implementation, reached by reflection.
        // While this thread holds it the screen shows zero rows. After release, Host.until redraws
        // every 16 ms, about one 60 Hz frame, until all seven rows show.
        lock.setAccessible(true);
        Activity saved;
        synchronized (lock.get(Host.prefs())) {
            saved = show(main, 0);
            assertEquals(0, rows(saved).size());
        }
        Host.until(() -> {
            Host.wait(16);
            return rows(saved).size() == 7;
        });
    }

    @Test
    public void searchButtonsOpenATabOnlineAndThePlaceholderOffline() {
        Activity saved = gamingRig();
        View windowsRow = row(saved, 0);
        // The Google link is the search URL with the part name passed through Uri.encode, so a
        // space becomes %20.
        String googleUrl = "https://www.google.com/search?q=" + Uri.encode(saved.getString(R.string.windows_1));

        windowsRow.findViewById(R.id.button_saved_google).performClick();
        // Online, each button starts ACTION_VIEW with the URL as its data, and the Amazon link is
        // the url_windows_1 resource.
        Intent tab = Host.nextStarted(saved);
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        assertEquals(googleUrl, tab.getDataString());
        windowsRow.findViewById(R.id.button_saved_amazon).performClick();
        assertEquals(saved.getString(R.string.url_windows_1), Host.nextStarted(saved).getDataString());

        // Offline, the same buttons start DesertPlaceHolderActivity instead, with the same URL in
        // its "URL" extra.
        goOffline();
        windowsRow.findViewById(R.id.button_saved_google).performClick();
        Intent placeholder = Host.nextStarted(saved);
        assertEquals(DesertPlaceHolderActivity.class.getName(), placeholder.getComponent().getClassName());
        assertEquals(googleUrl, placeholder.getStringExtra("URL"));
        windowsRow.findViewById(R.id.button_saved_amazon).performClick();
        assertEquals(saved.getString(R.string.url_windows_1), Host.nextStarted(saved).getStringExtra("URL"));
    }

    @Test
    public void placeholderOpensItsUrlOnceOnline() {
        Activity saved = gamingRig();
        goOffline();
        row(saved, 1).findViewById(R.id.button_saved_amazon).performClick();
        Activity placeholder = Host.follow(saved);
        assertTrue(Host.visibleTexts(placeholder).contains(placeholder.getString(R.string.no_connection)));

        // A retry while still offline shows still_no_connection and starts nothing.
        placeholder.findViewById(R.id.button_retry).performClick();
        assertTrue(Host.visibleTexts(placeholder).contains(placeholder.getString(R.string.still_no_connection)));
        assertNull(shadowOf(placeholder).getNextStartedActivity());

        // Restoring the saved network info lets retry open the URL as ACTION_VIEW and finish the
        // placeholder.
        shadowOf(connectivity()).setActiveNetworkInfo(online);
        placeholder.findViewById(R.id.button_retry).performClick();
        Intent tab = Host.nextStarted(placeholder);
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        assertEquals(placeholder.getString(R.string.url_cpu10), tab.getDataString());
        assertTrue(placeholder.isFinishing());
    }

    @Test
    public void pdfHoldsTheTableAndOpensThroughTheFileProvider() throws Exception {
        Activity saved = gamingRig();
        Host.tap(saved.findViewById(R.id.toolbar_saved).findViewById(R.id.action_pdf));

        // The PDF is expected in the app's external "My PC" folder, named after the title. Page
        // 1's text must hold the configuration line, and for each part its kind label, a space and
        // the part name.
        File pdf = new File(RuntimeEnvironment.getApplication().getExternalFilesDir("My PC"), "Gaming rig.pdf");
        String text = PdfTextExtractor.getTextFromPage(new PdfReader(pdf.getPath()), 1);
        assertTrue(text, text.contains(saved.getString(R.string.configuration) + ": Gaming rig"));
        int[] kinds = {R.string.operative_system, R.string.processor, R.string.motherboard, R.string.graphics_card,
                R.string.memory, R.string.power_supply, R.string.hard_disk, R.string.solid_state_drive, R.string.case_};
        for (int i = 0; i < PARTS.length; i++) {
            String row = saved.getString(kinds[i]) + " " + saved.getString(PARTS[i]);
            assertTrue(row + " in " + text, text.contains(row));
        }

        // The export then starts a chooser that wraps an application/pdf view intent. Its content
        // URI comes from the file provider, with the space in the file name as %20, and a toast
        // starts with pdf_saved_path.
        Intent chooser = Host.nextStarted(saved);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/pdf", view.getType());
        assertEquals("content://com.calnoren.alen.mypc.com.calnoren.alen.mypc.provider/my_pc/Gaming%20rig.pdf", view.getDataString());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(saved.getString(R.string.pdf_saved_path)));
    }

    @Test
    public void pdfWithNoReaderSaysSo() {
        Activity saved = gamingRig();
        // checkActivities(true) makes Robolectric refuse intents that no activity handles, which
        // is how the no-reader toast is reached.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Host.tap(saved.findViewById(R.id.toolbar_saved).findViewById(R.id.action_pdf));
        assertEquals(saved.getString(R.string.no_pdf_reader), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void editAndDeleteOpenThatRowOnTheirSide() {
        Host.saved("Office", "Studio");
        Activity main = Host.launch();
        // hidden is 64 dp in pixels, the distance a card slides open.
        float hidden = 64 * main.getResources().getDisplayMetrics().density;

        Activity saved = show(main, 1);
        // Edit from slot 1's screen returns to the list with card 1 moved left by hidden. Delete
        // moves it right by hidden, and card 0 stays at 0.
        Host.tap(saved.findViewById(R.id.toolbar_saved).findViewById(R.id.action_edit));
        main = Host.back();
        Host.wait(500);
        assertEquals(-hidden, card(main, 1).getTranslationX(), 0.5f);

        saved = show(main, 1);
        Host.tap(saved.findViewById(R.id.toolbar_saved).findViewById(R.id.action_delete));
        main = Host.back();
        Host.wait(500);
        assertEquals(hidden, card(main, 1).getTranslationX(), 0.5f);
        assertEquals(0f, card(main, 0).getTranslationX(), 0f);
    }

    /** Saves gaming, mid budget, mid tower, Windows item 1 through the wizard and shows it. */
    private static Activity gamingRig() {
        // No titles are seeded. The wizard saves Gaming, Mid tower, Gaming: mid budget and Windows
        // edition 1, so the new row is at position 0.
        Host.saved();
        Activity main = Host.launch();
        Activity wizard = NewConfigurationTest.open(main);
        NewConfigurationTest.stepsOneToFour(wizard, "Gaming rig", "Gaming", "Mid tower", "Gaming: mid budget");
        wizard.findViewById(R.id.checkBox1).performClick();
        wizard.findViewById(R.id.popupLayout1).performClick();
        Host.choose(wizard.getString(R.string.windows_edition_1));
        return show(NewConfigurationTest.finish(wizard), 0);
    }

    /** Taps the card's show button. */
    static Activity show(Activity main, int position) {
        RecyclerView list = main.findViewById(R.id.recyclerViewMain);
        // position is a child index of the main list, and Host.follow returns the screen the show
        // button started.
        list.getChildAt(position).findViewById(R.id.button).performClick();
        return Host.follow(main);
    }

    private static View card(Activity main, int position) {
        return ((RecyclerView) main.findViewById(R.id.recyclerViewMain)).getChildAt(position).findViewById(R.id.card_view);
    }

    private static View row(Activity saved, int position) {
        return ((RecyclerView) saved.findViewById(R.id.recyclerViewSaved)).getChildAt(position);
    }

    private static List<String> rows(Activity saved) {
        RecyclerView list = saved.findViewById(R.id.recyclerViewSaved);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(((TextView) list.getChildAt(i).findViewById(R.id.titleres)).getText().toString());
        }
        return rows;
    }

    private static ConnectivityManager connectivity() {
        return (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * Network info kept by goOffline. JUnit makes a new instance for each test, so this field
     * never outlives one test.
     */
    private NetworkInfo online;

    private void goOffline() {
        // The current info must be read before it is cleared, otherwise online would hold null and
        // could not bring the network back.
        online = connectivity().getActiveNetworkInfo();
        shadowOf(connectivity()).setActiveNetworkInfo(null);
    }
}
