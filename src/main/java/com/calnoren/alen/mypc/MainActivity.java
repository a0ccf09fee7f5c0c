/*
 * Hosts the app's main screen: a navigation drawer, a fragment area that switches between the
 * configurations list and the about page, a search action, a banner ad and Firebase sign-in.
 * onCreate binds the views, loads the configurations fragment, wires the toolbar and drawer, and
 * then runs one-time onboarding driven by boolean flags in the private preferences file. The
 * drawer header icon either starts FirebaseUI sign-in or opens an account dialog. A successful
 * sign-in returns through onActivityResult, which relaunches the activity and, when the user's
 * database node is empty, copies locally saved configurations from preferences with
 * uploadToDatabase. onResume refreshes the drawer header from the current Firebase user, and the
 * search item's expand and collapse drive animateSearchToolbar.
 */
package com.calnoren.alen.mypc;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.ActivityManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.NavigationView;
import android.support.design.widget.Snackbar;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.firebase.ui.auth.AuthUI;
import com.firebase.ui.auth.IdpResponse;
import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;
import com.getkeepsafe.taptargetview.TapTargetView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Acts as the drawer's item listener and as the interaction listener both hosted fragments
 * require, although those callbacks do nothing here. Most state lives in the shared preferences
 * handle `settings` and in Firebase's current-user singleton, which each handler re-reads instead
 * of caching.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener,
        ConfigurationsFragment.OnFragmentInteractionListener, AboutFragment.OnFragmentInteractionListener {

    /**
     * Request code passed to startActivityForResult for the FirebaseUI sign-in screen;
     * onActivityResult matches it to tell the sign-in result apart from any other result.
     */
    private final static int SIGN_IN_RESULT = 2341;
    /**
     * Static handle to the most recently created instance, assigned in onCreate; it is null until
     * the first onCreate runs. getInstance returns it, and the sign-in error toasts use it as
     * their context.
     */
    private static MainActivity mainActivity;
    /**
     * Name of the private SharedPreferences file that holds the onboarding flags, the sign-in
     * flags and the locally saved configurations.
     */
    private final String PREFS_NAME = "MyPrefsFile";
    /**
     * Child key names under each configuration node in the realtime database. uploadToDatabase
     * writes one value per key under users/<uid>/<index>/.
     */
    private final static String CONFIGURATION_TITLE = "CONFIGURATION_TITLE";
    private final static String CONFIGURATION_CPU = "CONFIGURATION_CPU";
    private final static String CONFIGURATION_MOTHERBOARD = "CONFIGURATION_MOTHERBOARD";
    private final static String CONFIGURATION_GPU = "CONFIGURATION_GPU";
    private final static String CONFIGURATION_RAM = "CONFIGURATION_RAM";
    private final static String CONFIGURATION_PSU = "CONFIGURATION_PSU";
    private final static String CONFIGURATION_HDD = "CONFIGURATION_HDD";
    private final static String CONFIGURATION_SSD = "CONFIGURATION_SSD";
    private final static String CONFIGURATION_CASE = "CONFIGURATION_CASE";
    private final static String CONFIGURATION_DELETED = "CONFIGURATION_DELETED";
    private final static String CONFIGURATION_WINDOWS = "CONFIGURATION_WINDOWS";
    private final static String CONFIGURATION_MONITOR = "CONFIGURATION_MONITOR";
    private final static String CONFIGURATION_KEYBOARD = "CONFIGURATION_KEYBOARD";
    private final static String CONFIGURATION_MOUSE = "CONFIGURATION_MOUSE";
    private final static String CONFIGURATION_WINDOWS_CONTENT = "CONFIGURATION_WINDOWS_CONTENT";
    private final static String CONFIGURATION_MONITOR_CONTENT = "CONFIGURATION_MONITOR_CONTENT";
    private final static String CONFIGURATION_KEYBOARD_CONTENT = "CONFIGURATION_KEYBOARD_CONTENT";
    private final static String CONFIGURATION_MOUSE_CONTENT = "CONFIGURATION_MOUSE_CONTENT";
    /**
     * Key prefixes in preferences for saved configurations; the configuration index is appended,
     * so configuration 3's CPU value is stored under "CONFIGURATION_SAVED_CPU_3".
     */
    private final static String CONFIGURATION_SAVED_TITLE_ = "CONFIGURATION_SAVED_TITLE_";
    private final static String CONFIGURATION_SAVED_CPU_ = "CONFIGURATION_SAVED_CPU_";
    private final static String CONFIGURATION_SAVED_MOTHERBOARD_ = "CONFIGURATION_SAVED_MOTHERBOARD_";
    private final static String CONFIGURATION_SAVED_GPU_ = "CONFIGURATION_SAVED_GPU_";
    private final static String CONFIGURATION_SAVED_RAM_ = "CONFIGURATION_SAVED_RAM_";
    private final static String CONFIGURATION_SAVED_PSU_ = "CONFIGURATION_SAVED_PSU_";
    private final static String CONFIGURATION_SAVED_HDD_ = "CONFIGURATION_SAVED_HDD_";
    private final static String CONFIGURATION_SAVED_SSD_ = "CONFIGURATION_SAVED_SSD_";
    private final static String CONFIGURATION_SAVED_CASE_ = "CONFIGURATION_SAVED_CASE_";
    private final static String CONFIGURATION_SAVED_INTERN_WINDOWS_ = "CONFIGURATION_SAVED_INTERN_WINDOWS_";
    private final static String CONFIGURATION_SAVED_INTERN_MONITOR_ = "CONFIGURATION_SAVED_INTERN_MONITOR_";
    private final static String CONFIGURATION_SAVED_INTERN_KEYBOARD_ = "CONFIGURATION_SAVED_INTERN_KEYBOARD_";
    private final static String CONFIGURATION_SAVED_INTERN_MOUSE_ = "CONFIGURATION_SAVED_INTERN_MOUSE_";
    private final static String CONFIGURATION_SAVED_CONTENT_BASIC_ = "CONFIGURATION_SAVED_CONTENT_BASIC_";
    private final static String CONFIGURATION_SAVED_CONTENT_EXTRA_ = "CONFIGURATION_SAVED_CONTENT_EXTRA_";
    private final static String CONFIGURATION_SAVED_WINDOWS_EXTRA_ = "CONFIGURATION_SAVED_WINDOWS_EXTRA_";
    private final static String CONFIGURATION_SAVED_MONITOR_EXTRA_ = "CONFIGURATION_SAVED_MONITOR_EXTRA_";
    private final static String CONFIGURATION_SAVED_KEYBOARD_EXTRA_ = "CONFIGURATION_SAVED_KEYBOARD_EXTRA_";
    private final static String CONFIGURATION_SAVED_MOUSE_EXTRA_ = "CONFIGURATION_SAVED_MOUSE_EXTRA_";
    private final static String CONFIGURATION_SAVED_BOOLEAN = "CONFIGURATION_SAVED_BOOLEAN";
    /**
     * Tags given to the fragment transactions that replace the placeholder, so that each fragment
     * can be looked up by tag later.
     */
    private final static String CONFIGURATIONS_FRAGMENT = "CONFIGURATIONS_FRAGMENT";
    private final static String ABOUT_FRAGMENT = "ABOUT_FRAGMENT";
    private final static String CONFIGURATION_EDITED = "CONFIGURATION_EDITED";
    private final static String CONFIGURATION_EDITED_WHICH = "CONFIGURATION_EDITED_WHICH";
    private final static String CONFIGURATION_DELETED_WHICH = "CONFIGURATION_DELETED_WHICH";
    /**
     * Preferences key holding the highest saved configuration index; onActivityResult reads it
     * with a default of -1, meaning nothing is saved locally.
     */
    private final static String CONFIGURATION_SAVED_NUMBER = "CONFIGURATION_SAVED_NUMBER";
    private final static int REQUEST_CODE = 1;
    /**
     * Window in milliseconds within which a second back press closes the activity instead of
     * showing the hint snackbar.
     */
    private final static int TIME_INTERVAL = 2000;
    /**
     * Backing list for the drawer's profile RecyclerView; the adapter is built over this same list
     * instance in setupLayout.
     */
    private ArrayList<String> accountEmail = new ArrayList<>();
    private boolean clickHeader;
    private TextView drawerHeaderCurrentProfileEmail;
    private TextView drawerHeaderCurrentProfileName;
    private RecyclerView recyclerView;
    private RecyclerView.Adapter adapter;
    private RecyclerView.LayoutManager layoutManager;
    private ImageView settingsImageHeader;
    private CircleImageView drawerHeaderCurrentProfileImage;
    private View drawerHeader;
    private SharedPreferences settings;

    /**
     * Resolved at field initialisation, so every transaction in this class goes through the
     * support fragment manager of this activity.
     */
    private FragmentManager fragmentManager = getSupportFragmentManager();
    private boolean databaseConfigurationsExist;
    /**
     * Time of the last back press that did not exit. It starts at 0, so the first press always
     * falls outside the window and only shows the snackbar.
     */
    private long mBackPressed;
    /**
     * Search action item, assigned in onCreateOptionsMenu and null before the menu is created;
     * onPause checks for null for that reason.
     */
    private MenuItem mSearchItem;
    private SearchView searchView;
    private CoordinatorLayout coordinatorLayout;
    /**
     * The annotated views below stay null until ButterKnife.bind runs in onCreate, so nothing may
     * touch them before that call.
     */
    @BindView(R.id.drawer_scroll_view_1)
    ScrollView scrollView1;
    @BindView(R.id.drawer_scroll_view_2)
    ScrollView scrollView2;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.relative_layout_configurations)
    RelativeLayout relativeLayoutConfigurations;
    @BindView(R.id.relative_layout_about)
    RelativeLayout relativeLayoutAbout;
    @BindView(R.id.text_view_configurations)
    TextView textViewConfigurations;
    @BindView(R.id.text_view_about)
    TextView textViewAbout;
    @BindView(R.id.relative_layout_manage_account)
    RelativeLayout relativeLayoutManageAccount;
    @BindView(R.id.relative_layout_add_account)
    RelativeLayout relativeLayoutAddAccount;
    @BindView(R.id.fab_main_activity)
    FloatingActionButton fab;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.nav_view)
    NavigationView drawer;
    @BindView(R.id.adViewMain)
    AdView adView;

    /**
     * Initialisation order matters: the layout must be set before binding, and binding must happen
     * before showConfigurationFragment and setupLayout, which use the bound fab, drawer and
     * toolbar. The sign-in onboarding runs last, once the views it targets exist.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // bind Butterknife
        ButterKnife.bind(this);

        // Loaded before the drawer listener and the onboarding block, because both read and write
        // flags through it.
        settings = getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        mainActivity = this;

        // Initialises the Mobile Ads SDK with the app id from resources and then requests a banner
        // for the bound ad view.
        MobileAds.initialize(this, getString(R.string.app_id_ads));
        adView = findViewById(R.id.adViewMain);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // Puts the configurations list in the placeholder on every creation, including the
        // relaunch done after sign-in and sign-out.
        showConfigurationFragment();

        // The toolbar becomes the action bar, so onCreateOptionsMenu inflates the same menu
        // resource into it; the search item the tutorial targets lives in that menu.
        setSupportActionBar(toolbar);
        toolbar.inflateMenu(R.menu.menu_main_activity);

        // These layout flags let the content lay out behind the status and navigation bars while
        // keeping those bars visible, and keep insets stable when they change.
        drawerLayout.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        // Ties the toolbar's navigation icon to the drawer; syncState sets the icon to match the
        // drawer's current open or closed state.
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.setDrawerListener(actionBarDrawerToggle);
        actionBarDrawerToggle.syncState();

        // Runs after ButterKnife binding and setSupportActionBar, because it reads the bound
        // drawer, fab and row views and the header inside the navigation view.
        setupLayout();

        // On Lollipop and later, sets the label, icon and colour this task shows in the
        // recent-apps list.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ActivityManager.TaskDescription taskDescription =
                    new ActivityManager.TaskDescription(
                            getString(R.string.app_name),
                            BitmapFactory.decodeResource(getResources(),
                                    R.mipmap.ic_launcher),
                            ContextCompat.getColor(this,
                                    R.color.colorAccent));

            setTaskDescription(taskDescription);
        }

        // Only the open event is used: the first time the drawer opens, it points the user at the
        // header's account icon.
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {
                // The flag defaults to true, so the tutorial shows on the first open. commit
                // writes it synchronously, so later opens skip it even if the process dies right
                // after.
                if (settings.getBoolean("FIRST_TIME_TUTORIAL_MAIN_DRAWER", true)) {
                    showTutorialDrawer();
                    settings.edit().putBoolean("FIRST_TIME_TUTORIAL_MAIN_DRAWER", false).commit();
                }
            }

            @Override
            public void onDrawerClosed(View drawerView) {

            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });

        // On first launch under this flag, an existing session is signed out and explained in a
        // dialog. OK then starts the main tutorial if it is still pending. The flag is cleared on
        // OK or cancel.
        if (settings.getBoolean("FIRST_TIME_SHOW_SIGN_IN2", true)) {
            // On the first launch under this flag, a signed-in user is signed out. The inner check
            // confirms the sign-out took effect before the explanation dialog is shown.
            if (FirebaseAuth.getInstance().getCurrentUser() != null) {
                FirebaseAuth.getInstance().signOut();

                if (FirebaseAuth.getInstance().getCurrentUser() == null) {
                    new AlertDialog.Builder(MainActivity.this).
                            setTitle(getString(R.string.log_out_title)).
                            setMessage(getString(R.string.log_out_message)).
                            setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (settings.getBoolean("FIRST_TIME_TUTORIAL_MAIN", true)) {
                                        showTutorial();
                                        settings.edit().putBoolean("FIRST_TIME_TUTORIAL_MAIN", false).commit();
                                    }
                                    settings.edit().putBoolean("FIRST_TIME_SHOW_SIGN_IN2", false).commit();
                                }
                            }).
                            setOnCancelListener(new DialogInterface.OnCancelListener() {
                                @Override
                                public void onCancel(DialogInterface dialog) {
                                    settings.edit().putBoolean("FIRST_TIME_SHOW_SIGN_IN2", false).commit();
                                }
                            }).
                            show();
                }
            } else {
                // With no prior session, a pending tutorial starts directly and the flag is cleared.
                if (settings.getBoolean("FIRST_TIME_TUTORIAL_MAIN", true)) {
                    showTutorial();
                    settings.edit().putBoolean("FIRST_TIME_TUTORIAL_MAIN", false).commit();
                }
                settings.edit().putBoolean("FIRST_TIME_SHOW_SIGN_IN2", false).commit();
            }
        }
    }

    /**
     * Highlights the drawer header's account icon, choosing the add-account or manage-account
     * wording from whether a Firebase user is signed in at call time.
     */
    private void showTutorialDrawer() {
        FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
        TapTargetView.showFor(this,
                TapTarget.forView(settingsImageHeader,
                        getString(firebaseUser == null ? R.string.tutorial_main_add_title : R.string.tutorial_main_manage_title),
                        getString(firebaseUser == null ? R.string.tutorial_main_add_desc : R.string.tutorial_main_manage_desc))
                        .targetCircleColor(R.color.colorPrimary)
                        .outerCircleColor(R.color.colorAccent)
                        .descriptionTextSize(15)
                        .titleTextSize(20),
                new TapTargetView.Listener() {
                    @Override
                    public void onTargetClick(TapTargetView view) {
                        super.onTargetClick(view);
                        // Tapping the highlighted target forwards a real click to the icon, so the
                        // user lands in sign-in or the account dialog just as with a normal tap.
                        settingsImageHeader.performClick();
                    }
                });
    }

    /**
     * Runs a three-step walkthrough over the add button, the drawer toggle and the search menu
     * item. continueOnCancel lets a cancelled step move on to the next one instead of ending the
     * sequence, and the listener callbacks do nothing.
     */
    private void showTutorial() {
        new TapTargetSequence(this)
                .continueOnCancel(true)
                .targets(
                        TapTarget.forView(findViewById(R.id.fab_main_activity), getString(R.string.tutorial_main_fab_title), getString(R.string.tutorial_main_fab_desc))
                                .targetCircleColor(R.color.colorPrimary)
                                .icon(ContextCompat.getDrawable(this, R.drawable.ic_add_color_accent_24dp))
                                .outerCircleColor(R.color.colorAccent)
                                .descriptionTextSize(15)
                                .titleTextSize(20),
                        TapTarget.forToolbarNavigationIcon(toolbar, getString(R.string.tutorial_main_menu_title), getString(R.string.tutorial_main_menu_desc))
                                .targetCircleColor(R.color.colorPrimary)
                                .outerCircleColor(R.color.colorAccent)
                                .descriptionTextSize(15)
                                .titleTextSize(20),
                        TapTarget.forToolbarMenuItem(toolbar, R.id.m_search, getString(R.string.tutorial_main_search_title), getString(R.string.tutorial_main_search_desc))
                                .targetCircleColor(R.color.colorPrimary)
                                .outerCircleColor(R.color.colorAccent)
                                .descriptionTextSize(15)
                                .titleTextSize(20)
                )
                .listener(new TapTargetSequence.Listener() {
                    @Override
                    public void onSequenceFinish() {
                    }

                    @Override
                    public void onSequenceStep(TapTarget lastTarget) {

                    }

                    @Override
                    public void onSequenceCanceled(TapTarget lastTarget) {
                    }
                }).start();

    }

    /**
     * Wraps the base context with Calligraphy so that views inflated in this activity get its font
     * handling; this must happen here, before any inflation.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /**
     * Returns the static instance set in onCreate, or null if no instance has been created yet.
     */
    public static MainActivity getInstance() {
        return mainActivity;
    }

    /**
     * Wires the drawer contents: the profile list, the add button, the header views and their
     * click handlers. It must run after binding, because it dereferences the bound views directly.
     */
    public void setupLayout() {
        coordinatorLayout = findViewById(R.id.coordinator_layout_main);
        recyclerView = findViewById(R.id.recycler_view_profiles);

        // The adapter wraps the accountEmail field itself, so later changes to that list become
        // visible after the adapter is notified.
        adapter = new RecyclerAdapterDrawerProfiles(accountEmail);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);

        // The floating button always opens the new-configuration screen as a separate activity.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, NewConfigurationActivity.class));
            }
        });

        clickHeader = true;
        // The drawer header is the first header view of the navigation view; all four header
        // widgets are looked up inside it.
        drawerHeader = drawer.getHeaderView(0);

        settingsImageHeader = drawerHeader.findViewById(R.id.drawer_header_settings);
        drawerHeaderCurrentProfileName = drawerHeader.findViewById(R.id.drawer_header_current_profile_name);
        drawerHeaderCurrentProfileEmail = drawerHeader.findViewById(R.id.drawer_header_current_profile_email);
        drawerHeaderCurrentProfileImage = drawerHeader.findViewById(R.id.drawer_header_current_profile_image);


        // The icon is swapped to a settings glyph only when signed in. Otherwise it keeps the
        // layout's icon, and the sign-out handler later sets an add icon explicitly.
        if (FirebaseAuth.getInstance().getCurrentUser() != null) {
            settingsImageHeader.setImageResource(R.drawable.ic_settings_white_24dp);
        }

        // A long press shows a toast naming the icon's action next to the icon. It computes the
        // icon's screen centre and offsets the toast from the end edge of the screen.
        settingsImageHeader.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {

                final int[] screenPos = new int[2]; // origin is device display
                final Rect displayFrame = new Rect(); // includes decorations (e.g. status bar)
                view.getLocationOnScreen(screenPos);
                view.getWindowVisibleDisplayFrame(displayFrame);

                final Context context = view.getContext();
                final int width = view.getWidth();
                final int height = view.getHeight();
                final int midy = screenPos[1] + height / 2;
                int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
                // Example: with a 1080 px wide screen and an icon centred at x = 1000, the
                // horizontal centre is 1000. In left-to-right layout it is mirrored to 1080 - 1000
                // = 80, the distance from the right edge that an END-gravity toast offset needs.
                int referenceX = screenPos[0] + width / 2;

                if (ViewCompat.getLayoutDirection(view) == ViewCompat.LAYOUT_DIRECTION_LTR) {
                    referenceX = screenWidth - referenceX; // mirror
                }
                Toast cheatSheet = Toast.makeText(context, FirebaseAuth.getInstance().getCurrentUser() == null ? MainActivity.this.getString(R.string.add_account) : MainActivity.this.getString(R.string.manage_account), Toast.LENGTH_SHORT);
                // A vertical centre above the bottom of the visible display frame places the toast
                // at the top near the icon; otherwise it goes centred along the bottom.
                if (midy < displayFrame.height()) {
                    // Show along the top; follow action buttons
                    cheatSheet.setGravity(Gravity.TOP | GravityCompat.END,
                            referenceX, height);
                } else {
                    // Show along the bottom center
                    cheatSheet.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,
                            0, height);
                }
                cheatSheet.show();
                return true;
            }
        });

        // Selecting About swaps in the about fragment, hides the add button, restyles both drawer
        // rows so that About looks selected, and makes only the Configurations row clickable.
        relativeLayoutAbout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragmentManager.beginTransaction().replace(R.id.fragmentPlaceholder, new AboutFragment(), ABOUT_FRAGMENT).commit();
                drawerLayout.closeDrawer(drawer, true);
                fab.hide();

                // Resolves the theme's selectable-item background so the deselected Configurations
                // row regains its normal ripple. The TypedArray is recycled once the resource id
                // has been read.
                int[] attrs = new int[]{R.attr.selectableItemBackground};
                TypedArray typedArray = obtainStyledAttributes(attrs);
                int backgroundResource = typedArray.getResourceId(0, 0);
                relativeLayoutConfigurations.setBackgroundResource(backgroundResource);
                typedArray.recycle();

                textViewConfigurations.setTextColor(ContextCompat.getColor(MainActivity.this, R.color.secondary_text_dark_background));
                textViewAbout.setTextColor(ContextCompat.getColor(MainActivity.this, R.color.text_selected_on_dark));
                relativeLayoutAbout.setBackgroundResource(R.color.layout_dark_selected);

                // Disabling the row just chosen prevents reselecting the fragment already shown,
                // and the other row is re-enabled so the user can switch back.
                v.setClickable(false);
                relativeLayoutConfigurations.setClickable(true);

                // An open search view is collapsed, because search applies to the configurations
                // list, which is being replaced.
                if (mSearchItem.isActionViewExpanded()) {
                    mSearchItem.collapseActionView();
                }

                // The Configurations row's click handler is installed here, each time About is
                // chosen. It mirrors the About handler: it replaces the fragment, shows the add
                // button and swaps the row styling and clickability back.
                relativeLayoutConfigurations.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        fragmentManager.beginTransaction().replace(R.id.fragmentPlaceholder, new ConfigurationsFragment(), CONFIGURATIONS_FRAGMENT).commit();
                        drawerLayout.closeDrawer(drawer, true);
                        fab.show();
                        int[] attrs = new int[]{R.attr.selectableItemBackground};
                        TypedArray typedArray = obtainStyledAttributes(attrs);
                        int backgroundResource = typedArray.getResourceId(0, 0);
                        relativeLayoutAbout.setBackgroundResource(backgroundResource);
                        typedArray.recycle();
                        textViewAbout.setTextColor(ContextCompat.getColor(MainActivity.this, R.color.secondary_text_dark_background));
                        textViewConfigurations.setTextColor(ContextCompat.getColor(MainActivity.this, R.color.text_selected_on_dark));
                        relativeLayoutConfigurations.setBackgroundResource(R.color.layout_dark_selected);

                        v.setClickable(false);
                        relativeLayoutAbout.setClickable(true);
                    }
                });
            }
        });

        // Branches on the current Firebase user at click time: signed in opens an account dialog
        // with a sign-out action, and signed out launches the FirebaseUI sign-in flow.
        settingsImageHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (FirebaseAuth.getInstance().getCurrentUser() != null) {
                    // The dialog's custom view reuses the profile list item layout, filled in
                    // below with the user's email and photo once the dialog is shown.
                    MaterialDialog manageAccountDialog = new MaterialDialog.Builder(MainActivity.this)
                            .title(R.string.manage_account)
                            .positiveText(R.string.ok)
                            .neutralText(getString(R.string.sign_out))
                            .neutralColorRes(R.color.md_red_500)
                            .onNeutral(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    drawerLayout.closeDrawer(drawer, true);
                                    // Sign-out runs asynchronously through AuthUI. Only on
                                    // completion is the header reset, the JUST_SIGNED_OUT flag
                                    // written, and the activity relaunched with its original
                                    // intent so every view is rebuilt for the signed-out state.
                                    AuthUI.getInstance()
                                            .signOut(MainActivity.this)
                                            .addOnCompleteListener(new OnCompleteListener<Void>() {
                                                public void onComplete(@NonNull Task<Void> task) {
                                                    Snackbar.make(coordinatorLayout, MainActivity.this.getString(R.string.signed_out), Snackbar.LENGTH_SHORT).show();
                                                    drawerHeaderCurrentProfileName.setText(MainActivity.this.getString(R.string.no_account));
                                                    drawerHeaderCurrentProfileEmail.setText("----");
                                                    drawerHeaderCurrentProfileImage.setImageDrawable(null);
                                                    settingsImageHeader.setImageResource(R.drawable.ic_add_white_24dp);
                                                    settings.edit().putBoolean("JUST_SIGNED_OUT", true).commit();
                                                    finish();
                                                    startActivity(getIntent());
                                                }
                                            });
                                }
                            })
                            .customView(R.layout.item_recycler_view_profiles, false)
                            .show();

                    // getCustomView works only after the builder has created the dialog, which is
                    // why the email and photo are set after show.
                    TextView profileEmail = manageAccountDialog.getCustomView().findViewById(R.id.item_profile_email);
                    profileEmail.setText(FirebaseAuth.getInstance().getCurrentUser().getEmail());
                    CircleImageView profileImage = manageAccountDialog.getCustomView().findViewById(R.id.item_profile_image);
                    Picasso.get().load(FirebaseAuth.getInstance().getCurrentUser().getPhotoUrl()).into(profileImage);
                } else {
                    if (FirebaseAuth.getInstance().getCurrentUser() == null) {
                        // Launches FirebaseUI with email/password, Google, Facebook and Twitter
                        // providers and Smart Lock. The result returns to onActivityResult under
                        // SIGN_IN_RESULT.
                        startActivityForResult(
                                AuthUI.getInstance()
                                        .createSignInIntentBuilder()
                                        .setIsSmartLockEnabled(true)
                                        .setLogo(R.drawable.ic_launcher_web)
                                        .setTheme(R.style.SignInActivityTheme)
                                        .setProviders(Arrays.asList(new AuthUI.IdpConfig.Builder("password").build(),
                                                new AuthUI.IdpConfig.Builder("google.com").build(),
                                                new AuthUI.IdpConfig.Builder("facebook.com").build(),
                                                new AuthUI.IdpConfig.Builder("twitter.com").build()))
                                        .build(),
                                SIGN_IN_RESULT);
                    }
                    drawerLayout.closeDrawer(drawer, true);
                }
            }
        });
    }

    /**
     * Handles only the sign-in request. On success it sets LOAD_FROM_DB, relaunches the activity
     * and may upload local configurations; on failure it shows a toast for two error codes and
     * ignores the others.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == SIGN_IN_RESULT) {
            IdpResponse response = IdpResponse.fromResultIntent(data);
            if (resultCode == RESULT_OK) {
                // Successfully signed in
                settings.edit().putBoolean("LOAD_FROM_DB", true).apply();
                // Relaunching rebuilds the screen, so the header and drawer rows pick up the
                // signed-in user in onResume of the new instance.
                finish();
                startActivity(getIntent());
                Snackbar.make(coordinatorLayout, getString(R.string.succesfully_signed_in), Snackbar.LENGTH_SHORT).show();
                settingsImageHeader.setImageResource(R.drawable.ic_settings_white_24dp);

                // -1 (the default) means no configuration was ever saved locally, which blocks the
                // upload below.
                final int configuration_number = settings.getInt(CONFIGURATION_SAVED_NUMBER, -1);
                final FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
                // Each user's configurations live under users/<uid>. After RESULT_OK the current
                // user is expected to be non-null here, since getUid is called on it directly.
                final DatabaseReference database = FirebaseDatabase.getInstance().getReference().child("users").child(user.getUid());
                database.addListenerForSingleValueEvent(new ValueEventListener() {
                            @Override
                            public void onDataChange(DataSnapshot dataSnapshot) {
                                // Local data is uploaded only when something is saved locally and
                                // the user's node does not yet exist, so existing cloud data is
                                // never overwritten by this path; when both exist nothing is
                                // written.
                                if (configuration_number >= 0 && !dataSnapshot.exists()) {
                                    uploadToDatabase(configuration_number, database);
                                } else if (configuration_number >= 0 && dataSnapshot.exists()) {


                                }
                            }

                            // A cancelled read is ignored, so no upload happens and no message is
                            // shown.
                            @Override
                            public void onCancelled(DatabaseError databaseError) {

                            }
                        }
                );
            } else {
                // Sign in failed
                if (response == null) {
                    // User pressed back button
                    return;
                }

                // no network
                if (response.getErrorCode() == 10) {
                    Toast.makeText(mainActivity, "No network", Toast.LENGTH_SHORT).show();
                    return;
                }

                // unknown error
                if (response.getErrorCode() == 20) {
                    Toast.makeText(mainActivity, "Unknown error", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        }
    }

    /**
     * Copies locally saved configurations from preferences into the database under the given
     * reference, one child node per index. The loop is inclusive, so number_of_configurations = 2
     * writes nodes 0, 1 and 2.
     */
    public void uploadToDatabase(int number_of_configurations, DatabaseReference database) {
        for (int i = 0; i <= number_of_configurations; i++) {

            // The index is converted to a string to form the child key, such as "0", "1" or "2".
            DatabaseReference userReference = database.child(String.valueOf(i));

            // A missing title is read as null; a null value passed to setValue removes that child
            // in the realtime database instead of storing it.
            userReference
                    .child(CONFIGURATION_TITLE)
                    .setValue(settings.getString(CONFIGURATION_SAVED_TITLE_ + String.valueOf(i), null));
            // Missing numeric parts default to 0 and are still written, so every uploaded node
            // carries all the numeric keys.
            userReference
                    .child(CONFIGURATION_CPU)
                    .setValue(settings.getInt(CONFIGURATION_SAVED_CPU_ + String.valueOf(i), 0));
            userReference
                    .child(CONFIGURATION_MOTHERBOARD)
                    .setValue(settings.getInt(CONFIGURATION_SAVED_MOTHERBOARD_ + String.valueOf(i), 0));
            userReference
                    .child(CONFIGURATION_GPU)
                    .setValue(settings.getInt(CONFIGURATION_SAVED_GPU_ + String.valueOf(i), 0));
            userReference
                    .child(CONFIGURATION_RAM)
                    .setValue(settings.getInt(CONFIGURATION_SAVED_RAM_ + String.valueOf(i), 0));
            userReference
                    .child(CONFIGURATION_PSU)
                    .setValue(settings.getInt(CONFIGURATION_SAVED_PSU_ + String.valueOf(i), 0));
            userReference
                    .child(CONFIGURATION_HDD)
                    .setValue(settings.getInt(CONFIGURATION_SAVED_HDD_ + String.valueOf(i), 0));
            userReference
                    .child(CONFIGURATION_SSD)
                    .setValue(settings.getInt(CONFIGURATION_SAVED_SSD_ + String.valueOf(i), 0));
            userReference
                    .child(CONFIGURATION_CASE)
                    .setValue(settings.getInt(CONFIGURATION_SAVED_CASE_ + String.valueOf(i), 0));
            // The four extras flags default to false when absent, and their selected items,
            // written below, default to 0.
            userReference
                    .child(CONFIGURATION_WINDOWS)
                    .setValue(settings.getBoolean(CONFIGURATION_SAVED_WINDOWS_EXTRA_ + String.valueOf(i), false));
            userReference
                    .child(CONFIGURATION_MONITOR)
                    .setValue(settings.getBoolean(CONFIGURATION_SAVED_MONITOR_EXTRA_ + String.valueOf(i), false));
            userReference
                    .child(CONFIGURATION_KEYBOARD)
                    .setValue(settings.getBoolean(CONFIGURATION_SAVED_KEYBOARD_EXTRA_ + String.valueOf(i), false));
            userReference
                    .child(CONFIGURATION_MOUSE)
                    .setValue(settings.getBoolean(CONFIGURATION_SAVED_MOUSE_EXTRA_ + String.valueOf(i), false));
            userReference
                    .child(CONFIGURATION_WINDOWS_CONTENT)
                    .setValue(settings.getInt(CONFIGURATION_SAVED_INTERN_WINDOWS_ + String.valueOf(i), 0));
            userReference
                    .child(CONFIGURATION_MONITOR_CONTENT)
                    .setValue(settings.getInt(CONFIGURATION_SAVED_INTERN_MONITOR_ + String.valueOf(i), 0));
            userReference
                    .child(CONFIGURATION_KEYBOARD_CONTENT)
                    .setValue(settings.getInt(CONFIGURATION_SAVED_INTERN_KEYBOARD_ + String.valueOf(i), 0));
            userReference
                    .child(CONFIGURATION_MOUSE_CONTENT)
                    .setValue(settings.getInt(CONFIGURATION_SAVED_INTERN_MOUSE_ + String.valueOf(i), 0));
        }
        // setValue calls are asynchronous, so this snackbar appears once the writes have been
        // issued, not when the server has confirmed them.
        Snackbar.make(findViewById(R.id.coordinator_layout_main), getString(R.string.configurations_synced), Snackbar.LENGTH_SHORT).show();
    }

    /**
     * With the drawer open, back only closes it. Otherwise a second press within TIME_INTERVAL
     * exits and the first press shows a hint.
     */
    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            // Example: a press at t = 10000 ms records 10000 and shows the hint; a second press at
            // 11500 satisfies 10000 + 2000 > 11500 and exits, while one at 12500 shows the hint
            // again and records 12500.
            if (mBackPressed + TIME_INTERVAL > System.currentTimeMillis()) {
                super.onBackPressed();
                return;
            } else {
                Snackbar.make(coordinatorLayout, getText(R.string.snackbar_main), Snackbar.LENGTH_SHORT).show();
            }
            mBackPressed = System.currentTimeMillis();
        }
    }

    /**
     * Makes sure the add button is visible, sets the screen title, closes the drawer and replaces
     * the placeholder with a new configurations fragment tagged CONFIGURATIONS_FRAGMENT.
     */
    public void showConfigurationFragment() {

        if (fab.getVisibility() == View.GONE || fab.getVisibility() == View.INVISIBLE) {
            fab.show();
        }

        setTitle(getString(R.string.configurations));

        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        drawerLayout.closeDrawer(drawer, true);
        fragmentTransaction.replace(R.id.fragmentPlaceholder, new ConfigurationsFragment(), CONFIGURATIONS_FRAGMENT);
        fragmentTransaction.commit();
        fab.show();
    }

    /**
     * Inflates the main menu and keeps the search item and its SearchView; the expand and collapse
     * callbacks animate the toolbar. Returning true shows the menu.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main_activity, menu);

        mSearchItem = menu.findItem(R.id.m_search);

        // Expand passes containsOverflow as true and collapse passes false, so the reveal centre
        // is computed differently for the two directions. Both return true so the expand or
        // collapse goes ahead.
        MenuItemCompat.setOnActionExpandListener(mSearchItem, new MenuItemCompat.OnActionExpandListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean onMenuItemActionCollapse(MenuItem menuItem) {
                if (mSearchItem.isActionViewExpanded()) {
                    animateSearchToolbar(1, false, false);
                }
                return true;
            }

            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean onMenuItemActionExpand(MenuItem menuItem) {
                animateSearchToolbar(1, true, true);
                return true;
            }
        });

        // The search widget is the item's action view from the menu resource; it is kept in a
        // field for use elsewhere in the class.
        searchView = (SearchView) MenuItemCompat.getActionView(mSearchItem);

        return true;
    }

    /**
     * Animates the toolbar when search opens or closes. Opening grows a circular reveal from a
     * point near the search icon; closing shrinks it and restores the theme's primary colour when
     * it ends. Before Lollipop, slide and fade animations are used instead.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void animateSearchToolbar(int numberOfMenuIcon, boolean containsOverflow, boolean show) {
        // The toolbar turns white before either animation, so the search field is drawn on white
        // during the reveal.
        toolbar.setBackgroundColor(ContextCompat.getColor(this, android.R.color.white));
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
        if (show) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // The reveal centre sits left of the toolbar's end by the overflow button width
                // (if counted) plus half the icon widths. Example with a 1080 px toolbar, a 36 px
                // overflow width and a 48 px action width: 1080 - 36 - 48 / 2 = 1020.
                int width = toolbar.getWidth() -
                        (containsOverflow ? getResources().getDimensionPixelSize(R.dimen.abc_action_button_min_width_overflow_material) : 0) -
                        ((getResources().getDimensionPixelSize(R.dimen.abc_action_button_min_width_material) * numberOfMenuIcon) / 2);
                // In right-to-left layouts the centre is mirrored; with the numbers above it
                // becomes 1080 - 1020 = 60.
                int right = isRtl(getResources()) ? toolbar.getWidth() - width : width;
                // Expands from radius 0 to `width` over 250 ms, so the white area grows outward
                // from near the search icon.
                Animator createCircularReveal = ViewAnimationUtils.createCircularReveal(toolbar, right, toolbar.getHeight() / 2, 0.0f, width);
                createCircularReveal.setDuration(250);
                createCircularReveal.start();
            } else {
                // Fallback for older APIs: the toolbar slides down from one toolbar height above
                // its place over 220 ms.
                TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, 0.0f, -toolbar.getHeight(), 0.0f);
                translateAnimation.setDuration(220);
                toolbar.clearAnimation();
                toolbar.startAnimation(translateAnimation);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int width = toolbar.getWidth() -
                    (containsOverflow ? getResources().getDimensionPixelSize(R.dimen.abc_action_button_min_width_overflow_material) : 0) -
                    ((getResources().getDimensionPixelSize(R.dimen.abc_action_button_min_width_material) * numberOfMenuIcon) / 2);
            int right = isRtl(getResources()) ? toolbar.getWidth() - width : width;
            // Shrinks from radius `width` to 0, the reverse of the opening reveal.
            Animator createCircularReveal = ViewAnimationUtils.createCircularReveal(toolbar, right, toolbar.getHeight() / 2, width, 0.0f);
            createCircularReveal.setDuration(250);
            // The primary colour is restored only when the shrink finishes; setting it earlier
            // would repaint the toolbar before the circle has closed.
            createCircularReveal.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animator) {
                    super.onAnimationEnd(animator);
                    toolbar.setBackgroundColor(getThemeColor(MainActivity.this, R.attr.colorPrimary));
                    getWindow().setStatusBarColor(ContextCompat.getColor(MainActivity.this, R.color.colorPrimaryDark));
                }
            });
            createCircularReveal.start();
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
        } else {
            // Fallback for older APIs: the toolbar slides up by its own height while fading out,
            // and the primary background returns when the animation ends.
            TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, 0.0f, 0.0f, -toolbar.getHeight());
            AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
            AnimationSet animationSet = new AnimationSet(true);
            animationSet.addAnimation(alphaAnimation);
            animationSet.addAnimation(translateAnimation);
            animationSet.setDuration(220);
            animationSet.setAnimationListener(new Animation.AnimationListener() {
                public void onAnimationStart(Animation animation) {
                }

                public void onAnimationEnd(Animation animation) {
                    toolbar.setBackgroundColor(getThemeColor(MainActivity.this, R.attr.colorPrimary));
                }

                public void onAnimationRepeat(Animation animation) {
                }
            });
            toolbar.startAnimation(animationSet);
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
        }
    }

    /**
     * Reads the layout direction from the resource configuration, a call available from API 17.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    private boolean isRtl(Resources resources) {
        return resources.getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    /**
     * Resolves a theme attribute such as colorPrimary to a colour value, returning 0 if the
     * attribute has no colour. The TypedArray is recycled before returning.
     */
    private static int getThemeColor(Context context, int id) {
        Resources.Theme theme = context.getTheme();
        TypedArray a = theme.obtainStyledAttributes(new int[]{id});
        int result = a.getColor(0, 0);
        a.recycle();
        return result;
    }

    /**
     * Collapsing an open search here fires the collapse callback, so the toolbar returns to its
     * normal colour while the activity is in the background.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mSearchItem != null && mSearchItem.isActionViewExpanded()) {
            mSearchItem.collapseActionView();
        }
    }

    /**
     * Refreshes the drawer header on every resume, which covers a return from sign-in. When signed
     * in it shows the name, email and photo and switches to the manage-account row; otherwise only
     * the rows are swapped, and the header text is left unchanged.
     */
    @Override
    protected void onResume() {
        super.onResume();

        FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();

        if (firebaseUser != null) {
            drawerHeaderCurrentProfileName.setText(firebaseUser.getDisplayName());
            drawerHeaderCurrentProfileEmail.setText(firebaseUser.getEmail());
            Picasso.get().load(firebaseUser.getPhotoUrl()).into(drawerHeaderCurrentProfileImage);

            relativeLayoutAddAccount.setVisibility(View.GONE);
            relativeLayoutManageAccount.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);


        } else {
            relativeLayoutManageAccount.setVisibility(View.GONE);
            relativeLayoutAddAccount.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Required by both hosted fragments' listener interfaces; no fragment interaction is handled
     * here.
     */
    @Override
    public void onFragmentInteraction(Uri uri) {

    }

    /**
     * Returning false means the selected item is not shown as selected; the drawer rows are
     * handled by their own click listeners in setupLayout.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
        return false;
    }
}
