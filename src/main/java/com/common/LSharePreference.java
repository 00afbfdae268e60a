/*
 * Reads and writes strings in the app's private "zsjy" preferences file.
 */
package com.common;

import android.content.Context;
import android.content.SharedPreferences;

public class LSharePreference {

    private final SharedPreferences sp;

    private LSharePreference(Context context) {
        sp = context.getSharedPreferences("zsjy", Context.MODE_PRIVATE);
    }

    public static LSharePreference getInstance(Context context) {
        // Each call makes a new wrapper, but all of them read and write the same file.
        return new LSharePreference(context);
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public void setString(String key, String value) {
        // apply writes to disk in the background; reads made right after it already see the new
        // value.
        sp.edit().putString(key, value).apply();
    }
}
