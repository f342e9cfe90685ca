/*
 * Reads system bar sizes and the navigation mode from platform resources and secure settings. It
 * also edits a Window's flags, bar colors and systemUiVisibility bits so content can draw behind
 * transparent status and navigation bars. Each visibility setter reads the current decorView flags
 * and changes only its own bits, so the setters can be combined without undoing each other.
 */
package com.bellenor.utils

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.provider.Settings
import android.view.View
import android.view.Window
import android.view.WindowManager

object BarUtil {
    /**
     * 获取状态栏（statusBar）高度
     */
    @JvmStatic
    val statusBarHeight: Int
        get() {
            // Uses the system-wide resources rather than the app's, so the value is the framework
            // dimen in pixels; a name that resolves to no resource gives id 0 and the getter
            // returns 0.
            val resources = Resources.getSystem()
            val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
            return if (resourceId != 0) resources.getDimensionPixelSize(resourceId) else 0
        }

    /**
     * 获取底部虚拟按钮键（navigationBar）高度(导航栏)
     */
    @JvmStatic
    val navBarHeight: Int
        get() {
            val resources = Resources.getSystem()
            // Same lookup as statusBarHeight; a missing dimen also yields 0, so callers cannot
            // tell an absent resource from a zero-height bar.
            val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
            return if (resourceId != 0) resources.getDimensionPixelSize(resourceId) else 0
        }

    /**
     * 获取导航栏模式
     *
     * @param context context
     * @return 导航栏模式 ，如果返回null，代表未知
     */
    fun getNavigationBarMode(context: Context): NavigationBarMode? {
        // A missing setting falls back to -1, which getOrNull below turns into null.
        val navBarMode =
            Settings.Secure.getInt(context.contentResolver, "navigation_mode", -1)

        val navigationBarModes = NavigationBarMode.values()

        // The setting is used as an ordinal: 0 gives THREE_BUTTON, 1 TWO_BUTTON, 2 GESTURE, and -1
        // or anything above 2 gives null, so the enum constants must keep their order.
        return navigationBarModes.getOrNull(navBarMode)
    }

    /**
     * 设置状态栏或导航栏文字相关属性
     *
     * @param window 页面window
     * @param light  字体颜色是否为 light 状态
     */
    @JvmStatic
    fun setNavigationBarBtnColor(window: Window, light: Boolean) {
        // The light-navigation-bar flag exists only from API 26, so older devices are left
        // unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            var visibility = window.decorView.systemUiVisibility
            // light = true clears the flag so the buttons are drawn light for a dark background,
            // false sets it for dark buttons, and all other bits are kept.
            visibility =
                if (light) visibility and View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv() else visibility or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
            window.decorView.systemUiVisibility = visibility
        }
    }

    /**
     * 设置状态栏或导航栏文字相关属性
     *
     * @param window 页面window
     * @param light  字体颜色是否为 light 状态
     */
    @JvmStatic
    fun setStatusBarTextColor(window: Window, light: Boolean) {
        var visibility = window.decorView.systemUiVisibility
        // Same bit logic as the navigation setter: light clears SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        // for light status text, while false sets it for dark text.
        visibility =
            if (light) visibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv() else visibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.decorView.systemUiVisibility = visibility
    }

    /**
     * 设置全局导航栏透明
     *
     * @param window         activity window
     * @param transparentColor true：将导航栏颜色设为透明
     * false：不修改导航栏颜色
     */
    @JvmStatic
    fun transparentNavigationBar(window: Window, transparentColor: Boolean = true) {
        // Contrast enforcement exists from API 29; turning it off stops the system adding its own
        // scrim over a transparent navigation bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window.isNavigationBarContrastEnforced = false
        }
        // The translucent flag makes the system draw its own tinted background, so it is cleared
        // and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is added to let the navigationBarColor set below
        // take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // ORs into the existing flags, so earlier status-bar settings survive. Content is laid out
        // behind the navigation bar, which stays visible.
        val uiOptions = (window.decorView.systemUiVisibility
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION)
        window.decorView.systemUiVisibility = uiOptions
        if (transparentColor) {
            window.navigationBarColor = Color.TRANSPARENT
        }
    }

    /**
     * 设置全局状态栏透明
     *
     * @param window   activity window
     * @param transparentColor true：将状态栏颜色设为透明
     * false：不修改状态栏颜色
     */
    @JvmStatic
    fun transparentStatusBar(window: Window, transparentColor: Boolean = true) {
        // Clearing the translucent flag and asking to draw bar backgrounds is what lets the
        // statusBarColor set below take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // LAYOUT_FULLSCREEN lays content out under the status bar and LAYOUT_STABLE keeps the
        // reported insets fixed as bars show and hide; existing bits are ORed in so earlier
        // navigation-bar settings stay.
        val option = (window.decorView.systemUiVisibility
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        window.decorView.systemUiVisibility = option
        if (transparentColor) {
            window.statusBarColor = Color.TRANSPARENT
        }
    }

    /**
     * 导航栏模式
     */
    enum class NavigationBarMode {
        /**
         * 三个按钮模式
         */
        THREE_BUTTON,

        /**
         * 二个按钮模式
         */
        TWO_BUTTON,

        /**
         * 手势模式
         */
        GESTURE
    }

}
