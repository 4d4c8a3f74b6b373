package com.velderen;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velderen.standin.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the program (the README's run command): the backend stand-in on 127.0.0.1, then the app
 * from its manifest's launcher in Robolectric, printing what each screen it reaches shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void run() {
        // The port comes from the `launch.port` system property and falls back to 8092 when it is
        // unset.
        Backend backend = Backend.start(Integer.getInteger("launch.port", 8092));
        System.setProperty("velderen.host", backend.getHost());
        // Limiting the query to the app's own package makes `resolveActivity` return this app's
        // launcher and not another package's.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        // Naming the resolved class makes the intent explicit, so the built activity receives the
        // intent a launcher tap would send.
        intent.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name);
        try {
            Activity screen = Robolectric.buildActivity(Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), intent)
                    .setup().get();
            print(screen);
            // The peek leaves the started intent in the queue, so the next line can still take it.
            AppTestBase.waitUntil(() -> org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
            Intent nextIntent = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            print(Robolectric.buildActivity(Class.forName(nextIntent.getComponent().getClassName()).asSubclass(Activity.class), nextIntent)
                    .setup().get());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        } finally {
            backend.stop();
        }
    }

    /**
     * Prints one line per screen, for example "== MainActivity: [首页] [我的]".
     */
    private static void print(Activity screen) {
        StringBuilder text = new StringBuilder();
        collect(screen.getWindow().getDecorView(), text);
        System.out.println("== " + screen.getClass().getSimpleName() + ":" + text);
    }

    /**
     * Walks the view tree depth first and appends each non-empty TextView's text in tree order. A
     * view that is not VISIBLE is skipped along with every child, so a GONE container hides all of
     * its labels. Buttons are TextViews, so their labels are printed as well.
     */
    private static void collect(View view, StringBuilder text) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
