/*
 * Glide plug-ins for SVG: the decoder parses a stream into an AndroidSVG document and the
 * transcoder renders that document into a PictureDrawable. GlideUtility.registerSvg adds both to
 * the registry before loadSvg asks for a PictureDrawable.
 */
package com.galviria.crypto.utility

import android.graphics.drawable.PictureDrawable

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceDecoder
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.SimpleResource
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder
import com.caverock.androidsvg.SVG
import com.caverock.androidsvg.SVGParseException

import java.io.IOException
import java.io.InputStream

/**
 * Decodes an SVG document from a stream with AndroidSVG (used by GlideUtility.loadSvg).
 */
class SvgDecoder : ResourceDecoder<InputStream, SVG> {

    /**
     * Accepts every stream, so content that is not SVG fails only in decode.
     */
    override fun handles(source: InputStream, options: Options): Boolean = true

    override fun decode(source: InputStream, width: Int, height: Int, options: Options): Resource<SVG>? {
        try {
            return SimpleResource(SVG.getFromInputStream(source))
        } catch (e: SVGParseException) {
            // Wrapped in IOException, the type ResourceDecoder allows, so a malformed file fails
            // the load and the error drawable shows.
            throw IOException("Cannot load SVG from stream", e)
        }
    }
}

/**
 * Renders a decoded SVG into a PictureDrawable (used by GlideUtility.loadSvg).
 */
class SvgDrawableTranscoder : ResourceTranscoder<SVG, PictureDrawable> {

    override fun transcode(toTranscode: Resource<SVG>, options: Options): Resource<PictureDrawable>? {
        return SimpleResource(PictureDrawable(toTranscode.get().renderToPicture()))
    }
}
