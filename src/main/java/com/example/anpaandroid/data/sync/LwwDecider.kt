package com.example.anpaandroid.data.sync

/**
 * Last-writer-wins on epoch-second timestamps. On a tie the row is left alone, except that a
 * deletion wins over an edit made in the same second, so both sides end up deleted.
 */
object LwwDecider {
    /**
     * @param remoteUpdatedAt updated_at of the remote row
     * @param remoteDeletedAt deleted_at of the remote row, null when it is not a deletion
     * @param localUpdatedAt updatedAt of the local sync_meta row, 0 when there is none
     * @param localExists whether the local entity exists
     * @param localDeletedAt deletedAt of the local tombstone, null when there is none
     */
    fun decide(
        remoteUpdatedAt: Long,
        remoteDeletedAt: Long?,
        localUpdatedAt: Long,
        localExists: Boolean,
        localDeletedAt: Long?
    ): MergeDecision = when {
        remoteDeletedAt != null -> when {
            localExists ->
                if (remoteDeletedAt >= localUpdatedAt) MergeDecision.DELETE else MergeDecision.SKIP
            localDeletedAt == null || remoteDeletedAt > localDeletedAt -> MergeDecision.TOMBSTONE_ONLY
            else -> MergeDecision.SKIP
        }
        localExists ->
            if (remoteUpdatedAt > localUpdatedAt) MergeDecision.UPDATE else MergeDecision.SKIP
        localDeletedAt == null || remoteUpdatedAt > localDeletedAt -> MergeDecision.INSERT
        else -> MergeDecision.SKIP
    }
}
