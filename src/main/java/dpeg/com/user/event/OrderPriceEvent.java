/*
 * Wraps a GoodsPriceBean with an int type; the constructor stores both as given and the setters
 * can replace them, so a receiver sees whatever values were last set.
 */
package dpeg.com.user.event;

import dpeg.com.user.bean.GoodsPriceBean;

import java.io.Serializable;

/**
 * 更新订单价格，type 为页码
 */
public class OrderPriceEvent implements Serializable {
    private GoodsPriceBean price;
    private int type;

    public OrderPriceEvent(GoodsPriceBean price, int type) {
        this.price = price;
        this.type = type;
    }

    public GoodsPriceBean getPrice() {
        return price;
    }

    public void setPrice(GoodsPriceBean price) {
        this.price = price;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
