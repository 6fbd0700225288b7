package com.elmelix.txunlu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start (README): `mvn test -Dtest=StartApp`. Not part of the plain test run (its name matches no
 * test pattern). Starts the server replacement and the contacts stand-in, seeded from stubs/, launches the
 * manifest's launcher activity under Robolectric and prints the texts on its screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        TestSupport.startStandIns();
        TestSupport.contacts.seed("contacts_seed.json");
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> main = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(main, launch).setup().get();
        // let the server replacement answer what the screen asked for as it opened
        TestSupport.waitUntil(() -> true);
        Thread.sleep(1000);
        TestSupport.waitUntil(() -> true);
        System.out.println("== " + main.getSimpleName());
        print(activity.getWindow().getDecorView());
        TestSupport.stopStandIns();
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
