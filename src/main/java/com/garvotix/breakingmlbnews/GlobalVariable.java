package com.garvotix.breakingmlbnews;

/**
 * Static fields pass the selected item's title and URL between activities.
 */
public class GlobalVariable {
    //chua tham so truyen qua activity thay vi dung intent
    public static String title;
    public static String url;
}
