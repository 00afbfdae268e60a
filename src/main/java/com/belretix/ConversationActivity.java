package com.belretix;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.activity.MainActivity;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.common.StatusBarCompat2;
import com.common.Token;
import com.custom.okhttp.OkHttpUtils;
import com.custom.okhttp.callback.StringCallback;
import com.entity.RongYunEntity;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

import okhttp3.Call;

import org.obvaren.zsjy.R;

public class ConversationActivity extends BaseActivity implements RongIM.UserInfoProvider {

    private Toolbar mToolbar = null;
    private RongYunEntity mEntity = new RongYunEntity();
    private String name;//联系人名称

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (RongIM.getInstance() == null
                || RongIMClient.getInstance().getCurrentConnectionStatus() ==
                RongIMClient.ConnectionStatusListener.ConnectionStatus.DISCONNECTED) {
            Log("连接状态:----" + RongIMClient.getInstance().getCurrentConnectionStatus());
            new RongYun(context).connect(Token.getRToken(context));
        }
        setContentView(R.layout.activity_conversation);
        initView();
    }

    private void initView() {
        StatusBarCompat2.setStatusBarColor(this);
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mToolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.app_dark));//设置背景色
        mToolbar.setTitleTextColor(ContextCompat.getColor(context, R.color.app_white));//设置标题颜色
        mToolbar.setNavigationIcon(R.mipmap.ic_back);//设置左侧icon
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        //接收会话界面跳过来的数据
        getUserMassage(getIntent().getData().getQueryParameter("targetId"));
        //得到联系人名称
        name = getIntent().getData().getQueryParameter("title");
        //设置联系人名称
        mToolbar.setTitle(name);
    }

    @Override
    public UserInfo getUserInfo(String userId) {
        Log.e("123", "--------0");
        return null;

    }

    private void getUserMassage(String id) {
        String url = "apps/member/rongCloud/sign/aggregation/?uuid=" + Token.get(context) + "&id=" + id
                + "," + Token.getRid(context);
        OkHttpUtils.get().url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                Log(response);
                mEntity = JSON.parseObject(response, RongYunEntity.class);
                if (mEntity.getStatus() == 1) {
                    mHandler.sendEmptyMessage(1);
                } else {
                    Toast(mEntity.getStatus() + "");
                }
            }
        });
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                for (int i = 0; i < mEntity.getList().getRongcloud().size(); i++) {
                    RongIM.getInstance().refreshUserInfoCache(new UserInfo(mEntity.
                            getList().getRongcloud().get(i).getId(),
                            mEntity.getList().getRongcloud().get(i).getName(),
                            Uri.parse(mEntity.getList().getRongcloud().get(i).getHead_pic())));

                }
            }
        }
    };


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // 隐藏软键盘
        View view = getWindow().peekDecorView();
        InputMethodManager inputmanger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);

        if (isTaskRoot()) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
        } else {
            finish();
        }
    }
}
