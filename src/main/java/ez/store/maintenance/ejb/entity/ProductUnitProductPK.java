/*
 * The composite key of ProductUnitProduct, pairing a product with a unit, with equals and hashCode
 * based on value.
 */
package ez.store.maintenance.ejb.entity;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class ProductUnitProductPK implements Serializable {
	private static final long serialVersionUID = 1L;

	@Column(name = "product_id")
	private BigInteger productId;

	@Column(name = "product_unit_id")
	private Long productUnitId;

	public BigInteger getProductId() {
		return productId;
	}

	public void setProductId(BigInteger productId) {
		this.productId = productId;
	}

	public Long getProductUnitId() {
		return productUnitId;
	}

	public void setProductUnitId(Long productUnitId) {
		this.productUnitId = productUnitId;
	}

	/**
	 * Matches when the product id and the unit id are both equal by value. This lets keys built
	 * separately for the same pair find the same managed entity.
	 */
	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof ProductUnitProductPK)) {
			return false;
		}
		ProductUnitProductPK that = (ProductUnitProductPK) other;
		return Objects.equals(productId, that.productId) && Objects.equals(productUnitId, that.productUnitId);
	}

	/**
	 * Hashes exactly the fields that equals compares, so a key's fields must not change while it
	 * is held in a set or map.
	 */
	@Override
	public int hashCode() {
		return Objects.hash(productId, productUnitId);
	}
}
