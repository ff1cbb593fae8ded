/*
 * The composite key of ProductTax, pairing a product with a tax category, with equals and hashCode
 * based on value.
 */
package ez.store.maintenance.ejb.entity;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class ProductTaxPK implements Serializable {
	private static final long serialVersionUID = 1L;

	@Column(name = "product_id")
	private BigInteger productId;

	@Column(name = "tax_category_id")
	private Long taxCategoryId;

	public BigInteger getProductId() {
		return productId;
	}

	public void setProductId(BigInteger productId) {
		this.productId = productId;
	}

	public Long getTaxCategoryId() {
		return taxCategoryId;
	}

	public void setTaxCategoryId(Long taxCategoryId) {
		this.taxCategoryId = taxCategoryId;
	}

	/**
	 * Equal when both the product id and the tax category id match, with null matching null.
	 * BigInteger and Long compare by value through their own equals.
	 */
	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof ProductTaxPK)) {
			return false;
		}
		ProductTaxPK that = (ProductTaxPK) other;
		return Objects.equals(productId, that.productId) && Objects.equals(taxCategoryId, that.taxCategoryId);
	}

	/**
	 * Hashes the same two fields that equals uses, so keys built separately for the same pair
	 * behave alike in hash-based collections.
	 */
	@Override
	public int hashCode() {
		return Objects.hash(productId, taxCategoryId);
	}
}
