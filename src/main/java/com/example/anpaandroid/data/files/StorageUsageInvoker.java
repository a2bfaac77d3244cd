/*
 * Hands one argument, cast to File, to AttachmentFileManager$getStorageUsage$2.acceptFile and
 * returns its result.
 */
package com.example.anpaandroid.data.files;

import java.io.File;

import ob.c_2;

/** getStorageUsage 中使用的文件函数适配器。 */
public final class StorageUsageInvoker implements c_2 {
    @Override public final Object invoke(Object f) {
        return AttachmentFileManager$getStorageUsage$2.acceptFile((File) f);
    }
}
