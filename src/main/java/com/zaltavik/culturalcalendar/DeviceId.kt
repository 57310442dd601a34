package com.zaltavik.culturalcalendar

import android.content.Context
import java.util.UUID

/**
 * One random id per install, made on the first call and kept in the encrypted "secure_prefs", so
 * the licence check and the payment request always send the same one.
 */
fun getDeviceUUID(context: Context): String {
    val prefs = VillageData.getEncryptedPrefs(context)
    return prefs.getString("deviceUUID", null)
        ?: UUID.randomUUID().toString().also { prefs.edit().putString("deviceUUID", it).apply() }
}
