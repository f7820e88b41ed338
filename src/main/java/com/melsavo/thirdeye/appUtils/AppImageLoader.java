/*
 * Builds a Universal Image Loader configuration on the application context. Its default display
 * options keep loaded images in both the memory and the disk cache, so repeated loads can come
 * from a cache.
 */
package com.melsavo.thirdeye.appUtils;

import android.content.Context;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class AppImageLoader {

    public static ImageLoaderConfiguration getImageLoaderconfig(Context context, ImageLoader imageLoader) {
        // The application context keeps an activity out of the long-lived loader configuration.
        return new ImageLoaderConfiguration.Builder(context.getApplicationContext())
                .defaultDisplayImageOptions(getOptions())
                .build();
    }

    public static DisplayImageOptions getOptions() {
        return new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();
    }
}
