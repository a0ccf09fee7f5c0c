package com.calnoren.alen.mypc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.os.SystemClock;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.ListView;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.Map;
import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * The host's part that Robolectric leaves out, and a user's moves between screens: launching the
 * app, following the activity a screen starts, going back to the screen below, waiting for the
 * app's worker threads.
 */
final class Host {

    /** The activities on the back stack, the top last. */
    private static final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();

    private Host() {
    }

    /**
     * Prepares a fresh install: the manifest's content providers, as Android creates them before
     * the app starts; no user signed in and an empty cloud, as in a new process.
     */
    static void install() {
        stack.clear();
        createProviders();
        // A new process has no FileProvider paths cached from another test's files directory.
        try {
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        FirebaseAuth.getInstance().signOut();
        FirebaseDatabase.getInstance().getReference().removeValue();
    }

    /** Creates the manifest's content providers, as Android does before the app starts. */
    static void createProviders() {
        Robolectric.setupContentProvider(PicassoProvider.class, "com.calnoren.alen.mypc.com.squareup.picasso");
    }

    /**
     * Stores configurations as the wizard saves them, one slot per title, every part of slot i at
     * index i, no extras; onboarding done and the tutorials of the main and saved screens seen.
     */
    static void saved(String... titles) {
        SharedPreferences.Editor editor = prefs().edit()
                .putBoolean("first_time_onboarding", false)
                .putBoolean("FIRST_TIME_TUTORIAL_MAIN", false)
                .putBoolean("FIRST_TIME_TUTORIAL_SAVED", false)
                .putInt("CONFIGURATION_SAVED_NUMBER", titles.length - 1);
        for (int i = 0; i < titles.length; i++) {
            editor.putString("CONFIGURATION_SAVED_TITLE_" + i, titles[i]);
            for (String part : PARTS) {
                editor.putInt("CONFIGURATION_SAVED_" + part + "_" + i, i);
            }
            for (String extra : EXTRAS) {
                editor.putBoolean("CONFIGURATION_SAVED_" + extra + "_EXTRA_" + i, false);
            }
        }
        editor.commit();
    }

    static final String[] PARTS = {"CPU", "MOTHERBOARD", "GPU", "RAM", "PSU", "HDD", "SSD", "CASE"};
    static final String[] EXTRAS = {"WINDOWS", "MONITOR", "KEYBOARD", "MOUSE"};

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
    }

    /** Launches the app as the launcher does and returns the first screen SplashScreen opens. */
    static Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return follow(start(launcher));
    }

    /** Waits for the next activity that the app starts (worker threads included) and opens it. */
    static Activity follow(Activity from) {
        return start(nextStarted(from));
    }

    /** Opens the activity the intent names or resolves to, above the current one. */
    static Activity start(Intent intent) {
        try {
            String name = intent.getComponent() != null ? intent.getComponent().getClassName()
                    : RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo.name;
            ActivityController<? extends Activity> below = stack.peekLast();
            if (below != null && !below.get().isFinishing()) {
                below.pause();
            }
            ActivityController<? extends Activity> controller =
                    Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent);
            stack.addLast(controller);
            controller.create().start().postCreate(null).resume();
            // Android draws the first frame a moment later; the app's worker threads run meanwhile.
            pause(100);
            controller.visible();
            idle();
            if (below != null) {
                below.stop();
                if (below.get().isFinishing()) {
                    below.destroy();
                    stack.remove(below);
                }
            }
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Closes the top activity, which has finished, hands its result to the one below when that one
     * asked for it, and brings the one below back to the front.
     */
    static Activity back() {
        ActivityController<? extends Activity> top = stack.removeLast();
        Activity finished = top.get();
        if (!finished.isFinishing()) {
            throw new AssertionError(finished.getClass().getSimpleName() + " did not finish");
        }
        top.pause();
        ActivityController<? extends Activity> below = stack.peekLast();
        ShadowActivity.IntentForResult request = shadowOf(below.get()).getNextStartedActivityForResult();
        if (request != null) {
            shadowOf(below.get()).callOnActivityResult(request.requestCode, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        }
        below.restart().resume();
        idle();
        top.stop().destroy();
        idle();
        return below.get();
    }

    /** Presses the back key on the activity. */
    static void pressBack(Activity activity) {
        activity.onBackPressed();
        idle();
    }

    /** The next intent started by the app, waiting for its worker threads. */
    static Intent nextStarted(Activity from) {
        Intent[] next = new Intent[1];
        until(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Waits up to five seconds for the app's worker threads to make the condition true. */
    static void until(BooleanSupplier condition) {
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(5);
        while (!condition.getAsBoolean()) {
            if (System.nanoTime() > end) {
                throw new AssertionError("the app did not get there in five seconds");
            }
            pause(10);
            idle();
        }
    }

    /** Waits in real time, for the app's worker threads. */
    static void pause(int millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs what is due on the main thread. */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Lets main-thread time pass, running animations and delayed posts, and draws the top screen
     * every frame as Android does (scrolling views such as the drawer move while they draw).
     */
    static void wait(int millis) {
        ActivityController<? extends Activity> top = stack.peekLast();
        View window = top == null ? null : top.get().getWindow().getDecorView();
        Canvas canvas = window == null || window.getWidth() == 0 ? null
                : new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888));
        for (int time = 0; time < millis; time += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(16, TimeUnit.MILLISECONDS);
            if (canvas != null) {
                window.draw(canvas);
            }
        }
    }

    /** Taps the window at this point of the screen, as a finger does. */
    static void tap(Activity activity, float x, float y) {
        View window = activity.getWindow().getDecorView();
        long now = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** Taps the middle of the view. */
    static void tap(View view) {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        tap((Activity) unwrap(view.getContext()), location[0] + view.getWidth() / 2f, location[1] + view.getHeight() / 2f);
    }

    private static Context unwrap(Context context) {
        while (!(context instanceof Activity)) {
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return context;
    }

    /** Taps the item with this title in the popup menu that shows last. */
    static void choose(String title) {
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        ListView list = find(windows.get(windows.size() - 1), ListView.class);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (title.equals(((MenuItem) list.getAdapter().getItem(i)).getTitle().toString())) {
                list.performItemClick(list.getChildAt(i - list.getFirstVisiblePosition()), i, list.getAdapter().getItemId(i));
                idle();
                return;
            }
        }
        throw new AssertionError("no item " + title);
    }

    /** The first view of this type at or under root, or null. */
    static <T extends View> T find(View root, Class<T> type) {
        List<T> found = findAll(root, type);
        return found.isEmpty() ? null : found.get(0);
    }

    /** Every shown view of this type at or under root, in layout order. */
    static <T extends View> List<T> findAll(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (root.getVisibility() != View.VISIBLE) {
            return found;
        }
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(findAll(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }

    /** The text of the snackbar showing on the activity, or null. */
    static String snackbar(Activity activity) {
        TextView text = (TextView) activity.getWindow().getDecorView().findViewById(R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    /** The texts a person sees on the activity's window, in layout order. */
    static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        for (TextView view : findAll(activity.getWindow().getDecorView(), TextView.class)) {
            if (view.getText().length() > 0 && view.getGlobalVisibleRect(new Rect())) {
                texts.add(view.getText().toString());
            }
        }
        return texts;
    }

    /** The cloud's value at this path, read as the app reads it. */
    static Object cloud(String path) {
        final Object[] value = new Object[1];
        FirebaseDatabase.getInstance().getReference().child(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                value[0] = snapshot.getValue();
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        idle();
        return value[0];
    }
}
