/*
 * Serializable middle level of the region tree: adcode, name and a list of RegisterdistrictBean.
 * It is the element type of RegisterCityBean.city.
 */
package dpeg.com.user.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 可注册的市
 */
public class RegisterCityListBean implements Serializable {
    /**
     * Boxed Long, null when unset; unboxing it to long throws NullPointerException.
     */
    private Long adcode;
    private String name;
    private List<RegisterdistrictBean> district;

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

    public List<RegisterdistrictBean> getDistrict() {
        return district;
    }

    public void setDistrict(List<RegisterdistrictBean> district) {
        this.district = district;
    }
}
