/*
 * Robolectric tests for what the app opens on launch. A first launch shows the onboarding pager,
 * and its Next button walks through four pages while the drawn dot indicator follows each page.
 * Get started then hands over to the main screen. Once onboarding is done, a later launch goes
 * straight to the main screen and one dynamic shortcut to the wizard exists, while a launch alone
 * writes neither. Each test calls Host.install before anything launches.
 */
package com.calnoren.alen.mypc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

/** Jobs 1 and 2: routing on launch, and the onboarding. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchTest {

    @Before
    public void setUp() {
        Host.install();
    }

    @Test
    public void onboardingPagesAndGetStartedLeadToMainScreenFromThenOn() {
        Activity onboarding = Host.launch();
        assertTrue(onboarding instanceof OnBoardingActivity);

        ViewPager pager = Host.find(onboarding.getWindow().getDecorView(), ViewPager.class);
        View indicator = onboarding.findViewById(R.id.ink_page_indicator);
        // The adapter must hold exactly four pages and the first dot must be solid before any
        // click, so the loop below only checks pages 1 to 3.
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(0, solidDot(indicator));
        for (int page = 1; page < 4; page++) {
            onboarding.findViewById(R.id.button_next_page_onboarding).performClick();
            // The wait gives the page change time to finish before the pager index and the drawn
            // dot are read.
            Host.wait(500);
            assertEquals(page, pager.getCurrentItem());
            assertEquals(page, solidDot(indicator));
        }
        // Page 4's text must be among the pager's TextViews, which shows the last page was
        // reached.
        assertTrue(Host.findAll(pager, TextView.class).stream()
                .anyMatch(text -> text.getText().toString().equals(onboarding.getString(R.string.onboarding_4))));

        onboarding.findViewById(R.id.button_get_started_onboarding).performClick();
        assertTrue(Host.follow(onboarding) instanceof MainActivity);
        // The onboarding activity finishes rather than staying under the main screen.
        assertTrue(onboarding.isFinishing());

        // A second launch after Get started goes straight to the main screen. By then exactly one
        // dynamic shortcut, with id "id1", targets NewConfigurationActivity.
        assertTrue(Host.launch() instanceof MainActivity);
        List<ShortcutInfo> shortcuts = RuntimeEnvironment.getApplication().getSystemService(ShortcutManager.class).getDynamicShortcuts();
        assertEquals(1, shortcuts.size());
        assertEquals("id1", shortcuts.get(0).getId());
        assertEquals(NewConfigurationActivity.class.getName(), shortcuts.get(0).getIntent().getComponent().getClassName());
    }

    @Test
    public void firstLaunchRegistersNoShortcut() {
        Host.launch();
        // A launch alone writes no first_time_onboarding key and registers no dynamic shortcut.
        assertFalse(Host.prefs().contains("first_time_onboarding"));
        assertTrue(RuntimeEnvironment.getApplication().getSystemService(ShortcutManager.class).getDynamicShortcuts().isEmpty());
    }

    /** The index of the one fully opaque dot the indicator draws. */
    private static int solidDot(View indicator) {
        // The indicator is rendered into an off-screen ARGB bitmap, and the class's NATIVE
        // graphics mode makes that draw real pixels. Only the middle pixel row is scanned, from
        // left to right.
        Bitmap bitmap = Bitmap.createBitmap(indicator.getWidth(), indicator.getHeight(), Bitmap.Config.ARGB_8888);
        indicator.draw(new Canvas(bitmap));
        int y = indicator.getHeight() / 2;
        List<Integer> dotAlphas = new ArrayList<>();
        boolean inDot = false;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            // The top byte of an ARGB pixel is its alpha, and >>> keeps it in 0..255 where >>
            // would turn alphas above 127 negative.
            int alpha = bitmap.getPixel(x, y) >>> 24;
            // Each step from transparent to visible pixels opens a new dot at alpha 0, and while
            // inside a dot its entry keeps the highest alpha seen. Alphas 0,80,80,0,255,255,0 give
            // [80,255], so indexOf(255) returns 1.
            if (alpha > 0 && !inDot) {
                dotAlphas.add(0);
            }
            inDot = alpha > 0;
            if (inDot) {
                dotAlphas.set(dotAlphas.size() - 1, Math.max(dotAlphas.get(dotAlphas.size() - 1), alpha));
            }
        }
        // Exactly four dots must be drawn and exactly one of them at full alpha 255, otherwise the
        // assertion fails before any index is returned.
        assertEquals(4, dotAlphas.size());
        assertEquals(1, dotAlphas.stream().filter(a -> a == 255).count());
        return dotAlphas.indexOf(255);
    }
}
