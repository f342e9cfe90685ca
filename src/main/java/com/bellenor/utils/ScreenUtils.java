/*
 * Reads display sizes through the application context: the theme's action bar height in pixels,
 * and the screen width, height and density, which are read once into static fields and then served
 * from them.
 */
package com.bellenor.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import androidx.annotation.MainThread;

import com.bellenor.Runtime;

public class ScreenUtils {

    /**
     * Converts the theme's actionBarSize dimension to pixels with the current display metrics;
     * returns 0 if the application theme does not define it.
     */
    public static int getActionBarHeight() {

        final Context applicationContext = Runtime.getApplicationContext();

        TypedValue tv = new TypedValue();

        int actionBarHeight = 0;

        if (applicationContext.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {

            DisplayMetrics metrics = applicationContext.getResources().getDisplayMetrics();

            actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, metrics);

        }

        return actionBarHeight;

    }

    /**
     * Zero means not yet read; initScreenInfo fills all three fields together.
     */
    private static int screenWidth, screenHeight;

    private static float screenDensity;

    @MainThread
    public static int getScreenWidth() {

        if (screenWidth < 1) {

            initScreenInfo();

        }

        return screenWidth;

    }

    @MainThread
    public static int getScreenHeight() {

        if (screenHeight < 1) {

            initScreenInfo();

        }

        return screenHeight;

    }

    @MainThread
    public static float getScreenDensity() {

        // Density is a float, so it is compared against a tiny threshold rather than 0; any stored
        // positive density skips reinitialization.
        if (screenDensity < 0.0000001) {

            initScreenInfo();

        }

        return screenDensity;

    }

    /**
     * Once filled, the fields are not refreshed, so later calls return the metrics seen at the
     * first read.
     */
    private static void initScreenInfo() {

        final Context applicationContext = Runtime.getApplicationContext();

        DisplayMetrics dm = applicationContext.getResources().getDisplayMetrics();

        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;

        screenDensity = dm.density;

    }

}
