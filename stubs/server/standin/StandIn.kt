// Stand-in for the app's backend (https://api.backend.example/service/) and its Aliyun OSS bucket,
// for tests only: a loopback HTTP server over in-memory state, plus the calls tests use to set up and
// inspect that state.
package standin

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.concurrent.Executors
import java.util.zip.CRC32
import java.util.zip.DeflaterOutputStream

object StandIn {
    private var server: HttpServer? = null
    private val gson = GsonBuilder().disableHtmlEscaping().create()
    var port = 0
        private set
    var backend = Backend("")
        private set

    /** Backend paths ("oss/file/getStsToken") answered with a server error (HTTP 500) until the next reset. */
    val failing: MutableSet<String> = java.util.concurrent.ConcurrentHashMap.newKeySet()

    /** Starts the server once and points the app at it (`galrovex.api.url`, `galrovex.oss.endpoint`). */
    @Synchronized
    fun start(): StandIn {
        if (server != null) return this
        val s = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        s.createContext("/") { handle(it) }
        s.executor = Executors.newFixedThreadPool(4) { r -> Thread(r, "standin").apply { isDaemon = true } }
        s.start()
        server = s
        port = s.address.port
        backend = Backend(host())
        System.setProperty("galrovex.api.url", host() + "/service/")
        System.setProperty("galrovex.oss.endpoint", host())
        return this
    }

    fun host() = "http://127.0.0.1:$port"

    /** Forgets every account, code, order and uploaded object. */
    @Synchronized
    fun reset() {
        backend = Backend(host())
        failing.clear()
    }

    /** The last SMS code issued for a phone (any smsType), or null. */
    @Synchronized
    fun smsCode(phone: String): String? = backend.lastCode[phone]

    /** Creates the account if needed and returns a fresh login token for it. */
    @Synchronized
    fun login(phone: String): String = backend.tokenFor(backend.accountOrCreate(phone))

    @Synchronized
    fun addExchangeCode(code: String, points: Int) {
        backend.exchangeCodes[code] = points
    }

    /** Marks an order paid: credits its points and the inviter's income. False if unknown or paid. */
    @Synchronized
    fun markPaid(paySn: String): Boolean = backend.pay(paySn)

    @Synchronized
    fun setLatestVersion(versionName: String, updateBody: String = "", force: Boolean = false) {
        backend.version = Backend.Version(versionName, backend.version.versionCode + 1, updateBody, force)
    }

    @Synchronized
    fun makePartner(phone: String) {
        backend.accountOrCreate(phone).memberType = 2
    }

    /** The live account (points, works, orders, ...), or null. */
    @Synchronized
    fun account(phone: String): Backend.Account? = backend.accounts.values.find { it.mobile == phone }

    /** The paths of the backend calls served since the reset, in order ("ai/getPageList"). */
    @Synchronized
    fun calls(): List<String> = backend.calls.toList()

    /** Bytes stored by an OSS upload under this key, or null. */
    @Synchronized
    fun ossObject(key: String): ByteArray? = backend.objects[key]

    private fun handle(ex: HttpExchange) {
        try {
            val path = ex.requestURI.rawPath
            val raw = ex.requestBody.readBytes()
            when {
                path.removePrefix("/service/") in failing -> send(ex, 500, "text/plain", "stand-in failure".toByteArray())
                path.startsWith("/service/") -> {
                    val query = ex.requestURI.rawQuery.orEmpty().split("&").filter { it.isNotEmpty() }.associate {
                        val kv = it.split("=", limit = 2)
                        decode(kv[0]) to decode(kv.getOrElse(1) { "" })
                    }
                    // Map bodies come as JSON; raw bodies (create, feedback) are JSON without a type.
                    val body = runCatching { JsonParser.parseString(String(raw, Charsets.UTF_8)).asJsonObject }
                        .getOrNull() ?: JsonObject()
                    val req = Backend.Req(path.removePrefix("/service/"), query, body, ex.requestHeaders.getFirst("token"))
                    val result = synchronized(this) { backend.handle(req) }
                    send(ex, 200, "application/json;charset=UTF-8", gson.toJson(result).toByteArray())
                }
                path.startsWith("/media/") -> send(ex, 200, mediaType(path), media(path))
                else -> oss(ex, path.removePrefix("/"), raw)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            runCatching { send(ex, 500, "text/plain", (e.toString()).toByteArray()) }
        } finally {
            ex.close()
        }
    }

    /** OSS: PUT stores an object (path style /bucket/key for an IP endpoint, or /key); GET serves it. */
    private fun oss(ex: HttpExchange, path: String, raw: ByteArray) {
        val key = decode(path).removePrefix("cqpublic/")
        // Only PUT writes here. Every other method, DELETE and POST included, reads the object
        // back, while OSS would delete it or take a form upload.
        if (ex.requestMethod == "PUT") {
            synchronized(this) { backend.objects[key] = raw }
            val md5 = MessageDigest.getInstance("MD5").digest(raw).joinToString("") { "%02X".format(it) }
            ex.responseHeaders.add("ETag", "\"$md5\"")
            ex.responseHeaders.add("x-oss-request-id", "standin-$md5")
            send(ex, 200, "text/plain", ByteArray(0))
            return
        }
        val bytes = synchronized(this) { backend.objects[key] }
        // A missing key gets a plain-text "NoSuchKey" body here, unlike OSS, which sends a 404
        // with an XML error document.
        if (bytes == null) send(ex, 404, "text/plain", "NoSuchKey".toByteArray())
        else send(ex, 200, mediaType(key), bytes)
    }

    private fun send(ex: HttpExchange, code: Int, type: String, bytes: ByteArray) {
        ex.responseHeaders.set("Content-Type", type)
        if (ex.requestMethod == "HEAD") {
            ex.sendResponseHeaders(code, -1)
            return
        }
        ex.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        ex.responseBody.write(bytes)
    }

    private fun decode(s: String) = URLDecoder.decode(s, "UTF-8")

    private fun mediaType(path: String) = when (path.substringAfterLast('.').lowercase()) {
        "mp4" -> "video/mp4"
        "png" -> "image/png"
        "jpg", "jpeg" -> "image/jpeg"
        else -> "application/octet-stream"
    }

    /** Generated placeholder media: a bare MP4 header, a small PNG, or a few bytes for anything else. */
    private fun media(path: String): ByteArray = when (mediaType(path)) {
        "video/mp4" -> byteArrayOf(0, 0, 0, 24) + "ftypisom".toByteArray() + byteArrayOf(0, 0, 2, 0) +
                "isommp41".toByteArray() + byteArrayOf(0, 0, 0, 8) + "free".toByteArray()
        "image/png" -> png
        else -> "stand-in".toByteArray()
    }

    private val png: ByteArray by lazy {
        val out = ByteArrayOutputStream()
        val data = DataOutputStream(out)
        fun chunk(type: String, body: ByteArray) {
            val typed = type.toByteArray() + body
            data.writeInt(body.size)
            data.write(typed)
            data.writeInt(CRC32().apply { update(typed) }.value.toInt())
        }
        val size = 16
        data.write(byteArrayOf(-119, 80, 78, 71, 13, 10, 26, 10))
        chunk("IHDR", ByteBuffer.allocate(13).putInt(size).putInt(size).put(8).put(2).put(0).put(0).put(0).array())
        val rows = ByteArrayOutputStream()
        repeat(size) {
            rows.write(0)
            repeat(size) { rows.write(byteArrayOf(0x28, 0xE1.toByte(), 0xF7.toByte())) }
        }
        val idat = ByteArrayOutputStream()
        DeflaterOutputStream(idat).use { it.write(rows.toByteArray()) }
        chunk("IDAT", idat.toByteArray())
        chunk("IEND", ByteArray(0))
        out.toByteArray()
    }
}
