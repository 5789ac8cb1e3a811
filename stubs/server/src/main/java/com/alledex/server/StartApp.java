// The start: boots the app under Robolectric as a device would. It starts the API stand-in and the
// MQTT broker, sets the settings, creates the Application from the manifest, launches the launcher
// activity, runs the main looper and follows each activity started; for each screen it prints the
// activity's name and visible texts and saves a PNG (target/screens/). The host's part, no more.
// Run: mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
package com.alledex.server;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    /** Up before the Application is created, which starts the ad SDK against it (fusion.api). */
    private static final ApiServer api = new ApiServer();

    @BeforeClass
    public static void startApi() throws Exception {
        String base = api.start();
        System.setProperty("alledex.api", base);
        System.setProperty("fusion.api", base);
    }

    @Test
    public void start() throws Exception {
        Broker broker = new Broker();
        broker.start();
        try {
            Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            // a screen that nothing in the app opens is started by its own intent
            if (System.getProperty("alledex.start") != null) {
                launch.setClassName(RuntimeEnvironment.getApplication(), System.getProperty("alledex.start"));
            }
            Activity activity = run(launch);
            for (int screen = 1; activity != null && screen <= 10; screen++) {
                Intent next = null;
                for (int i = 0; i < 200 && next == null; i++) {
                    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
                    next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                    if (next == null) {
                        next = shadowOf(activity).getNextStartedActivity();
                    }
                    if (next == null && i % 10 == 9) {
                        Thread.sleep(50);
                    }
                }
                show(activity, screen);
                activity = next == null ? null : run(next);
            }
        } finally {
            broker.stop();
            api.stop();
            System.clearProperty("alledex.api");
            System.clearProperty("fusion.api");
        }
    }

    @SuppressWarnings("unchecked")
    private static Activity run(Intent intent) throws Exception {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void show(Activity activity, int screen) throws Exception {
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        System.out.println("SCREEN " + screen + ": " + activity.getClass().getName() + " " + texts);
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File dir = new File("target/screens");
            dir.mkdirs();
            try (FileOutputStream out = new FileOutputStream(new File(dir, screen + "-" + activity.getClass().getSimpleName() + ".png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
