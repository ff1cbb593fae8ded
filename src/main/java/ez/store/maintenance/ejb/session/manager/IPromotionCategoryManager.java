package ez.store.maintenance.ejb.session.manager;

import ez.store.maintenance.ejb.entity.PromotionCategory;

import java.util.List;

public interface IPromotionCategoryManager extends IBaseMaintenanceManager {

	/**
	 * accountId and locationId are primitive longs, so a null Long argument throws
	 * NullPointerException on unboxing.
	 */
	List<PromotionCategory> searchPromotionCategoryByKeyword(long accountId, long locationId, String dispStatus, String searchWord, String orderClause);

}
