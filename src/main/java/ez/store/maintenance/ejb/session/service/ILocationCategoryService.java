/*
 * Declares location category operations: a boolean delete check, a name lookup within a chain,
 * int-returning updates, and listings by a Criteria-keyed map with an order clause, by chain and
 * store, or with no filter.
 */
package ez.store.maintenance.ejb.session.service;

import ez.store.authenticate.ejb.session.manager.bean.Criteria;
import ez.store.maintenance.ejb.entity.LocationCategory;

import java.util.List;
import java.util.Map;

public interface ILocationCategoryService extends IBaseMaintenanceService {

	public boolean validateDeleteCategory(Long locationCategoryId);

	/**
	 * The name lookup also takes a category id alongside the chain id and name.
	 */
	public List<LocationCategory> getLocationCategoryByName(Long chainId,
			Long locationCategoryId, String name);

	public int updateLocationCategory(LocationCategory locationCategory);

	public List<LocationCategory> getAllLocationCategory(Map<Criteria, Object> criterion, String orderClause);

    List<LocationCategory> getAllLocationCategory();

    List<LocationCategory> getLocationCategories(Long chainId, Long storeId);

    int updateLocationCategoryWithId(LocationCategory locationCategory);
}
