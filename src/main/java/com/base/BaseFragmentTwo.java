/*
 * Base class for the tab fragments. It takes the host activity as context on attach and offers
 * layout inflation, a single progress dialog at a time, toasts, logging, activity starts and
 * shared image display options.
 */
package com.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

import org.obvaren.zsjy.R;

public class BaseFragmentTwo extends Fragment {

    /**
     * Null until onAttach, so anything that uses it must run after the fragment is attached.
     */
    protected Activity context;
    private ProgressDialog loading;
    /**
     * Shows a placeholder image while loading and when loading fails, and keeps loaded images in
     * memory.
     */
    protected DisplayImageOptions options = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.mipmap.ic_acquiescent)
            .showImageOnFail(R.mipmap.ic_acquiescent)
            .cacheInMemory(true)
            .build();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = getActivity();
    }

    public View setView(int layout, boolean attachToRoot) {
        // With no parent, attachToRoot has no effect and the root's XML layout params are not
        // applied.
        return LayoutInflater.from(context).inflate(layout, null, attachToRoot);
    }

    public void startLoad() {
        // Dismisses any earlier dialog first, so repeated calls leave only one dialog on screen.
        stopLoad();
        loading = ProgressDialog.show(context, null, "加载中...");
    }

    public void stopLoad() {
        if (loading != null) {
            loading.dismiss();
            // Clearing the field makes a second stopLoad do nothing.
            loading = null;
        }
    }

    public void Toast(String msg) {
        android.widget.Toast.makeText(context, msg, android.widget.Toast.LENGTH_SHORT).show();
    }

    public void Log(String msg) {
        android.util.Log.e(getClass().getSimpleName(), msg);
    }

    public void StartActivity(Class<?> cls) {
        startActivity(new Intent(context, cls));
    }

    public void StartActivity(Class<?> cls, Bundle bundle) {
        startActivity(new Intent(context, cls).putExtras(bundle));
    }
}
