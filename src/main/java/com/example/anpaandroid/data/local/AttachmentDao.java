/*
 * Data access for the attachments table. Flow methods yield streams of query results, and the
 * Continuation methods are suspend functions whose Object return may be the coroutine suspension
 * marker.
 */
package com.example.anpaandroid.data.local;

import kotlinx.coroutines.flow.Flow;

import com.example.anpaandroid.data.model.AttachmentItem;

import kotlin.coroutines.Continuation;

public interface AttachmentDao {
    Flow getAttachmentsByTaskId(long taskId);
    
    Flow getAttachmentsByEventId(long eventId);
    
    Flow getAllAttachments();
    
    Object getAllAttachmentsSync(Continuation continuation);
    
    Object getAttachmentById(long id, Continuation continuation);
    
    Object getAttachmentCountByTaskId(long taskId, Continuation continuation);
    
    Object getAttachmentCountByEventId(long eventId, Continuation continuation);
    
    Object insertAttachment(AttachmentItem attachment, Continuation continuation);
    
    Object updateAttachment(AttachmentItem attachment, Continuation continuation);
    
    Object deleteAttachment(AttachmentItem attachment, Continuation continuation);
    
    Object deleteAttachmentsByTaskId(long taskId, Continuation continuation);
    
    Object deleteAttachmentsByEventId(long eventId, Continuation continuation);
    
    Object deleteAllAttachments(Continuation continuation);
    
    Flow getUnsyncedAttachments();
    
    /**
     * Takes the row id and the cloudUrl to store, for rows listed by getUnsyncedAttachments.
     */
    Object markAsSynced(long id, String cloudUrl, Continuation continuation);
}
