/*
 * Declares location category operations on top of IBaseMaintenanceManager: a delete check, lookups
 * by name, by chain and branch or by criteria map, and two update forms.
 */
package ez.store.maintenance.ejb.session.manager;

import ez.store.authenticate.ejb.session.manager.bean.Criteria;
import ez.store.maintenance.ejb.entity.LocationCategory;

import java.util.List;
import java.util.Map;

public interface ILocationCategoryManager extends IBaseMaintenanceManager{
	
	boolean validateDeleteCategory(Long locationCategoryId);
	
	List<LocationCategory> getLocationCategoryByName(Long chainId,Long locationCategoryId,String name);

	int updateLocationCategory(LocationCategory entity);
	
	/**
	 * The criteria map is keyed by the Criteria type from the authenticate package; the overload
	 * below takes no filter or ordering.
	 */
	List<LocationCategory> getAllLocationCategory(Map<Criteria, Object> criteria,String orderBy);
	
	List<LocationCategory> getAllLocationCategory();
	
	List<LocationCategory> getLocationCategories(Long chainId, Long branchId);

	int updateLocationCategoryWithId(LocationCategory locationCategory);
	
}
