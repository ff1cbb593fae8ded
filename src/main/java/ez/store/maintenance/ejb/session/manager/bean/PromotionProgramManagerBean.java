/*
 * Maintains promotion programs and their child rows (product-level details and customer-level
 * objects) through JPQL and native SQL run on the inherited entityManager. Write methods persist a
 * program before its children so each child can copy the program's id. The update methods rewrite
 * the program row, bulk-delete its old children, then persist the supplied list in their place.
 * Removing a program is a soft delete that sets dispStatus to "9", which most reads exclude; apply
 * and unapply switch it to "1" and "3", and the view searches and invoice lookup accept only "1".
 * Search methods build query text from optional filters, bind exactly the parameters they added,
 * and check any caller-supplied sort clause with orderBy first.
 */
package ez.store.maintenance.ejb.session.manager.bean;

import ez.store.maintenance.ejb.entity.PromotionDetail;
import ez.store.maintenance.ejb.entity.PromotionObject;
import ez.store.maintenance.ejb.entity.PromotionProgram;
import ez.store.maintenance.ejb.entity.vo.ViewPromotion;
import ez.store.maintenance.ejb.entity.vo.ViewPromotionDetailProductAllowance;
import ez.store.maintenance.ejb.entity.vo.ViewPromotionDetailProductCategoryDiscount;
import ez.store.maintenance.ejb.entity.vo.ViewPromotionDetailProductDiscount;
import ez.store.maintenance.ejb.entity.vo.ViewPromotionObject;
import ez.store.maintenance.ejb.entity.vo.ViewPromotionObjectCustomer;
import ez.store.maintenance.ejb.entity.vo.ViewPromotionObjectCustomerCategory;
import ez.store.maintenance.ejb.entity.vo.ViewPromotionObjectLoyaltyCategory;
import ez.store.maintenance.ejb.session.manager.IPromotionProgramManager;
import ez.utils.string.StringUtils;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

import javax.ejb.Local;
import javax.ejb.Stateless;
import javax.persistence.Query;
import javax.persistence.TypedQuery;

/**
 * Exposed through the local IPromotionProgramManager interface. It declares no instance state of
 * its own, so the only state shared between calls is the database and the inherited persistence
 * context.
 */
@Stateless
@Local(IPromotionProgramManager.class)
public class PromotionProgramManagerBean extends BaseMaintenanceManagerBean implements IPromotionProgramManager{
	/**
	 * Accepts only a sort clause: optional leading spaces, the words order by in any case, then
	 * one or more comma-separated names. Each name starts with a letter or underscore, continues
	 * with word characters or dots, and may be followed by asc or desc. For example "order by
	 * p.promotionName asc, beginDate" matches. "order by name; delete" and "order by (name)" do
	 * not, because semicolons, parentheses and quotes are outside the allowed characters.
	 */
	private static final Pattern ORDER_BY_CLAUSE = Pattern.compile(
			"^\\s*(?i:order\\s+by)\\s+[A-Za-z_][\\w.]*(\\s+(?i:asc|desc))?(\\s*,\\s*[A-Za-z_][\\w.]*(\\s+(?i:asc|desc))?)*\\s*$");

	/**
	 * Returns null or blank input unchanged so callers can append it directly, and returns a
	 * matching clause unchanged. A clause that fails ORDER_BY_CLAUSE raises
	 * IllegalArgumentException before any query is built, so the caller's search fails rather than
	 * running with that text.
	 */
	private static String orderBy(String orderClause){
		if(orderClause == null || orderClause.trim().isEmpty())
			return orderClause;
		if(!ORDER_BY_CLAUSE.matcher(orderClause).matches())
			throw new IllegalArgumentException("Invalid order clause");
		return orderClause;
	}
	/**
	 * Insert promotion program and discounts of products
	 *
	 * @param bean
	 * @param listPromotionDetail
	 * @return
	 */
	@Override
	public PromotionProgram insert(PromotionProgram bean, List<PromotionDetail> listPromotionDetail){
		// Insert promotion program
		this.persist(bean);
		// Insert promotion details
		if(listPromotionDetail != null && listPromotionDetail.size() > 0)
		{
			// The program is persisted first, so each detail can copy whatever promotionProgramId
			// the bean holds after that call; a null or empty list stores the program alone.
			for(PromotionDetail promotionDetail : listPromotionDetail)
			{
				// Any program id the caller already set on a detail is overwritten with this
				// bean's id.
				promotionDetail.setPromotionProgramId(bean.getPromotionProgramId());
				this.persist(promotionDetail);
			}

			// Both branches hand back the same instance that was passed in and persisted.
			return bean;
		}
		else
		{
			return bean;
		}
	}

	/**
	 * Insert promotion program and discounts of customers
	 *
	 * @param bean
	 * @param listPromotionObject
	 * @return
	 */
	@Override
	public PromotionProgram insertCustomer(PromotionProgram bean, List<PromotionObject> listPromotionObject){
		// Insert promotion program
		this.persist(bean);
		// Insert promotion objects
		if(listPromotionObject != null && listPromotionObject.size() > 0)
		{
			// Same order as insert: program first, then every promotion object stamped with the
			// program's id; a null or empty list stores only the program.
			for(PromotionObject promotionObject : listPromotionObject)
			{
				promotionObject.setPromotionProgramId(bean.getPromotionProgramId());
				this.persist(promotionObject);
			}

			return bean;
		}
		else
		{
			return bean;
		}
	}

	/**
	 * Takes the first row of getResultList, so an unknown id yields null instead of the
	 * NoResultException getSingleResult would raise. The lookup is not restricted by account.
	 */
	@Override
	public PromotionProgram getPromotionProgramById(Long promotionProgramId){
		String sql = "from PromotionProgram where promotionProgramId =:promotionProgramId";
		TypedQuery<PromotionProgram> query = entityManager.createQuery(sql, PromotionProgram.class);
		query.setParameter("promotionProgramId", promotionProgramId);
		List<PromotionProgram> list = query.getResultList();
		if(list != null && !list.isEmpty())
			return list.get(0);
		else
			return null;
	}

	/**
	 * Update promotion program
	 *
	 * @param promotionProgramId
	 * @param accountId
	 * @param bean
	 * @param listPromotionDetail
	 * @return
	 */
	@Override
	public int update(Long promotionProgramId, Long accountId, PromotionProgram bean, List<PromotionDetail> listPromotionDetail){
		// Update promotion program
		String sql = "update PromotionProgram set promotionName =:promotionName, buyMinimumAmount =:buyMinimumAmount, "
				+ "beginDate =:beginDate, endDate =:endDate, beginTime =:beginTime, endTime =:endTime, discountPercent =:discountPercent, "
				+ "discountAmount =:discountAmount, promotionType=:promotionType, discountType =:discountType, objectType =:objectType, "
				+ "updDttm =:updDttm, updUser =:updUser, dispStatus =:dispStatus where promotionProgramId = :promotionProgramId and accountId =:accountId ";
		// Rewrites every listed column from bean, so null fields on the bean are written as nulls.
		// The row is matched by the bean's own promotionProgramId plus accountId, while the delete
		// below uses the promotionProgramId argument.
		Query query = entityManager.createQuery(sql);
		query.setParameter("promotionProgramId", bean.getPromotionProgramId());
		query.setParameter("promotionName", bean.getPromotionName());
		query.setParameter("buyMinimumAmount", bean.getBuyMinimumAmount());
		query.setParameter("beginDate", bean.getBeginDate());
		query.setParameter("endDate", bean.getEndDate());
		query.setParameter("beginTime", bean.getBeginTime());
		query.setParameter("endTime", bean.getEndTime());
		query.setParameter("discountPercent", bean.getDiscountPercent());
		query.setParameter("discountAmount", bean.getDiscountAmount());
		query.setParameter("promotionType", bean.getPromotionType());
		query.setParameter("discountType", bean.getDiscountType());
		query.setParameter("objectType", bean.getObjectType());
		query.setParameter("updDttm", bean.getUpdDttm());
		query.setParameter("updUser", bean.getUpdUser());
		query.setParameter("dispStatus", bean.getDispStatus());
		query.setParameter("accountId", accountId);

		// The affected-row count is discarded, and the method returns 0 whether or not a row
		// matched. As a bulk JPQL statement it also leaves any PromotionProgram already managed in
		// this persistence context holding its old field values.
		query.executeUpdate();

		// Delete old data
		String sqlDelete = "delete PromotionDetail where promotionProgramId = :promotionProgramId and accountId =:accountId";
		// Replace semantics: all existing details of the program under this account are removed
		// before the new list is persisted, so a null or empty list leaves the program with no
		// details.
		Query queryDelete = entityManager.createQuery(sqlDelete);
		queryDelete.setParameter("promotionProgramId", promotionProgramId);
		queryDelete.setParameter("accountId", accountId);
		queryDelete.executeUpdate();

		// Insert promotion details
		if(listPromotionDetail != null && listPromotionDetail.size() > 0)
		{
			for(PromotionDetail promotionDetail : listPromotionDetail)
			{
				// New details take the id from bean, the same id the update matched on.
				promotionDetail.setPromotionProgramId(bean.getPromotionProgramId());
				this.persist(promotionDetail);
			}

			return 0;
		}
		else
		{
			return 0;
		}
	}

	/**
	 * Update promotion program and its promotion objects
	 *
	 * @param promotionProgramId
	 * @param accountId
	 * @param bean
	 * @param listPromotionObject
	 * @return
	 */
	@Override
	public int updateCustomerCategory(Long promotionProgramId, Long accountId, PromotionProgram bean, List<PromotionObject> listPromotionObject){
		// Update promotion program
		String sql = "update PromotionProgram set promotionName =:promotionName, buyMinimumAmount =:buyMinimumAmount, "
				+ "beginDate =:beginDate, endDate =:endDate, beginTime =:beginTime, endTime =:endTime, discountPercent =:discountPercent, "
				+ "discountAmount =:discountAmount, promotionType=:promotionType, discountType =:discountType, objectType =:objectType, "
				+ "updDttm =:updDttm, updUser =:updUser, dispStatus =:dispStatus where promotionProgramId = :promotionProgramId and accountId =:accountId ";
		// Same column set and the same match on the bean's id and accountId as update, so nulls on
		// the bean are written too.
		Query query = entityManager.createQuery(sql);
		query.setParameter("promotionProgramId", bean.getPromotionProgramId());
		query.setParameter("promotionName", bean.getPromotionName());
		query.setParameter("buyMinimumAmount", bean.getBuyMinimumAmount());
		query.setParameter("beginDate", bean.getBeginDate());
		query.setParameter("endDate", bean.getEndDate());
		query.setParameter("beginTime", bean.getBeginTime());
		query.setParameter("endTime", bean.getEndTime());
		query.setParameter("discountPercent", bean.getDiscountPercent());
		query.setParameter("discountAmount", bean.getDiscountAmount());
		query.setParameter("promotionType", bean.getPromotionType());
		query.setParameter("discountType", bean.getDiscountType());
		query.setParameter("objectType", bean.getObjectType());
		query.setParameter("updDttm", bean.getUpdDttm());
		query.setParameter("updUser", bean.getUpdUser());
		query.setParameter("dispStatus", bean.getDispStatus());
		query.setParameter("accountId", accountId);

		query.executeUpdate();

		// Delete old data
		String sqlDelete = "delete PromotionObject where promotionProgramId = :promotionProgramId and accountId =:accountId";
		// Clears the program's promotion objects under this account before the replacement list is
		// persisted; a null or empty list leaves none.
		Query queryDelete = entityManager.createQuery(sqlDelete);
		queryDelete.setParameter("promotionProgramId", promotionProgramId);
		queryDelete.setParameter("accountId", accountId);
		queryDelete.executeUpdate();
		// Insert promotion objects
		if(listPromotionObject != null && listPromotionObject.size() > 0)
		{
			for(PromotionObject promotionObject : listPromotionObject)
			{
				promotionObject.setPromotionProgramId(bean.getPromotionProgramId());
				this.persist(promotionObject);
			}

			return 0;
		}
		else
		{
			return 0;
		}
	}

	/**
	 * Delete promotion program
	 *
	 * @param promotionProgramId
	 * @param accountId
	 * @param locationId
	 * @return
	 */
	@Override
	public int deletePromotionProgram(Long promotionProgramId, Long accountId, Long locationId){
		// Update promotion program
		String sql = "update PromotionProgram set dispStatus=:dispStatus where "
				+ "promotionProgramId = :promotionProgramId and accountId =:accountId and locationId =:locationId";
		// Soft delete: the program row stays but gets dispStatus "9". locationId must match as
		// well as account and id, otherwise nothing changes.
		Query query = entityManager.createQuery(sql);
		query.setParameter("promotionProgramId", promotionProgramId);
		query.setParameter("accountId", accountId);
		query.setParameter("locationId", locationId);
		query.setParameter("dispStatus", "9");

		query.executeUpdate();

		// Delete promotion details
		String sqlDelete = "delete PromotionDetail where promotionProgramId = :promotionProgramId and accountId =:accountId and locationId =:locationId";
		// Details, unlike the program, are physically removed, limited to the same account and
		// location. The program's promotion objects are not touched here.
		Query queryDelete = entityManager.createQuery(sqlDelete);
		queryDelete.setParameter("promotionProgramId", promotionProgramId);
		queryDelete.setParameter("accountId", accountId);
		queryDelete.setParameter("locationId", locationId);

		queryDelete.executeUpdate();

		// Forces any changes still pending in the persistence context to the database before
		// returning.
		entityManager.flush();

		return 0;
	}

	/**
	 * Apply promotion program
	 *
	 * @param promotionProgramId
	 * @param accountId
	 * @return
	 */
	@Override
	public int applyPromotionProgram(Long promotionProgramId, Long accountId){
		// Update promotion program
		String sql = "update PromotionProgram set dispStatus=:dispStatus where "
				+ "promotionProgramId = :promotionProgramId and accountId=:accountId ";
		// Sets dispStatus to "1", the value that searchViewPromotion, getPromotionByInvoice and
		// the customer-exclusion queries require. Unlike deletePromotionProgram, there is no
		// location check.
		Query query = entityManager.createQuery(sql);
		query.setParameter("dispStatus", "1");
		query.setParameter("promotionProgramId", promotionProgramId);
		query.setParameter("accountId", accountId);

		query.executeUpdate();

		entityManager.flush();

		return 0;
	}

	/**
	 * Unapply promotion program
	 *
	 * @param promotionProgramId
	 * @param accountId
	 * @return
	 */
	@Override
	public int unApplyPromotionProgram(Long promotionProgramId, Long accountId){
		// Update promotion program
		String sql = "update PromotionProgram set dispStatus=:dispStatus where "
				+ "promotionProgramId = :promotionProgramId and accountId=:accountId ";
		// Sets dispStatus to "3". The active-only queries no longer match it, but unlike "9" it
		// still appears in searchPromotionProgram and other reads that only exclude "9".
		Query query = entityManager.createQuery(sql);
		query.setParameter("dispStatus", "3");
		query.setParameter("promotionProgramId", promotionProgramId);
		query.setParameter("accountId", accountId);

		query.executeUpdate();

		entityManager.flush();

		return 0;
	}

	/**
	 * Search promotion program
	 *
	 * @param accountId
	 */
	@Override
	public List<PromotionProgram> searchPromotionProgram(Long accountId, String keyword, String dispStatus,
			String orderClause){
		// The base query always restricts to the account and excludes "9". Each optional fragment
		// ends in a space so the next fragment or the sort clause joins cleanly.
		String sql = "from PromotionProgram where (accountId =:accountId) and (dispStatus != :deleteStatus) ";
		if(!StringUtils.isNull(keyword))
			sql = sql + " and ((promotionName LIKE :keyword)) ";
		if(!StringUtils.isNull(dispStatus))
			sql = sql + " and dispStatus=:dispStatus ";
		// A supplied sort clause is validated by orderBy; otherwise rows are ordered by
		// dispStatus.
		if(!StringUtils.isNull(orderClause))
			sql = sql + orderBy(orderClause);
		else
			sql = sql + "order by dispStatus";
		TypedQuery<PromotionProgram> query = entityManager.createQuery(sql, PromotionProgram.class);
		// Parameters are bound under the same conditions that added their placeholders, because
		// JPA rejects setParameter for a name the query does not contain. Keep the two blocks in
		// step when adding filters.
		query.setParameter("accountId", accountId);
		query.setParameter("deleteStatus", "9");
		// The keyword is wrapped in % on both sides for a contains match. Any % or _ inside it
		// keeps its LIKE wildcard meaning, since nothing here escapes them.
		if(!StringUtils.isNull(keyword))
			query.setParameter("keyword", "%" + keyword + "%");
		if(!StringUtils.isNull(dispStatus))
			query.setParameter("dispStatus", dispStatus);
		return query.getResultList();
	}

	/**
	 * Get number of item of PromotionDetail
	 *
	 * @param promotionProgramId
	 * @return
	 */
	@Override
	public long getNumOfPromotionDetail(Long promotionProgramId){
		// Native count of detail rows whose disp_status is not 9. The id enters the SQL text as
		// the Long's decimal form. A null id becomes the text null, and comparing with null
		// matches no rows, giving 0.
		String sql = "select count(promotion_detail_id) from tbl_promotion_details where disp_status != 9 and promotion_program_id = " + String.valueOf(promotionProgramId);
		Query query = entityManager.createNativeQuery(sql);
		// An aggregate COUNT always yields one row, so the null check only guards against an
		// unexpected driver result.
		Object count = query.getSingleResult();
		if(count != null){
			// The result is cast to BigInteger, so the JDBC driver must report COUNT as that type;
			// any other numeric class would raise ClassCastException.
			BigInteger c = (BigInteger)count;
			return c.longValue();
		}
		return 0;
	}

	/**
	 * Get promotion detail
	 *
	 * @param promotionProgramId
	 * @return
	 */
	@Override
	public List<PromotionDetail> getPromotionDetails(Long promotionProgramId, String promotionDetailType){
		// Excludes dispStatus "9". When StringUtils.isNull reports promotionDetailType as absent,
		// details of every type are returned.
		String sql = "from PromotionDetail where dispStatus != :dispStatus and promotionProgramId=:promotionProgramId ";
		if(!StringUtils.isNull(promotionDetailType))
			sql = sql + " and promotionDetailType=:promotionDetailType ";
		TypedQuery<PromotionDetail> query = entityManager.createQuery(sql, PromotionDetail.class);
		query.setParameter("promotionProgramId", promotionProgramId);
		if(!StringUtils.isNull(promotionDetailType))
			query.setParameter("promotionDetailType", promotionDetailType);
		query.setParameter("dispStatus", "9");
		return query.getResultList();
	}

	/**
	 * Get promotion detail
	 *
	 * @param promotionProgramId
	 * @return
	 */
	@Override
	public List<PromotionDetail> getPromotionDetails(Long promotionProgramId){
		// Equivalent to the overload above with an absent type.
		String sql = "from PromotionDetail where dispStatus != :dispStatus and promotionProgramId=:promotionProgramId ";
		TypedQuery<PromotionDetail> query = entityManager.createQuery(sql, PromotionDetail.class);
		query.setParameter("promotionProgramId", promotionProgramId);
		query.setParameter("dispStatus", "9");
		return query.getResultList();
	}

	/**
	 * Insert promotion detail
	 *
	 * @param bean
	 * @return
	 */
	@Override
	public PromotionDetail insertPromotionDetail(PromotionDetail bean){
		// Persists the detail exactly as given. The caller must already have set its
		// promotionProgramId, since nothing here assigns it.
		this.persist(bean);
		return bean;
	}

	/**
	 * Update promotion detail
	 *
	 * @param promotionDetailId
	 * @param bean
	 * @return
	 */
	@Override
	public int updatePromotionDetail(Long promotionDetailId, PromotionDetail bean){

		// Overwrites each listed column from bean, nulls included, for the single row with
		// promotionDetailId. Program id, type and account are not part of the match and are left
		// unchanged.
		String sql = "update PromotionDetail set productId = :productId, discountAmount =:discountAmount, discountPercent =:discountPercent, "
				+ "maximumDiscount =:maximumDiscount, productCategoryId =:productCategoryId, buyProductId =:buyProductId, "
				+ "buyAmount =:buyAmount, buyMinimumAmount =:buyMinimumAmount, description =:description, updDttm =:updDttm, "
				+ "updUser =:updUser where promotionDetailId = :promotionDetailId";
		Query query = entityManager.createQuery(sql);
		query.setParameter("productId", bean.getProductId());
		query.setParameter("productCategoryId", bean.getProductCategoryId());
		query.setParameter("discountAmount", bean.getDiscountAmount());
		query.setParameter("discountPercent", bean.getDiscountPercent());
		query.setParameter("maximumDiscount", bean.getMaximumDiscount());
		query.setParameter("buyProductId", bean.getBuyProductId());
		query.setParameter("buyAmount", bean.getBuyAmount());
		query.setParameter("buyMinimumAmount", bean.getBuyMinimumAmount());
		query.setParameter("description", bean.getDescription());
		query.setParameter("updDttm", bean.getUpdDttm());
		query.setParameter("updUser", bean.getUpdUser());

		query.setParameter("promotionDetailId", promotionDetailId);

		query.executeUpdate();

		// Always returns 0; the row count from executeUpdate is not reported.
		return 0;
	}

	/**
	 * Delete promotion detail
	 *
	 * @param promotionDetailId
	 * @return
	 */
	@Override
	public int deletePromotionDetail(Long promotionDetailId){
		// Hard delete by the detail's id alone, with no status change and no account check.
		String sql = "delete from PromotionDetail where promotionDetailId = :promotionDetailId";
		Query query = entityManager.createQuery(sql);
		query.setParameter("promotionDetailId", promotionDetailId);
		query.executeUpdate();
		return 0;
	}

	/**
	 * Delete promotion detail by type
	 *
	 * @param promotionProgramId
	 * @return
	 */
	@Override
	public int deletePromotionDetailByType(Long promotionProgramId, String promotionDetailType){
		// Removes every detail of the given type in the program, whatever its dispStatus or
		// account.
		String sql = "delete from PromotionDetail where promotionProgramId = :promotionProgramId and promotionDetailType =:promotionDetailType";
		Query query = entityManager.createQuery(sql);
		query.setParameter("promotionProgramId", promotionProgramId);
		query.setParameter("promotionDetailType", promotionDetailType);
		query.executeUpdate();
		return 0;
	}

	/**
	 * Get promotion detail: Product discount
	 *
	 * @param promotionProgramId
	 * @return
	 */
	@Override
	public List<ViewPromotionDetailProductDiscount> getPromotionProductDiscount(Long promotionProgramId){
		// Detail type "2" selects rows for this view. The category and allowance readers below use
		// "3" and "4", and all three skip rows marked "9".
		String sql = "from ViewPromotionDetailProductDiscount where dispStatus != :dispStatus "
				+ "and promotionProgramId=:promotionProgramId and promotionDetailType=:promotionDetailType ";
		TypedQuery<ViewPromotionDetailProductDiscount> query = entityManager.createQuery(sql, ViewPromotionDetailProductDiscount.class);
		query.setParameter("promotionProgramId", promotionProgramId);
		query.setParameter("promotionDetailType", "2");
		query.setParameter("dispStatus", "9");
		return query.getResultList();
	}

	/**
	 * Get promotion detail: Product Category discount
	 *
	 * @param promotionProgramId
	 * @return
	 */
	@Override
	public List<ViewPromotionDetailProductCategoryDiscount> getPromotionProductCategoryDiscount(Long promotionProgramId){
		// Same shape as getPromotionProductDiscount, with detail type fixed to "3".
		String sql = "from ViewPromotionDetailProductCategoryDiscount where dispStatus != :dispStatus "
				+ "and promotionProgramId=:promotionProgramId and promotionDetailType=:promotionDetailType ";
		TypedQuery<ViewPromotionDetailProductCategoryDiscount> query = entityManager.createQuery(sql, ViewPromotionDetailProductCategoryDiscount.class);
		query.setParameter("promotionProgramId", promotionProgramId);
		query.setParameter("promotionDetailType", "3");
		query.setParameter("dispStatus", "9");
		return query.getResultList();
	}

	/**
	 * Get promotion detail: Product allowance
	 *
	 * @param promotionProgramId
	 * @return
	 */
	@Override
	public List<ViewPromotionDetailProductAllowance> getPromotionProductAllowance(Long promotionProgramId){
		// Same shape again, with detail type fixed to "4".
		String sql = "from ViewPromotionDetailProductAllowance where dispStatus != :dispStatus "
				+ "and promotionProgramId=:promotionProgramId and promotionDetailType=:promotionDetailType ";
		TypedQuery<ViewPromotionDetailProductAllowance> query = entityManager.createQuery(sql, ViewPromotionDetailProductAllowance.class);
		query.setParameter("promotionProgramId", promotionProgramId);
		query.setParameter("promotionDetailType", "4");
		query.setParameter("dispStatus", "9");
		return query.getResultList();
	}
	/**
	 * Get promotion detail of customer
	 *
	 * @param promotionProgramId
	 * @return
	 */
	@Override
	public List<ViewPromotionObjectCustomer> getPromotionCustomers(Long promotionProgramId){
		// Object type "1" is used for this customer view, and "2" and "3" for the
		// customer-category and loyalty-category views below; each excludes rows marked "9".
		String sql = "from ViewPromotionObjectCustomer where dispStatus != :dispStatus "
				+ "and promotionProgramId=:promotionProgramId and promotionObjectType=:promotionObjectType ";
		TypedQuery<ViewPromotionObjectCustomer> query = entityManager.createQuery(sql, ViewPromotionObjectCustomer.class);
		query.setParameter("promotionProgramId", promotionProgramId);
		query.setParameter("promotionObjectType", "1");
		query.setParameter("dispStatus", "9");
		return query.getResultList();
	}

	/**
	 * Get promotion detail of customer category
	 *
	 * @param promotionProgramId
	 * @return
	 */
	@Override
	public List<ViewPromotionObjectCustomerCategory> getPromotionCustomerCategory(Long promotionProgramId){
		String sql = "from ViewPromotionObjectCustomerCategory where dispStatus != :dispStatus "
				+ "and promotionProgramId=:promotionProgramId and promotionObjectType=:promotionObjectType ";
		TypedQuery<ViewPromotionObjectCustomerCategory> query = entityManager.createQuery(sql, ViewPromotionObjectCustomerCategory.class);
		query.setParameter("promotionProgramId", promotionProgramId);
		query.setParameter("promotionObjectType", "2");
		query.setParameter("dispStatus", "9");
		return query.getResultList();
	}

	/**
	 * Get promotion detail of loyalty category
	 *
	 * @param promotionProgramId
	 * @return
	 */
	@Override
	public List<ViewPromotionObjectLoyaltyCategory> getPromotionLoyaltyCategory(Long promotionProgramId){
		String sql = "from ViewPromotionObjectLoyaltyCategory where dispStatus != :dispStatus "
				+ "and promotionProgramId=:promotionProgramId and promotionObjectType=:promotionObjectType ";
		TypedQuery<ViewPromotionObjectLoyaltyCategory> query = entityManager.createQuery(sql, ViewPromotionObjectLoyaltyCategory.class);
		query.setParameter("promotionProgramId", promotionProgramId);
		query.setParameter("promotionObjectType", "3");
		query.setParameter("dispStatus", "9");
		return query.getResultList();
	}

	/**
	 * Search customers of promotion program
	 *
	 * @param promotionProgramId
	 * @param accountId
	 */
	@Override
	public List<ViewPromotionObjectCustomer> searchCustomer(Long promotionProgramId, Long accountId, String keyword, String dispStatus,
			String orderClause){
		// The :dispStatus placeholder is bound to the constant "9" as an exclusion, not to the
		// dispStatus argument. One shared keyword parameter is tried against both customer code
		// and full name.
		String sql = "from ViewPromotionObjectCustomer where dispStatus != :dispStatus and accountId =:accountId and promotionProgramId=:promotionProgramId ";
		if(!StringUtils.isNull(keyword))
			sql = sql + " and (customerCode LIKE :keyword or customerFullName LIKE :keyword) ";
		// Default sort is dispStatus; a supplied clause goes through orderBy.
		if(StringUtils.isNull(orderClause))
			sql = sql + "order by dispStatus";
		else
			sql = sql + orderBy(orderClause);
		TypedQuery<ViewPromotionObjectCustomer> query = entityManager.createQuery(sql, ViewPromotionObjectCustomer.class);
		query.setParameter("promotionProgramId", promotionProgramId);
		query.setParameter("accountId", accountId);
		query.setParameter("dispStatus", "9");
		if(!StringUtils.isNull(keyword))
			query.setParameter("keyword", "%" + keyword + "%");
		return query.getResultList();
	}

	/**
	 * Search customer categories of promotion program
	 *
	 * @param promotionProgramId
	 * @param accountId
	 */
	@Override
	public List<ViewPromotionObjectCustomerCategory> searchCustomerCategory(Long promotionProgramId, Long accountId, String keyword,
			String dispStatus, String orderClause){
		// Same construction as searchCustomer, with the keyword matched against categoryName only.
		String sql = "from ViewPromotionObjectCustomerCategory where dispStatus != :dispStatus and accountId =:accountId and promotionProgramId=:promotionProgramId ";
		if(!StringUtils.isNull(keyword))
			sql = sql + " and categoryName LIKE :keyword ";
		if(StringUtils.isNull(orderClause))
			sql = sql + "order by dispStatus";
		else
			sql = sql + orderBy(orderClause);
		TypedQuery<ViewPromotionObjectCustomerCategory> query = entityManager.createQuery(sql, ViewPromotionObjectCustomerCategory.class);
		query.setParameter("promotionProgramId", promotionProgramId);
		query.setParameter("accountId", accountId);
		query.setParameter("dispStatus", "9");
		if(!StringUtils.isNull(keyword))
			query.setParameter("keyword", "%" + keyword + "%");
		return query.getResultList();
	}

	/**
	 * Search loyalty categories of promotion program
	 *
	 * @param promotionProgramId
	 * @param accountId
	 */
	@Override
	public List<ViewPromotionObjectLoyaltyCategory> searchCustomerLoyaltyCategory(Long promotionProgramId, Long accountId, String keyword,
			String dispStatus, String orderClause){
		// Same construction for the loyalty-category view, again matching the keyword against
		// categoryName.
		String sql = "from ViewPromotionObjectLoyaltyCategory where dispStatus != :dispStatus and accountId =:accountId and promotionProgramId=:promotionProgramId ";
		if(!StringUtils.isNull(keyword))
			sql = sql + " and categoryName LIKE :keyword ";
		if(StringUtils.isNull(orderClause))
			sql = sql + "order by dispStatus";
		else
			sql = sql + orderBy(orderClause);
		TypedQuery<ViewPromotionObjectLoyaltyCategory> query = entityManager.createQuery(sql, ViewPromotionObjectLoyaltyCategory.class);
		query.setParameter("promotionProgramId", promotionProgramId);
		query.setParameter("accountId", accountId);
		query.setParameter("dispStatus", "9");
		if(!StringUtils.isNull(keyword))
			query.setParameter("keyword", "%" + keyword + "%");
		return query.getResultList();
	}

	/**
	 * Get promotion by criteria
	 *
	 * @param accountId
	 */
	@Override
	public List<ViewPromotion> searchViewPromotion(Long accountId, Long locationId, BigInteger productId, Long productCategoryId,
			BigInteger customerId, Long customerCategoryId, Long loyaltyCategoryId, Long promotionCategoryId, Date currentDate,
			String orderClause){
		// Keeps rows active at currentDate: dispStatus "1", with currentDate inside either the
		// program's begin/end dates or the object's objectBeginDate/objectEndDate window, both
		// ends inclusive.
		String sql = "from ViewPromotion where accountId =:accountId and dispStatus = :activeStatus "
				+ "and ((beginDate <= :currentDate and endDate >= :currentDate) or "
				+ "(objectBeginDate <= :currentDate and objectEndDate >= :currentDate))";
		// A null or non-positive locationId means no location filter.
		if(locationId != null && locationId > 0)
			sql = sql + " and locationId =:locationId";
		// The product filter applies only to ids above zero, and rows whose productId is 0 are
		// kept whenever a product or category filter is present. Example: productId 5 with
		// productCategoryId 2 adds (productId = 5 or productCategoryId = 2 or productId = 0).
		// productId 5 alone drops the category test, and category 2 alone keeps the category test
		// and the productId 0 rows.
		if(productId != null && productId.compareTo(new BigInteger("0")) == 1){
			if(productCategoryId != null && productCategoryId > 0)
				sql = sql + " and (productId =:productId or productCategoryId =:productCategoryId or productId = 0)";
			else
				sql = sql + " and (productId =:productId or productId = 0)";
		}
		else if(productCategoryId != null && productCategoryId > 0)
			sql = sql + " and (productCategoryId =:productCategoryId or productId = 0)";

		// Same pattern for customers: a positive customerId, optionally widened by
		// customerCategoryId, with rows whose customerCategoryId is 0 always kept. BigInteger.ZERO
		// is compared against the id, so a result of -1 means the id is positive.
		if(customerId != null && (BigInteger.ZERO.compareTo(customerId) == -1)){
			if(customerCategoryId != null && customerCategoryId > 0)
				sql = sql + " and (customerId =:customerId or customerCategoryId =:customerCategoryId or customerCategoryId = 0)";
			else
				sql = sql + " and (customerId =:customerId or customerCategoryId = 0)";
		}
		else if(customerCategoryId != null && customerCategoryId > 0)
			sql = sql + " and (customerCategoryId =:customerCategoryId or customerCategoryId = 0)";
		// There is no default order here, so without a clause the database decides row order.
		if(!StringUtils.isNull(orderClause))
			sql = sql + " " + orderBy(orderClause);
		TypedQuery<ViewPromotion> query = entityManager.createQuery(sql, ViewPromotion.class);
		query.setParameter("accountId", accountId);
		query.setParameter("activeStatus", "1");
		if(locationId != null && locationId > 0)
			query.setParameter("locationId", locationId);
		// productCategoryId is bound whenever it is positive, which matches both query branches
		// that reference it.
		if(productId != null && productId.compareTo(new BigInteger("0")) == 1)
			query.setParameter("productId", productId);
		if(productCategoryId != null && productCategoryId > 0)
			query.setParameter("productCategoryId", productCategoryId);
		if(customerId != null && (BigInteger.ZERO.compareTo(customerId) == -1))
			query.setParameter("customerId", customerId);
		if(customerCategoryId != null && customerCategoryId > 0)
			query.setParameter("customerCategoryId", customerCategoryId);
		// currentDate feeds all four comparisons of the date-window test.
		query.setParameter("currentDate", currentDate);
		return query.getResultList();
	}

	/**
	 * Get promotion by criteria for customer
	 *
	 * @param accountId
	 */
	@Override
	public List<ViewPromotionObject> searchViewPromotionObject(Long accountId, Long locationId, BigInteger customerId,
			Long customerCategoryId, Long loyaltyCategoryId, Long promotionCategoryId, Date currentDate, String orderClause){
		// Customer-side counterpart of searchViewPromotion over ViewPromotionObject. It applies
		// the same active status, date window, location and customer filters, with no product
		// filtering.
		String sql = "from ViewPromotionObject where accountId =:accountId and dispStatus = :activeStatus "
				+ "and ((beginDate <= :currentDate and endDate >= :currentDate) or "
				+ "(objectBeginDate <= :currentDate and objectEndDate >= :currentDate))";
		if(locationId != null && locationId > 0)
			sql = sql + " and locationId =:locationId";

		if(customerId != null && (BigInteger.ZERO.compareTo(customerId) == -1)){
			if(customerCategoryId != null && customerCategoryId > 0)
				sql = sql + " and (customerId =:customerId or customerCategoryId =:customerCategoryId or customerCategoryId = 0)";
			else
				sql = sql + " and (customerId =:customerId or customerCategoryId = 0)";
		}
		else if(customerCategoryId != null && customerCategoryId > 0)
			sql = sql + " and (customerCategoryId =:customerCategoryId or customerCategoryId = 0)";
		if(!StringUtils.isNull(orderClause))
			sql = sql + " " + orderBy(orderClause);
		TypedQuery<ViewPromotionObject> query = entityManager.createQuery(sql, ViewPromotionObject.class);
		query.setParameter("accountId", accountId);
		query.setParameter("activeStatus", "1");
		if(locationId != null && locationId > 0)
			query.setParameter("locationId", locationId);
		if(customerId != null && (BigInteger.ZERO.compareTo(customerId) == -1))
			query.setParameter("customerId", customerId);
		if(customerCategoryId != null && customerCategoryId > 0)
			query.setParameter("customerCategoryId", customerCategoryId);
		query.setParameter("currentDate", currentDate);
		return query.getResultList();
	}

	/**
	 * Count promotions not linked to the customer id
	 *
	 * @param accountId
	 * @param customerId
	 * @param keyword
	 * @param dispStatus
	 * @param currentDate
	 * @return
	 */
	@Override
	public int countListPromotionNotByCustomerId(Long accountId, BigInteger customerId, String keyword,
			String dispStatus, Date currentDate){
		// Counts active programs whose own dates cover currentDate and whose id never appears in
		// ViewPromotion for this customer within a window covering currentDate. The matched status
		// is always the constant "1". The text equals that of getListPromotionNotByCustomerId
		// minus ordering and paging, so this count can size that list's pages.
		String sql = " from PromotionProgram as p where (p.accountId =:accountId) "
				+ "and (p.beginDate <= :currentDate and p.endDate >= :currentDate) and (p.dispStatus = :dispStatus) "
				+ "and p.promotionProgramId not in ( "
				+ "select v.id.promotionProgramId from ViewPromotion as v where (v.customerId =:customerId) "
				+ "and (v.beginDate <= :currentDate and v.endDate >= :currentDate) group by id.promotionProgramId) ";
		if(!StringUtils.isNull(keyword))
			sql = sql + " and (p.promotionName LIKE :keyword) ";
		TypedQuery<PromotionProgram> query = entityManager.createQuery(sql, PromotionProgram.class);
		query.setParameter("accountId", accountId);
		query.setParameter("dispStatus", "1");
		if(!StringUtils.isNull(keyword))
			query.setParameter("keyword", "%" + keyword + "%");
		query.setParameter("currentDate", currentDate);
		query.setParameter("customerId", customerId);
		// The count is taken by loading every matching program and reading the list size, so the
		// work grows with the number of rows.
		return query.getResultList().size();
	}

	@Override
	public List<PromotionProgram> getListPromotionNotByCustomerId(Long accountId, BigInteger customerId, String keyword,
			String dispStatus, Date currentDate, String orderClause, int currentPage, int itemsPerPage){

		// Same filter as the count above, so the pages returned here add up to that count.
		String sql = " from PromotionProgram as p where (p.accountId =:accountId) "
				+ "and (p.beginDate <= :currentDate and p.endDate >= :currentDate) and (p.dispStatus = :dispStatus) "
				+ "and p.promotionProgramId not in ( "
				+ "select v.id.promotionProgramId from ViewPromotion as v where (v.customerId =:customerId) "
				+ "and (v.beginDate <= :currentDate and v.endDate >= :currentDate) group by id.promotionProgramId) ";
		if(!StringUtils.isNull(keyword))
			sql = sql + " and (p.promotionName LIKE :keyword) ";
		// The default order is promotion name ascending, which keeps pages stable when no clause
		// is supplied.
		if(!StringUtils.isNull(orderClause)){
			sql = sql + orderBy(orderClause);
		}
		else
			sql = sql + "order by p.promotionName asc";
		TypedQuery<PromotionProgram> query = entityManager.createQuery(sql, PromotionProgram.class);
		query.setParameter("accountId", accountId);
		query.setParameter("dispStatus", "1");
		if(!StringUtils.isNull(keyword))
			query.setParameter("keyword", "%" + keyword + "%");
		query.setParameter("currentDate", currentDate);
		query.setParameter("customerId", customerId);
		// Paging is zero-based: currentPage 2 with itemsPerPage 10 skips 20 rows and returns up to
		// 10. itemsPerPage of 0 or below returns every row. The offset is an int product, so a
		// product beyond Integer.MAX_VALUE wraps negative, and setFirstResult rejects a negative
		// offset with IllegalArgumentException.
		if(itemsPerPage > 0){
			query.setMaxResults(itemsPerPage);
			query.setFirstResult(currentPage * itemsPerPage);
		}
		return query.getResultList();
	}

	/**
	 * Delete all customer detail in promotion program
	 *
	 * @param promotionProgramId
	 */
	@Override
	public void deleteAllCustomer(Long promotionProgramId){
		// Removes all promotion objects of the program across every account and status, then
		// flushes.
		String sql = "delete from PromotionObject where promotionProgramId = :promotionProgramId";
		Query query = entityManager.createQuery(sql);
		query.setParameter("promotionProgramId", promotionProgramId);
		query.executeUpdate();
		entityManager.flush();
	}

	/**
	 * Delete all detail in promotion program
	 *
	 * @param promotionProgramId
	 */
	@Override
	public void deleteAllProductDiscount(Long promotionProgramId){
		// Removes all details of the program across every account, type and status, then flushes.
		String sql = "delete from PromotionDetail where promotionProgramId = :promotionProgramId";
		Query query = entityManager.createQuery(sql);
		query.setParameter("promotionProgramId", promotionProgramId);
		query.executeUpdate();
		entityManager.flush();
	}

	/**
	 * update begin date, end date of program
	 *
	 * @param promotionObjectId
	 * @param accountId
	 * @param bean
	 * @return
	 */
	@Override
	public int updateDatePromotionProgram(Long promotionObjectId, Long accountId, PromotionObject bean){
		// Changes only the object-level date window that searchViewPromotion and
		// searchViewPromotionObject also accept; the program's own begin and end dates are
		// untouched. The row is matched by promotionObjectId and accountId.
		String sql = "update PromotionObject set objectBeginDate =:objectBeginDate, objectEndDate =:objectEndDate "
				+ "where promotionObjectId = :promotionObjectId and accountId =:accountId ";
		Query query = entityManager.createQuery(sql);
		query.setParameter("promotionObjectId", promotionObjectId);
		query.setParameter("accountId", accountId);
		query.setParameter("objectBeginDate", bean.getObjectBeginDate());
		query.setParameter("objectEndDate", bean.getObjectEndDate());
		query.executeUpdate();

		return 0;
	}

	/**
	 * Get promotion program by locationId
	 *
	 * @param locationId
	 * @return
	 */
	@Override
	public List<PromotionProgram> getPromitionProgramByLocation(Long accountId, Long locationId){
		// Loads non-deleted programs for the account and location whose endDate is on or after the
		// cutoff computed below, then decorates each with id lists.
		String sql = " from PromotionProgram where accountId =:accountId and locationId =:locationId and dispStatus !=:dispStatus and endDate >=:endDate";

		Date now = new Date(); // Get current date time
		// Reset time
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		// Formatting to yyyy-MM-dd and parsing back drops the time part, giving midnight at the
		// start of today in the JVM default time zone. The parse reads text this same formatter
		// produced; if it ever failed, now would keep its time of day.
		try {
			now = sdf.parse(sdf.format(now));
		} catch (ParseException e) {
			e.printStackTrace();
		}

		// Stepping back one day moves the cutoff to midnight at the start of yesterday, so a
		// program whose endDate is yesterday is still returned.
		Calendar c = Calendar.getInstance();
		c.setTime(now);
		c.add(Calendar.DATE, -1);
		now = c.getTime();

		TypedQuery<PromotionProgram> query = entityManager.createQuery(sql, PromotionProgram.class);

		query.setParameter("accountId", accountId);
		query.setParameter("locationId", locationId);
		query.setParameter("dispStatus", "9");
		query.setParameter("endDate", now);
		List<PromotionProgram> lst = query.getResultList();

		if(lst != null && lst.size() > 0) {
			// Each program may trigger up to two extra native queries. getDiscountType and
			// getObjectType must be non-null, or equals throws NullPointerException.
			for(PromotionProgram promotionProgram : lst) {
				//Set detail Ids for Product Discount promotions
				if(promotionProgram.getDiscountType().equals("1")) {
					// Product ids come from every detail row of the program, including rows whose
					// disp_status is 9.
					String sqlDetail = "select product_id from tbl_promotion_details where promotion_program_id =:promotionProgramId";
					Query queryDetail = entityManager.createNativeQuery(sqlDetail);
					queryDetail.setParameter("promotionProgramId", promotionProgram.getPromotionProgramId());

					// The cast assumes the driver maps product_id to BigInteger, and each value
					// must be non-null for toString.
					List<BigInteger> lstProductId = queryDetail.getResultList();
					String productIds = "";
					// Builds a comma-separated list: ids 3, 7 and 9 give "3,7,9" once the trailing
					// comma is cut. A program with no details gets the empty string.
					for(BigInteger productId : lstProductId) {
						productIds = productIds + productId.toString() + ",";
					}
					if(productIds.length() > 0) {
						productIds = productIds.substring(0, productIds.length() - 1);
					}

					promotionProgram.setDetailIds(productIds);
				}

				//Set object Ids for Customer Category promotions
				if(promotionProgram.getObjectType().equals("2")) {
					// Collects customer category ids from the program's promotion objects the same
					// way, again without a status filter.
					String sqlDetail = "select customer_category_id from tbl_promotion_objects where promotion_program_id =:promotionProgramId";
					Query queryDetail = entityManager.createNativeQuery(sqlDetail);
					queryDetail.setParameter("promotionProgramId", promotionProgram.getPromotionProgramId());

					List<BigInteger> lstCategoryId = queryDetail.getResultList();
					String categoryIds = "";
					for(BigInteger categoryId : lstCategoryId) {
						categoryIds = categoryIds + categoryId.toString() + ",";
					}
					if(categoryIds.length() > 0) {
						categoryIds = categoryIds.substring(0, categoryIds.length() - 1);
					}

					promotionProgram.setObjectIds(categoryIds);
				}
			}
			return lst;
		}
		else
			return lst;
	}

	/**
	 * Get list promotion program duplicate time and discount amount
	 *
	 * @param locationId
	 * @param beginDate
	 * @param endDate
	 * @param beginTime
	 * @param endTime
	 * @param buyMinimumAmount
	 * @param promotionProgramId
	 * @param discountType
	 * @return
	 */
	@Override
	public List<PromotionProgram> checkPromotionDuplicate(Long accountId, Long locationId, Date beginDate, Date endDate,
			Date beginTime, Date endTime, BigDecimal buyMinimumAmount, Long promotionProgramId, String discountType,
			String typePercentAmount, BigDecimal discountAmount){
		// Finds other non-deleted programs in the same account and location that collide with the
		// proposed one. Ranges overlap when an end of one lies inside the other, tested both ways
		// with inclusive between. Existing days 1–10 against new 5–15 hits the first test, new 3–4
		// inside 1–10 does too, and existing 3–4 inside new 1–10 hits the second. Touching ends
		// count, so times 09:00–12:00 and 12:00–14:00 overlap.
		String sql = " from PromotionProgram where accountId =:accountId and locationId =:locationId and dispStatus !=:dispStatus and "
				+ "((:beginDate between beginDate and endDate or :endDate between beginDate and endDate) or "
				+ "(beginDate between :beginDate and :endDate or endDate between :beginDate and :endDate)) and "
				+ "((:beginTime between beginTime and endTime or :endTime between beginTime and endTime) or "
				+ "(beginTime between :beginTime and :endTime or endTime between :beginTime and :endTime)) and discountType =:discountType";
		// On edit, a positive promotionProgramId leaves out the program's own row so it is not
		// reported as its own duplicate; null or 0 treats the candidate as new.
		if(promotionProgramId != null && promotionProgramId > 0)
			sql = sql + " and promotionProgramId !=:promotionProgramId";

		// typePercentAmount "0" compares the discountAmount argument with discountPercent, and any
		// other value compares it with discountAmount; both use the :discountAmount placeholder. A
		// null typePercentAmount throws NullPointerException.
		if(typePercentAmount.equals("0"))
			sql = sql + " and discountPercent =:discountAmount";
		else
			sql = sql + " and discountAmount =:discountAmount";

		TypedQuery<PromotionProgram> query = entityManager.createQuery(sql, PromotionProgram.class);
		query.setParameter("accountId", accountId);
		query.setParameter("locationId", locationId);
		query.setParameter("dispStatus", "9");
		query.setParameter("beginDate", beginDate);
		query.setParameter("endDate", endDate);
		query.setParameter("beginTime", beginTime);
		query.setParameter("endTime", endTime);
		query.setParameter("discountType", discountType);
		query.setParameter("discountAmount", discountAmount);

		if(promotionProgramId != null && promotionProgramId > 0)
			query.setParameter("promotionProgramId", promotionProgramId);
		// Only programs with the same discountType and an equal discount value are returned.
		return query.getResultList();
	}

	/**
	 * Get product ids of promotion programs with overlapping date and time
	 *
	 * @param locationId
	 * @param beginDate
	 * @param endDate
	 * @param beginTime
	 * @param endTime
	 * @param buyMinimumAmount
	 * @param promotionProgramId
	 * @param discountType
	 * @return
	 */
	@Override
	public List checkPromotionDuplicateProduct(Long accountId, Long locationId, Date beginDate, Date endDate,
			Date beginTime, Date endTime, BigDecimal buyMinimumAmount, Long promotionProgramId, String discountType,
			String typePercentAmount, BigDecimal discountAmount, List<Long> lstProductId){
		// Native variant that returns product_ids of details belonging to colliding programs,
		// using the same date and time overlap tests. Because the where clause tests columns of p,
		// detail rows with no matching program never qualify, so the right join yields the same
		// rows as an inner join. No DISTINCT is applied, so a product in two colliding programs is
		// listed twice.
		String sql = "select pd.product_id from tbl_promotion_programs p "
				+ "right join tbl_promotion_details pd on p.promotion_program_id = pd.promotion_program_id "
				+ " where p.account_id =:accountId and p.location_id =:locationId and p.disp_status !=:dispStatus and "
				+ "((:beginDate between p.begin_date and p.end_date or :endDate between p.begin_date and p.end_date) or "
				+ "(p.begin_date between :beginDate and :endDate or p.end_date between :beginDate and :endDate)) and "
				+ "((:beginTime between p.begin_time and p.end_time or :endTime between p.begin_time and p.end_time) or "
				+ "(p.begin_time between :beginTime and :endTime or p.end_time between :beginTime and :endTime)) and p.discount_type =:discountType ";
		// A null or empty id list removes the product filter, returning the products of every
		// colliding program.
		if(lstProductId != null && lstProductId.size() > 0)
			sql = sql + " and pd.product_id in :lstProductId";
		if(promotionProgramId != null && promotionProgramId > 0)
			sql = sql + " and p.promotion_program_id !=:promotionProgramId";
		Query query = entityManager.createNativeQuery(sql);
		query.setParameter("accountId", accountId);
		query.setParameter("locationId", locationId);
		query.setParameter("dispStatus", "9");
		query.setParameter("beginDate", beginDate);
		query.setParameter("endDate", endDate);
		query.setParameter("beginTime", beginTime);
		query.setParameter("endTime", endTime);
		if(lstProductId != null && lstProductId.size() > 0)
			query.setParameter("lstProductId", lstProductId);
		query.setParameter("discountType", discountType);
		if(promotionProgramId != null && promotionProgramId > 0)
			query.setParameter("promotionProgramId", promotionProgramId);
		// Elements are whatever type the driver maps product_id to, hence the raw List.
		return query.getResultList();
	}

	/**
	 * Get customer category ids of promotion programs with overlapping date and time
	 *
	 * @param locationId
	 * @param beginDate
	 * @param endDate
	 * @param beginTime
	 * @param endTime
	 * @param buyMinimumAmount
	 * @param promotionProgramId
	 * @param discountType
	 * @return
	 */
	@Override
	public List<BigInteger> checkPromotionDuplicateCustomerCategory(Long accountId, Long locationId, Date beginDate, Date endDate,
			Date beginTime, Date endTime, BigDecimal buyMinimumAmount, Long promotionProgramId, String discountType,
			String typePercentAmount, BigDecimal discountAmount, List<Long> lstCustomerCategoryId){
		// Same collision test over promotion objects, returning customer_category_id values. A
		// null or empty category list again returns the categories of every colliding program.
		String sql = "select pd.customer_category_id from tbl_promotion_programs p "
				+ "right join tbl_promotion_objects pd on p.promotion_program_id = pd.promotion_program_id "
				+ " where p.account_id =:accountId and p.location_id =:locationId and p.disp_status !=:dispStatus and "
				+ "((:beginDate between p.begin_date and p.end_date or :endDate between p.begin_date and p.end_date) or "
				+ "(p.begin_date between :beginDate and :endDate or p.end_date between :beginDate and :endDate)) and "
				+ "((:beginTime between p.begin_time and p.end_time or :endTime between p.begin_time and p.end_time) or "
				+ "(p.begin_time between :beginTime and :endTime or p.end_time between :beginTime and :endTime)) and p.discount_type =:discountType ";
		if(lstCustomerCategoryId != null && lstCustomerCategoryId.size() > 0)
			sql = sql + " and pd.customer_category_id in :lstCustomerCategoryId";
		if(promotionProgramId != null && promotionProgramId > 0)
			sql = sql + " and p.promotion_program_id !=:promotionProgramId";
		Query query = entityManager.createNativeQuery(sql);
		query.setParameter("accountId", accountId);
		query.setParameter("locationId", locationId);
		query.setParameter("dispStatus", "9");
		query.setParameter("beginDate", beginDate);
		query.setParameter("endDate", endDate);
		query.setParameter("beginTime", beginTime);
		query.setParameter("endTime", endTime);
		if(lstCustomerCategoryId != null && lstCustomerCategoryId.size() > 0)
			query.setParameter("lstCustomerCategoryId", lstCustomerCategoryId);
		query.setParameter("discountType", discountType);
		if(promotionProgramId != null && promotionProgramId > 0)
			query.setParameter("promotionProgramId", promotionProgramId);
		// The BigInteger element type is unchecked; actual elements are whatever the driver maps
		// customer_category_id to.
		return query.getResultList();
	}

	/**
	 * check promotion name
	 *
	 * @param accountId
	 * @param locationId
	 * @param promotionProgramId
	 * @param promotionName
	 * @return
	 */
	@Override
	public int checkPromotionName(Long accountId, Long locationId, Long promotionProgramId, String promotionName){
		// Counts non-deleted programs in the account and location whose name equals promotionName
		// ignoring case. Both sides are lowercased, then compared under the binary utf8mb4_bin
		// collation, so "Summer Sale" matches "summer sale" but differently accented letters do
		// not. That collation name ties the query to MySQL-compatible databases.
		String sql = "select * from tbl_promotion_programs where account_id =:accountId and location_id =:locationId "
				+ "and LOWER(promotion_name) = LOWER(:promotionName) collate utf8mb4_bin and disp_status !=:dispStatus";
		// A positive promotionProgramId leaves out the program being edited, so keeping its own
		// name is not a clash.
		if(promotionProgramId != null && promotionProgramId > 0){
			sql = sql + " and promotion_program_id !=:promotionProgramId";
		}
		Query query = entityManager.createNativeQuery(sql);
		query.setParameter("accountId", accountId);
		query.setParameter("locationId", locationId);
		query.setParameter("promotionName", promotionName);
		query.setParameter("dispStatus", "9");
		if(promotionProgramId != null && promotionProgramId > 0){
			query.setParameter("promotionProgramId", promotionProgramId);
		}
		// Returns the number of clashing rows; 0 means the name is free.
		return query.getResultList().size();
	}

	/**
	 * get promotion program by date, time, discount type and buy minimum amount
	 *
	 * @param accountId
	 * @param locationId
	 * @param beginDate
	 * @param endDate
	 * @param beginTime
	 * @param endTime
	 * @param buyMinimumAmount
	 * @param discountType
	 * @return
	 */
	@Override
	public PromotionProgram getPromotionByInvoice(Long accountId, Long locationId, Date beginDate, Date endDate, Date beginTime, Date endTime,
			BigDecimal buyMinimumAmount, String discountType){
		// Selects active programs that overlap the given date and time ranges, share discountType,
		// and have a buyMinimumAmount at or below the invoice amount, highest threshold first.
		// With thresholds 100, 500 and 1000 and an amount of 700, the rows at 500 and 100 qualify
		// and 500 comes first.
		String sql = " from PromotionProgram where accountId =:accountId and locationId =:locationId and dispStatus =:dispStatus and "
				+ "((:beginDate between beginDate and endDate or :endDate between beginDate and endDate) or "
				+ "(beginDate between :beginDate and :endDate or endDate between :beginDate and :endDate)) and "
				+ "((:beginTime between beginTime and endTime or :endTime between beginTime and endTime) or "
				+ "(beginTime between :beginTime and :endTime or endTime between :beginTime and :endTime)) and discountType =:discountType and buyMinimumAmount <=:buyMinimumAmount order by buyMinimumAmount desc";

		// An untyped Query is used, so the chosen row is cast to PromotionProgram on return.
		Query query = entityManager.createQuery(sql);
		query.setParameter("accountId", accountId);
		query.setParameter("locationId", locationId);
		query.setParameter("dispStatus", "1");
		query.setParameter("beginDate", beginDate);
		query.setParameter("endDate", endDate);
		query.setParameter("beginTime", beginTime);
		query.setParameter("endTime", endTime);
		query.setParameter("discountType", discountType);
		query.setParameter("buyMinimumAmount", buyMinimumAmount);

		// Only the first row is fetched, and no qualifying program gives null rather than an
		// exception.
		List<?> result = query.setMaxResults(1).getResultList();
		return result.isEmpty() ? null : (PromotionProgram) result.get(0);
	}

	/**
	 * get promotion program by dynamic program search
	 * @param accountId
	 * @param locationId
	 * @param beginDate
	 * @param endDate
	 * @param dispStatus
	 * @param orderClause
	 * @param currentPage
	 * @param itemsPerPage
	 * @return
	 */
	@Override
	public List<PromotionProgram> getPromitionProgramSearch(Long accountId, Long locationId, Date beginDate, Date endDate,
			String dispStatus, String orderClause, int currentPage, int itemsPerPage){
		// Unlike the other searches, deleted programs can be reached here when dispStatus asks for
		// "9" explicitly.
		String sql = "from PromotionProgram where accountId =:accountId and locationId =:locationId";
		// With both dates, the overlap test matches checkPromotionDuplicate. With only beginDate,
		// programs that contain it or start on or after it match. With only endDate, programs that
		// contain it or end on or before it match. With neither, no date filter applies.
		if(beginDate != null && endDate != null)
			sql = sql + " and ((:beginDate between beginDate and endDate or :endDate between beginDate and endDate) or "
					+ "(beginDate between :beginDate and :endDate or endDate between :beginDate and :endDate))";
		else if(beginDate != null)
			sql = sql + " and ((:beginDate between beginDate and endDate) or (beginDate >= :beginDate))";
		else if(endDate != null)
			sql = sql + " and ((:endDate between beginDate and endDate) or (endDate <= :endDate))";
		// dispStatus "0" selects every status except "9", and any other value is matched exactly.
		// A null dispStatus throws NullPointerException.
		if(dispStatus.equals("0"))
			sql = sql + " and dispStatus !=:dispStatus";
		else
			sql = sql + " and dispStatus =:dispStatus";

		// Only null skips the sort; a blank clause passes through orderBy unchanged and adds just
		// whitespace. There is no default order, so paging without a clause follows the database's
		// row order.
		if(orderClause != null)
			sql = sql + " " + orderBy(orderClause);

		TypedQuery<PromotionProgram> query = entityManager.createQuery(sql, PromotionProgram.class);
		query.setParameter("accountId", accountId);
		query.setParameter("locationId", locationId);


		if(dispStatus.equals("0"))
			query.setParameter("dispStatus", "9");
		else
			query.setParameter("dispStatus", dispStatus);
		// Date parameters are bound in the same three branches that added their placeholders.
		if(beginDate != null && endDate != null){
			query.setParameter("beginDate", beginDate);
			query.setParameter("endDate", endDate);
		}
		else if(beginDate != null)
			query.setParameter("beginDate", beginDate);
		else if(endDate != null)
			query.setParameter("endDate", endDate);

		// Zero-based paging, as in getListPromotionNotByCustomerId; itemsPerPage of 0 or below
		// returns every row.
		if(itemsPerPage > 0){
			query.setMaxResults(itemsPerPage);
			query.setFirstResult(currentPage * itemsPerPage);
		}
		return query.getResultList();
	}
}
