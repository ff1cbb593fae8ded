/*
 * Maps one row of tbl_system_params to a JPA entity. Each row holds a named setting for an account
 * and location as plain strings, plus who created and last changed it and when. Fields are read
 * and written only through getter and setter pairs, with no checks or conversions.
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
 * A system setting (name and value) of an account's location.
 */
@Entity
@Table(name = "tbl_system_params")
public class SystemParam implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Null on new objects. With the IDENTITY strategy the database assigns the key on insert, and
	 * the provider copies it back once the insert is flushed.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "param_id")
	private Long paramId;

	/**
	 * The account is kept both as its numeric id and as its account number string, and nothing
	 * here keeps the two in step.
	 */
	@Column(name = "account_id")
	private Long accountId;

	@Column(name = "account_no")
	private String accountNo;

	@Column(name = "location_id")
	private Long locationId;

	@Column(name = "param_name")
	private String paramName;

	/**
	 * Always held as text, whatever the setting means, so the code that reads it must convert
	 * numbers or flags.
	 */
	@Column(name = "param_value")
	private String paramValue;

	/** For SP_PRODUCT_MATERIAL: "stateId:storeName" of the material store to create. */
	@Column(name = "description")
	private String description;

	@Column(name = "reg_user")
	private String regUser;

	/**
	 * TIMESTAMP keeps the time of day as well as the date. Neither this nor updDttm is filled in
	 * by the entity, since it has no lifecycle callbacks.
	 */
	@Column(name = "reg_dttm")
	@Temporal(TemporalType.TIMESTAMP)
	private Date regDttm;

	@Column(name = "upd_user")
	private String updUser;

	@Column(name = "upd_dttm")
	@Temporal(TemporalType.TIMESTAMP)
	private Date updDttm;

	public Long getParamId() {
		return paramId;
	}

	public void setParamId(Long paramId) {
		this.paramId = paramId;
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

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getRegUser() {
		return regUser;
	}

	public void setRegUser(String regUser) {
		this.regUser = regUser;
	}

	public Date getRegDttm() {
		return regDttm;
	}

	public void setRegDttm(Date regDttm) {
		this.regDttm = regDttm;
	}

	public String getUpdUser() {
		return updUser;
	}

	public void setUpdUser(String updUser) {
		this.updUser = updUser;
	}

	public Date getUpdDttm() {
		return updDttm;
	}

	public void setUpdDttm(Date updDttm) {
		this.updDttm = updDttm;
	}
}
