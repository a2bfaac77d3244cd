package com.example.anpaandroid.data.local;

import bc.h_2;

import com.example.anpaandroid.data.model.AttachmentItem;

import fb.d_2;

public interface AttachmentDao {
    /**
     * taskId and eventId are nullable columns, each with its own index.
     */
    h_2 getAttachmentsByTaskId(long taskId);
    
    h_2 getAttachmentsByEventId(long eventId);
    
    h_2 getAllAttachments();
    
    Object getAllAttachmentsSync(d_2 continuation);
    
    Object getAttachmentById(long id, d_2 continuation);
    
    Object getAttachmentCountByTaskId(long taskId, d_2 continuation);
    
    Object getAttachmentCountByEventId(long eventId, d_2 continuation);
    
    Object insertAttachment(AttachmentItem attachment, d_2 continuation);
    
    Object updateAttachment(AttachmentItem attachment, d_2 continuation);
    
    Object deleteAttachment(AttachmentItem attachment, d_2 continuation);
    
    Object deleteAttachmentsByTaskId(long taskId, d_2 continuation);
    
    Object deleteAttachmentsByEventId(long eventId, d_2 continuation);
    
    Object deleteAllAttachments(d_2 continuation);
    
    h_2 getUnsyncedAttachments();
    
    Object markAsSynced(long id, String cloudUrl, d_2 continuation);
}
