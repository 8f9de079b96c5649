/* Stand-in for the UMeng share SDK (not served by any registry): the share/sign-in platforms the app names. */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ, WEIXIN, SINA, WEIXIN_CIRCLE, WEIXIN_FAVORITE
}
