/*
 * Searches promotion categories for an account. The search can be narrowed by location, display
 * status and a keyword matched as a substring of code, name or description. A caller-supplied
 * order clause must match a pattern before it is appended; without one, results are sorted by
 * category name.
 */
package ez.store.maintenance.ejb.session.manager.bean;

import ez.store.maintenance.ejb.entity.PromotionCategory;
import ez.store.maintenance.ejb.session.manager.IPromotionCategoryManager;
import ez.utils.string.StringUtils;

import java.util.List;
import java.util.regex.Pattern;

import javax.ejb.Local;
import javax.ejb.Stateless;
import javax.persistence.TypedQuery;

@Stateless
@Local(IPromotionCategoryManager.class)
public class PromotionCategoryManagerBean
	extends BaseMaintenanceManagerBean 
	implements IPromotionCategoryManager
{
	private static final String ORDER_ITEM =
		"[A-Za-z_][A-Za-z0-9_]*(\\.[A-Za-z_][A-Za-z0-9_]*)*(\\s+(asc|desc))?";

	/**
	 * Accepts only "order by" followed by comma-separated property paths, each with an optional
	 * asc or desc, with the whole string matched case-insensitively.
	 */
	private static final Pattern ORDER_CLAUSE_PATTERN = Pattern.compile(
		"^\\s*order\\s+by\\s+" + ORDER_ITEM + "(\\s*,\\s*" + ORDER_ITEM + ")*\\s*$",
		Pattern.CASE_INSENSITIVE);

	private static String checkOrderClause(String orderClause) {
		if (!ORDER_CLAUSE_PATTERN.matcher(orderClause).matches()) {
			throw new IllegalArgumentException("Invalid order clause");
		}
		return orderClause;
	}
	@Override
	public List<PromotionCategory> searchPromotionCategoryByKeyword(long accountId, long locationId, String dispStatus, String searchWord, String orderClause) {
		
		StringBuilder sql = new StringBuilder("from PromotionCategory where (accountId =:accountId) ");
		if(locationId > 0){
			sql.append("and (locationId =:locationId) ");
		}
		if(!StringUtils.isNull(dispStatus)){
			sql.append("and (dispStatus = :dispStatus) ");
		}
		if(!StringUtils.isNull(searchWord)){
			sql.append("and ((categoryCode LIKE :searchWord) or (categoryName LIKE :searchWord) or (description LIKE :searchWord)) ");
		}		
		// Without a supplied clause the results are ordered by categoryName; a supplied clause
		// replaces that ordering entirely.
		if(StringUtils.isNull(orderClause)){
			sql.append("order by categoryName");
		}else{
			sql.append(checkOrderClause(orderClause));
		}
		TypedQuery<PromotionCategory> query = entityManager.createQuery(sql.toString(), PromotionCategory.class);
		query.setParameter("accountId", accountId);
		// A locationId of 0 or less leaves out the location filter, so every location of the
		// account is searched.
		if(locationId > 0){
			query.setParameter("locationId", locationId);
		}
		if(!StringUtils.isNull(dispStatus)){
			query.setParameter("dispStatus", dispStatus);
		}
		if(!StringUtils.isNull(searchWord)){
			// The keyword is wrapped in % on both sides for a contains match, so "red" becomes
			// "%red%". A % or _ in the keyword keeps its LIKE meaning, since it is passed through
			// as is.
			query.setParameter("searchWord", new StringBuilder("%").append(searchWord).append("%").toString());
		}
		
		return query.getResultList();
	}

}
