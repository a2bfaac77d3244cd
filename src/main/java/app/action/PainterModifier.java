/*
 * Lays out and draws an ImagePainter inside a layout node. modifyConstraints reshapes incoming
 * constraints around the painter's intrinsic size, and h() measures the child with them, so the
 * node takes the child's size. computeScaledSize applies contentScale to the painter size; the
 * four intrinsic-size methods and the draw method g() all use it. g() places the scaled painter
 * with alignment and draws it with alpha. An unspecified painter size makes layout fall back to
 * the child's own answers.
 */
package app.action;

import b0.a2_2;

import x1.g0;
import x1.i0;
import x1.j0_2;
import x1.r0_2;
import x1.v0_2;
import x1.x0_2;

import z1.f0_2;
import z1.n0_2;

public final class PainterModifier extends a1.q_2 implements z1.o_2, z1.w_2 {

    public ImagePainter   painter;
    public a1.d_2         alignment;
    public x1.j_2         contentScale;
    public float          alpha;

    // 9205357640488583168L is the packed value of an unspecified size.
    public final long computeScaledSize(long constraints) {
        // When the constraints pass the g1.f_2.e check, the result is 0L and no scaling is
        // attempted.
        if (g1.f_2.e(constraints)) return 0L;

        long srcSize = painter.h();
        if (srcSize == 9205357640488583168L) return constraints;

        float width = g1.f_2.d(srcSize);
        // A non-finite intrinsic width or height is replaced by the matching constraint dimension
        // before scaling.
        if (Float.isInfinite(width) || Float.isNaN(width)) width = g1.f_2.d(constraints);

        float height = g1.f_2.b(srcSize);
        if (Float.isInfinite(height) || Float.isNaN(height)) height = g1.f_2.b(constraints);

        long dstSize = a.a_2.c(width, height);
        // The factor maps the resolved painter size onto the constraints; an unspecified factor is
        // rejected right away.
        long scaleFactor = contentScale.a(dstSize, constraints);
        long unspecified = v0_2.a;
        if (scaleFactor == unspecified) {
            j0.h_2.H("ScaleFactor is unspecified");
            throw null;
        }
        float scaleX = Float.intBitsToFloat((int) (scaleFactor >> 32));
        // A factor with a non-finite x or y part makes the method return the constraints unscaled.
        if (!Float.isInfinite(scaleX) && !Float.isNaN(scaleX)) {
            if (scaleFactor == unspecified) {
                j0.h_2.H("ScaleFactor is unspecified");
                throw null;
            }
            float scaleY = Float.intBitsToFloat((int) (scaleFactor & 4294967295L));
            if (!Float.isInfinite(scaleY) && !Float.isNaN(scaleY)) {

                return x0_2.h(dstSize, scaleFactor);
            }
        }
        return constraints;
    }

    public final long modifyConstraints(long constraints) {
        boolean hasFixedWidth = u2.a_2.g(constraints);
        boolean hasFixedHeight = u2.a_2.f(constraints);
        // When both sides are fixed, the constraints are returned unchanged.
        if (!hasFixedWidth || !hasFixedHeight) {
            boolean hasBoundedSize = u2.a_2.e(constraints) && u2.a_2.d(constraints);
            long intrinsicSize = painter.h();
            if (intrinsicSize != 9205357640488583168L) {
                float dstWidth;
                float dstHeight;
                if (hasBoundedSize && (hasFixedWidth || hasFixedHeight)) {
                    // Bounded with one fixed side: use the maximum space.
                    dstWidth = u2.a_2.i(constraints);
                    dstHeight = u2.a_2.h(constraints);
                } else {
                    float intrinsicWidth = g1.f_2.d(intrinsicSize);
                    float intrinsicHeight = g1.f_2.b(intrinsicSize);
                    if (!Float.isInfinite(intrinsicWidth) && !Float.isNaN(intrinsicWidth)) {
                        m6.e density = SharedStatementAdapter.density;
                        // The intrinsic width is passed through j0.f_2.q with two bounds read from
                        // the constraints, the same call CrossfadePainter uses to hold progress
                        // between 0 and 1; a non-finite width takes the first bound instead.
                        dstWidth = j0.f_2.q(intrinsicWidth, u2.a_2.k(constraints), u2.a_2.i(constraints));
                    } else {
                        dstWidth = u2.a_2.k(constraints);
                    }
                    if (!Float.isInfinite(intrinsicHeight) && !Float.isNaN(intrinsicHeight)) {
                        m6.e density = SharedStatementAdapter.density;
                        dstHeight = j0.f_2.q(intrinsicHeight, u2.a_2.j(constraints), u2.a_2.h(constraints));
                    } else {
                        dstHeight = u2.a_2.j(constraints);
                    }
                }
                // The chosen box is scaled, rounded with qb.a_2.w, and built into new constraints
                // through u2.a_2.b, so the child is measured around the painter's scaled size.
                long scaledSize = computeScaledSize(a.a_2.c(dstWidth, dstHeight));
                float scaledWidth = g1.f_2.d(scaledSize);
                float scaledHeight = g1.f_2.b(scaledSize);
                return u2.a_2.b(constraints, j0.b_2.J(qb.a_2.w(scaledWidth), constraints), 0,
                        j0.b_2.I(qb.a_2.w(scaledHeight), constraints), 0, 10);
            }
            // An unspecified painter size leaves bounded constraints rebuilt from their u2.a_2.i
            // and u2.a_2.h values, and returns other constraints as they are.
            if (hasBoundedSize) {
                return u2.a_2.b(constraints, u2.a_2.i(constraints), 0, u2.a_2.h(constraints), 0, 10);
            }
        }
        return constraints;
    }

    @Override
    public final int i(n0_2 scope, g0 measurable, int width) {
        if (painter.h() == 9205357640488583168L) {
            return measurable.e(width);
        }

        // Returns a height for the given width: the child is asked using modified constraints, and
        // the result is the larger of the child's answer and the scaled painter height; with an
        // unspecified painter size the child alone decides.
        int height = measurable.e(u2.a_2.i(modifyConstraints(j0.b_2.h(width, 0, 13))));
        int scaledHeight = qb.a_2.w(g1.f_2.b(computeScaledSize(a.a_2.c(width, height))));
        return Math.max(scaledHeight, height);
    }


    // ── drawing ──────────────────────────────────────────────────────────────

    @Override
    public final void g(f0_2 drawScope) {
        j1.b_2 drawContext = drawScope.a;
        // The scaled size comes from the current draw area, as in layout.
        long scaledSize = computeScaledSize(drawContext.d());
        a1.d_2 alignment = this.alignment;

        m6.e density = SharedStatementAdapter.density;
        long intSize = j0.g_2.g(
                qb.a_2.w(g1.f_2.d(scaledSize)),
                qb.a_2.w(g1.f_2.b(scaledSize)));
        long drawSize = drawContext.d();
        // Both sizes are rounded to whole pixels before alignment computes the offset, so the
        // painter lands on whole-pixel positions.
        long offset = alignment.a(
                intSize,
                j0.g_2.g(
                        qb.a_2.w(g1.f_2.d(drawSize)),
                        qb.a_2.w(g1.f_2.b(drawSize))),
                drawScope.getLayoutDirection());

        // The packed offset keeps x in the upper 32 bits and y in the lower 32.
        float xOffset = (float) (int) (offset >> 32);
        float yOffset = (float) (int) (offset & 4294967295L);
        ((g8.i_2) drawContext.b.b).u(xOffset, yOffset);

        // Drawn with the modifier's alpha and no color filter; the translation that follows is
        // reversed so the rest of the drawing is not shifted.
        painter.g(drawScope, scaledSize, alpha, null);

        ((g8.i_2) drawContext.b.b).u(-xOffset, -yOffset);
        drawScope.a();
    }

    @Override
    public final boolean u0() {
        return false;
    }

    @Override
    public final i0 h(j0_2 measureScope, g0 measurable, long constraints) {
        // The child is measured with the reshaped constraints, and the node reports exactly the
        // child's width and height.
        r0_2 placeable = measurable.b(modifyConstraints(constraints));
        int width = placeable.a_3;
        int height = placeable.b;
        a2_2 placementBlock = new a2_2(placeable, 2);
        return measureScope.A(width, height, cb.y_2.a, placementBlock);
    }

    @Override
    public final int b(n0_2 scope, g0 measurable, int width) {
        if (painter.h() == 9205357640488583168L) {
            return measurable.c0(width);
        }

        // Same as i(), but asks the child through c0.
        int height = measurable.c0(u2.a_2.i(modifyConstraints(j0.b_2.h(width, 0, 13))));
        int scaledHeight = qb.a_2.w(g1.f_2.b(computeScaledSize(a.a_2.c(width, height))));
        return Math.max(scaledHeight, height);
    }

    @Override
    public final int e(n0_2 scope, g0 measurable, int height) {
        if (painter.h() == 9205357640488583168L) {
            return measurable.Z(height);
        }

        // Returns a width for the given height: the child is asked using modified constraints, and
        // the result is the larger of the child's answer and the scaled painter width.
        int width = measurable.Z(u2.a_2.h(modifyConstraints(j0.b_2.h(0, height, 7))));
        int scaledWidth = qb.a_2.w(g1.f_2.d(computeScaledSize(a.a_2.c(width, height))));
        return Math.max(scaledWidth, width);
    }

    @Override
    public final int f(n0_2 scope, g0 measurable, int height) {
        if (painter.h() == 9205357640488583168L) {
            return measurable.S(height);
        }

        // Same as e(), but asks the child through S.
        int width = measurable.S(u2.a_2.h(modifyConstraints(j0.b_2.h(0, height, 7))));
        int scaledWidth = qb.a_2.w(g1.f_2.d(computeScaledSize(a.a_2.c(width, height))));
        return Math.max(scaledWidth, width);
    }
}
