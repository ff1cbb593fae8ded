/*
 * Maps view_product_materials rows to a JPA entity identified by the composite ProductMaterialPK.
 * The quantity is added to each key, along with the material's name, code and unit name and the
 * account, location and status columns.
 */
package ez.store.maintenance.ejb.entity.vo;

import ez.store.maintenance.ejb.entity.ProductMaterialPK;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * A bill-of-materials line with the material's name and code and the unit's name (view_product_materials).
 */
@Entity
@Table(name = "view_product_materials")
public class ViewProductMaterial implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * The embedded key decides identity. Two rows with equal ProductMaterialPK values would load
	 * as one instance.
	 */
	@EmbeddedId
	private ProductMaterialPK id;

	/**
	 * BigDecimal keeps fractional quantities exact. For example, new
	 * BigDecimal("0.25").multiply(BigDecimal.valueOf(4)) gives 1.00 with scale 2. That result is
	 * not equals to BigDecimal.ONE, but compareTo returns 0.
	 */
	@Column(name = "quantity")
	private BigDecimal quantity;

	/** product_name of the material */
	@Column(name = "material_name")
	private String materialName;

	/** product_code of the material */
	@Column(name = "material_code")
	private String materialCode;

	/** unit_name of the material unit */
	@Column(name = "material_unit_name")
	private String materialUnitName;

	/**
	 * The account and location ids are Long wrappers, so null is possible and unboxing null
	 * throws.
	 */
	@Column(name = "account_id")
	private Long accountId;

	@Column(name = "location_id")
	private Long locationId;

	@Column(name = "disp_status")
	private String dispStatus;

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

	public String getMaterialName() {
		return materialName;
	}

	public void setMaterialName(String materialName) {
		this.materialName = materialName;
	}

	public String getMaterialCode() {
		return materialCode;
	}

	public void setMaterialCode(String materialCode) {
		this.materialCode = materialCode;
	}

	public String getMaterialUnitName() {
		return materialUnitName;
	}

	public void setMaterialUnitName(String materialUnitName) {
		this.materialUnitName = materialUnitName;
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
}
