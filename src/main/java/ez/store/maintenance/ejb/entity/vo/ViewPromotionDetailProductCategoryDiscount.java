/*
 * Maps each row of view_promotion_detail_product_category_discounts to one object, tying a
 * promotion detail to a product category by id and name along with its discount values. Fields are
 * mapped directly, since @Id is on a field, so the provider bypasses the accessors. Every getter
 * returns its field and every setter assigns it with no checks.
 */
package ez.store.maintenance.ejb.entity.vo;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * A product-category-discount detail of a promotion program, with the category name.
 */
@Entity
@Table(name = "view_promotion_detail_product_category_discounts")
public class ViewPromotionDetailProductCategoryDiscount implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * promotion_detail_id is the identity, so two rows with the same value collapse into one
	 * object within a persistence context.
	 */
	@Id
	@Column(name = "promotion_detail_id")
	private Long promotionDetailId;

	@Column(name = "promotion_program_id")
	private Long promotionProgramId;

	@Column(name = "promotion_detail_type")
	private String promotionDetailType;

	@Column(name = "account_id")
	private Long accountId;

	@Column(name = "location_id")
	private Long locationId;

	/**
	 * Unlike the product ids in the sibling detail classes, this category id is a Long, so it
	 * compares with Long values through equals without conversion.
	 */
	@Column(name = "product_category_id")
	private Long productCategoryId;

	@Column(name = "category_name")
	private String categoryName;

	@Column(name = "discount_amount")
	private BigDecimal discountAmount;

	@Column(name = "discount_percent")
	private BigDecimal discountPercent;

	/**
	 * Nullable like the other amounts; BigDecimal values here should be compared with compareTo,
	 * because equals treats 5.0 and 5.00 as different.
	 */
	@Column(name = "maximum_discount")
	private BigDecimal maximumDiscount;

	@Column(name = "description")
	private String description;

	@Column(name = "disp_status")
	private String dispStatus;

	public Long getPromotionDetailId() {
		return promotionDetailId;
	}

	public void setPromotionDetailId(Long promotionDetailId) {
		this.promotionDetailId = promotionDetailId;
	}

	public Long getPromotionProgramId() {
		return promotionProgramId;
	}

	public void setPromotionProgramId(Long promotionProgramId) {
		this.promotionProgramId = promotionProgramId;
	}

	public String getPromotionDetailType() {
		return promotionDetailType;
	}

	public void setPromotionDetailType(String promotionDetailType) {
		this.promotionDetailType = promotionDetailType;
	}

	public Long getAccountId() {
		return accountId;
	}

	public void setAccountId(Long accountId) {
		this.accountId = accountId;
	}

	public Long getLocationId() {
		return locationId;
	}

	public void setLocationId(Long locationId) {
		this.locationId = locationId;
	}

	public Long getProductCategoryId() {
		return productCategoryId;
	}

	/**
	 * Stores the reference as given, null included; nothing links it to categoryName, so the two
	 * can disagree if only one is set.
	 */
	public void setProductCategoryId(Long productCategoryId) {
		this.productCategoryId = productCategoryId;
	}

	public String getCategoryName() {
		return categoryName;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

	public BigDecimal getDiscountAmount() {
		return discountAmount;
	}

	public void setDiscountAmount(BigDecimal discountAmount) {
		this.discountAmount = discountAmount;
	}

	public BigDecimal getDiscountPercent() {
		return discountPercent;
	}

	public void setDiscountPercent(BigDecimal discountPercent) {
		this.discountPercent = discountPercent;
	}

	public BigDecimal getMaximumDiscount() {
		return maximumDiscount;
	}

	public void setMaximumDiscount(BigDecimal maximumDiscount) {
		this.maximumDiscount = maximumDiscount;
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
