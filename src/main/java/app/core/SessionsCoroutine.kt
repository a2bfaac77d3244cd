/*
 * Runs one of several suspending bodies, chosen by kind, and casts the untyped subject, first and
 * second fields (and for some kinds the receiver) to the types that branch expects. The branches
 * invoke a stored suspend block, merge filtered flows, start session lifecycle listening by
 * binding a service, hand pointer handlers to a scope, load calendars into a state, request focus
 * after a blank text, queue a bring-into-view request, or forward a Uri with an input event. If
 * kind and the field types don't match, the casts throw ClassCastException.
 */
package app.core

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Messenger
import android.os.Process
import android.util.Log
import android.view.InputEvent
import app.ui.settings.ActionDispatcher
import app.actions.DragCallbacks
import app.calendar.ScreenHolder
import app.ui.home.DeferredAction
import app.gestures.RangeCallback
import app.ui2.TaskComposables
import app.ui2.ZoomGestureHandler
import com.google.firebase.crashlytics.internal.common.CrashlyticsAppQualitySessionsSubscriber
import com.google.firebase.sessions.SessionLifecycleService
import java.time.LocalTime
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * subject is the only mutable field. Any kind outside 0 to 7 falls through to the else branch.
 */
class SessionsCoroutine(
    var subject: Any?,
    val first: Any?,
    val second: Any?,
    val kind: Int
) {
    /**
     * Only kinds 3 and 6 read receiver, casting it to t1.x_2; the other kinds ignore it.
     */
    suspend fun invokeSuspend(receiver: Any?) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val block = subject as suspend (ByteArrayParcel, g1.c_2) -> Unit
                // The second argument is built from the c property of second; first must already
                // be a ByteArrayParcel.
                block(
                    first as ByteArrayParcel,
                    g1.c_2((second as t1.p_2).c)
                )
            }
            1 -> {
                val constraints = first as v5.q_2
                val set1 = subject as r5.g_2
                // Keeps the items of set1.a whose b accepts the constraints and wraps each one in
                // a flow created with an EmptyCoroutineContext.
                val flows: List<bc.h_2> = (set1.a as Iterable<*>)
                    .filter { (it as s5.c_2).b(constraints) }
                    .map { bc.c_2(k4.r_2(it as s5.c_2, null, 16), EmptyCoroutineContext, -2, 1) }
                // If no item passes the filter, the array is empty and the merge is built from
                // zero flows.
                val merge = bc.g0.f(bc.c0_2(flows.toList().toTypedArray()))
                // Values are passed to a collector built from second and the same constraints.
                merge.collect(bc.u_2(6, second as r5.e, constraints))
            }
            2 -> {
                val sessions = subject as ra.l_2
                val settings = sessions.b
                // Only listen when at least one registered subscriber has data collection enabled.
                val mSubscribers = sa.c_2.a.b() as Map<*, *>
                if (mSubscribers.values.none { (it as CrashlyticsAppQualitySessionsSubscriber).isDataCollectionEnabled }) {
                    Log.d(
                        "FirebaseSessions",
                        "No Sessions subscribers. Not listening to lifecycle events."
                    )
                    return
                }
                settings.b()
                // The enabled flag comes from the first source, falls back to the second, and is
                // true when both give null. For example, null then false yields false and logs
                // that the SDK is disabled.
                val b = settings.a.b() ?: (settings.b.a() ?: true)
                if (!b) {
                    Log.d(
                        "FirebaseSessions",
                        "Sessions SDK disabled. Not listening to lifecycle events."
                    )
                } else {
                    val dispatchQueue1 = first as CoroutineContext
                    val serviceBinder1 = v5.i_2(dispatchQueue1)
                    // The messenger wraps a handler built on the same dispatch context and reaches
                    // the service through the ClientCallbackMessenger extra.
                    val messenger1 = Messenger(ra.j0_2(dispatchQueue1))
                    val serviceConnection1 = serviceBinder1.e as c9.d_2
                    val firebaseApp1 = (second as ra.n0_2).a
                    firebaseApp1.a()
                    val app1 = firebaseApp1.a.applicationContext
                    val intent1 =
                        Intent(app1, SessionLifecycleService::class.java)
                    Log.d(
                        "LifecycleServiceBinder",
                        "Binding service to application.",
                    )
                    // The action is set to this process's id and the package to the app's own
                    // package, which ties the intent to the current process.
                    intent1.setAction(Process.myPid().toString())
                    intent1.putExtra("ClientCallbackMessenger", messenger1)
                    intent1.setPackage(app1.packageName)
                    var bindService1: Boolean
                    try {
                        // BIND_AUTO_CREATE creates the service if it is not running;
                        // BIND_IMPORTANT raises the service's priority to that of the client.
                        bindService1 =
                            app1.bindService(intent1, serviceConnection1, Context.BIND_AUTO_CREATE or Context.BIND_IMPORTANT)
                    } catch (e: SecurityException) {
                        Log.w(
                            "LifecycleServiceBinder",
                            "Failed to bind session lifecycle service to application.",
                            e
                        )
                        // A SecurityException is treated like a false return, so the unbind
                        // cleanup below still runs.
                        bindService1 = false
                    }
                    if (!bindService1) {
                        try {
                            // Unbinding after a failed bind releases the connection. Android
                            // throws IllegalArgumentException if the connection was never
                            // registered, and that case is only logged.
                            app1.unbindService(serviceConnection1)
                        } catch (e: IllegalArgumentException) {
                            Log.w(
                                "LifecycleServiceBinder",
                                "Session lifecycle service binding failed.",
                                e
                            )
                        }
                        Log.i(
                            "LifecycleServiceBinder",
                            "Session lifecycle service binding failed.",
                        )
                    }
                    // The binder goes into the shared static slot even when binding failed. If the
                    // flag b was set before this point, it is cleared and h(1) is sent once.
                    ra.o0_2.c = serviceBinder1
                    if (ra.o0_2.b) {
                        ra.o0_2.b = false
                        serviceBinder1.h(1)
                    }
                    val settingsProvider = sessions.a
                    val listener = l3.b_2(27)
                    settingsProvider.a()
                    // Registering the listener is the last setup step and happens only on the
                    // enabled path.
                    settingsProvider.j.add(listener)
                }
            }
            3 -> {
                val pointerScope = receiver as t1.x_2
                val hmsScheduledLooper1 = first as o0.x0_2
                val state = second as o0.u0_2<*>
                val zoomGestureHandler1 = ZoomGestureHandler(hmsScheduledLooper1, state)
                // Hands the pointer scope and a block that wraps the handler, built from first and
                // second, to j0.a_2.n.
                j0.a_2.n(pointerScope, ZoomGestureBlock(zoomGestureHandler1, null))
            }
            4 -> {
                @Suppress("UNCHECKED_CAST")
                val calendarsState = second as o0.u0_2<Any?>
                val componentHelper1 = first as ScreenHolder

                // The state's value is replaced in one assignment with whatever the repository
                // returns.
                calendarsState.value = componentHelper1.repository.getAvailableCalendars()
            }
            5 -> {
                val text = (first as o0.u0_2<*>).value as String
                val defaultTime: LocalTime = TaskComposables.defaultTime
                // Only a blank text waits a frame and then asks for focus.
                if (!wb.g_2.a0(text)) {
                    return
                }
                // This step runs only for a blank text. The dispatcher is registered through the
                // object found in the current coroutine context before focus is requested.
                val applicationHandler3 = ActionDispatcher(20)
                o0.d_2.H(coroutineContext).y(applicationHandler3)
                // runCatching swallows any exception from b(), including a ClassCastException when
                // second is not f1.o_2.
                runCatching { (second as f1.o_2).b() }
            }
            6 -> {
                val pointerScope = receiver as t1.x_2
                // One dragRef holder is shared by the range callback, the drag callbacks and the
                // deferred action, so all three see the same value.
                val dragRef = kotlin.jvm.internal.u_2()
                val textureMovement00 = RangeCallback(dragRef, 5)
                @Suppress("UNCHECKED_CAST")
                val userDrag0 = first as () -> Unit
                @Suppress("UNCHECKED_CAST")
                val alphaEffect0 = second as () -> Unit
                val dragCallbacks = DragCallbacks(dragRef, userDrag0, alphaEffect0, 8)
                val deferredAction = DeferredAction(dragRef)
                val threshold = DragThresholds.threshold
                val defaults = DragDefaults.standard
                j0.a_2.n(pointerScope,
                    ScrollRequest(textureMovement00, deferredAction, dragCallbacks, defaults, null))
            }
            7 -> {
                val rotationTransition = subject as y.g_2
                val mapView00 = rotationTransition.n
                @Suppress("UNCHECKED_CAST")
                val currentDate1 = y.e(rotationTransition, first as z1.z0_2, second as () -> Any?)
                val requestImpl0 = currentDate1.invoke() as g1.d_2?
                if (requestImpl0 != null && !mapView00.isFullyVisible(requestImpl0, mapView00.viewportSize)) {
                    // The branch suspends only when the bounds are non-null and not fully visible;
                    // otherwise it returns at once.
                    suspendCancellableCoroutine<Unit> { morphRunner00 ->
                        val singlePermission5 = ViewportEntry(currentDate1, morphRunner00)
                        val resolutionEntry0 = mapView00.requests
                        val countCallback00 = resolutionEntry0.entries
                        val requestImpl1 = currentDate1.invoke() as g1.d_2?
                        if (requestImpl1 == null) {
                            // If the bounds became null in the meantime, the call resumes at once
                            // and queues nothing.
                            morphRunner00.resume(Unit)
                        } else {
                            // If the caller is cancelled, the callback built from the request list
                            // and this entry runs.
                            morphRunner00.invokeOnCancellation(m0.p0_2(16, resolutionEntry0, singlePermission5))
                            // index starts at the last queued entry (count minus one, so -1 when
                            // the queue is empty) and walks down toward 0.
                            var index: Int = IntRange(0, countCallback00.c - 1).last
                            // Insert the new request after the first queued one whose bounds contain it.
                            run search@{
                                if (index >= 0) {
                                    while (true) {
                                        val requestImpl2 = (countCallback00.a[index] as ViewportEntry).bounds.invoke() as g1.d_2?

                                        if (requestImpl2 != null) {
                                            // If overlap equals requestImpl1, the queued bounds
                                            // contain the new ones. With three entries where entry
                                            // 2 contains the new request, the new entry is
                                            // inserted at position 3 and the search ends.
                                            val overlap = requestImpl1.d(requestImpl2)
                                            if (overlap == requestImpl1) {
                                                countCallback00.a(index + 1, singlePermission5)
                                                return@search
                                            }
                                            // If overlap equals neither bounds, the two regions
                                            // only partly overlap or are disjoint. f is then
                                            // called with the exception on every entry from the
                                            // last one down to index.
                                            if (overlap != requestImpl2) {
                                                val cancellationException0 = CancellationException(
                                                    "bringIntoView call interrupted by a newer, non-overlapping call"
                                                )
                                                var last = countCallback00.c - 1
                                                if (index <= last) {
                                                    while (true) {
                                                        (countCallback00.a[last] as ViewportEntry).continuation.f(cancellationException0)
                                                        if (last == index) break
                                                        last--
                                                    }
                                                }
                                            }
                                        }
                                        // The scan stops after index 0 has been checked.
                                        if (index == 0) break
                                        index--
                                    }
                                }
                                // This is reached when no queued entry contains the new request,
                                // or when the queue is empty, so the new entry goes to the front.
                                countCallback00.a(0, singlePermission5)
                            }
                            // A new animation is launched only when none is already running.
                            if (!mapView00.animating) {
                                mapView00.launchAnimation()
                            }
                        }
                    }
                }
            }
            else -> {
                // Every kind other than 0 to 7 ends here and calls z on the subject's a, with
                // first cast to Uri and second cast to InputEvent.
                val preflight = (subject as z4.b_2).a
                preflight.z(first as Uri, second as InputEvent)
            }

        }
    }
}
