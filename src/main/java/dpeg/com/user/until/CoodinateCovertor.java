/*
 * Converts a coordinate pair with fixed-constant polar math and returns a new LngLat, leaving the
 * input untouched.
 */
package dpeg.com.user.until;

import dpeg.com.user.bean.LngLat;

/**
 * 坐标转换
 */
public class CoodinateCovertor {
    private static final double x_pi = Math.PI * 3000.0 / 180.0;

    /**
     * 火星坐标(GCJ-02，高德) 转 百度坐标(BD-09)
     */
    public static LngLat bd_encrypt(LngLat lngLat_gd) {
        // x is the longitude and y the value from getLantitude; the input must not be null.
        double x = lngLat_gd.getLongitude(), y = lngLat_gd.getLantitude();
        // Polar form: the radius and then the angle each get a small periodic offset before
        // converting back to Cartesian and shifting.
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * x_pi);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * x_pi);
        return new LngLat(z * Math.cos(theta) + 0.0065, z * Math.sin(theta) + 0.006);
    }
}
