/*
 * Uploads images or raw bytes to an Aliyun OSS bucket with a signed HTTP PUT, returning the
 * object's URL or null on failure. The Bitmap and Uri entry points compress to JPEG on the IO
 * dispatcher and then call uploadBytesInternal, as does the companion's uploadBytes. Each upload
 * takes temporary credentials from a shared cache refilled through AnpaiGatewayClient and builds a
 * unique object key. It then signs the request with HMAC-SHA1 over the method, MD5, type, date,
 * token header and resource. A 403 answer clears the cache so the next call fetches fresh
 * credentials.
 */
package com.example.anpaandroid.data.user

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Base64
import android.util.Log
import com.example.anpaandroid.data.ai.AnpaiGatewayClient
import com.example.anpaandroid.data.ai.AnpaiGatewayClient.OssCredentials
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.ByteArrayOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

class OSSUploadService private constructor() {
    
    companion object {
        private const val TAG = "OSSUploadService"
        private const val UPLOAD_PATH = "avatars/"
        private const val ENDPOINT = "oss-cn-shanghai.aliyuncs.com"
        /**
         * Cached credentials this close to expiry count as stale; e.g. with expiresAtMs 100_000 ms
         * ahead, 100_000 <= 120_000, so credentials() fetches new ones.
         */
        private const val CREDENTIALS_REFRESH_MARGIN_MS = 120_000L // 过期前2分钟刷新
        
        @Volatile
        private var instance: OSSUploadService? = null
        
        /**
         * Double-checked locking: the volatile read skips the lock once set, and the second check
         * inside synchronized stops two threads from each creating an instance.
         */
        fun getInstance(): OSSUploadService {
            return instance ?: synchronized(this) {
                instance ?: OSSUploadService().also { instance = it }
            }
        }

        /**
         * Lives in the companion, so one cache is shared by all callers; credentials() writes it
         * and a 403 clears it, possibly from different threads.
         */
        @Volatile
        private var cachedCredentials: OssCredentials? = null

        /**
         * Blocking, runs on the caller's thread. The extension comes without its dot, and a
         * leading "anpai/" is stripped, so "anpai/chat/" with "png" yields keys like prefix +
         * "chat/" + "123_ab12cd34.png".
         */
        fun uploadBytes(data: ByteArray, uploadPath: String, extension: String, contentType: String): String? {
            return getInstance().uploadBytesInternal(data, contentType, ".$extension", uploadPath.removePrefix("anpai/"))
        }
    }
    
    /**
     * 从 Bitmap 上传
     */
    suspend fun uploadBitmap(bitmap: Bitmap, quality: Int = 80): String? = withContext(Dispatchers.IO) {
        try {
            val baos = ByteArrayOutputStream()
            // Output is always JPEG, which is why the content type and ".jpg" passed below are
            // fixed.
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos)
            val bytes = baos.toByteArray()
            baos.close()
            
            Log.d(TAG, "图片压缩后大小: ${bytes.size} bytes")
            
            // Any exception here or while encoding is caught below, and the caller gets null.
            uploadBytesInternal(bytes, "image/jpeg", ".jpg")
        } catch (e: Exception) {
            Log.e(TAG, "上传 Bitmap 异常: ${e.message}", e)
            null
        }
    }
    
    /**
     * 从 Uri 上传图片
     */
    suspend fun uploadImage(context: Context, uri: Uri, quality: Int = 80): String? = withContext(Dispatchers.IO) {
        try {
            Log.d(TAG, "开始上传图片: $uri")

            // A provider may return null instead of throwing; that case also ends in null.
            val inputStream = context.contentResolver.openInputStream(uri)
            if (inputStream == null) {
                Log.e(TAG, "无法打开文件: $uri")
                return@withContext null
            }

            // decodeStream returns null when the bytes are not a decodable image, which is handled
            // just below.
            val bitmap = BitmapFactory.decodeStream(inputStream)
            inputStream.close()

            if (bitmap == null) {
                Log.e(TAG, "图片解码失败")
                return@withContext null
            }

            val result = uploadBitmap(bitmap, quality)

            result
        } catch (e: Exception) {
            Log.e(TAG, "上传图片异常: ${e.message}", e)
            null
        }
    }
    
    /**
     * Returns the object URL on 200 or 201, otherwise null. It blocks on the network, so it needs
     * a background thread. A null uploadPath falls back to "avatars/".
     */
    internal fun uploadBytesInternal(data: ByteArray, contentType: String, extension: String, uploadPath: String? = null): String? {
        val creds = credentials()
        if (creds == null) {
            Log.e(TAG, "获取上传凭证失败")
            return null
        }

        val path = uploadPath ?: UPLOAD_PATH
        val timestamp = System.currentTimeMillis()
        // The first 8 characters of a random UUID plus the millisecond timestamp keep two uploads
        // in the same millisecond from sharing a key.
        val uuid = UUID.randomUUID().toString().substring(0, 8)
        val objectKey = "${creds.prefix}${path}${timestamp}_$uuid$extension"

        Log.d(TAG, "对象 Key: $objectKey")

        // -Daliyun.oss.url names another store (path-style: {url}/{bucket}/), else the bucket's host.
        val bucketUrl = System.getProperty("aliyun.oss.url")?.let { "$it/${creds.bucket}/" } ?: "https://${creds.bucket}.$ENDPOINT/"
        // The same bucketUrl plus key is returned as the public URL on success.
        val uploadUrl = "$bucketUrl$objectKey"

        return (URL(uploadUrl).openConnection() as HttpURLConnection).let { conn ->
            try {
                conn.requestMethod = "PUT"
                conn.doOutput = true

                val dateString = httpDateString()
                // The hash covers exactly the bytes written below, and the same string must go
                // into both the header and the signature.
                val contentMd5 = md5Base64(data)

                conn.setRequestProperty("Content-Type", contentType)
                conn.setRequestProperty("Date", dateString)
                conn.setRequestProperty("Content-MD5", contentMd5)
                conn.setRequestProperty("Content-Length", data.size.toString())
                conn.setRequestProperty("x-oss-security-token", creds.securityToken)

                // The signed resource is always "/bucket/key", even when bucketUrl is path-style.
                val signature = calculateSignature(creds, "PUT", contentMd5, contentType, dateString, "/${creds.bucket}/$objectKey")
                conn.setRequestProperty("Authorization", "OSS ${creds.accessKeyId}:$signature")

                Log.d(TAG, "发送 PUT 请求...")
                // The body must be written before responseCode is read, because reading it
                // completes the request.
                conn.outputStream.use { it.write(data) }

                val responseCode = conn.responseCode
                Log.d(TAG, "响应状态码: $responseCode")

                if (responseCode == 200 || responseCode == 201) {
                    val publicUrl = "$bucketUrl$objectKey"
                    Log.d(TAG, "上传成功: $publicUrl")
                    publicUrl
                } else {
                    // errorStream can be null, so a fixed message is logged instead.
                    val error = conn.errorStream?.bufferedReader()?.use { it.readText() } ?: "未知错误"
                    Log.e(TAG, "上传失败: $error")
                    // Dropping the cache only affects later calls; this upload still returns null
                    // and is not retried.
                    if (responseCode == 403) {
                        cachedCredentials = null
                    }
                    null
                }
            } finally {
                conn.disconnect()
            }
        }
    }
    
    /**
     * The string-to-sign joins method, MD5, type and date with newlines, then the canonical x-oss
     * headers and the resource. Only x-oss-security-token is listed, so any other x-oss- header
     * set on the request would also have to be added here.
     */
    private fun calculateSignature(creds: OssCredentials, method: String, contentMd5: String, contentType: String, dateString: String, resource: String): String {
        val securityToken = creds.securityToken
        val canonicalizedOSSHeaders = "x-oss-security-token:$securityToken\n"
        val stringToSign = buildString {
            append(method)
            append("\n")
            append(contentMd5)
            append("\n")
            append(contentType)
            append("\n")
            append(dateString)
            append("\n")
            append(canonicalizedOSSHeaders)
            append(resource)
        }
        return hmacSha1(stringToSign, creds.accessKeySecret)
    }

    /**
     * If the fetch fails, null is returned and the stale cache entry stays in place until the next
     * call.
     */
    private fun credentials(): OssCredentials? {
        val cached = cachedCredentials?.takeUnless {
            it.expiresAtMs - System.currentTimeMillis() <= CREDENTIALS_REFRESH_MARGIN_MS
        }
        if (cached != null) {
            return cached
        }
        val next = AnpaiGatewayClient.ossCredentials()
        if (next != null) {
            cachedCredentials = next
        }
        return next
    }

    private fun hmacSha1(data: String, key: String): String {
        val mac = Mac.getInstance("HmacSHA1")
        // Kotlin's toByteArray encodes as UTF-8 for both the key and the data.
        mac.init(SecretKeySpec(key.toByteArray(), "HmacSHA1"))
        return Base64.encodeToString(mac.doFinal(data.toByteArray()), Base64.NO_WRAP)
    }

    private fun md5Base64(bytes: ByteArray): String {
        return Base64.encodeToString(MessageDigest.getInstance("MD5").digest(bytes), Base64.NO_WRAP)
    }

    private fun httpDateString(): String {
        // Locale.US keeps day and month names in English whatever the device locale. A new
        // formatter is built per call because SimpleDateFormat is not thread-safe.
        return SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US).apply {
            timeZone = TimeZone.getTimeZone("GMT")
        }.format(Date())
    }
}
