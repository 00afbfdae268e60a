/*
 * Mutable public static settings shared across the app: a tab number, the API base address, a WX
 * app id and hex colours.
 */
package com.common;

public class Constant {
    public static int TAB_Number=0;
    public static String BASE_URL="http://api.shop.example/";

    public static String WX_API = "YOUR_WX_APP_ID";
    public static String COLOR_BAR = "#FFFFFF";
    public static String COLOR_TAB = "#f8f8f8";
    public static String COLOR_BUTTON = "#ff9900";
    public static String COLOR_BUTTON_PRESS = "#90ff9900";

}
