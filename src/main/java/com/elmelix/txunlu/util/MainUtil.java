/*
 * Singleton access to the private preferences file named by NAME, holding string and boolean
 * settings. Each read or write fetches the preferences through the application context. Writes use
 * apply, so they return before the data reaches disk, while later reads in the same process
 * already see the new value.
 */
package com.elmelix.txunlu.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.elmelix.txunlu.base.BaseApplication;

/**
 * SharedPreferences存取（token、device_id、server_url等）
 */
public class MainUtil {

    private static final String NAME = "main";
    private static MainUtil instance;

    /**
     * synchronized so two first callers cannot create two instances; the object has no fields and
     * only serves as an access point.
     */
    public static synchronized MainUtil getInstance() {
        if (instance == null) {
            instance = new MainUtil();
        }
        return instance;
    }

    // 每次都从当前Application取，Application重建后不会读到旧对象
    private SharedPreferences sp() {
        return BaseApplication.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * 没有时返回""
     */
    public String getString(String key) {
        return sp().getString(key, "");
    }

    public void putString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    /**
     * def is returned when the key was never stored.
     */
    public boolean getBoolean(String key, boolean def) {
        return sp().getBoolean(key, def);
    }

    public void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }
}
