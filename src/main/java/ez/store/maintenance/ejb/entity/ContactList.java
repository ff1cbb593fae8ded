/*
 * Maps one marketing contact-list row of tbl_contact_lists: the owning account and location, a
 * type code, a name, a running member count, and the registration and update audit columns.
 * Members are Contact rows that point here through contactListId. The list holds no collection of
 * them, so its count is only as accurate as the updates made to totalContact.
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
 * A marketing contact list; listType "1" customers, "2" customer contacts, "3" prospects, "4" all.
 */
@Entity
@Table(name = "tbl_contact_lists")
public class ContactList implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * The database generates this key, so a Contact can only reference a list once the list has
	 * been persisted and its id is known.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "contact_list_id")
	private Long contactListId;

	@Column(name = "account_id")
	private Long accountId;

	@Column(name = "location_id")
	private Long locationId;

	/**
	 * The type is a code string, and nothing here ties listType to the contactType of the list's
	 * members.
	 */
	@Column(name = "list_type")
	private String listType;

	@Column(name = "list_name")
	private String listName;

	/** kept by +1/-1 updates, so it starts at 0 */
	@Column(name = "total_contact")
	private Integer totalContact = 0;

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

	/**
	 * The caller must set updDttm and updUser on each change, because no annotation here fills
	 * them in.
	 */
	@Column(name = "upd_user")
	private String updUser;

	public Long getContactListId() {
		return contactListId;
	}

	public void setContactListId(Long contactListId) {
		this.contactListId = contactListId;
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

	public String getListType() {
		return listType;
	}

	public void setListType(String listType) {
		this.listType = listType;
	}

	public String getListName() {
		return listName;
	}

	public void setListName(String listName) {
		this.listName = listName;
	}

	/**
	 * Returns the boxed counter. A row loaded with a null column gives null here, and unboxing
	 * that in arithmetic such as getTotalContact() + 1 would throw.
	 */
	public Integer getTotalContact() {
		return totalContact;
	}

	/**
	 * Replaces the count outright; to add one member, read the current value and write it back
	 * plus one, so 4 becomes 5.
	 */
	public void setTotalContact(Integer totalContact) {
		this.totalContact = totalContact;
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
