/*
 * Stateless local session bean that stores file attachments and links each one to an email. Each
 * Attachment row is paired with an EmailAttachment row whose composite EmailAttachmentPK holds the
 * attachment id and the email id. Adding writes both rows, updating stamps both, and deleting
 * removes the attachment together with every link to it.
 */
package ez.store.maintenance.ejb.session.manager.bean;

import ez.store.maintenance.ejb.entity.Attachment;
import ez.store.maintenance.ejb.entity.EmailAttachment;
import ez.store.maintenance.ejb.entity.EmailAttachmentPK;
import ez.store.maintenance.ejb.session.manager.IAttachmentManager;

import javax.ejb.Local;
import javax.ejb.Stateless;
import javax.persistence.Query;

/**
 * Session Bean implementation class AttachmentManagerBean
 */

@Stateless
@Local(value = IAttachmentManager.class)
public class AttachmentManagerBean extends BaseMaintenanceManagerBean implements
        IAttachmentManager {

    /**
     * The attachment is persisted first so that its attachmentId can go into the link key. The
     * link copies location, account and registration fields from the attachment and is stored
     * through the inherited persist helper; the same bean is returned.
     */
    @Override
    public Attachment addAttachment(Long emailId, Attachment bean) {
        entityManager.persist(bean);
        EmailAttachment emailAttach = new EmailAttachment();
        EmailAttachmentPK emailAttachPK = new EmailAttachmentPK();
        emailAttachPK.setAttachmentId(bean.getAttachmentId());
        emailAttachPK.setEmailId(emailId);
        emailAttach.setId(emailAttachPK);
        emailAttach.setLocationId(bean.getLocationId());
        emailAttach.setAccountId(bean.getAccountId());
        emailAttach.setAccountNo(bean.getAccountNo());
        emailAttach.setRegDttm(bean.getRegDttm());
        emailAttach.setRegUser(bean.getRegUser());
        persist(emailAttach);
        return bean;
    }

    /**
     * Updates the attachment's name, file and update-stamp fields by attachmentId, then writes the
     * same update time and user onto the link row that matches both attachmentId and emailId.
     * Returns 0 on success and -1 if either step throws; this method does not undo the first
     * update when the second one fails.
     */
    @Override
    public int updateAttachment(Long attachmentId, Long emailId, Attachment bean) {
        try {
            String sql = "update Attachment set attachmentName = :attachmentName, fileName =:fileName, fileType =:fileType, fileUrl =:fileUrl, updDttm =:updDttm, updUser =:updUser where attachmentId = :attachmentId";
            Query query = entityManager.createQuery(sql);
            query.setParameter("attachmentName", bean.getAttachmentName());
            query.setParameter("fileName", bean.getFileName());
            query.setParameter("fileType", bean.getFileType());
            query.setParameter("fileUrl", bean.getFileUrl());
            query.setParameter("updDttm", bean.getUpdDttm());
            query.setParameter("updUser", bean.getUpdUser());
            query.setParameter("attachmentId", attachmentId);
            query.executeUpdate();
            EmailAttachmentPK emailAttachPK = new EmailAttachmentPK();
            emailAttachPK.setAttachmentId(attachmentId);
            emailAttachPK.setEmailId(emailId);
            sql = "update EmailAttachment set updDttm =:updDttm, updUser =:updUser where id = :id";
            query = entityManager.createQuery(sql);
            query.setParameter("updDttm", bean.getUpdDttm());
            query.setParameter("updUser", bean.getUpdUser());
            query.setParameter("id", emailAttachPK);
            query.executeUpdate();
            return 0;
        } catch (Exception e) {
            return -1;
        }
    }

    @Override
    public void deleteAttachment(Long attachmentId){
        String sql = "delete from Attachment where attachmentId = :attachmentId";
        Query query = entityManager.createQuery(sql);
        query.setParameter("attachmentId", attachmentId);
        query.executeUpdate();
        // Removes the links from every email by matching the attachmentId part of the composite
        // key; the flush then writes any other pending changes in the persistence context to the
        // database.
        sql = "delete from EmailAttachment where id.attachmentId = :attachmentId";
        query = entityManager.createQuery(sql);
        query.setParameter("attachmentId", attachmentId);
        query.executeUpdate();
        entityManager.flush();
    }
}
