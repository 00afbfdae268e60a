/*
 * Stand-in for the Umeng share SDK's Weibo callback activity, which no registry here serves. The
 * SDK's activity hands the share result on and ends; with no share SDK here, it just ends.
 */
package com.umeng.socialize.media;

import android.app.Activity;
import android.os.Bundle;

public class WBShareCallBackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
