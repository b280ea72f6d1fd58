/*
 * Serializable cart row: id and goodsId, names, an image, boxed regular and special prices, and a
 * boxed Long count. Nothing here computes a total or limits the count.
 */
package dpeg.com.user.bean;

import java.io.Serializable;

/**
 * 购物车
 */
public class ShopingCarBean implements Serializable {
    private String id;
    private String goodsId;
    private String goodsName;
    private String normsName;
    private String normsImg;
    /**
     * A row total such as 12.5 × 3 = 37.5 unboxes both the price and the number, so it throws
     * NullPointerException if either is null.
     */
    private Double price;
    private Double specialPrice;
    /**
     * Long, unlike the int number in GoodSbBean, so copying a count into GoodSbBean.setNumber
     * needs a narrowing call such as intValue(). A null count throws NullPointerException when
     * unboxed.
     */
    private Long number;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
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

    public String getNormsImg() {
        return normsImg;
    }

    public void setNormsImg(String normsImg) {
        this.normsImg = normsImg;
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

    public Long getNumber() {
        return number;
    }

    public void setNumber(Long number) {
        this.number = number;
    }
}
