package ez.store.maintenance.ejb.session.manager;

import ez.store.maintenance.ejb.entity.PromotionCategory;

import java.util.List;

public interface IPromotionCategoryManager extends IBaseMaintenanceManager {

	/**
	 * chainId and branchId are primitive longs, so a null Long argument throws
	 * NullPointerException on unboxing.
	 */
	List<PromotionCategory> searchPromotionCategoryByKeyword(long chainId, long branchId, String keyword, String type, String status);

}
