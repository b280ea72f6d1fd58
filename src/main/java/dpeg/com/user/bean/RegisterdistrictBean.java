/*
 * Serializable leaf of the region tree, with a boxed Long adcode and a name; it holds no child
 * list.
 */
package dpeg.com.user.bean;

import java.io.Serializable;

/**
 * 可注册的区县
 */
public class RegisterdistrictBean implements Serializable {
    private Long adcode;
    private String name;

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
}
