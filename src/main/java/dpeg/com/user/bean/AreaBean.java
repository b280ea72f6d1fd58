/*
 * Serializable record for one province, city or district level. It holds an adcode, a name and a
 * center. RegisterActivity joins the names of the chosen levels and keeps the adcode of the
 * deepest one.
 */
package dpeg.com.user.bean;

import java.io.Serializable;

/**
 * 省/市/区
 */
public class AreaBean implements Serializable {
    /**
     * Boxed Long, so it can be null, unlike a long.
     */
    private Long adcode;
    private String name;
    private String center;

    /**
     * The only constructor, so each instance is built with all three values given.
     */
    public AreaBean(Long adcode, String name, String center) {
        this.adcode = adcode;
        this.name = name;
        this.center = center;
    }

    public Long getAdcode() {
        return adcode;
    }

    public void setAdcode(Long adcode) {
        this.adcode = adcode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCenter() {
        return center;
    }

    public void setCenter(String center) {
        this.center = center;
    }
}
