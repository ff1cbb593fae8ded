/*
 * The composite primary key embedded in ProductMaterial. It provides equals and hashCode over all
 * three columns, which JPA needs to match embedded ids by value.
 */
package ez.store.maintenance.ejb.entity;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class ProductMaterialPK implements Serializable {
	private static final long serialVersionUID = 1L;

	/** the product made from the material */
	@Column(name = "product_id")
	private BigInteger productId;

	/** the material, itself a product */
	@Column(name = "material_id")
	private BigInteger materialId;

	/** the unit the quantity is given in */
	@Column(name = "material_unit_id")
	private Long materialUnitId;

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

	public Long getMaterialUnitId() {
		return materialUnitId;
	}

	public void setMaterialUnitId(Long materialUnitId) {
		this.materialUnitId = materialUnitId;
	}

	/**
	 * Two keys are equal only when product, material and unit all match, with null matching null
	 * through Objects.equals. The instanceof check also accepts subclasses.
	 */
	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof ProductMaterialPK)) {
			return false;
		}
		ProductMaterialPK that = (ProductMaterialPK) other;
		return Objects.equals(productId, that.productId) && Objects.equals(materialId, that.materialId) && Objects.equals(materialUnitId, that.materialUnitId);
	}

	/**
	 * Hashes the same three fields that equals compares, so equal keys share a bucket. Changing a
	 * field after the key is placed in a set or map leaves it under its old hash.
	 */
	@Override
	public int hashCode() {
		return Objects.hash(productId, materialId, materialUnitId);
	}
}
