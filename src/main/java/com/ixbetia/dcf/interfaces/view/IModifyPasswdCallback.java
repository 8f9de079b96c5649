/*
 * Receives the wrapped string response of a password change request.
 */
package com.ixbetia.dcf.interfaces.view;

import com.ixbetia.dcf.beans.bean.BaseRespose;

public interface IModifyPasswdCallback {
    void modifyPwCallbackHandle(BaseRespose<String> responses);
}
