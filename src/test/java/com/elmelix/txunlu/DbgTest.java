package com.elmelix.txunlu;

import static org.robolectric.Shadows.shadowOf;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import com.elmelix.txunlu.util.MainUtil;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class DbgTest {
    @Test
    public void dbg() throws Exception {
        TestSupport.startStandIns();
        String uid = TestSupport.server.addUser("tester01", "secret1", 0);
        MainUtil.getInstance().putString("token", uid);
        TestSupport.contacts.seed("contacts_seed.json");
        System.out.println("NAMES " + TestSupport.contacts.names());
        MainUtil.getInstance().putBoolean("is_first", false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int i = 0; i < 3; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
            System.out.println("T " + i + " off=" + ((TextView) main.findViewById(R.id.tv_num_offline)).getText()
              + " on=" + ((TextView) main.findViewById(R.id.tv_num_online)).getText());
        }
        TestSupport.server.addBackup(uid, "[{\"name\":\"张三\",\"tel\":[\"1\"],\"dizhi\":\"\"}]");
        main.findViewById(R.id.radio_1).performClick();
        for (int i = 0; i < 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
            androidx.fragment.app.Fragment f = main.getSupportFragmentManager().findFragmentByTag("book").getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":0");
            System.out.println("B " + i + " " + f + " " + (f == null ? null : ((TextView) f.getView().findViewById(R.id.tv_num)).getText()));
        }
        main.findViewById(R.id.radio_0).performClick();
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
            System.out.println("H " + i + " on=" + ((TextView) main.findViewById(R.id.tv_num_online)).getText());
        }
        TestSupport.stopStandIns();
    }
}
