/*
 * Robolectric tests for the main screen. They cover the list of saved titles and the FAB, the
 * first-run tutorial overlays and the drawer's own tutorial, and the double back press that
 * leaves. They also cover the about page that replaces the list, the header icon's long-press
 * toast and the FAB lifting above a snackbar. The titles and row helpers are shared with the other
 * test classes and look only at the RecyclerView's current children. overlayTitle requires exactly
 * one TapTargetView and identifies it by its content description.
 */
package com.calnoren.alen.mypc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.getkeepsafe.taptargetview.TapTargetView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Jobs 3, 4, 18 and 19: the main screen, the about screen, the header hint, the FAB. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Before
    public void setUp() {
        Host.install();
    }

    @Test
    public void listShowsSavedTitlesInSlotOrder() {
        Host.saved("Office", "Gaming rig", "Media");
        Activity main = Host.launch();
        assertEquals(List.of("Office", "Gaming rig", "Media"), titles(main));
        assertEquals(View.VISIBLE, main.findViewById(R.id.fab_main_activity).getVisibility());
    }

    @Test
    public void firstRunTutorialStepsThroughFabMenuAndSearch() {
        // With first_time_onboarding stored as false before launch, the main screen opens with its
        // tutorial sequence.
        Host.prefs().edit().putBoolean("first_time_onboarding", false).commit();
        Activity main = Host.launch();
        Toolbar toolbar = main.findViewById(R.id.toolbar);

        // A tap on the target moves on; a tap elsewhere cancels, and the sequence goes on anyway.
        assertEquals(main.getString(R.string.tutorial_main_fab_title), overlayTitle(main));
        Host.tap(main.findViewById(R.id.fab_main_activity));
        assertEquals(main.getString(R.string.tutorial_main_menu_title), overlayTitle(main));
        // A tap 5 px in from the bottom-left corner misses the menu target.
        Host.tap(main, 5, main.getWindow().getDecorView().getHeight() - 5);
        assertEquals(main.getString(R.string.tutorial_main_search_title), overlayTitle(main));
        Host.tap(toolbar.findViewById(R.id.m_search));
        // After the search step no overlay remains, and the main tutorial flag is stored as false.
        assertNull(Host.find(main.getWindow().getDecorView(), TapTargetView.class));
        assertFalse(Host.prefs().getBoolean("FIRST_TIME_TUTORIAL_MAIN", true));
    }

    @Test
    public void drawerTutorialShowsOnFirstOpenOnly() {
        Host.saved();
        Activity main = Host.launch();
        ImageButton menu = Host.find(main.findViewById(R.id.toolbar), ImageButton.class);

        // The first opening of the drawer shows the add tutorial, and tapping its target, the
        // header settings icon, removes it.
        menu.performClick();
        Host.wait(1000);
        assertEquals(main.getString(R.string.tutorial_main_add_title), overlayTitle(main));
        Host.tap(main.findViewById(R.id.drawer_header_settings));
        assertNull(Host.find(main.getWindow().getDecorView(), TapTargetView.class));

        Host.pressBack(main);
        // A second opening of the drawer shows no overlay.
        menu.performClick();
        Host.wait(1000);
        assertNull(Host.find(main.getWindow().getDecorView(), TapTargetView.class));
    }

    @Test
    public void backOnceWarnsAndTwiceLeaves() {
        Host.saved();
        Activity main = Host.launch();
        // The first back press only shows the snackbar_main message, and the second finishes the
        // activity.
        Host.pressBack(main);
        assertEquals(main.getString(R.string.snackbar_main), Host.snackbar(main));
        assertFalse(main.isFinishing());
        Host.pressBack(main);
        assertTrue(main.isFinishing());
    }

    @Test
    public void aboutReplacesListAndConfigurationsBringsItBack() {
        Host.saved("Office");
        Activity main = Host.launch();

        main.findViewById(R.id.relative_layout_about).performClick();
        // The waits give the page switch time to complete before texts and the FAB are checked.
        Host.wait(1000);
        assertTrue(Host.visibleTexts(main).contains(main.getString(R.string.app_description)));
        assertFalse(Host.visibleTexts(main).contains("Office"));
        // The check accepts either INVISIBLE or GONE.
        assertNotVisible(main.findViewById(R.id.fab_main_activity));

        main.findViewById(R.id.relative_layout_configurations).performClick();
        Host.wait(1000);
        assertEquals(List.of("Office"), titles(main));
        assertEquals(View.VISIBLE, main.findViewById(R.id.fab_main_activity).getVisibility());
    }

    @Test
    public void headerIconLongPressNamesItsAction() {
        Host.saved();
        Activity main = Host.launch();
        main.findViewById(R.id.drawer_header_settings).performLongClick();
        assertEquals(main.getString(R.string.add_account), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fabStandsAboveSnackbar() {
        Host.saved();
        Activity main = Host.launch();
        FloatingActionButton fab = main.findViewById(R.id.fab_main_activity);
        // With no snackbar the FAB sits at translation 0. Once the back-press snackbar shows, the
        // FAB moves up by the snackbar's height, within 1 px.
        assertEquals(0f, fab.getTranslationY(), 0f);

        Host.pressBack(main);
        Host.wait(500);
        // The snackbar's outer view is taken two parents above its text view.
        View snackbar = (View) main.findViewById(R.id.snackbar_text).getParent().getParent();
        assertTrue(snackbar.getHeight() > 0);
        assertEquals(-snackbar.getHeight(), fab.getTranslationY(), 1f);
    }

    static List<String> titles(Activity main) {
        // Reads the title of each row the RecyclerView currently holds as a child, in child order,
        // so rows not laid out are left out.
        RecyclerView list = main.findViewById(R.id.recyclerViewMain);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.title)).getText().toString());
        }
        return titles;
    }

    static View row(Activity main, int position) {
        // position is a child index, so it matches the adapter position only while the first item
        // is the first child.
        return ((RecyclerView) main.findViewById(R.id.recyclerViewMain)).getChildAt(position);
    }

    private static String overlayTitle(Activity main) {
        // Waits 100 ms before looking, then requires exactly one overlay in the window.
        Host.wait(100);
        List<TapTargetView> overlays = Host.findAll(main.getWindow().getDecorView(), TapTargetView.class);
        assertEquals(1, overlays.size());
        return overlays.get(0).getContentDescription().toString();
    }

    private static void assertNotVisible(View view) {
        assertTrue(view.getVisibility() != View.VISIBLE);
    }
}
