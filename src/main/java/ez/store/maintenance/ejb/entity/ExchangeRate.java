/*
 * Maps a row of tbl_exchange_rates to a JPA entity for one conversion rate of an account between
 * two currencies. Each currency is kept both as an id and as a name, alongside a code, a
 * description, a status and audit stamps. The entity has no location column and no relations; each
 * field is a plain column with a getter and setter.
 */
package ez.store.maintenance.ejb.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * A currency exchange rate of an account; tbl_exchange_locations links it to locations.
 */
@Entity
@Table(name = "tbl_exchange_rates")
public class ExchangeRate implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Assigned by the database on insert (IDENTITY), so it is null until the row exists.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "exchange_id")
	private Long exchangeId;

	@Column(name = "account_id")
	private Long accountId;

	@Column(name = "account_no")
	private String accountNo;

	/**
	 * exchangeCode is plain text, and this mapping declares no unique constraint on it.
	 */
	@Column(name = "exchange_code")
	private String exchangeCode;

	/**
	 * currencyFrmId and currencyFrmName are separate columns, as are currencyToId and
	 * currencyToName. Setting an id does not change its name, so callers must update both together
	 * to keep them consistent.
	 */
	@Column(name = "currency_frm_id")
	private Integer currencyFrmId;

	@Column(name = "currency_frm_name")
	private String currencyFrmName;

	@Column(name = "currency_to_id")
	private Integer currencyToId;

	@Column(name = "currency_to_name")
	private String currencyToName;

	/**
	 * BigDecimal keeps the stored scale, so 1.50 and 1.5 are unequal by equals even though
	 * compareTo gives 0; use compareTo when matching rates. BigDecimal.divide without a
	 * MathContext throws ArithmeticException when the quotient does not terminate, as with 1 / 3.
	 */
	@Column(name = "exchange_rate")
	private BigDecimal exchangeRate;

	@Column(name = "description")
	private String description;

	/** "1" active. */
	@Column(name = "status")
	private String status;

	/**
	 * regDttm/regUser and updDttm/updUser are written only through their setters.
	 */
	@Column(name = "reg_dttm")
	@Temporal(TemporalType.TIMESTAMP)
	private Date regDttm;

	@Column(name = "reg_user")
	private String regUser;

	@Column(name = "upd_dttm")
	@Temporal(TemporalType.TIMESTAMP)
	private Date updDttm;

	@Column(name = "upd_user")
	private String updUser;

	public Long getExchangeId() {
		return exchangeId;
	}

	public void setExchangeId(Long exchangeId) {
		this.exchangeId = exchangeId;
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

	public String getExchangeCode() {
		return exchangeCode;
	}

	public void setExchangeCode(String exchangeCode) {
		this.exchangeCode = exchangeCode;
	}

	public Integer getCurrencyFrmId() {
		return currencyFrmId;
	}

	public void setCurrencyFrmId(Integer currencyFrmId) {
		this.currencyFrmId = currencyFrmId;
	}

	public String getCurrencyFrmName() {
		return currencyFrmName;
	}

	public void setCurrencyFrmName(String currencyFrmName) {
		this.currencyFrmName = currencyFrmName;
	}

	public Integer getCurrencyToId() {
		return currencyToId;
	}

	public void setCurrencyToId(Integer currencyToId) {
		this.currencyToId = currencyToId;
	}

	public String getCurrencyToName() {
		return currencyToName;
	}

	public void setCurrencyToName(String currencyToName) {
		this.currencyToName = currencyToName;
	}

	public BigDecimal getExchangeRate() {
		return exchangeRate;
	}

	public void setExchangeRate(BigDecimal exchangeRate) {
		this.exchangeRate = exchangeRate;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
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
}
