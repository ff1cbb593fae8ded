/*
 * Maps one row of tbl_notification_messages: a single message with its own guid, the target
 * device's guid, type, name, serial and token held as separate columns, the content, a send time,
 * a display status, and update information. No JPA relationship links the row to
 * NotificationDevice, so the device columns are plain values copied in by whoever builds the
 * message.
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
 * One notification message sent to one device of an account.
 */
@Entity
@Table(name = "tbl_notification_messages")
public class NotificationMessage implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * The database identity column fills this in on insert, so it is null until persisted.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "notification_message_id")
	private Long notificationMessageId;

	@Column(name = "account_id")
	private Long accountId;

	/**
	 * A second identifier next to the numeric id. The entity generates neither value, so the
	 * caller supplies the guid.
	 */
	@Column(name = "message_guid")
	private String messageGuid;

	@Column(name = "device_guid")
	private String deviceGuid;

	@Column(name = "device_type")
	private String deviceType;

	@Column(name = "device_name")
	private String deviceName;

	@Column(name = "device_serial")
	private String deviceSerial;

	@Column(name = "device_token")
	private String deviceToken;

	@Column(name = "message_content")
	private String messageContent;

	/**
	 * Stays null until set, since nothing here stamps it. The getter returns the same mutable Date
	 * object.
	 */
	@Column(name = "send_date")
	@Temporal(TemporalType.TIMESTAMP)
	private Date sendDate;

	/**
	 * Has no initial value, unlike NotificationDevice and Pos, so a new message keeps a null
	 * status unless it is set.
	 */
	@Column(name = "disp_status")
	private String dispStatus;

	@Column(name = "reg_dttm")
	@Temporal(TemporalType.TIMESTAMP)
	private Date regDttm;

	@Column(name = "upd_dttm")
	@Temporal(TemporalType.TIMESTAMP)
	private Date updDttm;

	/**
	 * Only the updating user is mapped; there is no creating-user column for messages.
	 */
	@Column(name = "upd_user")
	private String updUser;

	public Long getNotificationMessageId() {
		return notificationMessageId;
	}

	public void setNotificationMessageId(Long notificationMessageId) {
		this.notificationMessageId = notificationMessageId;
	}

	public Long getAccountId() {
		return accountId;
	}

	public void setAccountId(Long accountId) {
		this.accountId = accountId;
	}

	public String getMessageGuid() {
		return messageGuid;
	}

	public void setMessageGuid(String messageGuid) {
		this.messageGuid = messageGuid;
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

	public String getDeviceName() {
		return deviceName;
	}

	public void setDeviceName(String deviceName) {
		this.deviceName = deviceName;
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

	public String getMessageContent() {
		return messageContent;
	}

	public void setMessageContent(String messageContent) {
		this.messageContent = messageContent;
	}

	public Date getSendDate() {
		return sendDate;
	}

	public void setSendDate(Date sendDate) {
		this.sendDate = sendDate;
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

	public String getUpdUser() {
		return updUser;
	}

	public void setUpdUser(String updUser) {
		this.updUser = updUser;
	}
}
