/*
 * Reads Store data and writes none: a store's name by id, a count of active stores at a location,
 * a filtered and ordered search, the default web store, and the active stores of type "11". The
 * search builds its JPQL and binds parameters under matching conditions, and it accepts a caller
 * ordering only when it fits ORDER_CLAUSE.
 */
package ez.store.maintenance.ejb.session.manager.bean;

import ez.store.maintenance.ejb.entity.Store;
import ez.store.maintenance.ejb.session.manager.IStoreManager;
import ez.utils.string.StringUtils;

import java.util.List;
import java.util.regex.Pattern;

import javax.ejb.Local;
import javax.ejb.Stateless;
import javax.persistence.Query;
import javax.persistence.TypedQuery;

@Stateless
@Local(IStoreManager.class)
public class StoreManagerBean extends BaseMaintenanceManagerBean implements IStoreManager{

	/**
	 * Same whole-string ordering test as in PromotionObjectManagerBean: one or more
	 * comma-separated "order by" identifiers, each with an optional asc or desc.
	 */
	private static final Pattern ORDER_CLAUSE = Pattern.compile(
			"(?i)\\s*order\\s+by\\s+[a-z_][a-z0-9_.]*(\\s+(asc|desc))?(\\s*,\\s*[a-z_][a-z0-9_.]*(\\s+(asc|desc))?)*\\s*");

	public StoreManagerBean() {
		super();
	}

	
	
	@Override
	public String getStoreName(Long storeId) {
		// storeId is written into the native SQL as text; getSingleResult throws NoResultException
		// when no store has that id, and the value is cast to String.
		String sql = new StringBuilder("select store_name from tbl_stores where store_id = ").append(storeId).toString();
		Query query = entityManager.createNativeQuery(sql);
		Object storeName = query.getSingleResult();		
		return (String)storeName;
	}
	
	
	
	@Override
	public long countStore(Long locationId) {
		long count = 0;
		// Counts distinct storeId values among stores at this location whose dispStatus is "1"; a
		// JPQL count comes back as a Long.
		String sql = "select count(distinct storeId) from Store where locationId = :locationId and dispStatus = :dispStatus";
		Query query = entityManager.createQuery(sql);
		query.setParameter("locationId", locationId);
		query.setParameter("dispStatus", "1");
		try{
			count = (Long) query.getSingleResult();
		} catch (NumberFormatException  e) {
			count = 0;
		}
		return count;
		
	}



	@Override
	public List<Store> searchStore(long accountId, long locationId, String dispStatus, String storeType, String searchWord,
			String orderClause) {
		StringBuilder sql =  new StringBuilder("from Store where (accountId =:accountId) ");
		// A locationId of 0 or below means no location filter, and the same test later decides
		// whether locationId is bound.
		if (locationId >0) {
			sql.append("and (locationId =:locationId) ");
		}
		if (!StringUtils.isNull(dispStatus)) {
			// A given dispStatus removes stores with that status rather than selecting them;
			// passing "9" returns stores with every other status.
			sql .append("and (dispStatus != :dispStatus) ");
		}
		if (!StringUtils.isNull(storeType)) {
			sql .append("and (storeType = :storeType) ");
		}
		if (!StringUtils.isNull(searchWord)) {
			// One bound parameter, wrapped as "%word%", is tested against five text fields, and a
			// store matches when any of them contains the word.
			sql .append("and ((storeName LIKE :searchWord) or (email LIKE :searchWord) or (address LIKE :searchWord) or (phone LIKE :searchWord) or (description LIKE :searchWord)) ");
		}
		if (StringUtils.isNull(orderClause) || !ORDER_CLAUSE.matcher(orderClause).matches()) {
			sql .append("order by storeName");
		}
		else {
		sql .append(orderClause);
		}
		
		TypedQuery<Store> query = entityManager.createQuery(sql.toString(), Store.class);
		query.setParameter("accountId", accountId);	
		if (locationId >0) {
			query.setParameter("locationId", locationId);
		}
		if (!StringUtils.isNull(dispStatus)) {
			query.setParameter("dispStatus", dispStatus);
		}
		if (!StringUtils.isNull(storeType)) {
			query.setParameter("storeType", storeType);
		}
		if (!StringUtils.isNull(searchWord)) {
			query.setParameter("searchWord", new StringBuilder("%").append(searchWord).append("%").toString());
		}
		
		return query.getResultList();		

}



	@Override
	public Store getWebStore(Long accountId, Long locationId) {
		// Exactly one active default store is expected: getSingleResult throws NoResultException
		// when none matches and NonUniqueResultException when several do.
		String sql = 	 "from Store where (accountId =:accountId) and (locationId =:locationId) " 
						+ "and (dispStatus = :dispStatus)  and (isDefault = :isDefault) ";
		Query query = entityManager.createQuery(sql);
		query.setParameter("accountId", accountId);
		query.setParameter("locationId", locationId);
		query.setParameter("dispStatus", "1");
		query.setParameter("isDefault", "1");
		return (Store) query.getSingleResult();
	}



	@Override
	public List<Store> getActiveStores(Long accountId, Long locationId) {
		// Status "1" and store type "11" are fixed here. locationId must not be null, since the >
		// 0 test unboxes it, and a value of 0 or below returns stores at every location, ordered
		// by storeName.
		StringBuilder sql = new StringBuilder("from Store where (accountId =:accountId) ");
		sql.append("and (dispStatus = :dispStatus) ");
		sql.append("and (storeType = :storeType) ");
		if (locationId >0) {
			sql.append("and (locationId =:locationId) ");
		}
		sql .append("order by storeName");
		
		TypedQuery<Store> query = entityManager.createQuery(sql.toString(), Store.class);
		query.setParameter("accountId", accountId);
		query.setParameter("dispStatus", "1");
		query.setParameter("storeType", "11");
		if (locationId >0) {
			query.setParameter("locationId", locationId);
		}
		return query.getResultList();
	}

}
