package com.belretix;

import android.content.Context;
import android.util.Log;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

/**
 * Connects to IM with the user's Rong token; once connected, MyReceiveMessageListener hears every
 * message that arrives.
 */
public class RongYun {

    public RongYun(Context context) {
    }

    public void connect(String token) {
        RongIM.connect(token, new RongIMClient.ResultCallback<String>() {
            @Override
            public void onSuccess(String userId) {
                Log.e("123", "连接成功:" + userId);
                RongIM.setOnReceiveMessageListener(new MyReceiveMessageListener());
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Log.e("123", "连接失败:" + errorCode);
            }
        });
    }
}
