/*
 * Maps a row of tbl_favourite_items to a JPA entity for one entry in a favourite list. It holds
 * the favourite it belongs to, the item it refers to and that item's kind, its place in the list,
 * the owning account and location, and audit stamps. favouriteId is a plain column, so items are
 * read and written separately from their Favourite.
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
 * One entry of a favourite, at a position.
 */
@Entity
@Table(name = "tbl_favourite_items")
public class FavouriteItem implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Assigned by the database on insert (IDENTITY), so it is null until the row exists.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "favourite_item_id")
	private Long favouriteItemId;

	/**
	 * Holds Favourite.favouriteId, so the favourite must be inserted first to have an id. No
	 * foreign-key mapping is declared here.
	 */
	@Column(name = "favourite_id")
	private Long favouriteId;

	/** The product id for item types "2" and "3". */
	@Column(name = "item_id")
	private BigInteger itemId;

	/** "1" product category, "2" product, "3" service, "4" discount. */
	@Column(name = "item_type")
	private String itemType;

	/**
	 * The item's order within its favourite. Items at positions 1, 2 and 3 come back in that order
	 * only when the query sorts on this column. Nothing here keeps positions unique or free of
	 * gaps.
	 */
	@Column(name = "position")
	private Integer position;

	/**
	 * accountId, accountNo and locationId are held on each item. This class does not check that
	 * they match those of the owning Favourite.
	 */
	@Column(name = "account_id")
	private Long accountId;

	@Column(name = "account_no")
	private String accountNo;

	@Column(name = "location_id")
	private Long locationId;

	/**
	 * The creation and update stamps are filled by callers only; the entity does not set them.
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
