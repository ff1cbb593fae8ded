/*
 * Maps tbl_customer_contacts to a JPA entity for one contact person of a customer. It holds a
 * name, several phone, mobile, email and messenger fields, an address down to district level, and
 * audit stamps. Many contacts can share one customerId, because that column is a plain BigInteger
 * with no uniqueness declared. The database assigns the key. dispStatus holds the row's state as
 * text that the caller sets, and nothing in this class deletes rows.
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
 * A contact person of a customer ("7" = removed, "9" = deleted).
 */
@Entity
@Table(name = "tbl_customer_contacts")
public class CustomerContact implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * The key is null on a new contact until the database's identity column fills it on insert.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "customer_contact_id")
	private Long customerContactId;

	/**
	 * customerId matches Customer's key type. It is a plain column with no JPA relationship, so
	 * loading a contact does not load its customer.
	 */
	@Column(name = "customer_id")
	private BigInteger customerId;

	@Column(name = "contact_name")
	private String contactName;

	/**
	 * contactPhone, phone, phoneExt1, mobile and mobileExt1 are separate columns. There are no
	 * format checks and no rule that names one of them as primary.
	 */
	@Column(name = "contact_phone")
	private String contactPhone;

	@Column(name = "phone")
	private String phone;

	@Column(name = "phone_ext1")
	private String phoneExt1;

	@Column(name = "mobile")
	private String mobile;

	@Column(name = "mobile_ext1")
	private String mobileExt1;

	/**
	 * email and emailExt1 are stored as given, with no format check.
	 */
	@Column(name = "email")
	private String email;

	@Column(name = "email_ext1")
	private String emailExt1;

	@Column(name = "title")
	private String title;

	/**
	 * yahoo and skype hold messenger handles as plain strings.
	 */
	@Column(name = "yahoo")
	private String yahoo;

	@Column(name = "skype")
	private String skype;

	/**
	 * gender is a free string, and the mapping does not restrict its values.
	 */
	@Column(name = "gender")
	private String gender;

	@Column(name = "address")
	private String address;

	/**
	 * The address ids run from country down to district as separate nullable Long columns. The
	 * class does not check that they belong together, or that they match the owning customer's
	 * address.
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

	/**
	 * dispStatus is compared as text. The mapping hides no rows, so code that lists contacts must
	 * test this column to leave out removed or deleted ones.
	 */
	@Column(name = "disp_status")
	private String dispStatus;

	/**
	 * The reg and upd audit stamps are filled only by callers.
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

	public Long getCustomerContactId() {
		return customerContactId;
	}

	public void setCustomerContactId(Long customerContactId) {
		this.customerContactId = customerContactId;
	}

	public BigInteger getCustomerId() {
		return customerId;
	}

	public void setCustomerId(BigInteger customerId) {
		this.customerId = customerId;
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

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getPhoneExt1() {
		return phoneExt1;
	}

	public void setPhoneExt1(String phoneExt1) {
		this.phoneExt1 = phoneExt1;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getMobileExt1() {
		return mobileExt1;
	}

	public void setMobileExt1(String mobileExt1) {
		this.mobileExt1 = mobileExt1;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getEmailExt1() {
		return emailExt1;
	}

	public void setEmailExt1(String emailExt1) {
		this.emailExt1 = emailExt1;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getYahoo() {
		return yahoo;
	}

	public void setYahoo(String yahoo) {
		this.yahoo = yahoo;
	}

	public String getSkype() {
		return skype;
	}

	public void setSkype(String skype) {
		this.skype = skype;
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
