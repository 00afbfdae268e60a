package com.belretix;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.common.Token;
import com.custom.okhttp.OkHttpUtils;
import com.custom.okhttp.callback.StringCallback;
import com.entity.RongYunEntity;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.List;

import okhttp3.Call;

import org.obvaren.zsjy.R;

/**
 * Description:会话列表activity
 */
public class ConversationListActivity extends BaseActivity {

    private Toolbar mToolbar = null;
    private RongYunEntity mEntity = new RongYunEntity();
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (RongIM.getInstance() == null
                || RongIMClient.getInstance().getCurrentConnectionStatus() ==
                RongIMClient.ConnectionStatusListener.ConnectionStatus.DISCONNECTED) {
            Log("连接状态:----" + RongIMClient.getInstance().getCurrentConnectionStatus());
            new RongYun(context).connect(Token.getRToken(context));
        }
        setContentView(R.layout.activity_conversation_list2);
        initView();

        initConversion();
    }

    private void initConversion() {
        //type为会话类型，targetId为会话Id。
        RongIM.getInstance().getRongIMClient()
                .getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
                    @Override
                    public void onSuccess(List<Conversation> conversations) {
                        Log(conversations + "--0");
                        if (conversations == null || conversations.size() == 0)
                            return;
                        for (int i = 0; i < conversations.size(); i++) {
                            if (i == 0) {
                                id = conversations.get(i).getTargetId();
                            } else {
                                id += "," + conversations.get(i).getTargetId();
                            }
                        }
                        getUserMassage(id);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {

                    }
                }, Conversation.ConversationType.PRIVATE);
    }

    private void initView() {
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
    }

    private void getUserMassage(String id) {
        String url = "apps/member/rongCloud/sign/aggregation/?uuid=" + Token.get(context)
                + "&id=" + id;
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


}
