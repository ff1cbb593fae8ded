package ez.store.maintenance.ejb.session.manager;

import ez.store.authenticate.ejb.session.manager.bean.Criteria;
import ez.store.maintenance.ejb.entity.ProductCategory;

import java.util.List;
import java.util.Map;

public interface IProductCategoryManager extends IBaseMaintenanceManager{
	
	boolean validateDeleteCategory(Long productCategoryId);
	
	List<ProductCategory> getProductCategoryByName(Long locationId,Long productCategoryId,String categoryName);

	int updateProductCategory(ProductCategory entity);
	
	List<ProductCategory> getAllProductCategory(Map<Criteria, Object> criteria,String orderBy);
	
	/**
	 * excludedLocationId is a primitive long here, unlike the Long ids elsewhere in this interface. A
	 * null Long argument throws NullPointerException on unboxing.
	 */
	List<ProductCategory> getAllProductCategoryByParam(Map<Criteria, Object> criteria, List<Long> locationIds, long excludedLocationId, String orderBy, String groupBy);
	
	List<ProductCategory> getAllProductCategory();
	
	List<ProductCategory> getProductCategories(Long chainId, Long branchId);

	int updateProductCategoryWithId(ProductCategory productCategoryEntity);
	
}
