/*
 * Opens TestActivity on its own and waits until both failed requests have surfaced, one as the
 * post Failed toast and one as an onError line logged under the dcf tag; the screen must still be
 * open afterwards.
 */
package com.ixbetia.dcf.me;

import static org.junit.Assert.assertFalse;

import com.ixbetia.dcf.AppTestBase;
import com.ixbetia.dcf.ui.activity.TestActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The probe screen's two requests fail here (their hosts are unreachable) and say so. */
public class ProbeTest extends AppTestBase {

    @Test
    public void probeScreenReportsItsFailedRequests() {
        TestActivity probe = Robolectric.buildActivity(TestActivity.class).setup().get();
        waitUntil(() -> "post Failed".equals(ShadowToast.getTextOfLatestToast())
                && ShadowLog.getLogsForTag("dcf").stream().anyMatch(log -> log.msg.startsWith("onError: ")));
        assertFalse(probe.isFinishing());
    }
}
