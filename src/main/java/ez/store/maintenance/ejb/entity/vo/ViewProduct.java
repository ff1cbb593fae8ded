/*
 * Maps view_products rows to a JPA entity keyed by a BigInteger product_id. Each instance gathers
 * a product's code, name, type, description, three price columns, default category and unit ids
 * with their names, manufacture id, status, and registration and update timestamps. Category and
 * unit names arrive as flat columns, not related entities, so reading them runs no further query.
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
 * A product with its default category's tree path and name and its default unit's name (view_products, all statuses).
 */
@Entity
@Table(name = "view_products")
public class ViewProduct implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * The id type is BigInteger. EntityManager.find(ViewProduct.class, id) throws
	 * IllegalArgumentException when id is passed as a Long, so convert it with BigInteger.valueOf
	 * first.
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

	@Column(name = "product_type")
	private String productType;

	@Column(name = "description")
	private String description;

	/**
	 * price, wholesalePrice and priceBigSale are three independent columns, and any of them may be
	 * null. Nothing here decides which one applies to a sale.
	 */
	@Column(name = "price")
	private BigDecimal price;

	@Column(name = "wholesale_price")
	private BigDecimal wholesalePrice;

	@Column(name = "price_big_sale")
	private BigDecimal priceBigSale;

	/**
	 * defaultProductCategoryId goes with categoryName and treePath, and defaultProductUnitId goes
	 * with unitName. Changing only an id on an instance leaves the matching name stale until the
	 * row is read again.
	 */
	@Column(name = "default_product_category_id")
	private Long defaultProductCategoryId;

	@Column(name = "category_name")
	private String categoryName;

	/** tree_path of the default category (comma-separated ancestor ids) */
	@Column(name = "tree_path")
	private String treePath;

	@Column(name = "default_product_unit_id")
	private Long defaultProductUnitId;

	@Column(name = "unit_name")
	private String unitName;

	@Column(name = "manufacture_id")
	private Long manufactureId;

	/**
	 * The status is a String code. Any filtering by it happens in the queries that read this
	 * entity, not in the mapping.
	 */
	@Column(name = "disp_status")
	private String dispStatus;

	/**
	 * regDttm and updDttm keep both the date and the time. Their getters return the held mutable
	 * Date objects, not copies.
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

	public BigDecimal getPrice() {
		return price;
	}

	public void setPrice(BigDecimal price) {
		this.price = price;
	}

	public BigDecimal getWholesalePrice() {
		return wholesalePrice;
	}

	public void setWholesalePrice(BigDecimal wholesalePrice) {
		this.wholesalePrice = wholesalePrice;
	}

	public BigDecimal getPriceBigSale() {
		return priceBigSale;
	}

	public void setPriceBigSale(BigDecimal priceBigSale) {
		this.priceBigSale = priceBigSale;
	}

	public Long getDefaultProductCategoryId() {
		return defaultProductCategoryId;
	}

	public void setDefaultProductCategoryId(Long defaultProductCategoryId) {
		this.defaultProductCategoryId = defaultProductCategoryId;
	}

	public String getCategoryName() {
		return categoryName;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

	public String getTreePath() {
		return treePath;
	}

	public void setTreePath(String treePath) {
		this.treePath = treePath;
	}

	public Long getDefaultProductUnitId() {
		return defaultProductUnitId;
	}

	public void setDefaultProductUnitId(Long defaultProductUnitId) {
		this.defaultProductUnitId = defaultProductUnitId;
	}

	public String getUnitName() {
		return unitName;
	}

	public void setUnitName(String unitName) {
		this.unitName = unitName;
	}

	public Long getManufactureId() {
		return manufactureId;
	}

	public void setManufactureId(Long manufactureId) {
		this.manufactureId = manufactureId;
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
