/*
 * Serializable wrapper for one AgentBean, set in the constructor and replaceable with setAre; the
 * value is stored as given.
 */
package dpeg.com.user.event;

import dpeg.com.user.bean.AgentBean;

import java.io.Serializable;

public class ChoiceAreaEvent implements Serializable {
    private AgentBean are;

    public ChoiceAreaEvent(AgentBean are) {
        this.are = are;
    }

    public AgentBean getAre() {
        return are;
    }

    public void setAre(AgentBean are) {
        this.are = are;
    }
}
