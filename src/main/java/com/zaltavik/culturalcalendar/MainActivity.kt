/*
 * Gates the app's main screen on activation: on each resume it checks a flag in encrypted
 * preferences and, if unset, asks a remote endpoint whether this device is activated. A positive
 * answer stores the flag, ensures a village config exists and loads a bundled HTML page into a
 * WebView with a JavaScript bridge. A negative or failed check sends the user to
 * ActivationActivity and closes this screen.
 */
package com.zaltavik.culturalcalendar

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys

import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import java.net.URL

import org.json.JSONObject

class MainActivity : AppCompatActivity() {

    /**
     * A JVM system property can override the endpoint; otherwise the built-in address is used.
     */
    private val webhookUrl = System.getProperty(
        "culturalcalendar.licenceUrl", "https://calendar-vendor.example/api/check_activation_api.php")

    /**
     * No layout is set here; the content view is set only once activation is confirmed, in
     * loadWebApp.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Runs after onCreate and again each time the activity returns to the foreground, so activation
     * granted meanwhile is picked up.
     */
    override fun onResume() {
        super.onResume()
        checkAndHandleActivation()
    }

    private fun checkAndHandleActivation() {
        val prefs = getSecurePrefs()
        val isActivated = prefs.getBoolean("isActivated", false)
        if (isActivated) {
            loadVillageConfigAndWebApp()
        } else {
            // The callback runs on the worker thread started in checkActivation, so UI and
            // preference work is moved back to the main thread.
            checkActivation { activated ->
                runOnUiThread {
                    if (activated) {
                        // Once stored, later resumes skip the network check.
                        prefs.edit().putBoolean("isActivated", true).apply()
                        loadVillageConfigAndWebApp()
                    } else {
                        // Redirect to ActivationActivity
                        startActivity(Intent(this, ActivationActivity::class.java))
                        finish()
                    }
                }
            }
        }
    }

    private fun loadVillageConfigAndWebApp() {
        val config = VillageData.getVillageConfig(this)
        // When no config is stored, a default is saved before the page loads, and the toast tells
        // the user the fallback is in use.
        if (config == null) {
            VillageData.saveDefaultVillageConfig(this)
            Toast.makeText(this, getString(R.string.config_fallback_used), Toast.LENGTH_SHORT).show()
        }
        loadWebApp()
    }

    private fun loadWebApp() {
        setContentView(R.layout.activity_main)
        val webView: WebView = findViewById(R.id.webView)
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = WebViewClient()
        // Exposes WebAppInterface to the page's JavaScript under the global name AndroidBridge.
        webView.addJavascriptInterface(WebAppInterface(this), "AndroidBridge")
        webView.loadUrl("file:///android_asset/index.html")

        // Lien vers le site web
        val talinLink: TextView? = findViewById(R.id.talinLink)
        talinLink?.setOnClickListener {
            openTalinWebsite()
        }
    }

    /**
     * Posts the device id as JSON and reports true only for a 2xx code whose body has status "ok"
     * in any case; any exception, including the IOException that reading the body raises on an
     * error status, reports false.
     */
    private fun checkActivation(onResult: (Boolean) -> Unit) {
        val deviceId = getDeviceUUID(this)
        val postData = """{"deviceId":"$deviceId"}"""

        Thread {
            try {
                val url = URL(webhookUrl)
                val conn = url.openConnection() as HttpURLConnection
                conn.requestMethod = "POST"
                conn.setRequestProperty("Content-Type", "application/json")
                conn.doOutput = true
                OutputStreamWriter(conn.outputStream).use { it.write(postData) }

                val responseCode = conn.responseCode
                val response = conn.inputStream.bufferedReader().readText()
                val status = JSONObject(response).optString("status", "")

                onResult(responseCode in 200..299 && status.equals("ok", true))
            } catch (e: Exception) {
                e.printStackTrace()
                onResult(false)
            }
        }.start()
    }

    private fun openTalinWebsite() {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://calendar-vendor.example"))
        startActivity(intent)
    }

    private fun getSecurePrefs(): android.content.SharedPreferences {
        val masterKey = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)
        return EncryptedSharedPreferences.create(
            "secure_prefs",
            masterKey,
            this,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }
}
