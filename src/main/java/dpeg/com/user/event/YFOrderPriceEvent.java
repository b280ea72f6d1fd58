/*
 * Presale counterpart of OrderPriceEvent: wraps a YFGoodsPriceBean with an int type, both stored
 * as given by the constructor, replaceable through setters and never checked for null.
 */
package dpeg.com.user.event;

import dpeg.com.user.bean.YFGoodsPriceBean;

import java.io.Serializable;

/**
 * 更新预售尾款价格，type 为页码
 */
public class YFOrderPriceEvent implements Serializable {
    private YFGoodsPriceBean price;
    private int type;

    public YFOrderPriceEvent(YFGoodsPriceBean price, int type) {
        this.price = price;
        this.type = type;
    }

    public YFGoodsPriceBean getPrice() {
        return price;
    }

    public void setPrice(YFGoodsPriceBean price) {
        this.price = price;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
