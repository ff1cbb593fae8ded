/*
 * Maps a row of tbl_product_taxes that links a product to a tax category through the composite
 * ProductTaxPK. The product name, category name and percent are stored copies, so changing the
 * source product or tax category does not update them. Code that renames or reprices must rewrite
 * these rows as well. Nothing here checks that the status codes hold the values listed on the
 * fields.
 */
package ez.store.maintenance.ejb.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Link of a product to a tax category, with copies of the product name and the category name and percent.
 */
@Entity
@Table(name = "tbl_product_taxes")
public class ProductTax implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Set by the caller before persist, since no generator fills it; there is one row for each
	 * pair of product and tax category.
	 */
	@EmbeddedId
	private ProductTaxPK id;

	@Column(name = "account_id")
	private Long accountId;

	@Column(name = "location_id")
	private Long locationId;

	@Column(name = "product_name")
	private String productName;

	@Column(name = "category_name")
	private String categoryName;

	/**
	 * The copied percent, held as a BigDecimal so that values such as 7.5 keep their exact scale.
	 */
	@Column(name = "tax_percent")
	private BigDecimal taxPercent;

	/** "1" = the tax is included in the product price (reprice the product) */
	@Column(name = "tax_type")
	private String taxType;

	/** "0" = product exempt from a default category, "1" = tax applied */
	@Column(name = "status")
	private String status;

	/** "1" active, "9" deleted */
	@Column(name = "disp_status")
	private String dispStatus;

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

	public ProductTaxPK getId() {
		return id;
	}

	public void setId(ProductTaxPK id) {
		this.id = id;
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

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getCategoryName() {
		return categoryName;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

	public BigDecimal getTaxPercent() {
		return taxPercent;
	}

	public void setTaxPercent(BigDecimal taxPercent) {
		this.taxPercent = taxPercent;
	}

	public String getTaxType() {
		return taxType;
	}

	public void setTaxType(String taxType) {
		this.taxType = taxType;
	}

	/**
	 * status and dispStatus are independent. A row can be active in dispStatus and still record an
	 * exemption with status "0", so any filter must check both.
	 */
	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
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
