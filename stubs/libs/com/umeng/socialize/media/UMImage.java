// Stand-in for Umeng share's media.UMImage (not served): a share thumbnail, by URL or resource id
// (nothing is shared here, so it is not kept).
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    public UMImage(Context context, String url) {
    }

    public UMImage(Context context, int resId) {
    }
}
