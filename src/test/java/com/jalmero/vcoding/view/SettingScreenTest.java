/*
 * Checks SettingActivity's seek bars. Both tests start from openAndMoveSpeedToZero(), so each gets
 * a screen whose speed bar was dragged to 0. They then differ only in pressing submit, which saves
 * the new level, or cancel, which does not.
 */
package com.jalmero.vcoding.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.SeekBar;

import com.jalmero.vcoding.MainApplication;
import com.jalmero.vcoding.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.binding.SeekBarsBinding;

@RunWith(RobolectricTestRunner.class)
public class SettingScreenTest {

    /** Moves the speed bar to 0 and lets go, as a finger would. */
    private static SettingActivity openAndMoveSpeedToZero() {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        SeekBarsBinding binding = (SeekBarsBinding) setting.binding;
        // The assertions fit level = progress + 1: the bar starts at 2 and cancel leaves level 3,
        // while a bar dragged to 0 makes submit store 1.
        assertEquals(2, binding.firstSeekBar.getProgress());
        assertEquals(4, binding.secondSeekBar.getProgress());
        SeekBar speed = binding.firstSeekBar;
        speed.setProgress(0);
        // setProgress() called from code does not end a touch, so onStopTrackingTouch is sent by
        // hand through the listener the shadow kept.
        shadowOf(speed).getOnSeekBarChangeListener().onStopTrackingTouch(speed);
        return setting;
    }

    @Test
    public void submitKeepsTheChosenSpeedLevel() {
        SettingActivity setting = openAndMoveSpeedToZero();
        setting.findViewById(R.id.btnSubmit).performClick();
        assertEquals(1, MainApplication.defaultConfig.speedLevel);
        // Mode 0 is MODE_PRIVATE, and the file name and key are the ones StartPathTest reads.
        assertEquals(1, setting.getSharedPreferences("com.thessumsoft.booster", 0).getInt("SPEED", 0));
        assertTrue(setting.isFinishing());
    }

    @Test
    public void cancelKeepsTheOldSpeedLevel() {
        SettingActivity setting = openAndMoveSpeedToZero();
        setting.findViewById(R.id.btnCancel).performClick();
        assertEquals(3, MainApplication.defaultConfig.speedLevel);
        assertTrue(setting.isFinishing());
    }
}
