/*
 * Maps tbl_loyalty_programs, which holds the settings of a loyalty program for an account and
 * location. These are a period from beginDate to expirationDate, four BigDecimal rates for
 * converting and exchanging between cash and points, a minimum purchase, an object type, a status
 * and audit columns. The objectIds property travels with an instance but is never stored. No
 * setter validates its input, so the class itself does not keep the dates ordered or the rates
 * positive.
 */
package ez.store.maintenance.ejb.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

@Entity
@Table(name = "tbl_loyalty_programs")
public class LoyaltyProgram implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Generated by the database on insert, so it is null on a new instance until persisted and
	 * flushed. LoyaltyObject holds a Long loyaltyProgramId column of the same name.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "loyalty_program_id")
	private Long loyaltyProgramId;

	@Column(name = "account_id")
	private Long accountId; // Id tai khoản

	@Column(name = "account_no")
	private String accountNo; // Số tai khoản

	/**
	 * Both dates are TIMESTAMP columns, so the time of day is stored too. Any check that a moment
	 * falls within the period must decide whether the boundary instants count as inside.
	 */
	@Temporal(value = TemporalType.TIMESTAMP)
	@Column(name = "begin_date")
	private Date beginDate; // Ngay bat dau

	/**
	 * The rates are BigDecimal for exact arithmetic. Dividing by one of them needs a MathContext
	 * or rounding mode, because BigDecimal.divide throws on non-terminating results such as 1
	 * divided by 3.
	 */
	@Column(name = "convert_cash")
	private BigDecimal convertCash; // Doi diem sang tien

	@Column(name = "convert_point")
	private BigDecimal convertPoint; // Doi tu tien sang diem

	private String description; // Mo ta

	@Column(name = "disp_status")
	private String dispStatus; // Trang thai hoat dong

	@Column(name = "exchange_cash")
	private BigDecimal exchangeCash; // Quy doi tu tien ra diem tich luy

	@Column(name = "exchange_point")
	private BigDecimal exchangePoint; // Quy doi tu diem tich luy ra tien

	@Temporal(value = TemporalType.TIMESTAMP)
	@Column(name = "expiration_date")
	private Date expirationDate; // Ngay het han

	@Column(name = "location_id")
	private Long locationId; // Ma diem ban

	/**
	 * A nullable BigDecimal, so a null minimum has to be handled before any compareTo against a
	 * purchase amount.
	 */
	@Column(name = "minimum_purchase")
	private BigDecimal minimumPurchase; // Muc mua toi thieu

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

	/**
	 * Persisted as a String, while objectIds below is not persisted.
	 */
	@Column(name = "object_type")
	private String objectType;
	
	@Transient
	private String objectIds;

	public Long getLoyaltyProgramId() {
		return loyaltyProgramId;
	}

	public void setLoyaltyProgramId(Long loyaltyProgramId) {
		this.loyaltyProgramId = loyaltyProgramId;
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

	public Date getBeginDate() {
		return beginDate;
	}

	public void setBeginDate(Date beginDate) {
		this.beginDate = beginDate;
	}

	public BigDecimal getConvertCash() {
		return convertCash;
	}

	public void setConvertCash(BigDecimal convertCash) {
		this.convertCash = convertCash;
	}

	public BigDecimal getConvertPoint() {
		return convertPoint;
	}

	public void setConvertPoint(BigDecimal convertPoint) {
		this.convertPoint = convertPoint;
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

	public BigDecimal getExchangeCash() {
		return exchangeCash;
	}

	public void setExchangeCash(BigDecimal exchangeCash) {
		this.exchangeCash = exchangeCash;
	}

	public BigDecimal getExchangePoint() {
		return exchangePoint;
	}

	public void setExchangePoint(BigDecimal exchangePoint) {
		this.exchangePoint = exchangePoint;
	}

	public Date getExpirationDate() {
		return expirationDate;
	}

	public void setExpirationDate(Date expirationDate) {
		this.expirationDate = expirationDate;
	}

	public Long getLocationId() {
		return locationId;
	}

	public void setLocationId(Long locationId) {
		this.locationId = locationId;
	}

	public BigDecimal getMinimumPurchase() {
		return minimumPurchase;
	}

	public void setMinimumPurchase(BigDecimal minimumPurchase) {
		this.minimumPurchase = minimumPurchase;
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

	public String getObjectType() {
		return objectType;
	}

	public void setObjectType(String objectType) {
		this.objectType = objectType;
	}

	public String getObjectIds() {
		return objectIds;
	}

	public void setObjectIds(String objectIds) {
		this.objectIds = objectIds;
	}
	
}
