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

import org.junit.Test;

public class PosServiceTest {

	private final IPosService pos = Container.service(PosServiceBean.class, IPosService.class);
	private final IPosMessageService messages = Container.service(PosMessageServiceBean.class, IPosMessageService.class);
	private final long accountId = System.nanoTime();

	@Test
	public void refusesAPosBeyondTheMaximum() {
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

	@Test
	public void sendsAMessageRecordsItsReadingsAndCountsThem() {
		PosMessage m = new PosMessage();
		m.setAccountId(accountId);
		m.setLocationId(1L);
		m.setSendName("Manager");
		m.setToPos("POS1");
		m.setSubject("Close early");
		m.setContent("Close at 8 pm");
		m.setSendDate(new Date());
		m.setDispStatus("1");
		Long id = messages.addPosMessage(m).getPosMessageId();
		read(id, "Cashier A", "1");
		read(id, "Cashier B", "1");
		read(id, "Cashier C", "9");

		assertEquals(1, messages.countPosMessage(accountId, 1L, "Close", "9"));
		assertEquals(0, messages.countPosMessage(accountId, 1L, "Open", "9"));
		assertEquals(2, messages.searchPosSentMessage(accountId, 1L, id, "", "9", "", 0, 0).size());
		assertEquals(2, messages.countPosSentMessage(accountId, 1L, id, "", "9"));
	}
}
