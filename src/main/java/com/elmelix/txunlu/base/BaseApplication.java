/*
 * Keeps the application context in a static field for code that has no Context of its own.
 */
package com.elmelix.txunlu.base;

import android.app.Application;
import android.content.Context;

import com.elmelix.txunlu.util.MobileInfoUtil;

/**
 * 应用入口，保存全局Context，供不带Context的工具类使用（MainUtil、ToastUtil等）
 */
public class BaseApplication extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before getDeviceId runs; getContext returns null until this line has run.
        context = getApplicationContext();
        // 启动时生成设备号，登录页直接读取device_id
        MobileInfoUtil.getDeviceId();
    }

    public static Context getContext() {
        return context;
    }
}
