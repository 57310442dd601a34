package com.zaltavik.culturalcalendar

import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.AndroidKeyStoreStandIn
import stubs.VendorServer
import stubs.idleUntil

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun standIns() {
        VendorServer.start()
        AndroidKeyStoreStandIn.install()
    }

    private fun startActivated(): MainActivity {
        VillageData.getEncryptedPrefs(app).edit().putBoolean("isActivated", true).commit()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return main
    }

    @Test
    fun refusedFirstStartOpensActivationAndFinishes() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(idleUntil { main.isFinishing })
        assertEquals(ActivationActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertNull(shadowOf(app).nextStartedActivity)
        assertFalse(VillageData.getEncryptedPrefs(app).getBoolean("isActivated", false))
    }

    @Test
    fun activatedStartWithNothingStoredShowsCalendarOnBuiltInConfig() {
        val main = startActivated()
        assertFalse(main.isFinishing)
        assertEquals(app.getString(R.string.config_fallback_used), ShadowToast.getTextOfLatestToast())
        val stored = VillageData.getVillageConfig(app)!!
        assertEquals("ŋkhwa", JSONObject(stored).getString("marketDay"))

        val webView = main.findViewById<WebView>(R.id.webView)
        assertTrue(webView.settings.javaScriptEnabled)
        assertEquals("file:///android_asset/index.html", shadowOf(webView).lastLoadedUrl)
        val bridge = shadowOf(webView).getJavascriptInterface("AndroidBridge") as WebAppInterface
        assertEquals(stored, bridge.getVillageConfig())

        main.findViewById<View>(R.id.talinLink).performClick()
        val site = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, site.action)
        assertEquals("https://calendar-vendor.example", site.dataString)
    }

    @Test
    fun activatedStartKeepsStoredConfigWithoutToast() {
        VillageData.saveVillageConfigJson(app, """{"name":"Stored"}""")
        startActivated()
        assertNull(ShadowToast.getTextOfLatestToast())
        assertEquals("""{"name":"Stored"}""", VillageData.getVillageConfig(app))
    }
}
