package com.zaltavik.culturalcalendar

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.zaltavik.culturalcalendar.databinding.ActivityActivationBinding
import com.zaltavik.culturalcalendar.databinding.DialogPaymentFormBinding

import java.io.IOException
import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import java.net.URL
import java.util.Locale

import org.json.JSONException
import org.json.JSONObject

/**
 * Opened by MainActivity when the licence check refuses. The user asks for a mobile-money payment
 * here; activation itself stays the licence server's word, so nothing here stores isActivated.
 */
class ActivationActivity : AppCompatActivity() {

    private val paymentUrl = System.getProperty(
        "culturalcalendar.paymentUrl", "https://calendar-vendor.example/api/payment_request.php")

    private lateinit var binding: ActivityActivationBinding

    private var french = Locale.getDefault().language == "fr"

    // Gives the texts of this screen, its dialog and its toasts in the language chosen with langToggle.
    private var texts: Context = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityActivationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.langToggle.setOnClickListener { toggleLanguage() }
        binding.activateButton.setOnClickListener { showPaymentForm() }
        binding.footerView.talinLink.setOnClickListener { openTalinWebsite() }
    }

    private fun toggleLanguage() {
        french = !french
        val configuration = Configuration(resources.configuration)
        configuration.setLocale(Locale(if (french) "fr" else "en"))
        texts = ContextThemeWrapper(this, R.style.Theme_Cambaw).apply { applyOverrideConfiguration(configuration) }
        binding.instructionsText.text = texts.getString(R.string.activation_instructions)
        binding.langToggle.text = texts.getString(R.string.language_toggle)
        binding.activateButton.text = texts.getString(R.string.activation_button_text)
        binding.footerView.developedByLabel.text = texts.getString(R.string.developed_by)
    }

    private fun showPaymentForm() {
        val form = DialogPaymentFormBinding.inflate(LayoutInflater.from(texts))
        form.altMethodButton.setOnClickListener { openTalinWebsite() }
        AlertDialog.Builder(texts)
            .setTitle(R.string.activate_app_title)
            .setView(form.root)
            .setPositiveButton(R.string.submit_button) { _, _ -> submitPayment(form) }
            .setNegativeButton(R.string.cancel_button, null)
            .show()
    }

    private fun submitPayment(form: DialogPaymentFormBinding) {
        val phone = form.phoneInput.text.toString().trim()
        val method = when (form.methodGroup.checkedRadioButtonId) {
            R.id.mtnOption -> "mtn"
            R.id.orangeOption -> "orange"
            else -> null
        }
        if (phone.isEmpty() || method == null) {
            toast(R.string.complete_all_fields)
            return
        }
        // The villages array lists the villages in the order of their ids, from 1.
        val villageId = form.villageSpinner.selectedItemPosition + 1
        val postData = JSONObject()
            .put("deviceId", getDeviceUUID(this))
            .put("village_id", villageId)
            .put("method", method)
            .put("phone", phone)
            .toString()

        // As in MainActivity, the request runs on its own thread and the result comes back with
        // runOnUiThread: true accepted, false refused, null no connection.
        Thread {
            val accepted = try {
                val conn = URL(paymentUrl).openConnection() as HttpURLConnection
                conn.requestMethod = "POST"
                conn.setRequestProperty("Content-Type", "application/json")
                conn.doOutput = true
                OutputStreamWriter(conn.outputStream).use { it.write(postData) }
                conn.responseCode in 200..299 &&
                    JSONObject(conn.inputStream.bufferedReader().readText()).optString("status").equals("ok", true)
            } catch (e: JSONException) {
                false
            } catch (e: IOException) {
                e.printStackTrace()
                null
            }
            runOnUiThread {
                when (accepted) {
                    null -> toast(R.string.network_error)
                    false -> toast(R.string.payment_failed)
                    true -> {
                        toast(R.string.payment_request_sent)
                        VillageData.fetchVillageConfigFromApi(this, villageId) { loaded ->
                            runOnUiThread { toast(if (loaded) R.string.config_loaded else R.string.config_failed) }
                        }
                    }
                }
            }
        }.start()
    }

    private fun toast(stringId: Int) {
        Toast.makeText(this, texts.getString(stringId), Toast.LENGTH_SHORT).show()
    }

    private fun openTalinWebsite() {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://calendar-vendor.example")))
    }
}
