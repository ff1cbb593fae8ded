/*
 * Declares promotion object operations: insert, lookup by id, an update scoped by chain, and
 * deletes by id, type or customer. It also declares an ordered search by type, a per-chain
 * customer count and three boolean checks scoped by chain.
 */
package ez.store.maintenance.ejb.session.service;

import ez.store.maintenance.ejb.entity.PromotionObject;

import java.math.BigInteger;
import java.util.List;

public interface IPromotionObjectService extends IBaseMaintenanceService {

	public PromotionObject insert(PromotionObject promotionObject);

	public PromotionObject getPromotionObjectById(Long promotionObjectId);

	/**
	 * Returns an int and takes a chain id but no separate object id, unlike
	 * getPromotionObjectById.
	 */
	public int update(Long chainId, PromotionObject promotionObject);

	public int deletePromotionObject(Long objectId);

	public int deletePromotionObjectByType(Long chainId, String type);

	public List<PromotionObject> searchPromotionObject(Long chainId, String type, String orderBy);

	public long getNumOfCustomer(Long chainId);

	public boolean getPromotionObjectByCustomerId(Long chainId, BigInteger invoiceId);

	public boolean getPromotionObjectByCustomerCategoryId(Long chainId, Long categoryId);

	public boolean getPromotionObjectByLoyaltyCategoryId(Long chainId, Long loyaltyCategoryId);

	public int deletePromotionObjectByCustomerId(Long chainId, BigInteger customerId);
}
