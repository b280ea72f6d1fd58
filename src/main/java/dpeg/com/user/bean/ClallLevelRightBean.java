/*
 * Serializable record for a second-level category together with its list of third-level
 * categories. Each third-level entry is a Level3Bean holding an id, an icon and a name. Both
 * classes have only plain getters and setters.
 */
package dpeg.com.user.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 二级分类及其三级分类
 */
public class ClallLevelRightBean implements Serializable {
    private String categoryName;
    /**
     * Null when the field is absent; code that loops over it must check for null first.
     */
    private List<Level3Bean> level3;

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public List<Level3Bean> getLevel3() {
        return level3;
    }

    public void setLevel3(List<Level3Bean> level3) {
        this.level3 = level3;
    }

    /**
     * Static so instances can be built without an outer object, and Serializable because the outer
     * class serializes this list along with itself.
     */
    public static class Level3Bean implements Serializable {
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
}
