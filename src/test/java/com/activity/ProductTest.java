/*
 * Checks the product list, product detail, number stepper and web screens under Robolectric
 * against ShopServer, which computes its answers from stubs/shop.json. Lists and details are
 * awaited on the main looper, since they fill from network callbacks.
 */
package com.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;

import com.common.WithShop;
import com.custom.NumChangeButton;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.zsjy.R;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProductTest extends WithShop {

    @Test
    public void productListShowsACategoryOrAllAndOpensAProduct() throws Exception {
        // With no category extra the list shows every product, four here; category 1 narrows it to
        // two.
        RecyclerView all = (RecyclerView) start(ActivityProduct.class).findViewById(R.id.rv);
        await(() -> all.getChildCount() == 4);
        ActivityProduct fruit = start(ActivityProduct.class, "category", "1");
        RecyclerView list = (RecyclerView) fruit.findViewById(R.id.rv);
        await(() -> list.getChildCount() == 2);
        list.getChildAt(1).performClick();
        Intent detail = shadowOf(fruit).getNextStartedActivity();
        assertEquals(ProductDetail.class.getName(), detail.getComponent().getClassName());
        // The second product of category 1 carries id 2.
        assertEquals("2", detail.getStringExtra("id"));
    }

    @Test
    public void productDetailShowsTheProductOrItsStatus() throws Exception {
        ProductDetail detail = start(ProductDetail.class, "id", "3", "title", "东北大米");
        await(() -> text(detail.findViewById(R.id.tv_price), 0).length() > 0);
        assertEquals("¥ 45.00", text(detail.findViewById(R.id.tv_price), 0));
        assertEquals("东北大米", text(detail.findViewById(R.id.tv_title), 0));
        assertEquals("家家超市", text(detail.findViewById(R.id.tv_shop), 0));
        // There is no product 99, so ShopServer answers status 0 with no list, and the screen
        // toasts that status.
        start(ProductDetail.class, "id", "99");
        await(() -> "0".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void numChangeButtonCountsFrom1To999() {
        NumChangeButton num = new NumChangeButton(RuntimeEnvironment.getApplication(), null);
        List<String> changes = new ArrayList<>();
        num.setOnNumChangeListener(changes::add);
        View minus = num.findViewById(R.id.btn_l);
        View plus = num.findViewById(R.id.btn_r);
        // Minus at 1 stays at 1 and reports no change; plus then makes 2 and reports "2".
        minus.performClick();
        assertEquals(1, num.getNum());
        plus.performClick();
        // setNum reports no change, as the final list shows; plus at 999 stays at 999 and reports
        // none.
        num.setNum("999");
        plus.performClick();
        assertEquals(999, num.getNum());
        minus.performClick();
        assertEquals(998, num.getNum());
        assertEquals(Arrays.asList("2", "998"), changes);
    }

    @Test
    public void webActivityLoadsItsUrl() {
        // The url is not fetched here: Robolectric's WebView shadow only records what it was asked
        // to load.
        WebActivity web = start(WebActivity.class, "url", "http://127.0.0.1/article/1", "title", "资讯");
        assertEquals("http://127.0.0.1/article/1", shadowOf((WebView) web.findViewById(R.id.web)).getLastLoadedUrl());
        assertEquals("资讯", ((Toolbar) web.findViewById(R.id.toolbar)).getTitle());
    }
}
