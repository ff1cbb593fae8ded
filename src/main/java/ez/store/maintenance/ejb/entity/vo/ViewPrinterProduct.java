/*
 * Maps view_printer_products rows to a JPA entity identified by the composite PrinterProductPK.
 * The account and location ids and the printer's and product's names are added to each key.
 */
package ez.store.maintenance.ejb.entity.vo;

import ez.store.maintenance.ejb.entity.PrinterProductPK;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * A printer-product link with its printer and product names.
 */
@Entity
@Table(name = "view_printer_products")
public class ViewPrinterProduct implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Only the embedded key defines identity. printerName and productName are plain copied
	 * columns, so they play no part in equality.
	 */
	@EmbeddedId
	private PrinterProductPK id;

	@Column(name = "account_id")
	private Long accountId;

	@Column(name = "location_id")
	private Long locationId;

	@Column(name = "printer_name")
	private String printerName;

	@Column(name = "product_name")
	private String productName;

	public PrinterProductPK getId() {
		return id;
	}

	public void setId(PrinterProductPK id) {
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

	public String getPrinterName() {
		return printerName;
	}

	public void setPrinterName(String printerName) {
		this.printerName = printerName;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}
}
