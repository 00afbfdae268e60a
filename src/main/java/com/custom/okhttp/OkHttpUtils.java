/*
 * Builder-style GET. get creates a fresh request holder, url fixes the full address, build returns
 * the holder unchanged, and execute enqueues the call on the one shared OkHttpClient. Both
 * outcomes are posted to the main looper, so callers can touch views in their callbacks. url must
 * be called before execute.
 */
package com.custom.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.common.Constant;
import com.custom.okhttp.callback.StringCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * GET over okhttp; a relative url goes behind Constant.BASE_URL. The callback comes on the main
 * thread, and an answer that is not 2xx goes to onError.
 */
public class OkHttpUtils {

    /**
     * A single client for every request, so all requests share its connection pool and threads.
     */
    private static final OkHttpClient client = new OkHttpClient();
    private String url;

    public static OkHttpUtils get() {
        return new OkHttpUtils();
    }

    public OkHttpUtils url(String url) {
        // Anything containing "://" is taken as a full URL; otherwise, e.g., "apps/index/..."
        // becomes BASE_URL + "apps/index/...".
        this.url = url.contains("://") ? url : Constant.BASE_URL + url;
        return this;
    }

    public OkHttpUtils build() {
        return this;
    }

    public void execute(final StringCallback callback) {
        // okhttp calls enqueue's callbacks on its worker thread; this handler moves them to the UI
        // thread.
        final Handler main = new Handler(Looper.getMainLooper());
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(call, e, 0);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read in full before the status check; string() can be read only once
                // and closes the body.
                final String body = response.body().string();
                if (!response.isSuccessful()) {
                    // A non-2xx answer, e.g. 404, reaches the caller through onError with an
                    // IOException whose message holds the code and the url.
                    onFailure(call, new IOException("HTTP " + response.code() + " " + url));
                    return;
                }
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onResponse(body, 0);
                    }
                });
            }
        });
    }
}
