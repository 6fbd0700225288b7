package com.elmelix.txunlu;

import static com.elmelix.txunlu.Screens.click;
import static com.elmelix.txunlu.Screens.launch;
import static com.elmelix.txunlu.Screens.next;
import static com.elmelix.txunlu.Screens.nextIntent;
import static com.elmelix.txunlu.Screens.openMy;
import static com.elmelix.txunlu.Screens.popupView;
import static com.elmelix.txunlu.Screens.settle;
import static com.elmelix.txunlu.Screens.text;
import static com.elmelix.txunlu.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.elmelix.txunlu.ui.ad.no_ad.ADCloseModeActivity;
import com.elmelix.txunlu.ui.ad.pay.PayModeActivity;
import com.elmelix.txunlu.ui.ad.vip.VipBuyAdapter;
import com.elmelix.txunlu.ui.ad.vip.VipGroupEntity;
import com.elmelix.txunlu.ui.ad.vip.VipInfoActivity;
import com.elmelix.txunlu.ui.setting.FeedbackActivity;
import com.elmelix.txunlu.util.DateTimeUtil;
import com.elmelix.txunlu.util.MainUtil;
import com.elmelix.txunlu.widget.TBSWebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** VIP packages and payment, and the ways to stop ads. */
@RunWith(RobolectricTestRunner.class)
public class VipAdJobsTest {

    @Before
    public void setUp() {
        TestSupport.startStandIns();
    }

    @After
    public void tearDown() {
        TestSupport.stopStandIns();
    }

    // 我的 → VIP; the packages follow the user's level; buying opens the payment page
    @Test
    public void vipPackagesByLevelAndPaymentPage() {
        // addUser returns the new uid, and for level 4 it also gives the user the gid of the first
        // level-4 package in vip_packages.json, which is the package the buy button later offers
        // to renew.
        String uid = TestSupport.server.addUser("vipuser01", "secret1", 4);
        MainUtil.getInstance().putString("token", uid);
        View my = openMy(launch());
        TestSupport.waitUntil(() -> my.findViewById(R.id.fl_vip).isShown());
        click(my, R.id.fl_vip);
        Intent intent = nextIntent();
        // nextIntent only yields the intent the click fired, so the activity is built from it
        // here; keeping the controller lets the test pause and resume the same screen further
        // down.
        ActivityController<VipInfoActivity> controller = Robolectric.buildActivity(VipInfoActivity.class, intent).setup();
        VipInfoActivity vip = controller.get();
        TestSupport.waitUntil(() -> vip.findViewById(R.id.tv_buy).isShown());
        // level 4: higher levels, and its own level but the lifelong one; nothing at 3 or below
        assertEquals(Arrays.asList("高级会员", "超级会员"), packages(vip));
        assertEquals("立即续费12.5元", text(vip, R.id.tv_buy)); // gid 21 is the user's own package
        assertEquals("1. 去除应用内全部广告\n2. 云端备份不限次数\n3. 备份记录永久保存\n4. 专属客服优先处理",
                text(vip, R.id.tv_vip_detail));

        RecyclerView list = vip.findViewById(R.id.recycler_view);
        // The rows must be laid out before the second one is clicked, since getChildAt(1) gives
        // null until then.
        TestSupport.waitUntil(() -> list.getChildCount() == 2);
        list.getChildAt(1).performClick();
        assertEquals("立即开通98元", text(vip, R.id.tv_buy));
        click(vip, R.id.tv_buy);
        PayModeActivity pay = next(PayModeActivity.class);
        TBSWebView page = pay.findViewById(R.id.web_view);
        String url = shadowOf((WebView) page.getView()).getLastLoadedUrl();
        // The payment page gets the uid and the gid of the chosen row: the second row is 超级会员 at
        // 98 yuan, whose gid is 31.
        assertEquals(TestSupport.server.url() + "pay?uid=" + uid + "&gid=31", url);

        // a user without membership may buy every package above level 3, the lifelong one too
        MainUtil.getInstance().putString("token", TestSupport.server.addUser("plainuser01", "secret1", 0));
        // The token now names a plain user, and the wait below only passes if the list is loaded
        // again for that user on resume, growing from two packages to three.
        controller.pause().resume();
        TestSupport.waitUntil(() -> packages(vip).size() == 3);
        assertEquals(Arrays.asList("高级会员", "高级会员终身", "超级会员"), packages(vip));
        assertEquals("立即开通12.5元", text(vip, R.id.tv_buy));
    }

    /**
     * Gives an empty list while the adapter is not yet set, so a waitUntil on its size can poll
     * before the list has loaded instead of failing.
     */
    private static List<String> packages(VipInfoActivity vip) {
        List<String> names = new ArrayList<>();
        RecyclerView list = vip.findViewById(R.id.recycler_view);
        if (list.getAdapter() != null) {
            for (VipGroupEntity.VipBean bean : ((VipBuyAdapter) list.getAdapter()).getData()) {
                names.add(bean.getName());
            }
        }
        return names;
    }

    // 我的 → 不再显示广告; pay, comment, feedback, and a check-in once a day
    @Test
    public void noAdScreenChoicesAndDailySign() {
        View my = openMy(launch());
        TestSupport.waitUntil(() -> my.findViewById(R.id.tv_no_ad).isShown());
        click(my, R.id.tv_no_ad);
        ADCloseModeActivity ad = next(ADCloseModeActivity.class);
        // The count starts at 0, the first check-in raises it to 1, and a second check-in on the
        // same day only shows a toast and leaves it at 1.
        assertEquals("0", text(ad, R.id.tv_sign_num));
        click(ad, R.id.fl_sign);
        assertEquals("签到成功", toast());
        assertEquals("1", text(ad, R.id.tv_sign_num));
        click(ad, R.id.fl_sign);
        assertEquals("今天已经签到过了，明天再来吧", toast());
        assertEquals("1", text(ad, R.id.tv_sign_num));

        click(ad, R.id.fl_pay);
        assertEquals(VipInfoActivity.class.getName(), nextIntent().getComponent().getClassName());
        click(ad, R.id.fl_comment);
        Intent store = nextIntent();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The comment button opens the store page of the app's own package through a market: link.
        assertEquals("market://details?id=com.elmelix.txunlu", store.getDataString());
        click(ad, R.id.tv_feedback);
        assertEquals(FeedbackActivity.class.getName(), nextIntent().getComponent().getClassName());
    }

    // The app-store popup shows on 我的 once a day; with the ad switch off, no ad entries at all
    @Test
    public void appStorePopupOnceADay() {
        openMy(launch());
        TestSupport.waitUntil(() -> popupView(R.id.tv_to_app_store) != null);
        // Showing the popup stores today's date under last_show_ad_time, and that date is what
        // keeps the second launch below from showing it again.
        assertEquals(DateTimeUtil.getCurrentTime_ymd(), MainUtil.getInstance().getString("last_show_ad_time"));
        popupView(R.id.tv_feedback).performClick();
        next(FeedbackActivity.class);
        assertNull(popupView(R.id.tv_to_app_store));

        View again = openMy(launch());
        TestSupport.waitUntil(() -> again.findViewById(R.id.tv_no_ad).isShown() && again.findViewById(R.id.fl_vip).isShown());
        // Settling first means the null check below is not made before the screen has had time to
        // show the popup.
        settle();
        assertNull(popupView(R.id.tv_to_app_store));

        // An old date would allow the popup again, so its absence below, and the hidden ad
        // entries, come from the switch being off and not from the date.
        MainUtil.getInstance().putString("last_show_ad_time", "2000-01-01"); // a day later, but the switch is off
        TestSupport.server.setAdSwitch(false);
        View off = openMy(launch());
        settle();
        assertNull(popupView(R.id.tv_to_app_store));
        assertFalse(off.findViewById(R.id.tv_no_ad).isShown());
        assertFalse(off.findViewById(R.id.fl_vip).isShown());
    }
}
