/*
 * Adds, updates and deletes Attachment records. Add and update are scoped by storeId, while delete
 * takes only the attachment id.
 */
package ez.store.maintenance.ejb.session.service;

import ez.store.maintenance.ejb.entity.Attachment;

public interface IAttachmentService extends IBaseMaintenanceService {

    Attachment addAttachment(Long storeId, Attachment attachment);

    int updateAttachment(Long storeId, Long attachmentId, Attachment attachment);

    void deleteAttachment(Long attachmentId);
}
