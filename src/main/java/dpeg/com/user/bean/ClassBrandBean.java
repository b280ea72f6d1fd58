/*
 * Plain serializable holder of an id and a category name, exposed through getter/setter pairs. It
 * has the same fields as ClassLeftBean but shares no type with it.
 */
package dpeg.com.user.bean;

import java.io.Serializable;

/**
 * 分类下的品牌
 */
public class ClassBrandBean implements Serializable {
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
