/*
 * Packs a two-dimensional velocity into one long, with the raw float bits of x in the high half
 * and y in the low half. The static helpers unpack both halves, compute each component and repack.
 * The Velocity object only wraps a packed long for toString, equals and hashCode.
 */
package app.velocity;

/**
 * A class representing velocity in pixels per second.
 */
public final class Velocity {

    /**
     * x in the high 32 bits and y in the low 32 bits, both as raw float bits.
     */
    public final long packedValue;

    /**
     * Repacks a velocity; bit 0 of {@code i} keeps x from {@code j}, bit 1 keeps y from {@code j}.
     */
    public static long pack(long j, float x, float y, int i)
    {
        // For example, i = 1 keeps x from j and y from the argument, i = 3 keeps both from j, and
        // i = 0 uses both arguments.
        if ((i & 1) != 0) {
            x = Float.intBitsToFloat((int) (j >> 32));
        }
        if ((i & 2) != 0) {
            y = Float.intBitsToFloat((int) (j & 0xffffffffL));
        }
        // The mask stops a negative y, whose bits sign-extend when widened to long, from
        // overwriting x in the high half; with x = 1.0f and y = 2.0f the result is
        // 0x3F80000040000000.
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xffffffffL);
    }

    public Velocity(final long pv) {
        this.packedValue = pv;
    }

    public static final long minus(long v1, long v2)
    {
        // Each component is subtracted on its own, so (3, 5) minus (1, 2) packs (2, 3).
        float x = Float.intBitsToFloat((int) (v1 >> 32)) - Float.intBitsToFloat((int) (v2 >> 32));
        float y = Float.intBitsToFloat((int) (v1 & 0xffffffffL)) - Float.intBitsToFloat((int) (v2 & 0xffffffffL));
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xffffffffL);
    }

    public static final long plus(long j, long j2)
    {
        // Each component is added on its own, so (1, 2) plus (0.5, -4) packs (1.5, -2).
        float x = Float.intBitsToFloat((int) (j >> 32)) + Float.intBitsToFloat((int) (j2 >> 32));
        float y = Float.intBitsToFloat((int) (j & 0xffffffffL)) + Float.intBitsToFloat((int) (j2 & 0xffffffffL));
        long xL = (long) Float.floatToRawIntBits(x) << 32;
        long yL = Float.floatToRawIntBits(y) & 0xffffffffL;
        return xL | yL;
    }

    public static final long times(float f, long j)
    {
        // Both components are scaled by the same factor; times(2, (1.5, -1)) packs (3, -2).
        float x = Float.intBitsToFloat((int) (j >> 32)) * f;
        float y = Float.intBitsToFloat((int) (j & 0xffffffffL)) * f;
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xffffffffL);
    }

    public static String toString(long packedValue) {
        // Prints, for example, (1.0, 2.0) px/sec.
        return new StringBuilder("(")
                .append(Velocity.getX(packedValue))
                .append(", ")
                .append(Velocity.getY(packedValue))
                .append(") px/sec").toString();
    }

    public static final float getX(long j)
    {
        return Float.intBitsToFloat((int) (j >> 32));
    }

    public static final float getY(long j)
    {
        return Float.intBitsToFloat((int) (j & 0xffffffffL));
    }

    @Override
    public final String toString() {

        return toString(this.packedValue);
    }

    @Override
    public final boolean equals(Object o) {
        // Equality compares raw bits, so 0.0f and -0.0f in the same component count as different,
        // while identical NaN bit patterns count as equal.
        if ((o instanceof Velocity))
        {
            return this.packedValue == ((Velocity) o).packedValue;
        }
        return false;
    }

    @Override
    final public int hashCode() {
        return Long.hashCode(this.packedValue);
    }

}
