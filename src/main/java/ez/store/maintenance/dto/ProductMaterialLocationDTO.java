/*
 * Holds one product-material row as a serializable bean that does nothing beyond its getters and
 * setters. Every field starts null and is set one value at a time.
 */
package ez.store.maintenance.dto;

import java.io.Serializable;
import java.math.BigInteger;

/**
 * A material line of a location's products (product, material, material unit, names and code),
 * as returned by IProductManager.searchProductMaterialLocationDTO.
 */
public class ProductMaterialLocationDTO implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * The ids here are BigInteger rather than Long, so a caller filling them from Long keys must
	 * convert them first, e.g. BigInteger.valueOf(42L).
	 */
	private BigInteger productId;

	private BigInteger materialId;

	private BigInteger materialUnitId;

	private String materialName;

	private String materialUnitName;

	private String productCode;

	/**
	 * Needed for bean-style filling; it leaves all six fields null.
	 */
	public ProductMaterialLocationDTO() {
	}

	public BigInteger getProductId() {
		return productId;
	}

	public void setProductId(BigInteger productId) {
		this.productId = productId;
	}

	public BigInteger getMaterialId() {
		return materialId;
	}

	public void setMaterialId(BigInteger materialId) {
		this.materialId = materialId;
	}

	public BigInteger getMaterialUnitId() {
		return materialUnitId;
	}

	public void setMaterialUnitId(BigInteger materialUnitId) {
		this.materialUnitId = materialUnitId;
	}

	public String getMaterialName() {
		return materialName;
	}

	public void setMaterialName(String materialName) {
		this.materialName = materialName;
	}

	public String getMaterialUnitName() {
		return materialUnitName;
	}

	public void setMaterialUnitName(String materialUnitName) {
		this.materialUnitName = materialUnitName;
	}

	public String getProductCode() {
		return productCode;
	}

	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}
}
