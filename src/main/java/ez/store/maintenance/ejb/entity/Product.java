/*
 * Maps one row of tbl_products: a catalogue item of an account's location. It holds codes, names,
 * default category, unit, tax, industry and location-category ids, several price levels, tax and
 * stock limits, option flags, status and audit columns. Its key has no generator, so the caller
 * must put a productId on every new instance before persisting it. PrinterProductPK and
 * ProductBalance refer to products by this same BigInteger id. The class is Cloneable, and clone
 * returns a field-by-field copy of the entity.
 */
package ez.store.maintenance.ejb.entity;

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
 * A product, service ("3"), subscriber ("4") or material ("5") of an account's location; the id is assigned by the caller (generateUID).
 */
@Entity
@Table(name = "tbl_products")
public class Product implements Cloneable, Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@Column(name = "product_id")
	private BigInteger productId;

	/**
	 * accountId and accountNo are stored side by side, and nothing here keeps them consistent.
	 */
	@Column(name = "account_id")
	private Long accountId;

	@Column(name = "account_no")
	private String accountNo;

	@Column(name = "location_id")
	private Long locationId;

	@Column(name = "product_code")
	private String productCode;

	@Column(name = "product_name")
	private String productName;

	/** "1" product, "3" service, "4" subscriber, "5" material */
	@Column(name = "product_type")
	private String productType;

	@Column(name = "description")
	private String description;

	/** tags */
	@Column(name = "short_description")
	private String shortDescription;

	@Column(name = "manufacture_id")
	private Long manufactureId;

	/**
	 * These default ids are bare Long columns, not relationships. The entity manager does not
	 * check that the referenced category, unit, tax category, industry or location category
	 * exists.
	 */
	@Column(name = "default_product_category_id")
	private Long defaultProductCategoryId;

	@Column(name = "default_product_unit_id")
	private Long defaultProductUnitId;

	@Column(name = "default_tax_category_id")
	private Long defaultTaxCategoryId;

	@Column(name = "default_product_industry_id")
	private Long defaultProductIndustryId;

	@Column(name = "default_location_category_id")
	private Long defaultLocationCategoryId;

	/**
	 * All price columns are BigDecimal and may be null. BigDecimal.equals also compares scale, so
	 * 1.0 and 1.00 are unequal by equals but equal by compareTo, and price comparisons need
	 * compareTo.
	 */
	@Column(name = "wholesale_price")
	private BigDecimal wholesalePrice;

	@Column(name = "price")
	private BigDecimal price;

	@Column(name = "price_big_sale")
	private BigDecimal priceBigSale;

	@Column(name = "retail_price")
	private BigDecimal retailPrice;

	@Column(name = "average_price")
	private BigDecimal averagePrice;

	/**
	 * minPrice and maxPrice are independent columns. This class does not check that minPrice is at
	 * most maxPrice, nor that price lies between them.
	 */
	@Column(name = "min_price")
	private BigDecimal minPrice;

	@Column(name = "max_price")
	private BigDecimal maxPrice;

	/**
	 * reductionPrice and reductionPercent are separate stored values, and neither is computed here
	 * from the other or from price. With price 200 and reductionPercent 10, reductionPrice is not
	 * set to 20 by this class, so whoever writes one must write the other.
	 */
	@Column(name = "reduction_price")
	private BigDecimal reductionPrice;

	@Column(name = "reduction_percent")
	private BigDecimal reductionPercent;

	/**
	 * taxPercent is stored apart from defaultTaxCategoryId, and the class does not derive one from
	 * the other.
	 */
	@Column(name = "tax_percent")
	private BigDecimal taxPercent;

	/** "1" = the price includes tax */
	@Column(name = "include_tax_option")
	private String includeTaxOption;

	/**
	 * minStockQty and maxStockQty are Long wrappers that may be null, and unboxing a null to long
	 * throws NullPointerException. Check for null before comparing a quantity with them. Nothing
	 * here checks that the minimum is at most the maximum.
	 */
	@Column(name = "min_stock_qty")
	private Long minStockQty;

	@Column(name = "max_stock_qty")
	private Long maxStockQty;

	/**
	 * A free String: no format of colour value is enforced.
	 */
	@Column(name = "color")
	private String color;

	/** "1" = made from materials */
	@Column(name = "product_material_option")
	private String productMaterialOption;

	/** "1" = stock balance is kept */
	@Column(name = "product_balance_option")
	private String productBalanceOption;

	/** "1" active, "7" inactive, "9" deleted */
	@Column(name = "disp_status")
	private String dispStatus;

	/**
	 * TIMESTAMP keeps date and time. The getter returns the held Date object itself, so changing
	 * it in place changes the entity.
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

	public String getProductType() {
		return productType;
	}

	public void setProductType(String productType) {
		this.productType = productType;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getShortDescription() {
		return shortDescription;
	}

	public void setShortDescription(String shortDescription) {
		this.shortDescription = shortDescription;
	}

	public Long getManufactureId() {
		return manufactureId;
	}

	public void setManufactureId(Long manufactureId) {
		this.manufactureId = manufactureId;
	}

	public Long getDefaultProductCategoryId() {
		return defaultProductCategoryId;
	}

	public void setDefaultProductCategoryId(Long defaultProductCategoryId) {
		this.defaultProductCategoryId = defaultProductCategoryId;
	}

	public Long getDefaultProductUnitId() {
		return defaultProductUnitId;
	}

	public void setDefaultProductUnitId(Long defaultProductUnitId) {
		this.defaultProductUnitId = defaultProductUnitId;
	}

	public Long getDefaultTaxCategoryId() {
		return defaultTaxCategoryId;
	}

	public void setDefaultTaxCategoryId(Long defaultTaxCategoryId) {
		this.defaultTaxCategoryId = defaultTaxCategoryId;
	}

	public Long getDefaultProductIndustryId() {
		return defaultProductIndustryId;
	}

	public void setDefaultProductIndustryId(Long defaultProductIndustryId) {
		this.defaultProductIndustryId = defaultProductIndustryId;
	}

	public Long getDefaultLocationCategoryId() {
		return defaultLocationCategoryId;
	}

	public void setDefaultLocationCategoryId(Long defaultLocationCategoryId) {
		this.defaultLocationCategoryId = defaultLocationCategoryId;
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

	public BigDecimal getRetailPrice() {
		return retailPrice;
	}

	public void setRetailPrice(BigDecimal retailPrice) {
		this.retailPrice = retailPrice;
	}

	public BigDecimal getAveragePrice() {
		return averagePrice;
	}

	public void setAveragePrice(BigDecimal averagePrice) {
		this.averagePrice = averagePrice;
	}

	public BigDecimal getMinPrice() {
		return minPrice;
	}

	public void setMinPrice(BigDecimal minPrice) {
		this.minPrice = minPrice;
	}

	public BigDecimal getMaxPrice() {
		return maxPrice;
	}

	public void setMaxPrice(BigDecimal maxPrice) {
		this.maxPrice = maxPrice;
	}

	public BigDecimal getReductionPrice() {
		return reductionPrice;
	}

	public void setReductionPrice(BigDecimal reductionPrice) {
		this.reductionPrice = reductionPrice;
	}

	public BigDecimal getReductionPercent() {
		return reductionPercent;
	}

	public void setReductionPercent(BigDecimal reductionPercent) {
		this.reductionPercent = reductionPercent;
	}

	public BigDecimal getTaxPercent() {
		return taxPercent;
	}

	public void setTaxPercent(BigDecimal taxPercent) {
		this.taxPercent = taxPercent;
	}

	public String getIncludeTaxOption() {
		return includeTaxOption;
	}

	public void setIncludeTaxOption(String includeTaxOption) {
		this.includeTaxOption = includeTaxOption;
	}

	public Long getMinStockQty() {
		return minStockQty;
	}

	public void setMinStockQty(Long minStockQty) {
		this.minStockQty = minStockQty;
	}

	public Long getMaxStockQty() {
		return maxStockQty;
	}

	public void setMaxStockQty(Long maxStockQty) {
		this.maxStockQty = maxStockQty;
	}

	public String getColor() {
		return color;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public String getProductMaterialOption() {
		return productMaterialOption;
	}

	public void setProductMaterialOption(String productMaterialOption) {
		this.productMaterialOption = productMaterialOption;
	}

	public String getProductBalanceOption() {
		return productBalanceOption;
	}

	public void setProductBalanceOption(String productBalanceOption) {
		this.productBalanceOption = productBalanceOption;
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

	/**
	 * Shallow copy; the callers change the copy's code and default unit without touching the
	 * managed entity.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		// Object.clone copies every field reference, including productId. The copy keeps the
		// original's key until setProductId is called, and persisting it before that targets the
		// original row. Both Date fields are shared objects, so mutating regDttm or updDttm in
		// place on the copy also changes the original, while assigning a new Date through a setter
		// does not. BigDecimal, BigInteger and String values are immutable, so sharing them cannot
		// let one object see the other's changes. The class implements Cloneable, so super.clone
		// does not throw here, but the signature still makes callers catch or declare
		// CloneNotSupportedException.
		return super.clone();
	}
}
