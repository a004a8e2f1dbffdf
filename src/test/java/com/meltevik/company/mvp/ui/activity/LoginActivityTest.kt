/*
 * Checks the login screen against a server that StandInSession runs for the class. Filling the two
 * fields and clicking the button either signs in and opens MainActivity, or leaves the button
 * unclickable until the password is acceptable.
 */
package com.meltevik.company.mvp.ui.activity

import android.view.View
import android.widget.EditText
import com.meltevik.company.R
import com.meltevik.company.mvp.ui.activity.StandInSession.app
import com.meltevik.company.mvp.ui.activity.StandInSession.waitUntil
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The launcher: signing in against the stand-in server opens the home screen. */
@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = StandInSession.start()

        @AfterClass
        @JvmStatic
        fun stopServer() = StandInSession.stop()
    }

    private fun signIn(name: String, password: String): LoginActivity {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<EditText>(R.id.et_phone).setText(name)
        login.findViewById<EditText>(R.id.et_password).setText(password)
        // Returns right after the click, because the sign-in completes later, so callers wait on
        // the activity themselves.
        login.findViewById<View>(R.id.btn_login).performClick()
        return login
    }

    @Test
    fun signsInOpensTheHomeAndKeepsTheName() {
        val login = signIn("agency01", "pass1234")
        // A successful sign-in finishes the login screen after starting MainActivity.
        waitUntil { login.isFinishing }
        assertEquals(MainActivity::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)
        assertEquals("安居房产", app.userModel?.old?.cmname)
        // A freshly built login screen shows the last signed-in name, so the name outlives the
        // first activity.
        val next = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        assertEquals("agency01", next.findViewById<EditText>(R.id.et_phone).text.toString())
    }

    @Test
    fun theButtonWaitsForAPasswordOfSixToTwelve() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val button = login.findViewById<View>(R.id.btn_login)
        login.findViewById<EditText>(R.id.et_phone).setText("agency01")
        // The password is nine characters raw but five without the spaces, and the button stays
        // unclickable; abc123 below has six characters and makes it clickable.
        login.findViewById<EditText>(R.id.et_password).setText("  abc12  ")
        assertFalse(button.isClickable)
        login.findViewById<EditText>(R.id.et_password).setText("abc123")
        assertEquals(true, button.isClickable)
    }
}
