/*
 * Maps one row of tbl_promotion_promt_payments. Each row is a per-location rule that pairs a
 * payment deadline in days with a bonus given as an amount and/or a percent, valid between
 * fromDate and toDate. Deletion is recorded as a dispStatus code. Fields are read and written only
 * through unchecked accessors, and the key comes from the database identity column on insert.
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

/**
 * A prompt-payment bonus: a discount for paying within a number of days, valid over a period.
 */
@Entity
@Table(name = "tbl_promotion_promt_payments")
public class PromotionPromtPayment implements Serializable {
	/**
	 * Fixed serialization version; keep it unless a field change breaks reading older serialized
	 * copies.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Generated by the database on insert; null on an instance that has not been persisted yet.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "promotion_promt_payment_id")
	private Long promotionPromtPaymentId;

	@Column(name = "account_id")
	private Long accountId;

	@Column(name = "account_no")
	private String accountNo;

	@Column(name = "location_id")
	private Long locationId;

	/** Number of days within which payment earns the bonus. */
	@Column(name = "within_day")
	private Integer withinDay;

	/**
	 * Both bonus fields may hold values at the same time; nothing here makes them exclusive. Use
	 * compareTo for amount checks, since BigDecimal.equals also compares scale.
	 */
	@Column(name = "bonus_discount_amount")
	private BigDecimal bonusDiscountAmount;

	@Column(name = "bonus_discount_percent")
	private BigDecimal bonusDiscountPercent;

	/**
	 * Stored with a time of day. Suppose a toDate holds 00:00 of a day and is compared as an
	 * instant: 09:00 on that same day is then later than toDate and falls outside the range.
	 */
	@Column(name = "from_date")
	@Temporal(TemporalType.TIMESTAMP)
	private Date fromDate;

	@Column(name = "to_date")
	@Temporal(TemporalType.TIMESTAMP)
	private Date toDate;

	@Column(name = "description")
	private String description;

	/** "1" active, "9" deleted. */
	@Column(name = "disp_status")
	private String dispStatus;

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

	/**
	 * Null until the row is inserted.
	 */
	public Long getPromotionPromtPaymentId() {
		return promotionPromtPaymentId;
	}

	public void setPromotionPromtPaymentId(Long promotionPromtPaymentId) {
		this.promotionPromtPaymentId = promotionPromtPaymentId;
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

	/**
	 * Integer, so it may be null. Unboxing the result into an int throws NullPointerException when
	 * no value was set.
	 */
	public Integer getWithinDay() {
		return withinDay;
	}

	public void setWithinDay(Integer withinDay) {
		this.withinDay = withinDay;
	}

	public BigDecimal getBonusDiscountAmount() {
		return bonusDiscountAmount;
	}

	public void setBonusDiscountAmount(BigDecimal bonusDiscountAmount) {
		this.bonusDiscountAmount = bonusDiscountAmount;
	}

	public BigDecimal getBonusDiscountPercent() {
		return bonusDiscountPercent;
	}

	public void setBonusDiscountPercent(BigDecimal bonusDiscountPercent) {
		this.bonusDiscountPercent = bonusDiscountPercent;
	}

	/**
	 * Returns the entity's own Date object, so mutating the result changes the stored value
	 * without a setter call.
	 */
	public Date getFromDate() {
		return fromDate;
	}

	public void setFromDate(Date fromDate) {
		this.fromDate = fromDate;
	}

	public Date getToDate() {
		return toDate;
	}

	public void setToDate(Date toDate) {
		this.toDate = toDate;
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
