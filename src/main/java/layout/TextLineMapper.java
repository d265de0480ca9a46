/*
 * Turns a line number and a constraints value into a packed long offset, using a linear
 * start-plus-step model whose two terms are computed lazily and cached on the instance.
 */
package layout;

import Q0.K_2;

public final class TextLineMapper {
    public static TextLineMapper lastInstance;
    public final c1.k_2 layoutContext;
    public final K_2 font;
    public final c1.c_2 textStyle;
    public final V0.d_2 density;
    public final K_2 paragraph;
    /**
     * NaN until the first offsetFor call fills both; NaN is the not-yet-computed marker.
     */
    public float step;
    public float start;

    public TextLineMapper(c1.k_2 layoutContext, K_2 font, c1.c_2 textStyle, V0.d_2 density) {
        this.layoutContext = layoutContext;
        this.font = font;
        this.textStyle = textStyle;
        this.density = density;
        this.paragraph = P.a_2.C(font, layoutContext);
        this.step = Float.NaN;
        this.start = Float.NaN;
    }

    // Lines beyond the first grow linearly with their index, so the height is
    // measured for one and two lines and the per-line step derived from the difference.
    public final long offsetFor(int lineNumber, long constraints) {
        // Computed on the first call only; both values come from fixed inputs, so later calls
        // reuse them.
        if (Float.isNaN(this.start) || Float.isNaN(this.step)) {
            long narrowBounds = P.e_2.b(0, 0, 15);
            String narrowText = LineSeparators.line;
            K_2 narrowStyle = this.paragraph;
            c1.c_2 narrowLayout = this.textStyle;
            V0.d_2 narrowDensity = this.density;
            float narrowWidth = P.f_2.b(narrowText, narrowStyle, narrowBounds, narrowLayout, narrowDensity, null, 1, 96).b();

            long wideBounds = P.e_2.b(0, 0, 15);
            String wideText = LineSeparators.doubleLine;
            K_2 wideStyle = this.paragraph;
            c1.c_2 wideLayout = this.textStyle;
            V0.d_2 wideDensity = this.density;
            float wideWidth = P.f_2.b(wideText, wideStyle, wideBounds, wideLayout, wideDensity, null, 2, 96).b();

            this.start = narrowWidth;
            // Step is the extra amount a second line adds over the first.
            this.step = wideWidth - narrowWidth;
        }

        int line = lineNumber;
        int offset = 0;
        if (line != 1) {
            float value = (this.start + ((line - 1) * this.step));
            offset = Math.round(value);
            if (offset < 0) {
                offset = 0;
            }
            int limit = c1.a_2.g(constraints);
            if (offset > limit) {
                offset = limit;
            }
        } else {
            offset = c1.a_2.i(constraints);
        }

        int max = c1.a_2.g(constraints);
        int startPos = c1.a_2.j(constraints);
        int endPos = c1.a_2.h(constraints);
        return P.e_2.a(startPos, endPos, offset, max);
    }
}
