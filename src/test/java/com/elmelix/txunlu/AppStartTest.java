package com.elmelix.txunlu;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// The launcher opens with 首页 / 通讯录 / 我的, and each tab shows its fragment.
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Before
    public void setUp() {
        TestSupport.startStandIns();
    }

    @After
    public void tearDown() {
        TestSupport.stopStandIns();
    }

    /**
     * A view missing from the hierarchy counts as not shown, and isShown also needs every ancestor
     * to be visible.
     */
    private static boolean shown(MainActivity activity, int id) {
        View view = activity.findViewById(id);
        return view != null && view.isShown();
    }

    @Test
    public void tabsShowTheirFragments() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first tab is shown at launch: tv_num_offline marks it, tab_layout marks 通讯录 and
        // tv_about marks 我的.
        TestSupport.waitUntil(() -> shown(activity, R.id.tv_num_offline));
        assertFalse(shown(activity, R.id.tab_layout));

        activity.findViewById(R.id.radio_1).performClick();
        TestSupport.waitUntil(() -> shown(activity, R.id.tab_layout));
        assertFalse(shown(activity, R.id.tv_num_offline));

        activity.findViewById(R.id.radio_2).performClick();
        TestSupport.waitUntil(() -> shown(activity, R.id.tv_about));
        assertFalse(shown(activity, R.id.tab_layout));

        // 我的 → 通讯录 switches to the address-book tab
        activity.findViewById(R.id.tv_address_book).performClick();
        TestSupport.waitUntil(() -> shown(activity, R.id.tab_layout));
        // The 我的 view must be hidden once the address-book tab is showing again.
        assertTrue(!shown(activity, R.id.tv_about));
    }
}
