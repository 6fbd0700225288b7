/*
 * Covers the settings screens reached from the 我的 tab: sending feedback, including the refusal of
 * an empty message, and the about screen with its version line and its two document screens. Each
 * test launches MainActivity, opens the tab with openMy, and takes each following screen from the
 * started-intent queue with next. setUp and tearDown call the TestSupport methods that start and
 * stop the server, which records the feedback checked here.
 */
package com.elmelix.txunlu;

import static com.elmelix.txunlu.Screens.click;
import static com.elmelix.txunlu.Screens.launch;
import static com.elmelix.txunlu.Screens.next;
import static com.elmelix.txunlu.Screens.openMy;
import static com.elmelix.txunlu.Screens.text;
import static com.elmelix.txunlu.Screens.toast;
import static com.elmelix.txunlu.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.elmelix.txunlu.ui.setting.AboutActivity;
import com.elmelix.txunlu.ui.setting.FeedbackActivity;
import com.elmelix.txunlu.ui.setting.PrivateActivity;
import com.elmelix.txunlu.ui.setting.UserActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/** Feedback, and about with privacy policy and user agreement. */
@RunWith(RobolectricTestRunner.class)
public class SettingJobsTest {

    @Before
    public void setUp() {
        TestSupport.startStandIns();
    }

    @After
    public void tearDown() {
        TestSupport.stopStandIns();
    }

    // 我的 → 意见反馈; an empty message is refused, a message and contact reach the server
    @Test
    public void feedbackSentAndEmptyRefused() {
        click(openMy(launch()), R.id.tv_feedback);
        FeedbackActivity feedback = next(FeedbackActivity.class);
        // The empty submit is refused on the device: a toast, nothing recorded by the server, and
        // the screen stays open.
        click(feedback, R.id.tv_feedback);
        assertEquals("请输入您的意见或建议", toast());
        assertTrue(TestSupport.server.feedback().isEmpty());
        assertFalse(feedback.isFinishing());

        type(feedback, R.id.et_msg, "希望能按分组备份");
        type(feedback, R.id.et_tel, "13800000000");
        click(feedback, R.id.tv_feedback);
        // A successful submit closes the screen, which happens only after the server has answered.
        TestSupport.waitUntil(feedback::isFinishing);
        assertEquals("提交成功，感谢您的反馈", toast());
        // The server records the message and the contact joined by a pipe.
        assertEquals(Collections.singletonList("希望能按分组备份|13800000000"), TestSupport.server.feedback());
    }

    // 我的 → 关于; the version, and rows to the privacy policy and the user agreement
    @Test
    public void aboutWithPrivacyAndAgreement() throws Exception {
        click(openMy(launch()), R.id.tv_about);
        AboutActivity about = next(AboutActivity.class);
        // The expected version comes from the package manager, so the label is checked without
        // fixing a number.
        String version = about.getPackageManager().getPackageInfo(about.getPackageName(), 0).versionName;
        assertNotNull(version);
        assertEquals("版本号：V" + version, text(about, R.id.tv_version));

        click(about, R.id.ll_private);
        // Each row opens its own screen, whose text must begin with that document's title.
        assertTrue(text(next(PrivateActivity.class), R.id.tv_content).startsWith("通讯录备份隐私政策"));
        click(about, R.id.ll_user);
        assertTrue(text(next(UserActivity.class), R.id.tv_content).startsWith("通讯录备份用户协议"));
    }
}
