// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics), which Maven does
// not serve here: it keeps the collection switch, the custom keys and the log in memory and
// uploads nothing.
package com.google.firebase.crashlytics

import android.util.Log

class FirebaseCrashlytics private constructor() {
    var isCrashlyticsCollectionEnabled = false
        private set
    val customKeys = LinkedHashMap<String, String>()

    fun setCrashlyticsCollectionEnabled(enabled: Boolean) {
        isCrashlyticsCollectionEnabled = enabled
    }

    fun log(message: String) {
        Log.i("FirebaseCrashlytics", message)
    }

    fun setCustomKey(key: String, value: Boolean) {
        customKeys[key] = value.toString()
    }

    fun setCustomKey(key: String, value: String) {
        customKeys[key] = value
    }

    companion object {
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = instance
    }
}
