/*
 * Redeems a membership code in two stages: local checks normalise the code, validate its format
 * and derive a membership type, then one JSON POST to the redeem server decides. Every failing
 * step returns RedeemResult.Error with a user-facing message instead of throwing. When the
 * server's membershipType names a known type, it wins over the locally derived one.
 */
package com.example.anpaandroid.data.user

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL

/**
 * 兑换会员码：先在本地检查格式（ANPA-XXXX-XXXX-XXXX，方案由第一组首字母决定），再交给兑换服务器核销。
 * 会员状态只由服务器写入用户记录，这里不改动本地的会员字段。
 */
class RedeemCodeService private constructor(context: Context) {

    companion object {
        @Volatile
        private var instance: RedeemCodeService? = null

        /**
         * Double-checked singleton over the application context, so an activity passed in is never
         * retained.
         */
        fun getInstance(context: Context): RedeemCodeService =
            instance ?: synchronized(this) {
                instance ?: RedeemCodeService(context.applicationContext).also { instance = it }
            }
    }

    // The redeem server's address is the setting anpa.redeem.url; the tree holds none.
    private val baseUrl: String? get() = System.getProperty("anpa.redeem.url")

    suspend fun redeem(code: String, user: BmobUser?, bmobService: BmobService): RedeemResult {
        val normalized = RedeemCodeValidator.normalize(code)
        if (!RedeemCodeValidator.isValidFormat(normalized)) return RedeemResult.Error("兑换码格式不正确，请检查后重试")
        val type = RedeemCodeValidator.membershipTypeOf(normalized) ?: return RedeemResult.Error("无效的兑换码")
        // Without the anpa.redeem.url property the call fails here, before any network access.
        val url = baseUrl ?: return RedeemResult.Error("兑换服务暂不可用，请稍后再试")
        return withContext(Dispatchers.IO) {
            try {
                val connection = URL("$url/redeem").openConnection() as HttpURLConnection
                connection.requestMethod = "POST"
                connection.connectTimeout = 15_000
                connection.readTimeout = 15_000
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/json")
                // A null user leaves userId and sessionToken out of the body, since org.json drops
                // keys that are put with a null value.
                val body = JSONObject()
                    .put("code", normalized)
                    .put("userId", user?.objectId)
                    .put("sessionToken", user?.sessionToken)
                connection.outputStream.use { it.write(body.toString().toByteArray()) }
                // Non-2xx replies are read from the error stream, so the server's failure message
                // can still be shown.
                val stream = if (connection.responseCode in 200..299) connection.inputStream else connection.errorStream
                val reply = JSONObject(stream.bufferedReader().use { it.readText() })
                if (reply.optBoolean("success")) {
                    RedeemResult.Success(MembershipType.fromValue(reply.optString("membershipType")) ?: type)
                } else {
                    RedeemResult.Error(reply.optString("message").ifBlank { "兑换失败，请稍后重试" })
                }
            } catch (e: Exception) {
                // Timeouts, connection errors and unparseable replies all end here with the same
                // message.
                RedeemResult.Error("网络异常，请检查网络后重试")
            }
        }
    }
}
