/*
 * Advances a countdown by one tick: a positive value is lowered after a one-second pause, so 60
 * becomes 59, while 0 returns at once.
 */
package app.account

import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// 倒计时：大于 0 时等待一秒后减一
suspend fun CoroutineScope.CountdownLoop(countdown: MutableIntState) {
    if (countdown.intValue > 0) {
        delay(1000)
        countdown.intValue = countdown.intValue - 1
    }
}
