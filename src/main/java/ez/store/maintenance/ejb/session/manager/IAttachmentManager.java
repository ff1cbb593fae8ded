package ez.store.maintenance.ejb.session.manager;

import ez.store.maintenance.ejb.entity.Attachment;

public interface IAttachmentManager extends IBaseMaintenanceManager {
    Attachment addAttachment(Long emailId,Attachment attachment);
    /**
     * Takes the email id as well as the attachment id, unlike deleteAttachment.
     */
    int updateAttachment(Long attachId, Long emailId, Attachment attachment);
    void deleteAttachment(Long attachId);
}
