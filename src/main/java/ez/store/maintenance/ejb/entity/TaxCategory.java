/*
 * Maps one row of tbl_tax_categories: a named tax rate for an account and location, a flag marking
 * the default category, and audit columns. The account is stored both by id and by number, and
 * relations are plain ids, not mapped associations. No method here computes tax; taxPercent is
 * only carried for callers.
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

/**
 * A tax category of a location; a default one ("1") applies to every product that includes tax.
 */
@Entity
@Table(name = "tbl_tax_categories")
public class TaxCategory implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * IDENTITY key, assigned by the database on insert and null before then.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "tax_category_id")
	private Long taxCategoryId;

	@Column(name = "account_id")
	private Long accountId;

	@Column(name = "account_no")
	private String accountNo;

	@Column(name = "location_id")
	private Long locationId;

	@Column(name = "category_name")
	private String categoryName;

	@Column(name = "type")
	private String type;

	/**
	 * BigDecimal keeps the percentage exact, so for example 7.5 is stored without binary rounding.
	 * Its scale and range are set by the column.
	 */
	@Column(name = "tax_percent")
	private BigDecimal taxPercent;

	/** "1" default, "0" not; never null */
	@Column(name = "is_default")
	private String isDefault = "0";

	@Column(name = "description")
	private String description;

	@Column(name = "disp_status")
	private String dispStatus;

	/**
	 * TIMESTAMP keeps both date and time. Like updDttm, it is set by callers, since the entity has
	 * no lifecycle callbacks.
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

	public Long getTaxCategoryId() {
		return taxCategoryId;
	}

	public void setTaxCategoryId(Long taxCategoryId) {
		this.taxCategoryId = taxCategoryId;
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

	public String getCategoryName() {
		return categoryName;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public BigDecimal getTaxPercent() {
		return taxPercent;
	}

	public void setTaxPercent(BigDecimal taxPercent) {
		this.taxPercent = taxPercent;
	}

	public String getIsDefault() {
		return isDefault;
	}

	/**
	 * Stores the argument as given, with no check that it is "0" or "1".
	 */
	public void setIsDefault(String isDefault) {
		this.isDefault = isDefault;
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
