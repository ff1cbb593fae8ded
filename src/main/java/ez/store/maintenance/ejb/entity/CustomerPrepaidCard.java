/*
 * Maps one row of tbl_customer_prepaid_cards to a JPA entity for a customer's prepaid card. The
 * row holds the account, location and customer keys, the customer's code, name and phone, the card
 * identifiers and PIN, the balance, the issue and expiry dates, a status and audit stamps. Every
 * field is a plain column with a matching getter and setter, and there are no relations or logic.
 * Any checking of these values, or keeping them in step with other tables, is left to the code
 * that uses the entity.
 */
package ez.store.maintenance.ejb.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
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
 * A prepaid card issued to a customer, with an optional PIN.
 */
@Entity
@Table(name = "tbl_customer_prepaid_cards")
public class CustomerPrepaidCard implements Serializable {
	/**
	 * Kept fixed so that serialized instances stay readable after compatible changes to the
	 * fields.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The database assigns this key on insert (IDENTITY). A new object therefore has a null id
	 * until its row has been inserted, and the setter is not needed to create a card.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "customer_prepaid_card_id")
	private Long customerPrepaidCardId;

	@Column(name = "account_id")
	private Long accountId;

	@Column(name = "account_no")
	private String accountNo;

	@Column(name = "location_id")
	private Long locationId;

	/**
	 * Typed BigInteger, unlike the Long account and location keys, so matching it against a Long
	 * id needs an explicit conversion.
	 */
	@Column(name = "customer_id")
	private BigInteger customerId;

	/**
	 * customerCode, customerFullName and phone are separate columns here rather than being read
	 * through customerId. This class does not update them when the customer's own record changes.
	 */
	@Column(name = "customer_code")
	private String customerCode;

	@Column(name = "customer_full_name")
	private String customerFullName;

	@Column(name = "phone")
	private String phone;

	/** the printed card code */
	@Column(name = "card_code")
	private String cardCode;

	/** the card number as stored (possibly encrypted) */
	@Column(name = "card_number")
	private String cardNumber;

	/**
	 * Written to the column exactly as passed to setPinCode; this class applies no format check or
	 * transformation, so any of that must happen before the call.
	 */
	@Column(name = "pin_code")
	private String pinCode;

	/**
	 * BigDecimal keeps the column's scale, so compare balances with compareTo. For example, 10.00
	 * and 10.0 are unequal by equals, yet compareTo returns 0. A null here means the column was
	 * null, not a zero balance.
	 */
	@Column(name = "balance_amount")
	private BigDecimal balanceAmount;

	/**
	 * issueDate and expireDate are TIMESTAMP columns, so the time of day is kept as well. A check
	 * against expireDate compares to the millisecond, not just the calendar day.
	 */
	@Column(name = "issue_date")
	@Temporal(TemporalType.TIMESTAMP)
	private Date issueDate;

	@Column(name = "expire_date")
	@Temporal(TemporalType.TIMESTAMP)
	private Date expireDate;

	/**
	 * A status code kept as text; its allowed values are not defined in this class.
	 */
	@Column(name = "disp_status")
	private String dispStatus;

	/**
	 * regDttm/regUser and updDttm/updUser are audit stamps set only through their setters. Nothing
	 * in this entity fills them on persist or update, so callers must set them.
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

	public Long getCustomerPrepaidCardId() {
		return customerPrepaidCardId;
	}

	public void setCustomerPrepaidCardId(Long customerPrepaidCardId) {
		this.customerPrepaidCardId = customerPrepaidCardId;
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

	public Long getLocationId() {
		return locationId;
	}

	public void setLocationId(Long locationId) {
		this.locationId = locationId;
	}

	public BigInteger getCustomerId() {
		return customerId;
	}

	public void setCustomerId(BigInteger customerId) {
		this.customerId = customerId;
	}

	public String getCustomerCode() {
		return customerCode;
	}

	public void setCustomerCode(String customerCode) {
		this.customerCode = customerCode;
	}

	public String getCustomerFullName() {
		return customerFullName;
	}

	public void setCustomerFullName(String customerFullName) {
		this.customerFullName = customerFullName;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getCardCode() {
		return cardCode;
	}

	public void setCardCode(String cardCode) {
		this.cardCode = cardCode;
	}

	public String getCardNumber() {
		return cardNumber;
	}

	public void setCardNumber(String cardNumber) {
		this.cardNumber = cardNumber;
	}

	public String getPinCode() {
		return pinCode;
	}

	public void setPinCode(String pinCode) {
		this.pinCode = pinCode;
	}

	public BigDecimal getBalanceAmount() {
		return balanceAmount;
	}

	public void setBalanceAmount(BigDecimal balanceAmount) {
		this.balanceAmount = balanceAmount;
	}

	public Date getIssueDate() {
		return issueDate;
	}

	public void setIssueDate(Date issueDate) {
		this.issueDate = issueDate;
	}

	public Date getExpireDate() {
		return expireDate;
	}

	public void setExpireDate(Date expireDate) {
		this.expireDate = expireDate;
	}

	public String getDispStatus() {
		return dispStatus;
	}

	public void setDispStatus(String dispStatus) {
		this.dispStatus = dispStatus;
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
