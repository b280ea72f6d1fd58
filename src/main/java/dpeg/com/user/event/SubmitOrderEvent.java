/*
 * Serializable wrapper for a single int page position.
 */
package dpeg.com.user.event;

import java.io.Serializable;

public class SubmitOrderEvent  implements Serializable {
    /**
     * Package-private; the constructor argument always replaces this 0 default.
     */
    int pageposition=0;

    public SubmitOrderEvent(int pageposition) {
        this.pageposition = pageposition;
    }

    public int getPageposition() {
        return pageposition;
    }

    public void setPageposition(int pageposition) {
        this.pageposition = pageposition;
    }
}
