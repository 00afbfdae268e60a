/*
 * Loads one product by the uuid and id extras. When the answer's status is 1 it fills the title,
 * price and shop fields; otherwise it toasts the status. The toolbar title comes from the "title"
 * extra before the request starts, and the quantity button only logs its value.
 */
package com.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.custom.NumChangeButton;
import com.custom.okhttp.OkHttpUtils;
import com.custom.okhttp.callback.StringCallback;
import com.entity.ProductDetailENtity;

import okhttp3.Call;

import org.obvaren.zsjy.R;

/**
 * Product detail for the "id" extra: title, price, shop name and the quantity to buy.
 */
public class ProductDetail extends BaseActivity {

    /**
     * Starts as an empty entity and is replaced by each parsed answer.
     */
    private ProductDetailENtity mEntity = new ProductDetailENtity();
    private TextView tvTitle;
    private TextView tvPrice;
    private TextView tvShop;
    private NumChangeButton mNumButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_detail);
        initToolbar(getIntent().getStringExtra("title"));
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvPrice = (TextView) findViewById(R.id.tv_price);
        tvShop = (TextView) findViewById(R.id.tv_shop);
        mNumButton = (NumChangeButton) findViewById(R.id.num);
        mNumButton.setOnNumChangeListener(new NumChangeButton.OnNumChangeListener() {
            @Override
            public void OnNumChange(String num) {
                // The quantity arrives as text and is only logged; nothing else reads it here.
                Log("数量:" + num);
            }
        });
        getDetail();
    }

    private void getDetail() {
        // Both extras are concatenated as given, so a missing one appears as the text "null" in
        // the query.
        String url = "apps/product/detail/sign/aggregation/?uuid=" + getIntent().getStringExtra("uuid")
                + "&id=" + getIntent().getStringExtra("id");
        OkHttpUtils.get().url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast("数据访问失败！");
            }

            @Override
            public void onResponse(String response, int id) {
                Log(response);
                mEntity = JSON.parseObject(response, ProductDetailENtity.class);
                // Only status 1 counts as success; status 0, for example, shows a toast reading
                // "0".
                if (mEntity.getStatus() == 1) {
                    ProductDetailENtity.ListEntity.ProductInfoEntity info = mEntity.getList().getProduct_info();
                    tvTitle.setText(info.getTitle());
                    // Same price display as the product grid: "¥ " followed by the server's text.
                    tvPrice.setText("¥ " + info.getPrice());
                    tvShop.setText(info.getCompany_name());
                } else {
                    Toast(mEntity.getStatus() + "");
                }
            }
        });
    }
}
