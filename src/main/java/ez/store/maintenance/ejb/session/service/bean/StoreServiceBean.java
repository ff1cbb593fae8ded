/*
 * Exposes store lookups as a stateless remote EJB: a store's name, a store count, a filtered
 * search, the web store and the active stores. Each method obtains the store manager through
 * getStoreManager and returns its result directly, with no state kept between calls.
 */
package ez.store.maintenance.ejb.session.service.bean;

import ez.store.maintenance.ejb.entity.Store;
import ez.store.maintenance.ejb.session.manager.IStoreManager;
import ez.store.maintenance.ejb.session.manager.bean.StoreManagerBean;
import ez.store.maintenance.ejb.session.service.IStoreService;

import java.util.List;

import javax.ejb.Remote;
import javax.ejb.Stateless;

/**
 * The ids are passed on as (accountId, locationId), the manager's order. searchStore sets no
 * store type filter, and its status is the one excluded.
 */
@Stateless
@Remote(IStoreService.class)
public class StoreServiceBean extends BaseMaintenanceServiceBean implements IStoreService {

	private IStoreManager getStoreManager() {
		return (IStoreManager) getManagerBean(StoreManagerBean.class);
	}

	@Override
	public String getStoreName(Long storeId) {
		return getStoreManager().getStoreName(storeId);
	}

	@Override
	public long countStore(Long locationId) {
		return getStoreManager().countStore(locationId);
	}

	@Override
	public List<Store> searchStore(long accountId, long locationId, String keyword, String status, String orderClause) {
		// The manager takes six arguments, with status placed before keyword. The null fills the
		// slot between them, so keyword reaches the manager in fifth place.
		return getStoreManager().searchStore(accountId, locationId, status, null, keyword, orderClause);
	}

	@Override
	public Store getWebStore(Long accountId, Long locationId) {
		return getStoreManager().getWebStore(accountId, locationId);
	}

	@Override
	public List<Store> getActiveStores(Long accountId, Long locationId) {
		return getStoreManager().getActiveStores(accountId, locationId);
	}
}
