// Stand-in for the content web service that app/update/ContentApi calls (its host is not reachable from
// here): a small HTTP server on 127.0.0.1 serving the six GET endpoints under /api/ from the JSON content
// files in a folder (encyclopedia.json, videos.json, recipes.json, categories.json, highlights.json,
// deletedcontent.json), read at each request. Given updatedAfter, it leaves out each item whose updatedDate
// (deletedDate for deleted content) is not after that time, as the service does. A request without the
// apiKey header is refused.
package contentserver

import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.time.OffsetDateTime

class ContentServer(private val folder: File, port: Int = 0) {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    private val json = Moshi.Builder().build().adapter(Any::class.java)

    /** The base URL the app's content-service setting is pointed at. */
    val url: String get() = "http://127.0.0.1:${server.address.port}/api/"

    init {
        server.createContext("/api/") { exchange ->
            try {
                respond(exchange)
            } finally {
                exchange.close()
            }
        }
    }

    fun start() = apply { server.start() }

    fun stop() = server.stop(0)

    private fun respond(exchange: HttpExchange) {
        val name = Regex("/api/(\\w+)/v3").matchEntire(exchange.requestURI.path)?.groupValues?.get(1)
        val file = File(folder, "$name.json")
        val (status, body) = when {
            exchange.requestHeaders.getFirst("apiKey") == null -> 401 to "\"apiKey header missing\""
            name == null || !file.isFile -> 404 to "\"no such content\""
            else -> {
                val after = exchange.requestURI.query?.split('&')
                    ?.firstOrNull { it.startsWith("updatedAfter=") }?.substringAfter('=')?.let(OffsetDateTime::parse)
                val content = json.fromJson(file.readText())
                200 to json.toJson(if (after == null) content else changedAfter(content, after))
            }
        }
        val bytes = body.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    /** The lists in [content], or in its top-level object, without the items not changed after [after]. */
    private fun changedAfter(content: Any?, after: OffsetDateTime): Any? = when (content) {
        is List<*> -> content.filter { item ->
            val date = (item as? Map<*, *>)?.let { it["updatedDate"] ?: it["deletedDate"] } as String?
            date == null || OffsetDateTime.parse(date).isAfter(after)
        }
        is Map<*, *> -> content.mapValues { changedAfter(it.value, after) }
        else -> content
    }
}

/** Serves the folder given first (default stubs/content) on the port given second (default 8088). */
fun main(args: Array<String>) {
    val server = ContentServer(File(args.getOrElse(0) { "stubs/content" }), args.getOrElse(1) { "8088" }.toInt()).start()
    println("Content service stand-in serving ${args.getOrElse(0) { "stubs/content" }} at ${server.url}")
}
