/*
 * Text span that applies a draw style to the TextPaint: a g_2 style switches to fill, and an h_2
 * style switches to stroke and copies its width, miter, join and cap.
 */
package app.ui.text

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import j1.e
import j1.g_2
import j1.h_2

internal class DrawStyleSpan(private val style: e) :
    CharacterStyle(), UpdateAppearance {
    override fun updateDrawState(tp: TextPaint?) {
        if (tp == null) return
        // A null paint is ignored, and any other subtype of e leaves the paint untouched.
        when (style) {
            is g_2 -> {
                tp.style = Paint.Style.FILL
            }

            is h_2 -> {
                tp.style = Paint.Style.STROKE
                tp.strokeWidth = style.a
                tp.strokeMiter = style.b
                // Join codes 0, 1 and 2 map to MITER, ROUND and BEVEL, and any other code falls
                // back to MITER.
                tp.strokeJoin =
                    when (style.d) {
                        0 -> Paint.Join.MITER
                        1 -> Paint.Join.ROUND
                        2 -> Paint.Join.BEVEL
                        else -> Paint.Join.MITER
                    }
                // Cap codes 0, 1 and 2 map to BUTT, ROUND and SQUARE, with BUTT as the fallback.
                tp.strokeCap =
                    when (style.c) {
                        0 -> Paint.Cap.BUTT
                        1 -> Paint.Cap.ROUND
                        2 -> Paint.Cap.SQUARE
                        else -> Paint.Cap.BUTT
                    }
                // Any path effect already on the paint is cleared for stroked text.
                tp.pathEffect = null
            }
        }
    }
}
