/*
 * Declares one promotion category search by keyword and status, with primitive long chain and
 * store ids and an order argument.
 */
package ez.store.maintenance.ejb.session.service;

import ez.store.maintenance.ejb.entity.PromotionCategory;

import java.util.List;

public interface IPromotionCategoryService extends IBaseMaintenanceService {
    public List<PromotionCategory> searchPromotionCategoryByKeyword(
	    long chainId, long storeId, String keyword, String status,
	    String orderById);
}
