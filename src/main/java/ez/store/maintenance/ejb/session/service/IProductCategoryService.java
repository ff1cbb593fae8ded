/*
 * Declares product category operations shaped like those of ILocationCategoryService: a delete
 * check, a name lookup, int-returning updates, and listings by a Criteria-keyed map, by chain and
 * store, or with no filter. There is also a variant that filters by location ids and takes a
 * group-by clause.
 */
package ez.store.maintenance.ejb.session.service;

import ez.store.authenticate.ejb.session.manager.bean.Criteria;
import ez.store.maintenance.ejb.entity.ProductCategory;

import java.util.List;
import java.util.Map;

public interface IProductCategoryService extends IBaseMaintenanceService {

	public boolean validateDeleteCategory(Long productCategoryId);

	/**
	 * Unlike the location category name lookup, the first argument here is a location id, not a
	 * chain id.
	 */
	public List<ProductCategory> getProductCategoryByName(Long locationId,
			Long productCategoryId, String categoryName);

	public int updateProductCategory(ProductCategory productCategory);

	public List<ProductCategory> getAllProductCategory(Map<Criteria, Object> criterion, String orderClause);

	/**
	 * Accepts a list of location ids, but excludedLocationId is primitive long, so a null Long at the call site
	 * throws NullPointerException.
	 */
	public List<ProductCategory> getAllProductCategoryByParam(Map<Criteria, Object> criterion,
			List<Long> locationIds, long excludedLocationId, String orderClause, String groupBy);

	public List<ProductCategory> getAllProductCategory();

	public List<ProductCategory> getProductCategories(Long chainId, Long storeId);

	public int updateProductCategoryWithId(ProductCategory productCategory);
}
