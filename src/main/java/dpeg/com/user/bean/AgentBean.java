/*
 * Serializable holder with a single field, the company name of an area agent.
 */
package dpeg.com.user.bean;

import java.io.Serializable;

/**
 * 区域代理商
 */
public class AgentBean implements Serializable {
    private String company;

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }
}
