/*
 * Hosts a four-page onboarding ViewPager with an InkPageIndicator under it. The arrow button moves
 * the pager forward one page. "Get started" writes the done flag to the shared prefs file, opens
 * MainActivity and closes this screen. Views are bound by ButterKnife, and the indicator is
 * attached only after the pager has its adapter, because it reads the page count from the adapter.
 */
package com.calnoren.alen.mypc;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Four onboarding pages. "Get started" stores first_time_onboarding = false, the flag SplashScreen
 * reads, so later launches go straight to the main screen.
 */
public class OnBoardingActivity extends AppCompatActivity {

    /**
     * This file name is the one the rest of the app and the tests read the flag from, so it must
     * not change on its own.
     */
    private final String PREFS_NAME = "MyPrefsFile";

    @BindView(R.id.button_get_started_onboarding)
    TextView getStartedButton;
    @BindView(R.id.button_next_page_onboarding)
    ImageView nextPageButton;
    @BindView(R.id.ink_page_indicator)
    InkPageIndicator inkPageIndicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_on_boarding);
        // ButterKnife fills the @BindView fields from the inflated layout, so this must come after
        // setContentView; before it the fields are null.
        ButterKnife.bind(this);

        final ViewPager viewPager = findViewById(R.id.view_pager_onboarding);
        // FragmentPagerAdapter asks getItem only for pages the fragment manager does not already
        // hold, so a page's fragment is created once per manager.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case 0:
                        return new OnboardingFragment1();
                    case 1:
                        return new OnboardingFragment2();
                    case 2:
                        return new OnboardingFragment3();
                    // Covers position 3 and any other position.
                    default:
                        return new OnboardingFragment4();
                }
            }

            @Override
            public int getCount() {
                // This count sets both the number of pages and the number of indicator dots; the
                // switch above must cover the same positions.
                return 4;
            }
        });
        inkPageIndicator.setViewPager(viewPager);

        nextPageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On the last page this asks for page 4, which ViewPager clamps to the last page,
                // so the button then does nothing.
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
            }
        });

        getStartedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // commit writes synchronously, so the flag is on disk before the next screen can
                // read it.
                getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putBoolean("first_time_onboarding", false).commit();
                startActivity(new Intent(OnBoardingActivity.this, MainActivity.class));
                // Finishing drops onboarding from the back stack, so Back from the main screen
                // does not return here.
                finish();
            }
        });
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
}
