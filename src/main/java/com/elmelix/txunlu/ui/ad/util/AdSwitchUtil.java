/*
 * Asks the server whether the ad switch identified by id is on for this app package, and reports
 * the answer through Callback. The request starts inside the constructor, so creating an instance
 * is the whole call, and the object keeps no state of its own.
 */
package com.elmelix.txunlu.ui.ad.util;

import android.content.Context;

import com.google.gson.JsonObject;
import com.elmelix.txunlu.request.RetrofitUtil;
import com.elmelix.txunlu.util.GsonUtil;
import com.elmelix.txunlu.util.LogUtil;
import com.elmelix.txunlu.util.PackageUtil;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 广告开关：向服务器询问开关 id 是否打开，结果在主线程回调（Retrofit 的回调已在主线程）；请求失败时用默认值
 */
public class AdSwitchUtil {

    /**
     * 服务器给出了开关状态
     */
    private static final int RESULT_OK = 0;
    /**
     * 请求失败，用的是默认值
     */
    private static final int RESULT_FAIL = -1;

    public AdSwitchUtil(Context context, String id, boolean defaultOn, Callback callback) {
        RetrofitUtil.getUserRequest().adSwitch(id, PackageUtil.getPackageName(context)).enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // A null body, a reply that is not JSON, or a missing status or open field
                    // throws a RuntimeException. That exception lands in the catch and falls
                    // through to the default value.
                    String result = response.body().string();
                    LogUtil.e(result);
                    JsonObject entity = GsonUtil.getInstance().fromJson(result, JsonObject.class);
                    // Any status other than 0 is not taken as an answer, so it also ends in
                    // RESULT_FAIL with defaultOn.
                    if (entity.get("status").getAsInt() == 0) {
                        boolean open = entity.get("open").getAsBoolean();
                        callback.onResult(RESULT_OK, open);
                        return;
                    }
                } catch (IOException | RuntimeException e) {
                    e.printStackTrace();
                }
                callback.onResult(RESULT_FAIL, defaultOn);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                callback.onResult(RESULT_FAIL, defaultOn);
            }
        });
    }

    public interface Callback {
        void onResult(int resultCode, boolean isSwitchOn);
    }
}
