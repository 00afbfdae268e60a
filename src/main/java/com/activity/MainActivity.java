/*
 * Hosts the three tab fragments and the tab bar that switches between them. A tap on tab n shows
 * fragments[n] through switchFragment and marks n as checked in TabAdapter, so the tab texts and
 * the fragments array must keep the same order. switchFragment hides fragments rather than
 * replacing them, so each one keeps its views after its first visit. At start tab 1 is shown, and
 * an IM connection is opened when a Rong token is stored.
 */
package com.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.base.BaseActivity;
import com.belretix.RongYun;
import com.common.Constant;
import com.common.Token;
import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.custom.baserecycleviewadapter.BaseViewHolder;
import com.quarevex.Fragment3;
import com.quarevex.FragmentMy;
import com.quarevex.FragmentNews;

import java.util.Arrays;

import org.obvaren.zsjy.R;

/**
 * Main screen: the bottom tabs 咨询, 首页 and 我的 over their fragments; opens on 首页.
 */
public class MainActivity extends BaseActivity {

    /**
     * Set in onCreate so other code can reach the last created main screen; it is null before
     * then.
     */
    public static MainActivity mainActivity;
    /**
     * Array index is the tab position: 0, 1 and 2 match the tab texts 咨询, 首页 and 我的 in TabAdapter.
     */
    public Fragment[] fragments = {new FragmentNews(), new Fragment3(), new FragmentMy()};
    public TabAdapter adapter;
    /**
     * The fragment now visible, or null before the first switch; switchFragment hides it before
     * showing another.
     */
    private Fragment mShown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainActivity = this;
        setContentView(R.layout.activity_main);
        RecyclerView tabs = (RecyclerView) findViewById(R.id.rv_tab);
        tabs.setBackgroundColor(Color.parseColor(Constant.COLOR_TAB));
        // One column per fragment, so three tabs share the width in equal cells.
        tabs.setLayoutManager(new GridLayoutManager(context, fragments.length));
        adapter = new TabAdapter();
        tabs.setAdapter(adapter);
        adapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position as text becomes the fragment tag, e.g. "2" for 我的, matching the "1"
                // used at start.
                switchFragment(fragments[position], position + "");
                adapter.setChecdIndex(position);
            }
        });
        // Starts on 首页. setChecdIndex is called separately because switchFragment never touches
        // the adapter.
        switchFragment(fragments[1], "1");
        adapter.setChecdIndex(1);
        // When the stored Rong token is empty, no connection is attempted.
        if (!Token.getRToken(context).equals("")) {
            new RongYun(context).connect(Token.getRToken(context));
        }
    }

    /**
     * Hides the fragment shown now and adds or shows the given one.
     */
    public void switchFragment(Fragment fragment, String tag) {
        // A tap on the tab already shown returns early, so no empty transaction is committed.
        if (fragment == mShown) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (mShown != null) {
            transaction.hide(mShown);
        }
        // Adding only on first use keeps one instance of each fragment in fl_content; adding an
        // already added fragment again makes FragmentManager throw IllegalStateException.
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.fl_content, fragment, tag);
        }
        transaction.commit();
        mShown = fragment;
    }

    /**
     * The bottom tab bar; the checked tab is written in the button colour.
     */
    public class TabAdapter extends BaseQuickAdapter<String> {

        /**
         * Index of the tab drawn in the button colour. It is 0 until setChecdIndex is called.
         */
        private int checked;

        TabAdapter() {
            super(context, R.layout.item_tab, Arrays.asList("咨询", "首页", "我的"));
        }

        public void setChecdIndex(int index) {
            checked = index;
            // Rebinds every tab, so the old checked tab turns grey and the new one takes the
            // colour.
            notifyDataSetChanged();
        }

        @Override
        protected void convert(BaseViewHolder helper, String item, int position) {
            TextView tv = helper.getView(R.id.tv_tab);
            tv.setText(item);
            tv.setTextColor(position == checked ? Color.parseColor(Constant.COLOR_BUTTON) : Color.GRAY);
        }
    }
}
