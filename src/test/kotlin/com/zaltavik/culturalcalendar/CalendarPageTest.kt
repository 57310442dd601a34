package com.zaltavik.culturalcalendar

import java.io.File
import java.nio.file.Files
import java.util.concurrent.TimeUnit
import org.json.JSONObject
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.AndroidKeyStoreStandIn

/** index.html in a real browser engine, Debian's headless chromium, reading the built-in config. */
@RunWith(RobolectricTestRunner::class)
class CalendarPageTest {
    @Test
    fun pageShowsVillageDaysAndFindsDates() {
        AndroidKeyStoreStandIn.install()
        val app = RuntimeEnvironment.getApplication()
        VillageData.saveDefaultVillageConfig(app)
        val config = JSONObject.quote(WebAppInterface(app).getVillageConfig())
        val dir = Files.createTempDirectory("page").toFile()
        val page = File("src/main/assets/index.html").readText()
            .replace("<head>", "<head><script>window.AndroidBridge = { getVillageConfig: function () { return $config; } };</script>")
            .replace("</body>", """<script>
                selectDate(parseDate('2025-06-15'));
                document.getElementById('nextWeek').click();
                document.getElementById('start').value = '2025-06-01';
                document.getElementById('end').value = '2025-06-30';
                document.getElementById('villageDay').value = 'Mitaŋ';
                document.getElementById('englishDay').value = '0';
                document.getElementById('searchBtn').click();
                </script></body>""")
        File(dir, "page.html").writeText(page)
        val chromium = ProcessBuilder(
            "chromium", "--headless", "--no-sandbox", "--disable-gpu", "--disable-quic", "--no-first-run",
            "--disable-background-networking", "--disable-component-update", "--disable-sync",
            "--user-data-dir=$dir/profile", "--dump-dom", "file://$dir/page.html"
        ).redirectError(ProcessBuilder.Redirect.DISCARD).start()
        val dom = chromium.inputStream.bufferedReader().readText()
        assertTrue(chromium.waitFor(60, TimeUnit.SECONDS))

        // The reference date 2025-06-14 is ŋkhwa, so the 15th starts the cycle again.
        assertTrue(dom, dom.contains("""<p id="selectedVillageDay">Vi Mitaŋ</p>"""))
        assertTrue(dom, dom.contains("""<p id="selectedDescription">Start of the new week.</p>"""))
        // The next week starts on Sunday the 22nd, a market day.
        assertTrue(dom, dom.contains("""<tr class="market"><td>Vi ŋkhwa</td><td>Sunday</td><td>June 22, 2025</td></tr>"""))
        // Of the Mitaŋ days 7, 15 and 23 June, only the 15th is a Sunday.
        assertTrue(dom, dom.contains("""<p id="resultCount">1</p>"""))
        assertTrue(dom, dom.contains("""<ul id="results"><li>June 15, 2025</li></ul>"""))
    }
}
