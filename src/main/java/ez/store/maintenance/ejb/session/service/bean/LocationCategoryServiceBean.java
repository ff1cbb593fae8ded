/*
 * Exposes location category lookups, listing, validation and updates as a stateless remote EJB.
 * There is no helper, so each method repeats the lookup of LocationCategoryManagerBean through the
 * inherited getManagerBean and casts the result to ILocationCategoryManager before delegating.
 * Changing the manager class therefore means editing every method.
 */
package ez.store.maintenance.ejb.session.service.bean;

import ez.store.authenticate.ejb.session.manager.bean.Criteria;
import ez.store.maintenance.ejb.entity.LocationCategory;
import ez.store.maintenance.ejb.session.manager.ILocationCategoryManager;
import ez.store.maintenance.ejb.session.manager.bean.LocationCategoryManagerBean;
import ez.store.maintenance.ejb.session.service.ILocationCategoryService;

import java.util.List;
import java.util.Map;

import javax.ejb.Remote;
import javax.ejb.Stateless;

@Stateless
@Remote(ILocationCategoryService.class)
public class LocationCategoryServiceBean extends BaseMaintenanceServiceBean implements ILocationCategoryService {

    @Override
    public boolean validateDeleteCategory(Long categoryId) {
        // Only reports whether deletion is allowed; this bean has no delete method.
        return ((ILocationCategoryManager) this.getManagerBean(LocationCategoryManagerBean.class)).validateDeleteCategory(categoryId);
    }

    @Override
    public List<LocationCategory> getLocationCategoryByName(Long accountId, Long locationCategoryId, String categoryName) {
        return ((ILocationCategoryManager) this.getManagerBean(LocationCategoryManagerBean.class)).getLocationCategoryByName(
                accountId, locationCategoryId, categoryName);
    }

    @Override
    public List<LocationCategory> getAllLocationCategory(Map<Criteria, Object> parameters, String orderClause) {
        return ((ILocationCategoryManager) this.getManagerBean(LocationCategoryManagerBean.class)).getAllLocationCategory(parameters, orderClause);
    }

    @Override
    public int updateLocationCategory(LocationCategory category) {
        return ((ILocationCategoryManager) this.getManagerBean(LocationCategoryManagerBean.class)).updateLocationCategory(category);
    }

    @Override
    public int updateLocationCategoryWithId(LocationCategory category) {
        return ((ILocationCategoryManager) this.getManagerBean(LocationCategoryManagerBean.class)).updateLocationCategoryWithId(category);
    }

    @Override
    public List<LocationCategory> getAllLocationCategory() {
        return ((ILocationCategoryManager) this.getManagerBean(LocationCategoryManagerBean.class)).getAllLocationCategory();
    }

    @Override
    public List<LocationCategory> getLocationCategories(Long accountId, Long locationId) {
        return ((ILocationCategoryManager) this.getManagerBean(LocationCategoryManagerBean.class)).getLocationCategories(accountId, locationId);
    }
}
