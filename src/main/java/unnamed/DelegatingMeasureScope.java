/*
 * Measure scope that answers every unit and density query by forwarding it unchanged to the
 * wrapped density object. Its own work is limited to returning the fixed direction and building
 * layout results. X1 clamps and range-checks the requested size before wrapping it, together with
 * the alignment lines and placement block, in a small immutable result.
 */
package unnamed;

import java.util.Map;

/**
 * Measure scope that delegates to a wrapped scope and reports a fixed layout direction.
 */
public final class DelegatingMeasureScope implements sa7, qa6 {

    /**
     * Target of every density and unit conversion call below; those methods add no logic of their
     * own.
     */
    private final qa6 density;
    /**
     * Returned as is by getLayoutDirection, independent of the wrapped density object.
     */
    private final xk6 layoutDirection;

    public DelegatingMeasureScope(qa6 density, xk6 layoutDirection) {
        this.density = density;
        this.layoutDirection = layoutDirection;
    }

    @Override
    public float D1(int i) {
        return density.D1(i);
    }

    @Override
    public float E1(float f) {
        return density.E1(f);
    }

    @Override
    public int H0(float f) {
        return density.H0(f);
    }

    @Override
    public float I1() {
        return density.I1();
    }

    @Override
    public float L1(float f) {
        return density.L1(f);
    }

    @Override
    public float O0(long j) {
        return density.O0(j);
    }

    @Override
    public int S1(long j) {
        return density.S1(j);
    }


    @Override
    public long U(float f) {
        return density.U(f);
    }

    @Override
    public long V(long j) {
        return density.V(j);
    }

    @Override
    public ra7 X1(int width, int height, Map alignmentLines, zb5 placementBlock, zb5 rulersBlock) {
        // Negative sizes are clamped to zero first, so -5 becomes 0 before the range check.
        int widthN = width < 0 ? 0 : width;
        int heightN = height < 0 ? 0 : height;
        // A dimension fits only if its top eight bits are clear, which limits it to 24 bits (0 to
        // 16777215). For example, 16777216 is 0x1000000, the mask leaves a non-zero value, and the
        // message is reported through f16.b.
        boolean isValidSize = (widthN & 0xFF000000) == 0 && (heightN & 0xFF000000) == 0;
        if (!isValidSize) {
            f16.b("Size(" + widthN + " x " + heightN + ") is out of range. Each dimension must be between 0 and 16777215.");
        }
        // rulersBlock is not kept; the result holds only the clamped size, the alignment lines and
        // the placement block.
        return new LayoutResult(widthN, heightN, alignmentLines, placementBlock);
    }

    @Override
    public float a0(long j) {
        return density.a0(j);
    }

    @Override
    public float b() {
        return density.b();
    }

    @Override
    public long g2(long j) {
        return density.g2(j);
    }

    @Override
    public xk6 getLayoutDirection() {
        return layoutDirection;
    }

    @Override
    public long o0(float f) {
        return density.o0(f);
    }

    @Override
    public boolean y0() {
        return density.y0();
    }

    /**
     * Immutable holder for the clamped size, alignment lines and placement block; k and n return
     * the stored map and block unchanged.
     */
    private static final class LayoutResult implements ra7 {

        final int width;
        final int height;
        final Map alignmentLines;
        final zb5 placementBlock;

        LayoutResult(int width, int height, Map alignmentLines, zb5 placementBlock) {
            this.width = width;
            this.height = height;
            this.alignmentLines = alignmentLines;
            this.placementBlock = placementBlock;
        }

        @Override
        public int getHeight() {
            return height;
        }

        @Override
        public int getWidth() {
            return width;
        }

        /**
         * No-op.
         */
        @Override
        public void j() {
        }

        @Override
        public Map k() {
            return alignmentLines;
        }

        @Override
        public zb5 n() {
            return placementBlock;
        }
    }
}
