/*
 * Serializable price summary for a presale balance order, carried by YFOrderPriceEvent. Setters
 * store values exactly as given; nothing here computes subtotal from totalPrice and freight or
 * checks that they agree, so whoever fills it keeps the figures consistent.
 */
package dpeg.com.user.bean;

import java.io.Serializable;

/**
 * 预售尾款价格
 */
public class YFGoodsPriceBean implements Serializable {
    private int totalNumber;
    private Double totalPrice;
    private Double freight;
    private Double subtotal;

    public int getTotalNumber() {
        return totalNumber;
    }

    public void setTotalNumber(int totalNumber) {
        this.totalNumber = totalNumber;
    }

    public Double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(Double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public Double getFreight() {
        return freight;
    }

    public void setFreight(Double freight) {
        this.freight = freight;
    }

    public Double getSubtotal() {
        return subtotal;
    }

    public void setSubtotal(Double subtotal) {
        this.subtotal = subtotal;
    }
}
