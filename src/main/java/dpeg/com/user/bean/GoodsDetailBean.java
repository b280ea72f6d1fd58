/*
 * Serializable goods detail: name, an HTML description, a favourite flag, a list of image wrappers
 * and a list of variant records. The two nested static classes serve only as element types of imgs
 * and norms. Each setter stores the list reference it is given without copying. Getters are plain
 * returns, so choosing a variant and its price happens outside this class.
 */
package dpeg.com.user.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 商品详情
 */
public class GoodsDetailBean implements Serializable {
    private String goodsName;
    /**
     * Markup text, not plain text; showing it needs an HTML-capable view or stripping the tags.
     */
    private String details; // html
    private Boolean isCollect;
    private List<GoodsImg> imgs;
    private List<NormsBean> norms;

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    /**
     * The getter is named isIsCollect but returns a boxed Boolean, so it may return null. Under
     * JavaBeans naming, the is prefix is recognised only for primitive boolean.
     */
    public Boolean isIsCollect() {
        return isCollect;
    }

    public void setIsCollect(Boolean isCollect) {
        this.isCollect = isCollect;
    }

    /**
     * Null until set; each element carries one image in its goodsImg field.
     */
    public List<GoodsImg> getImgs() {
        return imgs;
    }

    public void setImgs(List<GoodsImg> imgs) {
        this.imgs = imgs;
    }

    public List<NormsBean> getNorms() {
        return norms;
    }

    public void setNorms(List<NormsBean> norms) {
        this.norms = norms;
    }

    /**
     * 规格
     */
    public static class NormsBean implements Serializable {
        /**
         * Variant id; the outer class holds no id for the goods itself.
         */
        private String id;
        private String normsName;
        private String dictLabel;
        /**
         * price, specialPrice and handsel are boxed, so an unset handsel stays null rather than 0.
         */
        private Double price;
        private Double specialPrice;
        private Double handsel; // 定金

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getNormsName() {
            return normsName;
        }

        public void setNormsName(String normsName) {
            this.normsName = normsName;
        }

        public String getDictLabel() {
            return dictLabel;
        }

        public void setDictLabel(String dictLabel) {
            this.dictLabel = dictLabel;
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

        public Double getHandsel() {
            return handsel;
        }

        public void setHandsel(Double handsel) {
            this.handsel = handsel;
        }
    }

    /**
     * Wraps one image string, so callers read getGoodsImg on each element instead of using the
     * list element as the string.
     */
    public static class GoodsImg implements Serializable {
        private String goodsImg;

        public String getGoodsImg() {
            return goodsImg;
        }

        public void setGoodsImg(String goodsImg) {
            this.goodsImg = goodsImg;
        }
    }
}
