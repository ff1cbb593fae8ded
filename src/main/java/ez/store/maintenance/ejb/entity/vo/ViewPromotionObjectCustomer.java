/*
 * Maps each row of view_promotion_object_customers to one object, linking a promotion program to
 * one customer by id, code and full name, with a begin and end timestamp. The provider fills
 * fields directly because @Id is on a field. Accessors only store and return values, so the Date
 * fields are shared by reference with callers.
 */
package ez.store.maintenance.ejb.entity.vo;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * A customer targeted by a promotion program, with the customer's code and name.
 */
@Entity
@Table(name = "view_promotion_object_customers")
public class ViewPromotionObjectCustomer implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Identity is promotion_object_id, not the customer id, so one customer can appear in several
	 * objects under different ids.
	 */
	@Id
	@Column(name = "promotion_object_id")
	private Long promotionObjectId;

	@Column(name = "promotion_program_id")
	private Long promotionProgramId;

	@Column(name = "promotion_object_type")
	private String promotionObjectType;

	@Column(name = "account_id")
	private Long accountId;

	/**
	 * A BigInteger, so compare it with another BigInteger; equals against a Long such as 3L
	 * returns false even for the same number.
	 */
	@Column(name = "customer_id")
	private BigInteger customerId;

	@Column(name = "customer_code")
	private String customerCode;

	@Column(name = "customer_full_name")
	private String customerFullName;

	/**
	 * TIMESTAMP keeps both date and time of day; nothing here checks that the begin date is before
	 * the end date, and either may be null.
	 */
	@Column(name = "object_begin_date")
	@Temporal(TemporalType.TIMESTAMP)
	private Date objectBeginDate;

	@Column(name = "object_end_date")
	@Temporal(TemporalType.TIMESTAMP)
	private Date objectEndDate;

	@Column(name = "description")
	private String description;

	@Column(name = "disp_status")
	private String dispStatus;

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

	public BigInteger getCustomerId() {
		return customerId;
	}

	public void setCustomerId(BigInteger customerId) {
		this.customerId = customerId;
	}

	public String getCustomerCode() {
		return customerCode;
	}

	public void setCustomerCode(String customerCode) {
		this.customerCode = customerCode;
	}

	public String getCustomerFullName() {
		return customerFullName;
	}

	public void setCustomerFullName(String customerFullName) {
		this.customerFullName = customerFullName;
	}

	/**
	 * Returns the mutable Date itself: getObjectBeginDate().setTime(0) changes this entity's field
	 * as well.
	 */
	public Date getObjectBeginDate() {
		return objectBeginDate;
	}

	/**
	 * Keeps the caller's Date reference, so later changes the caller makes to that Date also show
	 * up here.
	 */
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
}
