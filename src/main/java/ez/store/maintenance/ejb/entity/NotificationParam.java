/*
 * Maps one row of tbl_notification_params: a setting with a string name and a string value for an
 * account, plus creation and update user and time. The id is assigned by the database on insert.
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
 * A per-account notification setting (name/value); the account id is stored in column user_id, which the native update filters on.
 */
@Entity
@Table(name = "tbl_notification_params")
public class NotificationParam implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "notification_param_id")
	private Long notificationParamId;

	/**
	 * JPQL queries refer to this field as accountId, while native SQL must use the column user_id.
	 * Renaming the field leaves the column unchanged.
	 */
	@Column(name = "user_id")
	private Long accountId;

	@Column(name = "param_name")
	private String paramName;

	/**
	 * Held as text, so a numeric or on/off setting is stored as its string form.
	 */
	@Column(name = "param_value")
	private String paramValue;

	/**
	 * Holds date and time. The getter returns this same Date object, so mutating it changes the
	 * entity.
	 */
	@Column(name = "reg_dttm")
	@Temporal(TemporalType.TIMESTAMP)
	private Date regDttm;

	@Column(name = "reg_user")
	private String regUser;

	@Column(name = "upd_dttm")
	@Temporal(TemporalType.TIMESTAMP)
	private Date updDttm;

	@Column(name = "upd_user")
	private String updUser;

	public Long getNotificationParamId() {
		return notificationParamId;
	}

	public void setNotificationParamId(Long notificationParamId) {
		this.notificationParamId = notificationParamId;
	}

	public Long getAccountId() {
		return accountId;
	}

	public void setAccountId(Long accountId) {
		this.accountId = accountId;
	}

	public String getParamName() {
		return paramName;
	}

	public void setParamName(String paramName) {
		this.paramName = paramName;
	}

	public String getParamValue() {
		return paramValue;
	}

	public void setParamValue(String paramValue) {
		this.paramValue = paramValue;
	}

	public Date getRegDttm() {
		return regDttm;
	}

	public void setRegDttm(Date regDttm) {
		this.regDttm = regDttm;
	}

	public String getRegUser() {
		return regUser;
	}

	public void setRegUser(String regUser) {
		this.regUser = regUser;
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
