/*
 * ForgetPasswdModel hands over the wrapped string response of its verification request.
 */
package com.ixbetia.dcf.interfaces.view;

import com.ixbetia.dcf.beans.bean.BaseRespose;

public interface IForgetPWCallback {
    void forgetPWHandle(BaseRespose<String> responses);
}
