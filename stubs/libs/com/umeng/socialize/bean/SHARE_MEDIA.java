// Stand-in for Umeng share's bean.SHARE_MEDIA (not served): the share targets the code names.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE
}
