/*
 * Carries the values of one action-log entry as a plain serializable bean, with one private field
 * and a getter/setter pair for each of the same eighteen values that ActionLog holds. Nothing is
 * validated or derived: every accessor stores or returns the field as it is, so a null passes
 * through unchanged.
 */
package ez.store.maintenance.dto;

import java.io.Serializable;
import java.util.Date;

/**
 * One row of the action-log searches: the values of an ActionLog entry (see
 * ez.store.maintenance.ejb.entity.ActionLog), copied for the remote caller.
 */
public class ActionLogDTO implements Serializable {
	/**
	 * Fixed at 1, so Java serialization treats all builds of this class as compatible; a field
	 * added or removed later is filled with its default or ignored rather than causing an error.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The entity's key is generated by the database on insert, so an entry that has not yet been
	 * saved has no key to copy here.
	 */
	private Long actionLogId;
	private Long accountId;
	private String accountNo;
	private Long locationId;
	private String actionType;
	private Date actionDate;
	private String objectType;
	private String objectCode;
	private String objectName;
	private String parentType;
	private String parentCode;
	private String fieldType;
	/**
	 * oldValue and newValue are text whatever the changed field's type, so numbers or statuses
	 * must be formatted before they are set and parsed again by whoever reads them.
	 */
	private String oldValue;
	private String newValue;
	private String description;
	private String userName;
	private String userFullName;
	private Date regDttm;

	/**
	 * Leaves every field null; values are filled only through the setters.
	 */
	public ActionLogDTO() {
	}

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

	/**
	 * Returns the stored Date object itself, not a copy, so a caller that changes it also changes
	 * this DTO; regDttm behaves the same way.
	 */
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
