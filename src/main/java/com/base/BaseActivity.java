/*
 * Base class for the app's screens: it gives subclasses the activity as context, a toolbar setup,
 * and Log and Toast shortcuts.
 */
package com.base;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import org.obvaren.zsjy.R;

public class BaseActivity extends AppCompatActivity {

    /**
     * The activity itself, kept for calls that take a Context or an Activity.
     */
    protected Activity context = this;

    /**
     * The screen's toolbar, coloured as the chat screens colour theirs, with a back arrow.
     */
    protected void initToolbar(String title) {
        // Needs a layout that contains R.id.toolbar, already set by setContentView; otherwise
        // findViewById returns null.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.app_dark));//设置背景色
        toolbar.setTitleTextColor(ContextCompat.getColor(context, R.color.app_white));//设置标题颜色
        toolbar.setNavigationIcon(R.mipmap.ic_back);//设置左侧icon
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back arrow behaves the same as the system back key.
                onBackPressed();
            }
        });
        toolbar.setTitle(title);
    }

    public void Log(String msg) {
        // Logs at error level, tagged with the concrete subclass name, such as ProductDetail.
        android.util.Log.e(getClass().getSimpleName(), msg);
    }

    public void Toast(String msg) {
        android.widget.Toast.makeText(context, msg, android.widget.Toast.LENGTH_SHORT).show();
    }
}
