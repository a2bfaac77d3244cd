/*
 * Stores the picked URI in uriState, then passes it to the launcher's u method. Kind 0 asserts
 * that the URI is non-null and throws on null.
 */
package app.ui2

import android.net.Uri

class UriPickerCallback(
    val launcher: d.h_2<Uri?>,
    val uriState: o0.u0_2<Uri?>,
    val kind: Int
) : Function1<Uri?, Unit> {
    override operator fun invoke(p0: Uri?) {
        when (kind) {
            0 -> {
                val uri = p0!!
                uriState.value = uri
                launcher.u(uri)
            }
            else -> {
                uriState.value = p0
                launcher.u(p0)
            }
        }
    }
}
