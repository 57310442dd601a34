/*
 * Shows, on each home-screen widget, today's name in a repeating cycle of village days plus the
 * date, both computed in the Africa/Douala zone. onUpdate checks an activation flag in encrypted
 * preferences; without it, each widget shows only a prompt and nothing is scheduled. Otherwise
 * updateWidget reads the day list and reference point from a stored JSON config or built-in
 * defaults. getVillageDay turns the day count since the reference into a name, and
 * scheduleMidnightUpdate sets a daily alarm that repeats the update at local midnight.
 */
package com.zaltavik.culturalcalendar

import android.app.AlarmManager
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.widget.RemoteViews

import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import org.json.JSONObject

class CaMbawWidget : AppWidgetProvider() {

    /**
     * Every calendar, formatter and the midnight alarm use this zone, so the shown day and date
     * follow local time there rather than the device's own zone.
     */
    private val doualaTZ: TimeZone = TimeZone.getTimeZone("Africa/Douala")

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        val prefs = getSecurePrefs(context)
        // MainActivity writes this flag into the same "secure_prefs" file; until it does, the
        // default false selects the prompt.
        if (!prefs.getBoolean("isActivated", false)) {
            for (appWidgetId in appWidgetIds) {
                val views = RemoteViews(context.packageName, R.layout.widget_layout)
                views.setTextViewText(R.id.villageDayText, "")
                views.setTextViewText(R.id.dateText, context.getString(R.string.activate_to_use_widget))
                appWidgetManager.updateAppWidget(appWidgetId, views)
            }
            return
        }

        for (appWidgetId in appWidgetIds) {
            updateWidget(context, appWidgetManager, appWidgetId)
        }
        scheduleMidnightUpdate(context, appWidgetIds)
    }

    private fun updateWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {
        val today = Calendar.getInstance(doualaTZ)
        val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).apply { timeZone = doualaTZ }
        val todayStr = dateFormat.format(today.time)

        val config = getVillageConfigJson(context)
        val daysArray = config?.getJSONArray("days")
        val daysList: List<String> = if (config != null && daysArray != null) {
            List(daysArray.length()) { index -> daysArray.getString(index) }
        } else {
            listOf("Mitaŋ", "Ghie", "Sha", "Nwi'i", "Nguoŋ", "ŋkwie", "Fuoŋguoŋ", "ŋkhwa")
        }

        val refDayName = config?.optString("referenceDay")
        // A reference name missing from the list gives -1, which the next line treats as the first
        // entry.
        val refDayIndex = refDayName?.let { daysList.indexOf(it) } ?: -1
        val refDayIndexFinal = if (refDayIndex >= 0) refDayIndex else 0

        val refDateStr = config?.optString("referenceDate")
        // A reference date that fails to parse falls back to the same fixed date as the no-config
        // branch.
        val refDate = try {
            if (refDateStr != null) {
                SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).apply { timeZone = doualaTZ }.parse(refDateStr)
            } else {
                // Only the date fields are set here, and the time of day is cleared later in
                // getVillageDay.
                Calendar.getInstance(doualaTZ).apply { set(2025, Calendar.JUNE, 14) }.time
            }
        } catch (e: Exception) {
            Calendar.getInstance(doualaTZ).apply { set(2025, Calendar.JUNE, 14) }.time
        }

        val villageDay = getVillageDay(today, refDate, daysList, refDayIndexFinal)

        val views = RemoteViews(context.packageName, R.layout.widget_layout).apply {
            setTextViewText(R.id.villageDayText, villageDay)
            setTextViewText(R.id.dateText, todayStr)
        }
        appWidgetManager.updateAppWidget(appWidgetId, views)
    }

    private fun getVillageDay(targetDate: Calendar, referenceDate: Date, villageDays: List<String>, refDayIndex: Int): String {
        // Both dates are moved to midnight so the millisecond difference divides into a whole day
        // count whatever the time of day.
        val target = Calendar.getInstance(doualaTZ).apply {
            time = targetDate.time
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        val reference = Calendar.getInstance(doualaTZ).apply {
            time = referenceDate
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }

        val diff = ((target.timeInMillis - reference.timeInMillis) / (1000L * 60 * 60 * 24)).toInt()
        // Example: with eight names and refDayIndex 2, a target ten days after the reference gives
        // (2 + 10) % 8 = 4; five days before gives (2 - 5) % 8 = -3, corrected to 5 below.
        var index = (refDayIndex + diff) % villageDays.size
        // Dates before the reference give a negative remainder
        if (index < 0) index += villageDays.size
        return villageDays[index]
    }

    private fun scheduleMidnightUpdate(context: Context, widgetIds: IntArray) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent(context, CaMbawWidget::class.java).apply {
            action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
            putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, widgetIds)
        }
        // Request code 0 and an equal intent on every call reuse one PendingIntent, with
        // FLAG_UPDATE_CURRENT refreshing the ids extra, so setRepeating replaces the earlier alarm
        // instead of adding another.
        val pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val calendar = Calendar.getInstance(doualaTZ).apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
            // Today's midnight has already passed, so one day is added: at 15:30 on the 10th this
            // yields 00:00 on the 11th.
            add(Calendar.DAY_OF_MONTH, 1)
        }
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, AlarmManager.INTERVAL_DAY, pendingIntent)
    }

    /**
     * Creates the master key on first use; MainActivity opens the same file with the same schemes,
     * which is how the activation flag is shared.
     */
    private fun getSecurePrefs(context: Context): SharedPreferences {
        val masterKey = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)
        return EncryptedSharedPreferences.create(
            "secure_prefs",
            masterKey,
            context,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }

    private fun getVillageConfigJson(context: Context): JSONObject? {
        val prefs = getSecurePrefs(context)
        val jsonStr = prefs.getString("villageConfig", null)
        // Empty or malformed JSON yields null, which sends updateWidget to its built-in defaults.
        return if (!jsonStr.isNullOrEmpty()) {
            try {
                JSONObject(jsonStr)
            } catch (e: Exception) {
                null
            }
        } else null
    }
}
