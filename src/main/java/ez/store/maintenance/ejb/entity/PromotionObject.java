/*
 * Maps one row of tbl_promotion_objects to a mutable JPA bean. The bean links a promotion program,
 * by its id, to a single target row named through the customer, customer-category or
 * loyalty-category id columns. Every field goes through plain getters and setters with no checks.
 * Keeping promotionObjectType in line with which target id is filled is left to whoever sets the
 * values. The database assigns the key on insert. Validity bounds and audit stamps are kept as
 * full timestamps.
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

/**
 * A target of a promotion program: a customer, a customer category or a loyalty category.
 */
@Entity
@Table(name = "tbl_promotion_objects")
public class PromotionObject implements Serializable {
	/**
	 * Kept fixed so a serialized instance written by one build of this class can still be read by
	 * another with compatible fields. It must change if a field change makes old streams
	 * unreadable.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Filled by the database identity column on insert. On a new instance it stays null until the
	 * row is persisted, so it cannot identify the row before then.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "promotion_object_id")
	private Long promotionObjectId;

	/**
	 * A plain id column, not a JPA relationship. Loading this object does not load the program,
	 * and JPA cascades nothing between the two rows.
	 */
	@Column(name = "promotion_program_id")
	private Long promotionProgramId;

	/** "1" customer, "2" customer category, "3" loyalty category. */
	@Column(name = "promotion_object_type")
	private String promotionObjectType;

	@Column(name = "account_id")
	private Long accountId;

	@Column(name = "account_no")
	private String accountNo;

	@Column(name = "location_id")
	private Long locationId;

	/**
	 * Held as BigInteger while every other id here is Long, so comparing it with a Long id needs a
	 * conversion such as BigInteger.valueOf. BigInteger.equals with a Long argument is always
	 * false.
	 */
	@Column(name = "customer_id")
	private BigInteger customerId;

	@Column(name = "customer_category_id")
	private Long customerCategoryId;

	@Column(name = "loyalty_category_id")
	private Long loyaltyCategoryId;

	/**
	 * Mapped as TIMESTAMP, so the time of day is kept along with the date, and any comparison
	 * against these bounds includes that time part.
	 */
	@Column(name = "object_begin_date")
	@Temporal(TemporalType.TIMESTAMP)
	private Date objectBeginDate;

	@Column(name = "object_end_date")
	@Temporal(TemporalType.TIMESTAMP)
	private Date objectEndDate;

	@Column(name = "description")
	private String description;

	/**
	 * Starts as "1" for any instance built with new, so persisting without calling setDispStatus
	 * writes "1". A row loaded from the table gets its stored column value in place of this
	 * initial one.
	 */
	@Column(name = "disp_status")
	private String dispStatus = "1";

	/**
	 * Nothing in this class sets the audit fields. The code that persists or updates the row must
	 * fill regDttm/regUser and updDttm/updUser itself.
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

	public Long getPromotionObjectId() {
		return promotionObjectId;
	}

	public void setPromotionObjectId(Long promotionObjectId) {
		this.promotionObjectId = promotionObjectId;
	}

	public Long getPromotionProgramId() {
		return promotionProgramId;
	}

	public void setPromotionProgramId(Long promotionProgramId) {
		this.promotionProgramId = promotionProgramId;
	}

	public String getPromotionObjectType() {
		return promotionObjectType;
	}

	public void setPromotionObjectType(String promotionObjectType) {
		this.promotionObjectType = promotionObjectType;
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

	public BigInteger getCustomerId() {
		return customerId;
	}

	public void setCustomerId(BigInteger customerId) {
		this.customerId = customerId;
	}

	public Long getCustomerCategoryId() {
		return customerCategoryId;
	}

	public void setCustomerCategoryId(Long customerCategoryId) {
		this.customerCategoryId = customerCategoryId;
	}

	public Long getLoyaltyCategoryId() {
		return loyaltyCategoryId;
	}

	public void setLoyaltyCategoryId(Long loyaltyCategoryId) {
		this.loyaltyCategoryId = loyaltyCategoryId;
	}

	/**
	 * Returns the stored Date object itself, so calling setTime on the result changes the entity's
	 * state without going through the setter.
	 */
	public Date getObjectBeginDate() {
		return objectBeginDate;
	}

	public void setObjectBeginDate(Date objectBeginDate) {
		this.objectBeginDate = objectBeginDate;
	}

	public Date getObjectEndDate() {
		return objectEndDate;
	}

	public void setObjectEndDate(Date objectEndDate) {
		this.objectEndDate = objectEndDate;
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
