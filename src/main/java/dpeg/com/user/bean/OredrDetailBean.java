/*
 * Serializable full detail of one order. It holds identifiers and an int status, a delivery mode
 * with either consignee data or a pickup point, a coupon, courier contact, a series of time
 * strings, boxed money fields, a string list, and item lines in the nested GoodsBean. Each member
 * is a plain field read or write. No method checks that deliveryType matches whichever of
 * consignee or agentAddress is filled, or that the amounts add up.
 */
package dpeg.com.user.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 订单详情
 */
public class OredrDetailBean implements Serializable {
    private String id;
    private String orderNo;
    /**
     * Int code with no constants in this class; an unset status reads 0.
     */
    private int status;
    /**
     * Primitive, so an unset value reads 0, which is the delivery case, not pickup.
     */
    private int deliveryType; // 0 配送 1 自提
    /**
     * Typed as Object, so the field holds whatever the setter receives. Reading consignee, phone
     * or address requires casting or converting it to a concrete type first.
     */
    private Object consignee; // 收货人 {consignee, phone, address}
    /**
     * Also typed as Object, so reading address and shopName needs the same cast or conversion.
     */
    private Object agentAddress; // 自提点 {address, shopName}
    /**
     * Untyped as well, and null when never set.
     */
    private Object coupon; // 优惠券 {couponType, couponPanel}
    /**
     * All time fields here are unparsed Strings, so ordering or comparing them requires parsing
     * into a date type first.
     */
    private String serviceTime;
    private String courierName;
    private String courierPhone;
    private String createTime;
    private String payByTime;
    private String receiveTime;
    private String deliveryTime;
    private String estimatedShippingTime;
    /**
     * Money fields are boxed Doubles that stay null when unset, so arithmetic such as total minus
     * balance throws NullPointerException if either is null. Double also rounds in binary; for
     * example, 0.1 + 0.2 gives 0.30000000000000004.
     */
    private Double handsel;
    private Double balance;
    private Double express;
    private Double total;
    private Double realPrice;
    /**
     * List of plain strings, null until set.
     */
    private List<String> quarantines;
    /**
     * Elements are OredrDetailBean.GoodsBean, which is richer than OrderBean.GoodsBean because it
     * adds goods name, variant name and both prices.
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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getDeliveryType() {
        return deliveryType;
    }

    public void setDeliveryType(int deliveryType) {
        this.deliveryType = deliveryType;
    }

    public Object getConsignee() {
        return consignee;
    }

    public void setConsignee(Object consignee) {
        this.consignee = consignee;
    }

    public Object getAgentAddress() {
        return agentAddress;
    }

    public void setAgentAddress(Object agentAddress) {
        this.agentAddress = agentAddress;
    }

    public Object getCoupon() {
        return coupon;
    }

    public void setCoupon(Object coupon) {
        this.coupon = coupon;
    }

    public String getServiceTime() {
        return serviceTime;
    }

    public void setServiceTime(String serviceTime) {
        this.serviceTime = serviceTime;
    }

    public String getCourierName() {
        return courierName;
    }

    public void setCourierName(String courierName) {
        this.courierName = courierName;
    }

    public String getCourierPhone() {
        return courierPhone;
    }

    public void setCourierPhone(String courierPhone) {
        this.courierPhone = courierPhone;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getPayByTime() {
        return payByTime;
    }

    public void setPayByTime(String payByTime) {
        this.payByTime = payByTime;
    }

    public String getReceiveTime() {
        return receiveTime;
    }

    public void setReceiveTime(String receiveTime) {
        this.receiveTime = receiveTime;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public String getEstimatedShippingTime() {
        return estimatedShippingTime;
    }

    public void setEstimatedShippingTime(String estimatedShippingTime) {
        this.estimatedShippingTime = estimatedShippingTime;
    }

    public Double getHandsel() {
        return handsel;
    }

    public void setHandsel(Double handsel) {
        this.handsel = handsel;
    }

    public Double getBalance() {
        return balance;
    }

    public void setBalance(Double balance) {
        this.balance = balance;
    }

    public Double getExpress() {
        return express;
    }

    public void setExpress(Double express) {
        this.express = express;
    }

    public Double getTotal() {
        return total;
    }

    public void setTotal(Double total) {
        this.total = total;
    }

    public Double getRealPrice() {
        return realPrice;
    }

    public void setRealPrice(Double realPrice) {
        this.realPrice = realPrice;
    }

    public List<String> getQuarantines() {
        return quarantines;
    }

    public void setQuarantines(List<String> quarantines) {
        this.quarantines = quarantines;
    }

    public List<GoodsBean> getGoods() {
        return goods;
    }

    public void setGoods(List<GoodsBean> goods) {
        this.goods = goods;
    }

    /**
     * Line item with boxed prices and an int count. Multiplying them, e.g. 12.5 × 3 = 37.5,
     * unboxes the price, which throws if the price is null.
     */
    public static class GoodsBean implements Serializable {
        private String normsImg;
        private String goodsName;
        private String normsName;
        private Double price;
        private Double specialPrice;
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

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getNormsName() {
            return normsName;
        }

        public void setNormsName(String normsName) {
            this.normsName = normsName;
        }

        public Double getPrice() {
            return price;
        }

        public void setPrice(Double price) {
            this.price = price;
        }

        public Double getSpecialPrice() {
            return specialPrice;
        }

        public void setSpecialPrice(Double specialPrice) {
            this.specialPrice = specialPrice;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }
    }
}
