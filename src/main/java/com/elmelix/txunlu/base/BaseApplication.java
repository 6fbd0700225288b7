package com.elmelix.txunlu.base;

import android.app.Application;
import android.content.Context;

/**
 * 应用入口，保存全局Context，供不带Context的工具类使用（MainUtil、ToastUtil等）
 */
public class BaseApplication extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
