/*
 * Stores three stores under one fresh value used as both account and location id. It checks the
 * name lookup, the count, the keyword and status search with an optional order clause, the web
 * store lookup and the list of active stores.
 */
package ez.store.maintenance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ez.store.maintenance.ejb.entity.Store;
import ez.store.maintenance.ejb.session.service.IStoreService;
import ez.store.maintenance.ejb.session.service.bean.StoreServiceBean;

import java.util.List;

import org.junit.Test;

public class StoreServiceTest {

	private final IStoreService service = Container.service(StoreServiceBean.class, IStoreService.class);
	private final long accountId = System.nanoTime();

	private Store add(String name, String isDefault, String dispStatus) {
		Store s = new Store();
		s.setAccountId(accountId);
		s.setLocationId(accountId);
		s.setStoreName(name);
		s.setStoreType("11");
		s.setIsDefault(isDefault);
		s.setDispStatus(dispStatus);
		return (Store) service.persist(s);
	}

	@Test
	public void findsCountsAndSearchesStores() {
		// Main shop is the only default store and Closed shop alone has status 9. countStore and
		// getActiveStores are expected to leave Closed shop out, while a search with a null status
		// still lists all three.
		Store main = add("Main shop", "1", "1");
		add("Back warehouse", "0", "1");
		add("Closed shop", "0", "9");

		assertEquals("Main shop", service.getStoreName(main.getStoreId()));
		assertEquals(2, service.countStore(accountId));
		// The keyword shop matches Main shop and Closed shop; passing 9 is expected to drop the
		// status-9 one, leaving one hit.
		List<Store> found = service.searchStore(accountId, accountId, "shop", "9", "");
		assertEquals(1, found.size());
		assertEquals("Main shop", found.get(0).getStoreName());
		// With an empty keyword and status 9, the two remaining stores sort by name descending, so
		// Main shop comes before Back warehouse.
		assertEquals("Main shop", service.searchStore(accountId, accountId, "", "9", " order by storeName desc").get(0).getStoreName());
		assertEquals(3, service.searchStore(accountId, accountId, null, null, null).size());
		assertEquals(main.getStoreId(), service.getWebStore(accountId, accountId).getStoreId());
		assertEquals(2, service.getActiveStores(accountId, accountId).size());
		assertTrue(service.searchStore(accountId, accountId, "no such store", "9", "").isEmpty());
	}
}
