/*
 * Maps one row of tbl_notification_devices: a device registration of an account. It holds the
 * device's identity (guid, type, serial, name), its push token, the app name and version, the last
 * login time, a display status and creation and update times. Unlike Location, Manufacture or Pos,
 * it has no user columns for who created or changed the row.
 */
package ez.store.maintenance.ejb.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * A push-notification device registered by an account's app.
 */
@Entity
@Table(name = "tbl_notification_devices")
public class NotificationDevice implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Assigned by the database identity column on insert and null until the device is persisted.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "notification_device_id")
	private Long notificationDeviceId;

	@Column(name = "account_id")
	private Long accountId;

	@Column(name = "account_no")
	private String accountNo;

	@Column(name = "device_guid")
	private String deviceGuid;

	@Column(name = "device_type")
	private String deviceType;

	@Column(name = "device_serial")
	private String deviceSerial;

	/**
	 * A plain string column. NotificationMessage has columns with the same device names, but no
	 * JPA relationship ties the two entities, so the values are held separately in each table.
	 */
	@Column(name = "device_token")
	private String deviceToken;

	@Column(name = "device_name")
	private String deviceName;

	@Column(name = "app_name")
	private String appName;

	@Column(name = "app_version")
	private String appVersion;

	/**
	 * Holds date and time. It is never set automatically in this entity, and the getter returns
	 * the same mutable Date object.
	 */
	@Column(name = "last_login_date")
	@Temporal(TemporalType.TIMESTAMP)
	private Date lastLoginDate;

	/**
	 * A new instance starts with "1", so persisting without calling setDispStatus writes "1". When
	 * a row is loaded, the provider overwrites this with the column's value, including null.
	 */
	@Column(name = "disp_status")
	private String dispStatus = "1";

	/**
	 * Nothing in this entity fills the timestamps (there is no lifecycle callback), so they stay
	 * null unless the caller sets them.
	 */
	@Column(name = "reg_dttm")
	@Temporal(TemporalType.TIMESTAMP)
	private Date regDttm;

	@Column(name = "upd_dttm")
	@Temporal(TemporalType.TIMESTAMP)
	private Date updDttm;

	public Long getNotificationDeviceId() {
		return notificationDeviceId;
	}

	public void setNotificationDeviceId(Long notificationDeviceId) {
		this.notificationDeviceId = notificationDeviceId;
	}

	public Long getAccountId() {
		return accountId;
	}

	public void setAccountId(Long accountId) {
		this.accountId = accountId;
	}

	public String getAccountNo() {
		return accountNo;
	}

	public void setAccountNo(String accountNo) {
		this.accountNo = accountNo;
	}

	public String getDeviceGuid() {
		return deviceGuid;
	}

	public void setDeviceGuid(String deviceGuid) {
		this.deviceGuid = deviceGuid;
	}

	public String getDeviceType() {
		return deviceType;
	}

	public void setDeviceType(String deviceType) {
		this.deviceType = deviceType;
	}

	public String getDeviceSerial() {
		return deviceSerial;
	}

	public void setDeviceSerial(String deviceSerial) {
		this.deviceSerial = deviceSerial;
	}

	public String getDeviceToken() {
		return deviceToken;
	}

	public void setDeviceToken(String deviceToken) {
		this.deviceToken = deviceToken;
	}

	public String getDeviceName() {
		return deviceName;
	}

	public void setDeviceName(String deviceName) {
		this.deviceName = deviceName;
	}

	public String getAppName() {
		return appName;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public String getAppVersion() {
		return appVersion;
	}

	public void setAppVersion(String appVersion) {
		this.appVersion = appVersion;
	}

	public Date getLastLoginDate() {
		return lastLoginDate;
	}

	public void setLastLoginDate(Date lastLoginDate) {
		this.lastLoginDate = lastLoginDate;
	}

	public String getDispStatus() {
		return dispStatus;
	}

	public void setDispStatus(String dispStatus) {
		this.dispStatus = dispStatus;
	}

	public Date getRegDttm() {
		return regDttm;
	}

	public void setRegDttm(Date regDttm) {
		this.regDttm = regDttm;
	}

	public Date getUpdDttm() {
		return updDttm;
	}

	public void setUpdDttm(Date updDttm) {
		this.updDttm = updDttm;
	}
}
