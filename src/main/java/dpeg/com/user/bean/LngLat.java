/*
 * Mutable coordinate pair. Unlike the other beans, it is not Serializable and has no no-argument
 * constructor, so both values must be supplied on creation.
 */
package dpeg.com.user.bean;

/**
 * 经纬度
 */
public class LngLat {
    private double longitude;
    private double lantitude;

    /**
     * Longitude comes first: new LngLat(116.4, 39.9) sets longitude to 116.4 and lantitude to
     * 39.9.
     */
    public LngLat(double longitude, double lantitude) {
        this.longitude = longitude;
        this.lantitude = lantitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLantitude() {
        return lantitude;
    }

    public void setLantitude(double lantitude) {
        this.lantitude = lantitude;
    }
}
