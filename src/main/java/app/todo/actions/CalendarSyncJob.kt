/*
 * Either loads one calendar's events into a HomeViewModel or runs one velocity-estimation step,
 * chosen by kind. Kind 0 fetches the events, publishes them only while timestamp still equals
 * calendarLoadSeq, and returns Unit. Any other kind treats owner as a VelocityTracker and returns
 * a derived Velocity, so the return type is Any to fit both branches.
 */
package app.todo.actions

import app.velocity.Velocity

class CalendarSyncJob(private val kind: Int, private val calendarId: Long, private val timestamp: Long, private val owner: Any) {

    suspend operator fun invoke(velocity: Velocity = Velocity.Zero): Any {
        when (kind) {
            0 -> {
                val viewModelSafeUnused = owner as HomeViewModel
                val eventsSafeUnused = viewModelSafeUnused.calendarSyncManager.fetchEventsByCalendar(calendarId)
                // Only the most recent load may publish its events
                if (timestamp == viewModelSafeUnused.calendarLoadSeq) {
                    viewModelSafeUnused.calendarState.value = eventsSafeUnused
                    // The loading flag clears only for the matching load, so a stale load leaves a
                    // newer load's flag untouched.
                    viewModelSafeUnused.calendarLoading.value = false
                }
                return Unit
            }
            else -> {
                val trackerSafeUnused = owner as VelocityTracker
                with(trackerSafeUnused.estimator) {
                    val estimateSafeUnused = estimateVelocity(velocity)
                    val remainingSafeUnused = velocity - estimateSafeUnused
                    val nextVelocitySafeUnused = trackerSafeUnused.nextSample(remainingSafeUnused)
                    val correctedSafeUnused = correctVelocity(remainingSafeUnused - nextVelocitySafeUnused, nextVelocitySafeUnused)
                    return velocity - (nextVelocitySafeUnused - correctedSafeUnused)
                }
            }
        }
    }
}
