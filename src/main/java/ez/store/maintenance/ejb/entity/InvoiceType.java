/*
 * Maps tbl_invoice_types, where each row is a label and value pair keyed by a database-generated
 * id.
 */
package ez.store.maintenance.ejb.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "tbl_invoice_types")
public class InvoiceType implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * With IDENTITY the database assigns the id on insert, so it is null on a new instance until
	 * the entity has been persisted and flushed.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "invoice_type_id")
	private Long invoiceTypeId;

	@Column(name = "invoice_type_label")
	private String invoiceTypeLabel;

	/**
	 * A Long wrapper, so a row with no value loads as null rather than 0.
	 */
	@Column(name = "invoice_type_value")
	private Long invoiceTypeValue;

	public Long getInvoiceTypeId() {
		return invoiceTypeId;
	}

	public void setInvoiceTypeId(Long invoiceTypeId) {
		this.invoiceTypeId = invoiceTypeId;
	}

	public String getInvoiceTypeLabel() {
		return invoiceTypeLabel;
	}

	public void setInvoiceTypeLabel(String invoiceTypeLabel) {
		this.invoiceTypeLabel = invoiceTypeLabel;
	}

	public Long getInvoiceTypeValue() {
		return invoiceTypeValue;
	}

	public void setInvoiceTypeValue(Long invoiceTypeValue) {
		this.invoiceTypeValue = invoiceTypeValue;
	}

}
