/*
 * Builds the 咨询 tab as a bare RecyclerView filled from the home page answer. onCreateView starts
 * the GET and returns the still empty list at once. The answer's article_list is then bound by
 * setArticle_list, one title per row. A tap sends the article's url and id and the Token.get value
 * to WebActivity, which loads the url under a fixed title.
 */
package com.quarevex;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.activity.WebActivity;
import com.alibaba.fastjson.JSON;
import com.base.BaseFragmentTwo;
import com.common.Token;
import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.custom.baserecycleviewadapter.BaseViewHolder;
import com.custom.okhttp.OkHttpUtils;
import com.custom.okhttp.callback.StringCallback;
import com.entity.FoneTopEntity;

import java.util.List;

import okhttp3.Call;

/**
 * 咨询: the home page's article list, one title a line; a tap opens the article.
 */
public class FragmentNews extends BaseFragmentTwo {

    private RecyclerView mRvArticle;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Created in code without a layout file; the RecyclerView is itself the fragment's view.
        mRvArticle = new RecyclerView(context);
        mRvArticle.setLayoutManager(new LinearLayoutManager(context));
        // Each new view sends a new request. MainActivity hides this fragment rather than removing
        // it, so switching tabs does not repeat the request.
        OkHttpUtils.get()
                .url("apps/index/index/sign/aggregation/?ID=1")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast("数据访问失败！");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Parsed into the same FoneTopEntity that ActivityProduct uses; only
                        // article_list is read.
                        setArticle_list(JSON.parseObject(response, FoneTopEntity.class).getList().getArticle_list());
                    }
                });
        return mRvArticle;
    }

    private void setArticle_list(final List<FoneTopEntity.ListBean.ArticleListBean> articles) {
        // android.R.layout.simple_list_item_1 holds a single TextView with id android.R.id.text1,
        // which convert fills.
        BaseQuickAdapter<FoneTopEntity.ListBean.ArticleListBean> adapter = new BaseQuickAdapter<FoneTopEntity.ListBean.ArticleListBean>(context, android.R.layout.simple_list_item_1, articles) {
            @Override
            protected void convert(BaseViewHolder helper, FoneTopEntity.ListBean.ArticleListBean item, int position) {
                TextView tv = helper.getView(android.R.id.text1);
                tv.setText(item.getTitle());
            }
        };
        adapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("url", articles.get(position).getUrl());
                bundle.putString("uuid", Token.get(context));
                bundle.putString("id", articles.get(position).getArticle_id());
                // Articles send "1", while ActivityProduct sends "2" with products; WebActivity
                // reads only url and title.
                bundle.putString("type", "1");
                // The same toolbar title for every article, whatever the article's own title.
                bundle.putString("title", "资讯");
                StartActivity(WebActivity.class, bundle);
            }
        });
        mRvArticle.setAdapter(adapter);
    }
}
