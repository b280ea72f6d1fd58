/*
 * Serializable category entry with an id, an icon string and a name. The accessors only read and
 * write fields, so any icon loading or fallback happens elsewhere.
 */
package dpeg.com.user.bean;

import java.io.Serializable;

/**
 * 首页分类
 */
public class HomeClassBean implements Serializable {
    private String id;
    private String icon;
    private String categoryName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }
}
