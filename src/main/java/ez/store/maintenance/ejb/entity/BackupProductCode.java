/*
 * Maps tbl_backup_product_codes, where each row holds one saved product code with the product's
 * id, the owning account and location, and the registration and update audit columns. The class
 * holds values only: no method here copies a code to or from a product.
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
 * A saved product code, restored when product barcodes are switched back on.
 */
@Entity
@Table(name = "tbl_backup_product_codes")
public class BackupProductCode implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "backup_id")
	private Long backupId;

	/**
	 * This id is a BigInteger, while the other ids here are Long, so a Long product id must be
	 * converted first, e.g. BigInteger.valueOf(7L).
	 */
	@Column(name = "product_id")
	private BigInteger productId;

	/**
	 * The code is stored exactly as given; this class does not check for a null or empty value.
	 */
	@Column(name = "product_code")
	private String productCode;

	@Column(name = "location_id")
	private Long locationId;

	@Column(name = "account_id")
	private Long accountId;

	@Column(name = "account_no")
	private String accountNo;

	@Column(name = "reg_user")
	private String regUser;

	/**
	 * The audit columns must be set by the caller, and their TIMESTAMP mapping keeps the time of
	 * day as well as the date.
	 */
	@Column(name = "reg_dttm")
	@Temporal(TemporalType.TIMESTAMP)
	private Date regDttm;

	@Column(name = "upd_user")
	private String updUser;

	@Column(name = "upd_dttm")
	@Temporal(TemporalType.TIMESTAMP)
	private Date updDttm;

	public Long getBackupId() {
		return backupId;
	}

	public void setBackupId(Long backupId) {
		this.backupId = backupId;
	}

	public BigInteger getProductId() {
		return productId;
	}

	public void setProductId(BigInteger productId) {
		this.productId = productId;
	}

	public String getProductCode() {
		return productCode;
	}

	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}

	public Long getLocationId() {
		return locationId;
	}

	public void setLocationId(Long locationId) {
		this.locationId = locationId;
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

	public String getRegUser() {
		return regUser;
	}

	public void setRegUser(String regUser) {
		this.regUser = regUser;
	}

	public Date getRegDttm() {
		return regDttm;
	}

	public void setRegDttm(Date regDttm) {
		this.regDttm = regDttm;
	}

	public String getUpdUser() {
		return updUser;
	}

	public void setUpdUser(String updUser) {
		this.updUser = updUser;
	}

	public Date getUpdDttm() {
		return updDttm;
	}

	public void setUpdDttm(Date updDttm) {
		this.updDttm = updDttm;
	}
}
