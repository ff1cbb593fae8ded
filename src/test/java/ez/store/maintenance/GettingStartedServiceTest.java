/*
 * Checks the getting-started records of one account. Two users' records are inserted, one is read
 * by id, renamed, and read back by user id. The search is tried with a keyword, with an order
 * clause, and with an order argument that isn't a clause. Finally one record is deleted.
 */
package ez.store.maintenance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import ez.store.maintenance.ejb.entity.GettingStarted;
import ez.store.maintenance.ejb.session.service.IGettingStartedService;
import ez.store.maintenance.ejb.session.service.bean.GettingStartedServiceBean;

import javax.ejb.EJBException;

import org.junit.Test;

public class GettingStartedServiceTest {

	private final IGettingStartedService service = Container.service(GettingStartedServiceBean.class, IGettingStartedService.class);
	private final long accountId = System.nanoTime();

	/**
	 * Saves a record for this instance's account and returns it with its generated id, which the
	 * test uses for reads, update and delete.
	 */
	private GettingStarted add(long userId, String userName, String fullName) {
		GettingStarted g = new GettingStarted();
		g.setAccountId(accountId);
		g.setUserId(userId);
		g.setUserName(userName);
		g.setUserFullName(fullName);
		return service.insertGettingStarted(g);
	}

	@Test
	public void keepsAChecklistPerUser() {
		GettingStarted lan = add(1, "lan", "Nguyen Lan");
		add(2, "minh", "Tran Minh");
		assertEquals("lan", service.getGettingStartedById(accountId, lan.getGettingStartedId()).getUserName());
		lan.setUserFullName("Le Lan");
		service.updateGettingStarted(lan);
		assertEquals("Le Lan", service.getGettingStartedByUserId(accountId, 1L).getUserFullName());
		// Keyword search on Tran finds only Minh's record.
		assertEquals(1, service.searchGettingStarted(accountId, "Tran", "").size());
		// A raw order by fragment is accepted, and descending user name puts minh first.
		assertEquals("minh", service.searchGettingStarted(accountId, "", " order by userName desc").get(0).getUserName());
		// An order argument that isn't an order by clause must be refused; the failure reaches the
		// caller wrapped in EJBException.
		try {
			service.searchGettingStarted(accountId, "", "Tran");
			fail();
		} catch (EJBException e) {
			// Walks the cause chain until it finds an IllegalArgumentException; the assertion
			// fails if the chain ends without one.
			Throwable cause = e;
			while (cause != null && !(cause instanceof IllegalArgumentException))
				cause = cause.getCause();
			assertNotNull(cause);
		}
		service.deleteGettingStarted(lan.getGettingStartedId());
		assertEquals(1, service.getAllGettingStarted(accountId).size());
		// After deletion, a read by id returns null and the list keeps only the other user.
		assertNull(service.getGettingStartedById(accountId, lan.getGettingStartedId()));
	}
}
