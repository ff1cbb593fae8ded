/*
 * Checks manufacturer search and the default lookup for one account at location 1. The default is
 * null before any maker exists. Three makers are saved, one with status 9, and then name search, a
 * raw order clause, the default lookup and an unmatched keyword are checked.
 */
package ez.store.maintenance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import ez.store.maintenance.ejb.entity.Manufacture;
import ez.store.maintenance.ejb.session.service.IManufactureService;
import ez.store.maintenance.ejb.session.service.bean.ManufactureServiceBean;

import java.util.List;

import org.junit.Test;

public class ManufactureServiceTest {

	private final IManufactureService service = Container.service(ManufactureServiceBean.class, IManufactureService.class);
	private final long accountId = System.nanoTime();

	/**
	 * Saves a maker with the given default flag and display status; nothing is returned, so the
	 * tests read back only through searches.
	 */
	private void add(String name, String isDefault, String dispStatus) {
		Manufacture m = new Manufacture();
		m.setAccountId(accountId);
		m.setLocationId(1L);
		m.setManufactureName(name);
		m.setIsDefault(isDefault);
		m.setDispStatus(dispStatus);
		service.persist(m);
	}

	@Test
	public void searchesAndFindsTheDefault() {
		// Before any maker exists for this fresh account, the default lookup returns null.
		assertNull(service.getManufactureDefault(accountId, 1L));
		add("Vinamilk", "1", "1");
		add("Vissan", "0", "1");
		add("Old maker", "0", "9");

		// The keyword Vi matches two makers, and with an empty order clause Vinamilk comes first.
		List<Manufacture> found = service.searchManufacture(accountId, 1L, "9", "Vi", "");
		assertEquals(2, found.size());
		assertEquals("Vinamilk", found.get(0).getManufactureName());
		// A raw descending order clause by name puts Vissan first.
		assertEquals("Vissan", service.searchManufacture(accountId, 1L, "9", "", " order by manufactureName desc").get(0).getManufactureName());
		assertEquals("Vinamilk", service.getManufactureDefault(accountId, 1L).getManufactureName());
		// A keyword that matches nothing gives an empty list, not null.
		assertTrue(service.searchManufacture(accountId, 1L, "9", "nothing like it", "").isEmpty());
	}
}
