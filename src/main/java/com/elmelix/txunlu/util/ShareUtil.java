/*
 * Sends text through an ACTION_SEND intent wrapped in a chooser, so the user picks the target app
 * rather than a remembered default.
 */
package com.elmelix.txunlu.util;

import android.content.Context;
import android.content.Intent;

public class ShareUtil {

    /**
     * 系统分享文字
     */
    public static void shareText(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(intent, "分享到"));
    }
}
