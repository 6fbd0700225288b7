/*
 * Sends error-level messages to logcat under one shared tag, turning a null message into the text
 * "null".
 */
package com.elmelix.txunlu.util;

import android.util.Log;

public class LogUtil {

    private static final String TAG = "txunlu";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
