/*
 * A single callback that hands a boxed Boolean result to its implementer.
 */
package com.ixbetia.dcf.interfaces.view;

public interface IHiBarCallback {

    void handleIHiBarCallback(Boolean result);
}
