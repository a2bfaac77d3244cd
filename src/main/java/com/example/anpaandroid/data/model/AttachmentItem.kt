/*
 * Room entity for an image or audio file attached to a task or an event, with indexed taskId and
 * eventId columns for lookups by owner. The type string decides which optional metadata applies:
 * width and height for images, duration for audio. The helpers format size and duration for
 * display, and the companion factories build new rows that are not yet synced.
 */
package com.example.anpaandroid.data.model

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * 作業・行動リスト添付ファイル（画像・音声）
 *
 * - type: "image" または "audio"
 * - クラウド同期時は cloudUrl に保存
 */
@Entity(tableName = "attachments", indices = [Index("taskId"), Index("eventId")])
data class AttachmentItem(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    /** 添付ファイルの種類: "image" / "audio" */
    val type: String = AttachmentType.IMAGE.value,
    /** 保存ファイル名 */
    val fileName: String,
    /** 元ファイル名（表示用） */
    val originalFileName: String,
    /** ファイルサイズ（バイト） */
    val fileSize: Long = 0,
    /** MIMEタイプ */
    val mimeType: String = "application/octet-stream",
    /** 画像の幅（px, image のみ） */
    val width: Int? = null,
    /** 画像の高さ（px, image のみ） */
    val height: Int? = null,
    /** 音声の長さ（ミリ秒, audio のみ） */
    val duration: Long? = null,
    val taskId: Long? = null,
    val eventId: Long? = null,
    val isSynced: Boolean = false,
    /** クラウド保存URL */
    val cloudUrl: String? = null,
    val createdAt: Long = System.currentTimeMillis()
) {
    /**
     * Strings that match no constant resolve to IMAGE through fromValue, while isImage and isAudio
     * compare the raw string, so both of those are false for such a row.
     */
    fun typeEnum() = AttachmentType.fromValue(type)
    val isImage: Boolean get() = type == AttachmentType.IMAGE.value
    val isAudio: Boolean get() = type == AttachmentType.AUDIO.value

    /**
     * Each unit step divides by 1024 and keeps one decimal in the default locale, so 1536 gives
     * "1.5 KB" and 1023 stays "1023 B".
     */
    fun formattedFileSize(): String = when {
        fileSize < 1024L -> "$fileSize B"
        fileSize < 1024L * 1024 -> String.format("%.1f KB", fileSize / 1024.0)
        fileSize < 1024L * 1024 * 1024 -> String.format("%.1f MB", fileSize / (1024.0 * 1024))
        else -> String.format("%.1f GB", fileSize / (1024.0 * 1024 * 1024))
    }

    /**
     * Returns null when no duration is stored. Milliseconds are truncated to whole seconds and
     * minutes are not wrapped into hours, so 125000 gives "02:05" and 3725000 gives "62:05".
     */
    fun formattedDuration(): String? {
        val dur = duration ?: return null
        val sec = dur / 1000
        val m = sec / 60
        val s = sec % 60
        return String.format("%02d:%02d", m, s)
    }

    /** クラウドURL が設定済みか */
    fun hasCloudUrl(): Boolean = !cloudUrl.isNullOrBlank()

    /**
     * Both factories leave id at 0 so Room assigns it on insert, and they keep the defaults of
     * isSynced false, no cloudUrl and the current createdAt.
     */
    companion object {
        fun createImage(
            fileName: String,
            originalFileName: String,
            fileSize: Long,
            mimeType: String,
            width: Int? = null,
            height: Int? = null,
            taskId: Long? = null,
            eventId: Long? = null
        ): AttachmentItem = AttachmentItem(
            type = AttachmentType.IMAGE.value,
            fileName = fileName,
            originalFileName = originalFileName,
            fileSize = fileSize,
            mimeType = mimeType,
            width = width,
            height = height,
            taskId = taskId,
            eventId = eventId
        )

        fun createAudio(
            fileName: String,
            originalFileName: String,
            fileSize: Long,
            mimeType: String,
            duration: Long? = null,
            taskId: Long? = null,
            eventId: Long? = null
        ): AttachmentItem = AttachmentItem(
            type = AttachmentType.AUDIO.value,
            fileName = fileName,
            originalFileName = originalFileName,
            fileSize = fileSize,
            mimeType = mimeType,
            duration = duration,
            taskId = taskId,
            eventId = eventId
        )
    }
}
