/*
 * Exercises sign-in, cloud sync and sign-out against the app through Host under Robolectric. Each
 * test seeds the prefs file and the cloud (Host.saved, signedIn, inCloud), launches the app,
 * clicks through dialogs and screens, then checks FirebaseAuth's current user, the prefs and the
 * database paths. Host.install runs before every test and signs out, clears the database and
 * empties the activity stack, because these singletons would otherwise carry state from test to
 * test. The helpers at the bottom open sign-in, build a sync conflict and find the conflict
 * dialog.
 */
package com.calnoren.alen.mypc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.firebase.ui.auth.StandInSignInActivity;
import com.getkeepsafe.taptargetview.TapTargetView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** Jobs 14 to 17, and the cloud writes of the wizard, rename and delete while signed in. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    private static final String EMAIL = "ana@example.com";
    /**
     * The user node these tests expect for EMAIL, with each '@' and '.' replaced by '_'.
     */
    private static final String UID = "ana_example_com";

    @Before
    public void setUp() {
        Host.install();
    }

    @Test
    public void signInRestartsAndUploadsLocalConfigurations() {
        Host.saved("Office", "Studio");
        Activity main = Host.launch();
        Activity signIn = openSignIn(main);
        submitEmail(signIn);
        // back() fails unless sign-in has finished, so this also checks that submitting closes the
        // sign-in screen.
        Activity old = Host.back();

        assertEquals(UID, FirebaseAuth.getInstance().getCurrentUser().getUid());
        assertTrue(old.isFinishing());
        // "Signed in" shows first; the upload's "synced" follows it.
        assertEquals(old.getString(R.string.configurations_synced), Host.snackbar(old));
        assertTrue(Host.follow(old) instanceof MainActivity);

        Map<?, ?> first = (Map<?, ?>) Host.cloud("users/" + UID + "/0");
        // 17 = the title + 8 parts + 4 extras, each stored as a flag and a _CONTENT value.
        assertEquals(17, first.size());
        assertEquals("Office", first.get("CONFIGURATION_TITLE"));
        // Host.saved gives every part of slot i the value i, and the database returns whole
        // numbers as Long, hence 0L here and 1L for slot 1.
        assertEquals(0L, first.get("CONFIGURATION_CPU"));
        assertEquals(false, first.get("CONFIGURATION_WINDOWS"));
        assertEquals("Studio", Host.cloud("users/" + UID + "/1/CONFIGURATION_TITLE"));
        assertEquals(1L, Host.cloud("users/" + UID + "/1/CONFIGURATION_CASE"));
    }

    @Test
    public void leavingSignInWithBackChangesNothing() {
        Host.saved("Office");
        Activity main = Host.launch();
        Host.pressBack(openSignIn(main));
        // The same main instance comes back, not a restarted one.
        assertTrue(Host.back() == main);

        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertFalse(main.isFinishing());
        assertNull(shadowOf(main).getNextStartedActivity());
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void signInOfflineSaysNoNetwork() {
        Host.saved("Office");
        Activity main = Host.launch();
        Activity signIn = openSignIn(main);
        ConnectivityManager connectivity = (ConnectivityManager) signIn.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is what the app treats as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        submitEmail(signIn);
        Host.back();

        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertEquals("No network", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cloudConfigurationsAreDownloadedWhenTheDeviceHasNone() {
        // With no titles, Host.saved stores CONFIGURATION_SAVED_NUMBER = 0 - 1 = -1, which means
        // an empty device.
        Host.saved();
        signedIn();
        inCloud("Cloud A", "Cloud B");
        Activity main = Host.launch();
        Host.until(() -> Host.snackbar(main) != null);
        // The extra 500 ms lets the list and the snackbar settle before they are read.
        Host.wait(500);

        // The stored number is the last slot index, so two downloaded configurations give 1; slot
        // 1's GPU is 1 because inCloud writes i into every part.
        assertEquals(1, Host.prefs().getInt("CONFIGURATION_SAVED_NUMBER", -1));
        assertEquals("Cloud B", Host.prefs().getString("CONFIGURATION_SAVED_TITLE_1", null));
        assertEquals(1, Host.prefs().getInt("CONFIGURATION_SAVED_GPU_1", -1));
        assertEquals(List.of("Cloud A", "Cloud B"), MainScreenTest.titles(main));
        assertEquals(main.getString(R.string.configurations_synced), Host.snackbar(main));
        assertFalse(Host.prefs().getBoolean("LOAD_FROM_DB", true));
    }

    @Test
    public void conflictDownloadToDeviceKeepsTheCloudList() {
        Activity main = conflict();
        // The positive action downloads and replaces the local list with the cloud one.
        conflictDialog().getActionButton(DialogAction.POSITIVE).performClick();
        Host.until(() -> Host.snackbar(main) != null);
        Host.wait(500);

        assertEquals(List.of("Cloud A", "Cloud B"), MainScreenTest.titles(main));
        assertEquals("Cloud A", Host.prefs().getString("CONFIGURATION_SAVED_TITLE_0", null));
    }

    @Test
    public void conflictUploadToCloudKeepsTheLocalList() {
        Activity main = conflict();
        conflictDialog().getActionButton(DialogAction.NEUTRAL).performClick();
        Host.wait(500);

        assertEquals(List.of("Local"), MainScreenTest.titles(main));
        Map<?, ?> cloud = (Map<?, ?>) Host.cloud("users/" + UID);
        // Uploading replaces the whole cloud list, so Cloud B is gone, not merged.
        assertEquals(1, cloud.size());
        assertEquals("Local", Host.cloud("users/" + UID + "/0/CONFIGURATION_TITLE"));
    }

    @Test
    public void conflictCancelSignsOutAndRestarts() {
        Activity main = conflict();
        conflictDialog().cancel();
        Host.idle();

        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertTrue(main.isFinishing());
        assertTrue(Host.follow(main) instanceof MainActivity);
    }

    @Test
    public void signOutFromManageAccountResetsHeaderAndEmptiesListOnce() {
        Host.saved("Office", "Studio");
        signedIn();
        // LOAD_FROM_DB false is the state a finished download leaves (see the download test), so
        // this launch starts from the local list.
        Host.prefs().edit().putBoolean("LOAD_FROM_DB", false).commit();
        Activity main = Host.launch();
        assertEquals("ana", text(main, R.id.drawer_header_current_profile_name));

        main.findViewById(R.id.drawer_header_settings).performClick();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(EMAIL, ((TextView) dialog.getCustomView().findViewById(R.id.item_profile_email)).getText().toString());
        dialog.getActionButton(DialogAction.NEUTRAL).performClick();
        Host.idle();

        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertEquals(main.getString(R.string.signed_out), Host.snackbar(main));
        assertEquals(main.getString(R.string.no_account), text(main, R.id.drawer_header_current_profile_name));
        assertEquals("----", text(main, R.id.drawer_header_current_profile_email));
        Activity restarted = Host.follow(main);
        Host.wait(500);
        assertTrue(MainScreenTest.titles(restarted).isEmpty());
        // -1 is the empty-device value, and JUST_SIGNED_OUT back at false shows the emptying is
        // done once, not on every start.
        assertEquals(-1, Host.prefs().getInt("CONFIGURATION_SAVED_NUMBER", 0));
        assertFalse(Host.prefs().getBoolean("JUST_SIGNED_OUT", true));
    }

    @Test
    public void oldSessionIsSignedOutAndOkStartsTheTutorial() {
        Host.prefs().edit().putBoolean("first_time_onboarding", false).commit();
        FirebaseAuth.getInstance().signIn(new FirebaseUser(EMAIL));
        Activity main = Host.launch();

        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.log_out_title), ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());
        // The tutorial waits until the notice is dismissed.
        assertNull(Host.find(main.getWindow().getDecorView(), TapTargetView.class));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle();

        assertNotNull(Host.find(main.getWindow().getDecorView(), TapTargetView.class));
        assertFalse(Host.prefs().getBoolean("FIRST_TIME_SHOW_SIGN_IN2", true));
    }

    @Test
    public void afterTheOldSessionNoticeASignInStays() {
        Host.saved();
        FirebaseAuth.getInstance().signIn(new FirebaseUser(EMAIL));
        Activity main = Host.launch();
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle();

        assertNull(Host.find(main.getWindow().getDecorView(), TapTargetView.class));
        // The old-session notice already counts as one shown AlertDialog.
        signInAgainStays(main, 1);
    }

    @Test
    public void withNoOldSessionTheFirstSignInStays() {
        Host.saved();
        signInAgainStays(Host.launch(), 0);
    }

    /** Signs in through the sign-in screen; the restarted main screen keeps the user and shows no new notice. */
    private static void signInAgainStays(Activity main, int notices) {
        Activity signIn = openSignIn(main);
        submitEmail(signIn);
        Activity restarted = Host.follow(Host.back());
        Host.wait(500);

        // getShownDialogs keeps every dialog shown in the test, so this checks that the restart
        // after sign-in adds no further notice.
        assertEquals(notices, ShadowDialog.getShownDialogs().stream().filter(dialog -> dialog instanceof AlertDialog).count());
        assertEquals("ana", text(restarted, R.id.drawer_header_current_profile_name));
        assertEquals(UID, FirebaseAuth.getInstance().getCurrentUser().getUid());
    }

    @Test
    public void saveRenameAndDeleteWriteTheCloudWhenSignedIn() {
        Host.saved("Office");
        signedIn();
        Host.prefs().edit().putBoolean("LOAD_FROM_DB", false).commit();
        // The cloud already matches the device's one configuration, so the launch raises no
        // conflict.
        inCloud("Office");
        Activity wizard = NewConfigurationTest.open(Host.launch());
        NewConfigurationTest.stepsOneToFour(wizard, "Studio", "Work", null, "Work: high budget");
        Activity main = NewConfigurationTest.finish(wizard);
        assertEquals("Studio", Host.cloud("users/" + UID + "/1/CONFIGURATION_TITLE"));
        // The wizard's choices store CPU 10 in the new slot 1.
        assertEquals(10L, Host.cloud("users/" + UID + "/1/CONFIGURATION_CPU"));

        MainScreenTest.row(main, 1).findViewById(R.id.edit_button).performClick();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.getCustomView().findViewById(R.id.edit_text_rename)).setText("Loft");
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        Host.wait(500);
        assertEquals("Loft", Host.cloud("users/" + UID + "/1/CONFIGURATION_TITLE"));

        MainScreenTest.row(main, 0).findViewById(R.id.delete_button).performClick();
        // Deleting slot 0 leaves one configuration, whose last index is 0.
        Host.until(() -> Host.prefs().getInt("CONFIGURATION_SAVED_NUMBER", -1) == 0);
        Host.wait(500);
        assertEquals("Loft", Host.cloud("users/" + UID + "/0/CONFIGURATION_TITLE"));
        assertEquals(10L, Host.cloud("users/" + UID + "/0/CONFIGURATION_CPU"));
        // The cloud list is compacted: Loft moves to slot 0 and slot 1 is removed.
        assertNull(Host.cloud("users/" + UID + "/1"));
    }

    /**
     * While signed out, the drawer header's settings button starts the sign-in screen.
     */
    private static Activity openSignIn(Activity main) {
        main.findViewById(R.id.drawer_header_settings).performClick();
        Activity signIn = Host.follow(main);
        assertTrue(signIn instanceof StandInSignInActivity);
        return signIn;
    }

    /** Types the email on the sign-in screen and presses its button. */
    private static void submitEmail(Activity signIn) {
        ((EditText) Host.find(signIn.getWindow().getDecorView(), EditText.class)).setText(EMAIL);
        Host.find(signIn.getWindow().getDecorView(), Button.class).performClick();
    }

    /** A user signed in before this start, whose first start was long ago. */
    private static void signedIn() {
        // With FIRST_TIME_SHOW_SIGN_IN2 also false, launches in these tests keep the user;
        // oldSessionIsSignedOut sets only the onboarding flag and sees the same user signed out at
        // launch.
        FirebaseAuth.getInstance().signIn(new FirebaseUser(EMAIL));
        Host.prefs().edit().putBoolean("first_time_onboarding", false).putBoolean("FIRST_TIME_SHOW_SIGN_IN2", false).commit();
    }

    /** Stores configurations in the user's cloud node as the app writes them, every part of slot i at index i. */
    private static void inCloud(String... titles) {
        // The cloud keys are CONFIGURATION_<part> under slot i, not the device's
        // CONFIGURATION_SAVED_<part>_<i>.
        DatabaseReference user = FirebaseDatabase.getInstance().getReference().child("users").child(UID);
        for (int i = 0; i < titles.length; i++) {
            DatabaseReference slot = user.child(String.valueOf(i));
            slot.child("CONFIGURATION_TITLE").setValue(titles[i]);
            for (String part : Host.PARTS) {
                slot.child("CONFIGURATION_" + part).setValue(i);
            }
            for (String extra : Host.EXTRAS) {
                // Each extra needs both its flag and its _CONTENT value, giving the 17 entries a
                // slot holds.
                slot.child("CONFIGURATION_" + extra).setValue(false);
                slot.child("CONFIGURATION_" + extra + "_CONTENT").setValue(0);
            }
        }
    }

    private static Activity conflict() {
        // One local configuration against two in the cloud is what makes the launch ask which list
        // to keep.
        Host.saved("Local");
        signedIn();
        inCloud("Cloud A", "Cloud B");
        Activity main = Host.launch();
        // Running the main looper lets the conflict dialog show before conflictDialog reads it.
        Host.idle();
        return main;
    }

    private static MaterialDialog conflictDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof MaterialDialog);
        // The latest dialog must be the conflict MaterialDialog and still open, checked by its
        // title text.
        assertTrue(dialog.isShowing());
        View title = ((MaterialDialog) dialog).getTitleView();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.configurations_conflict_title), ((TextView) title).getText().toString());
        return (MaterialDialog) dialog;
    }

    private static String text(Activity activity, int id) {
        // Fails with a cast error if the view is not a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
