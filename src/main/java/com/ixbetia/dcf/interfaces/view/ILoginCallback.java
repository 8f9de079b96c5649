/*
 * Receives wrapped user info after GetPersonInfoModel stores it in preferences.
 */
package com.ixbetia.dcf.interfaces.view;

import com.ixbetia.dcf.beans.bean.BaseRespose;
import com.ixbetia.dcf.beans.bean.UserInfo;

public interface ILoginCallback {
    void loginCallbackHandle(BaseRespose<UserInfo> responses);
}
