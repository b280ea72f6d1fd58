/*
 * Serializable presale order model holding deposit and balance amounts, an estimated shipping time
 * and a list of goods, all through plain accessors. GoodsBean is Serializable as well, which
 * serializing the whole order needs because the goods list travels with it. No totals are computed
 * here; every amount is kept exactly as set.
 */
package dpeg.com.user.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 预售下单
 */
public class YuShouOrderBean implements Serializable {
    private Double handsel; // 定金
    private Double balance; // 尾款
    /**
     * Kept as a String, so it is shown as received and never parsed here.
     */
    private String estimatedShippingTime;
    /**
     * Null until setGoods is called; the caller's list reference is stored rather than copied, so
     * later changes to that list show up here.
     */
    private List<GoodsBean> goods;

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

    public String getEstimatedShippingTime() {
        return estimatedShippingTime;
    }

    public void setEstimatedShippingTime(String estimatedShippingTime) {
        this.estimatedShippingTime = estimatedShippingTime;
    }

    public List<GoodsBean> getGoods() {
        return goods;
    }

    public void setGoods(List<GoodsBean> goods) {
        this.goods = goods;
    }

    /**
     * One ordered item with spec fields, two prices and a quantity; static nested, so rows can be
     * built without an outer order instance.
     */
    public static class GoodsBean implements Serializable {
        private String normsId;
        private String normsImg;
        private String goodsName;
        private String normsName;
        private Double price;
        /**
         * A second boxed price that may be null independently of price; which one applies is
         * decided by the code that reads this bean.
         */
        private Double specialPrice;
        /**
         * Quantity as an int; reads 0 until set.
         */
        private int number;

        public String getNormsId() {
            return normsId;
        }

        public void setNormsId(String normsId) {
            this.normsId = normsId;
        }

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
