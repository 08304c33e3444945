/*
 * Starts the launcher activity as the launcher would, walks its visible views into text lines,
 * prints them and counts the check boxes. The launcher class comes from the package's launch
 * intent, so the test follows whatever activity the manifest names.
 */
package com.TalmeRio.CallerID.CallerNameAnnouncer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;



import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app as the launcher does and prints what its first screen shows (README).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherScreenShowsItsToggles() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(context instanceof App);
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The intent's component gives only a class name; asSubclass fails the test if that class
        // is not an Activity.
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup drives the activity through create, start and resume, so the screen is laid out
        // before it is read.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

        List<String> lines = new ArrayList<>();
        describe(activity.findViewById(android.R.id.content), lines);
        System.out.println("Screen of " + launcher.getSimpleName() + ":");
        int toggles = 0;
        for (String line : lines) {
            System.out.println("  " + line);
            // Check-box lines begin with a bracket, so this counts the visible toggles.
            if (line.startsWith("[")) toggles++;
        }
        assertEquals(9, toggles);
    }

    private static void describe(View view, List<String> lines) {
        if (view.getVisibility() != View.VISIBLE) return;
        // CheckBox is itself a TextView, so it has to be tested first or its label would be taken
        // as plain text.
        if (view instanceof CheckBox) {
            CheckBox box = (CheckBox) view;
            lines.add((box.isChecked() ? "[x] " : "[ ] ") + box.getText() + (box.isEnabled() ? "" : " (disabled)"));
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Only a TextView with text reaches here; an empty one adds no line and, not being a
            // ViewGroup, has no children to visit.
            lines.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) describe(group.getChildAt(i), lines);
        }
    }
}
