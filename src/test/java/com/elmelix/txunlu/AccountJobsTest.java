package com.elmelix.txunlu;

import static com.elmelix.txunlu.Screens.click;
import static com.elmelix.txunlu.Screens.launch;
import static com.elmelix.txunlu.Screens.next;
import static com.elmelix.txunlu.Screens.openMy;
import static com.elmelix.txunlu.Screens.text;
import static com.elmelix.txunlu.Screens.toast;
import static com.elmelix.txunlu.Screens.token;
import static com.elmelix.txunlu.Screens.type;
import static com.elmelix.txunlu.Screens.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.elmelix.txunlu.ui.setting.FeedbackActivity;
import com.elmelix.txunlu.ui.user.LoginActivity;
import com.elmelix.txunlu.ui.user.RegisterActivity;
import com.elmelix.txunlu.stubs.WeChatStandIn;
import com.elmelix.txunlu.ui.user.UserInfoActivity;
import com.elmelix.txunlu.util.MainUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** Sign in, register, see and leave the account. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    @Before
    public void setUp() {
        // Runs before each test; the tests then seed accounts through TestSupport.server.
        TestSupport.startStandIns();
    }

    @After
    public void tearDown() {
        TestSupport.stopStandIns();
    }

    // 我的 → header → LoginActivity, name (6+ chars) and password
    @Test
    public void passwordSignInFromMy() {
        // addUser returns the id that the test later expects to find as the stored token.
        String uid = TestSupport.server.addUser("zhangsan", "secret1", 0);
        MainActivity main = launch();
        View my = openMy(main);
        // The 我的 page fills in asynchronously, so the test waits for the sign-in prompt before
        // clicking.
        TestSupport.waitUntil(() -> my.findViewById(R.id.tv_login).isShown());
        click(my, R.id.rl_login);
        LoginActivity login = next(LoginActivity.class);

        // zhang has 5 characters, one short of the minimum, so the login button stays disabled.
        type(login, R.id.et_name, "zhang");
        assertFalse(login.findViewById(R.id.tv_login).isEnabled());
        type(login, R.id.et_name, "zhangsan");
        assertTrue(login.findViewById(R.id.tv_login).isEnabled());
        // The privacy box is not ticked yet, so the screen refuses before anything reaches the
        // server.
        type(login, R.id.et_pwd, "wrong");
        click(login, R.id.tv_login);
        assertEquals("您必须同意隐私政策和用户协议才能登录", toast());

        click(login, R.id.img_private);
        click(login, R.id.tv_login);
        // With the box ticked, the wrong password reaches the server and is refused, and no token
        // is stored.
        waitForToast("密码错误"); // the server's message
        assertEquals("", token());
        // Forgot password opens the feedback screen; the login screen stays open and is used again
        // below.
        click(login, R.id.tv_forget);
        next(FeedbackActivity.class);

        type(login, R.id.et_pwd, "secret1");
        click(login, R.id.tv_login);
        // Success finishes the login screen and stores the server's user id as the token.
        TestSupport.waitUntil(login::isFinishing);
        assertEquals(uid, token());
        assertEquals("登录成功", toast());
    }

    // A name alone registers on first use; a name taken with a password is refused
    @Test
    public void nameOnlySignIn() {
        // Gives wangwu01 a password, so a name-only attempt on that name must fail.
        TestSupport.server.addUser("wangwu01", "secret1", 0);
        // lisi2024 is unknown, so signing in with only a name creates the account.
        LoginActivity first = nameOnly("lisi2024");
        TestSupport.waitUntil(first::isFinishing);
        assertEquals("注册登录成功", toast());
        String uid = token();
        assertFalse(uid.isEmpty());

        LoginActivity taken = nameOnly("wangwu01");
        waitForToast("密码错误");
        // The refused attempt leaves the screen open and the earlier token unchanged.
        assertFalse(taken.isFinishing());
        assertEquals(uid, token());
    }

    /**
     * Opens a new login screen, ticks the privacy box first, fills in only the name and submits;
     * it returns the screen so callers can check whether it finished.
     */
    private static LoginActivity nameOnly(String name) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.img_private);
        type(login, R.id.et_name, name);
        click(login, R.id.tv_login);
        return login;
    }

    // The 微信 icon signs in through the WeChat stand-in
    @Test
    public void weChatSignIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.img_wx);
        // As with the password, the WeChat button is refused until the privacy box is ticked.
        assertEquals("您必须同意隐私政策和用户协议才能登录", toast());
        click(login, R.id.img_private);
        click(login, R.id.img_wx);
        WeChatStandIn.cancel();
        waitForToast("已取消微信登录");
        assertFalse(login.isFinishing());

        click(login, R.id.img_wx);
        WeChatStandIn.signIn("alice");
        TestSupport.waitUntil(login::isFinishing);
        assertEquals("登录成功", toast());
        String uid = token();
        assertFalse(uid.isEmpty());

        View my = openMy(launch()); // a WeChat account has no name: 我的 shows 用户 + uid
        TestSupport.waitUntil(() -> text(my, R.id.tv_name).equals("用户" + uid));
    }

    // LoginActivity → 注册; the account is made, the token kept, and both screens close
    @Test
    public void registerClosesItselfAndTheLoginScreen() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tv_register);
        // Registration is started for a result; the test builds RegisterActivity from that same
        // intent to play the second screen.
        ShadowActivity.IntentForResult started = shadowOf(login).getNextStartedActivityForResult();
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, started.intent).setup().get();
        type(register, R.id.et_name, "newuser01");
        type(register, R.id.et_pwd, "pw123456");
        click(register, R.id.tv_register);
        assertEquals("您必须同意隐私政策和用户协议才能注册", toast());

        click(register, R.id.img_private);
        click(register, R.id.tv_register);
        TestSupport.waitUntil(register::isFinishing);
        // RESULT_OK is what makes the login screen close as well; the test feeds it back by hand
        // with receiveResult below.
        assertEquals(Activity.RESULT_OK, shadowOf(register).getResultCode());
        assertNotEquals("", token());
        shadowOf(login).receiveResult(started.intent, Activity.RESULT_OK, null);
        assertTrue(login.isFinishing());

        // A second registration under a taken name is refused by the server and leaves the screen
        // open.
        RegisterActivity again = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        click(again, R.id.img_private);
        type(again, R.id.et_name, "newuser01");
        type(again, R.id.et_pwd, "other");
        click(again, R.id.tv_register);
        waitForToast("用户名已存在");
        assertFalse(again.isFinishing());
    }

    // 我的 shows the user; UserInfoActivity shows name and id; 退出登录 clears the token
    @Test
    public void accountShownAndLeft() {
        String uid = TestSupport.server.addUser("zhaoliu01", "secret1", 0);
        // Signs in directly by storing the user id as the token, skipping the login screen.
        MainUtil.getInstance().putString("token", uid);
        // The controller is kept so the activity can be paused and resumed later.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        View my = openMy(controller.get());
        TestSupport.waitUntil(() -> text(my, R.id.tv_name).equals("zhaoliu01"));
        assertTrue(my.findViewById(R.id.ll_user_info).isShown());
        assertFalse(my.findViewById(R.id.tv_login).isShown());

        click(my, R.id.rl_login);
        UserInfoActivity info = next(UserInfoActivity.class);
        TestSupport.waitUntil(() -> text(info, R.id.tv_uid).equals("ID：" + uid));
        assertEquals("zhaoliu01", text(info, R.id.tv_name));
        // Logging out closes the info screen at once and clears the token.
        click(info, R.id.tv_logout);
        assertTrue(info.isFinishing());
        assertEquals("", token());

        // After pausing and resuming, 我的 shows the sign-in prompt again and hides the user block.
        controller.pause().resume();
        TestSupport.waitUntil(() -> my.findViewById(R.id.tv_login).isShown());
        assertFalse(my.findViewById(R.id.ll_user_info).isShown());
    }
}
