/*
 * Receives the wrapped string response after personal info is submitted.
 */
package com.ixbetia.dcf.interfaces.view;

import com.ixbetia.dcf.beans.bean.BaseRespose;

public interface ISetPersonInfoCallback {
    void SetPersonInfoHandle(BaseRespose<String> responses);
}
