/*
 * Exposes the stored village config to JavaScript in a WebView, reading the same encrypted file
 * and key that VillageData writes.
 */
package com.zaltavik.culturalcalendar

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import android.webkit.JavascriptInterface
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys

class WebAppInterface(private val context: Context) {
    companion object {
        private const val PREF_NAME = "secure_prefs"
        private const val CONFIG_KEY = "villageConfig"
    }

    private fun getEncryptedPrefs(): SharedPreferences {
        val masterKeyAlias = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)
        return EncryptedSharedPreferences.create(
            PREF_NAME,
            masterKeyAlias,
            context,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }

    /**
     * Callable from page scripts. Always returns a string: "{}" when no config is saved or when
     * opening or decrypting the preferences throws, so scripts need not handle null.
     */
    @JavascriptInterface
    fun getVillageConfig(): String {
        return try {
            getEncryptedPrefs().getString(CONFIG_KEY, "{}") ?: "{}"
        } catch (e: Exception) {
            Log.e("WebAppInterface", "Error reading villageConfig", e)
            "{}"
        }
    }
}
