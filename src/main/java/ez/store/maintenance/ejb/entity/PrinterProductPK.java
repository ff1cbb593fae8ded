/*
 * Composite key of PrinterProduct, made of a printer id and a product id that match the BigInteger
 * keys of Printer and Product. equals and hashCode work on those two values so the persistence
 * context can match entities by key.
 */
package ez.store.maintenance.ejb.entity;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class PrinterProductPK implements Serializable {
	private static final long serialVersionUID = 1L;

	@Column(name = "printer_id")
	private BigInteger printerId;

	@Column(name = "product_id")
	private BigInteger productId;

	public BigInteger getPrinterId() {
		return printerId;
	}

	public void setPrinterId(BigInteger printerId) {
		this.printerId = printerId;
	}

	public BigInteger getProductId() {
		return productId;
	}

	public void setProductId(BigInteger productId) {
		this.productId = productId;
	}

	/**
	 * Two keys are equal when both ids are equal by value, and a null id equals only a null id.
	 * hashCode uses the same two fields in Objects.hash, so equal keys always hash alike.
	 */
	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof PrinterProductPK)) {
			return false;
		}
		PrinterProductPK that = (PrinterProductPK) other;
		return Objects.equals(printerId, that.printerId) && Objects.equals(productId, that.productId);
	}

	@Override
	public int hashCode() {
		return Objects.hash(printerId, productId);
	}
}
