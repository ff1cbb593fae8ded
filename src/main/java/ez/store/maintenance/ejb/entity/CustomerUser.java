/*
 * Maps a row of tbl_customer_users to a JPA entity for one login of a customer: the account,
 * location and customer it belongs to, a user name, a password column, a status and audit stamps.
 * The class has only columns with getters and setters. Rules such as unique user names, or how the
 * password is prepared, are not enforced here.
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
 * A login account of a customer.
 */
@Entity
@Table(name = "tbl_customer_users")
public class CustomerUser implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Assigned by the database on insert (IDENTITY), so it is null on an object whose row has not
	 * yet been inserted.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "customer_user_id")
	private Long customerUserId;

	@Column(name = "account_id")
	private Long accountId;

	@Column(name = "location_id")
	private Long locationId;

	/**
	 * BigInteger, matching customerId in CustomerPrepaidCard and CustomerProductPK, while
	 * accountId and locationId are Long.
	 */
	@Column(name = "customer_id")
	private BigInteger customerId;

	@Column(name = "user_name")
	private String userName;

	/**
	 * Stored and returned exactly as given to setUserPassword. Any transformation of the value
	 * must happen before that call.
	 */
	@Column(name = "user_password")
	private String userPassword;

	@Column(name = "disp_status")
	private String dispStatus;

	@Column(name = "reg_dttm")
	@Temporal(TemporalType.TIMESTAMP)
	private Date regDttm;

	@Column(name = "reg_user")
	private String regUser;

	/**
	 * The update stamps stay null until a caller sets them; nothing here fills them automatically.
	 */
	@Column(name = "upd_dttm")
	@Temporal(TemporalType.TIMESTAMP)
	private Date updDttm;

	@Column(name = "upd_user")
	private String updUser;

	public Long getCustomerUserId() {
		return customerUserId;
	}

	public void setCustomerUserId(Long customerUserId) {
		this.customerUserId = customerUserId;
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

	public BigInteger getCustomerId() {
		return customerId;
	}

	public void setCustomerId(BigInteger customerId) {
		this.customerId = customerId;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getUserPassword() {
		return userPassword;
	}

	public void setUserPassword(String userPassword) {
		this.userPassword = userPassword;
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
