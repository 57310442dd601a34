/*
 * Keeps one village calendar configuration as a single JSON string in encrypted shared
 * preferences, filled either from a remote POST or from a built-in default.
 * fetchVillageConfigFromApi posts the village id and, on a 2xx non-empty reply, passes the body to
 * saveVillageConfigJson. saveDefaultVillageConfig builds a JSON object and saves it through the
 * same method, and getVillageConfig reads it back. Every path uses the same file and key, so
 * whichever save runs last replaces the other.
 */
package com.zaltavik.culturalcalendar

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONArray
import org.json.JSONObject

object VillageData {
    /**
     * Read on every access, so the system property can change the endpoint at runtime; when the
     * property is unset the built-in default is used.
     */
    private val API_URL: String
        get() = System.getProperty("culturalcalendar.configUrl", "https://calendar.example/api/get_config.php")

    private const val PREF_NAME = "secure_prefs"
    private const val CONFIG_KEY = "villageConfig"

    /**
     * Opens the preferences file on each call rather than caching it. Key names use deterministic
     * AES256-SIV, so the same key always maps to the same stored entry and lookups work; values
     * use AES256-GCM. WebAppInterface opens the same file with the same schemes, which lets it
     * read what this object writes.
     */
    internal fun getEncryptedPrefs(context: Context): SharedPreferences {
        // Creates the master key in the Android Keystore on the first call and returns the same
        // alias afterwards.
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
     * Returns at once: onResult is called later on an OkHttp background thread, so a caller that
     * touches UI must switch threads. It receives true only after a new config has been saved.
     */
    fun fetchVillageConfigFromApi(context: Context, villageId: Int, onResult: (Boolean) -> Unit) {
        val client = OkHttpClient()
        // villageId is an Int, so interpolating it cannot break the JSON; for 7 the body is {
        // "village_id": 7 }.
        val json = """{ "village_id": $villageId }"""
        val body = json.toRequestBody("application/json".toMediaTypeOrNull())

        val request = Request.Builder()
            .url(API_URL)
            .post(body)
            .build()

        client.newCall(request).enqueue(object : Callback {
            // On a network or I/O failure nothing is saved, so any previously stored config stays
            // in place.
            override fun onFailure(call: Call, e: IOException) {
                Log.e("VillageData", "API fetch failed: ${e.message}")
                onResult(false)
            }
            override fun onResponse(call: Call, response: Response) {
                // A non-2xx status reports false and leaves the stored config untouched. Its body is
                // never read, so it is closed here to release the connection.
                if (!response.isSuccessful) {
                    Log.e("VillageData", "API response error: ${response.code}")
                    response.close()
                    onResult(false)
                    return
                }
                // string() reads the whole body and closes the response; a missing body gives
                // null.
                val configJson = response.body?.string()
                if (configJson.isNullOrEmpty()) {
                    Log.e("VillageData", "Empty config JSON")
                    onResult(false)
                    return
                }
                // The body is stored as-is without parsing, so any non-empty 2xx text, even
                // invalid JSON, replaces the saved config.
                saveVillageConfigJson(context, configJson)
                onResult(true)
            }
        })
    }

    /**
     * apply() writes in the background and replaces any earlier value under the same key.
     */
    fun saveVillageConfigJson(context: Context, json: String) {
        getEncryptedPrefs(context)
            .edit()
            .putString(CONFIG_KEY, json)
            .apply()
    }

    /**
     * Returns null when nothing has been saved yet, unlike WebAppInterface, which substitutes
     * "{}".
     */
    fun getVillageConfig(context: Context): String? =
        getEncryptedPrefs(context).getString(CONFIG_KEY, null)

    /**
     * Builds the built-in configuration and saves it under the shared key, overwriting any config
     * fetched earlier.
     */
    fun saveDefaultVillageConfig(context: Context) {
        val json = JSONObject()
        json.put("locale", "en")
        json.put("name", "Mbaw Yakum")
        // Eight names, matching the cycleLength set below.
        json.put("days", JSONArray(listOf("Mitaŋ", "Ghie", "Sha", "Nwi'i", "Nguoŋ", "ŋkwie", "Fuoŋguoŋ", "ŋkhwa")))
        json.put("referenceDate", "2025-06-14")
        // Both values are spelled exactly as an entry of days.
        json.put("referenceDay", "ŋkhwa")
        json.put("marketDay", "ŋkhwa")
        json.put("cycleLength", 8)
        json.put("prefix", "Vi")

        // Keyed first by locale code, then by day name; each locale covers all eight day names.
        val descriptions = JSONObject()
        val descEn = JSONObject()
        descEn.put("Mitaŋ", "Start of the new week.")
        descEn.put("Ghie", "Traditional worship and ancestor veneration.")
        descEn.put("Sha", "Farming day.")
        descEn.put("Nwi'i", "Permanent traditional holiday.")
        descEn.put("Nguoŋ", "Working day.")
        descEn.put("ŋkwie", "Secondary traditional holiday.")
        descEn.put("Fuoŋguoŋ", "Market preparation day.")
        descEn.put("ŋkhwa", "Major market and trade day.")
        descriptions.put("en", descEn)

        val descFr = JSONObject()
        descFr.put("Mitaŋ", "Début des activités de la nouvelle semaine.")
        descFr.put("Ghie", "Culte traditionnel et vénération des ancêtres.")
        descFr.put("Sha", "Jour des travaux agricoles.")
        descFr.put("Nwi'i", "Jour férié traditionnel permanent.")
        descFr.put("Nguoŋ", "Jour de travail.")
        descFr.put("ŋkwie", "Fête secondaire traditionnelle.")
        descFr.put("Fuoŋguoŋ", "Préparation pour le jour de marché.")
        descFr.put("ŋkhwa", "Grand jour de marché et de commerce.")
        descriptions.put("fr", descFr)
        json.put("descriptions", descriptions)

        // UI labels per locale, with the same keys in en and fr, including a nested form object
        // and a three-item heading array.
        val strings = JSONObject()
        val stringsEn = JSONObject()
        stringsEn.put("selectedDate", "Selected Date")
        stringsEn.put("villageDayPrefix", "Vi")
        stringsEn.put("todayBadge", "Today")
        stringsEn.put("tableHeadings", JSONArray(listOf("Village Day", "English Day", "Date")))
        stringsEn.put("prevWeek", "← Previous Week")
        stringsEn.put("nextWeek", "Next Week →")
        stringsEn.put("searchTitle", "Find Dates by Day and Range")
        val formEn = JSONObject()
        formEn.put("start", "Start Date")
        formEn.put("end", "End Date")
        formEn.put("village", "Village Day")
        formEn.put("english", "English Day")
        formEn.put("searchBtn", "Search")
        stringsEn.put("form", formEn)
        stringsEn.put("noResults", "No matching dates found.")
        stringsEn.put("resultsFound", "dynamic")
        strings.put("en", stringsEn)

        val stringsFr = JSONObject()
        stringsFr.put("selectedDate", "Date Sélectionnée")
        stringsFr.put("villageDayPrefix", "Vi")
        stringsFr.put("todayBadge", "Aujourd'hui")
        stringsFr.put("tableHeadings", JSONArray(listOf("Jour du Village", "Jour Grégorien", "Date")))
        stringsFr.put("prevWeek", "← Semaine Précédente")
        stringsFr.put("nextWeek", "Semaine Suivante →")
        stringsFr.put("searchTitle", "Trouver les dates par jour et plage")
        val formFr = JSONObject()
        formFr.put("start", "Date de Début")
        formFr.put("end", "Date de Fin")
        formFr.put("village", "Jour du Village")
        formFr.put("english", "Jour Grégorien")
        formFr.put("searchBtn", "Rechercher")
        stringsFr.put("form", formFr)
        stringsFr.put("noResults", "Aucune date correspondante.")
        stringsFr.put("resultsFound", "dynamic")
        strings.put("fr", stringsFr)

        json.put("strings", strings)

        // Save the full config as a JSON string
        saveVillageConfigJson(context, json.toString())
    }
}
