package com.belretix;

import android.util.Log;
import android.view.View;

import com.quarevex.FragmentMy;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

public class MyReceiveMessageListener implements RongIMClient.OnReceiveMessageListener {

    @Override
    public boolean onReceived(Message message, int left) {
        Log.e("123",message.toString()+"---"+left);
        RongIM.getInstance().getRongIMClient().getTotalUnreadCount(new RongIMClient.ResultCallback<Integer>() {
            /*  当获取未读消息总数成功时，执行回调  */
            @Override
            public void onSuccess(Integer count) {
                Log.e("123",count+"----count");
                try {

                if (count>0 && !FragmentMy.mFragmentMy.equals("")){
                    FragmentMy.mFragmentMy.r_tv.setVisibility(View.VISIBLE);
                    if (count>99){
                        FragmentMy.mFragmentMy.r_tv.setText("99+");
                    } else {
                        FragmentMy.mFragmentMy.r_tv.setText(count + "");
                    }
                } else {
                    FragmentMy.mFragmentMy.r_tv.setVisibility(View.INVISIBLE);
                }
                } catch (Exception e) {

                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
        return false;
    }
}
