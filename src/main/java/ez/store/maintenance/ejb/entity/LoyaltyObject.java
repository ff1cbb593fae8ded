/*
 * Maps tbl_loyalty_objects, where each row holds a loyalty program id together with a customer id
 * and/or customer category id, scoped by account and location. It also has a type string,
 * description, status and audit columns. The row holds plain ids rather than JPA relationships, so
 * loading it loads no program, customer or category; those must be fetched separately by id.
 */
package ez.store.maintenance.ejb.entity;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "tbl_loyalty_objects")
public class LoyaltyObject implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * The database generates this key on insert, so a new instance has a null id until it is
	 * persisted and flushed.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "loyalty_object_id")
	private String loyaltyObjectId; // Identify field.

	@Column(name = "account_id")
	private Long accountId; // Id tai khoản

	@Column(name = "account_no")
	private String accountNo; // Số tai khoản

	/**
	 * This field and customerId are both wrapper types and may be null, so a row can carry either
	 * id, both or neither.
	 */
	@Column(name = "customer_category_id")
	private Long customerCategoryId; // Id nhom khach hang

	@Column(name = "customer_id")
	private BigInteger customerId; // Id khach hang

	private String description; // Mo ta

	@Column(name = "disp_status")
	private String dispStatus; // Trang thai hoat dong

	@Column(name = "location_id")
	private Long locationId; // Ma diem ban

	/**
	 * A free String; nothing here checks it against a fixed set of values.
	 */
	@Column(name = "loyalty_object_type")
	private String loyaltyObjectType; // Loai doi tuong tham gia

	/**
	 * A plain id column rather than a relationship to LoyaltyProgram, so JPA applies no cascade
	 * from a program to these rows.
	 */
	@Column(name = "loyalty_program_id")
	private Long loyaltyProgramId; // Id chuong trinh tiche diem

	/**
	 * No defaults are set for the audit dates, so both stay null until assigned.
	 */
	@Temporal(value = TemporalType.TIMESTAMP)
	@Column(name = "reg_dttm")
	private Date regDttm; // Ngay dang ky

	@Column(name = "reg_user")
	private String regUser; // Nguoi dang ky

	@Temporal(value = TemporalType.TIMESTAMP)
	@Column(name = "upd_dttm")
	private Date updDttm; // Ngay cap nhat

	@Column(name = "upd_user")
	private String updUser; // Nguoi cap nhat

	public String getLoyaltyObjectId() {
		return loyaltyObjectId;
	}

	public void setLoyaltyObjectId(String loyaltyObjectId) {
		this.loyaltyObjectId = loyaltyObjectId;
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

	public Long getCustomerCategoryId() {
		return customerCategoryId;
	}

	public void setCustomerCategoryId(Long customerCategoryId) {
		this.customerCategoryId = customerCategoryId;
	}

	public BigInteger getCustomerId() {
		return customerId;
	}

	public void setCustomerId(BigInteger customerId) {
		this.customerId = customerId;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getDispStatus() {
		return dispStatus;
	}

	public void setDispStatus(String dispStatus) {
		this.dispStatus = dispStatus;
	}

	public Long getLocationId() {
		return locationId;
	}

	public void setLocationId(Long locationId) {
		this.locationId = locationId;
	}

	public String getLoyaltyObjectType() {
		return loyaltyObjectType;
	}

	public void setLoyaltyObjectType(String loyaltyObjectType) {
		this.loyaltyObjectType = loyaltyObjectType;
	}

	public Long getLoyaltyProgramId() {
		return loyaltyProgramId;
	}

	public void setLoyaltyProgramId(Long loyaltyProgramId) {
		this.loyaltyProgramId = loyaltyProgramId;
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
