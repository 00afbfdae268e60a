/*
 * Builds a home screen from one aggregated GET request. onActivityCreated looks up the child views
 * from the activity, sends the request and wires the header clicks, in that order. The JSON
 * response is parsed into foneTopEntity, which then feeds the ad banner, the article marquee and
 * three RecyclerView adapters. The product, shop and category click handlers read their positions
 * back from that same object to fill the Bundle for the next screen. The request is sent again
 * each time the fragment is shown after being hidden, and onDestroyView clears the injected views
 * so a late response can tell that the view is gone.
 */
package com.quarevex;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.activity.ActivityProduct;
import com.activity.MainActivity;
import com.activity.ProductDetail;
import com.activity.WebActivity;
import com.alibaba.fastjson.JSON;
import com.base.BaseFragmentTwo;
import com.common.StatusBarCompat2;
import com.common.Token;
import com.common.Until;
import com.custom.FullyGridLayoutManager;
import com.custom.ImageCycleView;
import com.custom.MarqueeView;
import com.custom.RecycerScrollView;
import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.custom.baserecycleviewadapter.BaseViewHolder;
import com.custom.okhttp.OkHttpUtils;
import com.custom.okhttp.callback.StringCallback;
import com.entity.ADInfo;
import com.entity.FoneTopEntity;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import okhttp3.Call;

import org.obvaren.zsjy.R;

public class Fragment3 extends BaseFragmentTwo {

    private ImageCycleView adview;//广告条循环
    private RecyclerView mRvProductCategory;//产品分类
    private RecyclerView mRvArticleSift;//咨询
    private RecyclerView mRvCompanyList;//商铺
    private RecyclerView mRvProductList;//产品
    /**
     * Assigned in initView. initClick dereferences ivSeek, llzixu and llchanp, so it must run
     * after initView.
     */
    private LinearLayout llzixu;
    private LinearLayout llshanpu;
    private LinearLayout llchanp;
    private ImageView ivSeek;

    /**
     * Filled by Fragment3$$ViewInjector during ButterKnife.inject in onCreateView, and set back to
     * null by ButterKnife.reset in onDestroyView.
     */
    @InjectView(R.id.scrollView)
    RecycerScrollView mScrollView;
    @InjectView(R.id.web_name)
    TextView webName;
    /**
     * All four adapters are created again on every successful response, so each reload replaces
     * the previous adapters instead of updating them.
     */
    private BaseQuickAdapter<FoneTopEntity.ListBean.ProductCategoryBean> mProductCategory;
    private BaseQuickAdapter<FoneTopEntity.ListBean.ArticleListBean> mArticleSift;
    private BaseQuickAdapter<FoneTopEntity.ListBean.ExtraBean> mCompanyList;
    private BaseQuickAdapter<FoneTopEntity.ListBean.RecommendBean> mProductList;
    /**
     * Banner entries. setData clears and refills this list, so repeated loads do not pile up
     * duplicates.
     */
    private ArrayList<ADInfo> infos = new ArrayList<>();
    /**
     * Starts as an empty entity and is replaced by each parsed response. The set* methods and the
     * list click listeners read from whichever object is current.
     */
    private FoneTopEntity foneTopEntity = new FoneTopEntity();
    private MarqueeView mMarqueeView;
    /**
     * Assigned in onActivityCreated, so it holds the most recent instance whose activity has been
     * created.
     */
    public static Fragment3 fragment3;
    /**
     * Parsed once when the class loads and passed to StatusBarCompat2 in onActivityCreated.
     */
    public static final int COLOR_STATUS_BAR = Color.parseColor("#FF0000");
    public Fragment3() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = setView(R.layout.fragment_3, false);
        // Must run before any response arrives, because onResponse uses the injected webName and
        // mScrollView.
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        StatusBarCompat2.setStatusBarColor(context,Fragment3.COLOR_STATUS_BAR);
        fragment3 = this;
        // Order matters: initData's setters and initClick both use the views that initView looks
        // up.
        initView();
        initData();
        initClick();//点击事件
    }

    private void initClick() {
        ivSeek.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The search icon and the product header both open ActivityProduct with no extras.
                // A category click passes its category id instead.
                StartActivity(ActivityProduct.class);//跳转到产品搜索
            }
        });
        llzixu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//咨询栏目
                // Index 0 is used both to switch the fragment and to set the adapter's checked
                // index, so the two stay on the same entry.
                MainActivity.mainActivity.switchFragment(MainActivity.mainActivity.fragments[0],"0");
                MainActivity.mainActivity.adapter.setChecdIndex(0);
            }
        });
        llchanp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//产品
                StartActivity(ActivityProduct.class);
            }
        });
    }

    private void initView() {
        // By onActivityCreated the inflated layout is part of the activity's view hierarchy, so
        // these lookups go through getActivity(). None of them is null-checked.
        adview = (ImageCycleView) getActivity().findViewById(R.id.ImageCycleView);
        mMarqueeView=(MarqueeView) getActivity().findViewById(R.id.viewfli);
        mRvProductCategory = (RecyclerView) getActivity().findViewById(R.id.rvcycler);
        mRvArticleSift = (RecyclerView) getActivity().findViewById(R.id.rvZixu);
        mRvCompanyList = (RecyclerView) getActivity().findViewById(R.id.rvshanpu);
        mRvProductList = (RecyclerView) getActivity().findViewById(R.id.rvchanp);
        llzixu = (LinearLayout) getActivity().findViewById(R.id.llzixu);
        llshanpu = (LinearLayout) getActivity().findViewById(R.id.llshanpu);
        llchanp = (LinearLayout) getActivity().findViewById(R.id.llchanp);
        ivSeek = (ImageView) getActivity().findViewById(R.id.IvSeek);
    }

    private void initData() {
        // startLoad is paired with a stopLoad call in both callbacks, so the indicator ends on
        // failure as well as on success.
        startLoad();
        OkHttpUtils.get()
                .url("apps/index/index/sign/aggregation/?ID=1")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast("数据访问失败！");
                        stopLoad();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log(response + "-----Fragment1");
                        // This is called before the view check, so the loader still stops when the
                        // view has already been destroyed.
                        stopLoad();
                        // The user left while the request was in flight.
                        if (webName == null) {
                            return;
                        }
                        //解析
                        foneTopEntity = JSON.parseObject(response, FoneTopEntity.class);
                        // Each of the five calls rebuilds one section from the new foneTopEntity,
                        // so they must come after the parse.
                        setData();  //设置广告条
                        setArticle_list();
                        setProductCategory();
                        setCompanyList();
                        setProductList();

                        webName.setText(foneTopEntity.getList().getWebname());
                        // Visibility changes only here, after every section has been filled. The
                        // error path never touches it.
                        mScrollView.setVisibility(View.VISIBLE);
                    }
                });
    }

    private void setProductList() {//产品列表
        // The adapter is built over the recommend list itself, and the click handler later indexes
        // that same list by position.
        mProductList = new BaseQuickAdapter<FoneTopEntity.ListBean.RecommendBean>(context, R.layout.recycleview_product_item, foneTopEntity.getList().getRecommend()) {
            @Override
            protected void convert(BaseViewHolder helper, FoneTopEntity.ListBean.RecommendBean item, int position) {
                ImageView img = helper.getView(R.id.IvImage);
                TextView tvName = helper.getView(R.id.TvName);
                TextView tvPrice = helper.getView(R.id.tv_price);
                TextView tvOldPrice = helper.getView(R.id.tvoPrice);
                // Requests a square bitmap half the screen width minus 6 dp, to match the
                // two-column grid. For example, a 1080 px screen where 6 dp is 18 px gives (1080 /
                // 2) - 18 = 522 px per side.
                ImageSize imageSize = new ImageSize((Until.getScreenWidth(context) / 2) - Until.dip2px(context, 6), (Until.getScreenWidth(context) / 2) - Until.dip2px(context, 6));
                // loadImage returns a bitmap instead of binding it to a view, so the listener sets
                // it on img once loading completes.
                ImageLoader.getInstance().loadImage(item.getImg(), imageSize, options, new SimpleImageLoadingListener() {
                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        super.onLoadingComplete(imageUri, view, loadedImage);
                        img.setImageBitmap(loadedImage);
                    }
                });
                tvName.setText(item.getTitle());
                tvPrice.setText("¥ " + item.getPrice());
            }
        };
        // Two columns, matching the half-width image size computed in convert.
        mRvProductList.setLayoutManager(new FullyGridLayoutManager(context, 2));
        mRvProductList.setAdapter(mProductList);
        mProductList.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle=new Bundle();
                // Title and id are read by adapter position from the same recommend list that the
                // adapter displays.
                bundle.putString("title",foneTopEntity.getList().getRecommend().get(position).getTitle());
                bundle.putString("uuid", Token.get(context));
                bundle.putString("id",foneTopEntity.getList().getRecommend().get(position).getProduct_id());
                bundle.putString("type","2");
                StartActivity(ProductDetail.class,bundle);
            }
        });
    }


    private void setCompanyList() {//商铺列表
        mCompanyList = new BaseQuickAdapter<FoneTopEntity.ListBean.ExtraBean>(context, R.layout.recycleview_company_item, foneTopEntity.getList().getExtra()) {
            @Override
            protected void convert(BaseViewHolder helper, FoneTopEntity.ListBean.ExtraBean item, int position) {
                ImageView img = helper.getView(R.id.ImImages);
                TextView tvName = helper.getView(R.id.TvNames);
                TextView tvPrice = helper.getView(R.id.tvPrice);
                TextView tv = helper.getView(R.id.tvOPrice);
                // An empty image string shows the ic_acquiescent drawable as the background
                // instead of loading an image.
                if(item.getImg().equals("")){
                    img.setBackgroundResource(R.mipmap.ic_acquiescent);
                }else {
                    ImageLoader.getInstance().displayImage(item.getImg(), img, options);
                }
                tvName.setText(item.getTitle());
                tvPrice.setText("¥ " + item.getPrice());
            }
        };
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        // Shops scroll sideways in a single row.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvCompanyList.setLayoutManager(linearLayoutManager);
        mRvCompanyList.setAdapter(mCompanyList);

        mCompanyList.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle=new Bundle();
                bundle.putString("title",foneTopEntity.getList().getExtra().get(position).getTitle());
                bundle.putString("uuid", Token.get(context));
                // Shop entries also open ProductDetail with their product_id and type "2", the
                // same as the recommend list.
                bundle.putString("id",foneTopEntity.getList().getExtra().get(position).getProduct_id());
                bundle.putString("type","2");
                StartActivity(ProductDetail.class,bundle);
            }
        });
    }

    /**
     * 将时间戳转换为时间
     */
    public String TimeStamp2Date(String timestampString, String formats) {
        // The input is in seconds and is multiplied by 1000 because Date takes milliseconds; for
        // example, "90" becomes 90000 ms. Long.parseLong throws NumberFormatException for input
        // that is not numeric.
        long timestamp = Long.parseLong(timestampString) * 1000;
        // A new SimpleDateFormat is created on each call and formats in the device's default time
        // zone and locale.
        return new SimpleDateFormat(formats).format(new Date(timestamp));
    }

    private void setProductCategory() {//产品分类
        mProductCategory = new BaseQuickAdapter<FoneTopEntity.ListBean.ProductCategoryBean>(context, R.layout.recycleview_productcategory_item, foneTopEntity.getList().getProduct_category()) {
            @Override
            protected void convert(BaseViewHolder helper, FoneTopEntity.ListBean.ProductCategoryBean item, int position) {
                ImageView img = helper.getView(R.id.Ivimage);
                TextView tv = helper.getView(R.id.tvTitle);
                ImageLoader.getInstance().displayImage(item.getLogo(), img, options);
                tv.setText(item.getName());
            }
        };
        // Fewer than 8 categories use 3 columns, otherwise 4. For example, 7 categories fill rows
        // of 3, 3 and 1, while 8 categories fill two full rows of 4.
        if (foneTopEntity.getList().getProduct_category().size() < 8) {
            mRvProductCategory.setLayoutManager(new FullyGridLayoutManager(context, 3));
        } else {
            mRvProductCategory.setLayoutManager(new FullyGridLayoutManager(context, 4));
        }
        mRvProductCategory.setAdapter(mProductCategory);
        mProductCategory.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle=new Bundle();
                // Only the category id is passed on to the product screen.
                bundle.putString("category",foneTopEntity.getList().getProduct_category().get(position).getProduct_category_id());
                StartActivity(ActivityProduct.class,bundle);
            }
        });
    }


    private void setArticle_list() {//文章
         // The marquee takes the article list as is. Its click callback supplies the id and url
         // itself, so this listener does not read foneTopEntity.
         mMarqueeView.startWithList(foneTopEntity.getList().getArticle_list());
        mMarqueeView.setOnItemClickLitener(new MarqueeView.OnItemClickLitener() {
            @Override
            public void OnItemClick(String id,String url) {
                Bundle bundle=new Bundle();
                bundle.putString("url",url);
                bundle.putString("uuid", Token.get(context));
                bundle.putString("id", id);
                bundle.putString("type","1");
                bundle.putString("title","资讯");
                StartActivity(WebActivity.class,bundle);
            }
        });
    }

    /**
     * 设置广告条
     */
    private void setData() {
        // Clearing first keeps reloads from appending to the entries of the previous response.
        infos.clear();
        for (int j = 0; j < foneTopEntity.getList().getJdpic().size(); j++) {
            ADInfo adInfo = new ADInfo();
            adInfo.setId(foneTopEntity.getList().getJdpic().get(j).getJdpic_id());
            adInfo.setThumbnail(foneTopEntity.getList().getJdpic().get(j).getThumbnail());
            adInfo.setUrl(foneTopEntity.getList().getJdpic().get(j).getUrl());
            infos.add(adInfo);
        }
        // The cycle is started only when there is at least one entry, but setImageResources is
        // called even when the list is empty.
        if (infos.size() > 0) {
            adview.startImageCycle();
        }
        adview.setImageResources(infos, mAdCycleViewListener);
    }

    /**
     * 广告条循环
     */
    private ImageCycleView.ImageCycleViewListener mAdCycleViewListener = new ImageCycleView.ImageCycleViewListener() {
        @Override
        public void onImageClick(ADInfo info, int position, View imageView) {
            // The click reads from the ADInfo built in setData, not from foneTopEntity.
            String url = info.getUrl();
            String itemid = info.getId();
            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            bundle.putString("uuid", Token.get(context));
            bundle.putString("id", itemid);
            bundle.putString("type", "1");
            StartActivity(WebActivity.class, bundle);
        }

        @Override
        public void displayImage(String imageURL, ImageView imageView) {
            // ImageCycleView hands image loading back to this listener, so the banner uses the
            // same ImageLoader and options as the lists.
            ImageLoader.getInstance().displayImage(imageURL, imageView, options);
        }
    };

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment becomes visible again, the whole request runs again and every
        // section is rebuilt.
        if (!hidden) {
            initData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling the injected fields here is what lets onResponse's webName check detect a
        // destroyed view.
        ButterKnife.reset(this);
    }
}
