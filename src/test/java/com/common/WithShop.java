package com.common;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import org.junit.Before;

import shop.ShopServer;

/**
 * Points the app at the shop backend stand-in, and waits for its answers on the main looper.
 */
public abstract class WithShop {

    private static String shop;

    @Before
    public void pointAtShop() throws Exception {
        if (shop == null) {
            shop = ShopServer.start("stubs/shop.json");
        }
        Constant.BASE_URL = shop;
    }

    /** Runs the main looper until done holds, as the callbacks come back from the network. */
    protected static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
