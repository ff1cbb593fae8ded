/*
 * Stores, updates and searches PosMessage and PosSentMessage rows through JPQL. Adds persist the
 * bean. Updates write every listed field of the bean onto the row with the given id through a bulk
 * JPQL update and report any exception as null. Searches use a caller's order clause only when
 * ORDER_CLAUSE_PATTERN matches it in full, otherwise a default sort, and apply zero-based paging.
 * The count methods run the matching search unpaged and return the list size.
 */
package ez.store.maintenance.ejb.session.manager.bean;

import ez.store.maintenance.ejb.entity.PosMessage;
import ez.store.maintenance.ejb.entity.PosSentMessage;
import ez.store.maintenance.ejb.session.manager.IPosMessageManager;

import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

import javax.ejb.Local;
import javax.ejb.Stateless;
import javax.persistence.TypedQuery;

@Stateless
@Local(IPosMessageManager.class)
public class PosMessageManagerBean extends BaseMaintenanceManagerBean implements
	IPosMessageManager {

	// accepts only plain "order by field [asc|desc], ..." clauses
	static final Pattern ORDER_CLAUSE_PATTERN = Pattern.compile(
			"\\s*order\\s+by\\s+[\\w.]+(\\s+(asc|desc))?(\\s*,\\s*[\\w.]+(\\s+(asc|desc))?)*\\s*",
			Pattern.CASE_INSENSITIVE);

	@Override
	public PosMessage addPosMessage(PosMessage bean) {
		persist(bean);
		return bean;
	}

	/**
	 * Every listed column is overwritten from the bean, including nulls. If no row has
	 * posMessageId, the bean is still returned. Only an exception yields null, so null is the sole
	 * failure signal to callers.
	 */
	@Override
	public PosMessage updatePosMessage(Long posMessageId, PosMessage bean) {
		try {
			String sql = "update PosMessage set toPos =:toPos, subject =:subject, content =:content, sendDate =:sendDate, totalSent =:totalSent, totalRead =:totalRead, dispStatus =:dispStatus, updDttm =:updDttm, updUser =:updUser where posMessageId = :posMessageId";
			javax.persistence.Query query = entityManager.createQuery(sql);
			query.setParameter("toPos", bean.getToPos());
			query.setParameter("subject", bean.getSubject());
			query.setParameter("content", bean.getContent());
			query.setParameter("sendDate", bean.getSendDate());
			query.setParameter("totalSent", bean.getTotalSent());
			query.setParameter("totalRead", bean.getTotalRead());
			query.setParameter("dispStatus", bean.getDispStatus());
			query.setParameter("updDttm", bean.getUpdDttm());
			query.setParameter("updUser", bean.getUpdUser());
			query.setParameter("posMessageId", posMessageId);
			query.executeUpdate();
			return bean;
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Only the message row is deleted; PosSentMessage rows that carry its id are left in place.
	 */
	@Override
	public void deletePosMessage(Long posMessageId) {
		String sql = "delete from PosMessage where posMessageId = :posMessageId";
		javax.persistence.Query query = entityManager.createQuery(sql);
		query.setParameter("posMessageId", posMessageId);
		query.executeUpdate();
	}

	/**
	 * dispStatus is an exclusion: rows whose status differs from it are returned. The keyword is
	 * always applied, and an empty keyword becomes "%%", which matches any non-null field.
	 */
	@Override
	public List<PosMessage> searchPosMessage(Long accountId, Long locationId, String keyword,
			String dispStatus, Date fromDate,  Date toDate, String orderClause, int currentPage,
			int itemsPerPage) {
		String sql = "from PosMessage where (accountId =:accountId) and (dispStatus != :dispStatus) and ((sendName LIKE :keyword) or (toPos LIKE :keyword) or (subject LIKE :keyword) or (content LIKE :keyword)) ";
		if (locationId > 0) {
			sql += "and (locationId =:locationId) ";
		}
		if (fromDate != null) {
			sql += " and sendDate >=:fromDate";
		}
		if (toDate != null) {
			sql += " and sendDate <=:toDate";
		}
		// The clause must match the whole pattern. "order by sendDate desc, subject" is accepted,
		// while "order by lower(subject)" fails because parentheses fall outside [\w.] and so
		// falls back to sendDate.
		if (orderClause.isEmpty() || !ORDER_CLAUSE_PATTERN.matcher(orderClause).matches()) {
			sql += " order by sendDate" ;
		}
		else {
			sql += " " + orderClause ;
		}
		
		TypedQuery<PosMessage> query = this.entityManager.createQuery(sql, PosMessage.class);
		if (locationId > 0) {
			query.setParameter("locationId", locationId);
		}
		query.setParameter("accountId", accountId);
		query.setParameter("dispStatus", dispStatus);
		query.setParameter("keyword", "%" + keyword + "%");
		if (fromDate != null) {
			query.setParameter("fromDate", fromDate);
		}
		if (toDate != null) {
			query.setParameter("toDate", toDate);
		}
		// Pages are zero-based: currentPage 2 with 10 per page skips 20 rows and returns rows 21
		// to 30. An itemsPerPage of zero or less returns everything.
		if (itemsPerPage > 0) {
			query.setMaxResults(itemsPerPage);
			query.setFirstResult(currentPage * itemsPerPage);
		}
		return query.getResultList();
		
	}

	/**
	 * Runs the full search without dates or paging, loading every matching row just to count it.
	 */
	@Override
	public long countPosMessage(Long accountId, Long locationId, String keyword,
			String dispStatus) {
		return searchPosMessage(accountId, locationId, keyword, dispStatus, null, null, "", 0, 0).size();
	}

	@Override
	public PosSentMessage addPosSentMessage(PosSentMessage bean) {
		persist(bean);
		return bean;
	}

	/**
	 * Same update pattern as updatePosMessage: the bean's fields overwrite the row with
	 * posSentMessageId, and any exception yields null.
	 */
	@Override
	public PosSentMessage updatePosSentMessage(Long posSentMessageId, PosSentMessage bean) {
		try {
			String sql = "update PosSentMessage set posMessageId = :posMessageId, readName =:readName, readDate =:readDate, dispStatus =:dispStatus, updDttm =:updDttm, updUser =:updUser where posSentMessageId = :posSentMessageId";
			javax.persistence.Query query = entityManager.createQuery(sql);
			query.setParameter("posMessageId", bean.getPosMessageId());
			query.setParameter("readName", bean.getReadName());
			query.setParameter("readDate", bean.getReadDate());
			query.setParameter("dispStatus", bean.getDispStatus());
			query.setParameter("updDttm", bean.getUpdDttm());
			query.setParameter("updUser", bean.getUpdUser());
			query.setParameter("posSentMessageId", posSentMessageId);
			query.executeUpdate();
			return bean;
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * A posMessageId above zero restricts results to deliveries of that message. dispStatus again
	 * excludes rather than selects.
	 */
	@Override
	public List<PosSentMessage> searchPosSentMessage(Long accountId, Long locationId, Long posMessageId, String keyword,
			String dispStatus, String orderClause, int currentPage,
			int itemsPerPage) {
		String sql = "from PosSentMessage where (accountId =:accountId) and (dispStatus != :dispStatus) ";
		if (posMessageId > 0) {
			sql += "and (posMessageId =:posMessageId) ";
		}
		// The default sorts by readDate ascending.
		if (orderClause.isEmpty() || !ORDER_CLAUSE_PATTERN.matcher(orderClause).matches()) {
			sql += "order by readDate";
		}
		else {
			sql += orderClause;
		}
		TypedQuery<PosSentMessage> query = this.entityManager.createQuery(sql, PosSentMessage.class);
		query.setParameter("accountId", accountId);
		if (posMessageId > 0) {
			query.setParameter("posMessageId", posMessageId);
		}
		query.setParameter("dispStatus", dispStatus);
		if (itemsPerPage > 0) {
			query.setMaxResults(itemsPerPage);
			query.setFirstResult(currentPage * itemsPerPage);
		}
		return query.getResultList();
	}

	/**
	 * Counts by running the unpaged search with the default ordering and taking the list size.
	 */
	@Override
	public long countPosSentMessage(Long accountId, Long locationId, Long posMessageId, String keyword,
			String dispStatus) {
		return searchPosSentMessage(accountId, locationId, posMessageId, keyword, dispStatus, "", 0, 0).size();
	}
}
