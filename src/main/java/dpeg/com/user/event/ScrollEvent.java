/*
 * Serializable wrapper for one int, scrotype, set by the constructor; this class gives the value
 * no meaning and no range.
 */
package dpeg.com.user.event;

import java.io.Serializable;

public class ScrollEvent implements Serializable {
    private int scrotype;
    public ScrollEvent(int scrotype) {
        this.scrotype = scrotype;
    }

    public int getScrotype() {
        return scrotype;
    }

    public void setScrotype(int scrotype) {
        this.scrotype = scrotype;
    }
}
