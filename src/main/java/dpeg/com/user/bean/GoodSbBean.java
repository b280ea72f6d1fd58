/*
 * Serializable list item for one goods variant. It holds goods and variant ids and names, an
 * image, a regular and a special price, a count, a favourite flag and a label string. Every member
 * is a plain accessor, so nothing here chooses which price applies or checks the count.
 */
package dpeg.com.user.bean;

import java.io.Serializable;

/**
 * 商品列表
 */
public class GoodSbBean implements Serializable {
    private String id;
    private String normsId;
    private String goodsName;
    private String normsName;
    private String normsImg;
    /**
     * Both prices are boxed and stay null until set; unboxing a null price throws
     * NullPointerException.
     */
    private Double price;
    private Double specialPrice;
    /**
     * Primitive, so an item never placed in the cart reads 0 rather than null.
     */
    private int number; // 购物车中的数量
    /**
     * Boxed Boolean with three states: true, false, or null when unset. if (getCollect()) throws
     * on null, while Boolean.TRUE.equals(getCollect()) does not.
     */
    private Boolean collect;
    /**
     * May be null when unset, so check for null before testing its content.
     */
    private String label; // 含 "3" 为预售

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNormsId() {
        return normsId;
    }

    public void setNormsId(String normsId) {
        this.normsId = normsId;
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

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public Boolean getCollect() {
        return collect;
    }

    public void setCollect(Boolean collect) {
        this.collect = collect;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
