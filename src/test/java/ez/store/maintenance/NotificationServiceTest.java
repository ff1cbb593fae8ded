/*
 * Checks the notification service for one account. Devices are registered, looked up by guid or
 * token, given a new token and unregistered. Messages are logged and counted under various
 * filters. A parameter is added and then updated, first by account and name, then by its own id.
 */
package ez.store.maintenance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import ez.store.maintenance.consts.MaintenanceConsts;
import ez.store.maintenance.ejb.entity.NotificationDevice;
import ez.store.maintenance.ejb.entity.NotificationMessage;
import ez.store.maintenance.ejb.entity.NotificationParam;
import ez.store.maintenance.ejb.session.service.INotificationService;
import ez.store.maintenance.ejb.session.service.bean.NotificationServiceBean;

import java.util.Date;
import java.util.List;

import org.junit.Test;

public class NotificationServiceTest {

	private final INotificationService service = Container.service(NotificationServiceBean.class, INotificationService.class);
	private final long accountId = System.nanoTime();

	/**
	 * Registers an iOS device under this account with the given guid and token.
	 */
	private void register(String guid, String token) {
		NotificationDevice d = new NotificationDevice();
		d.setAccountId(accountId);
		d.setDeviceGuid(guid);
		d.setDeviceType("ios");
		d.setDeviceToken(token);
		service.registerNotificationDevice(d);
	}

	/**
	 * Logs a message sent now with the given status, so date filters are measured from the time of
	 * the call.
	 */
	private void message(String content, String dispStatus) {
		NotificationMessage m = new NotificationMessage();
		m.setAccountId(accountId);
		m.setMessageContent(content);
		m.setSendDate(new Date());
		m.setDispStatus(dispStatus);
		service.addNotificationMessage(m);
	}

	@Test
	public void registersFindsRetokensAndUnregistersADevice() {
		register("guid-a", "token-a");
		register("guid-b", "token-b");
		// Each lookup fills some filters and passes null for the rest; here the guid plus 1 in the
		// last slot finds device a.
		assertEquals("token-a", service.getNotificationDevice(accountId, "guid-a", null, null, null, "1").getDeviceToken());
		// updateDeviceToken returns the number of devices changed, one here, and the device is
		// then found by its new token alone.
		assertEquals(1, service.updateDeviceToken(accountId, "guid-a", "token-a2"));
		assertNotNull(service.getNotificationDevice(accountId, null, null, null, "token-a2", null));

		service.unregisterNotificationDevice(accountId, "guid-a", null, null, null, null);
		// After unregistering by guid, only guid-b remains on the account.
		List<NotificationDevice> left = service.getNotificationDevices(accountId);
		assertEquals(1, left.size());
		assertEquals("guid-b", left.get(0).getDeviceGuid());
	}

	@Test
	public void logsAndCountsMessagesWithTheSearchFilters() {
		message("Your invoice changed", "1");
		message("Your invoice was paid", "7");
		// With every filter null, both messages count; the keyword changed together with status 1
		// finds just one.
		assertEquals(2, service.countNotificationMessage(accountId, null, null, null, null, null, null));
		assertEquals(1, service.countNotificationMessage(accountId, "changed", null, null, "1", null, null));
		// A date one minute in the future in that slot excludes both messages, since both were
		// logged just before.
		assertEquals(0, service.countNotificationMessage(accountId, "invoice", null, null, "1", new Date(System.currentTimeMillis() + 60000), null));
	}

	@Test
	public void updatesAParameterByNameAndById() {
		NotificationParam p = new NotificationParam();
		p.setAccountId(accountId);
		p.setParamName(MaintenanceConsts.NOTIFICATION_PARAM_NAME_INVOICE_CHANGE);
		p.setParamValue("0");
		p = service.addNotificationParam(p);
		// Updating by account and name returns one changed row; getNotificationParam takes the
		// name first and the account second.
		assertEquals(1, service.updateNotificationParamValue(accountId, MaintenanceConsts.NOTIFICATION_PARAM_NAME_INVOICE_CHANGE, "1", "admin"));
		assertEquals("1", service.getNotificationParam(MaintenanceConsts.NOTIFICATION_PARAM_NAME_INVOICE_CHANGE, accountId).getParamValue());

		// The update by the parameter's own id also reports one changed row, and the name lookup
		// sees the value 2.
		assertEquals(1, service.updateNotificationParamValue(p.getNotificationParamId(), "2", "admin"));
		assertEquals("2", service.getNotificationParam(MaintenanceConsts.NOTIFICATION_PARAM_NAME_INVOICE_CHANGE, accountId).getParamValue());
	}
}
