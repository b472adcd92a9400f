/*
 * Checks GroupActivity's two-digit keypad. Key presses fill the first digit, then the second, and
 * confirm stores both as one string in MainApplication.defaultConfig.groupNumber, shows a toast
 * and closes the screen. Confirm with both digits still at 0 changes nothing and keeps the screen
 * open.
 */
package com.jalmero.vcoding.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.jalmero.vcoding.MainApplication;
import com.jalmero.vcoding.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.binding.ActivityGroupBinding;

@RunWith(RobolectricTestRunner.class)
public class GroupScreenTest {

    @Test
    public void keyedNumberIsStoredOnSubmit() {
        GroupActivity group = Robolectric.buildActivity(GroupActivity.class).setup().get();
        ActivityGroupBinding binding = (ActivityGroupBinding) group.binding;
        assertEquals("0", binding.firstDigitView.getText().toString());
        assertEquals("0", binding.secondDigitView.getText().toString());

        group.findViewById(R.id.key_two).performClick();
        group.findViewById(R.id.key_three).performClick();
        // Runs work posted to the main looper, such as the binding's rebind, before the digit
        // views are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2", binding.firstDigitView.getText().toString());
        assertEquals("3", binding.secondDigitView.getText().toString());

        group.findViewById(R.id.btn_confirm).performClick();
        // Keys 2 then 3 join, first digit first, into "23".
        assertEquals("23", MainApplication.defaultConfig.groupNumber);
        assertEquals("Grouping Number : 23", ShadowToast.getTextOfLatestToast());
        assertTrue(group.isFinishing());
    }

    @Test
    public void submitWithoutChangeDoesNothing() {
        GroupActivity group = Robolectric.buildActivity(GroupActivity.class).setup().get();
        group.findViewById(R.id.btn_confirm).performClick();
        assertEquals("00", MainApplication.defaultConfig.groupNumber);
        // assertNull confirms that no toast at all was shown, not merely a different one.
        assertNull(ShadowToast.getLatestToast());
        assertFalse(group.isFinishing());
    }
}
