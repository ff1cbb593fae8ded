/*
 * Maps one row of tbl_invoice_exchanges, keyed by invoice id. Each row records which exchange rate
 * was applied (its id, code and rate value), the from and to currencies by id and name, the
 * account and location, and registration and update audit columns. Because @Id sits on a field,
 * JPA reads and writes the fields directly, so the getters and setters serve only application
 * code, and any logic added to them is bypassed on load and flush. A new instance starts with
 * status "1" and regDttm set to its creation time, and both are replaced by the stored values when
 * a row is loaded.
 */
package ez.store.maintenance.ejb.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "tbl_invoice_exchanges")
public class InvoiceExchange implements Serializable {
	private static final long serialVersionUID = -4630049183558993027L;

	/**
	 * No generation strategy is declared, so the caller must assign this id before persisting.
	 * Because the primary key is the invoice id itself, the table holds at most one row per
	 * invoice id.
	 */
	@Id
	@Column(name = "invoice_id")
	private BigInteger invoiceId;
	
	@Column(name = "invoice_code")
	private String invoiceCode;
	
	/**
	 * The primitive long and int columns (this one, location id and both currency ids) default to
	 * 0 on a new instance and cannot hold a database NULL. accountId is a Long and may stay null.
	 */
	@Column(name = "exchange_rate_id")
	private long exchangeRateId;
	
	@Column(name = "location_id")
	private long locationId;
	
	@Column(name = "exchange_rate_code")
	private String exchangeRateCode;
	
	/**
	 * BigDecimal keeps the rate's exact decimal scale. Compare rates with compareTo, since equals
	 * treats 1.5 and 1.50 as different.
	 */
	@Column(name = "exchange_rate")
	private BigDecimal exchangeRate;
	
	@Column(name = "account_id")
	private Long accountId;
	
	@Column(name = "account_no")
	private String accountNo;
	
	@Column(name = "currency_frm_id")
	private int currencyFrmId;
	
	@Column(name = "currency_frm_name")
	private String currencyFrmName;
	
	@Column(name = "currency_to_id")
	private int currencyToId;
	
	@Column(name = "currency_to_name")
	private String currencyToName;
	
	@Column(name="status")
	private String status;
	
	/**
	 * Set when the object is constructed, so an insert carries the creation time rather than the
	 * save time unless setRegDttm is called.
	 */
	@Column(name="reg_dttm")
	@Temporal(value = TemporalType.TIMESTAMP)
	private Date regDttm = new Date();
	
	@Column(name="reg_user")
	private String regUser;
	
	/**
	 * Starts null, and nothing in this class fills it in on update.
	 */
	@Column(name="upd_dttm")
	@Temporal(value = TemporalType.TIMESTAMP)
	private Date updDttm;
	
	@Column(name="upd_user")
	private String updUser;
	
	/**
	 * JPA also uses this constructor when it loads rows, so these defaults last only until the
	 * stored column values are copied in.
	 */
	public InvoiceExchange() {
		this.status = "1";
	}

	public BigInteger getInvoiceId() {
		return invoiceId;
	}

	public void setInvoiceId(BigInteger invoiceId) {
		this.invoiceId = invoiceId;
	}

	public String getInvoiceCode() {
		return invoiceCode;
	}

	public void setInvoiceCode(String invoiceCode) {
		this.invoiceCode = invoiceCode;
	}

	public long getExchangeRateId() {
		return exchangeRateId;
	}

	public void setExchangeRateId(long exchangeRateId) {
		this.exchangeRateId = exchangeRateId;
	}

	public long getLocationId() {
		return locationId;
	}

	public void setLocationId(long locationId) {
		this.locationId = locationId;
	}

	public BigDecimal getExchangeRate() {
		return exchangeRate;
	}

	public void setExchangeRate(BigDecimal exchangeRate) {
		this.exchangeRate = exchangeRate;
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

	public int getCurrencyFrmId() {
		return currencyFrmId;
	}

	public void setCurrencyFrmId(int currencyFrmId) {
		this.currencyFrmId = currencyFrmId;
	}

	public String getCurrencyFrmName() {
		return currencyFrmName;
	}

	public void setCurrencyFrmName(String currencyFrmName) {
		this.currencyFrmName = currencyFrmName;
	}

	public int getCurrencyToId() {
		return currencyToId;
	}

	public void setCurrencyToId(int currencyToId) {
		this.currencyToId = currencyToId;
	}

	public String getCurrencyToName() {
		return currencyToName;
	}

	public void setCurrencyToName(String currencyToName) {
		this.currencyToName = currencyToName;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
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

	public String getExchangeRateCode() {
		return exchangeRateCode;
	}

	public void setExchangeRateCode(String exchangeRateCode) {
		this.exchangeRateCode = exchangeRateCode;
	}
	
}
