package org.soldevia.graphics.drawable

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

/**
 * Placeholder image: a filled circle (round) or rectangle with the upper-cased first letter of
 * the text, or the fallback when the text is blank. The default background colour follows from
 * the text, so a name always gets the same colour.
 *
 * @property size Intrinsic width and height in pixels.
 */
class PlaceholderDrawable(
    text: String,
    fallback: String,
    private val size: Int,
    private val round: Boolean,
    backgroundColor: Int = colorForText(text),
    textColor: Int = Color.WHITE
) : Drawable() {

    private val label: String = text.trim().let { if (it.isEmpty()) fallback else it.substring(0, 1).uppercase() }

    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = backgroundColor
        style = Paint.Style.FILL
    }

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = textColor
        textAlign = Paint.Align.CENTER
    }

    override fun draw(canvas: Canvas) {
        val bounds = bounds
        val centerX = bounds.exactCenterX()
        val centerY = bounds.exactCenterY()
        if (round) {
            canvas.drawCircle(centerX, centerY, Math.min(bounds.width(), bounds.height()) / 2f, backgroundPaint)
        } else {
            canvas.drawRect(bounds, backgroundPaint)
        }
        textPaint.textSize = Math.min(bounds.width(), bounds.height()) / 2f
        val baseline = centerY - (textPaint.descent() + textPaint.ascent()) / 2f
        canvas.drawText(label, centerX, baseline, textPaint)
    }

    override fun setAlpha(alpha: Int) {
        backgroundPaint.alpha = alpha
        textPaint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        backgroundPaint.colorFilter = colorFilter
        textPaint.colorFilter = colorFilter
        invalidateSelf()
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    override fun getIntrinsicWidth(): Int = size

    override fun getIntrinsicHeight(): Int = size

    private companion object {
        val COLORS = intArrayOf(
            0xFFE57373.toInt(), 0xFF64B5F6.toInt(), 0xFF81C784.toInt(),
            0xFFFFB74D.toInt(), 0xFFBA68C8.toInt(), 0xFF4DB6AC.toInt()
        )

        /**
         * One of COLORS, picked by the text's hash code (stable across runs).
         */
        fun colorForText(text: String): Int = COLORS[text.hashCode().mod(COLORS.size)]
    }
}
