package com.quavelia.frontengine.core.util.common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.quavelia.frontengine.core.elements.common.FEColor;

import java.util.HashMap;

/**
 * Shows an image given by the server: "#name" is a drawable registered under that name (its
 * "-d" or "-l" variant first, after the theme), anything else a URL.
 */
public class ImageHelper {
    /**
     * Registered drawables by lower-case name; FrontEngine fills it.
     */
    public static HashMap images;

    public static void loadImage(ImageView imageView, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (url.startsWith("#")) {
            String key = url.toLowerCase();
            Object resId = images.get(key.concat(FEColor.themeMode == 1 ? "-d" : "-l"));
            if (resId == null) {
                resId = images.get(key);
            }
            if (resId != null) {
                imageView.setImageResource((Integer) resId);
            }
        } else {
            Glide.with(imageView).load(url).into(imageView);
        }
    }

    /**
     * A base64 image, with or without a "data:...;base64," prefix; null when it cannot be read.
     */
    public static Bitmap decodeBitmap(String base64) {
        try {
            byte[] bytes = Base64.decode(base64.substring(base64.indexOf(',') + 1), Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (Exception e) {
            return null;
        }
    }
}
