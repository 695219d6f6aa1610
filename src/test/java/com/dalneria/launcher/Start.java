package com.dalneria.launcher;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * Not a test: starts the app the way Android does, under Robolectric (the Application named in
 * the manifest, then the home activity, or the activity named by -Dactivity=...), and prints the
 * texts its screen shows. Run with: mvn -q test -Dtest=Start [-Dactivity=fully.qualified.Name]
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        // The stand-in weather service (stubs/com/dalneria/launcher/stubserver), on a free port.
        com.dalneria.launcher.stubserver.WeatherServer weather = com.dalneria.launcher.stubserver.WeatherServer.start(0);
        String name = System.getProperty("activity", "com.dalneria.launcher.feature.home.MainActivity");
        Class<? extends Activity> type = Class.forName(name).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type).setup().get();
        // Lets the background loads (the home app list, the weather) land on the screen.
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        System.out.println("== " + name + " ==");
        print(activity.getWindow().getDecorView());
        weather.stop();
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                System.out.println(text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
