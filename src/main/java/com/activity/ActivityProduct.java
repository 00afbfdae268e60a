/*
 * Shows a two-column product grid: onCreate builds the list request from the Token.get value and
 * the optional "category" extra, and the answer's recommend list goes to setProductList. Its
 * adapter binds image, title and price and opens ProductDetail on a tap. The request runs once per
 * onCreate. The grid stays empty until the answer arrives, which OkHttpUtils posts to the main
 * thread, so views can be touched in the callbacks.
 */
package com.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.common.Token;
import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.custom.baserecycleviewadapter.BaseViewHolder;
import com.custom.okhttp.OkHttpUtils;
import com.custom.okhttp.callback.StringCallback;
import com.entity.FoneTopEntity;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import okhttp3.Call;

import org.obvaren.zsjy.R;

/**
 * 产品: the products of the "category" extra, or all products without it, in two columns.
 */
public class ActivityProduct extends BaseActivity {

    private RecyclerView mRvProductList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product);
        initToolbar("产品");
        mRvProductList = (RecyclerView) findViewById(R.id.rv);
        // GridLayoutManager splits the RecyclerView's width equally, so a span count of 2 puts two
        // products in each row.
        mRvProductList.setLayoutManager(new GridLayoutManager(context, 2));
        String category = getIntent().getStringExtra("category");
        // A missing extra becomes an empty category parameter rather than the text "null", which
        // concatenating a null String would give.
        String url = "apps/product/index/sign/aggregation/?uuid=" + Token.get(context)
                + "&category=" + (category == null ? "" : category);
        OkHttpUtils.get().url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast("数据访问失败！");
            }

            @Override
            public void onResponse(String response, int id) {
                // The body is parsed as FoneTopEntity, the same type as the home page answer, and
                // only list.recommend is kept.
                setProductList(JSON.parseObject(response, FoneTopEntity.class).getList().getRecommend());
            }
        });
    }

    /**
     * Builds a fresh adapter over the given list on each call. The click handler reads that same
     * list by position, so the list and the shown rows must stay in step.
     */
    private void setProductList(final List<FoneTopEntity.ListBean.RecommendBean> products) {
        BaseQuickAdapter<FoneTopEntity.ListBean.RecommendBean> adapter = new BaseQuickAdapter<FoneTopEntity.ListBean.RecommendBean>(context, R.layout.recycleview_product_item, products) {
            @Override
            protected void convert(BaseViewHolder helper, FoneTopEntity.ListBean.RecommendBean item, int position) {
                ImageView img = helper.getView(R.id.IvImage);
                TextView tvName = helper.getView(R.id.TvName);
                TextView tvPrice = helper.getView(R.id.tv_price);
                ImageLoader.getInstance().displayImage(item.getImg(), img);
                tvName.setText(item.getTitle());
                // The price is the server's text behind a yen sign, so "12.50" becomes "¥ 12.50";
                // no number formatting is applied.
                tvPrice.setText("¥ " + item.getPrice());
            }
        };
        adapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("title", products.get(position).getTitle());
                bundle.putString("uuid", Token.get(context));
                bundle.putString("id", products.get(position).getProduct_id());
                // FragmentNews sends "1" with articles and this sends "2" with products;
                // ProductDetail itself reads only title, uuid and id.
                bundle.putString("type", "2");
                startActivity(new Intent(context, ProductDetail.class).putExtras(bundle));
            }
        });
        mRvProductList.setAdapter(adapter);
    }
}
