/*
 * Pairs a chosen RedPackerBean with the int position given at construction; both can be replaced
 * through setters later, and data may be null since the constructor does not check it.
 */
package dpeg.com.user.event;

import dpeg.com.user.bean.RedPackerBean;

import java.io.Serializable;

/**
 * 选择优惠券，position 为下单页的页码
 */
public class CouponEvent implements Serializable {
    private RedPackerBean data;
    private int position;

    public CouponEvent(RedPackerBean data, int position) {
        this.data = data;
        this.position = position;
    }

    public RedPackerBean getData() {
        return data;
    }

    public void setData(RedPackerBean data) {
        this.data = data;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
