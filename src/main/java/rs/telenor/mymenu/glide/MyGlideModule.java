/*
 * Sets Glide-wide defaults. applyOptions caps the in-memory resource cache and makes every request
 * prefer 32-bit ARGB decoding. registerComponents leaves the registry unchanged.
 */
package rs.telenor.mymenu.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.module.GlideModule;
import com.bumptech.glide.request.RequestOptions;

public class MyGlideModule implements GlideModule {
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // 20 * 1024 * 1024 = 20,971,520 bytes, a 20 MiB budget for the LRU resource cache.
        int memoryCacheSize = 20 * 1024 * 1024;
        builder.setMemoryCache(new LruResourceCache(memoryCacheSize));
        builder.setDefaultRequestOptions(new RequestOptions().format(DecodeFormat.PREFER_ARGB_8888));
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {

    }
}
