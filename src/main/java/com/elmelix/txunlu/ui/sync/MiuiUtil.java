/*
 * Shows HelpActivity once, on devices that isMiui accepts. checkMiui saves a shown flag in
 * MainUtil before it launches the page, so only the first call on a matching device returns true.
 */
package com.elmelix.txunlu.ui.sync;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import com.elmelix.txunlu.util.MainUtil;

import java.lang.reflect.Method;

/**
 * MIUI 上写联系人前需要用户在系统设置里开权限，第一次时先打开说明页
 */
public class MiuiUtil {

    /**
     * @return true 已打开说明页（调用方不要继续）；false 可以继续
     */
    public static boolean checkMiui(Context context) {
        if (!isMiui()) {
            return false;
        }
        if (MainUtil.getInstance().getBoolean("miui_help_shown", false)) {
            return false;
        }
        MainUtil.getInstance().putBoolean("miui_help_shown", true);
        Intent intent = new Intent(context, HelpActivity.class);
        context.startActivity(intent);
        return true;
    }

    private static boolean isMiui() {
        try {
            Class<?> properties = Class.forName("android.os.SystemProperties");
            Method get = properties.getMethod("get", String.class, String.class);
            // SystemProperties is a hidden class, so it is reached through reflection. The
            // empty-string default makes a missing property read as empty.
            String version = (String) get.invoke(null, "ro.miui.ui.version.name", "");
            if (!TextUtils.isEmpty(version)) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached when the property is empty or reflection fails, so a device whose manufacturer
        // matches still counts.
        return "Xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
