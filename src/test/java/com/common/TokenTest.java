/*
 * Checks that Token keeps get/set, getRToken/setRToken and getRid/setRid as three separate values,
 * each read back as written, and that get reads as empty before any set.
 */
package com.common;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TokenTest {

    @Test
    public void tokenKeepsItsThreeValuesApart() {
        Context app = RuntimeEnvironment.getApplication();
        assertEquals("", Token.get(app));
        Token.set(app, "t");
        Token.setRToken(app, "r");
        Token.setRid(app, "7");
        assertEquals("t", Token.get(app));
        assertEquals("r", Token.getRToken(app));
        assertEquals("7", Token.getRid(app));
    }
}
