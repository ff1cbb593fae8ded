/*
 * Maps a row of tbl_product_images, holding the raw bytes of one image together with its product,
 * its display position and its default flag. The database assigns the key, so productImageId stays
 * null until the row is inserted. productId is BigInteger, as in the product link tables, while
 * the account and location keys are Long.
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
 * An image of a product; isDefault "1" marks the product's main image.
 */
@Entity
@Table(name = "tbl_product_images")
public class ProductImage implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * With IDENTITY the database assigns the key at insert time. Hibernate therefore inserts as
	 * soon as persist is called so it can read the key back, and inserts of this entity are not
	 * batched.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "product_image_id")
	private Long productImageId;

	/**
	 * A plain column, not a JPA relation, so removing a product through JPA does not touch its
	 * images. Comparing ids needs equals on BigInteger values.
	 */
	@Column(name = "product_id")
	private BigInteger productId;

	@Column(name = "account_id")
	private Long accountId;

	@Column(name = "account_no")
	private String accountNo;

	@Column(name = "location_id")
	private Long locationId;

	/** the image data */
	@Column(name = "product_image_content")
	private byte[] productImageContent;

	/**
	 * Ordering key among one product's images; no range or uniqueness is enforced here.
	 */
	@Column(name = "image_position")
	private Integer imagePosition;

	/**
	 * A string flag rather than a boolean. When marking a new main image, the caller must clear
	 * "1" on the product's other images, because nothing here does it.
	 */
	@Column(name = "is_default")
	private String isDefault;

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

	public Long getProductImageId() {
		return productImageId;
	}

	public void setProductImageId(Long productImageId) {
		this.productImageId = productImageId;
	}

	public BigInteger getProductId() {
		return productId;
	}

	public void setProductId(BigInteger productId) {
		this.productId = productId;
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

	/**
	 * Returns the array itself, not a copy. Changes the caller makes to it alter the entity's
	 * state and can be written on the next flush.
	 */
	public byte[] getProductImageContent() {
		return productImageContent;
	}

	public void setProductImageContent(byte[] productImageContent) {
		this.productImageContent = productImageContent;
	}

	public Integer getImagePosition() {
		return imagePosition;
	}

	public void setImagePosition(Integer imagePosition) {
		this.imagePosition = imagePosition;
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
