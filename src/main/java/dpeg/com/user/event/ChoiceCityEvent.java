/*
 * Serializable trio of AreaBean values (provice, city and area), filled through setters after
 * construction.
 */
package dpeg.com.user.event;

import dpeg.com.user.bean.AreaBean;

import java.io.Serializable;

/**
 * 选择区域地址
 */

public class ChoiceCityEvent implements Serializable {

    /**
     * No constructor takes these values, so each field stays null until its own setter is called.
     */
    private AreaBean provice;
    private AreaBean city;
    private AreaBean area;

    public AreaBean getProvice() {
        return provice;
    }

    public void setProvice(AreaBean provice) {
        this.provice = provice;
    }

    public AreaBean getArea() {
        return area;
    }

    public void setArea(AreaBean area) {
        this.area = area;
    }

    public AreaBean getCity() {
        return city;
    }

    public void setCity(AreaBean city) {
        this.city = city;
    }
}
