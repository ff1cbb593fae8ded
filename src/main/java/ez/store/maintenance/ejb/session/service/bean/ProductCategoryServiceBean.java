/*
 * Exposes product category operations as a remote stateless EJB. Each method looks up the category
 * manager inline through the base class, casts it to IProductCategoryManager and returns the
 * manager's result unchanged. There is no private helper and no field, so every call repeats the
 * lookup and nothing is shared between calls. Queries can be by name, by id, by account and
 * location, or by a Criteria-keyed parameter map.
 */
package ez.store.maintenance.ejb.session.service.bean;

import ez.store.authenticate.ejb.session.manager.bean.Criteria;
import ez.store.maintenance.ejb.entity.ProductCategory;
import ez.store.maintenance.ejb.session.manager.IProductCategoryManager;
import ez.store.maintenance.ejb.session.manager.bean.ProductCategoryManagerBean;
import ez.store.maintenance.ejb.session.service.IProductCategoryService;

import java.util.List;
import java.util.Map;

import javax.ejb.Remote;
import javax.ejb.Stateless;

@Stateless
@Remote(IProductCategoryService.class)
public class ProductCategoryServiceBean extends BaseMaintenanceServiceBean implements IProductCategoryService
{
	
	@Override
	public boolean validateDeleteCategory(Long categoryId) {
		// The boolean comes straight from the manager; this layer does not check or delete
		// anything itself.
		return ((IProductCategoryManager)getManagerBean(ProductCategoryManagerBean.class)).validateDeleteCategory(categoryId);
	}

	@Override
	public List<ProductCategory> getProductCategoryByName(Long locationId,
			Long productCategoryId, String categoryName) {
		// Both locationId and productCategoryId are passed with the name, so the manager can
		// narrow the name match by location and by id.
		return ((IProductCategoryManager)getManagerBean(ProductCategoryManagerBean.class)).getProductCategoryByName(locationId, productCategoryId, categoryName);
	}

	@Override
	public List<ProductCategory> getAllProductCategory(
			Map<Criteria, Object> parameters, String orderClause) {
		// The Criteria map and order clause are handed over untouched; which keys are honoured is
		// decided by the manager.
		return ((IProductCategoryManager)getManagerBean(ProductCategoryManagerBean.class)).getAllProductCategory(parameters, orderClause);
	}

	@Override
	public List<ProductCategory> getAllProductCategoryByParam(
			Map<Criteria, Object> parameters, List<Long> locations,
			long excludedLocationId, String orderClause, String groupBy) {
		// excludedLocationId is a primitive long, so unlike the Long ids it can never be null.
		return ((IProductCategoryManager)getManagerBean(ProductCategoryManagerBean.class)).getAllProductCategoryByParam(parameters, locations, excludedLocationId, orderClause, groupBy);
	}

	@Override
	public int updateProductCategory(ProductCategory category) {
		// This update and updateProductCategoryWithId take the same category bean and reach
		// different manager methods; each returns the manager's int as is.
		return ((IProductCategoryManager)getManagerBean(ProductCategoryManagerBean.class)).updateProductCategory(category);
	}

	@Override
	public int updateProductCategoryWithId(ProductCategory category) {
		return ((IProductCategoryManager)getManagerBean(ProductCategoryManagerBean.class)).updateProductCategoryWithId(category);
	}

	@Override
	public List<ProductCategory> getAllProductCategory() {
		// The overload with no arguments applies no criteria and no order clause at this layer.
		return ((IProductCategoryManager)getManagerBean(ProductCategoryManagerBean.class)).getAllProductCategory();
	}

	@Override
	public List<ProductCategory> getProductCategories(Long accountId,
			Long locationId) {
		// Lists categories for one account and location pair, both forwarded as given.
		return ((IProductCategoryManager)getManagerBean(ProductCategoryManagerBean.class)).getProductCategories(accountId, locationId);
	}

	
}
