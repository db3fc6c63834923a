/*
 * One shared instance is created when the class loads; callers reach it through getInstance() and
 * pass their own context and target view. Each call starts an asynchronous Glide load tied to that
 * context.
 */
package com.smart.bing.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/**
 * Loads pictures from URLs into image views.
 */
public class GlideUtils {
    private static final GlideUtils instance = new GlideUtils();

    public static GlideUtils getInstance() {
        return instance;
    }

    public void showPic(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * radius is the corner radius in px.
     */
    public void showRoundedPic(Context context, String url, ImageView imageView, int radius) {
        // CenterCrop runs first, so the corners are cut from the already cropped picture rather
        // than from the original.
        Glide.with(context).load(url).transform(new CenterCrop(), new RoundedCorners(radius)).into(imageView);
    }
}
