package com.zaltavik.culturalcalendar

import java.security.Security
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.AndroidKeyStoreStandIn
import stubs.VendorServer

@RunWith(RobolectricTestRunner::class)
class VillageDataTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun standIns() {
        VendorServer.start()
        AndroidKeyStoreStandIn.install()
    }

    private fun fetch(villageId: Int): Boolean {
        val result = CompletableFuture<Boolean>()
        VillageData.fetchVillageConfigFromApi(app, villageId) { result.complete(it) }
        return result.get(10, TimeUnit.SECONDS)
    }

    @Test
    fun knownVillageConfigIsStored() {
        VillageData.saveDefaultVillageConfig(app)
        assertTrue(fetch(1))
        assertEquals("fr", JSONObject(VillageData.getVillageConfig(app)!!).getString("locale"))
    }

    @Test
    fun failedFetchLeavesStoredConfig() {
        VillageData.saveDefaultVillageConfig(app)
        val before = VillageData.getVillageConfig(app)
        assertFalse(fetch(99))
        System.setProperty("culturalcalendar.configUrl", "http://127.0.0.1:1/api/get_config.php")
        assertFalse(fetch(1))
        assertEquals(before, VillageData.getVillageConfig(app))
    }

    @Test
    fun pageGetsStoredConfigOrEmptyObject() {
        val bridge = WebAppInterface(app)
        assertEquals("{}", bridge.getVillageConfig())
        VillageData.saveVillageConfigJson(app, """{"name":"Stored"}""")
        assertEquals("""{"name":"Stored"}""", bridge.getVillageConfig())
        Security.removeProvider("AndroidKeyStore")
        assertEquals("{}", bridge.getVillageConfig())
    }
}
