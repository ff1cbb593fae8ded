/*
 * Maps a row of tbl_promotion_details, one rule line of the promotion program named by
 * promotionProgramId. promotionDetailType selects the kind of line. A product discount names
 * productId, a category discount names productCategoryId, and an allowance names the product to
 * buy in buyProductId. Nothing here checks that the filled columns match the type, so a type "2"
 * row that also has a productCategoryId is stored as given. New instances start with dispStatus
 * "1".
 */
package ez.store.maintenance.ejb.entity;

import java.io.Serializable;
import java.math.BigDecimal;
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
 * One line of a promotion program: a product discount, a category discount or an allowance.
 */
@Entity
@Table(name = "tbl_promotion_details")
public class PromotionDetail implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Assigned by the database at insert time, so the id stays null until the detail is persisted
	 * and flushed.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "promotion_detail_id")
	private Long promotionDetailId;

	/**
	 * A plain id of the owning program, not a JPA relation, so a program's details are loaded by
	 * querying this column.
	 */
	@Column(name = "promotion_program_id")
	private Long promotionProgramId;

	/** "2" product discount, "3" product category discount, "4" product allowance. */
	@Column(name = "promotion_detail_type")
	private String promotionDetailType;

	@Column(name = "account_id")
	private Long accountId;

	@Column(name = "location_id")
	private Long locationId;

	/**
	 * BigInteger like the product ids in the other entities, while productCategoryId is Long to
	 * match the key type of ProductCategory.
	 */
	@Column(name = "product_id")
	private BigInteger productId;

	@Column(name = "product_category_id")
	private Long productCategoryId;

	/** The product that must be bought (allowance). */
	@Column(name = "buy_product_id")
	private BigInteger buyProductId;

	/**
	 * Purchase thresholds for the line. Which of them a row fills depends on its type, and nothing
	 * here requires either one to be set.
	 */
	@Column(name = "buy_amount")
	private BigDecimal buyAmount;

	@Column(name = "buy_minimum_amount")
	private BigDecimal buyMinimumAmount;

	/**
	 * The fixed amount, the percent and the maximum are separate nullable BigDecimal values.
	 * Nothing here checks that they agree with one another or with the type.
	 */
	@Column(name = "discount_amount")
	private BigDecimal discountAmount;

	@Column(name = "discount_percent")
	private BigDecimal discountPercent;

	@Column(name = "maximum_discount")
	private BigDecimal maximumDiscount;

	@Column(name = "description")
	private String description;

	/**
	 * Initialised to "1" so a new detail is stored with that status even if the caller never sets
	 * it. A loaded row takes the column value instead.
	 */
	@Column(name = "disp_status")
	private String dispStatus = "1";

	/**
	 * Audit fields that nothing in this class fills; the caller sets them before persist or merge.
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

	public BigInteger getProductId() {
		return productId;
	}

	public void setProductId(BigInteger productId) {
		this.productId = productId;
	}

	public Long getProductCategoryId() {
		return productCategoryId;
	}

	public void setProductCategoryId(Long productCategoryId) {
		this.productCategoryId = productCategoryId;
	}

	public BigInteger getBuyProductId() {
		return buyProductId;
	}

	public void setBuyProductId(BigInteger buyProductId) {
		this.buyProductId = buyProductId;
	}

	public BigDecimal getBuyAmount() {
		return buyAmount;
	}

	public void setBuyAmount(BigDecimal buyAmount) {
		this.buyAmount = buyAmount;
	}

	public BigDecimal getBuyMinimumAmount() {
		return buyMinimumAmount;
	}

	public void setBuyMinimumAmount(BigDecimal buyMinimumAmount) {
		this.buyMinimumAmount = buyMinimumAmount;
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
