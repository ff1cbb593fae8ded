/*
 * Stateless EJB that stores and queries push-notification devices, notification messages and
 * notification parameters through the inherited entityManager and the base class's persist and
 * merge helpers. Most lookups and searches build a JPQL string clause by clause from whichever
 * arguments are present, then bind parameters under exactly the same conditions. Bulk changes run
 * as JPQL or native update/delete statements through executeUpdate. Device reads and updates that
 * pin dispStatus to "1" share that value with activateDevice, so a device only appears in those
 * queries once it carries that status.
 */
package ez.store.maintenance.ejb.session.manager.bean;

import ez.store.maintenance.ejb.entity.NotificationDevice;
import ez.store.maintenance.ejb.entity.NotificationMessage;
import ez.store.maintenance.ejb.entity.NotificationParam;
import ez.store.maintenance.ejb.session.manager.INotificationManager;
import ez.utils.string.StringUtils;

import java.util.Date;
import java.util.List;

import javax.ejb.Local;
import javax.ejb.Stateless;
import javax.persistence.Query;
import javax.persistence.TypedQuery;

@Stateless
@Local(INotificationManager.class)
public class NotificationManagerBean extends BaseMaintenanceManagerBean implements INotificationManager {

	/**
	 * Returns the first device matching every supplied filter, or null when none match. A null or
	 * non-positive accountId and any argument StringUtils.isNull rejects add no condition, so
	 * "where 1=1" lets each later clause start with " and". No ordering is applied, so when
	 * several rows match, which one is returned is up to the database.
	 */
	@Override
	public NotificationDevice getNotificationDevice(Long accountId, String deviceGuid, String deviceType,
			String deviceSerial, String deviceToken, String dispStatus) {
		String sql = "from NotificationDevice where 1=1";

		if (accountId != null && accountId > 0) {
			sql += " and accountId=:accountId";
		}

		if (!StringUtils.isNull(deviceGuid)) {
			sql += " and deviceGuid=:deviceGuid";
		}

		if (!StringUtils.isNull(deviceType)) {
			sql += " and deviceType=:deviceType";
		}

		if (!StringUtils.isNull(deviceSerial)) {
			sql += " and deviceSerial=:deviceSerial";
		}

		if (!StringUtils.isNull(deviceToken)) {
			sql += " and deviceToken=:deviceToken";
		}

		if (!StringUtils.isNull(dispStatus)) {
			sql += " and dispStatus=:dispStatus";
		}

		// Each setParameter below must sit under the same condition as its clause above: JPA
		// rejects binding a name the query lacks, and fails at execution if a clause's parameter
		// was never bound.
		TypedQuery<NotificationDevice> query = entityManager.createQuery(sql, NotificationDevice.class);

		if (accountId != null && accountId > 0) {
			query.setParameter("accountId", accountId);
		}

		if (!StringUtils.isNull(deviceGuid)) {
			query.setParameter("deviceGuid", deviceGuid);
		}

		if (!StringUtils.isNull(deviceType)) {
			query.setParameter("deviceType", deviceType);
		}

		if (!StringUtils.isNull(deviceSerial)) {
			query.setParameter("deviceSerial", deviceSerial);
		}

		if (!StringUtils.isNull(deviceToken)) {
			query.setParameter("deviceToken", deviceToken);
		}

		if (!StringUtils.isNull(dispStatus)) {
			query.setParameter("dispStatus", dispStatus);
		}

		List<NotificationDevice> list = query.getResultList();
		
		if (list != null && list.size() > 0) {
			return list.get(0);
		}

		return null;
	}

	/**
	 * Lists an account's devices, keeping only rows whose dispStatus is "1", the value
	 * activateDevice writes.
	 */
	@Override
	public List<NotificationDevice> getNotificationDevices(Long accountId) {
		String sql = "from NotificationDevice where accountId=:accountId and dispStatus=:dispStatus";
		TypedQuery<NotificationDevice> query = entityManager.createQuery(sql, NotificationDevice.class);
		query.setParameter("accountId", accountId);
		query.setParameter("dispStatus", "1");
		List<NotificationDevice> list = query.getResultList();
		return list;
	}

	/**
	 * Searches devices with dispStatus "1" by optional account, keyword, type and last-login
	 * range. groupByClause and orderClause are appended verbatim with no separator, so callers
	 * must start them with a space, e.g. " order by lastLoginDate desc".
	 */
	@Override
	public List<NotificationDevice> searchNotificationDevice(Long accountId, String keyword, String deviceType,
			Date fromDate, Date toDate, String groupByClause, String orderClause) {
		
		String sql = "from NotificationDevice where dispStatus=:dispStatus";

		if (accountId != null && accountId > 0) {
			sql += " and accountId=:accountId";
		}

		if (!StringUtils.isNull(keyword)) {
			// One keyword parameter is reused across six columns, so a device matches if any of
			// them contains the text.
			sql += " and (accountNo LIKE :keyword or deviceName LIKE :keyword or deviceSerial LIKE :keyword or deviceToken LIKE :keyword or appName LIKE :keyword or appVersion LIKE :keyword)";
		}

		if (!StringUtils.isNull(deviceType)) {
			sql += " and deviceType=:deviceType";
		}

		if (fromDate != null) {
			sql += " and lastLoginDate >=:fromDate";
		}

		if (toDate != null) {
			// The range is half-open: fromDate is inclusive and toDate exclusive, so from 1st to
			// 2nd at midnight covers exactly the 1st.
			sql += " and lastLoginDate <:toDate";
		}

		if (!StringUtils.isNull(groupByClause)) {
			sql += groupByClause;
		}

		if (!StringUtils.isNull(orderClause)) {
			sql += orderClause;
		}

		TypedQuery<NotificationDevice> query = entityManager.createQuery(sql, NotificationDevice.class);
		query.setParameter("dispStatus", "1");

		if (accountId != null && accountId > 0) {
			query.setParameter("accountId", accountId);
		}

		if (!StringUtils.isNull(keyword)) {
			// Wrapping in % turns LIKE into a contains match; any % or _ inside the keyword itself
			// also acts as a wildcard.
			query.setParameter("keyword", new StringBuilder("%").append(keyword).append("%").toString());
		}

		if (!StringUtils.isNull(deviceType)) {
			query.setParameter("deviceType", deviceType);
		}

		if (fromDate != null) {
			query.setParameter("fromDate", fromDate);
		}

		if (toDate != null) {
			query.setParameter("toDate", toDate);
		}

		List<NotificationDevice> list = query.getResultList();
		return list;
	}

	/**
	 * Strips every code point outside the letter, mark, number, punctuation, separator, format and
	 * surrogate categories and whitespace. Emoji fall in the other-symbol category and are
	 * removed, as are math, currency and modifier symbols: "Tom's phone 😀" becomes "Tom's phone "
	 * with the trailing space kept. A null str throws NullPointerException, so callers must check
	 * first.
	 */
	public String removeUtf8Mb4(String str) {

		String emotionless = "[^\\p{L}\\p{M}\\p{N}\\p{P}\\p{Z}\\p{Cf}\\p{Cs}\\s]"; 
		String emotionless_str = str.replaceAll(emotionless, "");
		return emotionless_str; 
	}

	@Override
	public NotificationDevice registerNotificationDevice(NotificationDevice bean) {
		// Only the device name is filtered before persisting; the null check is needed because
		// removeUtf8Mb4 dereferences its argument.
		if (bean.getDeviceName() != null) {
			String str = removeUtf8Mb4(bean.getDeviceName());
			bean.setDeviceName(str);
		}

		persist(bean);
		return bean;
	}

	/**
	 * Bulk-deletes an account's devices, narrowed by each optional identifier that is present.
	 * accountId is always bound. As a JPQL bulk delete it goes straight to the database, so
	 * entities already loaded in the current persistence context are not updated by it.
	 */
	@Override
	public void unregisterNotificationDevice(Long accountId, String deviceGuid, String deviceType, String deviceSerial,
			String deviceToken) {
		String sql = "delete from NotificationDevice where accountId=:accountId";

		if (!StringUtils.isNull(deviceGuid)) {
			sql += " and deviceGuid=:deviceGuid";
		}

		if (!StringUtils.isNull(deviceType)) {
			sql += " and deviceType=:deviceType";
		}

		if (!StringUtils.isNull(deviceSerial)) {
			sql += " and deviceSerial=:deviceSerial";
		}

		if (!StringUtils.isNull(deviceToken)) {
			sql += " and deviceToken=:deviceToken";
		}

		Query query = entityManager.createQuery(sql);
		query.setParameter("accountId", accountId);

		if (!StringUtils.isNull(deviceGuid)) {
			query.setParameter("deviceGuid", deviceGuid);
		}

		if (!StringUtils.isNull(deviceType)) {
			query.setParameter("deviceType", deviceType);
		}

		if (!StringUtils.isNull(deviceSerial)) {
			query.setParameter("deviceSerial", deviceSerial);
		}

		if (!StringUtils.isNull(deviceToken)) {
			query.setParameter("deviceToken", deviceToken);
		}

		query.executeUpdate();
		
	}
	
	/**
	 * Deletes every device row carrying this accountNo, keyed on accountNo rather than accountId.
	 */
	@Override
	public void unregisterAllNotificationDevice(String accountNo) {
		String sql = "delete from NotificationDevice where accountNo=:accountNo";
		Query query = entityManager.createQuery(sql);
		query.setParameter("accountNo", accountNo);
		query.executeUpdate();
	}

	/**
	 * Stamps login date, app version and updDttm on the device with this account and guid, but
	 * only while its dispStatus is "1"; a device in any other status is left untouched without
	 * error.
	 */
	@Override
	public void updateLastLoginDate(Long accountId, String deviceGuid, Date lastLoginDate, String appVersion) {
		String sql = "update NotificationDevice set lastLoginDate=:lastLoginDate, appVersion=:appVersion, updDttm=:updDttm where accountId=:accountId and deviceGuid=:deviceGuid and dispStatus=:dispStatus";
		Query query = entityManager.createQuery(sql);
		query.setParameter("lastLoginDate", lastLoginDate);
		query.setParameter("appVersion", appVersion);
		query.setParameter("updDttm", new Date());
		query.setParameter("accountId", accountId);
		query.setParameter("deviceGuid", deviceGuid);
		query.setParameter("dispStatus", "1");
		query.executeUpdate();		
	}

	/**
	 * Same filter as updateLastLoginDate; the returned row count is 0 when no device with status
	 * "1" matched, letting callers detect that nothing was updated.
	 */
	@Override
	public int updateDeviceToken(Long accountId, String deviceGuid, String deviceToken) {
		String sql = "update NotificationDevice set deviceToken=:deviceToken, updDttm=:updDttm where accountId=:accountId and deviceGuid=:deviceGuid and dispStatus=:dispStatus";
		Query query = entityManager.createQuery(sql);
		query.setParameter("deviceToken", deviceToken);
		query.setParameter("updDttm", new Date());
		query.setParameter("accountId", accountId);
		query.setParameter("deviceGuid", deviceGuid);
		query.setParameter("dispStatus", "1");
		return query.executeUpdate();		
	}

	/**
	 * Sets dispStatus to "1" whatever the current status, which makes the device visible to the
	 * status-filtered queries in this bean.
	 */
	@Override
	public void activateDevice(Long accountId, String deviceGuid) {
		String sql = "update NotificationDevice set dispStatus=:dispStatus, updDttm=:updDttm where accountId=:accountId and deviceGuid=:deviceGuid";
		Query query = entityManager.createQuery(sql);
		query.setParameter("dispStatus", "1");
		query.setParameter("updDttm", new Date());
		query.setParameter("accountId", accountId);
		query.setParameter("deviceGuid", deviceGuid);
		query.executeUpdate();	
	}

	@Override
	public NotificationMessage addNotificationMessage(NotificationMessage bean) {
		persist(bean);
		return bean;
	}

	/**
	 * Overwrites content, send date, status and audit fields of the message with this id from the
	 * bean; the row is chosen by notificationMessageId, not by any id inside the bean. updDttm is
	 * taken from the bean, so the caller must set it. Any exception during the update is swallowed
	 * and reported by returning null; on success the same bean object is returned.
	 */
	@Override
	public NotificationMessage updateNotificationMessage(Long notificationMessageId, NotificationMessage bean) {
		
		try {
			String sql = "update NotificationMessage set messageContent =:messageContent, sendDate =:sendDate, dispStatus =:dispStatus, updDttm =:updDttm, updUser =:updUser "
					+ "where notificationMessageId = :notificationMessageId";
			Query query = entityManager.createQuery(sql);
			query.setParameter("messageContent", bean.getMessageContent());
			query.setParameter("sendDate", bean.getSendDate());
			query.setParameter("dispStatus", bean.getDispStatus());
			query.setParameter("updDttm", bean.getUpdDttm());
			query.setParameter("updUser", bean.getUpdUser());
			query.setParameter("notificationMessageId", notificationMessageId);
			query.executeUpdate(); 

			return bean;
		} catch (Exception e) {
			return null;
		}

	}

	/**
	 * Changes status for the one account/message/device combination and refreshes updDttm with the
	 * current time.
	 */
	@Override
	public void updateNotificationMessageStatus(Long accountId, String messageGuid, String deviceGuid,
			String dispStatus) {
		String sql = "update NotificationMessage set dispStatus =:dispStatus, updDttm =:updDttm "
				+ "where accountId =:accountId and messageGuid=:messageGuid and deviceGuid =:deviceGuid";
		Query query = entityManager.createQuery(sql);
		query.setParameter("dispStatus", dispStatus);
		query.setParameter("updDttm", new Date());
		query.setParameter("accountId", accountId);
		query.setParameter("messageGuid", messageGuid);
		query.setParameter("deviceGuid", deviceGuid);
		query.executeUpdate();
		
	}

	@Override
	public void deleteNotificationMessage(Long notificationMessageId) {
		String sql = "delete from NotificationMessage where notificationMessageId = :notificationMessageId";
		Query query = entityManager.createQuery(sql);
		query.setParameter("notificationMessageId", notificationMessageId);
		query.executeUpdate();		
	}

    /**
     * Searches an account's messages with optional filters; unlike the device search, sendDate
     * bounds are inclusive at both ends. orderClause is appended verbatim and needs a leading
     * space.
     */
    @Override
	public List<NotificationMessage> searchNotificationMessage(Long accountId, String keyword, String deviceType, 
			String deviceKeyword, String dispStatus, Date fromDate, Date toDate, String orderClause, int currentPage, int itemsPerPage) {

        String sql = "from NotificationMessage where accountId=:accountId";

        if(!StringUtils.isNull(keyword)){
            sql += " and (messageContent LIKE :keyword)";
        }

        if(!StringUtils.isNull(deviceType)){
            sql += " and deviceType=:deviceType";
        }

        if(!StringUtils.isNull(deviceKeyword)){
            sql += " and (deviceName LIKE :deviceKeyword or deviceSerial LIKE :deviceKeyword or deviceToken LIKE :deviceKeyword)";
        }

        if(!StringUtils.isNull(dispStatus)){
            sql += " and dispStatus=:dispStatus";
        }

        if(fromDate != null){
            sql += " and sendDate >=:fromDate";
        }

        if(toDate != null ){
            sql += " and sendDate <=:toDate";
        }

        if(!StringUtils.isNull(orderClause)){
            sql += orderClause;
        }

        TypedQuery<NotificationMessage> query = entityManager.createQuery(sql, NotificationMessage.class);
        query.setParameter("accountId", accountId);

        if(!StringUtils.isNull(keyword)){
            query.setParameter("keyword", new StringBuilder("%").append(keyword).append("%").toString());
        }

        if(!StringUtils.isNull(deviceType)){
            query.setParameter("deviceType", deviceType);
        }

        if(!StringUtils.isNull(deviceKeyword)){
            query.setParameter("deviceKeyword", new StringBuilder("%").append(deviceKeyword).append("%").toString());
        }

        if(!StringUtils.isNull(dispStatus)){
            query.setParameter("dispStatus", dispStatus);
        }

        if(fromDate != null){
            query.setParameter("fromDate", fromDate);
        }

        if(toDate != null){
            query.setParameter("toDate", toDate);
        }

        // currentPage is zero-based: page 2 with 20 items per page skips 40 rows and returns rows
        // 41 to 60. itemsPerPage of 0 or less disables paging and returns every match.
        if(itemsPerPage > 0){
            query.setMaxResults(itemsPerPage);
            query.setFirstResult(currentPage * itemsPerPage);
        }

        List<NotificationMessage> list = query.getResultList();
        return list;
	}

	/**
	 * Counts by running the full search with no ordering and paging turned off, then taking the
	 * list size, so every matching row is loaded to get the number.
	 */
	@Override
	public long countNotificationMessage(Long accountId, String keyword, String deviceType, 
			String deviceKeyword, String dispStatus, Date fromDate, Date toDate) {
		return searchNotificationMessage(accountId, keyword, deviceType, deviceKeyword, dispStatus, fromDate, toDate, null, 0, 0).size();
	}

	/**
	 * Native SQL, so table and column names are written as stored in the database instead of going
	 * through the entity mapping. Unlike activateDevice, the status is caller-supplied. Returns
	 * the number of rows changed.
	 */
	@Override
	public int updateDeviceStatus(Long accountId, String deviceGuid, String dispStatus) {
		String sql = new StringBuilder("UPDATE tbl_notification_devices SET disp_status =:dispStatus")
                .append(", upd_dttm =:updDttm")
                .append(" where account_id =:accountId")
                .append(" and device_guid =:deviceGuid")
                .toString();

		Query query = entityManager.createNativeQuery(sql);
		query.setParameter("dispStatus", dispStatus);
		query.setParameter("updDttm", new Date());
		query.setParameter("accountId", accountId);
		query.setParameter("deviceGuid", deviceGuid);

		return query.executeUpdate();
	}

	/**
	 * Delegates to the base class merge and casts its result; callers should use the returned
	 * object rather than the argument.
	 */
	@Override
	public NotificationDevice updateNotificationDevice(NotificationDevice bean) {
        return (NotificationDevice) merge(bean);
	}

    @Override
    public NotificationParam updateNotificationParam(NotificationParam notificationParam) {
        return (NotificationParam) merge(notificationParam);
    }

    @Override
    public NotificationParam addNotificationParam(NotificationParam notificationParam) {
        return (NotificationParam) persist(notificationParam);
    }

    /**
     * Updates a parameter chosen by name and user_id. A null updateUser leaves upd_user as it is,
     * because its clause and its binding are both skipped; upd_dttm is always set to now.
     */
    @Override
    public int updateNotificationParamValue(Long userId, String paramName, String paramValue, String updateUser) {
        String sql = "UPDATE tbl_notification_params SET param_value =:paramValue";

        if(updateUser != null){
            sql += ", upd_user=:updateUser";
        }

        // This fragment opens with a comma because param_value is always set first and upd_user
        // may or may not follow.
        sql += ", upd_dttm=:updDttm WHERE param_name=:paramName AND user_id=:userId";
        Query query = entityManager.createNativeQuery(sql);
        query.setParameter("paramValue", paramValue);

        if(updateUser != null){
            query.setParameter("updateUser", updateUser);
        }

        query.setParameter("updDttm", new Date());

        query.setParameter("paramName", paramName);
        query.setParameter("userId", userId);
        return query.executeUpdate();
    }

    /**
     * Returns the first parameter with this name for the account, or null when there is none.
     */
    @Override
    public NotificationParam getNotificationParam(String paramName, Long accountId) {
        String sql = "FROM NotificationParam WHERE paramName =:paramName AND accountId =:accountId";
        TypedQuery<NotificationParam> query = entityManager.createQuery(sql, NotificationParam.class);
        query.setParameter("paramName", paramName);
        query.setParameter("accountId", accountId);
        List<NotificationParam> r = query.getResultList();
        if(r != null && !r.isEmpty()) {
            return r.get(0);
        }
        return null;
    }

    /**
     * Overload that selects the row by its notification_param_id instead of by name and user;
     * upd_user is handled the same way as in the other overload.
     */
    @Override
    public int updateNotificationParamValue(Long paramId, String paramValue, String updateUser) {
        String sql = "UPDATE tbl_notification_params SET param_value =:paramValue, upd_dttm=:updDttm";

        if(updateUser != null){
            sql += ", upd_user=:updateUser";
        }

        sql += " WHERE notification_param_id=:paramId";
        Query query = entityManager.createNativeQuery(sql);
        query.setParameter("paramValue", paramValue);
        query.setParameter("updDttm", new Date());
        query.setParameter("paramId", paramId);

        if(updateUser != null){
            query.setParameter("updateUser", updateUser);
        }

        return query.executeUpdate();
    }

    /**
     * Deletes devices and returns the number removed. A positive deviceId takes precedence and
     * every other argument is ignored: deleteDevice(5L, 9L, "g", null) deletes by id 5 alone.
     * Otherwise each present account, guid or token narrows the match.
     */
    @Override
    public int deleteDevice(Long deviceId, Long accountId, String deviceGuid, String deviceToken) {
        String sql = "DELETE FROM NotificationDevice WHERE 1=1";
        if(deviceId != null && deviceId > 0){
            sql += " AND notificationDeviceId =:deviceId";
        }else{
            if(accountId != null && accountId > 0) {
                sql += " AND accountId =:accountId";
            }

            if(!StringUtils.isNull(deviceGuid)){
                sql += " AND deviceGuid =:deviceGuid";
            }

            if(!StringUtils.isNull(deviceToken)){
                sql += " AND deviceToken =:deviceToken";
            }
        }

        Query query = entityManager.createQuery(sql);

        // Binding repeats the same branch structure as the clause building above so each named
        // parameter is set only when its clause exists.
        if(deviceId != null && deviceId > 0){
            query.setParameter("deviceId", deviceId);
        }else{
            if(accountId != null && accountId > 0) {
                query.setParameter("accountId", accountId);
            }

            if(!StringUtils.isNull(deviceGuid)){
                query.setParameter("deviceGuid", deviceGuid);
            }

            if(!StringUtils.isNull(deviceToken)){
                query.setParameter("deviceToken", deviceToken);
            }
        }

        return query.executeUpdate();
    }

}
