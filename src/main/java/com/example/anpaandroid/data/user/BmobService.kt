package com.example.anpaandroid.data.user

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneId

fun parseMembershipDateMillis(dateText: String?): Long? {
    val raw = dateText?.trim().orEmpty()
    if (raw.isEmpty()) return null

    val zone = ZoneId.of("Asia/Shanghai")

    // Text carrying its own offset is tried first, so that offset wins over the fixed zone.
    runCatching {
        return OffsetDateTime.parse(raw).toInstant().toEpochMilli()
    }

    runCatching {
        // Date-times without an offset, space or T separated, are read as Asia/Shanghai time.
        return LocalDateTime.parse(raw.replace(' ', 'T')).atZone(zone).toInstant().toEpochMilli()
    }

    // 仅有日期时，视为当天结束（次日零点）到期
    runCatching {
        return LocalDate.parse(raw).plusDays(1).atStartOfDay(zone).toInstant().toEpochMilli()
    }

    return null
}

fun friendlyBmobError(code: Int, originalMessage: String?): String = when (code) {
    205 -> "该账号未注册"
    202, 209 -> "该手机号已注册，请直接登录"
    203 -> "该邮箱已注册，请直接登录"
    207 -> "验证码错误或已过期"
    101 -> "账号未注册或密码错误"
    10007 -> "账号服务暂未就绪，请稍后再试"
    10010, 10011 -> "操作太频繁，请稍后再试"
    else -> if (!originalMessage.isNullOrBlank()) originalMessage else "请求失败，请稍后重试"
}

/**
 * The account service: the signed-in user (null until someone signs in). The account pages add
 * the sign-in calls.
 */
class BmobService private constructor(context: Context) {
    private val _currentUser = MutableStateFlow<BmobUser?>(null)
    val currentUser: StateFlow<BmobUser?> = _currentUser.asStateFlow()

    companion object {
        @Volatile
        private var instance: BmobService? = null

        fun getInstance(context: Context): BmobService =
            instance ?: synchronized(this) {
                instance ?: BmobService(context.applicationContext).also { instance = it }
            }
    }
}
