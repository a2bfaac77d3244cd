package firebase

import android.content.Context
import com.google.firebase.FirebaseApp

/**
 * Starts the default Firebase app before Analytics and Crashlytics are used.
 */
object FirebaseInitializer {
    fun init(context: Context) {
        FirebaseApp.initializeApp(context)
    }
}
