/*
 * Reports a feedback submission result; FeedbackModel passes true on success.
 */
package com.ixbetia.dcf.interfaces.view;

public interface IFeedbackCallback {
    void feedbackCallbak(boolean flag);
}
