/*
 * Opens the "url" extra in a WebView under a toolbar titled by the "title" extra.
 */
package com.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.base.BaseActivity;

import org.obvaren.zsjy.R;

public class WebActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        initToolbar(getIntent().getStringExtra("title"));
        WebView webView = (WebView) findViewById(R.id.web);
        // With a WebViewClient set, links followed inside the page load in this WebView rather
        // than in an outside browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
