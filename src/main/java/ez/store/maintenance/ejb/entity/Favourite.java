/*
 * Maps a row of tbl_favourites to a JPA entity for a named list at a location. It holds the
 * account, an optional parent, a type, a position, a status and audit stamps. The list's entries
 * are FavouriteItem rows that hold this favouriteId. This class has no collection of them, so
 * loading a favourite does not load its items.
 */
package ez.store.maintenance.ejb.entity;

import java.io.Serializable;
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
 * A quick-pick list (favourite) of a location, holding products and services.
 */
@Entity
@Table(name = "tbl_favourites")
public class Favourite implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Generated by the database on insert. A FavouriteItem can refer to this favourite only after
	 * the row exists and the id is known.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "favourite_id")
	private Long favouriteId;

	@Column(name = "account_id")
	private Long accountId;

	@Column(name = "account_no")
	private String accountNo;

	@Column(name = "location_id")
	private Long locationId;

	/**
	 * A plain Long rather than a mapped relation, so JPA neither loads nor checks the parent.
	 * Nothing in this class stops a favourite from naming itself as its parent or forming a loop.
	 */
	@Column(name = "parent_id")
	private Long parentId;

	/** "1" merchant, "2" customer. */
	@Column(name = "favourite_type")
	private String favouriteType;

	@Column(name = "favourite_name")
	private String favouriteName;

	/**
	 * An Integer that may be null, so sorting code must decide where nulls go. Nothing here keeps
	 * positions unique within a location.
	 */
	@Column(name = "position")
	private Integer position;

	/** "9" deleted. */
	@Column(name = "disp_status")
	private String dispStatus;

	/**
	 * A status of deleted leaves the row and its stamps in place. regDttm and regUser record
	 * creation, and updDttm and updUser the last change, all set by callers.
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

	public Long getFavouriteId() {
		return favouriteId;
	}

	public void setFavouriteId(Long favouriteId) {
		this.favouriteId = favouriteId;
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

	public Long getParentId() {
		return parentId;
	}

	public void setParentId(Long parentId) {
		this.parentId = parentId;
	}

	public String getFavouriteType() {
		return favouriteType;
	}

	public void setFavouriteType(String favouriteType) {
		this.favouriteType = favouriteType;
	}

	public String getFavouriteName() {
		return favouriteName;
	}

	public void setFavouriteName(String favouriteName) {
		this.favouriteName = favouriteName;
	}

	public Integer getPosition() {
		return position;
	}

	public void setPosition(Integer position) {
		this.position = position;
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
