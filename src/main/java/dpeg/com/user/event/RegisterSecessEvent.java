/*
 * Serializable pair of strings, loginphone and companyid, both set by the constructor and each
 * replaceable through its own setter; neither value is checked or parsed.
 */
package dpeg.com.user.event;

import java.io.Serializable;

public class RegisterSecessEvent implements Serializable {
    private String loginphone;
    private String companyid;

    public RegisterSecessEvent(String loginphone, String companyid) {
        this.loginphone = loginphone;
        this.companyid = companyid;
    }

    public String getLoginphone() {
        return loginphone;
    }

    public void setLoginphone(String loginphone) {
        this.loginphone = loginphone;
    }

    public String getCompanyid() {
        return companyid;
    }

    public void setCompanyid(String companyid) {
        this.companyid = companyid;
    }
}
