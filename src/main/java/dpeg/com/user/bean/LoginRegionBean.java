/*
 * Serializable region entry with a name, a numeric adcode and a list of RegisterAgentBean agents.
 */
package dpeg.com.user.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 登陆返回的 区服务说市
 */

public class LoginRegionBean implements Serializable {
    private String name;
    private Long adcode;
    /**
     * Starts as an empty list, so getAgents returns a non-null list until setAgents replaces it;
     * setAgents stores whatever list it is given, including null.
     */
    private List<RegisterAgentBean> agents = new ArrayList<>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getAdcode() {
        return adcode;
    }

    public void setAdcode(Long adcode) {
        this.adcode = adcode;
    }

    public List<RegisterAgentBean> getAgents() {
        return agents;
    }

    public void setAgents(List<RegisterAgentBean> agents) {
        this.agents = agents;
    }
}
