// Stand-in for Umeng share's media.UMWeb (not served): a web page to share (nothing is shared
// here, so its parts are not kept).
package com.umeng.socialize.media;

public class UMWeb {
    public UMWeb(String url) {
    }

    public void setTitle(String title) {
    }

    public void setDescription(String description) {
    }

    public void setThumb(UMImage thumb) {
    }
}
