/*
 * Maps a row of tbl_product_materials, keyed by the composite ProductMaterialPK of product,
 * material and unit. Because the unit is part of the key, a product can list the same material
 * once for each unit. Changing a line's unit therefore means deleting the row and inserting a new
 * one rather than updating it. Besides the quantity, the row carries only ownership, status and
 * audit fields.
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
 * One bill-of-materials line: how much of a material (in a unit) a product uses.
 */
@Entity
@Table(name = "tbl_product_materials")
public class ProductMaterial implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * No generator fills this key, so the caller must set it before persist. Its equals and
	 * hashCode decide which managed instance a key refers to.
	 */
	@EmbeddedId
	private ProductMaterialPK id;

	/**
	 * Amount in the unit named by the key; BigDecimal keeps fractional amounts such as 0.25 exact.
	 */
	@Column(name = "quantity")
	private BigDecimal quantity;

	@Column(name = "account_id")
	private Long accountId;

	@Column(name = "location_id")
	private Long locationId;

	@Column(name = "disp_status")
	private String dispStatus;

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

	public ProductMaterialPK getId() {
		return id;
	}

	public void setId(ProductMaterialPK id) {
		this.id = id;
	}

	public BigDecimal getQuantity() {
		return quantity;
	}

	public void setQuantity(BigDecimal quantity) {
		this.quantity = quantity;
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
