/*
 * Declares three groups of notification operations over IBaseMaintenanceManager: devices, messages
 * and named parameters. Most device calls identify a device by account id plus device GUID, but
 * unregisterAllNotificationDevice takes an account number instead. Messages are added, updated,
 * status-changed, deleted, and searched with a matching count. Parameters are added or updated
 * whole, or have only their value changed.
 */
package ez.store.maintenance.ejb.session.manager;

import ez.store.maintenance.ejb.entity.NotificationDevice;
import ez.store.maintenance.ejb.entity.NotificationMessage;
import ez.store.maintenance.ejb.entity.NotificationParam;

import java.util.Date;
import java.util.List;

public interface INotificationManager extends IBaseMaintenanceManager {
	/**
	 * Takes six identifying filters ending with dispStatus; unregisterNotificationDevice takes the
	 * same first five without it.
	 */
	NotificationDevice getNotificationDevice(Long accountId, String deviceGuid, String deviceType, String deviceSerial, String deviceToken, String dispStatus);
	List<NotificationDevice> getNotificationDevices(Long accountId);
	/**
	 * The date range comes from fromDate and toDate, and groupByClause and orderClause are passed
	 * as strings; unlike message search there are no paging arguments.
	 */
	List<NotificationDevice> searchNotificationDevice(Long accountId, String keyword, String deviceType, Date fromDate, Date toDate, String groupByClause, String orderClause);
	NotificationDevice registerNotificationDevice(NotificationDevice notificationDevice);
	NotificationDevice updateNotificationDevice(NotificationDevice notificationDevice);
	void unregisterNotificationDevice(Long accountId, String deviceGuid, String deviceType, String deviceSerial, String deviceToken);
	void unregisterAllNotificationDevice(String accountNo);
	void updateLastLoginDate(Long accountId, String deviceGuid, Date lastLoginDate, String appVersion);
	/**
	 * Returns int, as do updateDeviceStatus and deleteDevice, whereas activateDevice and
	 * updateLastLoginDate are void.
	 */
	int updateDeviceToken(Long accountId, String deviceGuid, String deviceToken);
	void activateDevice(Long accountId, String deviceGuid);
	int updateDeviceStatus(Long accountId, String deviceGuid, String dispStatus);
	/**
	 * Takes the device id together with the account id, GUID and token.
	 */
	int deleteDevice(Long deviceId, Long accountId, String deviceGuid, String deviceToken);

	NotificationMessage addNotificationMessage(NotificationMessage notificationMessage);
	/**
	 * The id is passed separately from the entity.
	 */
	NotificationMessage updateNotificationMessage(Long id, NotificationMessage notificationMessage);
	void updateNotificationMessageStatus(Long accountId, String messageGuid, String deviceGuid, String dispStatus);
	void deleteNotificationMessage(Long id);
	/**
	 * currentPage and itemsPerPage are primitive ints. countNotificationMessage takes the same filters
	 * without orderClause and paging, so it gives the total for those pages.
	 */
	List<NotificationMessage> searchNotificationMessage(Long accountId, String keyword, String deviceType, String deviceKeyword, String dispStatus, Date fromDate, Date toDate, String orderClause, int currentPage, int itemsPerPage);
	long countNotificationMessage(Long accountId, String keyword, String deviceType, String deviceKeyword, String dispStatus, Date fromDate, Date toDate);
	
	NotificationParam addNotificationParam(NotificationParam notificationParam);
	NotificationParam updateNotificationParam(NotificationParam notificationParam);
	/**
	 * Overloaded: this form finds the parameter by userId and paramName, the three-argument form below by paramId.
	 */
	int updateNotificationParamValue(Long userId, String paramName, String paramValue, String updateUser);
	/**
	 * Both overloads start with a Long and end with two Strings, so only the argument count picks
	 * this paramId form.
	 */
	int updateNotificationParamValue(Long paramId, String paramValue, String updateUser);
	/**
	 * Argument order is name then account, the reverse of the first update overload above.
	 */
	NotificationParam getNotificationParam(String paramName, Long accountId);

}
