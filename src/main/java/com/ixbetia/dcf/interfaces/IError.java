/*
 * Declares a no-argument error callback that passes implementers no error details.
 */
package com.ixbetia.dcf.interfaces;

public interface IError {
    void onError();
}
