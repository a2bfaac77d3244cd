package host

import java.io.File
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.Socket
import java.nio.file.Files
import java.security.KeyStore
import java.security.MessageDigest
import java.security.cert.CertificateFactory
import java.util.Base64

/**
 * A real WebDAV server for the cloud sync (start command and tests): Debian's apache2 with mod_dav,
 * mod_dav_fs and mod_ssl, run in the foreground with its own ServerRoot, PidFile and config in a
 * temp dir, on https://127.0.0.1:PORT/dav/ (a free port, or the system property webdav.port), with HTTP Basic auth for [USER] and
 * [password] (system properties webdav.user and webdav.password). Its self-signed certificate is
 * made at start with openssl; the JVM that runs the app trusts it for the run, through a trust
 * store (the JDK's certificates and this one) set in the javax.net.ssl.trustStore properties.
 * Once per JVM; the server stops with the JVM.
 */
object WebDavServer {
    const val APACHE = "/usr/sbin/apache2"
    private const val MODULES = "/usr/lib/apache2/modules"

    val user: String get() = System.getProperty("webdav.user", "anpa")
    val password: String get() = System.getProperty("webdav.password", "anpa-webdav")

    private var root: File? = null
    private var port = 0
    private var keep = false

    /** The WebDAV base URL, as a person types it into the app. */
    val url: String get() = "https://127.0.0.1:$port/dav/"

    /** The server's folder behind [url]. */
    val folder: File get() = File(root!!, "www/dav")

    @JvmStatic
    @Synchronized
    fun start(): WebDavServer {
        if (root != null) return this
        val dir = Files.createTempDirectory("webdav").toFile()
        port = System.getProperty("webdav.port")?.toInt() ?: ServerSocket(0).use { it.localPort }
        // Run as root, apache's workers take the user nobody: they must reach the files.
        val asRoot = System.getProperty("user.name") == "root"
        listOf("www/dav", "lock", "run").forEach { File(dir, it).mkdirs() }
        if (asRoot) listOf(dir, File(dir, "www"), File(dir, "www/dav"), File(dir, "lock"), File(dir, "run")).forEach {
            it.setReadable(true, false); it.setExecutable(true, false)
            if (it.name != "www" && it != dir) it.setWritable(true, false)
        }
        run(dir, "openssl", "req", "-x509", "-newkey", "rsa:2048", "-nodes", "-days", "2", "-keyout", "key.pem",
            "-out", "cert.pem", "-subj", "/CN=127.0.0.1", "-addext", "subjectAltName=IP:127.0.0.1")
        val sha1 = MessageDigest.getInstance("SHA-1").digest(password.toByteArray())
        File(dir, "passwd").apply { writeText("$user:{SHA}${Base64.getEncoder().encodeToString(sha1)}\n"); setReadable(true, false) }
        val modules = listOf(
            "mpm_event", "authn_core", "authn_file", "authz_core", "authz_user", "auth_basic", "dav", "dav_fs", "ssl"
        ).joinToString("\n") { "LoadModule ${it}_module $MODULES/mod_$it.so" }
        File(dir, "httpd.conf").writeText(
            """
            ServerRoot "$dir"
            ServerName 127.0.0.1
            Listen 127.0.0.1:$port
            PidFile $dir/httpd.pid
            DefaultRuntimeDir $dir/run
            Mutex file:$dir/run default
            ${if (asRoot) "User nobody\nGroup nogroup" else ""}
            $modules
            ErrorLog $dir/error.log
            LogFormat "%m %U %>s" short
            CustomLog $dir/access.log short
            DocumentRoot $dir/www
            DavLockDB $dir/lock/DavLock
            # ETags from the content: apache marks its default (size/mtime) ETag weak for a second after
            # a write, and If-Match never matches a weak ETag.
            FileETag Digest
            SSLEngine on
            SSLCertificateFile $dir/cert.pem
            SSLCertificateKeyFile $dir/key.pem
            <Directory $dir/www/dav>
              Dav On
              AuthType Basic
              AuthName "WebDAV"
              AuthUserFile $dir/passwd
              Require valid-user
            </Directory>
            """.trimIndent()
        )
        val process = ProcessBuilder(APACHE, "-f", "$dir/httpd.conf", "-DFOREGROUND")
            .redirectErrorStream(true).redirectOutput(File(dir, "apache.out")).start()
        Runtime.getRuntime().addShutdownHook(Thread {
            process.destroy()
            // The start command's server folder stays for a look after the run.
            if (!keep) dir.deleteRecursively()
        })
        repeat(100) {
            val up = runCatching { Socket().use { it.connect(InetSocketAddress("127.0.0.1", port), 200) } }.isSuccess
            if (up) {
                root = dir
                trust(File(dir, "cert.pem"), File(dir, "truststore.p12"))
                return this
            }
            check(process.isAlive) { "apache2 did not start: " + File(dir, "apache.out").readText() }
            Thread.sleep(50)
        }
        error("apache2 did not start: " + File(dir, "apache.out").readText())
    }

    /** Starts it for the start command when Debian's apache2 is installed; prints what to type. */
    @JvmStatic
    fun startIfInstalled() {
        if (!File(APACHE).canExecute()) return println("webdav server: not started (apache2 is not installed)")
        keep = true
        start()
        println("webdav server: $url user $user password $password (its files: $folder)")
    }

    /** The requests served so far: "METHOD PATH STATUS". */
    fun requests(): List<String> = File(root!!, "access.log").readLines()

    /** Empties the server's folder (a fresh account) and its list of requests. */
    fun clear() {
        folder.listFiles().orEmpty().forEach { it.deleteRecursively() }
        File(root!!, "access.log").writeText("")
    }

    private fun trust(cert: File, store: File) {
        val keyStore = KeyStore.getInstance("PKCS12").apply { load(null, null) }
        File(System.getProperty("java.home"), "lib/security/cacerts").takeIf { it.isFile }?.inputStream()?.use { input ->
            val jdk = KeyStore.getInstance(KeyStore.getDefaultType()).apply { load(input, "changeit".toCharArray()) }
            jdk.aliases().toList().forEach { keyStore.setCertificateEntry(it, jdk.getCertificate(it)) }
        }
        keyStore.setCertificateEntry("anpa-webdav", cert.inputStream().use { CertificateFactory.getInstance("X.509").generateCertificate(it) })
        store.outputStream().use { keyStore.store(it, "changeit".toCharArray()) }
        System.setProperty("javax.net.ssl.trustStore", store.absolutePath)
        System.setProperty("javax.net.ssl.trustStorePassword", "changeit")
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
    }

    private fun run(dir: File, vararg command: String) {
        val process = ProcessBuilder(*command).directory(dir).redirectErrorStream(true).start()
        val output = process.inputStream.bufferedReader().readText()
        check(process.waitFor() == 0) { "${command.first()} failed: $output" }
    }
}
