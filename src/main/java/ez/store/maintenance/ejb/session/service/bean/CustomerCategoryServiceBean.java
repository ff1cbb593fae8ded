/*
 * Remote stateless service for customer categories that looks up the customer category manager
 * through the inherited getManagerBean on every call and returns its result unchanged. Lookups
 * cover a single category by id, an account's categories and its default one, name matches within
 * a location, and criteria-based listing with an order clause.
 */
package ez.store.maintenance.ejb.session.service.bean;

import ez.store.authenticate.ejb.session.manager.bean.Criteria;
import ez.store.maintenance.ejb.entity.CustomerCategory;
import ez.store.maintenance.ejb.session.manager.ICustomerCategoryManager;
import ez.store.maintenance.ejb.session.manager.bean.CustomerCategoryManagerBean;
import ez.store.maintenance.ejb.session.service.ICustomerCategoryService;

import java.util.List;
import java.util.Map;

import javax.ejb.Remote;
import javax.ejb.Stateless;

@Stateless
@Remote(ICustomerCategoryService.class)
public class CustomerCategoryServiceBean extends BaseMaintenanceServiceBean implements ICustomerCategoryService {


	@Override
	public boolean validateDeleteCategory(Long categoryId) {
		// Only asks the manager whether the category may be deleted and returns that answer;
		// nothing is removed here, so the category must still be deleted through another call.
		return ((ICustomerCategoryManager) getManagerBean(CustomerCategoryManagerBean.class)).validateDeleteCategory(categoryId);
	}

	public List<CustomerCategory> getCustomerCategoryByName(Long locationId, Long customerCategoryId, String categoryName)
	{
		return ((ICustomerCategoryManager) getManagerBean(CustomerCategoryManagerBean.class)).getCustomerCategoryByName(locationId, customerCategoryId, categoryName);
	}

	public List<CustomerCategory> getAllCustomerCategory(
			Map<Criteria, Object> condition, String orderClause) {
		return ((ICustomerCategoryManager) getManagerBean(CustomerCategoryManagerBean.class)).getAllCustomerCategory(condition, orderClause);
	}

	public List<CustomerCategory> getAllCustomerCategory() {
		return ((ICustomerCategoryManager) getManagerBean(CustomerCategoryManagerBean.class)).getAllCustomerCategory();
	}

	@Override
	public CustomerCategory getDefaultCustomerCategory(Long accountId) {
		// The service name differs from the manager method it calls: getDefaultCustomerCategory
		// forwards to getDefaultCategory.
		return ((ICustomerCategoryManager) getManagerBean(CustomerCategoryManagerBean.class)).getDefaultCategory(accountId);
	}

	@Override
	public List<CustomerCategory> getCustomerCategories(Long accountId) {
		return ((ICustomerCategoryManager) getManagerBean(CustomerCategoryManagerBean.class)).getCustomerCategories(accountId);
	}

	@Override
	public CustomerCategory getCustomerCategoryById(Long customerCategoryId) {
		return ((ICustomerCategoryManager) getManagerBean(CustomerCategoryManagerBean.class)).getCustomerCategoryById(customerCategoryId);
	}
}
