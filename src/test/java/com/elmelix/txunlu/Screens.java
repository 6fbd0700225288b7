package com.elmelix.txunlu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.elmelix.txunlu.util.MainUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Taps and reads for the job tests. */
final class Screens {

    private Screens() {
    }

    /** The launcher with the 我的 tab chosen; returns that tab's view. */
    static View openMy(MainActivity main) {
        main.findViewById(R.id.radio_2).performClick();
        TestSupport.waitUntil(() -> main.getSupportFragmentManager().findFragmentByTag("my") != null);
        return main.getSupportFragmentManager().findFragmentByTag("my").getView();
    }

    static MainActivity launch() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static void click(View root, int id) {
        root.findViewById(id).performClick();
        TestSupport.waitUntil(() -> true);
    }

    static void click(Activity activity, int id) {
        click(activity.getWindow().getDecorView(), id);
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static void waitForToast(String text) {
        TestSupport.waitUntil(() -> text.equals(toast()));
    }

    static String token() {
        return MainUtil.getInstance().getString("token");
    }

    static Intent nextIntent() {
        return shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The screen the last tap started, created and resumed. */
    static <T extends Activity> T next(Class<T> type) {
        Intent intent = nextIntent();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** A view of the popup on screen, or null when none shows. */
    static View popupView(int id) {
        PopupWindow popup = shadowOf((Application) RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup == null || !popup.isShowing() ? null : popup.getContentView().findViewById(id);
    }

    /** Lets the network and the main looper run for a while, for answers that change nothing on screen. */
    static void settle() {
        long end = System.currentTimeMillis() + 700;
        TestSupport.waitUntil(() -> System.currentTimeMillis() > end);
    }
}
