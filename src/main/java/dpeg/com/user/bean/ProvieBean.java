/*
 * Serializable province, city and district tree built from this class and two static nested
 * classes. Each level has a name and a list of the next level down. Only the innermost
 * DistrictBean has an adcode, so a region code can come only from a district.
 */
package dpeg.com.user.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 省市区
 */
public class ProvieBean implements Serializable {
    private String name;
    /**
     * Null until set, so walking the tree needs a null check at each list.
     */
    private List<CityBean> city;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CityBean> getCity() {
        return city;
    }

    public void setCity(List<CityBean> city) {
        this.city = city;
    }

    /**
     * Static nested class, so it can be created as new ProvieBean.CityBean() without a province
     * instance.
     */
    public static class CityBean implements Serializable {
        private String name;
        private List<DistrictBean> district;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<DistrictBean> getDistrict() {
            return district;
        }

        public void setDistrict(List<DistrictBean> district) {
            this.district = district;
        }

        public static class DistrictBean implements Serializable {
            /**
             * Boxed Long, null when unset; unboxing it to long throws NullPointerException.
             */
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
    }
}
