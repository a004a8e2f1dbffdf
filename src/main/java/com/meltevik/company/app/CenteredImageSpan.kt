/*
 * An ImageSpan whose image is centred vertically on the text line instead of resting on the
 * baseline.
 */
package com.meltevik.company.app

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ImageSpan

/**
 * 实现ImageSpan垂直居中
 */
class CenteredImageSpan(context: Context, bitmap: Bitmap) : ImageSpan(context, bitmap) {
    override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val b = drawable
        val fm = paint.fontMetricsInt
        // With y 40, ascent -30 and descent 8, the text centre is 29, so a 20px-high drawable
        // starts at 19.
        val transY = (y + fm.descent + y + fm.ascent) / 2 - b.bounds.bottom / 2
        canvas.save()
        canvas.translate(x, transY.toFloat())
        b.draw(canvas)
        canvas.restore()
    }
}
