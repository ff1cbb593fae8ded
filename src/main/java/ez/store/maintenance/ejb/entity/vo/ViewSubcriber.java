/*
 * Maps each row of the view_subcribers table or view onto a Serializable JPA entity, one instance
 * per product_id, with a plain getter and setter per column and no other logic.
 */
package ez.store.maintenance.ejb.entity.vo;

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

/**
 * A subscriber product (product type "4") (view_subcribers).
 */
@Entity
@Table(name = "view_subcribers")
public class ViewSubcriber implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * The identifier is a BigInteger, so code comparing two product ids must use equals; within
	 * one persistence context, rows sharing a product_id resolve to the same instance.
	 */
	@Id
	@Column(name = "product_id")
	private BigInteger productId;

	@Column(name = "account_id")
	private Long accountId;

	@Column(name = "location_id")
	private Long locationId;

	@Column(name = "product_code")
	private String productCode;

	@Column(name = "product_name")
	private String productName;

	@Column(name = "description")
	private String description;

	/**
	 * Held as BigDecimal to keep the exact decimal value; BigDecimal.equals also compares scale,
	 * so 2.0 and 2.00 are unequal, and compareTo is the way to test for the same amount.
	 */
	@Column(name = "price")
	private BigDecimal price;

	@Column(name = "disp_status")
	private String dispStatus;

	/**
	 * TIMESTAMP keeps both the date and the time of day, where DATE would drop the time when the
	 * value is read or written.
	 */
	@Column(name = "reg_dttm")
	@Temporal(TemporalType.TIMESTAMP)
	private Date regDttm;

	@Column(name = "upd_dttm")
	@Temporal(TemporalType.TIMESTAMP)
	private Date updDttm;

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

	public Long getLocationId() {
		return locationId;
	}

	public void setLocationId(Long locationId) {
		this.locationId = locationId;
	}

	public String getProductCode() {
		return productCode;
	}

	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public BigDecimal getPrice() {
		return price;
	}

	public void setPrice(BigDecimal price) {
		this.price = price;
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

	public Date getUpdDttm() {
		return updDttm;
	}

	public void setUpdDttm(Date updDttm) {
		this.updDttm = updDttm;
	}
}
