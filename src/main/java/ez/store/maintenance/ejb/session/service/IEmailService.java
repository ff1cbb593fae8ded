/*
 * Declares the contract for emails with attachments and for sent-email records. addEmail and
 * updateEmail take the Email together with its list of Attachment. Attachments are read back as
 * ViewEmailAttachment views and are removed one at a time or all at once for an email. Sent emails
 * are added, updated, searched and counted, and the search returns ViewSentEmail views.
 */
package ez.store.maintenance.ejb.session.service;

import ez.store.maintenance.ejb.entity.Attachment;
import ez.store.maintenance.ejb.entity.Email;
import ez.store.maintenance.ejb.entity.SentEmail;
import ez.store.maintenance.ejb.entity.vo.ViewEmailAttachment;
import ez.store.maintenance.ejb.entity.vo.ViewSentEmail;

import java.util.List;

public interface IEmailService extends IBaseMaintenanceService {

    Email addEmail(Email email, List<Attachment> listAttachment);

    Email updateEmail(Long storeId, Email email, List<Attachment> listAttachment);

    void deleteEmail(Long emailId);

    List<ViewEmailAttachment> getAllAttachmentEmail(Long emailId);

    void removeAllEmailAttachment(Long emailId);

    void removeEmailAttachment(Long emailId, Long attachmentId);

    /**
     * createDate is passed as a String rather than a Date. The search pages with startPosition and
     * maxResult, while countEmail takes only the first four filters.
     */
    List<Email> searchEmail(Long storeId, Long userId, String name, String createDate, String subject, String status, int startPosition, int maxResult);

    long countEmail(Long storeId, Long userId, String name, String createDate);

    long getCountAllEmailUseAttachment(Long storeId);

    SentEmail addSentEmail(SentEmail sentEmail);

    SentEmail updateSentEmail(Long storeId, SentEmail sentEmail);

    /**
     * countSentEmail takes only the first five of these filters, leaving out emailName,
     * subjectEmail and the paging arguments.
     */
    List<ViewSentEmail> searchSentEmail(Long storeId, Long contactId, Long emailId, String contactName, String contactEmail, String emailName, String subjectEmail, int startPosition, int maxResult);

    long countSentEmail(Long storeId, Long contactId, Long emailId, String contactName, String contactEmail);

    long countSentEmailByToEmail(Long storeId, Long contactId, Long emailId, Long customerId, String email);

    Email getEmailById(Long emailId);

    SentEmail getSentEmailById(Long sentEmailId);
}
