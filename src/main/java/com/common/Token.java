/*
 * Reads and writes three strings, under the keys token, Rtoken and Rid, through the
 * LSharePreference instance obtained for the given Context; each getter and setter pair uses one
 * fixed key.
 */
package com.common;

import android.content.Context;

public class Token {

    public static String get(Context act){
        // Passes an empty string as the default for a key that has not been stored.
        return LSharePreference.getInstance(act).getString("token", "");
    }

    public static void set(Context act,String token){
        LSharePreference.getInstance(act).setString("token", token);
    }

    public static String getRToken(Context act){
        return LSharePreference.getInstance(act).getString("Rtoken", "");
    }
    public static void setRToken(Context act,String token){
        LSharePreference.getInstance(act).setString("Rtoken", token);
    }

    public static String getRid(Context act){
        return LSharePreference.getInstance(act).getString("Rid", "");
    }
    public static void setRid(Context act,String rid){
        LSharePreference.getInstance(act).setString("Rid", rid);
    }

}
