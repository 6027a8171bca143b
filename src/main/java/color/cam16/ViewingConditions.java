/*
 * Holds CAM16 viewing-condition parameters and builds one DEFAULT set in a static initializer. The
 * derivation maps the white point into the CAM RGB space, then computes the degree of adaptation,
 * the per-channel discount factors rgbD, the luminance adaptation fl, the background terms nbb and
 * z, and the achromatic response of white aw. The constructor only stores its arguments.
 */
package color.cam16;

import colors.ColorSpaces;

import ranges.RangeMath;

public final class ViewingConditions {
    public static final ViewingConditions DEFAULT;

    public final double[] rgbD;

    public final double aw;
    public final double nbb;
    public final double ncb;
    public final double c;
    public final double nc;
    public final double fl;
    public final double fl4;
    public final double z;

    // Default conditions: fixed adapting luminance and a mid-grey background.
    static {
        double adaptingLuminance = 1172.567794885695 / 100.0f;
        // Background L* of 50, kept at least 0.1.
        double lStar = Math.max(0.1, 50.0);
        double[][] matrix = CamMatrices.XYZ_TO_CAM_RGB;
        double[] whitePoint = ColorSpaces.WHITE_POINT;

        double x = whitePoint[0] * matrix[0][0] + whitePoint[1] * matrix[0][1] + matrix[0][2] * whitePoint[2];
        double y = whitePoint[0] * matrix[1][0] + whitePoint[1] * matrix[1][1] + matrix[1][2] * whitePoint[2];
        double z = whitePoint[0] * matrix[2][0] + whitePoint[1] * matrix[2][1] + matrix[2][2] * whitePoint[2];

        // Degree of adaptation D with surround factor 1.0, where 0.2777... is 1/3.6, clamped to
        // the range 0 to 1.
        double exp = (1.0 - Math.exp(((-adaptingLuminance) - 42.0) / 92.0) * 0.2777777777777778) * 1.0;
        double degree = RangeMath.clamp(exp, 0.0f, 1.0);

        double rgbDR = 100.0 / x * degree + 1.0 - degree;
        double rgbDG = 100.0 / y * degree + 1.0 - degree;
        double rgbDB = 100.0 / z * degree + 1.0 - degree;
        // k = 1/(5·La + 1) feeds the luminance adaptation factor fl.
        double k = 1.0 / ((5.0 * adaptingLuminance) + 1.0);

        double k4 = k * k * k * k;
        double flValue = Math.cbrt(5.0 * adaptingLuminance) * (0.1 * (1.0 - k4) * (1.0 - k4)) + k4 * adaptingLuminance;
        double lstarN = (lStar + 16.0) / 116.0;
        double lstarCubed = lstarN * lstarN * lstarN;
        // Converts L* to relative luminance as a percentage of white-point Y: lstarN is 66/116 ≈
        // 0.569, its cube ≈ 0.184 is above the threshold, so the cube branch is used.
        double backgroundRatio = (lstarCubed > 0.008856451679035631 ? lstarCubed : ((116 * lstarN) - 16) / 903.2962962962963) * 100.0 / ColorSpaces.WHITE_POINT[1];

        double zValue = Math.sqrt(backgroundRatio) + 1.48;
        // nbb is 0.725·n^-0.2 and is passed for ncb as well; z is 1.48 + √n.
        double nbbValue = 0.725 / Math.pow(backgroundRatio, 0.2);

        double scaledR = rgbDR * flValue * x / 100.0;
        double scaledG = rgbDG * flValue * y / 100.0;
        double scaledB = rgbDB * flValue * z / 100.0;

        double rgbDS = Math.pow(scaledR, 0.42);
        double rgbDT = Math.pow(scaledG, 0.42);
        double rgbDU = Math.pow(scaledB, 0.42);

        double[] adapted = {
                rgbDS * 400.0 / (rgbDS + 27.13),
                rgbDT * 400.0 / (rgbDT + 27.13),
                rgbDU * 400.0 / (rgbDU + 27.13),
        };

        // Achromatic response of white, weighting the adapted R, G and B responses 2 : 1 : 0.05
        // and scaling by nbb.
        double awG = (adapted[0] * 2.0 + adapted[1] + adapted[2] * 0.05) * nbbValue;
        double[] rgbD = new double[]{rgbDR, rgbDG, rgbDB};
        // Surround constants c = 0.69 and nc = 1.0 are used; backgroundRatio goes into n.
        DEFAULT = new ViewingConditions(backgroundRatio, awG, nbbValue, nbbValue, 0.69, 1.0, rgbD, flValue, Math.pow(flValue, 0.25), zValue);
    }

    public ViewingConditions(
            final double baseAw,
            final double aw,
            final double nbb,
            final double ncb,
            final double c,
            final double nc,
            final double[] rgbD,
            final double fl,
            final double fl4,
            final double z
    ) {
        // baseAw is stored as n, not as aw.
        this.n = baseAw;
        this.aw = aw;
        this.nbb = nbb;
        this.ncb = ncb;
        this.c = c;
        this.nc = nc;
        this.rgbD = rgbD;
        this.fl = fl;
        this.fl4 = fl4;
        this.z = z;
    }

    /**
     * Receives the constructor's baseAw argument; DEFAULT passes backgroundRatio here.
     */
    public final double n;

}
