/*
 * Exposes notification operations as a remote stateless EJB by passing each call unchanged to the
 * notification manager. Every method resolves the manager through the base class's getManagerBean
 * lookup and returns the manager's result as is. No state is kept between calls, so methods can be
 * called in any order. Covered data are registered devices, notification messages (with paged
 * search and a matching count) and per-account notification parameters.
 */
package ez.store.maintenance.ejb.session.service.bean;

import ez.store.maintenance.ejb.entity.NotificationDevice;
import ez.store.maintenance.ejb.entity.NotificationMessage;
import ez.store.maintenance.ejb.entity.NotificationParam;
import ez.store.maintenance.ejb.session.manager.INotificationManager;
import ez.store.maintenance.ejb.session.manager.bean.NotificationManagerBean;
import ez.store.maintenance.ejb.session.service.INotificationService;

import java.util.Date;
import java.util.List;

import javax.ejb.Remote;
import javax.ejb.Stateless;

/**
 * Stateless, so the container may serve any call from any pooled instance; remote clients see only
 * the INotificationService methods.
 */
@Stateless
@Remote(INotificationService.class)
public class NotificationServiceBean extends BaseMaintenanceServiceBean implements INotificationService {
    /**
     * Gets the Manager bean.
     * 
     * @return the Manager bean.
     */
    private INotificationManager getManagerBean() {
        // The lookup runs again on every call rather than being cached in a field; the cast fails
        // with ClassCastException if the returned object does not implement INotificationManager.
        return (INotificationManager) getManagerBean(NotificationManagerBean.class);
    }

    @Override
    public NotificationDevice getNotificationDevice(Long accountId, String deviceGuid, String deviceType,
            String deviceSerial, String deviceToken, String dispStatus) {
        // The six keys are passed in the same order the manager declares them, so a device lookup
        // is narrowed by whichever of them the manager applies.
        return getManagerBean().getNotificationDevice(accountId, deviceGuid, deviceType, deviceSerial, deviceToken, dispStatus);
    }

    @Override
    public List<NotificationDevice> getNotificationDevices(Long accountId) {
        return this.getManagerBean().getNotificationDevices(accountId);
    }

    @Override
    public List<NotificationDevice> searchNotificationDevice(Long accountId, String keyword, String deviceType,
            Date fromDate, Date toDate, String groupByClause, String orderClause) {
        // groupByClause and orderClause are forwarded as plain strings; this layer neither checks
        // nor rewrites them.
        return getManagerBean().searchNotificationDevice(accountId, keyword, deviceType, fromDate, toDate, groupByClause, orderClause);
    }

    @Override
    public NotificationDevice registerNotificationDevice(NotificationDevice bean) {
        // The manager's returned device is given back, so callers should use it rather than the
        // bean they passed in.
        return getManagerBean().registerNotificationDevice(bean);
    }

    @Override
    public void unregisterNotificationDevice(Long accountId, String deviceGuid, String deviceType,
            String deviceSerial, String deviceToken, String dispStatus) {
        // Only five of the six parameters reach the manager; dispStatus is not passed on.
        getManagerBean().unregisterNotificationDevice(accountId, deviceGuid, deviceType, deviceSerial, deviceToken);
    }
    
    @Override
    public void unregisterAllNotificationDevice(String accountNo){
    	// Unlike the per-device calls, this one is keyed by the account number string rather than
    	// the numeric account id.
    	getManagerBean().unregisterAllNotificationDevice(accountNo);
    }

    @Override
    public void updateLastLoginDate(Long accountId, String deviceGuid, Date lastLoginDate, String appVersion) {
        getManagerBean().updateLastLoginDate(accountId, deviceGuid, lastLoginDate, appVersion);
    }

    @Override
    public int updateDeviceToken(Long accountId, String deviceGuid, String deviceToken) {
        // The int from the manager is returned as is; what the number counts is decided by the
        // manager.
        return getManagerBean().updateDeviceToken(accountId, deviceGuid, deviceToken);
    }

    @Override
    public NotificationMessage addNotificationMessage(NotificationMessage bean) {
        return getManagerBean().addNotificationMessage(bean);
    }

    @Override
    public void activateDevice(Long accountId, String deviceGuid) {
        getManagerBean().activateDevice(accountId, deviceGuid);
    }

    @Override
    public NotificationMessage updateNotificationMessage(Long notificationMessageId, NotificationMessage bean) {
        return getManagerBean().updateNotificationMessage(notificationMessageId, bean);
    }

    @Override
    public void updateNotificationMessageStatus(Long accountId, String messageGuid, String deviceGuid, String dispStatus) {
        getManagerBean().updateNotificationMessageStatus(accountId, messageGuid, deviceGuid, dispStatus);
    }

    @Override
    public void deleteNotificationMessage(Long notificationMessageId) {
        getManagerBean().deleteNotificationMessage(notificationMessageId);
    }

    @Override
    public List<NotificationMessage> searchNotificationMessage(Long accountId, String keyword, String deviceType,
            String deviceKeyword, String dispStatus, Date fromDate, Date toDate, String orderClause, int currentPage, int itemsPerPage) {
        // currentPage and itemsPerPage are passed straight through, so paging rules such as the
        // first page number belong to the manager.
        return getManagerBean().searchNotificationMessage(accountId, keyword, deviceType, deviceKeyword, dispStatus, fromDate, toDate, orderClause, currentPage, itemsPerPage);
    }

    @Override
    public long countNotificationMessage(Long accountId, String keyword,
            String deviceType, String deviceKeyword, String dispStatus, Date fromDate, Date toDate) {
        // Takes the same filters as searchNotificationMessage minus the order and paging
        // arguments, so the pair can build a page and its total.
        return getManagerBean().countNotificationMessage(accountId, keyword, deviceType, deviceKeyword, dispStatus, fromDate, toDate);
    }

    @Override
    public int updateDeviceStatus(Long accountId, String deviceGuid, String status) {
        return getManagerBean().updateDeviceStatus(accountId, deviceGuid, status);
    }

    @Override
    public NotificationDevice updateNotificationDevice(NotificationDevice bean) {
        return getManagerBean().updateNotificationDevice(bean);
    }

    @Override
    public NotificationParam updateNotificationParam(NotificationParam notificationParam) {
        return getManagerBean().updateNotificationParam(notificationParam);
    }

    @Override
    public NotificationParam addNotificationParam(NotificationParam notificationParam) {
        return getManagerBean().addNotificationParam(notificationParam);
    }

    @Override
    public int updateNotificationParamValue(Long userId, String paramName, String paramValue, String updateUser) {
        // This overload finds the parameter by user id and name; the next one finds it by the
        // parameter's own id.
        return getManagerBean().updateNotificationParamValue(userId, paramName, paramValue, updateUser);
    }

    @Override
    public int updateNotificationParamValue(Long paramId, String paramValue, String updateUser) {
        return getManagerBean().updateNotificationParamValue(paramId, paramValue, updateUser);
    }

    @Override
    public NotificationParam getNotificationParam(String paramName, Long accountId) {
        return getManagerBean().getNotificationParam(paramName, accountId);
    }

    @Override
    public int deleteDevice(Long deviceId, Long accountId, String deviceGuid, String deviceToken) {
        // All four identifiers are handed over together; which of them select the row is decided
        // by the manager.
        return getManagerBean().deleteDevice(deviceId, accountId, deviceGuid, deviceToken);
    }
}
