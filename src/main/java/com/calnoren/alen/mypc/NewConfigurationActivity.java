/*
 * Runs a five-step wizard that builds a PC configuration from a name, a usage, a case type, a
 * budget and up to four optional extras (Windows, monitor, keyboard, mouse). Each step's confirm
 * button fades out its own panel and marks the step done. It then shrinks that step's divider and
 * grows the next one, and the next step's panel and buttons appear only when that animation ends.
 * The subtitle views hold the confirmed choice of each step, and the final confirm reads them back
 * on a worker thread to derive numeric component indices. It stores those indices in
 * SharedPreferences under a running counter, mirrors them to Firebase for a signed-in user, and
 * opens MainActivity. Two fields link the listeners: button1Clicked stops the background hint
 * clock, and error_step_5 records whether the step-5 error state is showing.
 */
package com.calnoren.alen.mypc;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TextInputLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.PopupMenu;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.HapticFeedbackConstants;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.text.DateFormat;
import java.util.Calendar;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Wizard screen whose views are bound by ButterKnife. Its listeners are all registered in
 * setupLayout. subtitle1 to subtitle4 serve as the record of the confirmed name, usage, case and
 * budget, and the save thread reads them back by comparing their text with string resources.
 */
public class NewConfigurationActivity extends AppCompatActivity {

    /**
     * Display density from onCreate, used by both divider animations to turn dp heights into
     * pixels. For example, at density 2.0 a 172 dp height becomes (int)(172 * 2.0 + 0.5) = 344 px.
     */
    private float scale;

    /**
     * Preferences opened in onCreate. They hold the save counter, the per-index keys written by
     * the save thread, and the titles read by the duplicate-name check in step 1.
     */
    private SharedPreferences settings;
    /**
     * File name passed to getSharedPreferences in onCreate.
     */
    private final String PREFS_NAME = "MyPrefsFile";

    /**
     * Volatile because the UI thread writes it and the hint clock thread reads it on each loop
     * pass. It is set on the first tap of button1, even when validation then fails, and nothing
     * here resets it, so the clock stops for good after that tap.
     */
    private volatile boolean button1Clicked = false;

    /**
     * True while the step-5 header shows the "extra chosen but not specified" error set by
     * button9. Any checkbox toggle, or a tap on an enabled extra row, restores the normal header
     * and clears the flag, so the error is undone once.
     */
    private boolean error_step_5 = false;

    /**
     * The extra-options block. It stays hidden until step 4's confirm finishes its divider
     * animation, which then makes it visible.
     */
    @BindView(R.id.linearLayoutExtra) LinearLayout linearLayoutExtra;
    /**
     * Step 1 uses textInputLayout1 and editText1 for the name. relativeLayout1 to relativeLayout3
     * are the panels for steps 2 to 4, and divider1 to divider4 are the connector lines whose
     * heights animate between steps.
     */
    @BindView(R.id.textInputLayout1) TextInputLayout textInputLayout1;
    @BindView(R.id.editText1) EditText editText1;
    @BindView(R.id.divider1) View divider1;
    @BindView(R.id.relativeLayout1) RelativeLayout relativeLayout1;
    @BindView(R.id.divider2) View divider2;
    @BindView(R.id.relativeLayout2) RelativeLayout relativeLayout2;
    @BindView(R.id.divider3) View divider3;
    @BindView(R.id.relativeLayout3) RelativeLayout relativeLayout3;
    @BindView(R.id.divider4) View divider4;
    /**
     * icon1 and icon5 are swapped with warningIcon1 and warningIcon5 to show an error on steps 1
     * and 5. backgroundIcon2 to backgroundIcon5 take the step_active drawable when their step
     * becomes current.
     */
    @BindView(R.id.icon1) FrameLayout icon1;
    @BindView(R.id.icon5) FrameLayout icon5;
    @BindView(R.id.backgroundIcon2) View backgroundIcon2;
    @BindView(R.id.backgroundIcon3) View backgroundIcon3;
    @BindView(R.id.backgroundIcon4) View backgroundIcon4;
    @BindView(R.id.backgroundIcon5) View backgroundIcon5;
    @BindView(R.id.title1) TextView title1;
    @BindView(R.id.title2) TextView title2;
    @BindView(R.id.title3) TextView title3;
    @BindView(R.id.title4) TextView title4;
    @BindView(R.id.title5) TextView title5;
    @BindView(R.id.subtitle1) TextView subtitle1;
    @BindView(R.id.subtitle2) TextView subtitle2;
    @BindView(R.id.subtitle3) TextView subtitle3;
    @BindView(R.id.subtitle4) TextView subtitle4;
    @BindView(R.id.subtitle5) TextView subtitle5;
    /**
     * For steps 1 to 4, number1 to number4 are hidden and done1 to done4 shown when the step is
     * confirmed, so a completed step shows a check mark instead of its number.
     */
    @BindView(R.id.number1) TextView number1;
    @BindView(R.id.number2) TextView number2;
    @BindView(R.id.number3) TextView number3;
    @BindView(R.id.number4) TextView number4;
    @BindView(R.id.number5) TextView number5;
    @BindView(R.id.done1) ImageView done1;
    @BindView(R.id.done2) ImageView done2;
    @BindView(R.id.done3) ImageView done3;
    @BindView(R.id.done4) ImageView done4;
    @BindView(R.id.warningIcon1) ImageView warningIcon1;
    @BindView(R.id.warningIcon5) ImageView warningIcon5;
    /**
     * Current selections for usage, case and budget. They are set by the popup menus and copied
     * into subtitle2 to subtitle4 when each step is confirmed.
     */
    @BindView(R.id.textViewRelativeLayout1) TextView textViewRelativeLayout1;
    @BindView(R.id.textViewRelativeLayout2) TextView textViewRelativeLayout2;
    @BindView(R.id.textViewRelativeLayout3) TextView textViewRelativeLayout3;
    /**
     * Confirm buttons are odd-numbered (1, 3, 5, 7, 9) and cancel buttons even-numbered (2, 4, 6,
     * 8, 10). button2 is a TextView but is used the same way.
     */
    @BindView(R.id.button1) Button button1;
    @BindView(R.id.button2) TextView button2;
    @BindView(R.id.button3) Button button3;
    @BindView(R.id.button4) Button button4;
    @BindView(R.id.button5) Button button5;
    @BindView(R.id.button6) Button button6;
    @BindView(R.id.button7) Button button7;
    @BindView(R.id.button8) Button button8;
    @BindView(R.id.button9) Button button9;
    @BindView(R.id.button10) Button button10;
    /**
     * Rows for the four extras. Each row opens its popup only while its matching checkbox is
     * checked.
     */
    @BindView(R.id.popupLayout1) RelativeLayout popupLayout1;
    @BindView(R.id.popupLayout2) RelativeLayout popupLayout2;
    @BindView(R.id.popupLayout3) RelativeLayout popupLayout3;
    @BindView(R.id.popupLayout4) RelativeLayout popupLayout4;
    /**
     * Rows that open the usage, case and budget popup menus. The menus are anchored to
     * textViewRelativeLayout1, textViewRelativeLayout2 and textViewRelativeLayout3.
     */
    @BindView(R.id.popupLayoutUsage) RelativeLayout popupLayoutUsage;
    @BindView(R.id.popupLayoutCase) RelativeLayout popupLayoutCase;
    @BindView(R.id.popupLayoutBudget) RelativeLayout popupLayoutBudget;
    /**
     * The scroll container and its content layout. dividerContractAnimation compares their heights
     * to decide whether to scroll to the bottom.
     */
    @BindView(R.id.scrollViewNewConfiguration) ScrollView scrollViewNewConfiguration;
    @BindView(R.id.relativeLayoutNewConfiguration) RelativeLayout relativeLayoutNewConfiguration;
    /**
     * Labels of the four extras. Their text also acts as state: the bare label (for example the
     * windows string alone) means no variant has been picked, while a picked variant reads label,
     * space, item title. button9 and the save thread both compare against these exact strings.
     */
    @BindView(R.id.textExtra1) TextView textExtra1;
    @BindView(R.id.textExtra2) TextView textExtra2;
    @BindView(R.id.textExtra3) TextView textExtra3;
    @BindView(R.id.textExtra4) TextView textExtra4;

    /**
     * Whether each extra (Windows, monitor, keyboard, mouse) is part of the configuration.
     * Toggling one also enables or disables its row.
     */
    @BindView(R.id.checkBox1) CheckBox checkBox1;
    @BindView(R.id.checkBox2) CheckBox checkBox2;
    @BindView(R.id.checkBox3) CheckBox checkBox3;
    @BindView(R.id.checkBox4) CheckBox checkBox4;

    /**
     * Intent extra set to true on the MainActivity intent started after a save.
     */
    private static final String CONFIGURATION_SAVED_BOOLEAN = "CONFIGURATION_SAVED_BOOLEAN";
    /**
     * Index of the most recently saved configuration. Reads here default to -1 when absent, so the
     * first save increments to 0, and indices run 0, 1, 2 and so on.
     */
    private static final String CONFIGURATION_SAVED_NUMBER = "CONFIGURATION_SAVED_NUMBER";
    /**
     * Per-configuration key prefixes. The save thread appends the current counter value, so the
     * third save (index 2) writes keys such as CONFIGURATION_SAVED_CPU_2.
     */
    private static final String CONFIGURATION_SAVED_TITLE_ = "CONFIGURATION_SAVED_TITLE_";
    private static final String CONFIGURATION_SAVED_CPU_ = "CONFIGURATION_SAVED_CPU_";
    private static final String CONFIGURATION_SAVED_MOTHERBOARD_ = "CONFIGURATION_SAVED_MOTHERBOARD_";
    private static final String CONFIGURATION_SAVED_GPU_ = "CONFIGURATION_SAVED_GPU_";
    private static final String CONFIGURATION_SAVED_RAM_ = "CONFIGURATION_SAVED_RAM_";
    private static final String CONFIGURATION_SAVED_PSU_ = "CONFIGURATION_SAVED_PSU_";
    private static final String CONFIGURATION_SAVED_HDD_ = "CONFIGURATION_SAVED_HDD_";
    private static final String CONFIGURATION_SAVED_SSD_ = "CONFIGURATION_SAVED_SSD_";
    private static final String CONFIGURATION_SAVED_CASE_ = "CONFIGURATION_SAVED_CASE_";
    /**
     * Boolean keys recording whether each extra was checked. They are written on every save,
     * checked or not.
     */
    private static final String CONFIGURATION_SAVED_WINDOWS_EXTRA_ = "CONFIGURATION_SAVED_WINDOWS_EXTRA_";
    private static final String CONFIGURATION_SAVED_MONITOR_EXTRA_ = "CONFIGURATION_SAVED_MONITOR_EXTRA_";
    private static final String CONFIGURATION_SAVED_KEYBOARD_EXTRA_ = "CONFIGURATION_SAVED_KEYBOARD_EXTRA_";
    private static final String CONFIGURATION_SAVED_MOUSE_EXTRA_ = "CONFIGURATION_SAVED_MOUSE_EXTRA_";
    /**
     * Integer keys for the chosen variant of each extra. They are written only when the matching
     * checkbox is checked, so an unchecked extra has no key at that index.
     */
    private static final String CONFIGURATION_SAVED_INTERN_WINDOWS_ = "CONFIGURATION_SAVED_INTERN_WINDOWS_";
    private static final String CONFIGURATION_SAVED_INTERN_MONITOR_ = "CONFIGURATION_SAVED_INTERN_MONITOR_";
    private static final String CONFIGURATION_SAVED_INTERN_KEYBOARD_ = "CONFIGURATION_SAVED_INTERN_KEYBOARD_";
    private static final String CONFIGURATION_SAVED_INTERN_MOUSE_ = "CONFIGURATION_SAVED_INTERN_MOUSE_";

    /**
     * Child names used under users/<uid>/<index> in the Firebase Realtime Database when the save
     * thread mirrors a configuration.
     */
    private static final String CONFIGURATION_TITLE = "CONFIGURATION_TITLE";
    private static final String CONFIGURATION_CPU = "CONFIGURATION_CPU";
    private static final String CONFIGURATION_MOTHERBOARD = "CONFIGURATION_MOTHERBOARD";
    private static final String CONFIGURATION_GPU = "CONFIGURATION_GPU";
    private static final String CONFIGURATION_RAM = "CONFIGURATION_RAM";
    private static final String CONFIGURATION_PSU = "CONFIGURATION_PSU";
    private static final String CONFIGURATION_HDD = "CONFIGURATION_HDD";
    private static final String CONFIGURATION_SSD = "CONFIGURATION_SSD";
    private static final String CONFIGURATION_CASE = "CONFIGURATION_CASE";
    private static final String CONFIGURATION_WINDOWS = "CONFIGURATION_WINDOWS";
    private static final String CONFIGURATION_MONITOR = "CONFIGURATION_MONITOR";
    private static final String CONFIGURATION_KEYBOARD = "CONFIGURATION_KEYBOARD";
    private static final String CONFIGURATION_MOUSE = "CONFIGURATION_MOUSE";
    private static final String CONFIGURATION_WINDOWS_CONTENT = "CONFIGURATION_WINDOWS_CONTENT";
    private static final String CONFIGURATION_MONITOR_CONTENT = "CONFIGURATION_MONITOR_CONTENT";
    private static final String CONFIGURATION_KEYBOARD_CONTENT = "CONFIGURATION_KEYBOARD_CONTENT";
    private static final String CONFIGURATION_MOUSE_CONTENT = "CONFIGURATION_MOUSE_CONTENT";

    /**
     * setContentView must come before ButterKnife.bind, because binding looks up the views in the
     * inflated layout. bind must come before setupLayout, whose listeners dereference the bound
     * fields at once.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_configuration);

        ButterKnife.bind(this);

        // Clears the action bar title and removes its shadow so the bar blends with the step list.
        setTitle("");
        getSupportActionBar().setElevation(0);

        // The save counter and all saved configurations live in this file.
        settings = getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);

        // Must be set before any divider animation runs, because both animation helpers multiply
        // by it.
        scale = getResources().getDisplayMetrics().density;

        // TaskDescription needs API 21 (Lollipop). It sets the label, icon and colour of this task
        // in the recent-apps list.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ActivityManager.TaskDescription taskDescription
                    = new ActivityManager.TaskDescription(getString(R.string.app_name),
                    BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher),
                    ContextCompat.getColor(this, R.color.colorAccent));
            setTaskDescription(taskDescription);
        }

        // Runs once per creation. Calling it again would register every listener a second time and
        // start a second hint clock thread.
        setupLayout();
    }

    /**
     * Wires every listener of the wizard and starts the hint clock. The steps are chained only
     * through these listeners: step 1 → button1, step 2 → button3, step 3 → button5, step 4 →
     * button7, save → button9. Each confirm button reveals the next step's controls only at the
     * end of its animation, so the next confirm cannot be tapped before it appears.
     */
    public void setupLayout() {

        // Medium weight marks the current step's title. On confirm, the finished step's title goes
        // back to plain SANS_SERIF and the next title gets this face.
        final Typeface medium = Typeface.create("sans-serif-medium", Typeface.NORMAL);

        // Each step's cancel button (button2, button4, button6, button8 and button10) closes the
        // screen without saving anything.
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();

            }
        });

        button4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();

            }
        });

        button6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();

            }
        });

        button8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();

            }
        });

        button10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();

            }
        });

        // Final confirm. It validates the extras on the UI thread, then saves on a worker thread.
        button9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Blocks the save when any checked extra still shows its bare label, meaning the
                // user ticked it but never picked a variant. For example, with checkBox2 checked
                // and textExtra2 still showing only the monitor string, the step-5 error is shown
                // and nothing is saved.
                if((textExtra1.getText().toString().equals(getString(R.string.windows)) && checkBox1.isChecked()) ||
                        (textExtra2.getText().toString().equals(getString(R.string.monitor)) && checkBox2.isChecked()) ||
                        (textExtra3.getText().toString().equals(getString(R.string.keyboard)) && checkBox3.isChecked()) ||
                        (textExtra4.getText().toString().equals(getString(R.string.mouse)) && checkBox4.isChecked())){

                    // Puts step 5 into its error look: warning icon, red title, and an error
                    // subtitle in red.
                    icon5.setVisibility(View.INVISIBLE);
                    warningIcon5.setVisibility(View.VISIBLE);
                    title5.setTextColor(ContextCompat.getColor(NewConfigurationActivity.this, R.color.md_red_500));
                    subtitle5.setText(getString(R.string.step_finish_error));
                    subtitle5.setTextColor(ContextCompat.getColor(NewConfigurationActivity.this, R.color.md_red_500));

                    // Lets any later checkbox toggle or extra row tap restore the normal step-5
                    // header.
                    error_step_5 = true;

                    v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);

                }
                else {

                    // One save per screen: a second tap would start another save thread.
                    v.setEnabled(false);
                    // The worker thread derives all indices from the subtitle and extra texts and
                    // then writes them out. MainActivity is started and this screen finished from
                    // inside the thread itself.
                    Thread saveThread = new Thread(new Runnable() {

                        @Override
                        public void run() {

                            // Finishes the MainActivity instance returned by its static
                            // getInstance, if one exists, before a new MainActivity is started at
                            // the end of this thread.
                            if (MainActivity.getInstance() != null) MainActivity.getInstance().finish();

                            // CPU index: the usage sets a base of 0 (home), 6 (work) or 12
                            // (gaming), and the low, mid or high budget of that usage adds 0, 2 or
                            // 4. For example, work with work_mid_budget gives 8. If the texts
                            // match no usage or budget string, the index stays 0.
                            int cpu = 0;

                            if(subtitle2.getText().equals(getString(R.string.home))){

                                if(subtitle4.getText().equals(getString(R.string.home_low_budget))){

                                    cpu = 0;

                                }

                                else if (subtitle4.getText().equals(getString(R.string.home_mid_budget))) {

                                    cpu = 2;

                                }

                                else if (subtitle4.getText().equals(getString(R.string.home_high_budget))) {

                                    cpu = 4;

                                }


                            }

                            else if(subtitle2.getText().equals(getString(R.string.work))){

                                if(subtitle4.getText().equals(getString(R.string.work_low_budget))){

                                    cpu = 6;

                                }

                                else if (subtitle4.getText().equals(getString(R.string.work_mid_budget))) {

                                    cpu = 8;

                                }

                                else if (subtitle4.getText().equals(getString(R.string.work_high_budget))) {

                                    cpu = 10;

                                }


                            }

                            else if (subtitle2.getText().equals(getString(R.string.gaming))) {

                                if(subtitle4.getText().equals(getString(R.string.gaming_low_budget))){

                                    cpu = 12;

                                }

                                else if (subtitle4.getText().equals(getString(R.string.gaming_mid_budget))) {

                                    cpu = 14;

                                }

                                else if (subtitle4.getText().equals(getString(R.string.gaming_high_budget))) {

                                    cpu = 16;

                                }


                            }

                            // Motherboard index: each usage and budget pair takes two slots, the
                            // even one when subtitle3 is micro_tower and the odd one for any other
                            // case. For example, gaming with gaming_high_budget and a non-micro
                            // case gives 17, and home with home_low_budget and micro_tower gives
                            // 0. The range is 0 to 17.
                            int motherboard = 0;

                            if(subtitle2.getText().equals(getString(R.string.home))){

                                if(subtitle4.getText().equals(getString(R.string.home_low_budget))){

                                    if (subtitle3.getText().equals(getString(R.string.micro_tower))){

                                        motherboard = 0;

                                    }
                                    else {

                                        motherboard = 1;

                                    }


                                }

                                else if (subtitle4.getText().equals(getString(R.string.home_mid_budget))) {

                                    if (subtitle3.getText().equals(getString(R.string.micro_tower))){

                                        motherboard = 2;

                                    }
                                    else {

                                        motherboard = 3;

                                    }

                                }

                                else if (subtitle4.getText().equals(getString(R.string.home_high_budget))) {

                                    if (subtitle3.getText().equals(getString(R.string.micro_tower))){

                                        motherboard = 4;

                                    }
                                    else {

                                        motherboard = 5;

                                    }

                                }


                            }

                            else if(subtitle2.getText().equals(getString(R.string.work))){

                                if(subtitle4.getText().equals(getString(R.string.work_low_budget))){

                                    if (subtitle3.getText().equals(getString(R.string.micro_tower))){

                                        motherboard = 6;

                                    }
                                    else {

                                        motherboard = 7;

                                    }

                                }

                                else if (subtitle4.getText().equals(getString(R.string.work_mid_budget))) {

                                    if (subtitle3.getText().equals(getString(R.string.micro_tower))){

                                        motherboard = 8;

                                    }
                                    else {

                                        motherboard = 9;

                                    }

                                }

                                else if (subtitle4.getText().equals(getString(R.string.work_high_budget))) {

                                    if (subtitle3.getText().equals(getString(R.string.micro_tower))){

                                        motherboard = 10;

                                    }
                                    else {

                                        motherboard = 11;

                                    }

                                }


                            }

                            else if (subtitle2.getText().equals(getString(R.string.gaming))) {

                                if(subtitle4.getText().equals(getString(R.string.gaming_low_budget))){

                                    if (subtitle3.getText().equals(getString(R.string.micro_tower))){

                                        motherboard = 12;

                                    }
                                    else {

                                        motherboard = 13;

                                    }

                                }

                                else if (subtitle4.getText().equals(getString(R.string.gaming_mid_budget))) {

                                    if (subtitle3.getText().equals(getString(R.string.micro_tower))){

                                        motherboard = 14;

                                    }
                                    else {

                                        motherboard = 15;

                                    }

                                }

                                else if (subtitle4.getText().equals(getString(R.string.gaming_high_budget))) {

                                    if (subtitle3.getText().equals(getString(R.string.micro_tower))){

                                        motherboard = 16;

                                    }
                                    else {

                                        motherboard = 17;

                                    }

                                }

                            }

                            // GPU index uses the same even-only table as the CPU: 0, 2 or 4 for
                            // home, 6, 8 or 10 for work, and 12, 14 or 16 for gaming. Unmatched
                            // texts leave it at 0.
                            int gpu = 0;

                            if(subtitle2.getText().equals(getString(R.string.home))){

                                if(subtitle4.getText().equals(getString(R.string.home_low_budget))){

                                    gpu = 0;

                                }

                                else if (subtitle4.getText().equals(getString(R.string.home_mid_budget))) {

                                    gpu = 2;

                                }

                                else if (subtitle4.getText().equals(getString(R.string.home_high_budget))) {

                                    gpu = 4;

                                }


                            }

                            else if(subtitle2.getText().equals(getString(R.string.work))){

                                if(subtitle4.getText().equals(getString(R.string.work_low_budget))){

                                    gpu = 6;

                                }

                                else if (subtitle4.getText().equals(getString(R.string.work_mid_budget))) {

                                    gpu = 8;

                                }

                                else if (subtitle4.getText().equals(getString(R.string.work_high_budget))) {

                                    gpu = 10;

                                }


                            }

                            else if (subtitle2.getText().equals(getString(R.string.gaming))) {

                                if(subtitle4.getText().equals(getString(R.string.gaming_low_budget))){

                                    gpu = 12;

                                }

                                else if (subtitle4.getText().equals(getString(R.string.gaming_mid_budget))) {

                                    gpu = 14;

                                }

                                else if (subtitle4.getText().equals(getString(R.string.gaming_high_budget))) {

                                    gpu = 16;

                                }


                            }

                            // RAM index follows the same even-only usage and budget table, from 0
                            // to 16. For example, home with home_high_budget gives 4.
                            int ram = 0;

                            if(subtitle2.getText().equals(getString(R.string.home))){

                                if(subtitle4.getText().equals(getString(R.string.home_low_budget))){

                                    ram = 0;

                                }

                                else if (subtitle4.getText().equals(getString(R.string.home_mid_budget))) {

                                    ram = 2;

                                }

                                else if (subtitle4.getText().equals(getString(R.string.home_high_budget))) {

                                    ram = 4;

                                }


                            }

                            else if(subtitle2.getText().equals(getString(R.string.work))){

                                if(subtitle4.getText().equals(getString(R.string.work_low_budget))){

                                    ram = 6;

                                }

                                else if (subtitle4.getText().equals(getString(R.string.work_mid_budget))) {

                                    ram = 8;

                                }

                                else if (subtitle4.getText().equals(getString(R.string.work_high_budget))) {

                                    ram = 10;

                                }


                            }

                            else if (subtitle2.getText().equals(getString(R.string.gaming))) {

                                if(subtitle4.getText().equals(getString(R.string.gaming_low_budget))){

                                    ram = 12;

                                }

                                else if (subtitle4.getText().equals(getString(R.string.gaming_mid_budget))) {

                                    ram = 14;

                                }

                                else if (subtitle4.getText().equals(getString(R.string.gaming_high_budget))) {

                                    ram = 16;

                                }


                            }

                            // PSU index follows the same even-only usage and budget table. For
                            // example, gaming with gaming_low_budget gives 12.
                            int psu = 0;

                            if(subtitle2.getText().equals(getString(R.string.home))){

                                if(subtitle4.getText().equals(getString(R.string.home_low_budget))){

                                    psu = 0;

                                }

                                else if (subtitle4.getText().equals(getString(R.string.home_mid_budget))) {

                                    psu = 2;

                                }

                                else if (subtitle4.getText().equals(getString(R.string.home_high_budget))) {

                                    psu = 4;

                                }


                            }

                            else if(subtitle2.getText().equals(getString(R.string.work))){

                                if(subtitle4.getText().equals(getString(R.string.work_low_budget))){

                                    psu = 6;

                                }

                                else if (subtitle4.getText().equals(getString(R.string.work_mid_budget))) {

                                    psu = 8;

                                }

                                else if (subtitle4.getText().equals(getString(R.string.work_high_budget))) {

                                    psu = 10;

                                }


                            }

                            else if (subtitle2.getText().equals(getString(R.string.gaming))) {

                                if(subtitle4.getText().equals(getString(R.string.gaming_low_budget))){

                                    psu = 12;

                                }

                                else if (subtitle4.getText().equals(getString(R.string.gaming_mid_budget))) {

                                    psu = 14;

                                }

                                else if (subtitle4.getText().equals(getString(R.string.gaming_high_budget))) {

                                    psu = 16;

                                }


                            }

                            // HDD index follows the same even-only usage and budget table. For
                            // example, work with work_high_budget gives 10.
                            int hdd = 0;

                            if(subtitle2.getText().equals(getString(R.string.home))){

                                if(subtitle4.getText().equals(getString(R.string.home_low_budget))){

                                    hdd = 0;

                                }

                                else if (subtitle4.getText().equals(getString(R.string.home_mid_budget))) {

                                    hdd = 2;

                                }

                                else if (subtitle4.getText().equals(getString(R.string.home_high_budget))) {

                                    hdd = 4;

                                }


                            }

                            else if(subtitle2.getText().equals(getString(R.string.work))){

                                if(subtitle4.getText().equals(getString(R.string.work_low_budget))){

                                    hdd = 6;

                                }

                                else if (subtitle4.getText().equals(getString(R.string.work_mid_budget))) {

                                    hdd = 8;

                                }

                                else if (subtitle4.getText().equals(getString(R.string.work_high_budget))) {

                                    hdd = 10;

                                }


                            }

                            else if (subtitle2.getText().equals(getString(R.string.gaming))) {

                                if(subtitle4.getText().equals(getString(R.string.gaming_low_budget))){

                                    hdd = 12;

                                }

                                else if (subtitle4.getText().equals(getString(R.string.gaming_mid_budget))) {

                                    hdd = 14;

                                }

                                else if (subtitle4.getText().equals(getString(R.string.gaming_high_budget))) {

                                    hdd = 16;

                                }


                            }

                            // SSD index follows the same even-only usage and budget table. For
                            // example, home with home_mid_budget gives 2.
                            int ssd = 0;

                            if(subtitle2.getText().equals(getString(R.string.home))){

                                if(subtitle4.getText().equals(getString(R.string.home_low_budget))){

                                    ssd = 0;

                                }

                                else if (subtitle4.getText().equals(getString(R.string.home_mid_budget))) {

                                    ssd = 2;

                                }

                                else if (subtitle4.getText().equals(getString(R.string.home_high_budget))) {

                                    ssd = 4;

                                }


                            }

                            else if(subtitle2.getText().equals(getString(R.string.work))){

                                if(subtitle4.getText().equals(getString(R.string.work_low_budget))){

                                    ssd = 6;

                                }

                                else if (subtitle4.getText().equals(getString(R.string.work_mid_budget))) {

                                    ssd = 8;

                                }

                                else if (subtitle4.getText().equals(getString(R.string.work_high_budget))) {

                                    ssd = 10;

                                }


                            }

                            else if (subtitle2.getText().equals(getString(R.string.gaming))) {

                                if(subtitle4.getText().equals(getString(R.string.gaming_low_budget))){

                                    ssd = 12;

                                }

                                else if (subtitle4.getText().equals(getString(R.string.gaming_mid_budget))) {

                                    ssd = 14;

                                }

                                else if (subtitle4.getText().equals(getString(R.string.gaming_high_budget))) {

                                    ssd = 16;

                                }


                            }

                            // Case index uses the same even/odd table as the motherboard, so both
                            // indices always agree for a given usage, budget and case. For
                            // example, work with work_mid_budget and micro_tower gives 8 for both.
                            int motherboardCase = 0;

                            if(subtitle2.getText().equals(getString(R.string.home))){

                                if(subtitle4.getText().equals(getString(R.string.home_low_budget))){

                                    if (subtitle3.getText().equals(getString(R.string.micro_tower))){

                                        motherboardCase = 0;

                                    }
                                    else {

                                        motherboardCase = 1;

                                    }


                                }

                                else if (subtitle4.getText().equals(getString(R.string.home_mid_budget))) {

                                    if (subtitle3.getText().equals(getString(R.string.micro_tower))){

                                        motherboardCase = 2;

                                    }
                                    else {

                                        motherboardCase = 3;

                                    }

                                }

                                else if (subtitle4.getText().equals(getString(R.string.home_high_budget))) {

                                    if (subtitle3.getText().equals(getString(R.string.micro_tower))){

                                        motherboardCase = 4;

                                    }
                                    else {

                                        motherboardCase = 5;

                                    }

                                }


                            }

                            else if(subtitle2.getText().equals(getString(R.string.work))){

                                if(subtitle4.getText().equals(getString(R.string.work_low_budget))){

                                    if (subtitle3.getText().equals(getString(R.string.micro_tower))){

                                        motherboardCase = 6;

                                    }
                                    else {

                                        motherboardCase = 7;

                                    }

                                }

                                else if (subtitle4.getText().equals(getString(R.string.work_mid_budget))) {

                                    if (subtitle3.getText().equals(getString(R.string.micro_tower))){

                                        motherboardCase = 8;

                                    }
                                    else {

                                        motherboardCase = 9;

                                    }

                                }

                                else if (subtitle4.getText().equals(getString(R.string.work_high_budget))) {

                                    if (subtitle3.getText().equals(getString(R.string.micro_tower))){

                                        motherboardCase = 10;

                                    }
                                    else {

                                        motherboardCase = 11;

                                    }

                                }


                            }

                            else if (subtitle2.getText().equals(getString(R.string.gaming))) {

                                if(subtitle4.getText().equals(getString(R.string.gaming_low_budget))){

                                    if (subtitle3.getText().equals(getString(R.string.micro_tower))){

                                        motherboardCase = 12;

                                    }
                                    else {

                                        motherboardCase = 13;

                                    }

                                }

                                else if (subtitle4.getText().equals(getString(R.string.gaming_mid_budget))) {

                                    if (subtitle3.getText().equals(getString(R.string.micro_tower))){

                                        motherboardCase = 14;

                                    }
                                    else {

                                        motherboardCase = 15;

                                    }

                                }

                                else if (subtitle4.getText().equals(getString(R.string.gaming_high_budget))) {

                                    if (subtitle3.getText().equals(getString(R.string.micro_tower))){

                                        motherboardCase = 16;

                                    }
                                    else {

                                        motherboardCase = 17;

                                    }

                                }

                            }

                            //WINDOWS EXTRA

                            int windowsContent = 0;

                            // Windows variant: 0 when unchecked, when the full text equals
                            // windows_0, or when it matches none of the compared strings. It is 1
                            // or 2 when the full text equals windows_1 or windows_2.
                            if(checkBox1.isChecked()){

                                if (!textExtra1.getText().equals(getString(R.string.windows_0))){

                                    if(textExtra1.getText().equals(getString(R.string.windows_1))){

                                        windowsContent = 1;

                                    }
                                    else if (textExtra1.getText().equals(getString(R.string.windows_2))){

                                        windowsContent = 2;

                                    }


                                }


                            }

                            //MONITOR EXTRA

                            int monitorContent = 0;

                            // Monitor variant is 1 whenever the extra is checked and its text is
                            // anything other than "monitor standard" (label, space, standard).
                            // Otherwise it is 0. The bare label cannot reach this point, because
                            // the check above rejected it before the thread started.
                            if(checkBox2.isChecked()){

                                if (!textExtra2.getText().equals(getString(R.string.monitor) + " " + getString(R.string.standard))){

                                    monitorContent = 1;

                                }


                            }

                            //KEYBOARD EXTRA

                            int keyboardContent = 0;

                            // Keyboard variant uses the same rule: 1 unless the text equals the
                            // keyboard label, a space and the standard string, and 0 when
                            // unchecked.
                            if(checkBox3.isChecked()){

                                if (!textExtra3.getText().equals(getString(R.string.keyboard) + " " + getString(R.string.standard))){

                                    keyboardContent = 1;

                                }


                            }

                            //MOUSE EXTRA

                            int mouseContent = 0;

                            // Mouse variant uses the same rule: 1 unless the text equals the mouse
                            // label, a space and the standard string, and 0 when unchecked.
                            if(checkBox4.isChecked()){

                                if (!textExtra4.getText().equals(getString(R.string.mouse) + " " + getString(R.string.standard))){

                                    mouseContent = 1;

                                }


                            }

                            // Advances the counter. The read defaults to -1, so an empty file
                            // gives index 0, and a stored 2 becomes 3. Every edit below is
                            // committed synchronously, so each later getInt(..., 0) returns the
                            // new index and all keys of this save share one suffix.
                            settings.edit().putInt(CONFIGURATION_SAVED_NUMBER, settings.getInt(CONFIGURATION_SAVED_NUMBER, -1) + 1).commit();
                            // The title comes from subtitle1: the typed name, or the
                            // configuration_short string plus a date-time when step 1 was left
                            // empty.
                            settings.edit().putString(CONFIGURATION_SAVED_TITLE_ + String.valueOf(settings.getInt(CONFIGURATION_SAVED_NUMBER, 0)), subtitle1.getText().toString()).commit();
                            // Component indices derived above, one key per component, all suffixed
                            // with the new index.
                            settings.edit().putInt(CONFIGURATION_SAVED_CPU_ + String.valueOf(settings.getInt(CONFIGURATION_SAVED_NUMBER, 0)), cpu).commit();
                            settings.edit().putInt(CONFIGURATION_SAVED_MOTHERBOARD_ + String.valueOf(settings.getInt(CONFIGURATION_SAVED_NUMBER, 0)), motherboard).commit();
                            settings.edit().putInt(CONFIGURATION_SAVED_GPU_ + String.valueOf(settings.getInt(CONFIGURATION_SAVED_NUMBER, 0)), gpu).commit();
                            settings.edit().putInt(CONFIGURATION_SAVED_RAM_ + String.valueOf(settings.getInt(CONFIGURATION_SAVED_NUMBER, 0)), ram).commit();
                            settings.edit().putInt(CONFIGURATION_SAVED_PSU_ + String.valueOf(settings.getInt(CONFIGURATION_SAVED_NUMBER, 0)), psu).commit();
                            settings.edit().putInt(CONFIGURATION_SAVED_HDD_ + String.valueOf(settings.getInt(CONFIGURATION_SAVED_NUMBER, 0)), hdd).commit();
                            settings.edit().putInt(CONFIGURATION_SAVED_SSD_ + String.valueOf(settings.getInt(CONFIGURATION_SAVED_NUMBER, 0)), ssd).commit();
                            settings.edit().putInt(CONFIGURATION_SAVED_CASE_ + String.valueOf(settings.getInt(CONFIGURATION_SAVED_NUMBER, 0)), motherboardCase).commit();
                            // Extra inclusion flags are stored for all four extras, so a reader
                            // can tell "unchecked" from "missing" at this index.
                            settings.edit().putBoolean(CONFIGURATION_SAVED_WINDOWS_EXTRA_ + String.valueOf(settings.getInt(CONFIGURATION_SAVED_NUMBER, 0)), checkBox1.isChecked()).commit();
                            settings.edit().putBoolean(CONFIGURATION_SAVED_MONITOR_EXTRA_ + String.valueOf(settings.getInt(CONFIGURATION_SAVED_NUMBER, 0)), checkBox2.isChecked()).commit();
                            settings.edit().putBoolean(CONFIGURATION_SAVED_KEYBOARD_EXTRA_ + String.valueOf(settings.getInt(CONFIGURATION_SAVED_NUMBER, 0)), checkBox3.isChecked()).commit();
                            settings.edit().putBoolean(CONFIGURATION_SAVED_MOUSE_EXTRA_ + String.valueOf(settings.getInt(CONFIGURATION_SAVED_NUMBER, 0)), checkBox4.isChecked()).commit();

                            // Variant indices are stored only for checked extras. A reader should
                            // check the matching _EXTRA_ flag before reading an INTERN key.
                            if(checkBox1.isChecked()) {

                                settings.edit().putInt(CONFIGURATION_SAVED_INTERN_WINDOWS_ + String.valueOf(settings.getInt(CONFIGURATION_SAVED_NUMBER, 0)), windowsContent).commit();

                            }

                            if(checkBox2.isChecked()) {

                                settings.edit().putInt(CONFIGURATION_SAVED_INTERN_MONITOR_ + String.valueOf(settings.getInt(CONFIGURATION_SAVED_NUMBER, 0)), monitorContent).commit();

                            }

                            if(checkBox3.isChecked()) {

                                settings.edit().putInt(CONFIGURATION_SAVED_INTERN_KEYBOARD_ + String.valueOf(settings.getInt(CONFIGURATION_SAVED_NUMBER, 0)), keyboardContent).commit();

                            }

                            if(checkBox4.isChecked()) {

                                settings.edit().putInt(CONFIGURATION_SAVED_INTERN_MOUSE_ + String.valueOf(settings.getInt(CONFIGURATION_SAVED_NUMBER, 0)), mouseContent).commit();

                            }

                            // The remote copy is written only for a signed-in Firebase user.
                            // Without one, the configuration exists only in the local preferences.
                            FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();

                            if (user != null) {

                                // Uses the same index as the local keys, so the local record and
                                // the remote record share the number.
                                String number = String.valueOf(settings.getInt(CONFIGURATION_SAVED_NUMBER, 0));

                                DatabaseReference ref = FirebaseDatabase.getInstance().getReference();
                                // Each field is written as its own child of users/<uid>/<index>.
                                // The setValue calls are asynchronous, and the thread does not
                                // wait for them before moving on.
                                ref.child("users").child(user.getUid()).child(number).child(CONFIGURATION_TITLE).setValue(subtitle1.getText().toString());
                                ref.child("users").child(user.getUid()).child(number).child(CONFIGURATION_CPU).setValue(cpu);
                                ref.child("users").child(user.getUid()).child(number).child(CONFIGURATION_MOTHERBOARD).setValue(motherboard);
                                ref.child("users").child(user.getUid()).child(number).child(CONFIGURATION_GPU).setValue(gpu);
                                ref.child("users").child(user.getUid()).child(number).child(CONFIGURATION_RAM).setValue(ram);
                                ref.child("users").child(user.getUid()).child(number).child(CONFIGURATION_PSU).setValue(psu);
                                ref.child("users").child(user.getUid()).child(number).child(CONFIGURATION_HDD).setValue(hdd);
                                ref.child("users").child(user.getUid()).child(number).child(CONFIGURATION_SSD).setValue(ssd);
                                ref.child("users").child(user.getUid()).child(number).child(CONFIGURATION_CASE).setValue(motherboardCase);
                                // Unlike the local copy, the remote copy always gets all four
                                // flags and all four variant values, with variants left at 0 for
                                // unchecked extras.
                                ref.child("users").child(user.getUid()).child(number).child(CONFIGURATION_WINDOWS).setValue(checkBox1.isChecked());
                                ref.child("users").child(user.getUid()).child(number).child(CONFIGURATION_MONITOR).setValue(checkBox2.isChecked());
                                ref.child("users").child(user.getUid()).child(number).child(CONFIGURATION_KEYBOARD).setValue(checkBox3.isChecked());
                                ref.child("users").child(user.getUid()).child(number).child(CONFIGURATION_MOUSE).setValue(checkBox4.isChecked());
                                ref.child("users").child(user.getUid()).child(number).child(CONFIGURATION_WINDOWS_CONTENT).setValue(windowsContent);
                                ref.child("users").child(user.getUid()).child(number).child(CONFIGURATION_MONITOR_CONTENT).setValue(monitorContent);
                                ref.child("users").child(user.getUid()).child(number).child(CONFIGURATION_KEYBOARD_CONTENT).setValue(keyboardContent);
                                ref.child("users").child(user.getUid()).child(number).child(CONFIGURATION_MOUSE_CONTENT).setValue(mouseContent);

                            }

                            // Opens MainActivity with CONFIGURATION_SAVED_BOOLEAN set to true,
                            // then closes this screen.
                            startActivity(new Intent(NewConfigurationActivity.this, MainActivity.class).putExtra(CONFIGURATION_SAVED_BOOLEAN, true));
                            finish();

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {



                                }
                            });

                        }
                    });

                    // The thread runs to completion independently of the activity.
                    saveThread.start();

                }

            }

        });

        // Step 1 confirm: it takes the name, checks it against saved titles, and advances to step
        // 2.
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Set before validation, so the hint clock stops even if the name turns out to be
                // a duplicate.
                button1Clicked = true;

                boolean ok = true;

                boolean container_correct = true;

                boolean title_correct = true;

                // An empty name gets a default of configuration_short plus the current date-time,
                // shown in subtitle1. title_correct becomes false so the typed text does not
                // overwrite it below, and the duplicate check is skipped for this default.
                if (TextUtils.isEmpty(editText1.getText().toString())) {

                    DateFormat df = DateFormat.getDateTimeInstance();

                    String date = df.format(Calendar.getInstance().getTime());

                    subtitle1.setText(getString(R.string.configuration_short) + " " + date);

                    title_correct = false;

                }
                else {

                    // Runs only when at least one configuration has been saved, that is, when the
                    // counter is 0 or more.
                    if (settings.getInt(CONFIGURATION_SAVED_NUMBER, -1) >= 0) {

                        // Checks every saved index from 0 to the counter inclusive. With a counter
                        // of 1, it compares titles 0 and 1.
                        for (int i = 0; i <= settings.getInt(CONFIGURATION_SAVED_NUMBER, -1); i++) {

                            String existingTitle = settings.getString(CONFIGURATION_SAVED_TITLE_ + String.valueOf(i), null);

                            // The comparison ignores case, so "Game PC" collides with a saved
                            // "game pc". Any match marks step 1 as invalid and shows its error
                            // look.
                            if (existingTitle.equalsIgnoreCase(editText1.getText().toString())) {

                                container_correct = false;

                                icon1.setVisibility(View.INVISIBLE);
                                warningIcon1.setVisibility(View.VISIBLE);
                                title1.setTextColor(ContextCompat.getColor(NewConfigurationActivity.this, R.color.md_red_500));
                                subtitle1.setText(getString(R.string.name_existing));
                                subtitle1.setTextColor(ContextCompat.getColor(NewConfigurationActivity.this, R.color.md_red_500));

                            }

                        }


                    }


                }

                // Only the duplicate check decides whether the step can advance. An empty name is
                // accepted because it has already been given the default.
                if (container_correct) {

                    ok = true;

                }
                else {

                    ok = false;

                }

                if (ok) {

                    // Hides the soft keyboard only when a view holds focus. getCurrentFocus is
                    // null otherwise.
                    if (NewConfigurationActivity.this.getCurrentFocus() != null) {

                        InputMethodManager imm = (InputMethodManager) NewConfigurationActivity.this.getSystemService(Activity.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

                    }

                    // Fades the input field, this button and the cancel button over 150 ms. Each
                    // is set to GONE only when its fade ends, so the layout collapses after the
                    // fade finishes instead of jumping at the start.
                    textInputLayout1.animate().alpha(0f).setDuration(150).setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            textInputLayout1.setVisibility(View.GONE);
                        }
                    });

                    v.animate().alpha(0f).setDuration(150).setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            v.setVisibility(View.GONE);
                        }
                    });

                    button2.animate().alpha(0f).setDuration(150).setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            button2.setVisibility(View.GONE);
                        }
                    });

                        // Marks step 1 done by swapping its number for a check mark and moving the
                        // medium weight to step 2's title.
                        number1.setVisibility(View.GONE);
                        done1.setVisibility(View.VISIBLE);
                        title1.setTypeface(Typeface.SANS_SERIF);
                        title2.setTypeface(medium);

                    backgroundIcon2.setBackgroundResource(R.drawable.step_active);

                    // Shrinks divider1 from 153 dp to 32 dp. The false flags and nulls mean
                    // nothing is shown when this animation ends.
                    dividerContractAnimation(false, null, false, null, null, divider1, 153, 32);

                    // Grows divider2 from 32 dp to 172 dp, then shows step 2's panel and its
                    // confirm and cancel buttons.
                    dividerExpandAnimation(divider2, 32, 172,
                            relativeLayout1, button3, button4);

                    // Replaces subtitle1 with the typed name only when one was entered. Otherwise
                    // the default date-time title set above stays.
                    if (title_correct) {

                        subtitle1.setText(editText1.getText().toString());

                    }



                }
                else{

                    // A duplicate name gives haptic feedback, and the error look set in the loop
                    // stays until the text changes.
                    v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);

                }



            }

        });

        // Any edit to the name clears step 1's error look: icon restored, colours reset, subtitle1
        // back to its default string, and the TextInputLayout error removed.
        editText1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                icon1.setVisibility(View.VISIBLE);
                if (warningIcon1.getVisibility() == View.VISIBLE){
                    warningIcon1.setVisibility(View.GONE);
                }
                title1.setTextColor(ContextCompat.getColor(NewConfigurationActivity.this, R.color.primary_text));
                subtitle1.setText(getString(R.string.subtitle1));
                subtitle1.setTextColor(ContextCompat.getColor(NewConfigurationActivity.this, R.color.secondary_text));
                textInputLayout1.setError(null);

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Shared by the hint clock's UI runnable. It is built once here rather than once per tick.
        final DateFormat df = DateFormat.getDateTimeInstance();

        // Background loop that keeps the name field's hint showing the default title the screen
        // would use if the name were left empty.
        final Thread nameHintClock = new Thread(new Runnable() {
            @Override
            public void run() {

                // Refreshes the name hint with the current date and time once a second until step
                // 1 is confirmed, the screen is destroyed or the thread is interrupted. An
                // interrupt during sleep is set again, so the loop's check sees it.
                while (!Thread.interrupted() && !button1Clicked && !isDestroyed())
                    try {
                        // The hint is set through runOnUiThread because views may only be changed
                        // on the UI thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                String date = df.format(Calendar.getInstance().getTime());

                                editText1.setHint(getString(R.string.configuration_short) + " "
                                        + date);

                            }
                        });
                        // One tick per second. A stop request is seen within about a second.
                        Thread.sleep(1000);

                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
            }
        });
        nameHintClock.start();

        // Treats the Enter key or the IME Done action as a tap on button1. Returning false leaves
        // the event to the default handling as well.
        editText1.setOnEditorActionListener(
                new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                        if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (actionId == EditorInfo.IME_ACTION_DONE)) {

                            button1.performClick();

                        }

                        return false;

                    }
                });

        // Single-line text that capitalises the first letter of each sentence.
        editText1.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES | InputType.TYPE_TEXT_VARIATION_NORMAL);

        // Usage popup. The chosen title goes into textViewRelativeLayout1.
        popupLayoutUsage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                PopupMenu popupMenu = new PopupMenu(NewConfigurationActivity.this, textViewRelativeLayout1,
                        Gravity.NO_GRAVITY, 0, R.style.PopupMenu);
                popupMenu.inflate(R.menu.menu_new_configuration_usage);
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {

                        textViewRelativeLayout1.setText(item.getTitle().toString());

                        // Changing the usage also resets the budget label to that usage's mid
                        // budget, so the budget text is always one of the strings the save thread
                        // compares against. For example, choosing work sets work_mid_budget.
                        if (item.getTitle().toString().equals(getString(R.string.home))){

                            textViewRelativeLayout3.setText(getString(R.string.home_mid_budget));

                        }

                        else if (item.getTitle().toString().equals(getString(R.string.work))){

                            textViewRelativeLayout3.setText(getString(R.string.work_mid_budget));

                        }

                        else if (item.getTitle().toString().equals(getString(R.string.gaming))){

                            textViewRelativeLayout3.setText(getString(R.string.gaming_mid_budget));

                        }

                        // Returning false reports the click as unconsumed. The popup still closes,
                        // and its text is already updated.
                        return false;
                    }
                });
                popupMenu.show();

            }
        });

        // Case popup. It only copies the chosen title into textViewRelativeLayout2, which step 3's
        // confirm later copies into subtitle3.
        popupLayoutCase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                PopupMenu popupMenu = new PopupMenu(NewConfigurationActivity.this, textViewRelativeLayout2,
                        Gravity.NO_GRAVITY, 0, R.style.PopupMenu);
                popupMenu.inflate(R.menu.menu_new_configuration_case);
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {

                        textViewRelativeLayout2.setText(item.getTitle().toString());
                        return false;
                    }
                });
                popupMenu.show();

            }
        });

        // Budget popup. The chosen title goes into textViewRelativeLayout3.
        popupLayoutBudget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                PopupMenu popupMenu = new PopupMenu(NewConfigurationActivity.this, textViewRelativeLayout3,
                        Gravity.NO_GRAVITY, 0, R.style.PopupMenu);
                popupMenu.inflate(R.menu.menu_new_configuration_budget);
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {

                        textViewRelativeLayout3.setText(item.getTitle().toString());
                        return false;
                    }
                });
                // Relabels the three budget items to the family of the confirmed usage in
                // subtitle2, which button3 sets. A chosen title is then always one the save thread
                // recognises. If subtitle2 matches no usage, the menu keeps the titles from its
                // resource.
                Menu popupMenuTitles = popupMenu.getMenu();

                if (subtitle2.getText().toString().equals(getString(R.string.home))) {

                    popupMenuTitles.findItem(R.id.action_low_budget).setTitle(getString(R.string.home_low_budget));
                    popupMenuTitles.findItem(R.id.action_mid_budget).setTitle(getString(R.string.home_mid_budget));
                    popupMenuTitles.findItem(R.id.action_high_budget).setTitle(getString(R.string.home_high_budget));
                }

                if (subtitle2.getText().toString().equals(getString(R.string.work))) {

                    popupMenuTitles.findItem(R.id.action_low_budget).setTitle(getString(R.string.work_low_budget));
                    popupMenuTitles.findItem(R.id.action_mid_budget).setTitle(getString(R.string.work_mid_budget));
                    popupMenuTitles.findItem(R.id.action_high_budget).setTitle(getString(R.string.work_high_budget));

                }

                if (subtitle2.getText().toString().equals(getString(R.string.gaming))) {

                    popupMenuTitles.findItem(R.id.action_low_budget).setTitle(getString(R.string.gaming_low_budget));
                    popupMenuTitles.findItem(R.id.action_mid_budget).setTitle(getString(R.string.gaming_mid_budget));
                    popupMenuTitles.findItem(R.id.action_high_budget).setTitle(getString(R.string.gaming_high_budget));

                }

                popupMenu.show();

            }
        });


        // Step 2 confirm: it fades out the usage panel and both buttons, marks step 2 done, and
        // makes step 3 current.
        button3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                relativeLayout1.animate().alpha(0f).setDuration(150).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        relativeLayout1.setVisibility(View.GONE);
                    }
                });

                button3.animate().alpha(0f).setDuration(150).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        button3.setVisibility(View.GONE);
                    }
                });

                button4.animate().alpha(0f).setDuration(150).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        button4.setVisibility(View.GONE);
                    }
                });

                    title2.setTypeface(Typeface.SANS_SERIF);
                    title3.setTypeface(medium);
                    number2.setVisibility(View.GONE);
                    done2.setVisibility(View.VISIBLE);
                    backgroundIcon3.setBackgroundDrawable(ContextCompat.getDrawable(NewConfigurationActivity.this,
                            R.drawable.step_active));
                // Copies the current usage selection into subtitle2. Later, the budget popup and
                // the save thread read it from there.
                subtitle2.setText(textViewRelativeLayout1.getText().toString());
                    // Divider2 shrinks from 172 dp to 32 dp while divider3 grows from 32 dp to 172
                    // dp. The case panel and button5 and button6 appear when the growth ends.
                    dividerContractAnimation(false, null, false, null, null, divider2, 172, 32);

                    dividerExpandAnimation(divider3, 32, 172,
                            relativeLayout2, button5, button6);


            }
        });

        // Step 3 confirm: it fades out the case panel and both buttons, marks step 3 done, and
        // makes step 4 current.
        button5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                relativeLayout2.animate().alpha(0f).setDuration(150).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        relativeLayout2.setVisibility(View.GONE);
                    }
                });

                button5.animate().alpha(0f).setDuration(150).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        button5.setVisibility(View.GONE);
                    }
                });

                button6.animate().alpha(0f).setDuration(150).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        button6.setVisibility(View.GONE);
                    }
                });

                    title3.setTypeface(Typeface.SANS_SERIF);
                    title4.setTypeface(medium);
                    number3.setVisibility(View.GONE);
                    done3.setVisibility(View.VISIBLE);
                    backgroundIcon4.setBackgroundDrawable(ContextCompat.getDrawable(NewConfigurationActivity.this,
                            R.drawable.step_active));
                // Copies the current case selection into subtitle3, which decides the even or odd
                // motherboard and case indices.
                subtitle3.setText(textViewRelativeLayout2.getText().toString());
                    // Divider3 shrinks while divider4 grows to reveal the budget panel and button7
                    // and button8.
                    dividerContractAnimation(false, null, false, null, null, divider3, 172, 32);

                    dividerExpandAnimation(divider4, 32, 172,
                            relativeLayout3, button7, button8);


            }
        });

        // Step 4 confirm: it fades out the budget panel and both buttons and marks step 4 done. No
        // divider grows here, because the extras appear directly.
        button7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                relativeLayout3.animate().alpha(0f).setDuration(150).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        relativeLayout3.setVisibility(View.GONE);
                    }
                });

                button7.animate().alpha(0f).setDuration(150).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        button7.setVisibility(View.GONE);
                    }
                });

                button8.animate().alpha(0f).setDuration(150).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        button8.setVisibility(View.GONE);
                    }
                });

                    title4.setTypeface(Typeface.SANS_SERIF);
                    title5.setTypeface(medium);
                    number4.setVisibility(View.GONE);
                    done4.setVisibility(View.VISIBLE);
                    backgroundIcon5.setBackgroundDrawable(ContextCompat.getDrawable(NewConfigurationActivity.this,
                            R.drawable.step_active));
                // Copies the current budget selection into subtitle4, which sets the 0, +2 or +4
                // offset in every index.
                subtitle4.setText(textViewRelativeLayout3.getText().toString());
                    // Shrinks divider4 and, when the animation ends, shows the extras block
                    // together with the final confirm and cancel buttons (button9, button10). It
                    // then scrolls so they come into view.
                    dividerContractAnimation(true, linearLayoutExtra, true, button9, button10, divider4, 172, 32);

            }
        });

        // The extra popups are built once and reused. Each one writes its label, a space and the
        // item title, which is the format the button9 check and the save thread compare against.
        final PopupMenu popupMenuWindows = new PopupMenu(this, textExtra1,
                Gravity.NO_GRAVITY, 0, R.style.PopupMenu);
                popupMenuWindows.inflate(R.menu.menu_new_configuration_windows);
                popupMenuWindows.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {

                        textExtra1.setText(getString(R.string.windows) + " " + item.getTitle());
                        return false;
                    }
                });

        final PopupMenu popupMenuMonitor = new PopupMenu(this, textExtra2,
                Gravity.NO_GRAVITY, 0, R.style.PopupMenu);
                popupMenuMonitor.inflate(R.menu.menu_new_configuration_monitor);
                popupMenuMonitor.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {

                        textExtra2.setText(getString(R.string.monitor) + " " + item.getTitle());

                        return false;
                    }
                });

        final PopupMenu popupMenuKeyboard = new PopupMenu(this, textExtra3,
                Gravity.NO_GRAVITY, 0, R.style.PopupMenu);
                popupMenuKeyboard.inflate(R.menu.menu_new_configuration_keyboard);
                popupMenuKeyboard.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {

                        textExtra3.setText(getString(R.string.keyboard) + " " + item.getTitle());
                        return false;
                    }
                });

        final PopupMenu popupMenuMouse = new PopupMenu(this, textExtra4,
                Gravity.NO_GRAVITY, 0, R.style.PopupMenu);
                // The mouse popup inflates the menu_new_configuration_monitor resource, so its
                // items are taken from that menu. The text still starts with the mouse label.
                popupMenuMouse.inflate(R.menu.menu_new_configuration_monitor);
                popupMenuMouse.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {

                        textExtra4.setText(getString(R.string.mouse) + " " + item.getTitle());
                        return false;
                    }
                });

                // Checking an extra makes its row clickable, attaches a listener that opens the
                // popup and clears any step-5 error, and lightens the label colour. Unchecking
                // makes the row unclickable, resets the label to the bare string so no variant
                // carries over, and greys it out.
                checkBox1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                        if(isChecked){

                            popupLayout1.setClickable(true);
                            popupLayout1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    popupMenuWindows.show();

                                    if (error_step_5 == true) {

                                        icon5.setVisibility(View.VISIBLE);
                                        warningIcon5.setVisibility(View.GONE);
                                        title5.setTextColor(ContextCompat.getColor(NewConfigurationActivity.this, R.color.primary_text));
                                        subtitle5.setText(getString(R.string.subtitle5));
                                        subtitle5.setTextColor(ContextCompat.getColor(NewConfigurationActivity.this, R.color.primary_text));

                                        error_step_5 = false;

                                    }

                                }
                            });
                            textExtra1.setTextColor(ContextCompat.getColor(NewConfigurationActivity.this, R.color.secondary_text));

                        }
                        else{

                            popupLayout1.setClickable(false);
                            textExtra1.setText(getString(R.string.windows));
                            textExtra1.setTextColor(ContextCompat.getColor(NewConfigurationActivity.this, R.color.disabled_hint));

                        }

                        // A toggle in either direction clears the step-5 error, because the
                        // condition that caused it may no longer hold.
                        if (error_step_5 == true) {

                            icon5.setVisibility(View.VISIBLE);
                            warningIcon5.setVisibility(View.GONE);
                            title5.setTextColor(ContextCompat.getColor(NewConfigurationActivity.this, R.color.primary_text));
                            subtitle5.setText(getString(R.string.subtitle5));
                            subtitle5.setTextColor(ContextCompat.getColor(NewConfigurationActivity.this, R.color.primary_text));

                            error_step_5 = false;

                        }

                    }
                });

                // Monitor checkbox: same enable, reset and error-clearing behaviour as the Windows
                // checkbox, applied to popupLayout2 and textExtra2.
                checkBox2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                        if(isChecked){

                            popupLayout2.setClickable(true);
                            popupLayout2.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    popupMenuMonitor.show();

                                    if (error_step_5 == true) {

                                        icon5.setVisibility(View.VISIBLE);
                                        warningIcon5.setVisibility(View.GONE);
                                        title5.setTextColor(ContextCompat.getColor(NewConfigurationActivity.this, R.color.primary_text));
                                        subtitle5.setText(getString(R.string.subtitle5));
                                        subtitle5.setTextColor(ContextCompat.getColor(NewConfigurationActivity.this, R.color.primary_text));

                                        error_step_5 = false;

                                    }

                                }
                            });
                            textExtra2.setTextColor(ContextCompat.getColor(NewConfigurationActivity.this, R.color.secondary_text));

                        }
                        else{

                            popupLayout2.setClickable(false);
                            textExtra2.setText(getString(R.string.monitor));
                            textExtra2.setTextColor(ContextCompat.getColor(NewConfigurationActivity.this, R.color.disabled_hint));

                        }

                        if (error_step_5 == true) {

                            icon5.setVisibility(View.VISIBLE);
                            warningIcon5.setVisibility(View.GONE);
                            title5.setTextColor(ContextCompat.getColor(NewConfigurationActivity.this, R.color.primary_text));
                            subtitle5.setText(getString(R.string.subtitle5));
                            subtitle5.setTextColor(ContextCompat.getColor(NewConfigurationActivity.this, R.color.primary_text));

                            error_step_5 = false;

                        }

                    }
                });

        // Keyboard checkbox: same behaviour, applied to popupLayout3 and textExtra3.
        checkBox3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if(isChecked){

                    popupLayout3.setClickable(true);
                            popupLayout3.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    popupMenuKeyboard.show();

                                    if (error_step_5 == true) {

                                        icon5.setVisibility(View.VISIBLE);
                                        warningIcon5.setVisibility(View.GONE);
                                        title5.setTextColor(ContextCompat.getColor(NewConfigurationActivity.this, R.color.primary_text));
                                        subtitle5.setText(getString(R.string.subtitle5));
                                        subtitle5.setTextColor(ContextCompat.getColor(NewConfigurationActivity.this, R.color.primary_text));

                                        error_step_5 = false;

                                    }

                                }
                            });
                    textExtra3.setTextColor(ContextCompat.getColor(NewConfigurationActivity.this, R.color.secondary_text));

                }
                else{

                    popupLayout3.setClickable(false);
                    textExtra3.setText(getString(R.string.keyboard));
                    textExtra3.setTextColor(ContextCompat.getColor(NewConfigurationActivity.this, R.color.disabled_hint));

                }

                if (error_step_5 == true) {

                    icon5.setVisibility(View.VISIBLE);
                    warningIcon5.setVisibility(View.GONE);
                    title5.setTextColor(ContextCompat.getColor(NewConfigurationActivity.this, R.color.primary_text));
                    subtitle5.setText(getString(R.string.subtitle5));
                    subtitle5.setTextColor(ContextCompat.getColor(NewConfigurationActivity.this, R.color.primary_text));

                    error_step_5 = false;

                }

            }
        });

        // Mouse checkbox: same behaviour, applied to popupLayout4 and textExtra4.
        checkBox4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if(isChecked){

                    popupLayout4.setClickable(true);
                    popupLayout4.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            popupMenuMouse.show();

                            if (error_step_5 == true) {

                                icon5.setVisibility(View.VISIBLE);
                                warningIcon5.setVisibility(View.GONE);
                                title5.setTextColor(ContextCompat.getColor(NewConfigurationActivity.this, R.color.primary_text));
                                subtitle5.setText(getString(R.string.subtitle5));
                                subtitle5.setTextColor(ContextCompat.getColor(NewConfigurationActivity.this, R.color.primary_text));

                                error_step_5 = false;

                            }

                        }
                    });
                    textExtra4.setTextColor(ContextCompat.getColor(NewConfigurationActivity.this, R.color.secondary_text));

                }
                else{

                    popupLayout4.setClickable(false);
                    textExtra4.setText(getString(R.string.mouse));
                    textExtra4.setTextColor(ContextCompat.getColor(NewConfigurationActivity.this, R.color.disabled_hint));

                }

                if (error_step_5 == true) {

                    icon5.setVisibility(View.VISIBLE);
                    warningIcon5.setVisibility(View.GONE);
                    title5.setTextColor(ContextCompat.getColor(NewConfigurationActivity.this, R.color.primary_text));
                    subtitle5.setText(getString(R.string.subtitle5));
                    subtitle5.setTextColor(ContextCompat.getColor(NewConfigurationActivity.this, R.color.primary_text));

                    error_step_5 = false;

                }

            }
        });

    }

    /**
     * Animates the height of v from heightFrom dp down to heightTo dp over 400 ms. At the end it
     * shows linearLayout when hasExtra is true and both buttons when hasButton is true, then
     * scrolls to the bottom if the content overflows. The layout and buttons may be null only when
     * their flags are false.
     */
    private void dividerContractAnimation(boolean hasExtra, final LinearLayout linearLayout, boolean hasButton,
                                          final Button button1, final Button button2, final View v, int heightFrom, int heightTo) {

        // Converts dp to px and rounds to nearest. For example, at density 1.5, 153 dp gives
        // (int)(229.5 + 0.5) = 230 and 32 dp gives (int)(48 + 0.5) = 48.
        ValueAnimator va = ValueAnimator.ofInt((int) (heightFrom * scale + 0.5f), (int) (heightTo * scale + 0.5f));
        va.setDuration(400);
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {

                // Writing the height into the existing layout params has no effect until
                // requestLayout, so both lines run on every frame.
                v.getLayoutParams().height = (Integer) animation.getAnimatedValue();
                v.requestLayout();

            }

        });

        va.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                if (hasExtra) {

                    linearLayout.setVisibility(View.VISIBLE);

                }

                if (hasButton) {
                    button1.setVisibility(View.VISIBLE);
                    button2.setVisibility(View.VISIBLE);
                }

                // Post in the parent's message queue to make sure the parent
                // lays out its children before we call smoothScrollTo
                new Handler().post(new Runnable() {
                    public void run() {

                        // Scrolling is needed only when the content plus the scroll view's
                        // vertical padding is taller than the viewport.
                        int scrollViewHeight = scrollViewNewConfiguration.getHeight();

                        int scrollContentHeight = relativeLayoutNewConfiguration.getHeight();

                        boolean scrollIsNecessary = scrollViewHeight < scrollContentHeight + scrollViewNewConfiguration.getPaddingTop() + scrollViewNewConfiguration.getPaddingBottom();

                        if (scrollIsNecessary) {

                            // Uses the scroll view's bottom edge as the target. ScrollView clamps
                            // smooth scrolls to its maximum offset, so this ends at the end of the
                            // content.
                            scrollViewNewConfiguration.smoothScrollTo(0, scrollViewNewConfiguration.getBottom());

                        }


                    }
                });

            }
        });

        // A one-animator set, used to apply the accelerate-decelerate interpolator to the height
        // change.
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(va);
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.start();


    }

    /**
     * Grows the height of v from heightFrom dp to heightTo dp over 400 ms, using the same dp-to-px
     * rounding as the contract animation. Only when it ends does it show the next panel and its
     * two buttons, so those cannot be tapped mid-animation. Unlike the contract animation it does
     * not scroll.
     */
    private void dividerExpandAnimation(final View v, int heightFrom, int heightTo, final RelativeLayout relativeLayout,
                                        final Button button1, final Button button2) {
        ValueAnimator va = ValueAnimator.ofInt((int) (heightFrom * scale + 0.5f), (int) (heightTo * scale + 0.5f));
        va.setDuration(400);
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {

                // The height is applied on each frame through the layout params and requestLayout,
                // as in the contract animation.
                v.getLayoutParams().height = (Integer) animation.getAnimatedValue();
                v.requestLayout();

            }
        });

        va.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                relativeLayout.setVisibility(View.VISIBLE);
                button1.setVisibility(View.VISIBLE);
                button2.setVisibility(View.VISIBLE);

            }
        });
        AnimatorSet as = new AnimatorSet();
        as.play(va);
        as.setInterpolator(new AccelerateDecelerateInterpolator());
        as.start();

    }

    /**
     * On leaving, sets the pending transition to the hold animation for entering and none for
     * exiting.
     */
    @Override
    protected void onPause() {
        super.onPause();

        overridePendingTransition(R.anim.hold, 0);

    }

    /**
     * Only calls the default back behaviour, which finishes the screen without saving.
     */
    @Override
    public void onBackPressed() {

        super.onBackPressed();

    }

    /**
     * The action bar's up arrow behaves like the back button.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Wraps the base context with Calligraphy so its font injection applies to views inflated in
     * this activity.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
}
