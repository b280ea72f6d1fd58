/*
 * Serializable pickup point: id, address, opening time text, phone, a position string and a choice
 * flag, all with plain accessors.
 */
package dpeg.com.user.bean;

import java.io.Serializable;

/**
 * 自提点
 */
public class PathZTBean implements Serializable {
    private String id;
    private String address;
    private String extractTime;
    private String phone;
    /**
     * Splitting on the comma gives longitude then latitude, which matches LngLat's constructor
     * order: "116.40,39.90" becomes new LngLat(116.40, 39.90).
     */
    private String position; // "lng,lat"
    /**
     * Primitive, so it is false until set. Nothing here clears the flag on other instances, so the
     * caller must enforce that only one point is chosen.
     */
    private boolean choice;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getExtractTime() {
        return extractTime;
    }

    public void setExtractTime(String extractTime) {
        this.extractTime = extractTime;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public boolean isChoice() {
        return choice;
    }

    public void setChoice(boolean choice) {
        this.choice = choice;
    }
}
