/*
 * Integration test of the generic maintenance service, using Manufacture rows scoped to a
 * per-instance account number. Filters are maps from a Criteria (field, operator) to a value. The
 * test covers persist, criteria counts and pages, merge and field updates, both remove overloads,
 * UID generation and accent stripping.
 */
package ez.store.maintenance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import ez.store.authenticate.ejb.session.manager.bean.Criteria;
import ez.store.maintenance.ejb.entity.Manufacture;
import ez.store.maintenance.ejb.session.service.IBaseMaintenanceService;
import ez.store.maintenance.ejb.session.service.bean.BaseMaintenanceServiceBean;
import ez.utils.string.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class BaseMaintenanceServiceTest {

	private final IBaseMaintenanceService service = Container.service(BaseMaintenanceServiceBean.class, IBaseMaintenanceService.class);
	private final long accountId = System.nanoTime();

	private Manufacture add(String name) {
		Manufacture m = new Manufacture();
		m.setAccountId(accountId);
		m.setManufactureName(name);
		m.setDispStatus("1");
		return (Manufacture) service.persist(m);
	}

	/**
	 * Returns a new map on each call, so each caller can add its own criteria without affecting
	 * the others.
	 */
	private Map<Criteria, Object> ofAccount() {
		Map<Criteria, Object> map = new HashMap<Criteria, Object>();
		map.put(new Criteria("accountId", "="), accountId);
		return map;
	}

	@Test
	public void persistsListsCountsUpdatesAndRemoves() {
		Manufacture first = add("Acme Foods");
		Manufacture second = add("Binh Minh");
		add("Acme Drinks");
		assertNotNull(first.getManufactureId());

		Map<Criteria, Object> like = ofAccount();
		like.put(new Criteria("manufactureName", "like"), "Acme");
		// The "like" value carries no wildcard, yet the test expects both names beginning with
		// "Acme", out of three rows.
		assertEquals(2, service.getCountAllObject(Manufacture.class, like));
		// Sorted descending, the rows are Binh Minh, Acme Foods and Acme Drinks, and with paging
		// 1, 1 the test expects only the second.
		List<Manufacture> page = service.getAllObject(Manufacture.class, ofAccount(), "order by manufactureName desc", 1, 1);
		assertEquals(1, page.size());
		assertEquals("Acme Foods", page.get(0).getManufactureName());

		first.setDescription("merged");
		service.merge(first);
		assertEquals(1, service.updateObject(Manufacture.class, "phone", "0901", withName("Acme Foods")));
		Map<Criteria, Object> fields = new HashMap<Criteria, Object>();
		fields.put(new Criteria("dispStatus", "="), "9");
		Map<Criteria, Object> where = ofAccount();
		where.put(new Criteria("dispStatus", "="), "1");
		// All three rows of the account still have status "1", so all three move to "9".
		assertEquals(3, service.updateObject(Manufacture.class, fields, where));
		// The read-back row must show all three earlier writes: the merged description, the
		// single-field phone update and the bulk status update.
		Manufacture read = (Manufacture) service.getAllObject("Manufacture", withName("Acme Foods")).get(0);
		assertEquals("merged", read.getDescription());
		assertEquals("0901", read.getPhone());
		assertEquals("9", read.getDispStatus());

		service.remove((Object) read, read.getManufactureId());
		service.remove(Manufacture.class, second.getManufactureId());
		// Of the three rows, only Acme Drinks is left after both removals.
		assertEquals(1, service.getCountAllObject("Manufacture", ofAccount()));
		assertTrue(service.getAllObject(Manufacture.class, withName("Acme Foods")).isEmpty());
	}

	private Map<Criteria, Object> withName(String name) {
		Map<Criteria, Object> map = ofAccount();
		map.put(new Criteria("manufactureName", "="), name);
		return map;
	}

	@Test
	public void generatesDigitUidsAndAnsiText() {
		String uid = service.generateUID("1001");
		// The expected UID is the prefix followed by exactly 14 digits.
		assertTrue(uid, uid.matches("1001\\d{14}"));
		assertEquals("Tieng Viet", service.convertString2Ansi("Tiếng Việt"));
	}

	@Test
	public void takesTheLastWordOfALine() {
		// Index 2 counts from zero over the space-separated words abc, ef and gau.
		assertEquals("gau", StringUtils.getStringBetweenSpace("abc ef gau", 2));
	}
}
