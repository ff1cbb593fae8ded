/*
 * Maps one row of tbl_action_logs to a JPA entity: the account, location and user behind an
 * action, the object and parent it touched, and which field changed from which old value to which
 * new one, all stored as text. The annotations sit on the fields, so the persistence provider
 * reads and writes the fields directly, and the getters and setters serve application code only.
 * No constructor is declared, so the compiler's public no-argument constructor is the one the
 * provider uses.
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
 * An audit record of a user action on an object (e.g. an order or order detail).
 */
@Entity
@Table(name = "tbl_action_logs")
public class ActionLog implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * The database assigns the key on insert (IDENTITY), so a new ActionLog has a null id until it
	 * is persisted and flushed; set the id by hand only to address an existing row.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "action_log_id")
	private Long actionLogId;

	@Column(name = "account_id")
	private Long accountId;

	@Column(name = "account_no")
	private String accountNo;

	@Column(name = "location_id")
	private Long locationId;

	/** ACTION_LOG_TYPE_* (INSERT, UPDATE, DELETE, CANCEL, KITCHEN, BILL, ...) */
	@Column(name = "action_type")
	private String actionType;

	/**
	 * TIMESTAMP keeps the time of day as well as the date; a DATE mapping would drop the time
	 * part.
	 */
	@Column(name = "action_date")
	@Temporal(TemporalType.TIMESTAMP)
	private Date actionDate;

	/** OBJECT_TYPE_* ("Order", "OrderDetail") */
	@Column(name = "object_type")
	private String objectType;

	/**
	 * objectCode and objectName are plain strings rather than an entity relation, so nothing here
	 * loads or checks the object they name.
	 */
	@Column(name = "object_code")
	private String objectCode;

	@Column(name = "object_name")
	private String objectName;

	/** PARENT_TYPE_* ("Order") */
	@Column(name = "parent_type")
	private String parentType;

	@Column(name = "parent_code")
	private String parentCode;

	/** FIELD_TYPE_* (Quantity, Discount, Price, Product, ProductUnit, Status, Surcharge) */
	@Column(name = "field_type")
	private String fieldType;

	/**
	 * The old value is stored as text whatever type fieldType names; a quantity change from 2 to
	 * 3, for example, is stored as "2" and "3".
	 */
	@Column(name = "old_value")
	private String oldValue;

	@Column(name = "new_value")
	private String newValue;

	@Column(name = "description")
	private String description;

	/**
	 * userName and userFullName are strings held on the row itself, not a reference to a user
	 * record.
	 */
	@Column(name = "user_name")
	private String userName;

	@Column(name = "user_full_name")
	private String userFullName;

	@Column(name = "reg_dttm")
	@Temporal(TemporalType.TIMESTAMP)
	private Date regDttm;

	public Long getActionLogId() {
		return actionLogId;
	}

	public void setActionLogId(Long actionLogId) {
		this.actionLogId = actionLogId;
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

	public Long getLocationId() {
		return locationId;
	}

	public void setLocationId(Long locationId) {
		this.locationId = locationId;
	}

	public String getActionType() {
		return actionType;
	}

	public void setActionType(String actionType) {
		this.actionType = actionType;
	}

	public Date getActionDate() {
		return actionDate;
	}

	public void setActionDate(Date actionDate) {
		this.actionDate = actionDate;
	}

	public String getObjectType() {
		return objectType;
	}

	public void setObjectType(String objectType) {
		this.objectType = objectType;
	}

	public String getObjectCode() {
		return objectCode;
	}

	public void setObjectCode(String objectCode) {
		this.objectCode = objectCode;
	}

	public String getObjectName() {
		return objectName;
	}

	public void setObjectName(String objectName) {
		this.objectName = objectName;
	}

	public String getParentType() {
		return parentType;
	}

	public void setParentType(String parentType) {
		this.parentType = parentType;
	}

	public String getParentCode() {
		return parentCode;
	}

	public void setParentCode(String parentCode) {
		this.parentCode = parentCode;
	}

	public String getFieldType() {
		return fieldType;
	}

	public void setFieldType(String fieldType) {
		this.fieldType = fieldType;
	}

	public String getOldValue() {
		return oldValue;
	}

	public void setOldValue(String oldValue) {
		this.oldValue = oldValue;
	}

	public String getNewValue() {
		return newValue;
	}

	public void setNewValue(String newValue) {
		this.newValue = newValue;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getUserFullName() {
		return userFullName;
	}

	public void setUserFullName(String userFullName) {
		this.userFullName = userFullName;
	}

	public Date getRegDttm() {
		return regDttm;
	}

	public void setRegDttm(Date regDttm) {
		this.regDttm = regDttm;
	}
}
