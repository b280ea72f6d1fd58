/*
 * Serializable wrapper carrying one HomeClassBean, given to the constructor and replaceable with
 * setData; the bean is stored as given.
 */
package dpeg.com.user.event;

import dpeg.com.user.bean.HomeClassBean;

import java.io.Serializable;

public class HomeCLickClassEvent implements Serializable {
private HomeClassBean data;

    public HomeCLickClassEvent(HomeClassBean data) {
        this.data = data;
    }

    public HomeClassBean getData() {
        return data;
    }

    public void setData(HomeClassBean data) {
        this.data = data;
    }
}
