/*
 * Serializable result holder carrying two separate order identifiers, orderId and orderNo, as
 * strings with plain accessors.
 */
package dpeg.com.user.bean;

import java.io.Serializable;

/**
 * 下单返回
 */
public class CreateOrderBean implements Serializable {
    private String orderId;
    private String orderNo;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
