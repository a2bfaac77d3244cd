// Stand-in for the release server that the self-update reads: the manifest at FetchManifest's
// constant URL (https://updates.example/app/version.json) and the APK file that the manifest
// names. It is a small static file server on 127.0.0.1 (a free port) that answers HTTP GET with
// the files of one folder. publish() puts a release into that folder: an APK file and
// app/version.json naming it, in the format ReleaseUpdater.parseManifest reads
// ({"versionName", "versionCode", "apkUrl"}).
// The host starts it: startIfAsked() does so when the system property release.dir names the
// folder (release.version=NAME:CODE has it publish that release first), and then points the
// app's setting anpa.update.url at the folder's app/version.json.
package standin.release

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.io.FileOutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.Executors
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

class ReleaseServerStandIn private constructor(val folder: File, private val server: HttpServer) {

    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}"
    val manifestUrl: String get() = "$baseUrl/$MANIFEST_PATH"

    /** Writes the APK of [versionName]/[versionCode] and the manifest naming it; returns the APK. */
    fun publish(versionName: String, versionCode: Long): File {
        val apk = File(folder, "Anpa-v$versionName.apk")
        ZipOutputStream(FileOutputStream(apk)).use { zip ->
            zip.putNextEntry(ZipEntry("META-INF/release.txt"))
            zip.write("Anpa $versionName ($versionCode)\n".toByteArray())
            zip.closeEntry()
        }
        val manifest = File(folder, MANIFEST_PATH)
        manifest.parentFile!!.mkdirs()
        manifest.writeText(
            "{\"versionName\":${quote(versionName)},\"versionCode\":$versionCode," +
                "\"apkUrl\":${quote("$baseUrl/${apk.name}")}}"
        )
        return apk
    }

    fun stop() = server.stop(0)

    private fun serve(exchange: HttpExchange) {
        exchange.use {
            if (it.requestMethod != "GET" && it.requestMethod != "HEAD") {
                it.sendResponseHeaders(405, -1)
                return
            }
            val root = folder.canonicalFile
            val file = File(root, it.requestURI.path.trimStart('/')).canonicalFile
            if (!file.isFile || !file.path.startsWith(root.path + File.separator)) {
                it.sendResponseHeaders(404, -1)
                return
            }
            it.responseHeaders.add("Content-Type", contentType(file.name))
            if (it.requestMethod == "HEAD") {
                it.responseHeaders.add("Content-Length", file.length().toString())
                it.sendResponseHeaders(200, -1)
                return
            }
            it.sendResponseHeaders(200, file.length())
            file.inputStream().use { input -> input.copyTo(it.responseBody) }
        }
    }

    companion object {
        const val MANIFEST_PATH = "app/version.json"

        /** Serves [folder] on 127.0.0.1 at a free port. */
        @JvmStatic
        fun start(folder: File): ReleaseServerStandIn {
            folder.mkdirs()
            val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
            server.executor = Executors.newCachedThreadPool { task -> Thread(task, "release-server").apply { isDaemon = true } }
            return ReleaseServerStandIn(folder, server).also {
                server.createContext("/") { exchange -> it.serve(exchange) }
                server.start()
            }
        }

        /** Starts it when release.dir is set (see the top of this file); otherwise returns null. */
        @JvmStatic
        fun startIfAsked(): ReleaseServerStandIn? {
            val dir = System.getProperty("release.dir")?.takeIf { it.isNotBlank() } ?: return null
            val releases = start(File(dir))
            System.getProperty("release.version")?.takeIf { it.isNotBlank() }?.let { version ->
                releases.publish(version.substringBefore(':'), version.substringAfter(':').toLong())
            }
            System.setProperty("anpa.update.url", releases.manifestUrl)
            println("release server: ${releases.baseUrl} serving ${releases.folder.absolutePath}")
            return releases
        }

        private fun quote(text: String) = "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\""

        private fun contentType(name: String) = when (name.substringAfterLast('.')) {
            "json" -> "application/json; charset=utf-8"
            "apk" -> "application/vnd.android.package-archive"
            else -> "application/octet-stream"
        }
    }
}
