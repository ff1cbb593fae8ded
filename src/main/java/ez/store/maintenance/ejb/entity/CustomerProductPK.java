/*
 * Composite primary key for CustomerProduct, made of a customer id and a product id. Keys are
 * compared by value, so JPA and hash-based collections can match two key objects that stand for
 * the same row.
 */
package ez.store.maintenance.ejb.entity;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class CustomerProductPK implements Serializable {
	private static final long serialVersionUID = 1L;

	@Column(name = "customer_id")
	private BigInteger customerId;

	@Column(name = "product_id")
	private BigInteger productId;

	public BigInteger getCustomerId() {
		return customerId;
	}

	public void setCustomerId(BigInteger customerId) {
		this.customerId = customerId;
	}

	public BigInteger getProductId() {
		return productId;
	}

	public void setProductId(BigInteger productId) {
		this.productId = productId;
	}

	/**
	 * Two keys are equal when both ids match by Objects.equals, which treats two nulls as equal.
	 * BigInteger compares numeric value, so BigInteger.valueOf(5) and new BigInteger("5") match.
	 */
	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof CustomerProductPK)) {
			return false;
		}
		CustomerProductPK that = (CustomerProductPK) other;
		return Objects.equals(customerId, that.customerId) && Objects.equals(productId, that.productId);
	}

	/**
	 * Built from the same two fields that equals reads, so equal keys hash alike. Changing a field
	 * after the key is placed in a HashSet or HashMap leaves it filed under its old hash, and
	 * lookups will miss it.
	 */
	@Override
	public int hashCode() {
		return Objects.hash(customerId, productId);
	}
}
