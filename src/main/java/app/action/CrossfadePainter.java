/*
 * Draws a timed blend from the `from` painter to the `to` painter. Each call to i() measures
 * uptime since the first draw and divides it by durationMillis to get progress, then draws both
 * painters with alphas derived from that progress and the shared alpha state. While the blend is
 * unfinished it bumps frameCounter; once progress reaches 1 it drops `from`, and later calls draw
 * only `to`. h() reports the larger of the two intrinsic sizes, and drawPainter scales each
 * painter with contentScale and centers it in the draw area.
 */
package app.action;

import android.os.SystemClock;

import o0.b1_2;
import o0.p0_2;
import o0.x0_2;
import o0.y0_2;

import z1.f0_2;

public final class CrossfadePainter extends m1.b_2 {

    public final m1.b_2 to;
    /**
     * Not final because i() sets it to null when the blend ends.
     */
    public m1.b_2 from;
    public final x1.j_2 contentScale;

    public final int durationMillis;

    public final boolean reverse;

    public final y0_2 frameCounter;

    public final b1_2 colorFilter;

    public long startTimeMillis;

    public final x0_2 alpha;

    public boolean finished;

    public CrossfadePainter(m1.b_2 from, m1.b_2 to, x1.j_2 contentScale, int durationMillis, boolean reverse) {
        this.from = from;
        this.to = to;
        this.contentScale = contentScale;
        this.durationMillis = durationMillis;
        this.reverse = reverse;

        this.frameCounter = o0.d_2.M(0);
        // -1 marks "not started", so the clock begins at the first draw, not at construction.
        this.startTimeMillis = -1L;
        this.alpha = o0.d_2.L(1.0f);
        this.colorFilter = o0.d_2.N(null, p0_2.f);
    }

    @Override
    public void c(float alpha) {
        this.alpha.g(alpha);
    }

    @Override
    public void e(h1.o_2 colorFilter) {
        this.colorFilter.setValue(colorFilter);
    }

    // 9205357640488583168L is the packed value of an unspecified size.
    @Override
    public long h() {
        long fromSize = 0L;
        if (from != null) {
            fromSize = from.h();
        }
        long toSize = 0L;
        if (to != null) {
            toSize = to.h();
        }
        boolean fromInvalid = fromSize == 9205357640488583168L;
        boolean toInvalid = toSize == 9205357640488583168L;
        if (!fromInvalid && !toInvalid) {
            // Example: from 100x50 and to 80x120 give 100x120; an unspecified size on either side
            // makes the whole result unspecified, while a null painter counts as size 0L.
            float maxW = Math.max(g1.f_2.d(fromSize), g1.f_2.d(toSize));
            float maxH = Math.max(g1.f_2.b(fromSize), g1.f_2.b(toSize));
            return a.a_2.c(maxW, maxH);
        }

        return 9205357640488583168L;
    }

    @Override
    public void i(f0_2 drawScope) {
        if (finished) {
            drawPainter(drawScope, to, alpha.f());
            return;
        }

        long now = SystemClock.uptimeMillis();
        if (startTimeMillis == -1L) {
            startTimeMillis = now;
        }

        long deltaMillis = now - startTimeMillis;
        // Example: durationMillis 300 and 150 ms elapsed give 0.5; the value is not clamped here,
        // so later frames can exceed 1.
        float progress = (float) deltaMillis / durationMillis;
        float clampedProgress = j0.f_2.q(progress, 0.0f, 1.0f);

        // With alpha 1 and progress 0.25, `to` gets 0.25; in reverse mode `from` gets 0.75,
        // otherwise `from` stays at full alpha underneath.
        float toAlpha = alpha.f() * clampedProgress;
        float fromAlpha;
        if (reverse) {
            fromAlpha = alpha.f() - toAlpha;
        } else {
            fromAlpha = alpha.f();
        }

        // Tested on the unclamped progress, so any frame at or past durationMillis ends the blend.
        finished = progress >= 1.0f;

        // `from` is drawn first so that `to` is layered over it.
        drawPainter(drawScope, from, fromAlpha);
        drawPainter(drawScope, to, toAlpha);

        if (finished) {
            // Releasing `from` means every later call takes the early branch at the top and draws
            // `to` alone.
            from = null;
        } else {
            // Changing this state schedules the next frame.
            y0_2 mutableIntState = frameCounter;
            mutableIntState.g(mutableIntState.f() + 1);
        }
    }

    public final void drawPainter(f0_2 scope, m1.b_2 painter, float alpha) {
        j1.b_2 drawContext = scope.a;
        // A null painter or an alpha of zero or less draws nothing.
        if (painter == null || alpha <= 0.0f) {
            return;
        }

        long dstSize = drawContext.d();
        long srcSize = painter.h();
        long scaledSize;
        boolean srcUnspecified = srcSize == 9205357640488583168L;
        boolean dstUnspecified = dstSize == 9205357640488583168L;
        // When the source size is unspecified or passes the g1.f_2.e check, the painter is drawn
        // at the destination size with no scaling.
        if (srcUnspecified || g1.f_2.e(srcSize)) {
            scaledSize = dstSize;
        } else if (dstUnspecified) {
            scaledSize = dstSize;
        } else if (g1.f_2.e(dstSize)) {
            scaledSize = dstSize;
        } else {
            // Only with both sizes usable is the contentScale factor computed and applied to
            // srcSize.
            long scale = contentScale.a(srcSize, dstSize);

            scaledSize = x1.x0_2.h(srcSize, scale);
        }

        long d = dstSize;
        b1_2 colorFilter = this.colorFilter;

        boolean isDstUnspecified = d == 9205357640488583168L;
        if (isDstUnspecified || g1.f_2.e(d)) {
            painter.g(scope, scaledSize, alpha, (h1.o_2) colorFilter.getValue());
        } else {
            // Center the scaled painter inside the draw area.
            float diffX = g1.f_2.d(d) - g1.f_2.d(scaledSize);
            // Example: a 200-wide area and a 100-wide scaled size give dx = 50; a scaled size
            // larger than the area gives a negative shift.
            float dx = diffX / 2.0f;
            float diffY = g1.f_2.b(d) - g1.f_2.b(scaledSize);
            float dy = diffY / 2.0f;

            ((g8.i_2) drawContext.b.b).l(dx, dy, dx, dy);
            // The negated call after the draw undoes the shift, so the next painter starts from
            // unshifted bounds.
            painter.g(scope, scaledSize, alpha, (h1.o_2) colorFilter.getValue());
            ((g8.i_2) drawContext.b.b).l(-dx, -dy, -dx, -dy);
        }
    }
}
