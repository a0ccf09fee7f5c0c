package com.calnoren.alen.mypc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NewConfigurationTest {

    private SharedPreferences prefs;

    @Before
    public void setUp() {
        Host.install();
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
        prefs.edit().putBoolean("first_time_onboarding", false).commit();
    }

    @Test
    public void savesWorkHighBudgetMicroTower() {
        Activity main = Host.launch();
        main.findViewById(R.id.fab_main_activity).performClick();
        Activity wizard = Host.follow(main);
        ((EditText) wizard.findViewById(R.id.editText1)).setText("Office");
        wizard.findViewById(R.id.button1).performClick();
        Host.wait(1000);
        wizard.findViewById(R.id.popupLayoutUsage).performClick();
        Host.choose("Work");
        wizard.findViewById(R.id.button3).performClick();
        Host.wait(1000);
        wizard.findViewById(R.id.button5).performClick();
        Host.wait(1000);
        wizard.findViewById(R.id.popupLayoutBudget).performClick();
        Host.choose("Work: high budget");
        wizard.findViewById(R.id.button7).performClick();
        Host.wait(1000);
        wizard.findViewById(R.id.button9).performClick();
        Activity list = Host.follow(wizard);
        assertEquals(10, prefs.getInt("CONFIGURATION_SAVED_CPU_0", -1));
        assertEquals(10, prefs.getInt("CONFIGURATION_SAVED_MOTHERBOARD_0", -1));
        assertEquals(10, prefs.getInt("CONFIGURATION_SAVED_CASE_0", -1));
        System.out.println(Host.visibleTexts(list));
        System.out.println(Host.snackbar(list));
    }
}
