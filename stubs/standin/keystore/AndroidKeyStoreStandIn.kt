// Stand-in for the Android Keystore system service, i.e. the "AndroidKeyStore" JCA provider that
// a device installs at boot and Robolectric does not provide. It serves what the app uses
// (SecretCipher): KeyStore.getInstance("AndroidKeyStore") and
// KeyGenerator.getInstance("AES", "AndroidKeyStore") initialised with a KeyGenParameterSpec.
// The keys it makes are plain AES keys that the JDK's own AES/GCM cipher takes. They stay in
// memory, or, when the system property anpa.keystore.file names a file, also in that file, so a
// later run of the same device finds them, as a device's keystore keeps them across app starts.
// A launcher or test calls AndroidKeyStoreStandIn.install() before the app runs.
package standin.keystore

import java.io.File
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Base64
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import java.util.Properties
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

object AndroidKeyStoreStandIn {
    const val NAME = "AndroidKeyStore"
    const val FILE_PROPERTY = "anpa.keystore.file"

    /** Adds the provider once per JVM; later calls do nothing. */
    @JvmStatic
    @Synchronized
    fun install() {
        if (Security.getProvider(NAME) == null) Security.addProvider(StandInProvider())
    }

    private val keys = LinkedHashMap<String, SecretKey>()
    private var loaded = false

    private fun file(): File? = System.getProperty(FILE_PROPERTY)?.takeIf { it.isNotBlank() }?.let(::File)

    @Synchronized
    private fun <T> withKeys(block: MutableMap<String, SecretKey>.() -> T): T {
        if (!loaded) {
            loaded = true
            file()?.takeIf { it.isFile }?.let { f ->
                val props = Properties().apply { f.inputStream().use { load(it) } }
                props.stringPropertyNames().forEach { alias ->
                    keys[alias] = SecretKeySpec(Base64.getDecoder().decode(props.getProperty(alias)), "AES")
                }
            }
        }
        return keys.block()
    }

    @Synchronized
    private fun save() {
        val f = file() ?: return
        f.parentFile?.mkdirs()
        val props = Properties()
        keys.forEach { (alias, key) -> props.setProperty(alias, Base64.getEncoder().encodeToString(key.encoded)) }
        f.outputStream().use { props.store(it, "AndroidKeyStore stand-in") }
    }

    private class StandInProvider : Provider(NAME, "1.0", "Stand-in for the Android Keystore") {
        init {
            putService(object : Service(this, "KeyStore", NAME, StandInKeyStore::class.java.name, null, null) {
                override fun newInstance(constructorParameter: Any?): Any = StandInKeyStore()
            })
            putService(object : Service(this, "KeyGenerator", "AES", StandInAesKeyGenerator::class.java.name, null, null) {
                override fun newInstance(constructorParameter: Any?): Any = StandInAesKeyGenerator()
            })
        }
    }

    private class StandInAesKeyGenerator : KeyGeneratorSpi() {
        private var alias: String? = null
        private var keySize = 256
        private var random: SecureRandom = SecureRandom()

        override fun engineInit(random: SecureRandom?) {
            throw IllegalStateException("AndroidKeyStore key generation needs a KeyGenParameterSpec")
        }

        override fun engineInit(keysize: Int, random: SecureRandom?) = engineInit(random)

        // Read by name, so the spec may come from any class loader (Robolectric's sandbox).
        override fun engineInit(params: AlgorithmParameterSpec?, random: SecureRandom?) {
            requireNotNull(params) { "KeyGenParameterSpec required" }
            alias = params.javaClass.getMethod("getKeystoreAlias").invoke(params) as String
            val size = params.javaClass.getMethod("getKeySize").invoke(params) as Int
            keySize = if (size > 0) size else 256
            if (random != null) this.random = random
        }

        override fun engineGenerateKey(): SecretKey {
            val alias = checkNotNull(alias) { "not initialised" }
            val bytes = ByteArray(keySize / 8).also { random.nextBytes(it) }
            val key = SecretKeySpec(bytes, "AES")
            withKeys { put(alias, key) }
            save()
            return key
        }
    }

    private class StandInKeyStore : KeyStoreSpi() {
        override fun engineLoad(stream: InputStream?, password: CharArray?) = Unit
        override fun engineStore(stream: OutputStream?, password: CharArray?) =
            throw UnsupportedOperationException("AndroidKeyStore cannot be exported")

        override fun engineGetKey(alias: String, password: CharArray?): Key? = withKeys { get(alias) }
        override fun engineContainsAlias(alias: String): Boolean = withKeys { containsKey(alias) }
        override fun engineIsKeyEntry(alias: String): Boolean = engineContainsAlias(alias)
        override fun engineIsCertificateEntry(alias: String): Boolean = false
        override fun engineAliases(): Enumeration<String> = withKeys { Collections.enumeration(keys.toList()) }
        override fun engineSize(): Int = withKeys { size }
        override fun engineGetCreationDate(alias: String): Date? = if (engineContainsAlias(alias)) Date() else null
        override fun engineGetCertificate(alias: String): Certificate? = null
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificateAlias(cert: Certificate?): String? = null

        override fun engineDeleteEntry(alias: String) {
            withKeys { remove(alias) }
            save()
        }

        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {
            require(key is SecretKey && key.algorithm == "AES") { "only AES secret keys are kept" }
            withKeys { put(alias, SecretKeySpec(key.encoded, "AES")) }
            save()
        }

        override fun engineSetKeyEntry(alias: String, key: ByteArray?, chain: Array<out Certificate>?) =
            throw UnsupportedOperationException("not supported by the stand-in")

        override fun engineSetCertificateEntry(alias: String, cert: Certificate?) =
            throw UnsupportedOperationException("not supported by the stand-in")
    }
}
