package com.example.anpaandroid.data.backup;

import ib.a_2;

import v5.f_2;

public enum ImportMergeMode {
    REPLACE,
    MERGE;
    
    public static a_2 getEntries() {
        return $ENTRIES;
    }
    
    /**
     * Built once from values() at class load; getEntries returns that same object.
     */
    private static final a_2 $ENTRIES = f_2.m(values());
}
