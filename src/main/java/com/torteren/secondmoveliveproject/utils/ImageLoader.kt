/*
 * Thin Glide wrappers that load a URL into an ImageView plainly, cropped to a circle, or at
 * reduced resolution. Each request is tied to the view, so it follows that view's lifecycle.
 */
package com.torteren.secondmoveliveproject.utils

import android.widget.ImageView
import com.bumptech.glide.Glide

object ImageLoader {
    @JvmStatic
    fun load(url: String?, iv: ImageView) = loadImage(url, iv)

    fun loadImage(url: String?, iv: ImageView) {
        Glide.with(iv).load(url).into(iv)
    }

    fun loadAvatar(url: String?, iv: ImageView) {
        Glide.with(iv).load(url).circleCrop().into(iv)
    }

    /** Loads the video's frame; [cover] is not used. */
    fun loadCover(url: String?, iv: ImageView, cover: String) = loadImage(url, iv)

    /** Loads the picture at 1/[radius] of the view's size, so it shows blurred when scaled up. */
    fun loadBlur(url: String?, iv: ImageView, radius: Int) {
        // sizeMultiplier must lie between 0 and 1, so radius must be at least 1: radius 4 decodes
        // at a quarter of the size, and radius 1 at full size.
        Glide.with(iv).load(url).sizeMultiplier(1f / radius).into(iv)
    }
}
