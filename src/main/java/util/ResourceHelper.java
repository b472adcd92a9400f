/*
 * String helpers that read resources through the application context, so they work without an
 * activity.
 */
package util;

import appcontext.AppContextProvider;

import app.voice.VoiceCommandUtils;

/** String helpers: concatenation, and comparing a text with a string resource. */
public final class ResourceHelper {
    public static String append(String text, int value) {
        // append("step", 3) gives "step3".
        return text + value;
    }

    public static boolean matches(int resId, String text) {
        // The resource is read on every call, so the comparison follows the current locale.
        return VoiceCommandUtils.areEqual(text, AppContextProvider.getContext().getString(resId));
    }

    /** label is the null-check message of the resource string. */
    public static boolean matchesString(int resId, String label, String text) {
        String string = AppContextProvider.getContext().getString(resId);
        // Checks the resource string first, then compares it with text.
        VoiceCommandUtils.checkNotNullAppended(string, label);
        return VoiceCommandUtils.areEqual(string, text);
    }

    public static String joinParts(String first, String second, String third) {
        return first + second + third;
    }
}
