/*
 * Maps view_product_unit_products rows to a JPA entity identified by the composite
 * ProductUnitProductPK. Each key is extended with the unit's name, a default flag, a quantity,
 * three prices, a barcode, account, location, status, and registration and update timestamps.
 */
package ez.store.maintenance.ejb.entity.vo;

import ez.store.maintenance.ejb.entity.ProductUnitProductPK;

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
 * A unit of a product with the unit's name (view_product_unit_products over tbl_product_unit_product).
 */
@Entity
@Table(name = "view_product_unit_products")
public class ViewProductUnitProduct implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Identity follows the embedded key. The unit name and prices are ordinary columns and do not
	 * affect equality.
	 */
	@EmbeddedId
	private ProductUnitProductPK id;

	@Column(name = "unit_name")
	private String unitName;

	/**
	 * defaultUnit is a String code, not a boolean. Nothing in this mapping stops several units of
	 * one product from carrying the default value.
	 */
	@Column(name = "default_unit")
	private String defaultUnit;

	/**
	 * The quantity is exact decimal and null when the column is NULL. Compare it with compareTo,
	 * since equals also checks scale.
	 */
	@Column(name = "quantity")
	private BigDecimal quantity;

	/**
	 * These three prices are stored per unit row, independently of the product-level price
	 * columns. Nothing here derives one from another.
	 */
	@Column(name = "wholesale_price")
	private BigDecimal wholesalePrice;

	@Column(name = "price")
	private BigDecimal price;

	@Column(name = "price_big_sale")
	private BigDecimal priceBigSale;

	/**
	 * The barcode is kept as text, so leading zeros such as those in 0012 survive. No uniqueness
	 * is enforced by this class.
	 */
	@Column(name = "barcode")
	private String barcode;

	@Column(name = "account_id")
	private Long accountId;

	@Column(name = "location_id")
	private Long locationId;

	@Column(name = "disp_status")
	private String dispStatus;

	/**
	 * Both timestamps carry the date and time, and their getters hand out the mutable Date held by
	 * the entity.
	 */
	@Column(name = "reg_dttm")
	@Temporal(TemporalType.TIMESTAMP)
	private Date regDttm;

	@Column(name = "upd_dttm")
	@Temporal(TemporalType.TIMESTAMP)
	private Date updDttm;

	public ProductUnitProductPK getId() {
		return id;
	}

	public void setId(ProductUnitProductPK id) {
		this.id = id;
	}

	public String getUnitName() {
		return unitName;
	}

	public void setUnitName(String unitName) {
		this.unitName = unitName;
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

	public Date getUpdDttm() {
		return updDttm;
	}

	public void setUpdDttm(Date updDttm) {
		this.updDttm = updDttm;
	}
}
