/*
 * Stores, looks up, changes and searches PromotionObject rows through the inherited entityManager,
 * and answers count questions with native SQL. Lookups and the search use JPQL, and updates and
 * deletes run as bulk JPQL statements that go straight to the database. The search builds its
 * query text and binds its parameters under the same conditions, so each named parameter exists
 * only when its clause was added. Three boolean checks count tbl_promotion_objects rows that link
 * a promotion program to a customer, a customer category or a loyalty category, and
 * getNumOfCustomer counts customers in a loyalty category.
 */
package ez.store.maintenance.ejb.session.manager.bean;

import ez.store.maintenance.ejb.entity.PromotionObject;
import ez.store.maintenance.ejb.session.manager.IPromotionObjectManager;
import ez.utils.string.StringUtils;

import java.math.BigInteger;
import java.util.List;
import java.util.regex.Pattern;

import javax.ejb.Local;
import javax.ejb.Stateless;
import javax.persistence.Query;
import javax.persistence.TypedQuery;

@Stateless
@Local(IPromotionObjectManager.class)
public class PromotionObjectManagerBean extends BaseMaintenanceManagerBean implements IPromotionObjectManager {
	/**
	 * Case-insensitive whole-string test for a caller-supplied ordering: "order by", then one or
	 * more comma-separated identifiers that may contain dots, each with an optional asc or desc,
	 * with whitespace allowed around it. For example " ORDER BY updDttm desc, promotionObjectType
	 * " matches, but "order by updDttm; x" and "order by lower(description)" do not, so only plain
	 * clauses of this shape are added to the JPQL.
	 */
	private static final Pattern ORDER_CLAUSE = Pattern.compile(
			"(?i)\\s*order\\s+by\\s+[a-z_][a-z0-9_.]*(\\s+(asc|desc))?(\\s*,\\s*[a-z_][a-z0-9_.]*(\\s+(asc|desc))?)*\\s*");

	public PromotionObjectManagerBean() {
		super();
	}

	@Override
	public PromotionObject insert(PromotionObject bean) {
		this.persist(bean);
		return bean;
	}

	@Override
	public PromotionObject getPromotionObjectById(Long promotionObjectId) {
		String sql = "from PromotionObject where promotionObjectId =:promotionObjectId";
		TypedQuery<PromotionObject> query = entityManager.createQuery(sql, PromotionObject.class);
		query.setParameter("promotionObjectId", promotionObjectId);
		// Reading a list and taking its first element, instead of calling getSingleResult, makes
		// an unknown id return null rather than throw NoResultException.
		List<PromotionObject> list = query.getResultList();
		if (list != null && !list.isEmpty()) {
			return list.get(0);
		}
		return null;
	}

	@Override
	public int update(Long promotionObjectId, PromotionObject bean) {
		// A bulk JPQL update writes only these four columns plus the key match; other fields on
		// bean are ignored, and entities already loaded in this persistence context are not
		// refreshed by it.
		String sql = "update PromotionObject set promotionObjectType = :promotionObjectType, description =:description, updDttm =:updDttm, updUser =:updUser where promotionObjectId = :promotionObjectId";
		Query query = entityManager.createQuery(sql);
		query.setParameter("promotionObjectType", bean.getPromotionObjectType());
		query.setParameter("description", bean.getDescription());
		query.setParameter("updDttm", bean.getUpdDttm());
		query.setParameter("updUser", bean.getUpdUser());
		query.setParameter("promotionObjectId", promotionObjectId);
		query.executeUpdate();
		return 0;
	}

	@Override
	public int deletePromotionObject(Long promotionObjectId) {
		String sql = "delete from PromotionObject where promotionObjectId = :promotionObjectId";
		Query query = entityManager.createQuery(sql);
		query.setParameter("promotionObjectId", promotionObjectId);
		query.executeUpdate();
		// Pushes any other pending changes in the persistence context to the database before
		// returning.
		entityManager.flush();
		return 0;
	}
	
	@Override
	public int deletePromotionObjectByCustomerId(Long promotionId, BigInteger customerId) {
		// The promotionId argument is matched against promotionProgramId, and a row is removed
		// only when both the program and the customer match.
		String sql = "delete from PromotionObject where promotionProgramId = :promotionId and customerId =:customerId ";
		Query query = entityManager.createQuery(sql);
		query.setParameter("promotionId", promotionId);
		query.setParameter("customerId", customerId);
		query.executeUpdate();
		entityManager.flush();
		return 0;
	}

	@Override
	public int deletePromotionObjectByType(Long promotionId, String promotionObjectType) {
		String sql = "delete from PromotionObject where promotionProgramId = :promotionId and promotionObjectType =:promotionObjectType";
		Query query = entityManager.createQuery(sql);
		query.setParameter("promotionId", promotionId);
		query.setParameter("promotionObjectType", promotionObjectType);
		query.executeUpdate();
		return 0;
	}

	@Override
	public List<PromotionObject> searchPromotionObject(Long accountId, String keyword, String orderClause) {
		// Rows whose dispStatus is "9" are always left out, and the text ends with a space so that
		// an appended keyword or order clause stays separate.
		String sql = "from PromotionObject where (accountId =:accountId) and (dispStatus != :dispStatus) ";
		if (!StringUtils.isNull(keyword)) {
			sql +=" and ((promotionObjectType LIKE :keyword)) ";
		}
		// A null or empty clause, or one the pattern rejects, falls back to ordering by updDttm.
		if (StringUtils.isNull(orderClause) || !ORDER_CLAUSE.matcher(orderClause).matches()) {
			sql +="order by updDttm" ;
		} else {
			sql += orderClause;
		}
		TypedQuery<PromotionObject> query = entityManager.createQuery(sql, PromotionObject.class);
		query.setParameter("accountId", accountId);
		query.setParameter("dispStatus", "9");
		// This test must mirror the one that added the keyword clause, because binding a parameter
		// name that is not in the query throws IllegalArgumentException.
		if (!StringUtils.isNull(keyword)) {
			// The keyword is wrapped for a substring match, so "abc" becomes "%abc%"; any % or _
			// inside the keyword also acts as a wildcard.
			query.setParameter("keyword", new StringBuilder("%").append(keyword).append("%").toString());
		}
		return query.getResultList();
	}

	@Override
	public long getNumOfCustomer(Long loyaltyCategoryId) {
		// The id is written into the native SQL text through String.valueOf, and customers with
		// disp_status 9 are not counted.
		String sql = new StringBuilder("select count(customer_id) from tbl_customers where disp_status != 9 and loyalty_category_id = ").append(String.valueOf(loyaltyCategoryId)).toString();
		Query query = entityManager.createNativeQuery(sql);
		// The native COUNT result is cast to BigInteger and narrowed to long.
		return ((BigInteger) query.getSingleResult()).longValue();
	}

	@Override
	public boolean getPromotionObjectByCustomerId(Long promotionProgramId, BigInteger customerId) {
		int count = 0;
		String sql = "select count(customer_id) from tbl_promotion_objects where promotion_program_id = :promotionProgramId and customer_id = :customerId ";
		Query query = entityManager.createNativeQuery(sql);
		query.setParameter("promotionProgramId", promotionProgramId);
		query.setParameter("customerId", customerId);
		count = ((BigInteger) query.getSingleResult()).intValue();
		if (count > 0) {
			return true;
		}
		return false;
	}

	@Override
	public boolean getPromotionObjectByCustomerCategoryId(Long promotionProgramId, Long customerCategoryId) {
		int count = 0;
		String sql = "select count(customer_category_id) from tbl_promotion_objects where promotion_program_id = :promotionProgramId and customer_category_id = :customerCategoryId ";
		Query query = entityManager.createNativeQuery(sql);
		query.setParameter("promotionProgramId", promotionProgramId);
		query.setParameter("customerCategoryId", customerCategoryId);
		count = ((BigInteger) query.getSingleResult()).intValue();
		if (count > 0) {
			return true;
		}
		return false;
	}

	@Override
	public boolean getPromotionObjectByLoyaltyCategoryId(Long promotionProgramId, Long loyaltyCategoryId) {
		int count = 0;
		String sql = "select count(loyalty_category_id) from tbl_promotion_objects where promotion_program_id = :promotionProgramId and loyalty_category_id = :loyaltyCategoryId ";
		Query query = entityManager.createNativeQuery(sql);
		query.setParameter("promotionProgramId", promotionProgramId);
		query.setParameter("loyaltyCategoryId", loyaltyCategoryId);
		count = ((BigInteger) query.getSingleResult()).intValue();
		if (count > 0) {
			return true;
		}
		return false;
	}

}
