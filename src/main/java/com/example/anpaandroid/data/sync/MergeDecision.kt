package com.example.anpaandroid.data.sync

/**
 * What a merge does with one remote row, as decided by [LwwDecider].
 */
enum class MergeDecision {
    /** The row is not present locally: insert it. */
    INSERT,
    /** The remote row is newer than the local one: overwrite it. */
    UPDATE,
    /** The remote deletion is not older than the local row: delete it and keep a tombstone. */
    DELETE,
    /** The row is not present locally: only record the newer remote deletion. */
    TOMBSTONE_ONLY,
    /** Local data is as new or newer: change nothing. */
    SKIP
}
