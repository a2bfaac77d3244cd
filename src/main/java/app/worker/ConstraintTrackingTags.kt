package app.worker

import androidx.work.Logger

/** Log tag for the constraint tracking worker. */
object ConstraintTrackingTags {
    /**
     * Built once on first access, with WorkManager's log tag prefix applied.
     */
    val TAG: String = Logger.tagWithPrefix("ConstraintTrkngWrkr")
}
