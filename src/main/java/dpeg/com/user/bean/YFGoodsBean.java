/*
 * Serializable line item for one goods entry: ids and names for the goods and its norms, a norms
 * image string, a count and two Double prices. Every field is read and written only through plain
 * accessors, with no checks and no derived values.
 */
package dpeg.com.user.bean;

import java.io.Serializable;

public class YFGoodsBean implements Serializable {
    private String goodsId;
    private String normsId;
    private String goodsName;
    private String normsImg;
    private String normsName;
    /**
     * A primitive int, so it reads as 0 rather than null when it is never set.
     */
    private int number;
    /**
     * price and specialPrice are separate nullable Doubles, and nothing in this class chooses
     * between them.
     */
    private Double price;
    private Double specialPrice;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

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

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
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
}
