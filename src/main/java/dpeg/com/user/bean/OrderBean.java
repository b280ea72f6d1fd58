/*
 * Serializable order list entry: id, order number, time string, int status, boxed realPrice, and a
 * list of item entries in the nested GoodsBean. The nested type holds only an image and a count,
 * so item names and prices are not available from this entry; OredrDetailBean carries those.
 */
package dpeg.com.user.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 订单列表
 */
public class OrderBean implements Serializable {
    private String id;
    private String orderNo;
    private String ordersTime;
    /**
     * Int code with no constants defined here; an unset value reads 0.
     */
    private int status;
    private Double realPrice;
    /**
     * Null until set; the setter stores the given list reference without copying it.
     */
    private List<GoodsBean> goods;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrdersTime() {
        return ordersTime;
    }

    public void setOrdersTime(String ordersTime) {
        this.ordersTime = ordersTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public Double getRealPrice() {
        return realPrice;
    }

    public void setRealPrice(Double realPrice) {
        this.realPrice = realPrice;
    }

    public List<GoodsBean> getGoods() {
        return goods;
    }

    public void setGoods(List<GoodsBean> goods) {
        this.goods = goods;
    }

    /**
     * Not the same class as OredrDetailBean.GoodsBean despite the shared name, so code that
     * imports both must qualify one of them.
     */
    public static class GoodsBean implements Serializable {
        private String normsImg;
        /**
         * Primitive, so it reads 0 when unset.
         */
        private int number;

        public String getNormsImg() {
            return normsImg;
        }

        public void setNormsImg(String normsImg) {
            this.normsImg = normsImg;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }
    }
}
