/*
 * Serializable holder for the values shown on the personal page, with plain getters and setters
 * and no logic. Money values are boxed Doubles that read null until set, while the counters are
 * ints that read 0, so code that formats amount or balance must allow for null.
 */
package dpeg.com.user.bean;

import java.io.Serializable;

/**
 * 我的页面信息
 */
public class UserFragmnetPersonalBean implements Serializable {
    private String avatar;
    private int experience;
    private Double amount; // 额度
    private Double balance;
    private int coupon; // 优惠券张数

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getExperience() {
        return experience;
    }

    public void setExperience(int experience) {
        this.experience = experience;
    }

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public Double getBalance() {
        return balance;
    }

    public void setBalance(Double balance) {
        this.balance = balance;
    }

    public int getCoupon() {
        return coupon;
    }

    public void setCoupon(int coupon) {
        this.coupon = coupon;
    }
}
