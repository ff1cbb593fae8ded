/*
 * Integration test of contract-extension records keyed by a run-unique mac. It stores a pending
 * record, applies the two mac-keyed updates, and reads it back by transaction id and by mac.
 * Unknown keys should give null or an empty list.
 */
package ez.store.maintenance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import ez.store.maintenance.ejb.entity.ContractExtension;
import ez.store.maintenance.ejb.session.service.IContractExtensionService;
import ez.store.maintenance.ejb.session.service.bean.ContractExtensionServiceBean;

import org.junit.Test;

public class ContractExtensionServiceTest {

	private final IContractExtensionService service = Container.service(ContractExtensionServiceBean.class, IContractExtensionService.class);
	private final String mac = "mac-" + System.nanoTime();

	@Test
	public void tracksARenewalPayment() {
		ContractExtension c = new ContractExtension();
		c.setMac(mac);
		c.setAppTransId("trans-" + mac);
		c.setNumOfRequest(0);
		c.setNumOfMonth(12);
		c.setStatus("0");
		service.persist(c);

		// The request count is expected to go from 0 to 1, and the status from "0" to "1".
		service.updateNumOfRequest(mac);
		service.updateStatusPayment(mac);
		ContractExtension found = service.getContractExtensionsByAppTransId("trans-" + mac);
		assertEquals(Integer.valueOf(1), found.getNumOfRequest());
		assertEquals("1", found.getStatus());
		assertEquals(12, service.getNumOfMonth("trans-" + mac));
		assertEquals(1, service.getContractExtensionsByMac(mac).size());
		// A single-record lookup gives null for an unknown transaction, while the mac lookup below
		// gives an empty list.
		assertNull(service.getContractExtensionsByAppTransId("no such transaction"));
		assertTrue(service.getContractExtensionsByMac("no such mac").isEmpty());
	}
}
