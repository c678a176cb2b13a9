package com.calvemex.baby.study.chinese.character;

/**
 * Global switches. MyApplication sets both at process start, before any screen reads them.
 */
public class Constants {
    public static boolean ENABLE_AD;
    public static boolean SHOW_MORE_GAME;
}
