/*
 * Builds the Retrofit client for the app's server and hands out its two service interfaces. Each
 * getRequest or getUserRequest call first resolves the current base URL, from the stored setting
 * or the bundled resource. It rebuilds the shared client when that URL differs from the one last
 * used, so a changed server address applies to services created afterwards. Services created
 * earlier keep the old address. Every call returns the raw ResponseBody, and its callbacks run on
 * the main thread.
 */
package com.elmelix.txunlu.request;

import android.os.Handler;
import android.os.Looper;

import com.elmelix.txunlu.R;
import com.elmelix.txunlu.base.BaseApplication;
import com.elmelix.txunlu.util.MainUtil;
import com.elmelix.txunlu.util.StringUtil;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 网络请求。服务器地址取MainUtil的"server_url"，为空时用资源R.string.server_url；地址变了就重建。
 */
public class RetrofitUtil {

    /**
     * The client and the URL it was built with; both are written only inside the synchronized
     * getRetrofit.
     */
    private static Retrofit retrofit;
    private static String baseUrl;

    /**
     * 服务器地址，以"/"结尾（支付页也用它）
     */
    public static String getBaseUrl() {
        String url = MainUtil.getInstance().getString("server_url");
        if (StringUtil.isEmpty(url)) {
            url = BaseApplication.getContext().getString(R.string.server_url);
        }
        return url.endsWith("/") ? url : url + "/";
    }

    private static synchronized Retrofit getRetrofit() {
        String url = getBaseUrl();
        // Synchronized, so two threads checking the URL at once can't both build a client; the
        // string comparison alone decides whether the client is reused.
        if (retrofit == null || !url.equals(baseUrl)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(url)
                    // 回调放到主线程（Retrofit只在Dalvik上才默认如此）
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build();
            baseUrl = url;
        }
        return retrofit;
    }

    /**
     * 备份
     */
    public static RequestService getRequest() {
        // A new service proxy is created on each call, bound to whichever client getRetrofit
        // returned at that moment.
        return getRetrofit().create(RequestService.class);
    }

    /**
     * 账号
     */
    public static UserService getUserRequest() {
        return getRetrofit().create(UserService.class);
    }

    public interface RequestService {

        // 备份列表，新的在前
        @FormUrlEncoded
        @POST("backup/query")
        Call<ResponseBody> query(@Field("deviceId") String deviceId, @Field("token") String token);

        // 一份备份的联系人
        @FormUrlEncoded
        @POST("backup/queryById")
        Call<ResponseBody> queryById(@Field("deviceId") String deviceId, @Field("token") String token,
                                     @Field("tid") String tid);

        // 新增备份，content为联系人JSON数组
        @FormUrlEncoded
        @POST("backup/add")
        Call<ResponseBody> add(@Field("deviceId") String deviceId, @Field("token") String token,
                               @Field("content") String content);

        // 改写备份id的内容
        @FormUrlEncoded
        @POST("backup/update")
        Call<ResponseBody> update(@Field("deviceId") String deviceId, @Field("token") String token,
                                  @Field("id") String id, @Field("content") String json);
    }

    public interface UserService {

        /**
         * All the UserService methods that post to "user" share that path; on the wire they differ
         * only in act and their other form fields.
         */
        @FormUrlEncoded
        @POST("user")
        Call<ResponseBody> getUserInfo(@Field("act") String act, @Field("pkg") String pkg,
                                       @Field("uid") String uid);

        /**
         * Form field names are sent exactly as written, so this call sends lowercase deviceid
         * while RequestService sends deviceId.
         */
        @FormUrlEncoded
        @POST("user")
        Call<ResponseBody> getUserInfoByDeviceId(@Field("act") String act, @Field("pkg") String pkg,
                                                 @Field("deviceid") String deviceId);

        // 免密码登录，第一次使用时注册
        @FormUrlEncoded
        @POST("user")
        Call<ResponseBody> registerNoPwd(@Field("act") String act, @Field("pkg") String pkg,
                                         @Field("username") String userName, @Field("password") String pwdMD5,
                                         @Field("deviceid") String deviceId);

        /**
         * Unlike register and registerNoPwd, login sends no device id.
         */
        @FormUrlEncoded
        @POST("user")
        Call<ResponseBody> login(@Field("act") String act, @Field("pkg") String pkg,
                                 @Field("username") String userName, @Field("password") String pwd);

        // 第三方登录
        @FormUrlEncoded
        @POST("user")
        Call<ResponseBody> loginByThird(@Field("act") String act, @Field("pkg") String pkg,
                                        @Field("openid") String openId, @Field("deviceid") String deviceId,
                                        @Field("unionid") String unionId);

        @FormUrlEncoded
        @POST("user")
        Call<ResponseBody> register(@Field("act") String act, @Field("pkg") String pkg,
                                    @Field("username") String userName, @Field("password") String pwd,
                                    @Field("deviceid") String deviceId);

        // 会员等级
        @FormUrlEncoded
        @POST("vip/info")
        Call<ResponseBody> getVipInfoDetail(@Field("uid") String uid, @Field("gid") String gid);

        // 会员套餐
        @FormUrlEncoded
        @POST("vip/group")
        Call<ResponseBody> getVipInfo(@Field("uid") String uid, @Field("pkg") String pkg);

        /**
         * Sends only pkg, content and contact, with no user or device id.
         */
        @FormUrlEncoded
        @POST("feedback")
        Call<ResponseBody> feedback(@Field("pkg") String pkg, @Field("content") String content,
                                    @Field("contact") String contact);

        // 广告开关
        @FormUrlEncoded
        @POST("ad/switch")
        Call<ResponseBody> adSwitch(@Field("id") String id, @Field("pkg") String pkg);

        // 微信code换openid
        @FormUrlEncoded
        @POST("wx/openid")
        Call<ResponseBody> wxOpenId(@Field("code") String code);
    }
}
