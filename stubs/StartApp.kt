// The start command's launcher: Robolectric stands in for the device, and this does the host's part
// only. It starts the vendor stand-in, installs the key store stand-in, launches MainActivity as the
// launcher would, waits for the licence check and prints what the screen then shows.
// -Dtry.activated=true stores isActivated first: a try that begins behind the licence check.
package stubs

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import com.zaltavik.culturalcalendar.MainActivity
import com.zaltavik.culturalcalendar.R
import com.zaltavik.culturalcalendar.VillageData
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Runs the main looper, as the device would, until condition holds or ten seconds pass. */
fun idleUntil(condition: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + 10_000
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return true
        Thread.sleep(10)
    }
    return false
}

@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        VendorServer.start()
        AndroidKeyStoreStandIn.install()
        val app = RuntimeEnvironment.getApplication()
        if (System.getProperty("try.activated") == "true") {
            VillageData.getEncryptedPrefs(app).edit().putBoolean("isActivated", true).commit()
        }
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, MainActivity::class.java)
        val main = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
        if (!idleUntil { main.isFinishing || main.findViewById<View>(R.id.webView) != null }) {
            println("No answer from the licence check")
        }
        val next = shadowOf(app).nextStartedActivity
        val front: Activity = if (next == null) main else Robolectric.buildActivity(
            Class.forName(next.component!!.className).asSubclass(Activity::class.java), next).setup().get()
        println("In front: ${front.javaClass.simpleName}")
        ShadowToast.getTextOfLatestToast()?.let { println("Toast: $it") }
        show(front.window.decorView)
    }

    private fun show(view: View) {
        if (view.visibility != View.VISIBLE) return
        when (view) {
            is WebView -> println("WebView: ${shadowOf(view).lastLoadedUrl}")
            is TextView -> if (view.text.isNotEmpty()) println("${view.javaClass.simpleName}: ${view.text}")
            is ViewGroup -> for (i in 0 until view.childCount) show(view.getChildAt(i))
        }
    }
}
