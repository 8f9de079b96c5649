/*
 * Receives a code string and countdown ticks given as int values.
 */
package com.ixbetia.dcf.interfaces.view;

public interface ISMSCallback {
    void getSMSHandler(String  code);

    void countdown(int time);
}
