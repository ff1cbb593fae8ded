/*
 * Maps one node of tbl_location_categories. The tree shape is held in three denormalised columns:
 * the parent id, the ancestor path and the depth. These are plain fields the entity never
 * cross-checks, so code that creates or moves a node sets all three together; changing only the
 * parent leaves the path and depth describing the old position. The node also carries account and
 * location keys, a name, a description, a display status and audit columns. Its id comes from a
 * Hibernate generator class named in the mapping, not from a database identity column.
 */
package ez.store.maintenance.ejb.entity;

import org.hibernate.annotations.GenericGenerator;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * A node of an account's location category tree.
 */
@Entity
@Table(name = "tbl_location_categories")
public class LocationCategory implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * GenericGenerator registers the generator name "IdOrGenerated" and binds it to the class in
	 * strategy, and GeneratedValue refers back to that name. Renaming one without the other breaks
	 * the mapping.
	 */
	@Id
	@GenericGenerator(name = "IdOrGenerated", strategy = "ez.store.maintenance.ejb.entity.EntityIdGenerator")
	@GeneratedValue(generator = "IdOrGenerated")
	@Column(name = "location_category_id")
	private Long locationCategoryId;

	/** 0 for a root. */
	@Column(name = "parent_id")
	private Long parentId;

	/** Comma-separated ancestor ids, "" for a root. */
	@Column(name = "tree_path")
	private String treePath;

	/** 0 for a root. */
	@Column(name = "level_depth")
	private Integer levelDepth;

	@Column(name = "category_name")
	private String categoryName;

	@Column(name = "description")
	private String description;

	@Column(name = "account_id")
	private Long accountId;

	@Column(name = "account_no")
	private String accountNo;

	@Column(name = "location_id")
	private Long locationId;

	@Column(name = "disp_status")
	private String dispStatus;

	@Column(name = "reg_user")
	private String regUser;

	/**
	 * Holds date and time of day. The getter returns this same Date object, so mutating it changes
	 * the entity.
	 */
	@Column(name = "reg_dttm")
	@Temporal(TemporalType.TIMESTAMP)
	private Date regDttm;

	@Column(name = "upd_user")
	private String updUser;

	@Column(name = "upd_dttm")
	@Temporal(TemporalType.TIMESTAMP)
	private Date updDttm;

	public Long getLocationCategoryId() {
		return locationCategoryId;
	}

	public void setLocationCategoryId(Long locationCategoryId) {
		this.locationCategoryId = locationCategoryId;
	}

	public Long getParentId() {
		return parentId;
	}

	/**
	 * Sets only the parent column. treePath and levelDepth are not updated here and must be
	 * changed by the caller in the same operation.
	 */
	public void setParentId(Long parentId) {
		this.parentId = parentId;
	}

	public String getTreePath() {
		return treePath;
	}

	/**
	 * The path string is stored exactly as given, with no parsing or validation against parentId.
	 */
	public void setTreePath(String treePath) {
		this.treePath = treePath;
	}

	public Integer getLevelDepth() {
		return levelDepth;
	}

	/**
	 * Stored as given. A null is allowed by the Integer type and is written as SQL NULL.
	 */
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

	public String getDispStatus() {
		return dispStatus;
	}

	public void setDispStatus(String dispStatus) {
		this.dispStatus = dispStatus;
	}

	public String getRegUser() {
		return regUser;
	}

	public void setRegUser(String regUser) {
		this.regUser = regUser;
	}

	public Date getRegDttm() {
		return regDttm;
	}

	public void setRegDttm(Date regDttm) {
		this.regDttm = regDttm;
	}

	public String getUpdUser() {
		return updUser;
	}

	public void setUpdUser(String updUser) {
		this.updUser = updUser;
	}

	public Date getUpdDttm() {
		return updDttm;
	}

	public void setUpdDttm(Date updDttm) {
		this.updDttm = updDttm;
	}
}
