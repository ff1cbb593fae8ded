/*
 * Stores, changes and searches emails, their file attachments and the per-recipient sent records,
 * using the inherited entityManager and persist. New rows go in through persist, while changes and
 * removals run as bulk JPQL update or delete statements, which bypass the persistence context and
 * so do not refresh entities already loaded in it. Attachments are tied to emails by
 * EmailAttachment rows keyed by the pair of email id and attachment id, so each Attachment is
 * persisted before the link row that names it. The search methods build JPQL from whichever
 * filters are given, and they take a caller's order clause only after isOrderClause has checked it
 * against the entity's metamodel. The count methods call the searches with paging off.
 */
package ez.store.maintenance.ejb.session.manager.bean;

import ez.store.maintenance.ejb.entity.Attachment;
import ez.store.maintenance.ejb.entity.Email;
import ez.store.maintenance.ejb.entity.EmailAttachment;
import ez.store.maintenance.ejb.entity.EmailAttachmentPK;
import ez.store.maintenance.ejb.entity.SentEmail;
import ez.store.maintenance.ejb.entity.vo.ViewEmailAttachment;
import ez.store.maintenance.ejb.entity.vo.ViewSentEmail;
import ez.store.maintenance.ejb.session.manager.IEmailManager;
import ez.utils.string.StringUtils;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.ejb.Local;
import javax.ejb.Stateless;
import javax.persistence.Query;
import javax.persistence.TypedQuery;
import javax.persistence.metamodel.Attribute;

@Stateless
@Local(IEmailManager.class)
public class EmailManagerBean extends BaseMaintenanceManagerBean implements IEmailManager {
	public EmailManagerBean() {}
	/**
	 * Returns true only when orderClause has the form "order by" followed by comma-separated
	 * items. Each item must be a path with an optional asc or desc. The first segment of the path
	 * must be a mapped attribute of entityClass, and every segment must look like an identifier.
	 * For example, "order by subject desc, deliveryDate" passes, but "order by subject; x" fails
	 * because its item splits into two tokens and the second is not asc or desc.
	 */
	private boolean isOrderClause(Class<?> entityClass, String orderClause) {
		Matcher matcher = Pattern.compile("(?i)\\s*order\\s+by\\s+(.+)").matcher(orderClause);
		if (!matcher.matches()) {
			return false;
		}
		// Only top-level attribute names are collected, so the segments after the first in a
		// dotted path are checked only for identifier shape.
		Set<String> names = new HashSet<String>();
		for (Attribute<?, ?> attribute : entityManager.getMetamodel().entity(entityClass).getAttributes()) {
			names.add(attribute.getName());
		}
		for (String item : matcher.group(1).split(",")) {
			String[] tokens = item.trim().split("\\s+");
			if (tokens.length > 2 || (tokens.length == 2 && !tokens[1].equalsIgnoreCase("asc") && !tokens[1].equalsIgnoreCase("desc"))) {
				return false;
			}
			// The limit of -1 keeps empty segments, so "subject." yields an empty segment that
			// then fails the identifier pattern.
			String[] path = tokens[0].split("\\.", -1);
			if (!names.contains(path[0])) {
				return false;
			}
			for (String segment : path) {
				if (!segment.matches("[A-Za-z_][A-Za-z0-9_]*")) {
					return false;
				}
			}
		}
		return true;
	}
	/**
	 * Persists the email first and then, for each given attachment, a fresh Attachment copy plus
	 * an EmailAttachment link whose key is built from the two ids as they stand after persist. The
	 * caller's Attachment objects are read and never persisted themselves.
	 */
	@Override
	public Email addEmail(Email bean, List<Attachment> listAttachments) {
		super.persist(bean);
		if (listAttachments != null && listAttachments.size() > 0) {
			for (Attachment subAttach : listAttachments) {
				Attachment attach = new Attachment();
				attach.setAttachmentName(subAttach.getAttachmentName());
				attach.setFileName(subAttach.getFileName());
				attach.setFileType(subAttach.getFileType());
				attach.setFileUrl(subAttach.getFileUrl());
				// Ownership fields come from the email, not from the source attachment.
				attach.setAccountId(bean.getAccountId());
				attach.setAccountNo(bean.getAccountNo());
				attach.setLocationId(bean.getLocationId());
				attach.setRegDttm(new Date());
				attach.setRegUser(bean.getRegUser());
				super.persist(attach);
				EmailAttachment emailAttach = new EmailAttachment();
				EmailAttachmentPK emailAttachPK = new EmailAttachmentPK();
				emailAttachPK.setAttachmentId(attach.getAttachmentId());
				emailAttachPK.setEmailId(bean.getEmailId());
				emailAttach.setId(emailAttachPK);
				emailAttach.setLocationId(bean.getLocationId());
				emailAttach.setAccountId(bean.getAccountId());
				emailAttach.setAccountNo(bean.getAccountNo());
				// The link row takes the email's registration time, while the attachment itself is
				// stamped with the current time.
				emailAttach.setRegDttm(bean.getRegDttm());
				emailAttach.setRegUser(bean.getRegUser());
				super.persist(emailAttach);
			}
			return bean;
		}
		return bean;
	}
	/**
	 * Overwrites the listed Email columns for emailId in one bulk update, so fields not named in
	 * the statement, such as accountId, keep their stored values. It then appends the given
	 * attachments, leaving existing links in place, and returns the passed bean rather than a
	 * reloaded entity.
	 */
	@Override
	public Email updateEmail(Long emailId, Email bean, List<Attachment> listAttachments) {
		try {
			//Cập nhật thông tin Email
			String sql = "update Email set emailName = :emailName, fromEmail =:fromEmail, replyEmail =:replyEmail, bccEmail = :bccEmail,  toEmail =:toEmail, subject =:subject, content =:content, totalEmail =:totalEmail, totalSent =:totalSent, totalReply =:totalReply, "
					+ "totalReceive =:totalReceive, deliveryDate =:deliveryDate, deliveryTime =:deliveryTime, dispStatus =:dispStatus, updDttm =:updDttm, updUser =:updUser where emailId = :emailId";
			Query query = entityManager.createQuery(sql);
			query.setParameter("emailName", bean.getEmailName());
			query.setParameter("fromEmail", bean.getFromEmail());
			query.setParameter("bccEmail", bean.getBccEmail());
			query.setParameter("replyEmail", bean.getReplyEmail());
			query.setParameter("toEmail", bean.getToEmail());
			query.setParameter("subject", bean.getSubject());
			query.setParameter("content", bean.getContent());
			query.setParameter("totalEmail", bean.getTotalEmail());
			query.setParameter("totalSent", bean.getTotalSent());
			query.setParameter("totalReply", bean.getTotalReply());
			query.setParameter("totalReceive", bean.getTotalReceive());
			query.setParameter("deliveryDate", bean.getDeliveryDate());
			query.setParameter("deliveryTime", bean.getDeliveryTime());
			query.setParameter("dispStatus", bean.getDispStatus());
			query.setParameter("updDttm", bean.getUpdDttm());
			query.setParameter("updUser", bean.getUpdUser());
			query.setParameter("emailId", emailId);

			query.executeUpdate();
		} catch (Exception e) {
			// When the update throws, the method returns null, and none of the attachments are
			// added.
			return null;
		}
		// Cập nhật danh sách các tập tin đính kèm
		if (listAttachments != null && listAttachments.size() > 0) {
			for (Attachment subAttach : listAttachments) {
				Attachment attach = new Attachment();
				attach.setAttachmentName(subAttach.getAttachmentName());
				attach.setFileName(subAttach.getFileName());
				attach.setFileType(subAttach.getFileType());
				attach.setFileUrl(subAttach.getFileUrl());
				// Unlike addEmail, ownership fields are copied from each source attachment rather
				// than from the email, and the link row gets no location or account values.
				attach.setAccountId(subAttach.getAccountId());
				attach.setAccountNo(subAttach.getAccountNo());
				attach.setLocationId(subAttach.getLocationId());
				attach.setRegDttm(new Date());
				attach.setRegUser(subAttach.getRegUser());
				super.persist(attach);
				EmailAttachment emailAttach = new EmailAttachment();
				EmailAttachmentPK emailAttachPK = new EmailAttachmentPK();
				emailAttachPK.setAttachmentId(attach.getAttachmentId());
				emailAttachPK.setEmailId(emailId);
				emailAttach.setId(emailAttachPK);
				emailAttach.setRegDttm(new Date());
				emailAttach.setRegUser(subAttach.getRegUser());
				super.persist(emailAttach);
			}
		}
		// The flush pushes the pending persists to the database before the method returns.
		entityManager.flush();
		return bean;
	}
	/**
	 * The attachment ids are read from the link rows before those rows are deleted, since
	 * afterwards nothing ties the attachments to the email. Any exception is rethrown, so the
	 * caller learns that a step failed.
	 */
	@Override
	public void deleteEmail(Long emailId) {
		//Remove Email Attachment
		try {
			//Delete Email
			String sql = "delete from Email where emailId = :emailId";
			Query query = entityManager.createQuery(sql);
			query.setParameter("emailId", emailId);
			query.executeUpdate();
			//Get All Attachment for Email
			sql = "from EmailAttachment where id.emailId = :emailId ";
			TypedQuery<EmailAttachment> queryEmailAttachment = entityManager.createQuery(sql, EmailAttachment.class);
			queryEmailAttachment.setParameter("emailId", emailId);
			List<EmailAttachment> listEmailAttach = queryEmailAttachment.getResultList();
			//Delete Email Attachment
			sql = "delete from EmailAttachment where id.emailId = :emailId";
			query = entityManager.createQuery(sql);
			query.setParameter("emailId", emailId);
			query.executeUpdate();
			//Delete Attachment
			if (listEmailAttach != null && listEmailAttach.size() > 0) {
				// One delete statement is issued per linked attachment id.
				for (EmailAttachment emailAttach : listEmailAttach) {
					sql = "delete from Attachment where attachmentId = :attachmentId";
					query = entityManager.createQuery(sql);
					query.setParameter("attachmentId", emailAttach.getId().getAttachmentId());
					query.executeUpdate();
				}
			}
			entityManager.flush();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	/**
	 * Reads attachment details for an email from the native view view_email_attachment. The id is
	 * put into the SQL as text.
	 */
	@Override
	public List<ViewEmailAttachment> getAllAttachmentEmail(Long emailId) {
		String sql = new StringBuilder("select * from view_email_attachment where email_id =  ").append(String.valueOf(emailId)).toString();
		Query queryEmailAttachment = entityManager.createNativeQuery(sql);
		List<Object> list = queryEmailAttachment.getResultList();
		if (list != null && !list.isEmpty()) {
			int n = list.size();
			List<ViewEmailAttachment> listView = new ArrayList<ViewEmailAttachment>();
			for (int i = 0; i < n; i++) {
				// Columns are read by position: email id, attachment id, name, file type, file
				// name and URL.
				Object[] arr = (Object[]) list.get(i);
				ViewEmailAttachment view = new ViewEmailAttachment();
				EmailAttachmentPK id = new EmailAttachmentPK();
				// The id columns are cast to BigInteger, so another numeric type from the driver
				// would raise ClassCastException.
				id.setEmailId(((BigInteger) arr[0]).longValue());
				id.setAttachmentId(((BigInteger) arr[1]).longValue());
				view.setId(id);
				view.setAttachmentName((String) arr[2]);
				view.setFileType((String) arr[3]);
				view.setFileName((String) arr[4]);
				view.setFileUrl((String) arr[5]);
				listView.add(view);
			}
			return listView;
		}
		// Returns null, not an empty list, when the email has no attachments.
		return null;
	}
	/**
	 * Removes only the link rows. The Attachment rows themselves stay in place.
	 */
	@Override
	public void removeAllEmailAttachment(Long emailId) {
		String sql = "delete from EmailAttachment where id.emailId = :emailId";
		Query query = entityManager.createQuery(sql);
		query.setParameter("emailId", emailId);
		query.executeUpdate();
	}
	/**
	 * Removes the single link row for this pair of ids and leaves the Attachment row in place.
	 */
	@Override
	public void removeEmailAttachment(Long emailId, Long attachmentId) {
		String sql = "delete from EmailAttachment where id.emailId = :emailId and id.attachmentId = :attachmentId";
		Query query = entityManager.createQuery(sql);
		query.setParameter("emailId", emailId);
		query.setParameter("attachmentId", attachmentId);
		query.executeUpdate();
	}
	/**
	 * Lists an account's emails whose dispStatus differs from the given one and whose keyword
	 * appears in any of seven text fields. emailType and orderClause must not be null, since
	 * isEmpty is called on both.
	 */
	@Override
	public List<Email> searchEmail(Long accountId, Long locationId, String emailType, String keyword, String dispStatus, String orderClause, int currentPage, int itemsPerPage) {
		String sql = "from Email where (accountId =:accountId) and (dispStatus != :dispStatus) and ((emailName LIKE :keyword) or (fromEmail LIKE :keyword) or (replyEmail LIKE :keyword)"
				+ " or (bccEmail LIKE :keyword) or (toEmail LIKE :keyword) or (subject LIKE :keyword) or (content LIKE :keyword)) ";
		if (!emailType.isEmpty()) {
			sql += "and (emailType =:emailType) ";
		}
		// An empty or rejected order clause falls back to ordering by deliveryDate, so caller text
		// reaches the query only after isOrderClause accepts it.
		if (orderClause.isEmpty() || !isOrderClause(Email.class, orderClause)) {
			sql += "order by deliveryDate";
		} else {
			sql += orderClause;
		}
		TypedQuery<Email> query = entityManager.createQuery(sql, Email.class);
		if (!emailType.isEmpty()) {
			query.setParameter("emailType", emailType);
		}
		query.setParameter("accountId", accountId);
		query.setParameter("dispStatus", dispStatus);
		// The keyword is wrapped as %keyword%, so an empty keyword becomes "%%".
		query.setParameter("keyword", new StringBuilder("%").append(keyword).append("%").toString());
		// Pages are zero-based: currentPage 2 with itemsPerPage 10 skips 20 rows and returns up to
		// 10. An itemsPerPage of zero or less returns every row.
		if (itemsPerPage > 0) {
			query.setMaxResults(itemsPerPage);
			query.setFirstResult(currentPage * itemsPerPage);
		}
		return query.getResultList();
	}
	@Override
	public long countEmail(Long accountId, Long locationId, String keyword, String dispStatus) {
		// Runs the full search with no type filter and no paging, then counts the loaded rows in
		// memory.
		return searchEmail(accountId, locationId, "", keyword, dispStatus, "", 0, 0).size();
	}
	/**
	 * Counts the link rows that point at this attachment.
	 */
	@Override
	public long getCountAllEmailUseAttachment(Long attachmentId) {
		Query query = entityManager.createQuery("select count(*) from EmailAttachment where id.attachmentId = :attachmentId");
		query.setParameter("attachmentId", attachmentId);
		return (Long) query.getSingleResult();
	}
	@Override
	public SentEmail addSentEmail(SentEmail bean) {
		super.persist(bean);
		return bean;
	}
	/**
	 * Overwrites the listed SentEmail columns for sentId and returns the passed bean, or null if
	 * the update throws.
	 */
	@Override
	public SentEmail updateSentEmail(Long sentId, SentEmail bean) {
		try {
			//Cập nhật thông tin Email
			String sql = "update SentEmail set emailId = :emailId, toName =:toName, toEmail =:toEmail, toType = :toType,  sentDate =:sentDate, receiveDate =:receiveDate, replyDate =:replyDate, "
					+ "dispStatus =:dispStatus, updDttm =:updDttm, updUser =:updUser where sentId = :sentId";
			Query query = entityManager.createQuery(sql);
			query.setParameter("emailId", bean.getEmailId());
			query.setParameter("toName", bean.getToName());
			query.setParameter("toEmail", bean.getToEmail());
			query.setParameter("toType", bean.getToType());
			query.setParameter("sentDate", bean.getSentDate());
			query.setParameter("receiveDate", bean.getReceiveDate());
			query.setParameter("replyDate", bean.getReplyDate());
			query.setParameter("dispStatus", bean.getDispStatus());
			query.setParameter("updDttm", bean.getUpdDttm());
			query.setParameter("updUser", bean.getUpdUser());
			query.setParameter("sentId", sentId);

			query.executeUpdate();
		} catch (Exception e) {
			return null;
		}
		return bean;
	}
	/**
	 * Lists sent records from ViewSentEmail for an account, with optional filters for keyword,
	 * email, recipient type and display status. emailId, typeEmail, dispStatus and orderClause
	 * must not be null, since each is unboxed or has isEmpty called on it.
	 */
	@Override
	public List<ViewSentEmail> searchSentEmail(Long accountId, Long locationId, Long emailId, String typeEmail, String keyword, String dispStatus, String orderClause, int currentPage, int itemsPerPage) {
		String sql = "from ViewSentEmail where (accountId =:accountId) ";
		if (!StringUtils.isNull(keyword)) {
			sql += " and ((contactName LIKE :keyword) or (toEmail LIKE :keyword) or (companyName LIKE :keyword) or (contactPhone LIKE :keyword) or (customerCode LIKE :keyword) or (customerFullName LIKE :keyword) ) ";
		}
		if (emailId > 0) {
			sql += "and (emailId =:emailId) ";
		}
		if (!typeEmail.isEmpty()) {
			sql += "and (toType =:typeEmail) ";
		}
		// A given dispStatus selects that status only. An empty one instead excludes one status,
		// and in both branches the same parameter name is used, so it is always bound.
		if (!dispStatus.isEmpty()) {
			sql += "and (dispStatus = :dispStatus) ";
		} else {
			sql += "and (dispStatus != :dispStatus) ";
		}
		if (orderClause.isEmpty() || !isOrderClause(ViewSentEmail.class, orderClause)) {
			sql += "order by sentDate";
		} else {
			sql += orderClause;
		}
		TypedQuery<ViewSentEmail> query = entityManager.createQuery(sql, ViewSentEmail.class);
		query.setParameter("accountId", accountId);
		if (!StringUtils.isNull(keyword)) {
			query.setParameter("keyword", new StringBuilder("%").append(keyword).append("%").toString());
		}
		if (emailId > 0) {
			query.setParameter("emailId", emailId);
		}
		if (!typeEmail.isEmpty()) {
			query.setParameter("typeEmail", typeEmail);
		}
		if (!dispStatus.isEmpty()) {
			query.setParameter("dispStatus", dispStatus);
		} else {
			// With no status given, only rows whose dispStatus is "9" are excluded.
			query.setParameter("dispStatus", "9");
		}
		if (itemsPerPage > 0) {
			query.setMaxResults(itemsPerPage);
			query.setFirstResult(currentPage * itemsPerPage);
		}
		return query.getResultList();
	}
	/**
	 * Counts what searchSentEmail lists for these filters, of every recipient type.
	 */
	@Override
	public long countSentEmail(Long accountId, Long locationId, Long emailId, String keyword, String dispStatus) {
		return searchSentEmail(accountId, locationId, emailId, "", keyword, dispStatus, "", 0, 0).size();
	}
	/**
	 * Counts the distinct sent records for a contact list, limited to one display status when
	 * dispStatus is not null.
	 */
	@Override
	public long countSentEmailByToEmail(Long accountId, Long locationId, Long toId, Long contactListId, String dispStatus) {
		long count = 0L;
		String sql = "select count(distinct sentId) from SentEmail where contactListId = :contactListId ";
		if (dispStatus != null) {
			sql += " and dispStatus = :dispStatus";
		}
		Query query = entityManager.createQuery(sql);
		query.setParameter("contactListId", contactListId);
		if (dispStatus != null) {
			query.setParameter("dispStatus", dispStatus);
		}
		try {
			count = (Long) query.getSingleResult();
		} catch (NumberFormatException e) {
			count = 0L;
		}
		return count;
	}
	/**
	 * getSingleResult throws when no row, or more than one row, has this id.
	 */
	@Override
	public Email getEmailById(Long emailId) {
		
		String sql = "from Email where emailId =:emailId ";
		Query query = entityManager.createQuery(sql);
		query.setParameter("emailId", emailId);
		return (Email) query.getSingleResult();
	}
	/**
	 * As with getEmailById, a missing or repeated sentId makes getSingleResult throw.
	 */
	@Override
	public SentEmail getSentEmailById(Long sentId) {
		String sql = "from SentEmail where sentId =:sentId ";
		Query query = entityManager.createQuery(sql);
		query.setParameter("sentId", sentId);
		return (SentEmail) query.getSingleResult();
	}
}
