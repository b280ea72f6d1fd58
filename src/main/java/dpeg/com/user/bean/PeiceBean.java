/*
 * Serializable wrapper for one boxed price, which is null until set.
 */
package dpeg.com.user.bean;

import java.io.Serializable;

/**
 * 购物车选中商品价格
 */
public class PeiceBean implements Serializable {
    private Double price;

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }
}
