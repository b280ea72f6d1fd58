/*
 * Carries a single int page index.
 */
package dpeg.com.user.event;

/**
 * Describle：用来展示相应页面
 */

public class MainUpdateViewPagerEvent {
    /**
     * The only constructor always overwrites this -1 default.
     */
    private int indexpage=-1;

    public MainUpdateViewPagerEvent(int indexpage) {
        this.indexpage = indexpage;
    }

    public int getIndexpage() {
        return indexpage;
    }

    public void setIndexpage(int indexpage) {
        this.indexpage = indexpage;
    }
}
