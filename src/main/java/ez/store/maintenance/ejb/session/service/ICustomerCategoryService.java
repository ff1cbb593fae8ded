/*
 * Declares the contract for customer categories, with lookups by id, by name within a store, by
 * criteria map with orderBy, and a per-store default. validateDeleteCategory returns a boolean for
 * a category id. The no-argument getAllCustomerCategory takes no store, unlike
 * getCustomerCategories.
 */
package ez.store.maintenance.ejb.session.service;

import ez.store.authenticate.ejb.session.manager.bean.Criteria;
import ez.store.maintenance.ejb.entity.CustomerCategory;

import java.util.List;
import java.util.Map;

public interface ICustomerCategoryService extends IBaseMaintenanceService {

    boolean validateDeleteCategory(Long categoryId);

    List<CustomerCategory> getCustomerCategoryByName(Long storeId, Long categoryId, String name);

    List<CustomerCategory> getAllCustomerCategory(Map<Criteria, Object> criteriaMap, String orderBy);

    List<CustomerCategory> getAllCustomerCategory();

    CustomerCategory getDefaultCustomerCategory(Long storeId);

    List<CustomerCategory> getCustomerCategories(Long storeId);

    CustomerCategory getCustomerCategoryById(Long categoryId);

}
