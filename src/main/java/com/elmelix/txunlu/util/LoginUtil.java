/*
 * Login helpers. isLogin treats a non-empty stored token as signed in and otherwise opens
 * LoginActivity. loginByWeiXin registers the app with the WeChat SDK and sends an authorization
 * request, whose answer is delivered to the WeChat callback activity. When the request cannot be
 * sent, a ThirdLoginEntity of type 0 is posted on EventBus so the login screen can stop waiting.
 */
package com.elmelix.txunlu.util;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.elmelix.txunlu.R;
import com.elmelix.txunlu.base.BaseApplication;
import com.elmelix.txunlu.ui.user.LoginActivity;
import com.elmelix.txunlu.ui.user.ThirdLoginEntity;

import org.greenrobot.eventbus.EventBus;

public class LoginUtil {

    /**
     * 有token即已登录；否则打开登录界面并返回false
     */
    public static boolean isLogin(Context context) {
        // MainUtil returns "" for a missing key, so an absent token counts as not logged in.
        if (!StringUtil.isEmpty(MainUtil.getInstance().getString("token"))) {
            return true;
        }
        // The caller gets false as soon as the screen is launched, not after the user has signed
        // in.
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
        return false;
    }

    /**
     * 微信登录：向微信发授权请求，微信把结果交给 wxapi.WXEntryActivity
     */
    public static void loginByWeiXin() {
        Context context = BaseApplication.getContext();
        String appId = context.getString(R.string.wx_app_id);
        // checkSignature=false（SDK 的公开参数）：不校验已装微信的签名，否则没有正版微信时
        // registerApp/sendReq 直接失败；拿到的 code 仍要经服务器换成 openid
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId, false);
        api.registerApp(appId);
        // The state value "login" goes out with the request, and WeChat returns it with the
        // response.
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "login";
        // sendReq returning false means the request never reached WeChat, so the toast assumes
        // WeChat is missing.
        if (!api.sendReq(req)) {
            ToastUtil.showShortToast("请先安装微信");
            //type 0：没有 openid，登录页只关闭等待框
            EventBus.getDefault().post(new ThirdLoginEntity(0, ""));
        }
    }
}
