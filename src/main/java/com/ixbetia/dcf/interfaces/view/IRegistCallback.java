/*
 * Receives the wrapped user info returned by a registration request.
 */
package com.ixbetia.dcf.interfaces.view;

import com.ixbetia.dcf.beans.bean.BaseRespose;
import com.ixbetia.dcf.beans.bean.UserInfo;

public interface IRegistCallback {
    void registHandle(BaseRespose<UserInfo> responses);
}
