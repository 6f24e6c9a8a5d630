package com.galviria.crypto.utility

import android.graphics.drawable.Drawable
import android.graphics.drawable.PictureDrawable
import android.view.View
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.caverock.androidsvg.SVG

import java.io.InputStream
import java.lang.ref.WeakReference

/**
 * Image loading through the plain Glide API.
 */
object GlideUtility {

    /** The Glide instance that the SVG decoder and transcoder are registered with. */
    private var svgGlide: WeakReference<Glide>? = null

    /**
     * Loads a bitmap from url into imageView, showing placeholder while loading and error when
     * the load fails.
     */
    @JvmStatic
    fun loadBitmap(imageView: ImageView, url: String, placeholder: Drawable?, error: Drawable?) {
        Glide.with(imageView)
            .asBitmap()
            .load(url)
            .apply(RequestOptions().placeholder(placeholder).error(error))
            .into(imageView)
    }

    /**
     * Loads an SVG from url (for example "file:///android_asset/icon/color/btc.svg") into
     * imageView, showing placeholder while loading; a failed load (a missing asset) shows error,
     * or the placeholder when error is null.
     */
    @JvmStatic
    fun loadSvg(imageView: ImageView, url: String, error: Drawable?, placeholder: Drawable?) {
        registerSvg(imageView)
        // A PictureDrawable is drawn in software.
        imageView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        Glide.with(imageView)
            .`as`(PictureDrawable::class.java)
            .load(url)
            .apply(RequestOptions().placeholder(placeholder).error(error ?: placeholder))
            .into(imageView)
    }

    /**
     * Registers the SVG decoding with the current Glide instance once.
     */
    @Synchronized
    private fun registerSvg(imageView: ImageView) {
        val glide = Glide.get(imageView.context)
        if (svgGlide?.get() !== glide) {
            glide.registry
                .append(InputStream::class.java, SVG::class.java, SvgDecoder())
                .register(SVG::class.java, PictureDrawable::class.java, SvgDrawableTranscoder())
            svgGlide = WeakReference(glide)
        }
    }
}
