/*
 * Receives the wrapped string response of a bound phone change request.
 */
package com.ixbetia.dcf.interfaces.view;

import com.ixbetia.dcf.beans.bean.BaseRespose;

public interface IModifyBindPhoneCallback {
    void BindPhoneHandle(BaseRespose<String> responses);
}
