/*
 * Serializable price summary holding an item count and three Double amounts; each amount getter
 * rounds its own field to two decimals, using half-up rounding, and then returns it.
 */
package dpeg.com.user.bean;

import java.io.Serializable;
import java.math.BigDecimal;

public class GoodsPriceBean implements Serializable {
    private int totalNumber;
    private Double totalPrice; // 总价
    private Double freight; // 运价
    private Double subtotal; // 小计

    public int getTotalNumber() {
        return totalNumber;
    }

    public void setTotalNumber(int totalNumber) {
        this.totalNumber = totalNumber;
    }

    public Double getTotalPrice() {
        // Rounding writes the result back into the field, so later reads see the rounded value;
        // for example 12.345 becomes 12.35. A null field fails when it is unboxed for
        // BigDecimal.valueOf, throwing NullPointerException.
        totalPrice = BigDecimal.valueOf(totalPrice).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        return totalPrice;
    }

    public void setTotalPrice(Double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public Double getFreight() {
        freight = BigDecimal.valueOf(freight).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        return freight;
    }

    public void setFreight(Double freight) {
        this.freight = freight;
    }

    public Double getSubtotal() {
        subtotal = BigDecimal.valueOf(subtotal).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        return subtotal;
    }

    public void setSubtotal(Double subtotal) {
        this.subtotal = subtotal;
    }
}
