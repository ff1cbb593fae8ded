/*
 * Declares promotion object operations: insert, get, update and delete by Long id, delete by
 * promotion and type, keyword search per account, a customer count per loyalty category, and
 * membership checks.
 */
package ez.store.maintenance.ejb.session.manager;

import ez.store.maintenance.ejb.entity.PromotionObject;

import java.math.BigInteger;
import java.util.List;

public interface IPromotionObjectManager extends IBaseMaintenanceManager {

	PromotionObject insert(PromotionObject promotionObject);

	PromotionObject getPromotionObjectById(Long promotionObjectId);

	int update(Long promotionObjectId, PromotionObject promotionObject);

	int deletePromotionObject(Long promotionObjectId);

	int deletePromotionObjectByType(Long promotionId, String type);

	List<PromotionObject> searchPromotionObject(Long accountId, String keyword, String orderClause);

	long getNumOfCustomer(Long loyaltyCategoryId);

	/**
	 * Returns boolean despite the get prefix; the three checks each take the promotion id, then a
	 * customer, customer category or loyalty category id.
	 */
	boolean getPromotionObjectByCustomerId(Long promotionId, BigInteger customerId);

	boolean getPromotionObjectByCustomerCategoryId(Long promotionId, Long customerCategoryId);

	boolean getPromotionObjectByLoyaltyCategoryId(Long promotionId, Long loyaltyCategoryId);

	int deletePromotionObjectByCustomerId(Long promotionId, BigInteger customerId);

}
