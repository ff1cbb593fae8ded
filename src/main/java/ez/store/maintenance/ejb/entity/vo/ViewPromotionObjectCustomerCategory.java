/*
 * Maps each row of view_promotion_object_customer_categories to one object, linking a promotion
 * program to a customer category by id and name, with begin and end timestamps. Because @Id is on
 * a field, the provider reads and writes fields without using the accessors. Getters and setters
 * pass values through unchanged, and the Date fields are shared by reference.
 */
package ez.store.maintenance.ejb.entity.vo;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * A customer category targeted by a promotion program, with the category name.
 */
@Entity
@Table(name = "view_promotion_object_customer_categories")
public class ViewPromotionObjectCustomerCategory implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * promotion_object_id is the identity; the same customer category can appear under several
	 * ids.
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
	 * A Long id, so it compares with Long values directly, unlike the BigInteger customer id in
	 * the customer variant.
	 */
	@Column(name = "customer_category_id")
	private Long customerCategoryId;

	@Column(name = "category_name")
	private String categoryName;

	/**
	 * Date plus time of day; null is allowed, and begin and end are not checked against each
	 * other.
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

	public Long getCustomerCategoryId() {
		return customerCategoryId;
	}

	public void setCustomerCategoryId(Long customerCategoryId) {
		this.customerCategoryId = customerCategoryId;
	}

	public String getCategoryName() {
		return categoryName;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

	/**
	 * The Date returned is the field itself, so calling setTime on it alters this object.
	 */
	public Date getObjectBeginDate() {
		return objectBeginDate;
	}

	/**
	 * Stores the given reference without copying it.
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
