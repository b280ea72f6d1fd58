/*
 * Serializable banner with an image, an int type and a url. It has the same fields as
 * ClassTopBannerBean but no common parent, so code handling both must deal with two types.
 */
package dpeg.com.user.bean;

import java.io.Serializable;

/**
 * 首页 banner：type 0 为链接，其他为商品 id
 */
public class HomeBannerBean implements Serializable {
    private String img;
    /**
     * An unset type reads 0, which is the link case.
     */
    private int type;
    private String url;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
