/*
 * Returns the path of a pic_cache folder inside the app's cache directory, creating the folder
 * first when it does not exist.
 */
package com.elmelix.txunlu.util;

import android.content.Context;

import java.io.File;

public class FileUtil {

    /**
     * 图片磁盘缓存目录
     */
    public static String getPicCacheDirectory(Context context) {
        File dir = new File(context.getCacheDir(), "pic_cache");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}
