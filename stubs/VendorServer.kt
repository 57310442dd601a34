// Stand-in for the vendor's servers, one small program on 127.0.0.1:
//  - POST /api/check_activation_api.php, the licence check: always refuses;
//  - POST /api/get_config.php: the config of the body's village_id, read from stubs/villages.json,
//    404 for an id that the file doesn't hold;
//  - POST /api/payment_request.php: answers unpaid, unless a test calls acceptPayments(true).
// start() points the app's URL settings (JVM system properties) at it.
package stubs

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import org.json.JSONException
import org.json.JSONObject

object VendorServer {
    @Volatile
    private var paymentsAccepted = false
    private var server: HttpServer? = null

    /** For a test's own call only: nothing else may make the payment stand-in accept. */
    fun acceptPayments(accepted: Boolean) {
        paymentsAccepted = accepted
    }

    @Synchronized
    fun start(port: Int = 0): String {
        val running = server ?: HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).apply {
            createContext("/api/check_activation_api.php") { reply(it, 403, """{"status":"refused"}""") }
            createContext("/api/get_config.php") { config(it) }
            createContext("/api/payment_request.php") { payment(it) }
            start()
        }
        server = running
        val base = "http://127.0.0.1:${running.address.port}/api"
        System.setProperty("culturalcalendar.licenceUrl", "$base/check_activation_api.php")
        System.setProperty("culturalcalendar.configUrl", "$base/get_config.php")
        System.setProperty("culturalcalendar.paymentUrl", "$base/payment_request.php")
        return base
    }

    private fun config(exchange: HttpExchange) {
        val villageId = body(exchange)?.optInt("village_id", -1) ?: -1
        val config = JSONObject(File("stubs/villages.json").readText()).optJSONObject(villageId.toString())
        if (config == null) reply(exchange, 404, """{"error":"unknown village"}""")
        else reply(exchange, 200, config.toString())
    }

    private fun payment(exchange: HttpExchange) {
        val request = body(exchange)
        val complete = request != null && listOf("deviceId", "village_id", "method", "phone").all { request.has(it) }
        when {
            !complete -> reply(exchange, 400, """{"status":"bad request"}""")
            paymentsAccepted -> reply(exchange, 200, """{"status":"ok"}""")
            else -> reply(exchange, 402, """{"status":"unpaid"}""")
        }
    }

    private fun body(exchange: HttpExchange): JSONObject? = try {
        JSONObject(exchange.requestBody.bufferedReader().readText())
    } catch (e: JSONException) {
        null
    }

    private fun reply(exchange: HttpExchange, status: Int, json: String) {
        val bytes = json.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    @JvmStatic
    fun main(args: Array<String>) {
        println("Vendor stand-in on ${start(args.firstOrNull()?.toInt() ?: 8080)}")
    }
}
