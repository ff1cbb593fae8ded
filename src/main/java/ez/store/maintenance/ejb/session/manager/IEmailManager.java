/*
 * Declares the local contract for stored emails, their attachments and the record of sent emails;
 * because it extends IBaseMaintenanceManager, implementations also carry the generic
 * criteria-based persistence methods. Each search method is paired with a count method that takes
 * the account, location, keyword and status filters but no ordering or paging.
 */
package ez.store.maintenance.ejb.session.manager;

import ez.store.maintenance.ejb.entity.Attachment;
import ez.store.maintenance.ejb.entity.Email;
import ez.store.maintenance.ejb.entity.SentEmail;
import ez.store.maintenance.ejb.entity.vo.ViewEmailAttachment;
import ez.store.maintenance.ejb.entity.vo.ViewSentEmail;

import java.util.List;

public interface IEmailManager extends IBaseMaintenanceManager {
	/**
	 * The attachment list is passed with the email bean, so an email and its attachments are
	 * handled in one call.
	 */
	Email addEmail(Email bean, List<Attachment> listAttachments);
	Email updateEmail(Long emailId, Email bean, List<Attachment> listAttachments);
	void deleteEmail(Long emailId);
	List<ViewEmailAttachment> getAllAttachmentEmail(Long emailId);
	void removeAllEmailAttachment(Long emailId);
	void removeEmailAttachment(Long emailId, Long attachmentId);
	List<Email> searchEmail(Long accountId, Long locationId, String emailType, String keyword, String dispStatus, String orderClause, int currentPage, int itemsPerPage);
	long countEmail(Long accountId, Long locationId, String keyword, String dispStatus);
	long getCountAllEmailUseAttachment(Long attachmentId);
	SentEmail addSentEmail(SentEmail bean);
	SentEmail updateSentEmail(Long sentId, SentEmail bean);
	List<ViewSentEmail> searchSentEmail(Long accountId, Long locationId, Long emailId, String typeEmail, String keyword, String dispStatus, String orderClause, int currentPage, int itemsPerPage);
	long countSentEmail(Long accountId, Long locationId, Long emailId, String keyword, String dispStatus);
	long countSentEmailByToEmail(Long accountId, Long locationId, Long toId, Long contactListId, String dispStatus);
	Email getEmailById(Long emailId);
	SentEmail getSentEmailById(Long sentId);
}
