/*
 * Maps a row of tbl_product_unit_product: one unit a product is handled in, keyed by the product
 * and unit pair in ProductUnitProductPK. Each row carries the conversion quantity, four prices and
 * a barcode for that unit. Nothing here ensures that a product has a single default row. Code that
 * changes the default must clear the flag on the product's other rows in the same transaction.
 */
package ez.store.maintenance.ejb.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * A unit of a product: quantity of base units, prices and barcode; defaultUnit "1" marks the product's default unit.
 */
@Entity
@Table(name = "tbl_product_unit_product")
public class ProductUnitProduct implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * No generator, so the caller builds the key from existing product and unit ids before
	 * persist.
	 */
	@EmbeddedId
	private ProductUnitProductPK id;

	/** "1" default unit, "0" other units */
	@Column(name = "default_unit")
	private String defaultUnit;

	/**
	 * How many base units one of this unit holds. For example, a box row with quantity 12 stands
	 * for 12 base units. BigDecimal allows fractions such as 0.5.
	 */
	@Column(name = "quantity")
	private BigDecimal quantity;

	/**
	 * The wholesale, average, regular and big-sale prices are separate per-unit values. None is
	 * derived from another here, so repricing must update every one it affects.
	 */
	@Column(name = "wholesale_price")
	private BigDecimal wholesalePrice;

	@Column(name = "average_price")
	private BigDecimal averagePrice;

	@Column(name = "price")
	private BigDecimal price;

	@Column(name = "price_big_sale")
	private BigDecimal priceBigSale;

	/**
	 * The barcode of this unit rather than of the product, so one product can scan differently in
	 * each unit; no uniqueness is declared here.
	 */
	@Column(name = "barcode")
	private String barcode;

	@Column(name = "account_id")
	private Long accountId;

	@Column(name = "account_no")
	private String accountNo;

	@Column(name = "location_id")
	private Long locationId;

	/**
	 * A status code string with no default; a new row has null until a caller sets it.
	 */
	@Column(name = "disp_status")
	private String dispStatus;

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

	public ProductUnitProductPK getId() {
		return id;
	}

	public void setId(ProductUnitProductPK id) {
		this.id = id;
	}

	public String getDefaultUnit() {
		return defaultUnit;
	}

	public void setDefaultUnit(String defaultUnit) {
		this.defaultUnit = defaultUnit;
	}

	public BigDecimal getQuantity() {
		return quantity;
	}

	public void setQuantity(BigDecimal quantity) {
		this.quantity = quantity;
	}

	public BigDecimal getWholesalePrice() {
		return wholesalePrice;
	}

	public void setWholesalePrice(BigDecimal wholesalePrice) {
		this.wholesalePrice = wholesalePrice;
	}

	public BigDecimal getAveragePrice() {
		return averagePrice;
	}

	public void setAveragePrice(BigDecimal averagePrice) {
		this.averagePrice = averagePrice;
	}

	public BigDecimal getPrice() {
		return price;
	}

	public void setPrice(BigDecimal price) {
		this.price = price;
	}

	public BigDecimal getPriceBigSale() {
		return priceBigSale;
	}

	public void setPriceBigSale(BigDecimal priceBigSale) {
		this.priceBigSale = priceBigSale;
	}

	public String getBarcode() {
		return barcode;
	}

	public void setBarcode(String barcode) {
		this.barcode = barcode;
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
