/*
 * Serializable top level of a region tree: adcode, name and a list of RegisterCityListBean, which
 * in turn lists RegisterdistrictBean. Every level has its own boxed adcode.
 */
package dpeg.com.user.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 可注册的省
 */
public class RegisterCityBean implements Serializable {
    private Long adcode;
    private String name;
    /**
     * Null until set, so check it before walking down to the cities.
     */
    private List<RegisterCityListBean> city;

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

    public List<RegisterCityListBean> getCity() {
        return city;
    }

    public void setCity(List<RegisterCityListBean> city) {
        this.city = city;
    }
}
