// Stand-in for Firebase's FirebaseApp (com.google.firebase:firebase-common), which Maven does not
// serve here: it keeps the one default app, with no Google services behind it.
package com.google.firebase

import android.content.Context

class FirebaseApp private constructor(val applicationContext: Context) {
    companion object {
        @Volatile
        private var instance: FirebaseApp? = null

        @JvmStatic
        fun initializeApp(context: Context): FirebaseApp =
            instance ?: synchronized(this) {
                instance ?: FirebaseApp(context.applicationContext).also { instance = it }
            }
    }
}
