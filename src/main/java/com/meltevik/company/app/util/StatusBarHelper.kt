/*
 * Colours the status bar, switches its icons between dark and light, and reports its height,
 * choosing a method by API level. For dark mode, MIUI and then Meizu window extensions are tried
 * by reflection first. Each returns false on failure so the next method is tried, ending with the
 * platform light-status-bar flag. Below KitKat neither setter changes anything. getStatusBarHeight
 * supplies the padding that View.adjustForStatusBar adds.
 */
package com.meltevik.company.app.util

import android.content.Context
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.readystatesoftware.systembartint.SystemBarTintManager

object StatusBarHelper {
    //原生方法
    fun setStatusBarColor(activity: AppCompatActivity, statusColor: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val window = activity.window
            // statusColor is a colour resource id. It is resolved to a colour here and on
            // Lollipop, and given as a resource to the tint manager on KitKat.
            window.statusBarColor = activity.resources.getColor(statusColor)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val window = activity.window
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            val decorView = window.decorView
            // On Lollipop the layout extends under the status bar, so content needs top padding
            // such as View.adjustForStatusBar adds.
            val option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            decorView.systemUiVisibility = option
            // The window paints statusBarColor only with this flag set and the translucent flag
            // cleared.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = activity.resources.getColor(statusColor)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            val window = activity.window
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            // Below Lollipop the window cannot colour the bar itself, so SystemBarTintManager receives the colour
            // after the bar is made translucent.
            val systemBarTintManager = SystemBarTintManager(activity)
            systemBarTintManager.setStatusBarTintResource(statusColor)
        }
    }


    //小米返回1，魅族返回2，6.0及以上返回3，其他返回0；
    fun setStatusBarDarkMode(activity: AppCompatActivity, darkMode: Boolean): Int {
        // The return code reports which method succeeded. The Lollipop and KitKat fallbacks leave
        // it at 0, as do API levels below KitKat.
        var result = 0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            val window = activity.window
            // A ROM extension that succeeds ends the chain, so on such devices the platform flag
            // is never set, even on M and later.
            if (setMiuiStatusBarDark(window, darkMode)) {
                result = 1
            } else if (setMeizuStatusBarDark(activity.window, darkMode)) {
                result = 2
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val decorView = activity.window.decorView
                // This path sets or clears the light-status-bar flag according to darkMode, and
                // keeps the other visibility flags.
                val vis = decorView.systemUiVisibility
                decorView.systemUiVisibility = if (darkMode) {
                    vis or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR//设置状态栏黑色字体
                } else {
                    // Clearing keeps LAYOUT_FULLSCREEN if an earlier dark call set it.
                    vis and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
                }
                result = 3
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                // The light-status-bar flag needs M, so these branches only change the bar
                // background.
                if (darkMode) {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                } else {
                    window.statusBarColor = activity.resources.getColor(android.R.color.transparent)
                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                val systemBarTintManager = SystemBarTintManager(activity)
                systemBarTintManager.setStatusBarTintEnabled(true)
                // darkMode is not read here: the tint is enabled and made transparent either way.
                systemBarTintManager.setStatusBarTintResource(android.R.color.transparent)
            }
        }
        return result
    }

    //修改魅族状态栏字体颜色
    private fun setMeizuStatusBarDark(window: Window?, dark: Boolean): Boolean {
        var result = false
        if (window != null) {
            val lp = window.attributes
            try {
                // If either field is missing from the platform class, getDeclaredField throws, the
                // catch ignores it and false is returned.
                val darkFlag = WindowManager.LayoutParams::class.java
                        .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON")
                val meizuFlags = WindowManager.LayoutParams::class.java
                        .getDeclaredField("meizuFlags")
                darkFlag.isAccessible = true
                meizuFlags.isAccessible = true
                // darkFlag is static, hence the null receiver. meizuFlags is read from this
                // window's own attribute object.
                val bit = darkFlag.getInt(null)
                var value = meizuFlags.getInt(lp)
                if (dark) {
                    value = value or bit
                } else {
                    value = value and bit.inv()
                }
                meizuFlags.setInt(lp, value)
                // Writing the attributes back applies the changed bit to the window.
                window.attributes = lp
                result = true
            } catch (e: Exception) {

            }

        }
        return result
    }

    //修改小米状态栏字体颜色
    private fun setMiuiStatusBarDark(window: Window?, dark: Boolean): Boolean {
        var result = false
        if (window != null) {
            val clazz = window.javaClass
            try {
                var darkModeFlag = 0
                // If this class cannot be loaded, Class.forName throws and the method returns
                // false.
                val layoutParams = Class.forName("android.view.MiuiWindowManager\$LayoutParams")
                val field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE")
                darkModeFlag = field.getInt(layoutParams)
                val extraFlagField = clazz.getMethod("setExtraFlags", Int::class.java, Int::class.java)
                if (dark) {
                    extraFlagField.invoke(window, darkModeFlag, darkModeFlag)//状态栏黑色字体

                    val decorView = window.decorView
                    // The dark path replaces the whole visibility value with these two flags,
                    // dropping any others.
                    decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                } else {
                    extraFlagField.invoke(window, 0, darkModeFlag)//清除黑色字体
                    val decorView = window.decorView
                    var vis = decorView.systemUiVisibility
                    vis = vis and -0x2001//清除SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

                    window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                    window.decorView.systemUiVisibility = vis
                }
                result = true
            } catch (e: Exception) {

            }

        }
        return result
    }

    fun getStatusBarHeight(context: Context): Int {
        var height = -1
        // Looks up the platform dimension by name. A result of 0 means it was not found and -1 is
        // returned; otherwise the result is its size in whole pixels.
        val resourceId: Int = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            height = context.resources.getDimensionPixelSize(resourceId)
        }
        return height
    }
}
