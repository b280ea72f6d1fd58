/*
 * Serializable record with a real name and a phone string, both with plain getters and setters and
 * no validation or formatting.
 */
package dpeg.com.user.bean;

import java.io.Serializable;

/**
 * 我的业务员
 */
public class SaleUserBean implements Serializable {
    private String realName;
    private String phone;

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
