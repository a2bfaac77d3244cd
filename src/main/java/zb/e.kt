/*
 * Builds a Handler that posts asynchronous messages for a given Looper, and at class load passes
 * one for the main Looper to d_2, discarding any failure.
 */
package zb

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.Constructor

abstract class e {
    companion object {

        init {
            // 创建主线程的处理程序上下文, 失败时忽略
            runCatching { d_2(a(Looper.getMainLooper())) }.getOrNull()
        }

        @Volatile
        private var choreographer: Choreographer? = null

        /**
         * 返回给定 Looper 的异步处理程序.
         */
        @JvmStatic
        fun a(looper: Looper): Handler {
            // From API 28 the public static Handler.createAsync is looked up and invoked by
            // reflection.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                return Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, looper) as Handler
            }
            val constructor: Constructor<Handler>
            try {
                // Below API 28 the hidden Handler(Looper, Callback, boolean) constructor is used,
                // where true marks messages async; without it a plain handler is returned.
                constructor = Handler::class.java.getDeclaredConstructor(
                    Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType
                )
            } catch (ignored: NoSuchMethodException) {
                // For safety, return normal sync handler.
                return Handler(looper)
            }
            return constructor.newInstance(looper, null, true)
        }

        @JvmField
        val a: Int = 0
    }
}
