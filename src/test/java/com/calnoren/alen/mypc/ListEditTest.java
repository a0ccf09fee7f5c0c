/*
 * Robolectric tests for editing the saved list on the main screen: renaming through a
 * MaterialDialog, deleting a row, filtering with the toolbar search and swiping rows open. Each
 * test seeds titles with Host.saved, launches the main screen and reads rows back through
 * MainScreenTest.titles and row. What the app stored is checked directly through keys such as
 * CONFIGURATION_SAVED_NUMBER and CONFIGURATION_SAVED_TITLE_n. The submit helper drives the
 * dialog's OK button, and drag feeds raw touch events to the list.
 */
package com.calnoren.alen.mypc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.os.SystemClock;
import android.support.design.widget.TextInputLayout;
import android.support.v4.graphics.ColorUtils;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Jobs 11 to 13: rename, delete and search on the list, and the rows that swipe open. */
@RunWith(RobolectricTestRunner.class)
public class ListEditTest {

    @Before
    public void setUp() {
        Host.install();
    }

    @Test
    public void renameRefusesEmptySameAndUsedNamesAndTakesANewOne() {
        Host.saved("Office", "Studio");
        Activity main = Host.launch();
        MainScreenTest.row(main, 0).findViewById(R.id.edit_button).performClick();
        // The rename dialog is fetched as the latest dialog Robolectric has shadowed, and its
        // field starts with the row's current title.
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        TextInputLayout layout = dialog.getCustomView().findViewById(R.id.text_input_layout_rename);
        EditText name = dialog.getCustomView().findViewById(R.id.edit_text_rename);
        assertEquals("Office", name.getText().toString());

        // Each refusal leaves an error on the layout: an empty name, the unchanged name, and a
        // name another slot uses, compared without case ("studio" against "Studio"). A change of
        // case on the row's own name ("OFFICE") is accepted, so only the exact old name counts as
        // unchanged.
        name.setText("");
        assertEquals(main.getString(R.string.must_enter_name), submit(dialog, layout));
        name.setText("Office");
        assertEquals(main.getString(R.string.name_equal_old), submit(dialog, layout));
        name.setText("studio");
        assertEquals(main.getString(R.string.name_existing), submit(dialog, layout));
        name.setText("OFFICE");
        assertNull(submit(dialog, layout));
        // An accepted name closes the dialog, and the wait lets the list redraw before its titles
        // are read.
        assertFalse(dialog.isShowing());
        Host.wait(500);
        assertEquals(List.of("OFFICE", "Studio"), MainScreenTest.titles(main));

        MainScreenTest.row(main, 0).findViewById(R.id.edit_button).performClick();
        dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.getCustomView().findViewById(R.id.edit_text_rename)).setText("Home office");
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        Host.wait(500);
        assertEquals(List.of("Home office", "Studio"), MainScreenTest.titles(main));
        // The new title is stored under slot 0's key, matching the row's position.
        assertEquals("Home office", Host.prefs().getString("CONFIGURATION_SAVED_TITLE_0", null));
        assertEquals(main.getString(R.string.configuration_renamed), Host.snackbar(main));
    }

    @Test
    public void deleteMovesLaterSlotsDownAndRemovesTheLast() {
        Host.saved("Office", "Studio", "Den");
        Activity main = Host.launch();
        // Deleting the middle of three rows brings the stored number from 2 down to 1, because it
        // holds the last slot index. The loop below polls every 10 ms until that value is written.
        MainScreenTest.row(main, 1).findViewById(R.id.delete_button).performClick();
        // The worker ends while the main thread is busy: the rows the list reads must not change
        // under it.
        while (Host.prefs().getInt("CONFIGURATION_SAVED_NUMBER", -1) != 1) {
            Host.pause(10);
        }
        // After a further pause the adapter must still count 3 items. Only after Host.wait does
        // the list show the two remaining rows.
        Host.pause(100);
        assertEquals(3, ((RecyclerView) main.findViewById(R.id.recyclerViewMain)).getAdapter().getItemCount());
        Host.wait(500);

        // Den moves from slot 2 down to slot 1 and keeps its CPU value 2, and every slot-2 key is
        // removed.
        assertEquals(1, Host.prefs().getInt("CONFIGURATION_SAVED_NUMBER", -1));
        assertEquals("Den", Host.prefs().getString("CONFIGURATION_SAVED_TITLE_1", null));
        assertEquals(2, Host.prefs().getInt("CONFIGURATION_SAVED_CPU_1", -1));
        assertFalse(Host.prefs().contains("CONFIGURATION_SAVED_TITLE_2"));
        assertFalse(Host.prefs().contains("CONFIGURATION_SAVED_CPU_2"));
        assertEquals(List.of("Office", "Den"), MainScreenTest.titles(main));
        assertEquals(main.getString(R.string.config_deleted), Host.snackbar(main));
    }

    @Test
    public void searchShowsTitlesContainingTheQueryInAnyCase() {
        Host.saved("Gaming rig", "Office", "Home office");
        Activity main = Host.launch();
        // Tapping the menu item opens the SearchView, which is then found inside the toolbar.
        Host.tap(main.findViewById(R.id.toolbar).findViewById(R.id.m_search));
        SearchView search = Host.find(main.findViewById(R.id.toolbar), SearchView.class);

        // The toolbar turns white while search is open: the typed query must read on it.
        TextView query = search.findViewById(R.id.search_src_text);
        // 4.5 is the WCAG AA contrast minimum for normal text.
        assertTrue(ColorUtils.calculateContrast(query.getCurrentTextColor(), Color.WHITE) > 4.5);

        // The filter ignores case: "OFFICE" matches "Office" and "Home office" and keeps their
        // list order. An empty query brings back all three rows.
        search.setQuery("OFFICE", false);
        Host.wait(500);
        assertEquals(List.of("Office", "Home office"), MainScreenTest.titles(main));
        search.setQuery("", false);
        Host.wait(500);
        assertEquals(List.of("Gaming rig", "Office", "Home office"), MainScreenTest.titles(main));
    }

    @Test
    public void dragOpensARowOnEitherSide() {
        Host.saved("Office", "Studio");
        Activity main = Host.launch();
        RecyclerView list = main.findViewById(R.id.recyclerViewMain);
        // The card stops at 64 dp in either direction. At density 2 that is 128 px, and a drag of
        // three times that, 384 px, still leaves a translation of 128 px.
        float hidden = 64 * main.getResources().getDisplayMetrics().density;
        View card = MainScreenTest.row(main, 0).findViewById(R.id.card_view);

        drag(list, MainScreenTest.row(main, 0), 3 * hidden);
        assertEquals(hidden, card.getTranslationX(), 0.5f);
        drag(list, MainScreenTest.row(main, 0), -3 * hidden);
        assertEquals(-hidden, card.getTranslationX(), 0.5f);
        View other = MainScreenTest.row(main, 1).findViewById(R.id.card_view);
        // A drag of a quarter of that distance on another row leaves that row fully closed, at
        // exactly 0.
        drag(list, MainScreenTest.row(main, 1), hidden / 4);
        assertEquals(0f, other.getTranslationX(), 0f);
    }

    /** Presses OK and returns the error the name field shows, or null. */
    private static String submit(MaterialDialog dialog, TextInputLayout layout) {
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        // The error is read after the click, and a null error means the name was accepted.
        return layout.getError() == null ? null : layout.getError().toString();
    }

    /** Drags a finger across the row by dx, in steps, and lifts it. */
    private static void drag(RecyclerView list, View row, float dx) {
        // The touch starts at the list's horizontal centre and the row's vertical centre. Both are
        // in list coordinates, since getTop is relative to the list.
        float x = list.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long time = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten MOVE events, 10 ms apart, each add a tenth of dx, so a 384 px drag moves 38.4 px per
        // step. UP comes 120 ms after DOWN at the full offset, and the 300 ms wait gives the card
        // time to finish moving.
        for (int step = 1; step <= 10; step++) {
            list.dispatchTouchEvent(MotionEvent.obtain(time, time + step * 10, MotionEvent.ACTION_MOVE, x + dx * step / 10, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(time, time + 120, MotionEvent.ACTION_UP, x + dx, y, 0));
        Host.wait(300);
    }
}
