package unnamed;

import android.graphics.Color;

public final class Cam16 {
    /**
     * astar and bstar place the compressed colorfulness M* on the hue angle: astar = M*·cos(hue)
     * and bstar = M*·sin(hue).
     */
    public final float astar;

    public final float bstar;

    public final float chroma;

    /**
     * Hue angle in degrees. fromInt wraps it into [0, 360), while fromJch stores its argument
     * unchanged.
     */
    public final float hue;

    public final float j;

    /**
     * Both factories set this to 1.7·j / (0.007·j + 1); for j = 50 that is 85 / 1.35 ≈ 62.96.
     */
    public final float q;

    public Cam16(float hue, float chroma, float j, float q, float astar, float bstar) {
        this.hue = hue;
        this.chroma = chroma;
        this.j = j;
        this.q = q;
        this.astar = astar;
        this.bstar = bstar;
    }

    public static Cam16 fromInt(int argb) {
        ViewingConditions vc = ViewingConditions.DEFAULT;

        float redL = MathUtils.linearized(Color.red(argb));
        float greenL = MathUtils.linearized(Color.green(argb));
        float blueL = MathUtils.linearized(Color.blue(argb));

        float[][] matrix = MathUtils.SRGB_TO_XYZ;
        float x = (matrix[0][0] * redL) + (matrix[0][1] * greenL) + (matrix[0][2] * blueL);
        float y = (matrix[1][0] * redL) + (matrix[1][1] * greenL) + (matrix[1][2] * blueL);
        float z = (matrix[2][0] * redL) + (matrix[2][1] * greenL) + (matrix[2][2] * blueL);

        matrix = MathUtils.XYZ_TO_CAM16RGB;
        float rT = (matrix[0][0] * x) + (matrix[0][1] * y) + (matrix[0][2] * z);
        float gT = (matrix[1][0] * x) + (matrix[1][1] * y) + (matrix[1][2] * z);
        float bT = (matrix[2][0] * x) + (matrix[2][1] * y) + (matrix[2][2] * z);

        // Scales each channel by the per-channel adaptation factors of the viewing conditions
        // before compression.
        float[] rgbDArray = vc.rgbD;
        float rD = rgbDArray[0] * rT;
        float gD = rgbDArray[1] * gT;
        float bD = rgbDArray[2] * bT;
        // Compression works on magnitudes because Math.pow of a negative base with a fractional
        // exponent gives NaN; Math.signum puts the sign back in the next three lines.
        float rF = (float) Math.pow(Math.abs(rD) * vc.fl / 100.0, 0.42);
        float gF = (float) Math.pow(Math.abs(gD) * vc.fl / 100.0, 0.42);
        float bF = (float) Math.pow(Math.abs(bD) * vc.fl / 100.0, 0.42);
        // Maps each channel into (-400, 400) as 400·F / (F + 27.13) with the sign of the adapted
        // value, so F = 27.13 gives 200.
        float rA = (Math.signum(rD) * 400.0f * rF) / (rF + 27.13f);
        float gA = (Math.signum(gD) * 400.0f * gF) / (gF + 27.13f);
        float bA = (Math.signum(bD) * 400.0f * bF) / (bF + 27.13f);
        // a and b are the two opponent axes; u feeds the divisor of t below and p2 is the
        // achromatic response used for lightness.
        float a = (float) (gA * -12.0 + rA * 11.0 + bA) / 11.0f;
        float b = (float) (rA + gA - bA * 2.0) / 9.0f;
        float gA20 = gA * 20.0f;
        float u = (21.0f * bA + (rA * 20.0f + gA20)) / 20.0f;
        float p2 = (rA * 40.0f + gA20 + bA) / 20.0f;
        // atan2 returns a value in (-π, π], so after conversion to degrees only negative angles
        // need wrapping; b = -1, a = 0 gives -90, which becomes 270.
        float hueDegrees = (float) Math.atan2(b, a) * 180.0f / 3.1415927f;
        if (hueDegrees < 0.0f) {
            hueDegrees += 360.0f;
        } else if (hueDegrees >= 360.0f) {
            hueDegrees -= 360.0f;
        }
        float hueRadians = 3.1415927f * hueDegrees / 180.0f;
        // Lightness compares the achromatic response p2·nbb with the white's aw; when they are
        // equal, j = 100.
        float j = (float) Math.pow(p2 * vc.nbb / vc.aw, vc.z * vc.surroundFactor) * 100.0f;
        Math.sqrt(j / 100.0f);
        float awPlus4 = vc.aw + 4.0f;
        // t combines the hue eccentricity term, the nc and ncb factors and the opponent magnitude
        // sqrt(a² + b²), divided by u + 0.305.
        float t = (float) (Math.cos((hueDegrees < 20.14 ? 360.0f + hueDegrees : hueDegrees) * 3.141592653589793 / 180.0 + 2.0) + 3.8)
                * 0.25f * 3846.1538f * vc.nc * vc.ncb * (float) Math.sqrt(b * b + a * a) / (u + 0.305f);
        // Chroma scales with t^0.9 and the background-ratio term, then with sqrt(j/100), so j = 0
        // yields zero chroma.
        float alpha = (float) Math.pow(1.64 - Math.pow(0.29, vc.backgroundRatio), 0.73) * (float) Math.pow(t, 0.9);
        float c = alpha * (float) Math.sqrt(j / 100.0);
        Math.sqrt(alpha * vc.surroundFactor / awPlus4);
        // M* = ln(1 + 0.0228·flRoot·c)·43.85965 grows logarithmically with chroma and is 0 when c
        // is 0.
        float mstar = (float) Math.log(vc.flRoot * c * 0.0228f + 1.0f) * 43.85965f;
        float astar = mstar * (float) Math.cos(hueRadians);
        float bstar = mstar * (float) Math.sin(hueRadians);
        return new Cam16(
                hueDegrees,
                c,
                j,
                1.7f * j / (0.007f * j + 1.0f),
                astar,
                bstar
        );
    }

    /**
     * Builds an instance from the given j, chroma and hue without checking that the color can be
     * displayed. M*, astar and bstar use the same formulas as fromInt, with DEFAULT's flRoot.
     */
    public static Cam16 fromJch(float j, float chroma, float hue) {
        ViewingConditions vc = ViewingConditions.DEFAULT;

        float surroundFactor = vc.surroundFactor;
        double jRatio = j / 100.0;
        Math.sqrt(jRatio);
        float awPlus4 = vc.aw + 4.0f;
        float mUpper = vc.flRoot * chroma;
        Math.sqrt(chroma / (float) Math.sqrt(jRatio) * vc.surroundFactor / awPlus4);
        float mstar = (float) Math.log(mUpper * 0.0228 + 1.0) * 43.85965f;
        double radians = 3.1415927f * hue / 180.0f;
        float cos = mstar * (float) Math.cos(radians);
        float sin = mstar * (float) Math.sin(radians);

        return new Cam16(
                hue,
                chroma,
                j,
                1.7f * j / (0.007f * j + 1.0f),
                cos,
                sin
        );
    }

    /**
     * Reverses fromInt step by step: it undoes the chroma scaling, recovers the opponent vector,
     * undoes compression and adaptation, then goes from XYZ to ARGB.
     */
    public final int toInt(ViewingConditions viewingConditions) {
        float chroma = this.chroma;
        float j = this.j;
        float alpha;
        // Guards the division by sqrt(j/100): when j or chroma is zero, alpha is 0 and the color
        // comes out achromatic.
        if (chroma != 0.0 && j != 0.0) {
            alpha = chroma / (float) Math.sqrt(j / 100.0);
        } else {
            alpha = 0.0f;
        }
        float fl = viewingConditions.fl;
        // The exponent 1.111… undoes the 0.9 power that fromInt applies to t.
        float t = (float) Math.pow(alpha / Math.pow(1.64 - Math.pow(0.29, viewingConditions.backgroundRatio), 0.73), 1.1111111111111112);
        double radians = hue * 3.1415927f / 180.0f;
        float eHue = (float) (Math.cos(2.0 + radians) + 3.8) * 0.25f;
        // Inverts the lightness step: ac = aw·(j/100)^(1/(surroundFactor·z)), so j = 100 gives ac
        // = aw.
        float ac = viewingConditions.aw * (float) Math.pow(j / 100.0, 1.0 / viewingConditions.surroundFactor / viewingConditions.z);
        float p1 = eHue * 3846.1538f * viewingConditions.nc * viewingConditions.ncb;
        float p2 = ac / viewingConditions.nbb;
        float hSin = (float) Math.sin(radians);
        float hCos = (float) Math.cos(radians);
        // gamma is the opponent magnitude solved from t, hue and p2; with t = 0 and p1 nonzero it
        // is 0, so a and b vanish.
        float gamma = (0.305f + p2) * 23.0f * t / (t * 108.0f * hSin + (11.0f * t * hCos + p1 * 23.0f));
        float a = hCos * gamma;
        float b = gamma * hSin;
        float p2Scaled = p2 * 460.0f;
        // Solves for the three compressed channels as linear combinations of p2, a and b over a
        // shared denominator of 1403.
        float rA = (288.0f * b + (451.0f * a + p2Scaled)) / 1403.0f;
        float gA = (p2Scaled - 891.0f * a - 261.0f * b) / 1403.0f;
        float bA = (p2Scaled - a * 220.0f - b * 6300.0f) / 1403.0f;

        // Inverts 400·F/(F + 27.13) as F = 27.13·|x|/(400 − |x|), clamped at zero, then raises it
        // to 2.38095… to undo the 0.42 power; |x| = 200 gives a base of 27.13.
        float rCBase = (float) Math.max(0.0, Math.abs(rA) * 27.13 / (400.0 - Math.abs(rA)));
        float signum = Math.signum(rA);
        // Undoes the fl/100 factor from the forward compression.
        float flScale = 100.0f / fl;
        float rC = signum * flScale * (float) Math.pow(rCBase, 2.380952380952381);

        float gCBase = (float) Math.max(0.0, Math.abs(gA) * 27.13 / (400.0 - Math.abs(gA)));
        float gC = Math.signum(gA) * flScale * (float) Math.pow(gCBase, 2.380952380952381);

        float bCBase = (float) Math.max(0.0, Math.abs(bA) * 27.13 / (400.0 - Math.abs(bA)));
        float bC = Math.signum(bA) * flScale * (float) Math.pow(bCBase, 2.380952380952381);

        // Dividing by rgbD reverses the adaptation scaling before the matrix returns the values to
        // XYZ.
        float[] rgbD = viewingConditions.rgbD;
        float rF = rC / rgbD[0];
        float gF = gC / rgbD[1];
        float bF = bC / rgbD[2];
        float[][] matrix = MathUtils.CAM16RGB_TO_XYZ;
        float x = (matrix[0][0] * rF) + (matrix[0][1] * gF) + (matrix[0][2] * bF);
        float y = (matrix[1][0] * rF) + (matrix[1][1] * gF) + (matrix[1][2] * bF);
        float z = (bF * matrix[2][2]) + ((gF * matrix[2][1]) + (rF * matrix[2][0]));

        return ColorUtils.argbFromXyz(x, y, z);
    }
}
