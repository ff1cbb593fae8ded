/*
 * Maps one row of the view_promotion_objects table to a JPA entity, with a composite key held in a
 * ViewPromotionObjectPK and one field per column. Each column has a plain getter and setter that
 * read or replace the field with no checks, so instances only carry data between the persistence
 * layer and callers. Every non-key field is a reference type, so a column with no value comes back
 * as null.
 */
package ez.store.maintenance.ejb.entity.vo;

import ez.store.maintenance.ejb.entity.ViewPromotionObjectPK;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * The annotations sit on fields, so JPA uses field access: the provider builds instances through
 * the implicit no-argument constructor and fills the fields directly, not through the setters.
 */
@Entity
@Table(name = "view_promotion_objects")
public class ViewPromotionObject implements Serializable {
    /**
     * Fixed at 1; Java serialization compares this number on read, so a serialized copy made
     * before a field change still loads unless the number is changed too.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The whole key lives in one embedded object, so lookup and equality by id go through
     * ViewPromotionObjectPK, not through any single column below.
     */
    @EmbeddedId
    private ViewPromotionObjectPK id;

    @Column(name = "promotion_name")
    private String promotionName;

    /**
     * TIMESTAMP keeps the time of day along with the date; TemporalType.DATE would drop it.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "begin_date")
    private Date beginDate;

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "end_date")
    private Date endDate;

    @Column(name = "apply_rule")
    private String applyRule;

    @Column(name = "option_type")
    private String optionType;

    /**
     * A boxed Long, so it is null when the column is empty, and unboxing that null into a long
     * throws NullPointerException.
     */
    @Column(name = "option_time")
    private Long optionTime;

    @Column(name = "disp_status")
    private String dispStatus;

    @Column(name = "account_id")
    private Long accountId;

    @Column(name = "account_no")
    private String accountNo;

    @Column(name = "location_id")
    private Long locationId;

    @Column(name = "promotion_object_type")
    private String promotionObjectType;

    @Column(name = "customer_category_id")
    private Long customerCategoryId;

    /**
     * BigInteger, while the other ids here are Long, so comparing it with a Long id needs a
     * conversion first.
     */
    @Column(name = "customer_id")
    private BigInteger customerId;

    @Column(name = "loyalty_category_id")
    private Long loyaltyCategoryId;

    @Column(name = "promotion_category_id")
    private Long promotionCategoryId;

    /**
     * A second begin and end pair, stored in columns of its own, apart from beginDate and endDate.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "object_begin_date")
    private Date objectBeginDate;

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "object_end_date")
    private Date objectEndDate;

    public ViewPromotionObjectPK getId() {
        return id;
    }

    public void setId(ViewPromotionObjectPK id) {
        this.id = id;
    }

    public String getPromotionName() {
        return promotionName;
    }

    public void setPromotionName(String promotionName) {
        this.promotionName = promotionName;
    }

    /**
     * Returns the stored Date object itself, not a copy, so changing it through the result changes
     * this entity's value; the other Date getters behave the same way.
     */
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

    public String getDispStatus() {
        return dispStatus;
    }

    public void setDispStatus(String dispStatus) {
        this.dispStatus = dispStatus;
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

    public String getPromotionObjectType() {
        return promotionObjectType;
    }

    public void setPromotionObjectType(String promotionObjectType) {
        this.promotionObjectType = promotionObjectType;
    }

    public Long getCustomerCategoryId() {
        return customerCategoryId;
    }

    public void setCustomerCategoryId(Long customerCategoryId) {
        this.customerCategoryId = customerCategoryId;
    }

    public BigInteger getCustomerId() {
        return customerId;
    }

    public void setCustomerId(BigInteger customerId) {
        this.customerId = customerId;
    }

    public Long getLoyaltyCategoryId() {
        return loyaltyCategoryId;
    }

    public void setLoyaltyCategoryId(Long loyaltyCategoryId) {
        this.loyaltyCategoryId = loyaltyCategoryId;
    }

    public Long getPromotionCategoryId() {
        return promotionCategoryId;
    }

    public void setPromotionCategoryId(Long promotionCategoryId) {
        this.promotionCategoryId = promotionCategoryId;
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
