package ez.store.maintenance.ejb.session.manager;

import ez.store.maintenance.ejb.entity.NotificationDevice;
import ez.store.maintenance.ejb.entity.NotificationMessage;
import ez.store.maintenance.ejb.entity.NotificationParam;

import java.util.Date;
import java.util.List;

public interface INotificationManager extends IBaseMaintenanceManager {
	NotificationDevice getNotificationDevice(Long accountId, String deviceId, String notificationId, String platform, String appId, String appVersion);
	List<NotificationDevice> getNotificationDevices(Long accountId);
	List<NotificationDevice> searchNotificationDevice(Long accountId, String deviceId, String notificationId, Date fromDate, Date toDate, String platform, String keyword);
	NotificationDevice registerNotificationDevice(NotificationDevice notificationDevice);
	NotificationDevice updateNotificationDevice(NotificationDevice notificationDevice);
	void unregisterNotificationDevice(Long accountId, String deviceId, String notificationId, String platform, String appId);
	void unregisterAllNotificationDevice(String userName);
	void updateLastLoginDate(Long accountId, String deviceId, Date lastLoginDate, String platform);
	int updateDeviceToken(Long accountId, String deviceId, String notificationId);
	void activateDevice(Long accountId, String deviceId);
	int updateDeviceStatus(Long accountId, String deviceId, String status);
	int deleteDevice(Long chainId, Long branchId, String deviceId, String notificationId);

	NotificationMessage addNotificationMessage(NotificationMessage notificationMessage);
	NotificationMessage updateNotificationMessage(Long id, NotificationMessage notificationMessage);
	void updateNotificationMessageStatus(Long chainId, String batchId, String platform, String status);
	void deleteNotificationMessage(Long id);
	/**
	 * offset and limit are primitive ints. countNotificationMessage takes the same filters without
	 * status, offset and limit, so its total cannot be narrowed by status.
	 */
	List<NotificationMessage> searchNotificationMessage(Long accountId, String deviceId, String title, String body, String platform, Date fromDate, Date toDate, String status, int offset, int limit);
	long countNotificationMessage(Long accountId, String deviceId, String title, String body, String platform, Date fromDate, Date toDate);
	
	NotificationParam addNotificationParam(NotificationParam notificationParam);
	NotificationParam updateNotificationParam(NotificationParam notificationParam);
	/**
	 * Overloaded: this form adds platform, and the three-argument form below takes none.
	 */
	int updateNotificationParamValue(Long accountId, String name, String value, String platform);
	int updateNotificationParamValue(Long accountId, String name, String value);
	/**
	 * platform is a Long here, while the other methods in this interface take it as a String.
	 */
	NotificationParam getNotificationParam(String name, Long platform);

}
