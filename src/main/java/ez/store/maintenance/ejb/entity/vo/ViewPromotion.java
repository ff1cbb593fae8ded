/*
 * Maps view_promotions rows to a JPA entity identified by the composite ViewPromotionPK. Each row
 * flattens three levels of data. Program-level fields cover the name, types, apply rule, option,
 * minimum amount, discount percent and amount, date and time windows, and status. Detail-level
 * fields cover detail type, product, product category, buy product and amount, and the detail_
 * minimum and discount values with a maximum discount. Target fields cover object type, customer,
 * customer or loyalty category, and the object date range. No relationship is mapped, so instances
 * of one program are linked only by equal program-level values.
 */
package ez.store.maintenance.ejb.entity.vo;

import ez.store.maintenance.ejb.entity.ViewPromotionPK;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * One row per promotion program x detail x target object, for the active-promotion lookups.
 */
@Entity
@Table(name = "view_promotions")
public class ViewPromotion implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Identity comes from the embedded key. Rows that differ only in their detail or target
	 * columns must differ in ViewPromotionPK, or they load as one instance.
	 */
	@EmbeddedId
	private ViewPromotionPK id;

	@Column(name = "account_id")
	private Long accountId;

	@Column(name = "account_no")
	private String accountNo;

	@Column(name = "location_id")
	private Long locationId;

	@Column(name = "promotion_category_id")
	private Long promotionCategoryId;

	@Column(name = "promotion_name")
	private String promotionName;

	@Column(name = "promotion_type")
	private String promotionType;

	@Column(name = "discount_type")
	private String discountType;

	@Column(name = "object_type")
	private String objectType;

	@Column(name = "apply_rule")
	private String applyRule;

	@Column(name = "option_type")
	private String optionType;

	/**
	 * optionTime is a Long wrapper. A NULL column gives null, and unboxing that null throws
	 * NullPointerException.
	 */
	@Column(name = "option_time")
	private Long optionTime;

	/**
	 * buyMinimumAmount and detailBuyMinimumAmount hold program-level and detail-level values
	 * separately. Nothing in this class chooses between them or falls back from one to the other.
	 */
	@Column(name = "buy_minimum_amount")
	private BigDecimal buyMinimumAmount;

	/**
	 * discountType is a String code stored alongside both discountPercent and discountAmount. The
	 * mapping does not say which one applies or compute any discount.
	 */
	@Column(name = "discount_percent")
	private BigDecimal discountPercent;

	@Column(name = "discount_amount")
	private BigDecimal discountAmount;

	/**
	 * All four window columns use TemporalType.TIMESTAMP, so each holds a full date and time. A
	 * test written as !now.before(beginDate) && !now.after(endDate) counts both end points as
	 * inside.
	 */
	@Column(name = "begin_date")
	@Temporal(TemporalType.TIMESTAMP)
	private Date beginDate;

	@Column(name = "end_date")
	@Temporal(TemporalType.TIMESTAMP)
	private Date endDate;

	@Column(name = "begin_time")
	@Temporal(TemporalType.TIMESTAMP)
	private Date beginTime;

	@Column(name = "end_time")
	@Temporal(TemporalType.TIMESTAMP)
	private Date endTime;

	@Column(name = "disp_status")
	private String dispStatus;

	/**
	 * promotionDetailType is held as the stored String code, separate from promotionType and
	 * objectType.
	 */
	@Column(name = "promotion_detail_type")
	private String promotionDetailType;

	/** 0 when the program applies to all products. */
	@Column(name = "product_id")
	private BigInteger productId;

	/**
	 * productCategoryId is a Long while productId and buyProductId are BigInteger. Mixed-type
	 * equals comparisons between these ids return false.
	 */
	@Column(name = "product_category_id")
	private Long productCategoryId;

	/**
	 * buyProductId and buyAmount are detail columns that can both be null for details that do not
	 * use them. Unbox or compare them only after a null check.
	 */
	@Column(name = "buy_product_id")
	private BigInteger buyProductId;

	@Column(name = "buy_amount")
	private BigDecimal buyAmount;

	@Column(name = "detail_buy_minimum_amount")
	private BigDecimal detailBuyMinimumAmount;

	@Column(name = "detail_discount_amount")
	private BigDecimal detailDiscountAmount;

	@Column(name = "detail_discount_percent")
	private BigDecimal detailDiscountPercent;

	/**
	 * maximumDiscount is a plain stored value. No capping of discountAmount or
	 * detailDiscountAmount is computed in this class.
	 */
	@Column(name = "maximum_discount")
	private BigDecimal maximumDiscount;

	/**
	 * promotionObjectType and objectType are two distinct String columns. Neither is derived from
	 * the other here.
	 */
	@Column(name = "promotion_object_type")
	private String promotionObjectType;

	@Column(name = "customer_id")
	private BigInteger customerId;

	/** 0 when the program applies to all customers. */
	@Column(name = "customer_category_id")
	private Long customerCategoryId;

	@Column(name = "loyalty_category_id")
	private Long loyaltyCategoryId;

	/**
	 * objectBeginDate and objectEndDate form the target's own window, stored apart from the
	 * program's beginDate and endDate. This class does not intersect the two ranges.
	 */
	@Column(name = "object_begin_date")
	@Temporal(TemporalType.TIMESTAMP)
	private Date objectBeginDate;

	@Column(name = "object_end_date")
	@Temporal(TemporalType.TIMESTAMP)
	private Date objectEndDate;

	/**
	 * Each accessor in this class only reads or assigns its field. The Date getters return the
	 * held mutable objects, not copies.
	 */
	public ViewPromotionPK getId() {
		return id;
	}

	public void setId(ViewPromotionPK id) {
		this.id = id;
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

	public Long getPromotionCategoryId() {
		return promotionCategoryId;
	}

	public void setPromotionCategoryId(Long promotionCategoryId) {
		this.promotionCategoryId = promotionCategoryId;
	}

	public String getPromotionName() {
		return promotionName;
	}

	public void setPromotionName(String promotionName) {
		this.promotionName = promotionName;
	}

	public String getPromotionType() {
		return promotionType;
	}

	public void setPromotionType(String promotionType) {
		this.promotionType = promotionType;
	}

	public String getDiscountType() {
		return discountType;
	}

	public void setDiscountType(String discountType) {
		this.discountType = discountType;
	}

	public String getObjectType() {
		return objectType;
	}

	public void setObjectType(String objectType) {
		this.objectType = objectType;
	}

	public String getApplyRule() {
		return applyRule;
	}

	public void setApplyRule(String applyRule) {
		this.applyRule = applyRule;
	}

	public String getOptionType() {
		return optionType;
	}

	public void setOptionType(String optionType) {
		this.optionType = optionType;
	}

	public Long getOptionTime() {
		return optionTime;
	}

	public void setOptionTime(Long optionTime) {
		this.optionTime = optionTime;
	}

	public BigDecimal getBuyMinimumAmount() {
		return buyMinimumAmount;
	}

	public void setBuyMinimumAmount(BigDecimal buyMinimumAmount) {
		this.buyMinimumAmount = buyMinimumAmount;
	}

	public BigDecimal getDiscountPercent() {
		return discountPercent;
	}

	public void setDiscountPercent(BigDecimal discountPercent) {
		this.discountPercent = discountPercent;
	}

	public BigDecimal getDiscountAmount() {
		return discountAmount;
	}

	public void setDiscountAmount(BigDecimal discountAmount) {
		this.discountAmount = discountAmount;
	}

	public Date getBeginDate() {
		return beginDate;
	}

	public void setBeginDate(Date beginDate) {
		this.beginDate = beginDate;
	}

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	public Date getBeginTime() {
		return beginTime;
	}

	public void setBeginTime(Date beginTime) {
		this.beginTime = beginTime;
	}

	public Date getEndTime() {
		return endTime;
	}

	public void setEndTime(Date endTime) {
		this.endTime = endTime;
	}

	public String getDispStatus() {
		return dispStatus;
	}

	public void setDispStatus(String dispStatus) {
		this.dispStatus = dispStatus;
	}

	public String getPromotionDetailType() {
		return promotionDetailType;
	}

	public void setPromotionDetailType(String promotionDetailType) {
		this.promotionDetailType = promotionDetailType;
	}

	/**
	 * To test the zero value noted on the field, check for null and then use signum() == 0 or
	 * BigInteger.ZERO.equals(value). The == operator compares references, not values.
	 */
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

	public BigDecimal getDetailBuyMinimumAmount() {
		return detailBuyMinimumAmount;
	}

	public void setDetailBuyMinimumAmount(BigDecimal detailBuyMinimumAmount) {
		this.detailBuyMinimumAmount = detailBuyMinimumAmount;
	}

	public BigDecimal getDetailDiscountAmount() {
		return detailDiscountAmount;
	}

	public void setDetailDiscountAmount(BigDecimal detailDiscountAmount) {
		this.detailDiscountAmount = detailDiscountAmount;
	}

	public BigDecimal getDetailDiscountPercent() {
		return detailDiscountPercent;
	}

	public void setDetailDiscountPercent(BigDecimal detailDiscountPercent) {
		this.detailDiscountPercent = detailDiscountPercent;
	}

	public BigDecimal getMaximumDiscount() {
		return maximumDiscount;
	}

	public void setMaximumDiscount(BigDecimal maximumDiscount) {
		this.maximumDiscount = maximumDiscount;
	}

	public String getPromotionObjectType() {
		return promotionObjectType;
	}

	public void setPromotionObjectType(String promotionObjectType) {
		this.promotionObjectType = promotionObjectType;
	}

	public BigInteger getCustomerId() {
		return customerId;
	}

	public void setCustomerId(BigInteger customerId) {
		this.customerId = customerId;
	}

	/**
	 * To test the zero value noted on the field, check for null and then use longValue() == 0L.
	 * Using == between two Long objects compares references.
	 */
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
}
