/*
 * Opens WebActivity with a title and a URL as extras, and checks that the web view loads that URL
 * and the title bar shows that title.
 */
package com.meltevik.company.mvp.ui.activity

import android.content.Intent
import android.widget.FrameLayout
import android.widget.TextView
import com.meltevik.company.R
import com.meltevik.company.mvp.ui.widget.X5WebView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class WebActivityTest {

    /** The page the caller names (here the login screen's privacy link) is loaded, under its title. */
    @Test
    fun loadsWebUrlUnderWebTitle() {
        val intent = Intent(RuntimeEnvironment.getApplication(), WebActivity::class.java)
                .putExtra("WEB_TITLE", "隐私协议")
                .putExtra("WEB_URL", "https://privacy.example/static/html/privacy_policy.html")
        val activity = Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()
        // The web view is the first child of the webView frame, so the test reads it from there
        // and casts it to X5WebView. Its url is the page it was asked to load.
        val webView = activity.findViewById<FrameLayout>(R.id.webView).getChildAt(0) as X5WebView
        assertEquals("https://privacy.example/static/html/privacy_policy.html", webView.url)
        assertEquals("隐私协议", activity.findViewById<TextView>(R.id.tvTitle).text.toString())
    }
}
