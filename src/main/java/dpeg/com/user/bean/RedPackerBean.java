/*
 * Serializable coupon record: id, int type, boxed couponPanel, title, and begin and expiry times
 * as strings. All members are plain accessors.
 */
package dpeg.com.user.bean;

import java.io.Serializable;

/**
 * 优惠券
 */
public class RedPackerBean implements Serializable {
    private String id;
    /**
     * Primitive, so an unset type reads 0, which falls in the non-1 case of the field comment.
     */
    private int couponType; // 1 抵用券 其他折扣券
    /**
     * Boxed, so it is null when unset, and unboxing it then throws NullPointerException.
     */
    private Double couponPanel;
    private String couponTitle;
    /**
     * Both times are unparsed Strings, so checking whether a coupon is current requires parsing
     * both first.
     */
    private String beginTime;
    private String expiresTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getCouponType() {
        return couponType;
    }

    public void setCouponType(int couponType) {
        this.couponType = couponType;
    }

    public Double getCouponPanel() {
        return couponPanel;
    }

    public void setCouponPanel(Double couponPanel) {
        this.couponPanel = couponPanel;
    }

    public String getCouponTitle() {
        return couponTitle;
    }

    public void setCouponTitle(String couponTitle) {
        this.couponTitle = couponTitle;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getExpiresTime() {
        return expiresTime;
    }

    public void setExpiresTime(String expiresTime) {
        this.expiresTime = expiresTime;
    }
}
