/*
 * Maps a row of tbl_customer_products, linking a customer to a product, to a JPA entity. Its
 * identity is the customer-and-product pair held in CustomerProductPK. The other columns carry the
 * owning account and location, a status and the creation stamp.
 */
package ez.store.maintenance.ejb.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * A subscriber product held by a customer.
 */
@Entity
@Table(name = "tbl_customer_products")
public class CustomerProduct implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Nothing generates this composite key, so both ids must be set before persist. Because
	 * identity is the pair, a second row for the same customer and product is treated as the same
	 * entity.
	 */
	@EmbeddedId
	private CustomerProductPK id;

	@Column(name = "account_id")
	private Long accountId;

	@Column(name = "location_id")
	private Long locationId;

	@Column(name = "disp_status")
	private String dispStatus;

	/**
	 * Only a creation stamp is mapped, with no update columns, unlike CustomerUser and
	 * CustomerPrepaidCard.
	 */
	@Column(name = "reg_dttm")
	@Temporal(TemporalType.TIMESTAMP)
	private Date regDttm;

	@Column(name = "reg_user")
	private String regUser;

	public CustomerProductPK getId() {
		return id;
	}

	public void setId(CustomerProductPK id) {
		this.id = id;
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

	public String getRegUser() {
		return regUser;
	}

	public void setRegUser(String regUser) {
		this.regUser = regUser;
	}
}
