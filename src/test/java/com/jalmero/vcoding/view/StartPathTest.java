/*
 * Follows the first-run path by hand. The splash starts SelectModelActivity after 500 ms, and
 * choosing voice mode sets two motors and opens GuideActivity. Its next button leads to
 * SpeechActivity, and from there to GroupActivity. Each activity is built from the intent its
 * predecessor started, so extras carry over. The second test feeds a denied microphone result to
 * SelectModelActivity and follows the dialog to the system's app details page.
 */
package com.jalmero.vcoding.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;

import com.jalmero.vcoding.MainApplication;
import com.jalmero.vcoding.R;
import com.jalmero.vcoding.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

import app.binding.ActivityGuideBinding;
import codes.PermissionCodes;

@RunWith(RobolectricTestRunner.class)
public class StartPathTest {

    @Test
    public void launcherLeadsThroughModeChoiceAndGuideToSpeech() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Setup starts nothing, because the splash's next screen waits on the paused main looper's
        // clock.
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Moves that clock 500 ms ahead and runs every task due by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Intent toModes = shadowOf(splash).getNextStartedActivity();
        assertEquals(SelectModelActivity.class.getName(), toModes.getComponent().getClassName());

        SelectModelActivity modes = Robolectric.buildActivity(SelectModelActivity.class, toModes).setup().get();
        SharedPreferences preferences = modes.getSharedPreferences("com.thessumsoft.booster", 0);
        // The fallbacks 0 and "" differ from the expected defaults 3, 5 and "00", so a key that
        // was never written fails the test rather than passes.
        assertEquals(3, preferences.getInt("SPEED", 0));
        assertEquals(5, preferences.getInt("DISTANCE", 0));
        assertEquals("00", preferences.getString("GROUP_NUM", ""));

        modes.findViewById(R.id.btnModeVoice).performClick();
        assertEquals(2, MainApplication.defaultConfig.motorCount);
        Intent toGuide = shadowOf(modes).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), toGuide.getComponent().getClassName());

        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, toGuide).setup().get();
        ActivityGuideBinding binding = (ActivityGuideBinding) guide.binding;
        assertEquals(guide.getString(R.string.mode_voice_title), binding.titleView.getText().toString());
        assertEquals(3, binding.imagesLayout.getChildCount());
        guide.findViewById(R.id.btn_next).performClick();
        Intent toSpeech = shadowOf(guide).getNextStartedActivity();
        assertEquals(SpeechActivity.class.getName(), toSpeech.getComponent().getClassName());

        SpeechActivity speech = Robolectric.buildActivity(SpeechActivity.class, toSpeech).setup().get();
        speech.findViewById(R.id.btnGroup).performClick();
        assertEquals(GroupActivity.class.getName(), shadowOf(speech).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void deniedPermissionDialogOpensAppSettings() {
        SelectModelActivity modes = Robolectric.buildActivity(SelectModelActivity.class).setup().get();
        // The result is handed in directly, so no real permission request is made or answered.
        modes.onRequestPermissionsResult(PermissionCodes.REQUEST_CODE,
                new String[]{"android.permission.RECORD_AUDIO"}, new int[]{PackageManager.PERMISSION_DENIED});
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // AlertDialog buttons deliver their click listener through a handler message, so the
        // looper must run before the settings intent exists.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(modes).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.getAction());
        // For this app the data string is "package:com.jalmero.vcoding".
        assertEquals("package:" + modes.getPackageName(), intent.getDataString());
    }
}
