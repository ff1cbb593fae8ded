/*
 * Maps tbl_customer_images to a JPA entity holding a customer's image as raw bytes, with its
 * owning customer, account and location ids and audit stamps. The database generates the key on
 * insert. The byte array is a basic column with the default eager fetch, so reading an image row
 * loads its whole content into memory.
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
 * The photo of a customer.
 */
@Entity
@Table(name = "tbl_customer_images")
public class CustomerImage implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * The key is null on a new image until the identity column assigns it at insert.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "customer_image_id")
	private Long customerImageId;

	/**
	 * customerId has the same BigInteger type as Customer's key. It is a plain column, so this
	 * mapping allows any number of images for one customer.
	 */
	@Column(name = "customer_id")
	private BigInteger customerId;

	@Column(name = "account_id")
	private Long accountId;

	@Column(name = "location_id")
	private Long locationId;

	/** the image data */
	@Column(name = "customer_image_content")
	private byte[] customerImageContent;

	/**
	 * isDefault has no initial value here, unlike in Customer and CustomerCategory, so a new image
	 * is stored with null unless the caller sets it. Nothing clears the flag on the customer's
	 * other images.
	 */
	@Column(name = "is_default")
	private String isDefault;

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

	public Long getCustomerImageId() {
		return customerImageId;
	}

	public void setCustomerImageId(Long customerImageId) {
		this.customerImageId = customerImageId;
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

	public byte[] getCustomerImageContent() {
		return customerImageContent;
	}

	/**
	 * The setter keeps the caller's array itself, not a copy, and the getter returns that same
	 * array. Changing its bytes afterwards therefore changes the entity's content.
	 */
	public void setCustomerImageContent(byte[] customerImageContent) {
		this.customerImageContent = customerImageContent;
	}

	public String getIsDefault() {
		return isDefault;
	}

	public void setIsDefault(String isDefault) {
		this.isDefault = isDefault;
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
