/*
 * Maps one row of tbl_product_categories to a JPA entity with plain getters and setters and no
 * behaviour of its own. The category's position in its tree is held in three separate fields
 * (parentId, treePath, levelDepth). Nothing here keeps them in step, so code that creates or moves
 * a category must set all three together. The key comes from a custom Hibernate generator rather
 * than a database identity column. The audit fields record who created and last changed the row,
 * and when.
 */
package ez.store.maintenance.ejb.entity;

import org.hibernate.annotations.GenericGenerator;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * A product category of a location, kept as a tree (parentId, treePath of ancestor ids, levelDepth); the id is kept when the caller sets one.
 */
@Entity
@Table(name = "tbl_product_categories")
public class ProductCategory implements Serializable {
	/**
	 * Fixed so that a serialized instance still deserializes after a recompile; change it only
	 * when a field change makes old streams incompatible.
	 */
	private static final long serialVersionUID = 1L;

	@Id
	@GenericGenerator(name = "IdOrGenerated", strategy = "ez.store.maintenance.ejb.entity.EntityIdGenerator")
	@GeneratedValue(generator = "IdOrGenerated")
	@Column(name = "product_category_id")
	private Long productCategoryId;

	/**
	 * The numeric and string account keys are stored side by side, and nothing here ties one to
	 * the other, so callers must set both consistently.
	 */
	@Column(name = "account_id")
	private Long accountId;

	@Column(name = "account_no")
	private String accountNo;

	/**
	 * The owning location. Nothing in this mapping stops a parent and its child from carrying
	 * different locations.
	 */
	@Column(name = "location_id")
	private Long locationId;

	/** 0 for a root category */
	@Column(name = "parent_id")
	private Long parentId;

	/** comma-separated ancestor ids, "" for a root */
	@Column(name = "tree_path")
	private String treePath;

	/** 0 for a root category */
	@Column(name = "level_depth")
	private Integer levelDepth;

	/**
	 * Display name; no uniqueness rule is declared here.
	 */
	@Column(name = "category_name")
	private String categoryName;

	@Column(name = "description")
	private String description;

	/**
	 * The commission and margin rates are BigDecimal so that fractional rates keep their exact
	 * scale; no range is checked here.
	 */
	@Column(name = "commission_rate")
	private BigDecimal commissionRate;

	@Column(name = "margin_rate")
	private BigDecimal marginRate;

	/** "1" active, "7" inactive, "9" deleted */
	@Column(name = "disp_status")
	private String dispStatus;

	/**
	 * Creation and last-update audit fields. TIMESTAMP keeps both the date and the time, and
	 * nothing in this class fills them, so the caller sets them before persist or merge.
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

	public Long getProductCategoryId() {
		return productCategoryId;
	}

	public void setProductCategoryId(Long productCategoryId) {
		this.productCategoryId = productCategoryId;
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

	public Long getParentId() {
		return parentId;
	}

	/**
	 * Changing only the parent leaves treePath and levelDepth stale. For example, a category under
	 * 12, which is itself under root 5, needs parentId 12, a treePath listing 5 and 12, and
	 * levelDepth 2.
	 */
	public void setParentId(Long parentId) {
		this.parentId = parentId;
	}

	public String getTreePath() {
		return treePath;
	}

	public void setTreePath(String treePath) {
		this.treePath = treePath;
	}

	public Integer getLevelDepth() {
		return levelDepth;
	}

	public void setLevelDepth(Integer levelDepth) {
		this.levelDepth = levelDepth;
	}

	public String getCategoryName() {
		return categoryName;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public BigDecimal getCommissionRate() {
		return commissionRate;
	}

	public void setCommissionRate(BigDecimal commissionRate) {
		this.commissionRate = commissionRate;
	}

	public BigDecimal getMarginRate() {
		return marginRate;
	}

	public void setMarginRate(BigDecimal marginRate) {
		this.marginRate = marginRate;
	}

	public String getDispStatus() {
		return dispStatus;
	}

	/**
	 * The status is a code string, so comparisons must use equals, not ==, and the number 1 never
	 * matches "1".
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
}
