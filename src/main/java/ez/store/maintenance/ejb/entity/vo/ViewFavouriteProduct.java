/*
 * Maps view_favourite_products rows to a JPA entity keyed by favourite_item_id. Each instance
 * pairs one favourite entry (its favourite, item id, item type and position) with product columns
 * such as code, name, type, price and status. itemId and productId are BigInteger, while the other
 * ids are Long.
 */
package ez.store.maintenance.ejb.entity.vo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * A product or service placed in a favourite, with the product's data.
 */
@Entity
@Table(name = "view_favourite_products")
public class ViewFavouriteProduct implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * The persistence context keys instances by this id. Two entries for the same item in one
	 * favourite stay separate instances as long as their favourite_item_id values differ.
	 */
	@Id
	@Column(name = "favourite_item_id")
	private Long favouriteItemId;

	@Column(name = "favourite_id")
	private Long favouriteId;

	/**
	 * itemId and productId are separate columns. The mapping does not tie them together, and no
	 * join is resolved in Java.
	 */
	@Column(name = "item_id")
	private BigInteger itemId;

	@Column(name = "item_type")
	private String itemType;

	/**
	 * position is an Integer, so a NULL column yields null. Sorting with
	 * Comparator.comparing(ViewFavouriteProduct::getPosition) would then throw
	 * NullPointerException unless the comparator is wrapped with Comparator.nullsLast.
	 */
	@Column(name = "position")
	private Integer position;

	@Column(name = "account_id")
	private Long accountId;

	@Column(name = "location_id")
	private Long locationId;

	@Column(name = "product_id")
	private BigInteger productId;

	@Column(name = "product_code")
	private String productCode;

	@Column(name = "product_name")
	private String productName;

	@Column(name = "product_type")
	private String productType;

	/**
	 * The price is exact decimal, and equals is scale-sensitive, so 5.0 and 5.00 differ. Compare
	 * prices with compareTo.
	 */
	@Column(name = "price")
	private BigDecimal price;

	/** The product's status. */
	@Column(name = "disp_status")
	private String dispStatus;

	public Long getFavouriteItemId() {
		return favouriteItemId;
	}

	public void setFavouriteItemId(Long favouriteItemId) {
		this.favouriteItemId = favouriteItemId;
	}

	public Long getFavouriteId() {
		return favouriteId;
	}

	public void setFavouriteId(Long favouriteId) {
		this.favouriteId = favouriteId;
	}

	public BigInteger getItemId() {
		return itemId;
	}

	public void setItemId(BigInteger itemId) {
		this.itemId = itemId;
	}

	public String getItemType() {
		return itemType;
	}

	public void setItemType(String itemType) {
		this.itemType = itemType;
	}

	public Integer getPosition() {
		return position;
	}

	public void setPosition(Integer position) {
		this.position = position;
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
}
