/*
 * Exposes the suspend-based MeasurementManager to callers that expect ListenableFuture results.
 * Each supported method starts its work with async on Dispatchers.Default and converts the
 * Deferred with asListenableFuture. The coroutine gets the facade itself, so the helper reaches
 * the wrapped service through the public service property.
 */
package app.measurement

import android.net.Uri
import android.view.InputEvent
import androidx.privacysandbox.ads.adservices.measurement.DeletionRequest
import androidx.privacysandbox.ads.adservices.measurement.MeasurementManager
import androidx.privacysandbox.ads.adservices.measurement.WebSourceRegistrationRequest
import androidx.privacysandbox.ads.adservices.measurement.WebTriggerRegistrationRequest
import app.core.SessionsCoroutine
import app.ui.asListenableFuture
import b0.MeasurementStatusJob
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class MeasurementManagerFacade(
    val service: MeasurementManager
) {
    fun getMeasurementStatus(): ListenableFuture<*> {
        // Each call creates a fresh scope with no parent job, so no caller lifecycle cancels this
        // work.
        return CoroutineScope(Dispatchers.Default).async {
            MeasurementStatusJob(this@MeasurementManagerFacade, null, 19).invoke()
        }.asListenableFuture()
    }

    fun registerSource(
        attributionSource: Uri,
        event: InputEvent?
    ): ListenableFuture<*> {
        return CoroutineScope(Dispatchers.Default).async {
            // The Uri and the optional input event go to SessionsCoroutine together with this
            // facade.
            SessionsCoroutine(this@MeasurementManagerFacade, attributionSource, event, null, 8).invoke()
        }.asListenableFuture()
    }

    fun registerTrigger(trigger: Uri): ListenableFuture<*> {
        return CoroutineScope(Dispatchers.Default).async {
            // Kind 0 of RegisterSourceContinuation casts the owner back to this facade and passes
            // the Uri to service.registerTrigger.
            RegisterSourceContinuation(this@MeasurementManagerFacade, trigger, 0).invoke()
        }.asListenableFuture()
    }

    fun registerWebSource(request: WebSourceRegistrationRequest): ListenableFuture<*> {
        throw NullPointerException()
    }

    fun deleteRecords(deletionRequest: DeletionRequest): ListenableFuture<*> {
        throw NullPointerException()
    }

    fun registerWebTrigger(request: WebTriggerRegistrationRequest): ListenableFuture<*> {
        throw NullPointerException()
    }
}
