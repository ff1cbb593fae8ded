/*
 * Maps a row of tbl_product_units, one unit of measure defined for a location, with an id assigned
 * by the database. The same unit id appears as product_unit_id in ProductUnitProductPK, which
 * links products to their units. Apart from the unit type, which defaults to "1", the row holds
 * only a name, a status and ownership and audit fields.
 */
package ez.store.maintenance.ejb.entity;

import java.io.Serializable;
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
 * A unit of measure of a location (unitType "1" by default).
 */
@Entity
@Table(name = "tbl_product_units")
public class ProductUnit implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Null until the row is inserted. A new unit must be persisted and flushed before its id can
	 * go into a ProductUnitProductPK.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "product_unit_id")
	private Long productUnitId;

	@Column(name = "account_id")
	private Long accountId;

	@Column(name = "account_no")
	private String accountNo;

	@Column(name = "location_id")
	private Long locationId;

	@Column(name = "unit_name")
	private String unitName;

	/**
	 * Set in the field initializer, so a new instance starts at "1". A loaded row gets the column
	 * value instead, even if that value is null, because Hibernate writes the field after
	 * construction.
	 */
	@Column(name = "unit_type")
	private String unitType = "1";

	/**
	 * No default here, unlike unitType, so a new unit has a null status until a caller sets one.
	 */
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

	public Long getProductUnitId() {
		return productUnitId;
	}

	public void setProductUnitId(Long productUnitId) {
		this.productUnitId = productUnitId;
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

	public String getUnitName() {
		return unitName;
	}

	public void setUnitName(String unitName) {
		this.unitName = unitName;
	}

	public String getUnitType() {
		return unitType;
	}

	public void setUnitType(String unitType) {
		this.unitType = unitType;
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
