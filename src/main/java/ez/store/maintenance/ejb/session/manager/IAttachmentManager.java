package ez.store.maintenance.ejb.session.manager;

import ez.store.maintenance.ejb.entity.Attachment;

public interface IAttachmentManager extends IBaseMaintenanceManager {
    Attachment addAttachment(Long productId,Attachment attachments);
    /**
     * Takes the product id as well as the attachment id, unlike deleteAttachment.
     */
    int updateAttachment(Long attachId, Long productId, Attachment attachment);
    void deleteAttachment(Long attachId);
}
