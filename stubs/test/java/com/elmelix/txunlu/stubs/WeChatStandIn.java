package com.elmelix.txunlu.stubs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Stand-in for the WeChat app (package com.tencent.mm), the sign-in service, which can't be had here.
 * The app's WeChat SDK sends its SendAuth request as an Intent for com.tencent.mm; Robolectric only records
 * that Intent. This class plays WeChat's part: it takes that request, reads it with the SDK's own
 * SendAuth.Req, and answers with a SendAuth.Resp sent the way WeChat does (the SDK's MMessageActV2, from a
 * context whose package is com.tencent.mm, with the WeChat token extra), then starts the activity that
 * answer is for, the app's .wxapi.WXEntryActivity. The code it hands out is made from the WeChat user's
 * name, so one user always gets the same openid from the server replacement's wx/openid exchange.
 */
public final class WeChatStandIn {

    private WeChatStandIn() {
    }

    /** WeChat user {@code user} (letters, digits, _ or -) approves the app's pending sign-in request. */
    public static void signIn(String user) {
        answer(BaseResp.ErrCode.ERR_OK, "wx_" + user);
    }

    /** The user cancels the app's pending sign-in request in WeChat. */
    public static void cancel() {
        answer(BaseResp.ErrCode.ERR_USER_CANCEL, null);
    }

    private static void answer(int errCode, String code) {
        Application app = RuntimeEnvironment.getApplication();
        Intent request = shadowOf(app).peekNextStartedActivity();
        ComponentName to = request == null ? null : request.getComponent();
        if (to == null || !ConstantsAPI.WXApp.WXAPP_PACKAGE_NAME.equals(to.getPackageName())) {
            throw new IllegalStateException("no request for WeChat was sent; last started: " + request);
        }
        shadowOf(app).getNextStartedActivity();
        SendAuth.Req req = new SendAuth.Req(request.getExtras());
        if (req.scope == null || !req.checkArgs()) {
            throw new IllegalStateException("not a sign-in (SendAuth) request: " + request.getExtras());
        }
        String appPackage = request.getStringExtra(ConstantsAPI.APP_PACKAGE);
        String content = request.getStringExtra(ConstantsAPI.CONTENT);

        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        resp.state = req.state;
        resp.transaction = req.transaction;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);

        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = appPackage;
        args.targetClassName = appPackage + MMessageActV2.DEFAULT_ENTRY_CLASS_NAME;
        args.content = content == null ? null : content.replace("sendreq", "sendresp");
        args.bundle = bundle;
        Context weChat = new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return ConstantsAPI.WXApp.WXAPP_PACKAGE_NAME;
            }
        };
        if (!MMessageActV2.send(weChat, args)) {
            throw new IllegalStateException("WeChat's answer could not be sent to " + args.targetClassName);
        }
        Intent answer = shadowOf(app).getNextStartedActivity();
        try {
            Class<? extends Activity> entry = Class.forName(answer.getComponent().getClassName()).asSubclass(Activity.class);
            Robolectric.buildActivity(entry, answer).setup();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("the app has no " + args.targetClassName, e);
        }
    }
}
