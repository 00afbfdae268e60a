/*
 * Starts WXEntryActivity and WBShareActivity under Robolectric and checks that each has called
 * finish by the end of setup, so neither stays on screen.
 */
package org.obvaren.zsjy;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.zsjy.wxapi.WXEntryActivity;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShareCallbackTest {

    @Test
    public void shareCallbacksFinishOnceStarted() {
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class).setup().get().isFinishing());
        assertTrue(Robolectric.buildActivity(WBShareActivity.class).setup().get().isFinishing());
    }
}
