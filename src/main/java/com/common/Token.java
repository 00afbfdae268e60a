package com.common;

import android.content.Context;

/**
 * Stores three strings under the keys "token", "Rtoken" and "Rid"; each getter passes an empty
 * string as the default for a missing key.
 */
public class Token {

    public static String get(Context act){
        LSharePreference ss = LSharePreference.getInstance(act);
        String token = ss.getString("token", "");
        return token;
    }

    public static void set(Context act,String token){
        LSharePreference ss = LSharePreference.getInstance(act);
        ss.setString("token", token);
    }

    public static String getRToken(Context act){
        LSharePreference ss = LSharePreference.getInstance(act);
        String token = ss.getString("Rtoken", "");
        return token;
    }
    /**
     * Key names are case-sensitive, so each getter and setter pair must use the same spelling.
     */
    public static void setRToken(Context act,String token){
        LSharePreference ss = LSharePreference.getInstance(act);
        ss.setString("Rtoken", token);
    }

    public static String getRid(Context act){
        LSharePreference ss = LSharePreference.getInstance(act);
        String token = ss.getString("Rid", "");
        return token;
    }
    public static void setRid(Context act,String token){
        LSharePreference ss = LSharePreference.getInstance(act);
        ss.setString("Rid", token);
    }

}
