/*
 * Java-facing image helpers. Plain loads go through loadImage, which chooses the loader by the
 * view's class, and load and loadIcon simply forward to it. Avatars always go through Glide with a
 * circle crop, whatever the view's class.
 */
package com.torteren.secondmoveliveproject.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;

public class ImageLoader2 {
    /** A SimpleDraweeView loads through Fresco, any other view through Glide. */
    public static void loadImage(Context context, String url, ImageView iv) {
        if (iv instanceof SimpleDraweeView) {
            ((SimpleDraweeView) iv).setImageURI(url);
        } else {
            // Glide ties the request to context's lifecycle, so an Activity context cancels it
            // when that activity is destroyed.
            Glide.with(context).load(url).into(iv);
        }
    }

    public static void loadAvatar(Context context, String url, ImageView iv) {
        Glide.with(context).load(url).circleCrop().into(iv);
    }

    public static void load(Context context, String url, ImageView iv) {
        loadImage(context, url, iv);
    }

    public static void loadIcon(Context context, String url, ImageView iv) {
        loadImage(context, url, iv);
    }
}
