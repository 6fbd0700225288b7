/*
 * Configures Glide's caches for the app: the memory cache and bitmap pool are set to twice the
 * sizes Glide's size calculator returns with bitmap-pool screens set to 3, and the disk cache
 * lives in the directory FileUtil.getPicCacheDirectory gives.
 */
package com.elmelix.txunlu.common;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.module.AppGlideModule;
import com.elmelix.txunlu.util.FileUtil;

@GlideModule
public final class MyAppGlideModule extends AppGlideModule {

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
       /*内存缓存*/

        MemorySizeCalculator calculator=new MemorySizeCalculator.Builder(context).setBitmapPoolScreens(3)
                .build();
        int defaultMemoryCacheSize = calculator.getMemoryCacheSize();
        int defaultBitmapPoolSize = calculator.getBitmapPoolSize();
        // Example: a calculated 8 MB cache becomes 16 MB; a product beyond int range is clamped to
        // Integer.MAX_VALUE by the cast.
        int customMemoryCacheSize = (int) (2.0 * defaultMemoryCacheSize);
        int customBitmapPoolSize = (int) (2.0 * defaultBitmapPoolSize);
        builder.setMemoryCache(new LruResourceCache(customMemoryCacheSize));

        builder.setBitmapPool(new LruBitmapPool(customBitmapPoolSize));

        builder.setDiskCache(
                new DiskLruCacheFactory(FileUtil.getPicCacheDirectory(context), 1449616000));/*磁盘缓存*/
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // False keeps Glide from loading modules declared in the manifest.
        return false;
    }
}
