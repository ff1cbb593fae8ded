/*
 * Integration test of the action-log and active-module remote services against the shared
 * database. It writes three entries with staggered dates, then checks filtering, comma-separated
 * type lists, date bounds, paging, counting and deletion.
 */
package ez.store.maintenance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ez.store.maintenance.dto.ActionLogDTO;
import ez.store.maintenance.ejb.entity.ActionLog;
import ez.store.maintenance.ejb.entity.ActiveModule;
import ez.store.maintenance.ejb.session.service.IActionLogService;
import ez.store.maintenance.ejb.session.service.IActiveModulesService;
import ez.store.maintenance.ejb.session.service.bean.ActionLogServiceBean;
import ez.store.maintenance.ejb.session.service.bean.ActiveModulesServiceBean;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Test;

public class ActionLogServiceTest {

	private final IActionLogService service = Container.service(ActionLogServiceBean.class, IActionLogService.class);
	/**
	 * JUnit makes a new instance for each test, so each test gets its own account number and never
	 * counts rows left by earlier runs.
	 */
	private final long accountId = System.nanoTime();

	private ActionLog log(String actionType, String objectType, String objectCode, String userName, long minutesAgo) {
		ActionLog a = new ActionLog();
		a.setAccountId(accountId);
		a.setLocationId(1L);
		a.setActionType(actionType);
		a.setObjectType(objectType);
		a.setObjectCode(objectCode);
		a.setUserName(userName);
		// Minutes become milliseconds in long arithmetic, so for example 3 minutes ago is now
		// minus 180000.
		a.setActionDate(new Date(System.currentTimeMillis() - minutesAgo * 60000));
		return a;
	}

	@Test
	public void writesAndSearchesEntries() {
		service.addListActionLog(Arrays.asList(log("INSERT", "Order", "ORD-1", "an", 3), log("UPDATE", "OrderDetail", "ORD-1", "an", 2)));
		ActionLog deleted = service.addActionLog(log("DELETE", "Order", "ORD-2", "binh", 1));

		// Ordered by date, the ORD-1 entries for "an" are INSERT (3 minutes ago) and then UPDATE
		// (2 minutes ago), and with the last two arguments 1, 1 the test expects only the second
		// of these.
		List<ActionLogDTO> found = service.searchActionLog(accountId, 1L, null, "ORD-1", "an", null, null, null, null, null, null, " order by actionDate", 1, 1);
		assertEquals(1, found.size());
		assertEquals("UPDATE", found.get(0).getActionType());
		// The entries were stored at location 1, yet 0L still finds the one DELETE on Order.
		assertEquals(1, service.searchActionLog(accountId, 0L, "DELETE", null, null, null, "Order", null, null, null, null, null, 0, 0).size());
		// INSERT on Order and DELETE on Order match, while the UPDATE is excluded because its
		// object type is OrderDetail.
		assertEquals(2, service.searchActionLogInActionTypeAndObjectType(accountId, 0L, "INSERT,DELETE", null, null, null, "Order", null, null, null, null, null, 0, 0).size());
		assertEquals(3, service.countActionLogInActionTypeAndObjectType(accountId, 0L, "INSERT,UPDATE,DELETE", null, null, null, null, null, null, null, null, null, 0, 0));
		// 150000 ms is 2.5 minutes back, so only the entries from 2 and 1 minutes ago fall after
		// that date.
		assertEquals(2, service.countActionLogInActionTypeAndObjectType(accountId, 0L, null, null, null, null, null, null, null, new Date(System.currentTimeMillis() - 150000), null, null, 0, 0));

		service.deleteActionLog(deleted.getActionLogId());
		assertEquals(2, service.countActionLogInActionTypeAndObjectType(accountId, 0L, null, null, null, null, null, null, null, null, null, null, 0, 0));
	}

	@Test
	public void listsTheActiveModules() {
		ActiveModule m = new ActiveModule();
		// The code is unique to this run, and anyMatch is used because the table may already hold
		// other modules.
		m.setModuleCode("M" + accountId);
		m.setModuleName("Loyalty");
		IActiveModulesService modules = Container.service(ActiveModulesServiceBean.class, IActiveModulesService.class);
		modules.persist(m);
		assertTrue(modules.getAllActiveModule().stream().anyMatch(x -> x.getModuleCode().equals("M" + accountId)));
	}
}
