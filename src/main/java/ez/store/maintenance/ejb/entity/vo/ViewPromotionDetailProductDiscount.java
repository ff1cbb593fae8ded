/*
 * Maps each row of view_promotion_detail_product_discounts to one object, joining a promotion
 * detail to one product's code, name and price plus the discount values. Field-level @Id makes the
 * provider use field access, so the accessors are plain pass-throughs for application code.
 * Nothing in the class validates, computes or relates any of the amounts.
 */
package ez.store.maintenance.ejb.entity.vo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * A product-discount detail of a promotion program, with the product's code, name and price.
 */
@Entity
@Table(name = "view_promotion_detail_product_discounts")
public class ViewPromotionDetailProductDiscount implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * The identity column; rows repeating a promotion_detail_id would be returned as one shared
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
	 * Held as BigInteger, so matching it against a Long id needs conversion first:
	 * BigInteger.valueOf(42).equals(42L) is false,
	 * BigInteger.valueOf(42).equals(BigInteger.valueOf(42)) is true.
	 */
	@Column(name = "product_id")
	private BigInteger productId;

	@Column(name = "product_code")
	private String productCode;

	@Column(name = "product_name")
	private String productName;

	/**
	 * Price and the discount columns are independent BigDecimal values; any discounted figure has
	 * to be computed by callers, since this class derives nothing from them.
	 */
	@Column(name = "price")
	private BigDecimal price;

	@Column(name = "discount_amount")
	private BigDecimal discountAmount;

	@Column(name = "discount_percent")
	private BigDecimal discountPercent;

	/**
	 * May be null like every other mapped field; no check here ties it to discountAmount or
	 * discountPercent.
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

	/**
	 * Assigns without checks; called on a managed instance, the change is part of what the
	 * provider flushes.
	 */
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

	public BigInteger getProductId() {
		return productId;
	}

	public void setProductId(BigInteger productId) {
		this.productId = productId;
	}

	public String getProductCode() {
		return productCode;
	}

	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public BigDecimal getPrice() {
		return price;
	}

	public void setPrice(BigDecimal price) {
		this.price = price;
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
