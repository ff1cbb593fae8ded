/*
 * Maps one row of tbl_invoice_details to a product line. Each row carries resolved ids for the
 * product, category, unit, base unit, manufacturer, tax category and location, next to the
 * matching names, plus quantities, three prices and a tax percent. Nothing in the entity links an
 * id to its name: each pair is two independent columns set through plain setters, so the code that
 * fills a row keeps them in agreement. Quantities, prices and the tax percent are BigDecimal, so
 * decimal values are held exactly rather than as binary fractions. Field-level annotations give
 * field access, so the accessors carry no mapping logic.
 */
package ez.store.maintenance.ejb.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * A product line of an imported invoice or Excel sheet; the import fills in the resolved ids.
 */
@Entity
@Table(name = "tbl_invoice_details")
public class InvoiceDetail implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Assigned by the database identity column on insert, so it is null on a new line until it is
	 * persisted.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "invoice_detail_id")
	private Long invoiceDetailId;

	@Column(name = "account_id")
	private Long accountId;

	@Column(name = "account_no")
	private String accountNo;

	@Column(name = "location_id")
	private Long locationId;

	/**
	 * Unlike every other id here, this one is a BigInteger. Code that moves it to or from a Long
	 * must convert explicitly with BigInteger.valueOf or longValue, and longValue keeps only the
	 * low 64 bits of a larger value.
	 */
	@Column(name = "product_id")
	private BigInteger productId;

	@Column(name = "product_type")
	private String productType;

	@Column(name = "product_code")
	private String productCode;

	@Column(name = "product_name")
	private String productName;

	@Column(name = "description")
	private String description;

	@Column(name = "product_category_id")
	private Long productCategoryId;

	@Column(name = "category_name")
	private String categoryName;

	@Column(name = "product_unit_id")
	private Long productUnitId;

	@Column(name = "unit_name")
	private String unitName;

	@Column(name = "base_unit_id")
	private Long baseUnitId;

	@Column(name = "base_unit_name")
	private String baseUnitName;

	/**
	 * The quantity and base quantity are two stored columns. The entity does not compute one from
	 * the other or from the unit ids, so whoever sets one sets the other to match.
	 */
	@Column(name = "quantity")
	private BigDecimal quantity;

	@Column(name = "base_quantity")
	private BigDecimal baseQuantity;

	@Column(name = "manufacture_id")
	private Long manufactureId;

	@Column(name = "manufacture_name")
	private String manufactureName;

	@Column(name = "tax_category_id")
	private Long taxCategoryId;

	@Column(name = "tax_category_name")
	private String taxCategoryName;

	/**
	 * BigDecimal.equals also compares scale, so 10.0 and 10.00 are unequal under equals while
	 * compareTo returns 0 for them. The same holds for the price fields below.
	 */
	@Column(name = "tax_percent")
	private BigDecimal taxPercent;

	/**
	 * The wholesale, regular and average prices are independent columns with no ordering or
	 * relation enforced between them.
	 */
	@Column(name = "wholesale_price")
	private BigDecimal wholesalePrice;

	@Column(name = "price")
	private BigDecimal price;

	@Column(name = "average_price")
	private BigDecimal averagePrice;

	/**
	 * This and the material option are free-form strings; the entity places no constraint on their
	 * values.
	 */
	@Column(name = "product_balance_option")
	private String productBalanceOption;

	@Column(name = "product_material_option")
	private String productMaterialOption;

	public Long getInvoiceDetailId() {
		return invoiceDetailId;
	}

	public void setInvoiceDetailId(Long invoiceDetailId) {
		this.invoiceDetailId = invoiceDetailId;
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

	public BigInteger getProductId() {
		return productId;
	}

	/**
	 * The reference is stored as given, and a null is written as SQL NULL. BigInteger is
	 * immutable, so sharing the instance cannot change this field later.
	 */
	public void setProductId(BigInteger productId) {
		this.productId = productId;
	}

	public String getProductType() {
		return productType;
	}

	public void setProductType(String productType) {
		this.productType = productType;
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

	public Long getProductCategoryId() {
		return productCategoryId;
	}

	public void setProductCategoryId(Long productCategoryId) {
		this.productCategoryId = productCategoryId;
	}

	public String getCategoryName() {
		return categoryName;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

	public Long getProductUnitId() {
		return productUnitId;
	}

	public void setProductUnitId(Long productUnitId) {
		this.productUnitId = productUnitId;
	}

	public String getUnitName() {
		return unitName;
	}

	public void setUnitName(String unitName) {
		this.unitName = unitName;
	}

	public Long getBaseUnitId() {
		return baseUnitId;
	}

	public void setBaseUnitId(Long baseUnitId) {
		this.baseUnitId = baseUnitId;
	}

	public String getBaseUnitName() {
		return baseUnitName;
	}

	public void setBaseUnitName(String baseUnitName) {
		this.baseUnitName = baseUnitName;
	}

	public BigDecimal getQuantity() {
		return quantity;
	}

	/**
	 * The BigDecimal is stored as given, and null is kept and written as SQL NULL. BigDecimal is
	 * immutable, so the caller cannot alter the stored value afterwards.
	 */
	public void setQuantity(BigDecimal quantity) {
		this.quantity = quantity;
	}

	public BigDecimal getBaseQuantity() {
		return baseQuantity;
	}

	public void setBaseQuantity(BigDecimal baseQuantity) {
		this.baseQuantity = baseQuantity;
	}

	public Long getManufactureId() {
		return manufactureId;
	}

	public void setManufactureId(Long manufactureId) {
		this.manufactureId = manufactureId;
	}

	public String getManufactureName() {
		return manufactureName;
	}

	public void setManufactureName(String manufactureName) {
		this.manufactureName = manufactureName;
	}

	public Long getTaxCategoryId() {
		return taxCategoryId;
	}

	public void setTaxCategoryId(Long taxCategoryId) {
		this.taxCategoryId = taxCategoryId;
	}

	public String getTaxCategoryName() {
		return taxCategoryName;
	}

	public void setTaxCategoryName(String taxCategoryName) {
		this.taxCategoryName = taxCategoryName;
	}

	public BigDecimal getTaxPercent() {
		return taxPercent;
	}

	public void setTaxPercent(BigDecimal taxPercent) {
		this.taxPercent = taxPercent;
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

	public BigDecimal getAveragePrice() {
		return averagePrice;
	}

	public void setAveragePrice(BigDecimal averagePrice) {
		this.averagePrice = averagePrice;
	}

	public String getProductBalanceOption() {
		return productBalanceOption;
	}

	public void setProductBalanceOption(String productBalanceOption) {
		this.productBalanceOption = productBalanceOption;
	}

	public String getProductMaterialOption() {
		return productMaterialOption;
	}

	public void setProductMaterialOption(String productMaterialOption) {
		this.productMaterialOption = productMaterialOption;
	}
}
