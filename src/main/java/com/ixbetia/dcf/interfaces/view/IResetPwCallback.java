/*
 * Receives the wrapped string response of a password reset request.
 */
package com.ixbetia.dcf.interfaces.view;

import com.ixbetia.dcf.beans.bean.BaseRespose;

public interface IResetPwCallback {
    void resetHandle(BaseRespose<String> responses);
}
