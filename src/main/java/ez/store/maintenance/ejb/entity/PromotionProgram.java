/*
 * Maps one row of tbl_promotion_programs. The row holds a program's scope (account, location,
 * promotion category), its coded promotion, discount and target types, a minimum purchase,
 * discount values, and a date window plus a time-of-day window. PromotionObject rows point back to
 * a program through promotionProgramId. The two @Transient strings only carry comma-joined id
 * lists that some caller fills in; they are never read from or written to this table. All values
 * pass through unchecked accessors, and the id comes from the database identity column on insert.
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

/**
 * A promotion program of an account's location: when it runs, what it discounts and for whom.
 */
@Entity
@Table(name = "tbl_promotion_programs")
public class PromotionProgram implements Serializable {
	/**
	 * Fixed version tag for Java serialization of this entity. Change it only if a field change
	 * makes previously serialized instances incompatible.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Assigned by the database identity column when the row is inserted. Null on a new instance
	 * before persist.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "promotion_program_id")
	private Long promotionProgramId;

	@Column(name = "account_id")
	private Long accountId;

	@Column(name = "account_no")
	private String accountNo;

	@Column(name = "location_id")
	private Long locationId;

	/**
	 * A plain id column, so JPA does not fetch the promotion category together with this row.
	 */
	@Column(name = "promotion_category_id")
	private Long promotionCategoryId;

	@Column(name = "promotion_name")
	private String promotionName;

	/** "1" cash, "2" product, "3" product category, "4" product allowance. */
	@Column(name = "promotion_type")
	private String promotionType;

	/** "0" invoice, "1" product, "2" product category. */
	@Column(name = "discount_type")
	private String discountType;

	/** "0" all customers, "1" customers, "2" customer categories. */
	@Column(name = "object_type")
	private String objectType;

	/**
	 * applyRule, optionType and optionTime have no default or validation in this class, so an
	 * unset value stays null on the entity.
	 */
	@Column(name = "apply_rule")
	private String applyRule;

	@Column(name = "option_type")
	private String optionType;

	@Column(name = "option_time")
	private Long optionTime;

	/**
	 * Money values are BigDecimal so decimal digits stay exact. Compare them with compareTo,
	 * because equals also compares scale: 10.0 and 10.00 are not equal under equals.
	 */
	@Column(name = "buy_minimum_amount")
	private BigDecimal buyMinimumAmount;

	/**
	 * Both discountPercent and discountAmount can be set at once. Nothing in this class makes them
	 * exclusive or requires either one.
	 */
	@Column(name = "discount_percent")
	private BigDecimal discountPercent;

	@Column(name = "discount_amount")
	private BigDecimal discountAmount;

	/**
	 * beginDate and endDate keep a time part. This class enforces no order between them, so
	 * beginDate may be set after endDate.
	 */
	@Column(name = "begin_date")
	@Temporal(TemporalType.TIMESTAMP)
	private Date beginDate;

	@Column(name = "end_date")
	@Temporal(TemporalType.TIMESTAMP)
	private Date endDate;

	/** Time of day the program starts; stored as a full timestamp. */
	@Column(name = "begin_time")
	@Temporal(TemporalType.TIMESTAMP)
	private Date beginTime;

	/** Time of day the program ends; stored as a full timestamp. */
	@Column(name = "end_time")
	@Temporal(TemporalType.TIMESTAMP)
	private Date endTime;

	/**
	 * Free text with no length check here; limits come only from the column definition.
	 */
	@Column(name = "description")
	private String description;

	/** "1" applied, "3" unapplied, "9" deleted. */
	@Column(name = "disp_status")
	private String dispStatus;

	/**
	 * None of the four audit fields is filled automatically by this class. The persisting code
	 * must set them.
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

	/** Not stored: comma-separated product ids of the program's details, filled by getPromitionProgramByLocation. */
	@Transient
	private String detailIds;

	/** Not stored: comma-separated customer-category ids of the program's objects, filled by getPromitionProgramByLocation. */
	@Transient
	private String objectIds;

	/**
	 * Null until the row has been inserted and the generated key assigned.
	 */
	public Long getPromotionProgramId() {
		return promotionProgramId;
	}

	public void setPromotionProgramId(Long promotionProgramId) {
		this.promotionProgramId = promotionProgramId;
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

	/**
	 * Because the date part is stored too, two values that both read 08:00 but fall on different
	 * days are different Date instants. Comparing time of day must look only at hour, minute and
	 * second.
	 */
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

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getDispStatus() {
		return dispStatus;
	}

	/**
	 * Unlike PromotionObject, this field has no initial value, so a new program left unset keeps
	 * null here.
	 */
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

	/**
	 * JPA never populates or stores this value. It is null after a find or query, and it stays
	 * null unless some code calls setDetailIds; merging the entity does not save it.
	 */
	public String getDetailIds() {
		return detailIds;
	}

	public void setDetailIds(String detailIds) {
		this.detailIds = detailIds;
	}

	/**
	 * Has the same lifecycle as detailIds. To turn it into ids, split on commas, but note that
	 * "".split(",") returns one empty element, not an empty array.
	 */
	public String getObjectIds() {
		return objectIds;
	}

	public void setObjectIds(String objectIds) {
		this.objectIds = objectIds;
	}
}
