/*
 * Robolectric tests for the five-step wizard that creates a configuration. Steps one to four take
 * a name, usage, case and budget, step five offers optional extras, and saving stores part indices
 * under the next slot and opens the list. open, stepsOneToFour and finish are reused by
 * SavedConfigurationTest and must run in that order, since each finds its buttons on the screen
 * the one before left. Two tests reach in by reflection: one clears MainActivity's static field to
 * act as a fresh process, the other picks out a thread running wizard code.
 */
package com.calnoren.alen.mypc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ShortcutManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

/** Job 5: the five-step wizard, from the FAB or the app shortcut. */
@RunWith(RobolectricTestRunner.class)
public class NewConfigurationTest {

    @Before
    public void setUp() {
        Host.install();
    }

    @Test
    public void savesIndicesUnderNextSlotAndReturnsToList() {
        // With one saved title in slot 0, the new configuration goes to slot 1 and the stored
        // number becomes 1.
        Host.saved("First");
        Activity main = Host.launch();
        Activity wizard = open(main);
        // Usage Work, the shown case and the Work: high budget choice store 10 for CPU,
        // motherboard and case.
        stepsOneToFour(wizard, "Office", "Work", null, "Work: high budget");
        Activity list = finish(wizard);

        SharedPreferences prefs = Host.prefs();
        assertEquals(1, prefs.getInt("CONFIGURATION_SAVED_NUMBER", -1));
        assertEquals("Office", prefs.getString("CONFIGURATION_SAVED_TITLE_1", null));
        assertEquals(10, prefs.getInt("CONFIGURATION_SAVED_CPU_1", -1));
        assertEquals(10, prefs.getInt("CONFIGURATION_SAVED_MOTHERBOARD_1", -1));
        assertEquals(10, prefs.getInt("CONFIGURATION_SAVED_CASE_1", -1));
        assertEquals(List.of("First", "Office"), MainScreenTest.titles(list));
        assertEquals(list.getString(R.string.configuration_saved), Host.snackbar(list));
    }

    @Test
    public void caseOtherThanMicroTowerAddsOneToMotherboardAndCase() {
        Host.saved();
        Activity wizard = open(Host.launch());
        // Home: low budget with Mid tower stores CPU 0 and motherboard and case 1, one above the
        // CPU index.
        stepsOneToFour(wizard, "Den", null, "Mid tower", "Home: low budget");
        finish(wizard);

        SharedPreferences prefs = Host.prefs();
        assertEquals(0, prefs.getInt("CONFIGURATION_SAVED_CPU_0", -1));
        assertEquals(1, prefs.getInt("CONFIGURATION_SAVED_MOTHERBOARD_0", -1));
        assertEquals(1, prefs.getInt("CONFIGURATION_SAVED_CASE_0", -1));
    }

    @Test
    public void emptyNameIsSavedAsShortNameAndDate() {
        Host.saved();
        Activity wizard = open(Host.launch());
        // An empty name is saved as configuration_short, a space, then further text. Only the
        // prefix and that something follows it are checked.
        stepsOneToFour(wizard, "", null, null, null);
        finish(wizard);

        String title = Host.prefs().getString("CONFIGURATION_SAVED_TITLE_0", "");
        String prefix = wizard.getString(R.string.configuration_short) + " ";
        assertTrue(title, title.startsWith(prefix) && title.length() > prefix.length());
    }

    @Test
    public void nameAlreadySavedIsRefusedInAnyCase() {
        Host.saved("Office");
        Activity wizard = open(Host.launch());
        ((EditText) wizard.findViewById(R.id.editText1)).setText("OFFICE");
        wizard.findViewById(R.id.button1).performClick();
        // "OFFICE" matches the saved "Office" regardless of case. Step one shows the name_existing
        // warning and its icon, and relativeLayout1 stays GONE.
        Host.wait(1000);

        assertEquals(wizard.getString(R.string.name_existing), text(wizard, R.id.subtitle1));
        assertEquals(View.VISIBLE, wizard.findViewById(R.id.warningIcon1).getVisibility());
        assertEquals(View.GONE, wizard.findViewById(R.id.relativeLayout1).getVisibility());
    }

    @Test
    public void tickedExtraNeedsAChoiceOrUntickingBeforeSaving() {
        Host.saved();
        Activity wizard = open(Host.launch());
        stepsOneToFour(wizard, "Studio", null, null, null);
        CheckBox windows = wizard.findViewById(R.id.checkBox1);
        CheckBox monitor = wizard.findViewById(R.id.checkBox2);

        // With both extras ticked and nothing chosen, saving is blocked: subtitle5 shows
        // step_finish_error and no activity starts.
        windows.performClick();
        monitor.performClick();
        wizard.findViewById(R.id.button9).performClick();
        // The pause and idle give any delayed work a chance to run before the test checks that
        // nothing started.
        Host.pause(100);
        Host.idle();
        assertEquals(wizard.getString(R.string.step_finish_error), text(wizard, R.id.subtitle5));
        assertNull(shadowOf(wizard).getNextStartedActivity());

        // Unticking the monitor restores subtitle5's normal text, but Windows is still ticked
        // without an edition, so saving stays blocked.
        monitor.performClick();
        assertEquals(wizard.getString(R.string.subtitle5), text(wizard, R.id.subtitle5));
        wizard.findViewById(R.id.button9).performClick();
        Host.pause(100);
        Host.idle();
        assertNull(shadowOf(wizard).getNextStartedActivity());

        // Choosing edition 1 fills the extra's text, and the save then stores the Windows flag
        // true, edition index 1 and the monitor flag false.
        wizard.findViewById(R.id.popupLayout1).performClick();
        Host.choose(wizard.getString(R.string.windows_edition_1));
        assertEquals(wizard.getString(R.string.windows_1), text(wizard, R.id.textExtra1));
        finish(wizard);

        SharedPreferences prefs = Host.prefs();
        assertTrue(prefs.getBoolean("CONFIGURATION_SAVED_WINDOWS_EXTRA_0", false));
        assertEquals(1, prefs.getInt("CONFIGURATION_SAVED_INTERN_WINDOWS_0", -1));
        assertFalse(prefs.getBoolean("CONFIGURATION_SAVED_MONITOR_EXTRA_0", true));
    }

    @Test
    public void shortcutSaveWithNoMainScreenInTheProcessIsListed() throws Exception {
        Host.saved("First");
        Host.launch();
        Intent shortcut = RuntimeEnvironment.getApplication().getSystemService(ShortcutManager.class)
                .getDynamicShortcuts().get(0).getIntent();
        // A new process: the shortcut is the first thing that runs, so no MainActivity was made.
        Field instance = MainActivity.class.getDeclaredField("mainActivity");
        // A static field is set with a null receiver. Host.install is then called again before the
        // shortcut starts the wizard.
        instance.setAccessible(true);
        instance.set(null, null);
        Host.install();

        // Started straight from the shortcut's intent, the saved list must still show both the
        // earlier "First" and the new "Quick".
        Activity wizard = Host.start(shortcut);
        stepsOneToFour(wizard, "Quick", null, null, null);
        Activity list = finish(wizard);
        assertEquals(List.of("First", "Quick"), MainScreenTest.titles(list));
    }

    @Test
    public void cancellingStepOneEndsTheNameHintClock() {
        Host.saved();
        Activity main = Host.launch();
        // Threads are snapshotted before the wizard opens. A thread that is new since then and has
        // a stack frame whose class name starts with NewConfigurationActivity's counts as the
        // clock, which also covers nested classes like Outer$1, and exactly one must exist.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        Activity wizard = open(main);
        List<Thread> clock = Thread.getAllStackTraces().entrySet().stream()
                .filter(thread -> !before.contains(thread.getKey()) && Arrays.stream(thread.getValue())
                        .anyMatch(frame -> frame.getClassName().startsWith(NewConfigurationActivity.class.getName())))
                .map(Map.Entry::getKey).collect(Collectors.toList());
        assertEquals(1, clock.size());

        // After cancel and back, Host.until waits for that thread to stop.
        wizard.findViewById(R.id.button2).performClick();
        Host.back();
        Host.until(() -> !clock.get(0).isAlive());
    }

    /** Opens the wizard with the main screen's FAB. */
    static Activity open(Activity main) {
        // Host.follow returns the activity the click started.
        main.findViewById(R.id.fab_main_activity).performClick();
        return Host.follow(main);
    }

    /** Names the configuration and picks usage, case and budget (null keeps the shown choice). */
    static void stepsOneToFour(Activity wizard, String name, String usage, String caseName, String budget) {
        ((EditText) wizard.findViewById(R.id.editText1)).setText(name);
        // Each step's button is followed by a 1000 ms wait before the next screen's views are
        // used.
        wizard.findViewById(R.id.button1).performClick();
        Host.wait(1000);
        step(wizard, R.id.popupLayoutUsage, usage, R.id.button3);
        step(wizard, R.id.popupLayoutCase, caseName, R.id.button5);
        step(wizard, R.id.popupLayoutBudget, budget, R.id.button7);
    }

    private static void step(Activity wizard, int picker, String choice, int next) {
        // A null choice skips the picker, so the shown default stays, and either way the next
        // button is pressed and waited on.
        if (choice != null) {
            wizard.findViewById(picker).performClick();
            Host.choose(choice);
        }
        wizard.findViewById(next).performClick();
        Host.wait(1000);
    }

    /** Saves with step 5's button and returns the list the app opens. */
    static Activity finish(Activity wizard) {
        wizard.findViewById(R.id.button9).performClick();
        // The activity the save starts is the list, and the 500 ms wait gives its rows and
        // snackbar time to appear.
        Activity list = Host.follow(wizard);
        Host.wait(500);
        return list;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
