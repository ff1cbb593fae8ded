/*
 * Exposes promotion-object maintenance as a stateless remote EJB. It covers insert, read, update
 * and delete, search by type, a customer count, and checks whether a customer, customer category
 * or loyalty category is already attached to a promotion. Every public method fetches the manager
 * through the private getManager helper and returns its result as is. Arguments pass in the order
 * received, except in update, which takes the id from the object itself. No state is kept between
 * calls.
 */
package ez.store.maintenance.ejb.session.service.bean;

import ez.store.maintenance.ejb.entity.PromotionObject;
import ez.store.maintenance.ejb.session.manager.IPromotionObjectManager;
import ez.store.maintenance.ejb.session.manager.bean.PromotionObjectManagerBean;
import ez.store.maintenance.ejb.session.service.IPromotionObjectService;

import java.math.BigInteger;
import java.util.List;

import javax.ejb.Remote;
import javax.ejb.Stateless;

@Stateless
@Remote(IPromotionObjectService.class)
public class PromotionObjectServiceBean extends BaseMaintenanceServiceBean implements IPromotionObjectService {

	/**
	 * The manager is looked up again on every call rather than held in a field, so the bean
	 * carries nothing across invocations.
	 */
	private IPromotionObjectManager getManager() {
		return (IPromotionObjectManager) this.getManagerBean(PromotionObjectManagerBean.class);
	}

	@Override
	public PromotionObject insert(PromotionObject promotionObject) {
		return getManager().insert(promotionObject);
	}

	@Override
	public PromotionObject getPromotionObjectById(Long promotionObjectId) {
		return getManager().getPromotionObjectById(promotionObjectId);
	}

	/**
	 * The manager updates the row whose id it is given, so the object's own id is passed.
	 */
	@Override
	public int update(Long chainId, PromotionObject promotionObject) {
		// promotionObject must be non-null, because its id is read before the manager is reached.
		// The int returned is whatever the manager reports.
		return getManager().update(promotionObject.getPromotionObjectId(), promotionObject);
	}

	@Override
	public int deletePromotionObject(Long objectId) {
		return getManager().deletePromotionObject(objectId);
	}

	@Override
	public int deletePromotionObjectByType(Long chainId, String type) {
		return getManager().deletePromotionObjectByType(chainId, type);
	}

	/**
	 * The manager reads (account id, keyword on the object type, order clause).
	 */
	@Override
	public List<PromotionObject> searchPromotionObject(Long chainId, String type, String orderBy) {
		return getManager().searchPromotionObject(chainId, type, orderBy);
	}

	/**
	 * The manager counts the customers of the loyalty category given.
	 */
	@Override
	public long getNumOfCustomer(Long chainId) {
		return getManager().getNumOfCustomer(chainId);
	}

	@Override
	public boolean getPromotionObjectByCustomerId(Long chainId, BigInteger invoiceId) {
		// This and the next two boolean checks return the manager's answer directly, and this
		// layer adds no default for null ids.
		return getManager().getPromotionObjectByCustomerId(chainId, invoiceId);
	}

	@Override
	public boolean getPromotionObjectByCustomerCategoryId(Long chainId, Long categoryId) {
		return getManager().getPromotionObjectByCustomerCategoryId(chainId, categoryId);
	}

	@Override
	public boolean getPromotionObjectByLoyaltyCategoryId(Long chainId, Long loyaltyCategoryId) {
		return getManager().getPromotionObjectByLoyaltyCategoryId(chainId, loyaltyCategoryId);
	}

	@Override
	public int deletePromotionObjectByCustomerId(Long chainId, BigInteger customerId) {
		// The id is a BigInteger here, matching the type used by getPromotionObjectByCustomerId
		// above.
		return getManager().deletePromotionObjectByCustomerId(chainId, customerId);
	}
}
