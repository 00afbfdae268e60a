/*
 * Sets the window's status bar colour, by default to the app_dark colour the toolbars use.
 */
package com.common;

import android.app.Activity;
import android.support.v4.content.ContextCompat;

import org.obvaren.zsjy.R;

public class StatusBarCompat2 {

    public static void setStatusBarColor(Activity activity, int statusColor) {
        // Takes a colour int, not a resource id; the overload below resolves app_dark first.
        activity.getWindow().setStatusBarColor(statusColor);
    }

    public static void setStatusBarColor(Activity activity) {
        setStatusBarColor(activity, ContextCompat.getColor(activity, R.color.app_dark));
    }
}
