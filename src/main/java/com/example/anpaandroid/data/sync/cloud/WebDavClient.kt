package com.example.anpaandroid.data.sync.cloud

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Credentials
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.concurrent.TimeUnit

/**
 * Minimal WebDAV client. Resolves paths under a user-supplied base URL and
 * authenticates with HTTP Basic ( user + app password — 坚果云 style "应用密码" works ).
 *
 * No automatic retry / backoff loop here. ETag-based optimistic concurrency is
 * surfaced via `If-Match` / `ETag`; a 412 on PUT is reported to the caller.
 */
class WebDavClient(
    private val baseUrl: String, // e.g. https://dav.example/dav/ (trailing slash optional)
    private val username: String,
    private val password: String,
) {

    private val client = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .writeTimeout(30, TimeUnit.SECONDS)
        .build()

    /** Resolve a path under [baseUrl] ("dir/file.json"). */
    private fun resolve(relativePath: String): String {
        val base = if (baseUrl.endsWith("/")) baseUrl else "$baseUrl/"
        return base + relativePath.trimStart('/')
    }

    /**
     * Basic credentials are attached to every request up front rather than waiting for a 401
     * challenge.
     */
    private fun request(relativePath: String): Request.Builder =
        Request.Builder()
            .url(resolve(relativePath))
            .header("Authorization", Credentials.basic(username, password))

    /** MKCOL the dir if it does not exist; swallows "already exists". */
    suspend fun ensureDir(relativeDir: String): Unit = withContext(Dispatchers.IO) {
        // MKCOL targets a collection, so the path is given a trailing slash: "sync" becomes
        // "sync/". An empty argument becomes "/", which resolves to the base URL itself.
        val dir = relativeDir.let { if (it.endsWith("/")) it else "$it/" }
        val req = request(dir).method("MKCOL", null).build()
        client.newCall(req).execute().use { resp ->
            when (resp.code) {
                201 -> Unit // created
                405 -> Unit // already exists (MKCOL on existing resource -> 405 on many servers)
                // A 301 is accepted as done, and so is any other code below 400. Only 401/403 and
                // codes of 400 or more raise.
                301 -> Unit
                401, 403 -> throw authFailed()
                else -> if (resp.code >= 400) throw WebDavException(
                    "MKCOL_FAILED",
                    "创建目录失败（${resp.code}）"
                )
            }
        }
    }

    /** PROPFIND Depth:0 on the base URL as a liveness check; a 404 is tolerated. */
    suspend fun probe(): Unit = withContext(Dispatchers.IO) {
        // An empty path resolves to the base URL with a trailing slash.
        val req = request("")
            .method("PROPFIND", null)
            .header("Depth", "0")
            .build()
        client.newCall(req).execute().use { resp ->
            when (resp.code) {
                401, 403 -> throw authFailed()
                else -> if (resp.code >= 400 && resp.code != 404) throw WebDavException(
                    "PROBE_FAILED",
                    "服务器返回 ${resp.code}"
                )
            }
        }
    }

    /**
     * Body and ETag of a GET. Both are null when the resource does not exist
     * (404).
     */
    data class GetResult(val body: String?, val etag: String?)

    suspend fun get(relativePath: String): GetResult = withContext(Dispatchers.IO) {
        val req = request(relativePath).method("GET", null).build()
        client.newCall(req).execute().use { resp ->
            when (resp.code) {
                404 -> GetResult(null, null)
                401, 403 -> throw authFailed()
                else -> if (resp.isSuccessful) {
                    // A successful response without an ETag header also yields a null etag, so a
                    // null etag alone does not mean 404.
                    GetResult(resp.body?.string(), resp.header("ETag"))
                } else {
                    throw WebDavException("GET_FAILED", "下载失败（${resp.code}）")
                }
            }
        }
    }

    /**
     * PUT a JSON file. [expectedEtag] is sent via `If-Match` for optimistic
     * concurrency when it is not blank. Returns true on success and false on
     * 412 (a concurrent writer won the race).
     */
    suspend fun put(
        relativePath: String,
        body: String,
        expectedEtag: String? = null,
    ): Boolean = withContext(Dispatchers.IO) {
        val requestBuilder = request(relativePath)
            .method(
                "PUT",
                body.toRequestBody("application/json; charset=utf-8".toMediaType()),
            )
        // A null or blank ETag sends no If-Match, so the PUT overwrites unconditionally and cannot
        // return false for a lost race.
        if (!expectedEtag.isNullOrBlank()) {
            requestBuilder.header("If-Match", expectedEtag)
        }
        client.newCall(requestBuilder.build()).execute().use { resp ->
            when (resp.code) {
                // A 412 returns false instead of throwing, so the caller can re-read the resource,
                // take its fresh ETag and retry.
                412 -> false // precondition failed: a concurrent writer won
                401, 403 -> throw authFailed()
                else -> {
                    if (resp.code >= 400) throw WebDavException("PUT_FAILED", "上传失败（${resp.code}）")
                    true
                }
            }
        }
    }

    private fun authFailed(): WebDavException =
        WebDavException("AUTH_FAILED", "认证失败，请检查用户名与密码（坚果云等需使用应用密码）")

    class WebDavException(val code: String, message: String) : Exception(message)
}
