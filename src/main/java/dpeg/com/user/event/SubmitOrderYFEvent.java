/*
 * Serializable wrapper for one int paytype; the argument of the only constructor always replaces
 * the default of 1.
 */
package dpeg.com.user.event;

import java.io.Serializable;

public class SubmitOrderYFEvent implements Serializable {
    private int paytype = 1;

    public SubmitOrderYFEvent(int paytype) {
        this.paytype = paytype;
    }

    public int getPaytype() {
        return paytype;
    }

    public void setPaytype(int paytype) {
        this.paytype = paytype;
    }
}
