/*
 * Lists the user's saved PC configurations by title and keeps them in step between
 * SharedPreferences and, when a user is signed in, the Firebase node users/<uid>. Each
 * configuration sits at an integer index. Its local fields use keys of the form prefix + index,
 * and its cloud copy is the child named by that index. CONFIGURATION_SAVED_NUMBER holds the
 * highest index, or -1 when there are none. setupLayout decides whether to download, upload, ask
 * the user or just load locally. The adapter's delete and rename callbacks rewrite the indexed
 * slots and mirror them to the cloud, and the search box swaps in a filtered adapter.
 */
package com.calnoren.alen.mypc;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.design.widget.BaseTransientBottomBar;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import atownsend.swipeopenhelper.SwipeOpenItemTouchHelper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.ads.AdView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;

/**
 * Acts as the adapter's button callback target and as the query listener of the toolbar search
 * view. The title list it owns is the data the main adapter shows.
 */
public class ConfigurationsFragment extends Fragment implements RecyclerAdapterMain.ButtonCallbacks, SearchView.OnQueryTextListener {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    /**
     * Bundle keys for the two strings that newInstance stores and onCreate reads back.
     */
    private static final String ARG_PARAM2 = "param2";

    /**
     * Field names of one configuration's child node in the cloud. Each child is addressed by the
     * configuration's index, so CONFIGURATION_CPU of index 2 is users/<uid>/2/CONFIGURATION_CPU.
     */
    private static final String CONFIGURATION_TITLE =            "CONFIGURATION_TITLE";
    private static final String CONFIGURATION_CPU =              "CONFIGURATION_CPU";
    private static final String CONFIGURATION_MOTHERBOARD =      "CONFIGURATION_MOTHERBOARD";
    private static final String CONFIGURATION_GPU =              "CONFIGURATION_GPU";
    private static final String CONFIGURATION_RAM =              "CONFIGURATION_RAM";
    private static final String CONFIGURATION_PSU =              "CONFIGURATION_PSU";
    private static final String CONFIGURATION_HDD =              "CONFIGURATION_HDD";
    private static final String CONFIGURATION_SSD =              "CONFIGURATION_SSD";
    private static final String CONFIGURATION_CASE =             "CONFIGURATION_CASE";

    /**
     * Boolean fields in the cloud that say whether each optional extra is part of the
     * configuration.
     */
    private static final String CONFIGURATION_WINDOWS =          "CONFIGURATION_WINDOWS";
    private static final String CONFIGURATION_MONITOR =          "CONFIGURATION_MONITOR";
    private static final String CONFIGURATION_KEYBOARD =         "CONFIGURATION_KEYBOARD";
    private static final String CONFIGURATION_MOUSE =            "CONFIGURATION_MOUSE";

    /**
     * Integer fields in the cloud holding each extra's value. downloadToDevice reads one only when
     * its matching boolean is true, while uploadToDatabase and the delete shift always write all
     * four.
     */
    private static final String CONFIGURATION_WINDOWS_CONTENT =  "CONFIGURATION_WINDOWS_CONTENT";
    private static final String CONFIGURATION_MONITOR_CONTENT =  "CONFIGURATION_MONITOR_CONTENT";
    private static final String CONFIGURATION_KEYBOARD_CONTENT =  "CONFIGURATION_KEYBOARD_CONTENT";
    private static final String CONFIGURATION_MOUSE_CONTENT =    "CONFIGURATION_MOUSE_CONTENT";

    /**
     * Intent extra that, when true on the host activity's intent, makes setupLayout scroll to the
     * last row, show a "saved" snackbar and then drop the extra.
     */
    private static final String CONFIGURATION_SAVED_BOOLEAN = "CONFIGURATION_SAVED_BOOLEAN";

    /**
     * Highest used index, not a count. Three stored configurations give 2, none gives -1, and most
     * readers default to -1 when the key is missing.
     */
    private static final String CONFIGURATION_SAVED_NUMBER = "CONFIGURATION_SAVED_NUMBER";

    /**
     * Prefixes joined with a configuration's index to form its local keys.
     * CONFIGURATION_SAVED_CPU_ with index 2 becomes "CONFIGURATION_SAVED_CPU_2".
     */
    private static final String CONFIGURATION_SAVED_TITLE_ = "CONFIGURATION_SAVED_TITLE_";

    /**
     * EXTRA_ keys hold the booleans for the optional parts, and INTERN_ keys hold the int chosen
     * for each of them.
     */
    private static final String CONFIGURATION_SAVED_WINDOWS_EXTRA_ =         "CONFIGURATION_SAVED_WINDOWS_EXTRA_";
    private static final String CONFIGURATION_SAVED_MONITOR_EXTRA_ =         "CONFIGURATION_SAVED_MONITOR_EXTRA_";
    private static final String CONFIGURATION_SAVED_KEYBOARD_EXTRA_ =        "CONFIGURATION_SAVED_KEYBOARD_EXTRA_";
    private static final String CONFIGURATION_SAVED_MOUSE_EXTRA_ =           "CONFIGURATION_SAVED_MOUSE_EXTRA_";
    private static final String CONFIGURATION_SAVED_INTERN_WINDOWS_ =        "CONFIGURATION_SAVED_INTERN_WINDOWS_";
    private static final String CONFIGURATION_SAVED_INTERN_MONITOR_ =        "CONFIGURATION_SAVED_INTERN_MONITOR_";
    private static final String CONFIGURATION_SAVED_INTERN_KEYBOARD_ =       "CONFIGURATION_SAVED_INTERN_KEYBOARD_";
    private static final String CONFIGURATION_SAVED_INTERN_MOUSE_ =          "CONFIGURATION_SAVED_INTERN_MOUSE_";
    private static final String CONFIGURATION_SAVED_CPU_ =                   "CONFIGURATION_SAVED_CPU_";
    private static final String CONFIGURATION_SAVED_MOTHERBOARD_ =           "CONFIGURATION_SAVED_MOTHERBOARD_";
    private static final String CONFIGURATION_SAVED_GPU_ =                   "CONFIGURATION_SAVED_GPU_";
    private static final String CONFIGURATION_SAVED_RAM_ =                   "CONFIGURATION_SAVED_RAM_";
    private static final String CONFIGURATION_SAVED_PSU_ =                   "CONFIGURATION_SAVED_PSU_";
    private static final String CONFIGURATION_SAVED_HDD_ =                   "CONFIGURATION_SAVED_HDD_";
    private static final String CONFIGURATION_SAVED_SSD_ =                   "CONFIGURATION_SAVED_SSD_";
    private static final String CONFIGURATION_SAVED_CASE_ =                  "CONFIGURATION_SAVED_CASE_";
    //SharedPref manager
    private SharedPreferences settings;
    /**
     * Name of the one preferences file that all indexed keys and flags are read from and written
     * to.
     */
    private final String PREFS_NAME = "MyPrefsFile";

    /**
     * When true, onResume clears the flag, scrolls to the row whose title is stored under
     * CONFIGURATION_DELETED_WHICH and opens it at its start side.
     */
    private static final String CONFIGURATION_DELETED = "CONFIGURATION_DELETED";
    private static final String CONFIGURATION_DELETED_WHICH = "CONFIGURATION_DELETED_WHICH";

    /**
     * Edit counterpart of the delete pair. onResume opens the named row at its end side instead.
     */
    private static final String CONFIGURATION_EDITED = "CONFIGURATION_EDITED";
    private static final String CONFIGURATION_EDITED_WHICH =            "CONFIGURATION_EDITED_WHICH";

    private static final int TIME_INTERVAL = 2000;

    /**
     * Values from the arguments bundle. Nothing in this file reads them after onCreate stores
     * them.
     */
    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;
    /**
     * Titles in index order. Position i here matches CONFIGURATION_SAVED_TITLE_i, which delete and
     * rename rely on when they turn a row position into a key.
     */
    public ArrayList<String> title = new ArrayList<>();

    /**
     * Search results and the adapter over them. A new adapter is built on each non-empty query.
     */
    private ArrayList<String> titleFiltered = new ArrayList<>();
    private RecyclerView.Adapter adapterFiltered;

    private RecyclerView recyclerView;
    public RecyclerView.Adapter adapter;
    private RecyclerView.LayoutManager layoutManager;

    /**
     * Lets rows be swiped open to either side. onResume and the edit dialog open and close rows
     * through it.
     */
    private SwipeOpenItemTouchHelper helper;

    /**
     * Placeholder view bound by ButterKnife in setupLayout.
     */
    @BindView(R.id.emptyPlaceHolder) LinearLayout emptyPlaceHolder;

    private View rootView;

    /**
     * Search menu item, set in onCreateOptionsMenu. Delete and rename collapse it when it is
     * expanded.
     */
    private MenuItem searchItem;

    private AdView mAdView;
    private long mBackPressed;

    /**
     * Reference to users/<uid>, set in onCreate only when a user is signed in. It stays null
     * otherwise, so every cloud write below first checks for a current user.
     */
    private DatabaseReference database;
    /**
     * Result of the rename dialog's validation, shared between its checks and the save step.
     */
    private boolean ok;
    private boolean thread_started = false;


    /**
     * Fragments are recreated through a no-argument constructor, so state travels in the arguments
     * bundle.
     */
    public ConfigurationsFragment() {
        // Required empty public constructor
    }

    /**
     * Packs both strings into the arguments bundle, which survives recreation, instead of into
     * fields.
     */
    public static ConfigurationsFragment newInstance(String param1, String param2) {
        ConfigurationsFragment fragment = new ConfigurationsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Runs each time the fragment returns to the foreground. It checks the delete flag first, so
     * when both flags are set only the delete reveal happens on this pass.
     */
    @Override
    public void onResume(){
        super.onResume();
        if(settings.getBoolean(CONFIGURATION_DELETED, false)){
            // The stored title is turned back into a row by searching the list. indexOf gives -1
            // when no row has that title.
            final String deletedTitle = settings.getString(CONFIGURATION_DELETED_WHICH, null);
            final int pos = title.indexOf(deletedTitle);

            // Cleared at once and synchronously, so the reveal happens once per setting of the
            // flag and not on every later resume.
            settings.edit().putBoolean(CONFIGURATION_DELETED, false).commit();

            // Posted 300 ms ahead on the main thread, so the row is opened after the scroll
            // requested below has been issued.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    helper.openPositionStart(pos);
                }
            }, 300);

            recyclerView.scrollToPosition(pos);
        }
        else if(settings.getBoolean(CONFIGURATION_EDITED, false)){
            // Same steps as the delete branch, with the row opened at its end side.
            final String editedTitle = settings.getString(CONFIGURATION_EDITED_WHICH, null);
            final int pos = title.indexOf(editedTitle);

            settings.edit().putBoolean(CONFIGURATION_EDITED, false).commit();

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    helper.openPositionEnd(pos);
                }
            }, 300);

            recyclerView.scrollToPosition(pos);
        }
    }
    /**
     * Reads the arguments, opens the preferences file and resolves the cloud node. setupLayout,
     * which runs later from onCreateView, depends on the preferences file being open.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments are absent when the fragment was made with the bare constructor and not
        // newInstance.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }

        // Every configuration and every sync flag is kept in this one file.
        settings = getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);

        // Without this the menu callbacks do not run, and searchItem would stay null for delete
        // and rename.
        setHasOptionsMenu(true);

        // The cloud reference is fixed to the user signed in now. A sign-in after onCreate leaves
        // database null until the fragment is recreated.
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        if(user != null){
            database = FirebaseDatabase.getInstance().getReference().child("users").child(user.getUid());
        }
    }


    /**
     * Inflates the layout and fills the list. rootView must be set first because setupLayout binds
     * views from it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        rootView = inflater.inflate(R.layout.fragment_configurations, container, false);

        // Also performs the first sync or local load, so the list content is decided every time
        // the view is created.
        setupLayout();

        return rootView;
    }

    /**
     * Builds the list and its swipe handling, then chooses where the configurations come from. A
     * signed-in user with LOAD_FROM_DB set reads the cloud once. A signed-in user without it loads
     * locally. A signed-out user either has the local list wiped, just after signing out, or
     * loaded.
     */
    public void setupLayout() {


        // Binds the @BindView fields against rootView.
        ButterKnife.bind(this, rootView);

        recyclerView = rootView.findViewById(R.id.recyclerViewMain);

        // Setup RecyclerView
        adapter = new RecyclerAdapterMain(title, this);

        // The adapter holds the title list itself, so later changes to title followed by notify
        // calls show up without building a new adapter.
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        // Tells the RecyclerView that content changes do not alter its own size.
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);

        // START | END lets each row be swiped open toward either side, matching the
        // openPositionStart and openPositionEnd calls in onResume.
        helper = new SwipeOpenItemTouchHelper(new SwipeOpenItemTouchHelper.SimpleCallback(ItemTouchHelper.START | ItemTouchHelper.END));
        helper.attachToRecyclerView(recyclerView);


        //full-size layout params centered in both directions

        CoordinatorLayout.LayoutParams lp = new CoordinatorLayout.LayoutParams(CoordinatorLayout.LayoutParams.MATCH_PARENT, CoordinatorLayout.LayoutParams.MATCH_PARENT);
        lp.gravity = Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL;

        // Second touch helper on the same list. It declares left and right swipes, but onMove
        // returns false and onSwiped does nothing, so it neither reorders nor removes rows.
        ItemTouchHelper.SimpleCallback simpleItemTouchCallback = new ItemTouchHelper.SimpleCallback(0,ItemTouchHelper.RIGHT | ItemTouchHelper.LEFT) {

            @Override
            public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                return false;
            }

            // Left empty: a finished swipe does not remove the row or change data.
            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int swipeDir) {
            }
        };

        // Both helpers now receive touches from the same RecyclerView.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(simpleItemTouchCallback);

        itemTouchHelper.attachToRecyclerView(recyclerView);

        // Sign-in state is read again here, independently of the database field set in onCreate.
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        if(user != null) {
            // Defaults to true, so the first setup for a signed-in user reads the cloud.
            if (settings.getBoolean("LOAD_FROM_DB", true)) {
                // Indeterminate dialog shown while the one-time read is pending. Every branch
                // below dismisses it.
                final ProgressDialog progressDialog = ProgressDialog.show(getContext(), getString(R.string.please_wait),
                        getString(R.string.synchronizing_configurations), true);

                // A single read of the whole user node, not a lasting listener, so later cloud
                // changes do not reach this screen.
                FirebaseDatabase.getInstance().getReference().child("users").child(user.getUid()).addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(final DataSnapshot snapshot) {
                        // Three cases. Local empty and cloud present: copy the cloud down. Both
                        // present: ask the user. Otherwise (no cloud data): show what is stored
                        // locally.
                        if (settings.getInt(CONFIGURATION_SAVED_NUMBER, -1) < 0 && snapshot.exists()) {
                            downloadToDevice(snapshot, progressDialog);
                        } else if (settings.getInt(CONFIGURATION_SAVED_NUMBER, -1) >= 0 && snapshot.exists()) {
                            // The conflict dialog is shown from the progress dialog's dismiss
                            // callback, so it appears only after the progress dialog has closed.
                            // The listener is attached before the dismiss call below for that
                            // reason.
                            progressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    // Download replaces the local list with the cloud copy. Upload
                                    // replaces the cloud copy with the local list. Cancelling
                                    // signs the user out and restarts the activity.
                                    MaterialDialog.Builder builder = new MaterialDialog.Builder(getContext())
                                            .title(R.string.configurations_conflict_title)
                                            .content(R.string.configurations_conflict_message)
                                            .positiveText(R.string.download_to_device)
                                            .neutralText(R.string.upload_to_cloud)
                                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                                @Override
                                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                    // Resets the highest index to -1 first, so
                                                    // downloadToDevice writes cloud index n to local
                                                    // index n.
                                                    clearConfigurations();
                                                    downloadToDevice(snapshot, progressDialog);
                                                }
                                            })
                                            .onNeutral(new MaterialDialog.SingleButtonCallback() {
                                                @Override
                                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                    // Order: the whole user node is removed, then every
                                                    // local slot 0..highest is written back, then the
                                                    // list is filled from local storage.
                                                    clearDatabase();
                                                    uploadToDatabase();
                                                    loadConfigurations();
                                                }
                                            })
                                            .canceledOnTouchOutside(true)
                                            .cancelListener(new DialogInterface.OnCancelListener() {
                                                @Override
                                                public void onCancel(DialogInterface dialog) {
                                                    // Leaving the dialog without choosing signs the user
                                                    // out, then restarts the activity with the same
                                                    // intent so it starts again signed out.
                                                    FirebaseAuth.getInstance().signOut();

                                                    getActivity().finish();
                                                    startActivity(getActivity().getIntent());
                                                }
                                            });
                                    builder.show();
                                }
                            });
                            // Triggers the dismiss listener above.
                            progressDialog.dismiss();
                        } else {
                            // Reached when the user node holds no data: the local list is shown
                            // unchanged.
                            progressDialog.dismiss();
                            loadConfigurations();
                        }
                    }

                    // Read failed or was refused.
                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                        // A read that fails shows the local list and leaves the cloud to be
                        // consulted again on the next setup.
                        settings.edit().putBoolean("LOAD_FROM_DB", true).commit();
                        progressDialog.dismiss();
                        loadConfigurations();
                    }
                });

                // Cleared as soon as the listener is registered, not when data arrives. The cloud
                // is consulted once until something sets the flag again, as a failed read does.
                settings.edit().putBoolean("LOAD_FROM_DB", false).commit();
            } else {
                // Signed in but the cloud was already consulted, so only local storage is used.
                loadConfigurations();
            }
        } else{
            // JUST_SIGNED_OUT makes the first setup after signing out show an empty list.
            // clearConfigurations resets the highest index to -1, and the flag is then cleared so
            // later setups load locally again.
            if(settings.getBoolean("JUST_SIGNED_OUT", false)) {
                clearConfigurations();
                settings.edit().putBoolean("JUST_SIGNED_OUT", false).commit();
            } else{
                loadConfigurations();
            }
        }
        // Runs after the list has been filled, so size() - 1 is the last row. That row is where a
        // new configuration lands when the local list is shown.
        if(getActivity().getIntent().getExtras() != null && getActivity().getIntent().getBooleanExtra(CONFIGURATION_SAVED_BOOLEAN, false) == true){
            recyclerView.scrollToPosition(title.size()-1);

            Snackbar.make(getActivity().findViewById(R.id.coordinator_layout_main),  getString(R.string.configuration_saved), Snackbar.LENGTH_SHORT).show();
            // Removing the extra keeps the scroll and snackbar from repeating when the view is
            // created again from the same intent.
            getActivity().getIntent().removeExtra(CONFIGURATION_SAVED_BOOLEAN);
        }
    }

    /**
     * Deletes the entire users/<uid> node, every configuration at once. It needs a signed-in user,
     * because database is null otherwise.
     */
    private void clearDatabase(){
        database.removeValue();
    }

    /**
     * Holds the most recent download thread. Nothing else in this file reads it.
     */
    private Thread thread;
    /**
     * Copies every cloud configuration into local storage on a background thread, then fills the
     * list on the UI thread. Entries are appended after the current highest index, so after
     * clearConfigurations (highest -1) cloud children 0, 1 and 2 become local 0, 1 and 2, and the
     * highest index ends at 2.
     */
    private void downloadToDevice(final DataSnapshot snapshot, final ProgressDialog progressDialog){
        // Runs off the main thread, with many synchronous commit() calls, one per field.
        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // finished acts as the loop's stop flag, and count is the cloud index being read.
                int finished = 0;
                int count = 0;

                // Runs at least once, so the caller must hand over a snapshot whose child "0"
                // holds every field. The caller checks snapshot.exists().
                while(finished == 0){
                    // Reserves the next local slot before writing any field. Every key below reads
                    // the highest index again to use that slot.
                    settings.edit().putInt(CONFIGURATION_SAVED_NUMBER, settings.getInt(CONFIGURATION_SAVED_NUMBER, -1) + 1).commit();

                    // The title is converted with toString(), so a title missing from the cloud
                    // entry throws instead of being stored as null.
                    settings.edit().putString(CONFIGURATION_SAVED_TITLE_ + String.valueOf(settings.getInt(CONFIGURATION_SAVED_NUMBER, 0)), snapshot.child(String.valueOf(count)).child(CONFIGURATION_TITLE).getValue().toString()).commit();

                    // Firebase returns whole numbers as Long. The cast unboxes to long and then
                    // narrows to int for putInt.
                    settings.edit().putInt(CONFIGURATION_SAVED_CPU_ + String.valueOf(settings.getInt(CONFIGURATION_SAVED_NUMBER, 0)), (int) (long) snapshot.child(String.valueOf(count)).child(CONFIGURATION_CPU).getValue()).commit();
                    settings.edit().putInt(CONFIGURATION_SAVED_MOTHERBOARD_ + String.valueOf(settings.getInt(CONFIGURATION_SAVED_NUMBER, 0)),(int) (long) snapshot.child(String.valueOf(count)).child(CONFIGURATION_MOTHERBOARD).getValue()).commit();
                    settings.edit().putInt(CONFIGURATION_SAVED_GPU_ + String.valueOf(settings.getInt(CONFIGURATION_SAVED_NUMBER, 0)),(int) (long)  snapshot.child(String.valueOf(count)).child(CONFIGURATION_GPU).getValue()).commit();
                    settings.edit().putInt(CONFIGURATION_SAVED_RAM_ + String.valueOf(settings.getInt(CONFIGURATION_SAVED_NUMBER, 0)),(int) (long)  snapshot.child(String.valueOf(count)).child(CONFIGURATION_RAM).getValue()).commit();
                    settings.edit().putInt(CONFIGURATION_SAVED_PSU_ + String.valueOf(settings.getInt(CONFIGURATION_SAVED_NUMBER, 0)),(int) (long)  snapshot.child(String.valueOf(count)).child(CONFIGURATION_PSU).getValue()).commit();
                    settings.edit().putInt(CONFIGURATION_SAVED_HDD_ + String.valueOf(settings.getInt(CONFIGURATION_SAVED_NUMBER, 0)),(int) (long)  snapshot.child(String.valueOf(count)).child(CONFIGURATION_HDD).getValue()).commit();
                    settings.edit().putInt(CONFIGURATION_SAVED_SSD_ + String.valueOf(settings.getInt(CONFIGURATION_SAVED_NUMBER, 0)),(int) (long)  snapshot.child(String.valueOf(count)).child(CONFIGURATION_SSD).getValue()).commit();
                    settings.edit().putInt(CONFIGURATION_SAVED_CASE_ + String.valueOf(settings.getInt(CONFIGURATION_SAVED_NUMBER, 0)),(int) (long)  snapshot.child(String.valueOf(count)).child(CONFIGURATION_CASE).getValue()).commit();

                    // The four extra flags are copied whether true or false.
                    settings.edit().putBoolean(CONFIGURATION_SAVED_WINDOWS_EXTRA_ + String.valueOf(settings.getInt(CONFIGURATION_SAVED_NUMBER, 0)), (boolean)  snapshot.child(String.valueOf(count)).child(CONFIGURATION_WINDOWS).getValue()).commit();
                    settings.edit().putBoolean(CONFIGURATION_SAVED_MONITOR_EXTRA_ + String.valueOf(settings.getInt(CONFIGURATION_SAVED_NUMBER, 0)), (boolean) snapshot.child(String.valueOf(count)).child(CONFIGURATION_MONITOR).getValue()).commit();
                    settings.edit().putBoolean(CONFIGURATION_SAVED_KEYBOARD_EXTRA_ + String.valueOf(settings.getInt(CONFIGURATION_SAVED_NUMBER, 0)), (boolean) snapshot.child(String.valueOf(count)).child(CONFIGURATION_KEYBOARD).getValue()).commit();
                    settings.edit().putBoolean(CONFIGURATION_SAVED_MOUSE_EXTRA_ + String.valueOf(settings.getInt(CONFIGURATION_SAVED_NUMBER, 0)), (boolean) snapshot.child(String.valueOf(count)).child(CONFIGURATION_MOUSE).getValue()).commit();

                    // A value for an extra is stored only when its flag is true. When the flag is
                    // false, the local key keeps whatever it held before.
                    if(((boolean) snapshot.child(String.valueOf(count)).child(CONFIGURATION_WINDOWS).getValue()) == true) {
                        settings.edit().putInt(CONFIGURATION_SAVED_INTERN_WINDOWS_ + String.valueOf(settings.getInt(CONFIGURATION_SAVED_NUMBER, 0)), (int) (long) snapshot.child(String.valueOf(count)).child(CONFIGURATION_WINDOWS_CONTENT).getValue()).commit();
                    }
                    if(((boolean) snapshot.child(String.valueOf(count)).child(CONFIGURATION_MONITOR).getValue()) == true) {
                        settings.edit().putInt(CONFIGURATION_SAVED_INTERN_MONITOR_ + String.valueOf(settings.getInt(CONFIGURATION_SAVED_NUMBER, 0)), (int) (long) snapshot.child(String.valueOf(count)).child(CONFIGURATION_MONITOR_CONTENT).getValue()).commit();

                    }if(((boolean) snapshot.child(String.valueOf(count)).child(CONFIGURATION_KEYBOARD).getValue()) == true) {
                        settings.edit().putInt(CONFIGURATION_SAVED_INTERN_KEYBOARD_ + String.valueOf(settings.getInt(CONFIGURATION_SAVED_NUMBER, 0)), (int) (long) snapshot.child(String.valueOf(count)).child(CONFIGURATION_KEYBOARD_CONTENT).getValue()).commit();
                    }
                    if(((boolean) snapshot.child(String.valueOf(count)).child(CONFIGURATION_MOUSE).getValue()) == true) {
                        settings.edit().putInt(CONFIGURATION_SAVED_INTERN_MOUSE_ + String.valueOf(settings.getInt(CONFIGURATION_SAVED_NUMBER, 0)), (int) (long) snapshot.child(String.valueOf(count)).child(CONFIGURATION_MOUSE_CONTENT).getValue()).commit();
                    }
                    // Cloud indices are expected to be contiguous from 0. The first missing index
                    // ends the copy, so entries after a gap are not read.
                    count++;

                    //stop when there is no next configuration
                    if(!snapshot.child(String.valueOf(count)).exists()){
                        // Set only after the entry at the old count has been fully written.
                        finished = 1;
                    }
                }

                // Dialogs, snackbars and adapter notifications must run on the main thread.
                // getActivity() must still be non-null when the copy finishes.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressDialog.dismiss();

                        Snackbar.make(getActivity().findViewById(R.id.coordinator_layout_main), getString(R.string.configurations_synced), Snackbar.LENGTH_SHORT).show();

                        // Inserts one row per stored index into title at positions 0..highest.
                        loadConfigurations();
                    }
                });
            }
        });
        // Returns at once. The caller's progress dialog stays up until the UI-thread block above
        // dismisses it.
        thread.start();
    }

    /**
     * Writes each local slot 0..highest to the cloud child of the same index. Missing local keys
     * are sent as their defaults: null title, 0 or false. A highest index of -1 writes nothing,
     * but the snackbar still shows. database must be non-null, so it runs only for a signed-in
     * user.
     */
    private void uploadToDatabase(){
        // Inclusive bound, because the stored number is the highest index and not a count.
        for(int i = 0; i <= settings.getInt(CONFIGURATION_SAVED_NUMBER, -1); i++){
            DatabaseReference child = database.child(String.valueOf(i));
            // setValue is asynchronous. The loop queues the writes and does not wait for them.
            child.child(CONFIGURATION_TITLE).setValue(settings.getString(CONFIGURATION_SAVED_TITLE_ + String.valueOf(i), null));

            child.child(CONFIGURATION_CPU).setValue(settings.getInt(CONFIGURATION_SAVED_CPU_ + String.valueOf(i), 0));
            child.child(CONFIGURATION_MOTHERBOARD).setValue(settings.getInt(CONFIGURATION_SAVED_MOTHERBOARD_ + String.valueOf(i), 0));
            child.child(CONFIGURATION_GPU).setValue(settings.getInt(CONFIGURATION_SAVED_GPU_ + String.valueOf(i), 0));
            child.child(CONFIGURATION_RAM).setValue(settings.getInt(CONFIGURATION_SAVED_RAM_ + String.valueOf(i), 0));
            child.child(CONFIGURATION_PSU).setValue(settings.getInt(CONFIGURATION_SAVED_PSU_ + String.valueOf(i), 0));
            child.child(CONFIGURATION_HDD).setValue(settings.getInt(CONFIGURATION_SAVED_HDD_ + String.valueOf(i), 0));
            child.child(CONFIGURATION_SSD).setValue(settings.getInt(CONFIGURATION_SAVED_SSD_ + String.valueOf(i), 0));
            child.child(CONFIGURATION_CASE).setValue(settings.getInt(CONFIGURATION_SAVED_CASE_ + String.valueOf(i), 0));

            child.child(CONFIGURATION_WINDOWS).setValue(settings.getBoolean(CONFIGURATION_SAVED_WINDOWS_EXTRA_ + String.valueOf(i), false));
            child.child(CONFIGURATION_MONITOR).setValue(settings.getBoolean(CONFIGURATION_SAVED_MONITOR_EXTRA_ + String.valueOf(i), false));
            child.child(CONFIGURATION_KEYBOARD).setValue(settings.getBoolean(CONFIGURATION_SAVED_KEYBOARD_EXTRA_ + String.valueOf(i), false));
            child.child(CONFIGURATION_MOUSE).setValue(settings.getBoolean(CONFIGURATION_SAVED_MOUSE_EXTRA_ + String.valueOf(i), false));

            // All four extra values are sent, including those whose flag is false.
            child.child(CONFIGURATION_WINDOWS_CONTENT).setValue(settings.getInt(CONFIGURATION_SAVED_INTERN_WINDOWS_ + String.valueOf(i), 0));
            child.child(CONFIGURATION_MONITOR_CONTENT).setValue(settings.getInt(CONFIGURATION_SAVED_INTERN_MONITOR_ + String.valueOf(i), 0));
            child.child(CONFIGURATION_KEYBOARD_CONTENT).setValue(settings.getInt(CONFIGURATION_SAVED_INTERN_KEYBOARD_ + String.valueOf(i), 0));
            child.child(CONFIGURATION_MOUSE_CONTENT).setValue(settings.getInt(CONFIGURATION_SAVED_INTERN_MOUSE_ + String.valueOf(i), 0));
        }
        // Shown once the writes are queued, not when the server confirms them.
        Snackbar.make(getActivity().findViewById(R.id.coordinator_layout_main), getString(R.string.configurations_synced), Snackbar.LENGTH_SHORT).show();
    }
    /**
     * Empties the visible list and marks local storage empty. Indexed keys stay in the file and
     * are overwritten later by writes to the same index.
     */
    private void clearConfigurations(){
        title.clear();
        // With -1, loadConfigurations adds nothing, and downloadToDevice starts again at index 0.
        settings.edit().putInt(CONFIGURATION_SAVED_NUMBER, -1).commit();

        // Full refresh, because every row is gone at once.
        adapter.notifyDataSetChanged();
    }

    /**
     * Adds one row per stored index, in index order. A missing title key adds a null entry.
     */
    private void loadConfigurations(){
        // Skipped when the highest index is -1 or unset.
        if (settings.getInt(CONFIGURATION_SAVED_NUMBER, -1) >= 0) {
            for (int i = 0; i <= settings.getInt(CONFIGURATION_SAVED_NUMBER, 0); i++) {
                // Inserts at position i. On an empty list this gives the stored order and keeps
                // row i tied to key index i.
                title.add(i, settings.getString(CONFIGURATION_SAVED_TITLE_ + String.valueOf(i), null));
                adapter.notifyItemInserted(i);
            }
        }
    }

    /**
     * Forwards to the host activity, if one is attached.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    /**
     * The host activity must implement OnFragmentInteractionListener. Any other host fails here at
     * attach time.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stores the host as the listener for onButtonPressed.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onPause(){
        super.onPause();
    }
    @Override
    public void onStop(){
        super.onStop();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropped so that onButtonPressed does nothing once the fragment has left its host.
        mListener = null;
    }

    /**
     * Deletes a configuration by closing the gap it leaves. A background thread shifts every later
     * slot down by one, locally and in the cloud, removes the last slot and lowers the highest
     * index. Example: highest 3 and position 1 copies 2 to 1 and 3 to 2, removes slot 3 and sets
     * highest to 2.
     */
    @Override
    public void deleteButtonOnClickListener(final String toRemove) {
        // Looked up in the full list by title, so it is the storage index even when the filtered
        // search adapter is showing. Titles are kept distinct by the rename check.
        final int position = title.indexOf(toRemove);

        // Haptic feedback comes from the first delete_button found in rootView, not necessarily
        // the tapped row's button.
        rootView.findViewById(R.id.delete_button).performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        // Shown before the work starts, not after it completes.
        Snackbar.make(getActivity().findViewById(R.id.coordinator_layout_main), getString(R.string.config_deleted), BaseTransientBottomBar.LENGTH_SHORT).show();

        // Sign-in state at tap time decides whether the cloud is updated. The cloud writes also
        // need database, which was set in onCreate.
        final FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();

        // Covers only code on this thread: starting the worker and collapsing the search. An
        // exception thrown inside the worker is not caught here.
        try {
            // Every key read and write uses commit(), so each step completes before the next. The
            // shift reads slot i+1 after slot i has already been written.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    //shift every following configuration one slot back
                    for (int i = position; i < settings.getInt(CONFIGURATION_SAVED_NUMBER, 0); i++) {

                        // Each field of slot i+1 is copied into slot i, and the loop stops before
                        // the highest index. Missing source keys copy as null, false or 0.
                        settings.edit().putString(CONFIGURATION_SAVED_TITLE_ + String.valueOf(i), settings.getString(CONFIGURATION_SAVED_TITLE_ + String.valueOf((i + 1)), null)).commit();

                        settings.edit().putBoolean(CONFIGURATION_SAVED_WINDOWS_EXTRA_ + String.valueOf(i), settings.getBoolean(CONFIGURATION_SAVED_WINDOWS_EXTRA_ + String.valueOf(i + 1), false)).commit();
                        settings.edit().putBoolean(CONFIGURATION_SAVED_MONITOR_EXTRA_ + String.valueOf(i), settings.getBoolean(CONFIGURATION_SAVED_MONITOR_EXTRA_ + String.valueOf(i + 1), false)).commit();
                        settings.edit().putBoolean(CONFIGURATION_SAVED_KEYBOARD_EXTRA_ + String.valueOf(i), settings.getBoolean(CONFIGURATION_SAVED_KEYBOARD_EXTRA_ + String.valueOf(i + 1), false)).commit();
                        settings.edit().putBoolean(CONFIGURATION_SAVED_MOUSE_EXTRA_ + String.valueOf(i), settings.getBoolean(CONFIGURATION_SAVED_MOUSE_EXTRA_ + String.valueOf(i + 1), false)).commit();

                        settings.edit().putInt(CONFIGURATION_SAVED_INTERN_WINDOWS_ + String.valueOf(i), settings.getInt(CONFIGURATION_SAVED_INTERN_WINDOWS_ + String.valueOf(i + 1), 0)).commit();
                        settings.edit().putInt(CONFIGURATION_SAVED_INTERN_MONITOR_ + String.valueOf(i), settings.getInt(CONFIGURATION_SAVED_INTERN_MONITOR_ + String.valueOf(i + 1), 0)).commit();
                        settings.edit().putInt(CONFIGURATION_SAVED_INTERN_KEYBOARD_ + String.valueOf(i), settings.getInt(CONFIGURATION_SAVED_INTERN_KEYBOARD_ + String.valueOf(i + 1), 0)).commit();
                        settings.edit().putInt(CONFIGURATION_SAVED_INTERN_MOUSE_ + String.valueOf(i), settings.getInt(CONFIGURATION_SAVED_INTERN_MOUSE_ + String.valueOf(i + 1), 0)).commit();

                        settings.edit().putInt(CONFIGURATION_SAVED_CPU_ + String.valueOf(i), settings.getInt(CONFIGURATION_SAVED_CPU_ + String.valueOf(i + 1), 0)).commit();
                        settings.edit().putInt(CONFIGURATION_SAVED_MOTHERBOARD_ + String.valueOf(i), settings.getInt(CONFIGURATION_SAVED_MOTHERBOARD_ + String.valueOf(i + 1), 0)).commit();
                        settings.edit().putInt(CONFIGURATION_SAVED_GPU_ + String.valueOf(i), settings.getInt(CONFIGURATION_SAVED_GPU_ + String.valueOf(i + 1), 0)).commit();
                        settings.edit().putInt(CONFIGURATION_SAVED_RAM_ + String.valueOf(i), settings.getInt(CONFIGURATION_SAVED_RAM_ + String.valueOf(i + 1), 0)).commit();
                        settings.edit().putInt(CONFIGURATION_SAVED_PSU_ + String.valueOf(i), settings.getInt(CONFIGURATION_SAVED_PSU_ + String.valueOf(i + 1), 0)).commit();
                        settings.edit().putInt(CONFIGURATION_SAVED_HDD_ + String.valueOf(i), settings.getInt(CONFIGURATION_SAVED_HDD_ + String.valueOf(i + 1), 0)).commit();
                        settings.edit().putInt(CONFIGURATION_SAVED_SSD_ + String.valueOf(i), settings.getInt(CONFIGURATION_SAVED_SSD_ + String.valueOf(i + 1), 0)).commit();
                        settings.edit().putInt(CONFIGURATION_SAVED_CASE_ + String.valueOf(i), settings.getInt(CONFIGURATION_SAVED_CASE_ + String.valueOf(i + 1), 0)).commit();

                        // Each shifted slot is also rewritten in full in the cloud. A title that
                        // is missing locally is sent as "not found".
                        if (user != null) {
                            database.child(String.valueOf(i)).child(CONFIGURATION_TITLE).setValue(settings.getString(CONFIGURATION_SAVED_TITLE_ + String.valueOf(i), "not found"));

                            database.child(String.valueOf(i)).child(CONFIGURATION_CPU).setValue(settings.getInt(CONFIGURATION_SAVED_CPU_ + String.valueOf(i), 0));
                            database.child(String.valueOf(i)).child(CONFIGURATION_MOTHERBOARD).setValue(settings.getInt(CONFIGURATION_SAVED_MOTHERBOARD_ + String.valueOf(i), 0));
                            database.child(String.valueOf(i)).child(CONFIGURATION_GPU).setValue(settings.getInt(CONFIGURATION_SAVED_GPU_ + String.valueOf(i), 0));
                            database.child(String.valueOf(i)).child(CONFIGURATION_RAM).setValue(settings.getInt(CONFIGURATION_SAVED_RAM_ + String.valueOf(i), 0));
                            database.child(String.valueOf(i)).child(CONFIGURATION_PSU).setValue(settings.getInt(CONFIGURATION_SAVED_PSU_ + String.valueOf(i), 0));
                            database.child(String.valueOf(i)).child(CONFIGURATION_HDD).setValue(settings.getInt(CONFIGURATION_SAVED_HDD_ + String.valueOf(i), 0));
                            database.child(String.valueOf(i)).child(CONFIGURATION_SSD).setValue(settings.getInt(CONFIGURATION_SAVED_SSD_ + String.valueOf(i), 0));
                            database.child(String.valueOf(i)).child(CONFIGURATION_CASE).setValue(settings.getInt(CONFIGURATION_SAVED_CASE_ + String.valueOf(i), 0));

                            database.child(String.valueOf(i)).child(CONFIGURATION_WINDOWS).setValue(settings.getBoolean(CONFIGURATION_SAVED_WINDOWS_EXTRA_ + String.valueOf(i), false));
                            database.child(String.valueOf(i)).child(CONFIGURATION_MONITOR).setValue(settings.getBoolean(CONFIGURATION_SAVED_MONITOR_EXTRA_ + String.valueOf(i), false));
                            database.child(String.valueOf(i)).child(CONFIGURATION_KEYBOARD).setValue(settings.getBoolean(CONFIGURATION_SAVED_KEYBOARD_EXTRA_ + String.valueOf(i), false));
                            database.child(String.valueOf(i)).child(CONFIGURATION_MOUSE).setValue(settings.getBoolean(CONFIGURATION_SAVED_MOUSE_EXTRA_ + String.valueOf(i), false));

                            database.child(String.valueOf(i)).child(CONFIGURATION_WINDOWS_CONTENT).setValue(settings.getInt(CONFIGURATION_SAVED_INTERN_WINDOWS_ + String.valueOf(i), 0));
                            database.child(String.valueOf(i)).child(CONFIGURATION_MONITOR_CONTENT).setValue(settings.getInt(CONFIGURATION_SAVED_INTERN_MONITOR_ + String.valueOf(i), 0));
                            database.child(String.valueOf(i)).child(CONFIGURATION_KEYBOARD_CONTENT).setValue(settings.getInt(CONFIGURATION_SAVED_INTERN_KEYBOARD_ + String.valueOf(i), 0));
                            database.child(String.valueOf(i)).child(CONFIGURATION_MOUSE_CONTENT).setValue(settings.getInt(CONFIGURATION_SAVED_INTERN_MOUSE_ + String.valueOf(i), 0));
                        }
                    }

                    // The old highest slot now duplicates the one below it, so its cloud child is
                    // removed.
                    if (user != null) {
                        // Reads the highest index before it is lowered below, so this is the old
                        // last slot.
                        database.child(String.valueOf(settings.getInt(CONFIGURATION_SAVED_NUMBER, 0))).removeValue();
                    }
                    //remove value from sharedpref
                    settings.edit().remove(CONFIGURATION_SAVED_TITLE_ + String.valueOf(settings.getInt(CONFIGURATION_SAVED_NUMBER, 0))).commit();

                    // All keys of the old last slot are removed, then the highest index is lowered
                    // by one. Deleting the only configuration leaves highest at -1.
                    settings.edit().remove(CONFIGURATION_SAVED_WINDOWS_EXTRA_ + String.valueOf(settings.getInt(CONFIGURATION_SAVED_NUMBER, 0))).commit();
                    settings.edit().remove(CONFIGURATION_SAVED_MONITOR_EXTRA_ + String.valueOf(settings.getInt(CONFIGURATION_SAVED_NUMBER, 0))).commit();
                    settings.edit().remove(CONFIGURATION_SAVED_KEYBOARD_EXTRA_ + String.valueOf(settings.getInt(CONFIGURATION_SAVED_NUMBER, 0))).commit();
                    settings.edit().remove(CONFIGURATION_SAVED_MOUSE_EXTRA_ + String.valueOf(settings.getInt(CONFIGURATION_SAVED_NUMBER, 0))).commit();
                    settings.edit().remove(CONFIGURATION_SAVED_INTERN_WINDOWS_ + String.valueOf(settings.getInt(CONFIGURATION_SAVED_NUMBER, 0))).commit();
                    settings.edit().remove(CONFIGURATION_SAVED_INTERN_MONITOR_ + String.valueOf(settings.getInt(CONFIGURATION_SAVED_NUMBER, 0))).commit();
                    settings.edit().remove(CONFIGURATION_SAVED_INTERN_KEYBOARD_ + String.valueOf(settings.getInt(CONFIGURATION_SAVED_NUMBER, 0))).commit();
                    settings.edit().remove(CONFIGURATION_SAVED_INTERN_MOUSE_ + String.valueOf(settings.getInt(CONFIGURATION_SAVED_NUMBER, 0))).commit();

                    settings.edit().remove(CONFIGURATION_SAVED_CPU_ + String.valueOf(settings.getInt(CONFIGURATION_SAVED_NUMBER, 0))).commit();
                    settings.edit().remove(CONFIGURATION_SAVED_MOTHERBOARD_ + String.valueOf(settings.getInt(CONFIGURATION_SAVED_NUMBER, 0))).commit();
                    settings.edit().remove(CONFIGURATION_SAVED_GPU_ + String.valueOf(settings.getInt(CONFIGURATION_SAVED_NUMBER, 0))).commit();
                    settings.edit().remove(CONFIGURATION_SAVED_RAM_ + String.valueOf(settings.getInt(CONFIGURATION_SAVED_NUMBER, 0))).commit();
                    settings.edit().remove(CONFIGURATION_SAVED_PSU_ + String.valueOf(settings.getInt(CONFIGURATION_SAVED_NUMBER, 0))).commit();
                    settings.edit().remove(CONFIGURATION_SAVED_HDD_ + String.valueOf(settings.getInt(CONFIGURATION_SAVED_NUMBER, 0))).commit();
                    settings.edit().remove(CONFIGURATION_SAVED_SSD_ + String.valueOf(settings.getInt(CONFIGURATION_SAVED_NUMBER, 0))).commit();
                    settings.edit().remove(CONFIGURATION_SAVED_CASE_ + String.valueOf(settings.getInt(CONFIGURATION_SAVED_NUMBER, 0))).commit();

                    //minus 1 to the index
                    settings.edit().putInt(CONFIGURATION_SAVED_NUMBER, settings.getInt(CONFIGURATION_SAVED_NUMBER, 0) - 1).commit();
                    // The list and its adapter change on the UI thread, which reads them.
                    recyclerView.post(new Runnable() {
                        @Override
                        public void run() {
                            // Posted to the list's thread, because title and the adapter are also
                            // read from the UI thread. The row goes only after the stored data has
                            // been shifted.
                            title.remove(position);
                            adapter.notifyItemRemoved(position);
                        }
                    });
                }
            }).start();

            // Collapsing the search restores the main adapter through onQueryTextChange, so the
            // removal notice reaches the right adapter.
            if(searchItem.isActionViewExpanded()){
                searchItem.collapseActionView();
            }
        }
        catch (ArrayIndexOutOfBoundsException e){
            // Reported with a short toast, with no other recovery.
            Toast.makeText(getContext(), "Something went wrong", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Opens a rename dialog for one configuration and saves the new title locally and, when signed
     * in, to the cloud. Only the title changes. The slot index and its other fields stay the same.
     */
    @Override
    public void editButtonOnClickListener(final String toEdit) {
        // Storage index found by title in the full list, which also works while the filtered list
        // is showing.
        final int position = title.indexOf(toEdit);

        rootView.findViewById(R.id.edit_button).performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);

        // Read when the dialog opens, not when OK is pressed.
        final FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();

        try {

            // autoDismiss(false) keeps the dialog open after a button press. Cancel dismisses it
            // by hand, and OK dismisses it only when the name passes validation.
            final MaterialDialog md = new MaterialDialog.Builder(getContext())
                    .autoDismiss(false)
                    .negativeText(getString(R.string.step_cancel))
                    .title(getString(R.string.edit))
                    .customView(R.layout.text_input_layout, false)
                    .positiveText(getString(R.string.ok))
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dialog.dismiss();
                            helper.closeAllOpenPositions();
                        }
                    })
                    .build();

            // Asks for the soft keyboard to appear when the dialog window shows.
            md.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

            // The custom view is looked up after show(), and the OK handler below replaces the
            // builder's default.
            md.show();

            // getCustomView() gives the inflated text_input_layout. A missing view leads to the
            // NullPointerException caught below.
            final TextInputLayout textInputLayout = md.getCustomView().findViewById(R.id.text_input_layout_rename);
            final EditText editText = md.getCustomView().findViewById(R.id.edit_text_rename);


            // Prefilled with the current title and fully selected on focus, so typing replaces it.
            editText.setText(toEdit);
            editText.setSelectAllOnFocus(true);

            textInputLayout.setHint(getString(R.string.name));
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);

            // Clears a shown error as soon as the text changes.
            editText.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (textInputLayout.isErrorEnabled()) {
                        textInputLayout.setError(null);
                    }
                }

                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                public void afterTextChanged(Editable s) {
                }
            });

            // Replaces the default positive action, so this handler decides whether the dialog
            // closes.
            md.getActionButton(DialogAction.POSITIVE).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Starts as valid. Each failing check below sets an error and clears ok.
                    ok = true;

                    // An empty name is rejected before any stored title is compared.
                    if (TextUtils.isEmpty(editText.getText())) {
                        textInputLayout.setError(getString(R.string.must_enter_name));
                        ok = false;
                    }
                    else if(settings.getInt(CONFIGURATION_SAVED_NUMBER, -1) >= 0){
                        // Compares against every stored title, 0..highest. The loop stops as soon
                        // as ok becomes false.
                        for(int index = 0; index <= settings.getInt(CONFIGURATION_SAVED_NUMBER, -1) && ok; index++){
                            // Case-insensitive match. A stored null title here makes
                            // equalsIgnoreCase throw.
                            if(settings.getString(CONFIGURATION_SAVED_TITLE_ + String.valueOf(index), null).equalsIgnoreCase(editText.getText().toString())){
                                // Same slot and exactly the same text is rejected as unchanged.
                                // Same slot with a case-only difference is accepted. A match at
                                // any other slot is a duplicate. For example, "Gaming" to "gaming"
                                // saves, "Gaming" to "Gaming" is rejected, and "Office" is
                                // rejected when another slot holds "office".
                                if(index == position && settings.getString(CONFIGURATION_SAVED_TITLE_ + String.valueOf(index), null).equals(editText.getText().toString())){
                                    textInputLayout.setError(getString(R.string.name_equal_old));
                                    ok = false;
                                }
                                else if(index == position && !settings.getString(CONFIGURATION_SAVED_TITLE_ + String.valueOf(index), null).equals(editText.getText().toString()))
                                    ok = true;
                                else {
                                    // Keeps titles unique across slots, ignoring case, which
                                    // delete and rename need to find a row by indexOf.
                                    textInputLayout.setError(getString(R.string.name_existing));
                                    ok = false;
                                }
                            }
                        }
                    }

                    // Only a valid name reaches this point: the dialog closes and the title is
                    // saved.
                    if(ok){
                        md.dismiss();
                        // The title is committed before the list is updated, and the new row reads
                        // it back from storage.
                        settings.edit().putString(CONFIGURATION_SAVED_TITLE_ + String.valueOf(position), editText.getText().toString()).commit();

                        // Remove then insert at the same position gives the row a fresh view with
                        // the new title.
                        title.remove(position);
                        adapter.notifyItemRemoved(position);

                        title.add(position, settings.getString(CONFIGURATION_SAVED_TITLE_ + String.valueOf(position), null));

                        adapter.notifyItemInserted(position);

                        // With search open, the filtered adapter still shows the old title.
                        // Collapsing restores the main adapter, and the list is scrolled to the
                        // renamed row.
                        if(searchItem.isActionViewExpanded()){
                            searchItem.collapseActionView();
                            recyclerView.scrollToPosition(position);
                        }

                        // Only the title field of the cloud child at this index changes.
                        if(user != null){
                            database.child(String.valueOf(position)).child(CONFIGURATION_TITLE).setValue(editText.getText().toString());
                        }
                        Snackbar.make(getActivity().findViewById(R.id.coordinator_layout_main), getString(R.string.configuration_renamed), BaseTransientBottomBar.LENGTH_SHORT).show();

                    }
                }
            });
        }
        catch (NullPointerException e){
            // Shown when the dialog or its views could not be obtained.
            Toast.makeText(getContext(), "something went wrong", Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Registers this fragment as the search view's query listener. It runs because
     * setHasOptionsMenu(true) was called in onCreate.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Kept so delete and rename can collapse the search after they change the list.
        searchItem = menu.findItem(R.id.m_search);
        SearchView searchView = (SearchView)MenuItemCompat.getActionView(searchItem);
        // Query callbacks go to onQueryTextChange and onQueryTextSubmit below.
        searchView.setOnQueryTextListener(this);
        super.onCreateOptionsMenu(menu, inflater);
    }
    /**
     * Filters as the user types. A non-empty query shows the titles containing it, ignoring case,
     * so "gam" matches "Gaming PC". An empty query brings back the main adapter.
     */
    @Override
    public boolean onQueryTextChange(String newFilter) {
        // Clearing the text, or collapsing the search, lands in the else branch.
        if(!TextUtils.isEmpty(newFilter)) {
            titleFiltered.clear();
            for(String item : title) {
                // Plain substring test on lower-cased text, applied to the full title list each
                // time.
                if(item.toLowerCase().contains(newFilter.toLowerCase())){
                    titleFiltered.add(item);
                }
            }
            // A new adapter is built over the filtered list on every keystroke. Its button
            // callbacks also come back to this fragment.
            adapterFiltered = new RecyclerAdapterMain(titleFiltered, this);
            // false keeps existing views for reuse when the adapter is swapped.
            recyclerView.swapAdapter(adapterFiltered, false);
        } else {
            // Restores the adapter over the full list, so row positions match storage indices
            // again. Rows left swiped open are closed.
            recyclerView.swapAdapter(adapter, false);
            helper.closeAllOpenPositions();
        }
        // false leaves the search view's default handling in place.
        return false;
    }

    /**
     * Filtering happens as the user types, so submitting adds nothing.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        // false lets the search view handle the submit its default way.
        return false;
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface OnFragmentInteractionListener {
        /**
         * Called by onButtonPressed with the Uri it receives, only while a host is attached.
         */
        void onFragmentInteraction(Uri uri);
    }
}
