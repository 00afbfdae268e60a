package com.activity;

import android.view.View;
import android.view.ViewGroup;

import com.common.WithShop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.zsjy.R;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (see README), no part of the test suite: starts the app on the shop backend
 * stand-in under Robolectric and prints what its home page shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp extends WithShop {

    private MainActivity main;

    private void print(String label, int listId, int textId) {
        StringBuilder line = new StringBuilder(label + ":");
        ViewGroup list = (ViewGroup) main.findViewById(listId);
        for (int i = 0; i < list.getChildCount(); i++) {
            line.append(" ").append(text(list.getChildAt(i), textId));
        }
        System.out.println(line);
    }

    @Test
    public void start() throws Exception {
        main = start(MainActivity.class);
        await(() -> main.findViewById(R.id.scrollView).getVisibility() == View.VISIBLE);
        System.out.println("站点: " + text(main.findViewById(R.id.web_name), 0));
        print("资讯", R.id.viewfli, 0);
        print("分类", R.id.rvcycler, R.id.tvTitle);
        print("商铺", R.id.rvshanpu, R.id.TvNames);
        print("产品", R.id.rvchanp, R.id.TvName);
    }
}
