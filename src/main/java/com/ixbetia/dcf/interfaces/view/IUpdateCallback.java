/*
 * Receives the Version that CheckVersionModel unwraps from the response.
 */
package com.ixbetia.dcf.interfaces.view;

import com.ixbetia.dcf.beans.bean.Version;

public interface IUpdateCallback {

    void OnCheckVersionCallbak(Version data);
}
