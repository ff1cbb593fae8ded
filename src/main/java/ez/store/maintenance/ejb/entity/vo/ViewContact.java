/*
 * Maps rows of view_contacts to a flat JPA entity. Each row is a contact-list member joined with
 * its customer's code and full name. It carries the contact's own phone, email, company and
 * address details, plus country, zone, state, city and district ids, all as plain values with no
 * associations. The class only stores and returns fields and has no logic of its own.
 */
package ez.store.maintenance.ejb.entity.vo;

import java.io.Serializable;
import java.math.BigInteger;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * A contact-list member with its customer's code and name (view_contacts).
 */
@Entity
@Table(name = "view_contacts")
public class ViewContact implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * No generator is declared, so contactId comes from the view's row. Within one persistence
	 * context, two rows with the same contactId are treated as the same entity.
	 */
	@Id
	@Column(name = "contact_id")
	private Long contactId;

	@Column(name = "contact_list_id")
	private Long contactListId;

	/**
	 * A plain string; this class defines no fixed set of values for it.
	 */
	@Column(name = "contact_type")
	private String contactType;

	/**
	 * BigInteger, unlike the Long ids around it, matching ViewCustomer's key type. Compare values
	 * with equals, since == tests object identity.
	 */
	@Column(name = "customer_id")
	private BigInteger customerId;

	/**
	 * A Long id separate from customerId; this class neither links nor checks the two.
	 */
	@Column(name = "customer_contact_id")
	private Long customerContactId;

	@Column(name = "customer_code")
	private String customerCode;

	@Column(name = "customer_full_name")
	private String customerFullName;

	@Column(name = "contact_name")
	private String contactName;

	@Column(name = "contact_phone")
	private String contactPhone;

	@Column(name = "email")
	private String email;

	@Column(name = "phone")
	private String phone;

	@Column(name = "mobile")
	private String mobile;

	@Column(name = "fax")
	private String fax;

	@Column(name = "title")
	private String title;

	@Column(name = "company_name")
	private String companyName;

	@Column(name = "gender")
	private String gender;

	@Column(name = "address")
	private String address;

	/**
	 * Location is a chain of five separate ids, from country down to district. Nothing here checks
	 * that a district lies in the given city or state.
	 */
	@Column(name = "country_id")
	private Long countryId;

	@Column(name = "zone_id")
	private Long zoneId;

	@Column(name = "state_id")
	private Long stateId;

	@Column(name = "city_id")
	private Long cityId;

	@Column(name = "district_id")
	private Long districtId;

	@Column(name = "description")
	private String description;

	@Column(name = "disp_status")
	private String dispStatus;

	public Long getContactId() {
		return contactId;
	}

	public void setContactId(Long contactId) {
		this.contactId = contactId;
	}

	public Long getContactListId() {
		return contactListId;
	}

	public void setContactListId(Long contactListId) {
		this.contactListId = contactListId;
	}

	public String getContactType() {
		return contactType;
	}

	public void setContactType(String contactType) {
		this.contactType = contactType;
	}

	/**
	 * Returns the customer's BigInteger key, or null when the column is null.
	 */
	public BigInteger getCustomerId() {
		return customerId;
	}

	public void setCustomerId(BigInteger customerId) {
		this.customerId = customerId;
	}

	public Long getCustomerContactId() {
		return customerContactId;
	}

	public void setCustomerContactId(Long customerContactId) {
		this.customerContactId = customerContactId;
	}

	public String getCustomerCode() {
		return customerCode;
	}

	public void setCustomerCode(String customerCode) {
		this.customerCode = customerCode;
	}

	public String getCustomerFullName() {
		return customerFullName;
	}

	public void setCustomerFullName(String customerFullName) {
		this.customerFullName = customerFullName;
	}

	public String getContactName() {
		return contactName;
	}

	public void setContactName(String contactName) {
		this.contactName = contactName;
	}

	public String getContactPhone() {
		return contactPhone;
	}

	public void setContactPhone(String contactPhone) {
		this.contactPhone = contactPhone;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getFax() {
		return fax;
	}

	public void setFax(String fax) {
		this.fax = fax;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public Long getCountryId() {
		return countryId;
	}

	public void setCountryId(Long countryId) {
		this.countryId = countryId;
	}

	public Long getZoneId() {
		return zoneId;
	}

	public void setZoneId(Long zoneId) {
		this.zoneId = zoneId;
	}

	public Long getStateId() {
		return stateId;
	}

	public void setStateId(Long stateId) {
		this.stateId = stateId;
	}

	public Long getCityId() {
		return cityId;
	}

	public void setCityId(Long cityId) {
		this.cityId = cityId;
	}

	public Long getDistrictId() {
		return districtId;
	}

	public void setDistrictId(Long districtId) {
		this.districtId = districtId;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getDispStatus() {
		return dispStatus;
	}

	/**
	 * Stores the status string as given. Its values are decided by the code that writes or filters
	 * on it.
	 */
	public void setDispStatus(String dispStatus) {
		this.dispStatus = dispStatus;
	}
}
