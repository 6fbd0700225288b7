/*
 * Receives WeChat's answer to a login request; the SDK parses the incoming intent and calls onReq
 * or onResp. A successful authorization code is exchanged through the server for an openid. The
 * outcome is posted on EventBus as a ThirdLoginEntity: type 1 with the openid, or type 0 with ""
 * after a cancel, an error or a failure. The activity finishes right after handling, while the
 * network callback still runs afterwards.
 */
package com.elmelix.txunlu.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.elmelix.txunlu.R;
import com.elmelix.txunlu.request.RetrofitUtil;
import com.elmelix.txunlu.ui.user.ThirdLoginEntity;
import com.elmelix.txunlu.util.GsonUtil;
import com.elmelix.txunlu.util.LogUtil;
import com.elmelix.txunlu.util.ToastUtil;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 微信回调页（微信 SDK 规定的类名 包名.wxapi.WXEntryActivity）：
 * 授权成功后用 code 换 openid，再通过 EventBus 通知 LoginActivity 登录
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Created in onCreate and reused by onNewIntent when a new message reaches the running
     * activity.
     */
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, getString(R.string.wx_app_id));
        // handleIntent returns false when the intent is not a WeChat message; the activity then
        // closes at once.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest message.
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests that come from WeChat are not handled; the activity just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        LogUtil.e("wx resp type=" + resp.getType() + " errCode=" + resp.errCode);
        // Only an auth response with ERR_OK carries a usable code; any other response type or
        // error code takes the failure branch.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            getOpenId(((SendAuth.Resp) resp).code);
        } else {
            if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                ToastUtil.showShortToast("已取消微信登录");
            } else {
                ToastUtil.showShortToast("微信登录失败");
            }
            //type 0：没有拿到 openid，登录页只关闭等待框
            EventBus.getDefault().post(new ThirdLoginEntity(0, ""));
        }
        // finish runs right after getOpenId enqueues the call, so the callbacks below fire after
        // this activity is gone; they use none of its views.
        finish();
    }

    //用 code 换 openid
    private void getOpenId(String code) {
        // enqueue runs the request off the main thread, and Retrofit on Android delivers these
        // callbacks on the main thread, where the toasts are shown.
        RetrofitUtil.getUserRequest().wxOpenId(code).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Stays "" on any failure, which turns the event below into type 0.
                String openId = "";
                try {
                    String result = response.body().string();
                    LogUtil.e(result);
                    JsonObject entity = GsonUtil.getInstance().fromJson(result, JsonObject.class);
                    // A reply with status 0 carries the openid; otherwise msg holds the text shown
                    // to the user. A null body or missing field throws, and the catch below
                    // handles it as a RuntimeException.
                    if (entity.get("status").getAsInt() == 0) {
                        openId = entity.get("openid").getAsString();
                    } else {
                        ToastUtil.showShortToast(entity.get("msg").getAsString());
                    }
                } catch (IOException | RuntimeException e) {
                    e.printStackTrace();
                    ToastUtil.showShortToast("微信登录失败");
                }
                // Posted after every response, success or not, so the login screen always hears
                // back: type 1 with the openid, or type 0.
                EventBus.getDefault().post(new ThirdLoginEntity(openId.isEmpty() ? 0 : 1, openId));
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                ToastUtil.showShortToast("微信登录失败");
                // A network failure or cancelled call gives no openid, so the event is type 0.
                EventBus.getDefault().post(new ThirdLoginEntity(0, ""));
            }
        });
    }
}
