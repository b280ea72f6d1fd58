/*
 * Serializable id and company pair. It shares these two fields with RegisterStoreBean but no type,
 * so neither class can be passed where the other is expected.
 */
package dpeg.com.user.bean;

import java.io.Serializable;

/**
 * 登录地区下的门店（与 RegisterStoreBean 同字段）
 */
public class RegisterAgentBean implements Serializable {
    private String id;
    private String company;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }
}
