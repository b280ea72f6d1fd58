/*
 * Carries a cart's item count and total price; totalPrice is a boxed Double, so unlike number,
 * which starts at 0, it reads null until set.
 */
package dpeg.com.user.bean;

import java.io.Serializable;

/**
 * 购物车数量及总价
 */
public class ShopingCarDetail implements Serializable {
    private int number;
    private Double totalPrice;

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public Double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(Double totalPrice) {
        this.totalPrice = totalPrice;
    }
}
