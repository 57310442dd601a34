package com.zaltavik.culturalcalendar

import android.app.AlertDialog
import android.content.res.Configuration
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import java.util.Locale
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import stubs.AndroidKeyStoreStandIn
import stubs.VendorServer
import stubs.idleUntil

@RunWith(RobolectricTestRunner::class)
class ActivationActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun standIns() {
        VendorServer.start()
        AndroidKeyStoreStandIn.install()
    }

    @After
    fun unpaid() {
        VendorServer.acceptPayments(false)
    }

    private fun submit(phone: String, methodId: Int?) {
        val activity = Robolectric.buildActivity(ActivationActivity::class.java).setup().get()
        activity.findViewById<TextView>(R.id.activateButton).performClick()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        dialog.findViewById<EditText>(R.id.phoneInput).setText(phone)
        if (methodId != null) dialog.findViewById<RadioButton>(methodId).isChecked = true
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
    }

    private fun toasted(stringId: Int) = idleUntil { ShadowToast.showedToast(app.getString(stringId)) }

    @Test
    fun incompleteFormSendsNothing() {
        submit("", R.id.mtnOption)
        assertTrue(toasted(R.string.complete_all_fields))
        ShadowToast.reset()
        submit("677000000", null)
        assertTrue(toasted(R.string.complete_all_fields))
    }

    @Test
    fun unpaidRequestFails() {
        submit("677000000", R.id.orangeOption)
        assertTrue(toasted(R.string.payment_failed))
        assertNull(VillageData.getVillageConfig(app))
    }

    @Test
    fun unreachableServerIsNetworkError() {
        System.setProperty("culturalcalendar.paymentUrl", "http://127.0.0.1:1/api/payment_request.php")
        submit("677000000", R.id.mtnOption)
        assertTrue(toasted(R.string.network_error))
    }

    @Test
    fun acceptedRequestLoadsVillageConfigButDoesNotActivate() {
        VendorServer.acceptPayments(true)
        submit("677000000", R.id.mtnOption)
        assertTrue(toasted(R.string.payment_request_sent))
        assertTrue(toasted(R.string.config_loaded))
        assertEquals("fr", JSONObject(VillageData.getVillageConfig(app)!!).getString("locale"))
        assertFalse(VillageData.getEncryptedPrefs(app).getBoolean("isActivated", false))
    }

    @Test
    fun toggleShowsFrench() {
        val activity = Robolectric.buildActivity(ActivationActivity::class.java).setup().get()
        val instructions = activity.findViewById<TextView>(R.id.instructionsText)
        val english = instructions.text.toString()
        activity.findViewById<TextView>(R.id.langToggle).performClick()
        val french = app.createConfigurationContext(Configuration().apply { setLocale(Locale.FRENCH) })
        assertEquals(french.getString(R.string.activation_instructions), instructions.text.toString())
        assertNotEquals(english, instructions.text.toString())
        activity.findViewById<TextView>(R.id.langToggle).performClick()
        assertEquals(english, instructions.text.toString())
    }
}
