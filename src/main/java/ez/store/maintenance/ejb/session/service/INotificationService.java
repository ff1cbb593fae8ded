/*
 * Declares operations on three notification entities: devices, messages and params. Device methods
 * take either six identifying values (chain, user name, store code, device id, type and token) or
 * a chain id with a device token. Message methods add, update, delete and set status, and give a
 * paged search with a matching count. Params are added, updated, and read by name and chain.
 */
package ez.store.maintenance.ejb.session.service;

import ez.store.maintenance.ejb.entity.NotificationDevice;
import ez.store.maintenance.ejb.entity.NotificationMessage;
import ez.store.maintenance.ejb.entity.NotificationParam;

import java.util.Date;
import java.util.List;

public interface INotificationService extends IBaseMaintenanceService {

    public NotificationDevice getNotificationDevice(
	    final Long chainId,
	    final String userName,
	    final String storeCode,
	    final String deviceId, final String deviceType, final String deviceToken);

    public List<NotificationDevice> getNotificationDevices(final Long chainId);

    public List<NotificationDevice> searchNotificationDevice(Long chainId,
	    String userName, String storeCode, Date fromDate, Date toDate,
	    String type, String keyword);

    public NotificationDevice registerNotificationDevice(
	    final NotificationDevice notificationDevice);

    public NotificationDevice updateNotificationDevice(
	    final NotificationDevice notificationDevice);

    /**
     * Takes the same six values, in the same order, as getNotificationDevice, and returns nothing.
     */
    public void unregisterNotificationDevice(
	    final Long chainId,
	    final String userName,
	    final String storeCode,
	    final String deviceId, final String deviceType, final String deviceToken);

    /**
     * Only the device token is given here, with no chain id, unlike the other token-keyed methods
     * in this interface.
     */
    public void unregisterAllNotificationDevice(final String deviceToken);

    public void updateLastLoginDate(final Long chainId, final String deviceToken,
	    final Date lastLoginDate, final String userName);

    public void activateDevice(final Long chainId, final String deviceToken);

    public int updateDeviceToken(final Long chainId, final String deviceToken,
	    final String newDeviceToken);

    public int updateDeviceStatus(final Long chainId, final String deviceToken,
	    final String username);

    /**
     * The device id here is a Long, while the lookup and register methods carry the device id as a
     * String; a token and user agent are passed as well.
     */
    public int deleteDevice(final Long chainId, final Long deviceId,
	    final String deviceToken, final String userAgent);
    
    //----------------NotificationMessage-------------------------

    public NotificationMessage addNotificationMessage(
	    final NotificationMessage notificationMessage);

    public NotificationMessage updateNotificationMessage(
	    final Long notificationMessageId,
	    final NotificationMessage notificationMessage);

    /**
     * Status, OS name and message text are all passed as Strings, and the call returns nothing.
     */
    public void updateNotificationMessageStatus(Long notificationMessageId, String status, String os, String message);

    public void deleteNotificationMessage(Long notificationMessageId);

    public List<NotificationMessage> searchNotificationMessage(
	    final Long chainId, String sentUser, String type, String platform,
	    String status, Date fromDate, Date toDate, String keyword,
	    int page, int row);
    
    /**
     * Takes the same filters as searchNotificationMessage except keyword, page and row, so the
     * total it gives is not narrowed by keyword.
     */
    public long countNotificationMessage(
	    final Long chainId, String sentUser, String type, String platform,
	    String status, Date fromDate, Date toDate);
    
    //----------------NotificationParam-------------------------
    
    public NotificationParam addNotificationParam(NotificationParam param);
    public NotificationParam updateNotificationParam(NotificationParam param);
    
    /**
     * This overload adds an OS name between the param name and the value; the next one omits it.
     * Both return an int.
     */
    public int updateNotificationParamValue(Long chainId, String paramName, String osName,String value);
    public int updateNotificationParamValue(Long chainId, String paramName, String value);

    /**
     * The argument order here is param name then chain id, the reverse of the update overloads
     * above.
     */
    NotificationParam getNotificationParam(String paramName, Long chainId);
}
