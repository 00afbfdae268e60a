/*
 * Drives MainActivity's home screen under Robolectric against the ShopServer that WithShop starts.
 * It waits for the home load, then checks what each section shows and which screen each tap opens,
 * with the extras that screen gets. Other tests point Constant.BASE_URL at a trimmed data set, an
 * unreachable port or a socket that answers late, to check the column count, the failure path and
 * a load that outlives its activity. The last two tests call MarqueeView and
 * Fragment3.TimeStamp2Date directly, with no request. BASE_URL is one static shared by every test,
 * and WithShop's @Before resets it before each one.
 */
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

import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import shop.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class HomeTest extends WithShop {

    private MainActivity main;

    /**
     * Waits until scrollView turns visible, which these tests take as the home load having ended;
     * after a failed load it stays GONE instead.
     */
    private void startHome() throws InterruptedException {
        main = start(MainActivity.class);
        await(() -> main.findViewById(R.id.scrollView).getVisibility() == View.VISIBLE);
    }

    private ViewGroup view(int id) {
        return (ViewGroup) main.findViewById(id);
    }

    /**
     * Clicks, then runs the main looper so work the click posted gets done, and returns the next
     * intent the activity started, or null if there is none. Robolectric takes that intent off its
     * queue, so each tap sees only its own.
     */
    private Intent tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(main).getNextStartedActivity();
    }

    /**
     * The span count of the category grid; the cast assumes rvcycler uses a GridLayoutManager.
     */
    private int categoryColumns() {
        return ((GridLayoutManager) ((RecyclerView) view(R.id.rvcycler)).getLayoutManager()).getSpanCount();
    }

    @Test
    public void homeFillsEverySectionAndItsTapsOpenTheirScreens() throws Exception {
        startHome();
        assertEquals("优选商城", text(main.findViewById(R.id.web_name), 0));
        // Child 1 of the flipper is the article whose tap further down carries id 2.
        assertEquals("本周新店开业", text(view(R.id.viewfli).getChildAt(1), 0));
        assertEquals(8, view(R.id.rvcycler).getChildCount());
        assertEquals(4, categoryColumns());
        assertEquals("家家超市", text(view(R.id.rvshanpu).getChildAt(1), R.id.TvNames));
        assertEquals("¥ 45.00", text(view(R.id.rvchanp).getChildAt(2), R.id.tv_price));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Product child 2, the ¥ 45.00 item checked above, opens ProductDetail with id 3 and type
        // 2.
        Intent product = tap(view(R.id.rvchanp).getChildAt(2));
        assertEquals(ProductDetail.class.getName(), product.getComponent().getClassName());
        assertEquals("3", product.getStringExtra("id"));
        assertEquals("2", product.getStringExtra("type"));
        assertEquals("3", tap(view(R.id.rvshanpu).getChildAt(1)).getStringExtra("id"));
        Intent category = tap(view(R.id.rvcycler).getChildAt(2));
        assertEquals(ActivityProduct.class.getName(), category.getComponent().getClassName());
        assertEquals("3", category.getStringExtra("category"));
        assertEquals(ActivityProduct.class.getName(), tap(main.findViewById(R.id.IvSeek)).getComponent().getClassName());
        // The banner's relative article link comes back absolute, because ShopServer puts the
        // data's article/ links behind its own address, which is BASE_URL.
        Intent banner = tap(view(R.id.ImageCycleView).getChildAt(0));
        assertEquals(WebActivity.class.getName(), banner.getComponent().getClassName());
        assertEquals(Constant.BASE_URL + "article/1", banner.getStringExtra("url"));
        assertEquals("1", banner.getStringExtra("type"));
        Intent article = tap(view(R.id.viewfli).getChildAt(1));
        assertEquals("2", article.getStringExtra("id"));
        assertEquals("资讯", article.getStringExtra("title"));

        // Tapping llzixu shows the first fragment, hides the second, and recolours the tabs: the
        // first in COLOR_BUTTON, the second in gray.
        tap(main.findViewById(R.id.llzixu));
        assertTrue(main.fragments[0].isVisible());
        assertTrue(main.fragments[1].isHidden());
        assertEquals(Color.parseColor(Constant.COLOR_BUTTON), ((TextView) view(R.id.rv_tab).getChildAt(0)).getCurrentTextColor());
        assertEquals(Color.GRAY, ((TextView) view(R.id.rv_tab).getChildAt(1)).getCurrentTextColor());
    }

    @Test
    public void fewerThanEightCategoriesTakeThreeColumns() throws Exception {
        // Drops the eighth category from a copy of the data and serves that copy from a second
        // ShopServer; the next test's @Before points BASE_URL back at the shared one.
        JSONObject data = JSON.parseObject(Files.readString(Paths.get("stubs/shop.json")));
        data.getJSONArray("product_category").remove(7);
        Path file = Files.writeString(Files.createTempFile("shop", ".json"), data.toJSONString());
        Constant.BASE_URL = ShopServer.start(file.toString());
        startHome();
        assertEquals(7, view(R.id.rvcycler).getChildCount());
        // Eight categories gave four columns above; seven give three.
        assertEquals(3, categoryColumns());
    }

    @Test
    public void aFailedLoadToastsAndTakesTheIndicatorDown() throws Exception {
        // Nothing is expected to listen on loopback port 1, so the load fails: the toast shows,
        // the dialog is dismissed and the scroll view is gone.
        Constant.BASE_URL = "http://127.0.0.1:1/";
        main = start(MainActivity.class);
        await(() -> "数据访问失败！".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.GONE, main.findViewById(R.id.scrollView).getVisibility());
    }

    @Test
    public void leavingBeforeTheAnswerComesDoesNotCrash() throws Exception {
        // Fetches a real home answer while BASE_URL still points at ShopServer, so the late reply
        // below is one the app can parse.
        byte[] answer = new URL(Constant.BASE_URL + "apps/index/index/sign/aggregation/?ID=1").openStream().readAllBytes();
        // This socket accepts the app's request but answers only after the activity is destroyed,
        // so the callback arrives for a dead activity.
        try (ServerSocket held = new ServerSocket(0)) {
            Constant.BASE_URL = "http://localhost:" + held.getLocalPort() + "/";
            ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
            Dialog loading = ShadowDialog.getLatestDialog();
            home.pause().stop().destroy();
            try (Socket call = held.accept()) {
                call.getOutputStream().write(("HTTP/1.1 200 OK\r\nContent-Length: " + answer.length + "\r\n\r\n").getBytes());
                call.getOutputStream().write(answer);
                // The test passes once the late callback has run and taken the dialog down without
                // throwing.
                await(() -> !loading.isShowing());
            }
        }
    }

    @Test
    public void showingHomeAgainLoadsItAfresh() throws Exception {
        startHome();
        Dialog first = ShadowDialog.getLatestDialog();
        // Going to tab 2 and back to tab 1 must start a new load, seen as a new loading dialog,
        // which then closes.
        tap(view(R.id.rv_tab).getChildAt(2));
        tap(view(R.id.rv_tab).getChildAt(1));
        Dialog reload = ShadowDialog.getLatestDialog();
        assertNotSame(first, reload);
        await(() -> !reload.isShowing());
    }

    @Test
    public void newsTabListsTheArticleTitles() throws Exception {
        startHome();
        tap(view(R.id.rv_tab).getChildAt(0));
        ViewGroup news = (ViewGroup) main.fragments[0].getView();
        // Waits for the list to fill; child 1 is the same article as the home flipper's child 1,
        // with id 2 and title 资讯.
        await(() -> news.getChildCount() == 3);
        assertEquals("本周新店开业", text(news.getChildAt(1), 0));
        Intent web = tap(news.getChildAt(1));
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("2", web.getStringExtra("id"));
        assertEquals("资讯", web.getStringExtra("title"));
    }

    /**
     * A notice with only its id and url set, the url being u plus the id: article("7") has url u7.
     */
    private static ArticleListBean article(String id) {
        ArticleListBean article = new ArticleListBean();
        article.setArticle_id(id);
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
        // A single notice is shown but does not flip; a click passes its id and url to the
        // listener.
        assertFalse(marquee.isFlipping());
        marquee.getChildAt(0).performClick();
        assertEquals(Arrays.asList("7", "u7"), Arrays.asList(tapped));
        // The second list replaces the first instead of adding to it, so there are two children,
        // not three.
        marquee.startWithList(Arrays.asList(article("1"), article("2")));
        assertEquals(2, marquee.getChildCount());
        assertTrue(marquee.isFlipping());
    }

    @Test
    public void timeStamp2DateReadsSeconds() {
        TimeZone zone = TimeZone.getDefault();
        // Pins the default zone to UTC so the expected text is fixed, and restores the old zone in
        // finally so later tests are not affected.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        try {
            // 1500000000 read as seconds is 2017-07-14 02:40 UTC; read as milliseconds it would be
            // 1970-01-18 08:40.
            assertEquals("2017-07-14 02:40", new Fragment3().TimeStamp2Date("1500000000", "yyyy-MM-dd HH:mm"));
        } finally {
            TimeZone.setDefault(zone);
        }
    }
}
