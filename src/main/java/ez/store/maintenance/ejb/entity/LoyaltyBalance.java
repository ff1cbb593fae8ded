/*
 * Maps tbl_loyalty_balances, which holds a loyalty point total for a customer under an account and
 * location, along with a status and registration and update audit columns. JPA accesses the fields
 * directly because @Id is on a field. The setters assign without checks, so nothing in this class
 * keeps the point total non-negative or limits the status to a fixed set of values.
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

@Entity
@Table(name = "tbl_loyalty_balances")
public class LoyaltyBalance implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * The database generates the id on insert (IDENTITY), so it stays null on a new instance until
	 * the entity is persisted and flushed. The blank line between these annotations does not
	 * change their effect.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)

	@Column(name = "loyalty_balance_id")
	private Long loyaltyBalanceId;  //Identify field.

	@Column(name = "account_id")
	private Long accountId; // Id tai khoản

	@Column(name = "account_no")
	private String accountNo; // Sô tai khoản

	/**
	 * Held as a BigInteger, as in LoyaltyObject, while the account and location ids are Long.
	 */
	@Column(name = "customer_id")
	private BigInteger customerId; // Khachs hang

	@Column(name = "disp_status")
	private String dispStatus; // Trang thai hoat dong

	@Column(name = "location_id")
	private Long locationId; // Ma diem ban

	/**
	 * BigDecimal keeps points exact. Compare totals with compareTo, because equals also compares
	 * scale and so finds 10.0 and 10.00 unequal.
	 */
	@Column(name = "loyalty_point")
	private BigDecimal loyaltyPoint; // So diem tich luy

	/**
	 * Unlike in InvoiceExchange, no default is set here, so regDttm stays null until assigned.
	 */
	@Temporal(value = TemporalType.TIMESTAMP)
	@Column(name = "reg_dttm")
	private Date regDttm; //  Ngay dang ky

	@Column(name = "reg_user")
	private String regUser; //Nguoi dang ky
	
	@Temporal(value = TemporalType.TIMESTAMP)
	@Column(name = "upd_dttm")
	private Date updDttm; // Ngay cap nhat

	@Column(name = "upd_user")
	private String updUser; // Nguoi cap nhat
	
	public Long getLoyaltyBalanceId() {
		return loyaltyBalanceId;
	}

	public void setLoyaltyBalanceId(Long loyaltyBalanceId) {
		this.loyaltyBalanceId = loyaltyBalanceId;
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

	public BigInteger getCustomerId() {
		return customerId;
	}

	public void setCustomerId(BigInteger customerId) {
		this.customerId = customerId;
	}

	public String getDispStatus() {
		return dispStatus;
	}

	public void setDispStatus(String dispStatus) {
		this.dispStatus = dispStatus;
	}

	public Long getLocationId() {
		return locationId;
	}

	public void setLocationId(Long locationId) {
		this.locationId = locationId;
	}

	public BigDecimal getLoyaltyPoint() {
		return loyaltyPoint;
	}

	public void setLoyaltyPoint(BigDecimal loyaltyPoint) {
		this.loyaltyPoint = loyaltyPoint;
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
