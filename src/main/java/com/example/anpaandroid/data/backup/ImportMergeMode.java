/*
 * Declares the two modes for importing backup data, REPLACE and MERGE, and exposes them as Kotlin
 * enum entries.
 */
package com.example.anpaandroid.data.backup;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum ImportMergeMode {
    REPLACE,
    MERGE;
    
    public static EnumEntries<ImportMergeMode> getEntries() {
        return $ENTRIES;
    }
    
    /**
     * Built once at class load from values(), so getEntries lists the two constants in declaration
     * order.
     */
    private static final EnumEntries<ImportMergeMode> $ENTRIES = EnumEntriesKt.enumEntries(values());
}
