/*
 * Walks the app screen by screen. Each pass drains the main looper, then write() saves a PNG and
 * prints the texts that collectTexts() finds. It then moves the clock on and asks nextScreen() for
 * the app intent that the screen started. Each next screen is built from that exact intent, so its
 * extras arrive as they would on a device, and the loop ends when no such intent was started.
 */
package com.jalmero.vcoding;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app the way its host does: the manifest's launcher activity, then every screen it
 * opens, writing target/screens/N-Name.png and the screen's visible texts. Not part of the test
 * suite; run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class StartApp {

    @Test
    public void start() throws Exception {
        // This is null when the manifest declares no launcher activity, and open() then throws on
        // getComponent().
        Intent next = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.jalmero.vcoding");
        Activity activity = open(next);
        File dir = new File("target/screens");
        dir.mkdirs();
        for (int n = 1; activity != null; n++) {
            // Runs tasks already posted to the main looper, such as a rebind from
            // ViewDataBinding.requestRebind(), so bound texts are on the views before they are
            // drawn.
            shadowOf(Looper.getMainLooper()).idle();
            // When the launcher is SplashActivity, the first screen is written to
            // target/screens/1-SplashActivity.png.
            write(activity, new File(dir, n + "-" + activity.getClass().getSimpleName() + ".png"));
            // The splash opens the next screen after 500 ms.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            next = nextScreen(activity);
            activity = next == null ? null : open(next);
        }
    }

    // Only intents that name one of the app's activities are followed; the host's own dialogs, such
    // as the runtime permission request, are left to it.
    private static Intent nextScreen(Activity activity) {
        Intent intent;
        // getNextStartedActivity() removes each intent it returns. Intents with no component, or
        // with another package, are dropped until an app intent turns up or the queue is empty,
        // and that null ends start()'s loop.
        do {
            intent = shadowOf(activity).getNextStartedActivity();
        } while (intent != null && (intent.getComponent() == null
                || !intent.getComponent().getPackageName().equals(activity.getPackageName())));
        return intent;
    }

    private static Activity open(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs the lifecycle up to resume and makes the window visible, so the decor view
        // is attached and laid out before write() draws it.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void write(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        // createBitmap rejects a width or height of 0, so an unmeasured decor view gives a 1 by 1
        // image instead of an exception.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println(activity.getClass().getSimpleName() + " -> " + file + " texts: " + texts);
    }

    private static void collectTexts(View view, List<String> texts) {
        // isShown() is false if this view or any ancestor is not VISIBLE, so a hidden branch is
        // skipped together with all its children.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
