/*
 * Maps tbl_customer_cards to a JPA entity that ties a cardNumber to a customer, an account and a
 * location, with audit stamps. The database assigns the key on insert. customerId is a BigInteger
 * matching Customer's key, but it is a plain column, so this mapping does not enforce the link or
 * load the customer.
 */
package ez.store.maintenance.ejb.entity;

import java.io.Serializable;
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
 * The membership card of a customer (one per customer).
 */
@Entity
@Table(name = "tbl_customer_cards")
public class CustomerCard implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * The key is null on a new card until the database's identity column fills it on insert.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "customer_card_id")
	private Long customerCardId;

	/**
	 * customerId uses BigInteger so it can carry Customer's key unchanged. No unique constraint is
	 * declared on it, so this mapping allows more than one row for a customer.
	 */
	@Column(name = "customer_id")
	private BigInteger customerId;

	@Column(name = "account_id")
	private Long accountId;

	@Column(name = "location_id")
	private Long locationId;

	/**
	 * Keeping cardNumber as a string preserves leading zeros. This mapping declares no unique
	 * constraint, so two rows can share a number unless the table itself forbids it.
	 */
	@Column(name = "card_number")
	private String cardNumber;

	/**
	 * The reg and upd audit fields are set only by callers.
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

	public Long getCustomerCardId() {
		return customerCardId;
	}

	public void setCustomerCardId(Long customerCardId) {
		this.customerCardId = customerCardId;
	}

	public BigInteger getCustomerId() {
		return customerId;
	}

	public void setCustomerId(BigInteger customerId) {
		this.customerId = customerId;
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

	public String getCardNumber() {
		return cardNumber;
	}

	public void setCardNumber(String cardNumber) {
		this.cardNumber = cardNumber;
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
