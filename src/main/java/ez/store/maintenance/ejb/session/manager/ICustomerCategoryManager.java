/*
 * Declares customer category queries by name, by a Criteria map, by account or by id, and a delete
 * check, over the base manager.
 */
package ez.store.maintenance.ejb.session.manager;

import ez.store.authenticate.ejb.session.manager.bean.Criteria;
import ez.store.maintenance.ejb.entity.CustomerCategory;

import java.util.List;
import java.util.Map;

public interface ICustomerCategoryManager extends IBaseMaintenanceManager {

    /**
     * This interface declares no delete of its own, so removal goes through the inherited remove
     * overloads.
     */
    boolean validateDeleteCategory(Long customerCategoryId);

    public List<CustomerCategory> getCustomerCategoryByName(Long locationId, Long customerCategoryId, String name);

    public List<CustomerCategory> getAllCustomerCategory(Map<Criteria, Object> params, String sortedBy);

    public List<CustomerCategory> getAllCustomerCategory();

    /**
     * Returns one category for an account, not a list.
     */
    public CustomerCategory getDefaultCategory(Long accountId);

    public List<CustomerCategory> getCustomerCategories(Long accountId);

    public CustomerCategory getCustomerCategoryById(Long categoryId);
}
