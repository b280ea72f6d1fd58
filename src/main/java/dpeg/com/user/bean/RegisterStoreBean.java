/*
 * Serializable store record with id, company, image, address and phone, all Strings with plain
 * accessors. The first two fields match RegisterAgentBean, but the classes are unrelated, so
 * converting between them means copying id and company by hand.
 */
package dpeg.com.user.bean;

import java.io.Serializable;

/**
 * 门店
 */
public class RegisterStoreBean implements Serializable {
    private String id;
    private String company;
    private String shopImg;
    private String address;
    private String phone;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getShopImg() {
        return shopImg;
    }

    public void setShopImg(String shopImg) {
        this.shopImg = shopImg;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
