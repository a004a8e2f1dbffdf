/*
 * Builds ProjectLocationActivity from the extras ProjectDetailActivity sends, with location
 * permissions granted, and checks the nearby search by category and the navigation button.
 * Navigation tests set up the platform location service through Robolectric's shadow: a simulated
 * fix, a disabled service, or an installed Amap package to route to. After each action a test
 * idles the main looper so that posted results reach the screen before the assertions.
 */
package com.meltevik.company.project

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.baidu.mapapi.map.MapView
import com.meltevik.company.R
import com.meltevik.company.mvp.ui.orgadmin.project.ProjectLocationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The map as ProjectDetailActivity opens it: the project's name, price and coordinates. */
@RunWith(RobolectricTestRunner::class)
class ProjectLocationActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The shadow of this LocationManager is how the navigation tests supply a fix or switch
     * location off.
     */
    private val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    private fun open(lat: String = "39.915", long: String = "116.404"): ProjectLocationActivity {
        // Permissions are granted before the activity is built, so checks made during setup()
        // already see them.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val intent = Intent(app, ProjectLocationActivity::class.java).putExtra("TITLE_INFO", "阳光花园")
                .putExtra("BUNDLE_1", "35000元/㎡").putExtra("LOC_LAT", lat).putExtra("LOC_LONG", long)
        return Robolectric.buildActivity(ProjectLocationActivity::class.java, intent).setup().get()
    }

    @Test
    fun aCategoryShowsItsPlaceWithTheDistance() {
        val activity = open()
        // Choosing the subway category starts a nearby search around the given coordinates; idling
        // lets its result reach the map.
        activity.findViewById<View>(R.id.radio_poi_subway).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The one station within 1500 m is the only marker the map fits in view, so it stands at the centre.
        val map = activity.findViewById<MapView>(R.id.map_pj_detail)
        // A down and an up at the same point make a tap, aimed one pixel above the centre where
        // the single marker is fitted.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            map.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, map.width / 2f, map.height / 2f - 1, 0))
        }
        // The info window's title and message views are private fields read by reflection;
        // renaming either makes getDeclaredField throw NoSuchFieldException.
        val window = listOf("tvTitle", "msgView").map { ProjectLocationActivity::class.java.getDeclaredField(it).apply { isAccessible = true }.get(activity) as TextView }
        assertEquals("天安门东站  地铁1号线 距离小区直线距离0.83公里", window.joinToString(" ") { it.text })
    }

    @Test
    fun nearbySearchWithoutResultsSaysSo() {
        // With these coordinates the search finds nothing, and a toast is expected in place of
        // markers.
        val activity = open("31.2", "121.5")
        activity.findViewById<View>(R.id.radio_poi_subway).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("未找到相关结果", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun navigationHandsAmapTheRouteFromTheLastFix() {
        // Installing the com.autonavi.minimap package makes the package manager report the
        // navigation app as present.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.autonavi.minimap" })
        val activity = open()
        // A network fix at 31.2, 121.5 becomes the route's start, while the destination stays the
        // project's 39.915, 116.404; this gives the four query parameters asserted below.
        shadowOf(locationManager).simulateLocation(Location(LocationManager.NETWORK_PROVIDER).apply {
            latitude = 31.2
            longitude = 121.5
        })
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<View>(R.id.btn_daohang).performClick()
        val route = shadowOf(activity).nextStartedActivity
        assertEquals("com.autonavi.minimap", route.`package`)
        assertEquals("31.2 121.5 39.915 116.404", route.data!!.run { listOf("slat", "slon", "dlat", "dlon").joinToString(" ") { getQueryParameter(it)!! } })
    }

    @Test
    fun navigationBeforeAnyFixStartsNoRoute() {
        // Amap is installed but no fix has been simulated, so there is no start point: a toast is
        // expected and nothing is started.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.autonavi.minimap" })
        val activity = open()
        activity.findViewById<View>(R.id.btn_daohang).performClick()
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals("正在定位，请稍后再试", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun navigationWithLocationOffOpensItsSettings() {
        val activity = open()
        // Location is switched off only after the activity is built, so the click sees it disabled
        // and opens the location settings screen.
        shadowOf(locationManager).setLocationEnabled(false)
        activity.findViewById<View>(R.id.btn_daohang).performClick()
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).nextStartedActivity.action)
    }
}
