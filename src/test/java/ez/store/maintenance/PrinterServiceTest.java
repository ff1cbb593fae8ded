/*
 * Checks the printer service. Printers are added through the printer helper, renamed, searched and
 * deleted. Products are routed to printers by product-id links, which can be moved to another
 * printer, removed one by one, or dropped along with their printer. Printer and product ids are
 * derived from accountId so that rows from separate runs do not collide.
 */
package ez.store.maintenance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ez.store.maintenance.ejb.entity.Printer;
import ez.store.maintenance.ejb.session.service.IPrinterService;
import ez.store.maintenance.ejb.session.service.bean.PrinterServiceBean;

import java.math.BigInteger;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Test;

public class PrinterServiceTest {

	private final IPrinterService service = Container.service(PrinterServiceBean.class, IPrinterService.class);
	private final long accountId = System.nanoTime();
	/**
	 * Three product ids just above accountId, so each run links products of its own.
	 */
	private final BigInteger p1 = BigInteger.valueOf(accountId + 1), p2 = BigInteger.valueOf(accountId + 2), p3 = BigInteger.valueOf(accountId + 3);

	private Printer printer(long id, String name) {
		Printer p = new Printer();
		p.setPrinterId(BigInteger.valueOf(id));
		p.setPrinterName(name);
		p.setAccountId(accountId);
		p.setLocationId(1L);
		p.setRegUser("admin");
		p.setRegDttm(new Date());
		return service.addPrinters(p);
	}

	@Test
	public void routesProductsToPrinters() {
		Printer kitchen = printer(accountId, "Kitchen");
		Printer bar = printer(accountId + 1, "Bar");
		// Page size 0 returns every printer of the location; sorted by name, Bar comes before
		// Kitchen.
		List<Printer> printers = service.searchPrinters(accountId, 1L, null, " order by printerName", 0, 0);
		assertEquals("Bar", printers.get(0).getPrinterName());
		kitchen.setPrinterName("Hot kitchen");
		assertEquals(kitchen.getPrinterId(), service.updatePrinters(kitchen.getPrinterId(), kitchen));
		assertEquals("Hot kitchen", service.searchPrinters(accountId, 1L, kitchen.getPrinterId(), "", 0, 0).get(0).getPrinterName());

		assertEquals(kitchen.getPrinterId(), service.addPrinterProduct(kitchen, Arrays.asList(p1, p2)));
		assertEquals(2, service.searchPrinterProducts(accountId, 1L, kitchen.getPrinterId(), null, "", 0, 0).size());
		// With no printer filter, the links sorted by product id are p1 then p2, so offset 1 and
		// size 1 yield p2.
		assertEquals(p2, service.searchPrinterProducts(accountId, 1L, null, null, " order by id.productId", 1, 1).get(0).getId().getProductId());
		// Moves the kitchen's p2 link to the bar printer as product p3 and returns the bar
		// printer's id.
		assertEquals(bar.getPrinterId(), service.updatePrinterProduct(kitchen.getPrinterId(), p2, bar, p3));
		assertEquals(p3, service.searchPrinterProducts(accountId, 1L, bar.getPrinterId(), null, "", 0, 0).get(0).getId().getProductId());
		assertEquals(0, service.deletePrinterProduct(kitchen.getPrinterId(), p1));
		assertTrue(service.searchPrinterProducts(accountId, 1L, kitchen.getPrinterId(), null, "", 0, 0).isEmpty());

		// After deleting the bar printer, its p3 link is gone too, leaving no links at all, since
		// p1 was removed just before.
		assertEquals(0, service.deletePrinters(bar.getPrinterId(), "admin"));
		assertEquals(1, service.searchPrinters(accountId, 1L, null, "", 0, 0).size());
		assertTrue(service.searchPrinterProducts(accountId, 1L, null, null, "", 0, 0).isEmpty());
		// BigInteger.ONE matches no printer of this account, so the search by id comes back empty.
		assertTrue(service.searchPrinters(accountId, 1L, BigInteger.ONE, "", 0, 0).isEmpty());
	}

	@Test
	public void updatesTheGivenIdAndSortsWithoutALeadingSpace() {
		Printer kitchen = printer(accountId, "Kitchen");
		printer(accountId + 1, "Bar");
		Printer change = new Printer();
		change.setPrinterName("Hot kitchen");
		change.setLocationId(1L);
		// The change object holds only a name and a location; the row to update is chosen by the
		// id given as the first argument.
		assertEquals(kitchen.getPrinterId(), service.updatePrinters(kitchen.getPrinterId(), change));
		// The order clause works without a leading space: of Bar and Hot kitchen sorted by name,
		// index 1 is the renamed printer.
		assertEquals("Hot kitchen", service.searchPrinters(accountId, 1L, null, "order by printerName", 0, 0).get(1).getPrinterName());
	}
}
