/*
 * Offers one remote, stateless search over promotion categories by chain, store, status and
 * keyword. It delegates to the promotion-category manager, which is looked up on each call.
 */
package ez.store.maintenance.ejb.session.service.bean;

import ez.store.maintenance.ejb.entity.PromotionCategory;
import ez.store.maintenance.ejb.session.manager.IPromotionCategoryManager;
import ez.store.maintenance.ejb.session.manager.bean.PromotionCategoryManagerBean;
import ez.store.maintenance.ejb.session.service.IPromotionCategoryService;

import java.util.List;

import javax.ejb.Remote;
import javax.ejb.Stateless;

@Stateless
@Remote(IPromotionCategoryService.class)
public class PromotionCategoryServiceBean extends BaseMaintenanceServiceBean implements IPromotionCategoryService {

	/**
	 * The manager reads its third argument as the status and its fourth as the search word.
	 */
	@Override
	public List<PromotionCategory> searchPromotionCategoryByKeyword(long chainId, long storeId, String keyword, String status, String orderById) {
		// keyword and status trade places between the two signatures. chainId, storeId and
		// orderById keep their positions, so a caller fills the service's (keyword, status) order
		// and this line does the swap.
		return ((IPromotionCategoryManager) this.getManagerBean(PromotionCategoryManagerBean.class)).searchPromotionCategoryByKeyword(chainId, storeId, status, keyword, orderById);
	}
}
