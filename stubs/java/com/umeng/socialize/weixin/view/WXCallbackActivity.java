/*
 * Stand-in for the Umeng share SDK's WeChat callback activity, which no registry here serves. The
 * SDK's activity hands the share result on and ends; with no share SDK here, it just ends.
 */
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
