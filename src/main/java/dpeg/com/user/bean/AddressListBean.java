/*
 * Serializable record for one shipping address, with plain getters and setters. Because it is
 * Serializable, it can be passed whole between screens. It holds the consignee, phone, address
 * text, region code and a default flag.
 */
package dpeg.com.user.bean;

import java.io.Serializable;

/**
 * 收货地址
 */
public class AddressListBean implements Serializable {
    private String id;
    private String consignee;
    private String phone;
    private String address;
    private String region; // 区县 adcode
    private boolean isDefault;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    /**
     * The getter is named isIsDefault, so callers use that name, not isDefault.
     */
    public boolean isIsDefault() {
        return isDefault;
    }

    public void setIsDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }
}
