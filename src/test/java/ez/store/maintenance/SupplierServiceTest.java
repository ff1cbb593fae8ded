/*
 * Checks the supplier service. Inserting a supplier together with a location name also creates its
 * balance row, and the test checks searches, an update, the balance summary and delete against it.
 * The second test passes order and group clauses built by the caller. It expects an order clause
 * that is not a plain field list to fall back to the default order, and such a group clause to be
 * refused.
 */
package ez.store.maintenance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import ez.store.authenticate.ejb.session.manager.bean.Criteria;
import ez.store.maintenance.ejb.entity.Supplier;
import ez.store.maintenance.ejb.entity.SupplierBalance;
import ez.store.maintenance.ejb.entity.vo.ViewSupplier;
import ez.store.maintenance.ejb.session.service.ISupplierService;
import ez.store.maintenance.ejb.session.service.bean.SupplierServiceBean;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.ejb.EJBException;

import org.junit.Test;

public class SupplierServiceTest {

	private final ISupplierService service = Container.service(SupplierServiceBean.class, ISupplierService.class);
	private final long accountId = System.nanoTime();

	@Test
	public void createsASupplierWithItsZeroBalanceAndFindsIt() {
		Supplier s = new Supplier();
		s.setAccountId(accountId);
		s.setLocationId(7L);
		s.setSupplierName("Dalat Farm");
		s.setPhone("0901");
		s.setDispStatus("1");
		// insert takes a location name next to the entity; the view search and the later update
		// show that name as locationName.
		Long id = service.insert(s, "Store A").getSupplierId();

		// Criteria pairs a field name with an operator, so getAllObject is expected to return
		// every SupplierBalance whose supplierId equals id.
		Map<Criteria, Object> bySupplier = Collections.singletonMap(new Criteria("supplierId", "="), (Object) id);
		List<SupplierBalance> balances = service.getAllObject(SupplierBalance.class, bySupplier);
		assertEquals(1, balances.size());
		assertEquals("1", balances.get(0).getBalanceStatus());
		// The new balance is expected with status 1 and amount zero; compareTo ignores scale, so
		// 0.00 also passes.
		assertEquals(0, BigDecimal.ZERO.compareTo(balances.get(0).getBalanceAmount()));

		List<ViewSupplier> found = service.searchSupplier(accountId, 7L, "", "Dalat", 0L, "");
		assertEquals(1, found.size());
		assertEquals("Store A", found.get(0).getLocationName());
		assertEquals(0, BigDecimal.ZERO.compareTo(found.get(0).getBalanceAmount()));
		// A keyword that matches nothing gives an empty list, not null.
		assertTrue(service.searchSupplier(accountId, 7L, "", "no such supplier", 0L, "").isEmpty());

		s.setSupplierName("Dalat Farm Co");
		assertEquals(0, service.update(id, s, "Store B"));
		assertEquals("Store B", service.getViewSupplierById(id).getLocationName());
		// The group clause is plain text listing fields, and the summary is expected to show the
		// renamed supplier.
		assertEquals("Dalat Farm Co", service.summarySupplierBalance(accountId, 0L, id, " group by supplierId, supplierName, phone, email,"
				+ " address, accountId, accountNo, locationId, locationName", "").get(0).getSupplierName());

		// deleteSupplier returns 0 here and is expected to remove the supplier, its view row and
		// its balance rows.
		assertEquals(0, service.deleteSupplier(id));
		assertNull(service.getSupplierById(id));
		assertNull(service.getViewSupplierById(id));
		assertTrue(service.getAllObject(SupplierBalance.class, bySupplier).isEmpty());
	}

	@Test
	public void takesOnlyPlainOrderAndGroupClauses() {
		for (String name : new String[] { "Alpha Farmstead", "Beta Farm" }) {
			Supplier s = new Supplier();
			s.setAccountId(accountId);
			s.setLocationId(7L);
			s.setSupplierName(name);
			s.setDispStatus("1");
			service.insert(s, "Store A");
		}
		// an order clause that is not a list of fields gives the default order
		assertEquals("Beta Farm", service.searchSupplier(accountId, 7L, "", "Farm", 0L, " order by supplierName desc").get(0).getSupplierName());
		// Beta Farm first in the line above shows a descending order on a field is honored. By
		// length, Beta Farm (9 characters) would precede Alpha Farmstead (15), so Alpha Farmstead
		// first means the default order took over.
		assertEquals("Alpha Farmstead", service.searchSupplier(accountId, 7L, "", "Farm", 0L, " order by length(supplierName)").get(0).getSupplierName());
		String group = " group by supplierId, supplierName, phone, email, address, accountId, accountNo, locationId, locationName";
		// The summary gets the same length-based order and is likewise expected to fall back to
		// the default order.
		assertEquals("Alpha Farmstead", service.summarySupplierBalance(accountId, 0L, 0L, group, " order by length(supplierName)").get(0).getSupplierName());
		// a group clause that is not a list of fields is refused
		try {
			service.summarySupplierBalance(accountId, 0L, 0L, group + " having count(supplierId) > 0", "");
			fail();
		} catch (EJBException e) {
			// The IllegalArgumentException arrives wrapped in EJBException, so the loop walks
			// getCause until it finds one. Reaching null fails assertNotNull.
			Throwable cause = e;
			while (cause != null && !(cause instanceof IllegalArgumentException))
				cause = cause.getCause();
			assertNotNull(cause);
		}
	}
}
