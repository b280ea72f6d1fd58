/*
 * Serializable pair of a string id and an int count.
 */
package dpeg.com.user.bean;

import java.io.Serializable;

public class YuSshopingcarBean implements Serializable {
       private String shipingid;

    public String getShipingid() {
        return shipingid;
    }

    public void setShipingid(String shipingid) {
        this.shipingid = shipingid;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    /**
     * Declared after the accessors, but it is still initialised to 0 when the object is created.
     */
    private int num = 0;
}
