/*
 * Manages prompt-payment promotion records: inserting, fetching by id, bulk JPQL update and
 * delete, a filtered search, and finding the record in effect right now. The search adds each
 * optional filter to the JPQL text and binds its parameter under the same null or empty test, so
 * query text and parameters stay in step. Records with dispStatus "9" are left out of the search,
 * and only records with dispStatus "1" count as current.
 */
package ez.store.maintenance.ejb.session.manager.bean;

import ez.store.maintenance.ejb.entity.PromotionPromtPayment;
import ez.store.maintenance.ejb.session.manager.IPromotionPromtPaymentManager;
import ez.utils.string.StringUtils;

import java.util.Date;
import java.util.List;

import javax.ejb.Local;
import javax.ejb.Stateless;
import javax.persistence.Query;
import javax.persistence.TypedQuery;

@Stateless
@Local(IPromotionPromtPaymentManager.class)
public class PromotionPromtPaymentManagerBean extends BaseMaintenanceManagerBean
		implements IPromotionPromtPaymentManager {
	public PromotionPromtPaymentManagerBean() {
		super();
	}

	@Override
	public PromotionPromtPayment insert(PromotionPromtPayment bean) {
		this.persist(bean);
		return bean;
	}

	@Override
	public PromotionPromtPayment getPromotionPromtPaymentById(Long promotionPromtPaymentId) {
		String sql = "from PromotionPromtPayment where promotionPromtPaymentId =:promotionPromtPaymentId";
		TypedQuery<PromotionPromtPayment> query = entityManager.createQuery(sql, PromotionPromtPayment.class);
		query.setParameter("promotionPromtPaymentId", promotionPromtPaymentId);
		// Returns null for an unknown id, instead of the exception getSingleResult would throw.
		List<PromotionPromtPayment> list = query.getResultList();
		if (list != null && !list.isEmpty()) {
			return list.get(0);
		}
		return null;
	}

	@Override
	public int update(Long promotionPromtPaymentId, PromotionPromtPayment bean) {
		// Only these eight columns change; the bulk statement bypasses entities already loaded in
		// the persistence context.
		String sql = "update PromotionPromtPayment set withinDay = :withinDay, bonusDiscountAmount =:bonusDiscountAmount, bonusDiscountPercent =:bonusDiscountPercent, fromDate =:fromDate, toDate =:toDate, description =:description, updDttm =:updDttm, updUser =:updUser where promotionPromtPaymentId = :promotionPromtPaymentId";

		Query query = entityManager.createQuery(sql);
		query.setParameter("withinDay", bean.getWithinDay());
		query.setParameter("bonusDiscountAmount", bean.getBonusDiscountAmount());
		query.setParameter("bonusDiscountPercent", bean.getBonusDiscountPercent());
		query.setParameter("fromDate", bean.getFromDate());
		query.setParameter("toDate", bean.getToDate());
		query.setParameter("description", bean.getDescription());
		query.setParameter("updDttm", bean.getUpdDttm());
		query.setParameter("updUser", bean.getUpdUser());

		query.setParameter("promotionPromtPaymentId", promotionPromtPaymentId);

		query.executeUpdate();
		return 0;
	}

	@Override
	public int deletePromotionPromtPayment(Long promotionPromtPaymentId) {

		String sql = "delete from PromotionPromtPayment where promotionPromtPaymentId = :promotionPromtPaymentId";
		Query query = entityManager.createQuery(sql);
		query.setParameter("promotionPromtPaymentId", promotionPromtPaymentId);
		query.executeUpdate();
		// Sends any other pending changes in the persistence context to the database before the
		// method returns.
		entityManager.flush();
		return 0;
	}

	@Override
	public List<PromotionPromtPayment> searchPromotionPromtPayment(Long accountId, String dispStatus, Date fromDate,
			Date toDate, String orderClause) {
		// fromDate keeps records that start on or after it and toDate keeps records that end on or
		// before it, so together they select periods that lie wholly inside the range. A search
		// from day 1 to day 31 keeps a record running from day 5 to day 20 and drops one running
		// from day 25 to day 40.
		String sql = "from PromotionPromtPayment where accountId =:accountId and dispStatus != :deleteStatus ";
		if (fromDate != null) {
			sql += " and fromDate >=:fromDate ";
		}
		if (toDate != null) {
			sql += " and toDate <=:toDate ";
		}
		if (!StringUtils.isNull(dispStatus)) {
			// An exact dispStatus match is added alongside the exclusion of "9", so asking for "9"
			// returns nothing.
			sql += " and dispStatus=:dispStatus ";
		}
		// Without a clause, or with one that ORDER_CLAUSE_PATTERN rejects, results are ordered by dispStatus.
		if (StringUtils.isNull(orderClause) || !PosMessageManagerBean.ORDER_CLAUSE_PATTERN.matcher(orderClause).matches()) {
			sql += "order by dispStatus";
		} else {
			// The accepted clause is appended as given; the text before it ends with a space.
			sql += orderClause;
		}

		TypedQuery<PromotionPromtPayment> query = entityManager.createQuery(sql, PromotionPromtPayment.class);
		query.setParameter("accountId", accountId);
		query.setParameter("deleteStatus", "9")  ;
		
		// Each parameter is bound only when its clause was appended above; binding one that is
		// absent from the query text throws IllegalArgumentException.
		if (fromDate != null) {
			query.setParameter("fromDate", fromDate);
		}
		if (toDate != null) {
			query.setParameter("toDate", toDate);
		}
		if (!StringUtils.isNull(dispStatus)) {
			query.setParameter("dispStatus", dispStatus);
		}
		return query.getResultList();
	}

	@Override
	public PromotionPromtPayment getCurrentAvailablePromotionPromtPayment() {
		// Uses the current instant, including the time of day, for both bounds: a record counts
		// when fromDate <= now <= toDate and its dispStatus is "1".
		Date today = new Date();
		String sql = "from PromotionPromtPayment where fromDate <=:today and toDate >=:today and dispStatus=:dispStatus ";
		TypedQuery<PromotionPromtPayment> query = entityManager.createQuery(sql, PromotionPromtPayment.class);
		query.setParameter("today", today);
		query.setParameter("dispStatus", "1");
		
		List<PromotionPromtPayment> result = query.getResultList();
		
		// The query has no ordering, so when several records are current, which one comes first is
		// left to the database.
		if(result!= null && result.size()>0){
			return result.get(0);
		}
		return null;
	}
}
