package com.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.common.Constant;
import com.common.WithShop;
import com.custom.MarqueeView;
import com.entity.FoneTopEntity.ListBean.ArticleListBean;
import com.quarevex.Fragment3;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Collections;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.zsjy.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import shop.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class HomeTest extends WithShop {

    private MainActivity main;

    private void startHome() throws InterruptedException {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> main.findViewById(R.id.scrollView).getVisibility() == View.VISIBLE);
    }

    private RecyclerView list(int id) {
        return (RecyclerView) main.findViewById(id);
    }

    private Intent tap(View view) {
        view.performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    private void tab(int index) throws InterruptedException {
        list(R.id.rv_tab).getChildAt(index).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int spanCount() {
        return ((GridLayoutManager) list(R.id.rvcycler).getLayoutManager()).getSpanCount();
    }

    @Test
    public void homeFillsEverySectionFromTheShop() throws Exception {
        startHome();
        assertEquals("优选商城", ((TextView) main.findViewById(R.id.web_name)).getText().toString());
        MarqueeView marquee = (MarqueeView) main.findViewById(R.id.viewfli);
        assertEquals(3, marquee.getChildCount());
        assertEquals("新鲜水果限时特价", ((TextView) marquee.getChildAt(0)).getText().toString());
        assertEquals(8, list(R.id.rvcycler).getAdapter().getItemCount());
        assertEquals(4, spanCount());
        assertEquals("家家超市", ((TextView) list(R.id.rvshanpu).getChildAt(1).findViewById(R.id.TvNames)).getText().toString());
        assertEquals(4, list(R.id.rvchanp).getAdapter().getItemCount());
        assertEquals("¥ 12.50", ((TextView) list(R.id.rvchanp).getChildAt(0).findViewById(R.id.tv_price)).getText().toString());
        ViewPager banners = (ViewPager) ((ViewGroup) main.findViewById(R.id.ImageCycleView)).getChildAt(0);
        assertEquals(2, banners.getAdapter().getCount());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void fewerThanEightCategoriesTakeThreeColumns() throws Exception {
        JSONObject data = JSON.parseObject(new String(Files.readAllBytes(Paths.get("stubs/shop.json")), StandardCharsets.UTF_8));
        data.getJSONArray("categories").remove(7);
        Path file = Files.createTempFile("shop", ".json");
        Files.write(file, data.toJSONString().getBytes(StandardCharsets.UTF_8));
        Constant.BASE_URL = ShopServer.start(file.toString());
        startHome();
        assertEquals(7, list(R.id.rvcycler).getAdapter().getItemCount());
        assertEquals(3, spanCount());
    }

    @Test
    public void aFailedLoadToastsAndTakesTheIndicatorDown() throws Exception {
        Constant.BASE_URL = "http://127.0.0.1:1/";
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> "数据访问失败！".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.GONE, main.findViewById(R.id.scrollView).getVisibility());
    }

    @Test
    public void homeTapsOpenTheirScreens() throws Exception {
        startHome();
        Intent product = tap(list(R.id.rvchanp).getChildAt(2));
        assertEquals(ProductDetail.class.getName(), product.getComponent().getClassName());
        assertEquals("3", product.getStringExtra("id"));
        assertEquals("2", product.getStringExtra("type"));
        assertEquals("3", tap(list(R.id.rvshanpu).getChildAt(1)).getStringExtra("id"));
        Intent category = tap(list(R.id.rvcycler).getChildAt(2));
        assertEquals(ActivityProduct.class.getName(), category.getComponent().getClassName());
        assertEquals("3", category.getStringExtra("category"));
        assertEquals(ActivityProduct.class.getName(), tap(main.findViewById(R.id.IvSeek)).getComponent().getClassName());
        ViewPager banners = (ViewPager) ((ViewGroup) main.findViewById(R.id.ImageCycleView)).getChildAt(0);
        Intent banner = tap(banners.getChildAt(0));
        assertEquals(WebActivity.class.getName(), banner.getComponent().getClassName());
        assertEquals(Constant.BASE_URL + "article/1", banner.getStringExtra("url"));
        assertEquals("1", banner.getStringExtra("type"));
        Intent article = tap(((ViewGroup) main.findViewById(R.id.viewfli)).getChildAt(1));
        assertEquals("2", article.getStringExtra("id"));
        assertEquals("资讯", article.getStringExtra("title"));

        main.findViewById(R.id.llzixu).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.fragments[0].isVisible());
        assertTrue(main.fragments[1].isHidden());
        TextView checked = (TextView) list(R.id.rv_tab).getChildAt(0);
        assertEquals(Color.parseColor(Constant.COLOR_BUTTON), checked.getCurrentTextColor());
        assertEquals(Color.GRAY, ((TextView) list(R.id.rv_tab).getChildAt(1)).getCurrentTextColor());
    }

    @Test
    public void showingHomeAgainLoadsItAfresh() throws Exception {
        startHome();
        Dialog first = ShadowDialog.getLatestDialog();
        tab(2);
        tab(1);
        Dialog reload = ShadowDialog.getLatestDialog();
        assertNotSame(first, reload);
        await(() -> !reload.isShowing());
        assertEquals(3, ((ViewGroup) main.findViewById(R.id.viewfli)).getChildCount());
    }

    @Test
    public void newsTabListsTheArticleTitles() throws Exception {
        startHome();
        tab(0);
        RecyclerView news = (RecyclerView) main.fragments[0].getView();
        await(() -> news.getChildCount() == 3);
        assertEquals("本周新店开业", ((TextView) news.getChildAt(1)).getText().toString());
        Intent web = tap(news.getChildAt(1));
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("2", web.getStringExtra("id"));
        assertEquals("资讯", web.getStringExtra("title"));
    }

    private static ArticleListBean article(String id) {
        ArticleListBean article = new ArticleListBean();
        article.setArticle_id(id);
        article.setTitle("t" + id);
        article.setUrl("u" + id);
        return article;
    }

    @Test
    public void marqueeShowsOneLineANoticeAndFlipsOnlyWithMore() {
        MarqueeView marquee = new MarqueeView(RuntimeEnvironment.getApplication(), null);
        assertFalse(marquee.start());
        String[] tapped = new String[2];
        marquee.setOnItemClickLitener((id, url) -> {
            tapped[0] = id;
            tapped[1] = url;
        });
        marquee.startWithList(Collections.singletonList(article("7")));
        assertEquals(1, marquee.getChildCount());
        assertFalse(marquee.isFlipping());
        marquee.getChildAt(0).performClick();
        assertEquals("7", tapped[0]);
        assertEquals("u7", tapped[1]);
        marquee.startWithList(Arrays.asList(article("1"), article("2")));
        assertEquals(2, marquee.getChildCount());
        assertTrue(marquee.isFlipping());
    }

    @Test
    public void timeStamp2DateReadsSeconds() {
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        try {
            assertEquals("2017-07-14 02:40", new Fragment3().TimeStamp2Date("1500000000", "yyyy-MM-dd HH:mm"));
        } finally {
            TimeZone.setDefault(zone);
        }
    }
}
