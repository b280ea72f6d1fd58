/*
 * Serializable holder of an id and a category name with plain accessors. It has the same shape as
 * ClassBrandBean, but the two are unrelated types and cannot stand in for each other.
 */
package dpeg.com.user.bean;

import java.io.Serializable;

/**
 * 一级分类
 */
public class ClassLeftBean implements Serializable {
    private String id;
    private String categoryName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }
}
