/*
 * Exercises the point-of-sale registration and message services obtained through
 * Container.service. One test registers terminals against a limit. The others post a message,
 * record who read it through the read helper, and check counts and paged searches. Each test
 * instance scopes its rows by an accountId of its own, so the counts see only rows that test
 * wrote.
 */
package ez.store.maintenance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import ez.store.maintenance.ejb.entity.PosMessage;
import ez.store.maintenance.ejb.entity.PosSentMessage;
import ez.store.maintenance.ejb.session.service.IPosMessageService;
import ez.store.maintenance.ejb.session.service.IPosService;
import ez.store.maintenance.ejb.session.service.bean.PosMessageServiceBean;
import ez.store.maintenance.ejb.session.service.bean.PosServiceBean;

import java.util.Date;
import java.util.List;

import org.junit.Test;

public class PosServiceTest {

	private final IPosService pos = Container.service(PosServiceBean.class, IPosService.class);
	private final IPosMessageService messages = Container.service(PosMessageServiceBean.class, IPosMessageService.class);
	/**
	 * JUnit makes a new instance for each test method, so each test gets a fresh nanoTime value
	 * and counts such as getPos(1L, accountId).size() ignore rows other tests left behind.
	 */
	private final long accountId = System.nanoTime();

	@Test
	public void refusesAPosBeyondTheMaximum() {
		// With the eighth argument at 1, the first registration under the account returns a row
		// with token code 1. The second returns null, leaving one row at location 1.
		assertEquals(Integer.valueOf(1), pos.registerPos("1", "POS1", "Counter 1", "SN1", 1L, accountId, "A1", 1, null).getTokenCode());
		assertNull(pos.registerPos("1", "POS2", "Counter 2", "SN2", 1L, accountId, "A1", 1, null));
		assertEquals(1, pos.getPos(1L, accountId).size());
	}

	private void read(Long posMessageId, String readName, String dispStatus) {
		PosSentMessage s = new PosSentMessage();
		s.setPosMessageId(posMessageId);
		s.setAccountId(accountId);
		s.setReadName(readName);
		s.setReadDate(new Date());
		s.setDispStatus(dispStatus);
		messages.addPosSentMessage(s);
	}

	private Long message(String subject) {
		PosMessage m = new PosMessage();
		m.setAccountId(accountId);
		m.setLocationId(1L);
		m.setSendName("Manager");
		m.setToPos("POS1");
		m.setSubject(subject);
		m.setContent(subject + " today");
		m.setSendDate(new Date());
		m.setDispStatus("1");
		return messages.addPosMessage(m).getPosMessageId();
	}

	@Test
	public void sendsAMessageRecordsItsReadingsAndCountsThem() {
		Long id = message("Close early");
		read(id, "Cashier A", "1");
		read(id, "Cashier B", "1");
		// The third reading carries display status "9", the same value the queries below pass, and
		// it is the one left out of the count of 2.
		read(id, "Cashier C", "9");

		assertEquals(1, messages.countPosMessage(accountId, 1L, "Close", "9"));
		assertEquals(0, messages.countPosMessage(accountId, 1L, "Open", "9"));
		// Page arguments 0, 0 return every match, here the two readings with status "1".
		assertEquals(2, messages.searchPosSentMessage(accountId, 1L, id, "", "9", "", 0, 0).size());
		assertEquals(2, messages.countPosSentMessage(accountId, 1L, id, "", "9"));
	}

	@Test
	public void searchesMessagesAndReadingsAPageAtATime() {
		message("Close early");
		Long id = message("Open late");
		read(id, "Cashier A", "1");
		read(id, "Cashier B", "1");
		// Offset 1 and size 1 over the two messages sorted by subject skip "Close early" and
		// return "Open late".
		List<PosMessage> page = messages.searchPosMessage(accountId, 1L, "", "9", null, null, " order by subject", 1, 1);
		assertEquals(1, page.size());
		assertEquals("Open late", page.get(0).getSubject());
		// Sorted by reader name, offset 1 of Cashier A and Cashier B yields Cashier B.
		List<PosSentMessage> readings = messages.searchPosSentMessage(accountId, 1L, id, "", "9", " order by readName", 1, 1);
		assertEquals(1, readings.size());
		assertEquals("Cashier B", readings.get(0).getReadName());
	}
}
