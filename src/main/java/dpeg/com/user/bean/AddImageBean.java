/*
 * Serializable holder that pairs an image File with an int add type; the constructor sets both,
 * and each can be replaced later through its setter.
 */
package dpeg.com.user.bean;

import java.io.File;
import java.io.Serializable;

public class AddImageBean implements Serializable {
    private File imagepath;
    /**
     * Stored as given, with no range check here.
     */
    private int add_type;

    public AddImageBean(File imagepath, int add_type) {
        this.imagepath = imagepath;
        this.add_type = add_type;
    }

    public File getImagepath() {
        return imagepath;
    }

    public void setImagepath(File imagepath) {
        this.imagepath = imagepath;
    }

    public int getAdd_type() {
        return add_type;
    }

    public void setAdd_type(int add_type) {
        this.add_type = add_type;
    }
}
