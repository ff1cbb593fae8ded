/*
 * Maps one row of tbl_customers to a JPA entity holding a customer's identity, contact details,
 * company data, address ids and audit stamps. Unlike its sibling entities, its key has no
 * generation strategy, so the caller must assign customerId before persisting. Every other column
 * is a plain field with a getter and setter and no checks. New instances start with isDefault set
 * to "0", and a row loaded from the database replaces that with its stored value. partnerName
 * lives only in memory and is never written to the table.
 */
package ez.store.maintenance.ejb.entity;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

/**
 * A customer of an account; the id is a UID from generateUID(accountNo), never DB-generated.
 */
@Entity
@Table(name = "tbl_customers")
public class Customer implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@Column(name = "customer_id")
	private BigInteger customerId;

	/**
	 * accountId and accountNo are stored as two columns, and nothing in this class keeps them in
	 * step. Code that changes one must set the other as well.
	 */
	@Column(name = "account_id")
	private Long accountId;

	@Column(name = "account_no")
	private String accountNo;

	/** the customer's home location */
	@Column(name = "location_id")
	private Long locationId;

	/**
	 * The mapping declares no unique constraint for customerCode, so any uniqueness rule has to be
	 * enforced outside this class.
	 */
	@Column(name = "customer_code")
	private String customerCode;

	/**
	 * customerFullName is stored as typed. The unaccented, lower-cased form used for sorting is
	 * not a column and must be rebuilt into partnerName after each load.
	 */
	@Column(name = "customer_full_name")
	private String customerFullName;

	@Column(name = "customer_category_id")
	private Long customerCategoryId;

	@Column(name = "loyalty_category_id")
	private Long loyaltyCategoryId;

	/**
	 * birthday is mapped as TIMESTAMP, so it carries a time of day along with the date; a
	 * comparison by calendar day must drop the time part first, or two equal birthdays stored at
	 * different hours will differ.
	 */
	@Column(name = "birthday")
	@Temporal(TemporalType.TIMESTAMP)
	private Date birthday;

	@Column(name = "gender")
	private String gender;

	@Column(name = "address")
	private String address;

	@Column(name = "description")
	private String description;

	/**
	 * contactPhone, mobile, phone and phoneExt1 are independent columns; nothing here picks one as
	 * primary or checks its format. email and emailExt1 work the same way.
	 */
	@Column(name = "contact_phone")
	private String contactPhone;

	@Column(name = "mobile")
	private String mobile;

	@Column(name = "phone")
	private String phone;

	@Column(name = "phone_ext1")
	private String phoneExt1;

	@Column(name = "email")
	private String email;

	@Column(name = "email_ext1")
	private String emailExt1;

	@Column(name = "fax")
	private String fax;

	@Column(name = "website")
	private String website;

	/**
	 * channelType is a free string, and the mapping does not restrict its values.
	 */
	@Column(name = "channel_type")
	private String channelType;

	/**
	 * companyName, companyTitle, companySize and companyTime are all plain strings, so a size or a
	 * time kept here is text and is not compared as a number.
	 */
	@Column(name = "company_name")
	private String companyName;

	@Column(name = "company_title")
	private String companyTitle;

	@Column(name = "company_size")
	private String companySize;

	@Column(name = "company_time")
	private String companyTime;

	/**
	 * industryName is stored beside industryId rather than looked up from it, so the two can
	 * disagree unless callers set both together.
	 */
	@Column(name = "industry_id")
	private Long industryId;

	@Column(name = "industry_name")
	private String industryName;

	/**
	 * The address runs from country down to district as separate nullable Long columns. This class
	 * does not check that a city belongs to its state or that a district belongs to its city.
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

	/**
	 * newsletterOption, isLead and isClosePartner are strings rather than booleans, so tests on
	 * them must compare text values and must allow for null.
	 */
	@Column(name = "newsletter_option")
	private String newsletterOption;

	@Column(name = "is_lead")
	private String isLead;

	@Column(name = "is_close_partner")
	private String isClosePartner;

	/**
	 * Because this starts at "0", a new customer persisted without a call to setIsDefault is
	 * stored with "0" rather than null.
	 */
	@Column(name = "is_default")
	private String isDefault = "0";

	/**
	 * dispStatus is text that the caller sets. The mapping filters no rows by it, so queries that
	 * should skip hidden customers must test it themselves.
	 */
	@Column(name = "disp_status")
	private String dispStatus;

	/**
	 * regDttm, regUser, updDttm and updUser are audit stamps that this class never fills; whoever
	 * saves the entity must set them.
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

	/** Not stored: the unaccented lower-case name, filled in memory to sort pick lists. */
	@Transient
	private String partnerName;

	public BigInteger getCustomerId() {
		return customerId;
	}

	public void setCustomerId(BigInteger customerId) {
		this.customerId = customerId;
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

	public Long getCustomerCategoryId() {
		return customerCategoryId;
	}

	public void setCustomerCategoryId(Long customerCategoryId) {
		this.customerCategoryId = customerCategoryId;
	}

	public Long getLoyaltyCategoryId() {
		return loyaltyCategoryId;
	}

	public void setLoyaltyCategoryId(Long loyaltyCategoryId) {
		this.loyaltyCategoryId = loyaltyCategoryId;
	}

	public Date getBirthday() {
		return birthday;
	}

	public void setBirthday(Date birthday) {
		this.birthday = birthday;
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

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getContactPhone() {
		return contactPhone;
	}

	public void setContactPhone(String contactPhone) {
		this.contactPhone = contactPhone;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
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

	public String getFax() {
		return fax;
	}

	public void setFax(String fax) {
		this.fax = fax;
	}

	public String getWebsite() {
		return website;
	}

	public void setWebsite(String website) {
		this.website = website;
	}

	public String getChannelType() {
		return channelType;
	}

	public void setChannelType(String channelType) {
		this.channelType = channelType;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public String getCompanyTitle() {
		return companyTitle;
	}

	public void setCompanyTitle(String companyTitle) {
		this.companyTitle = companyTitle;
	}

	public String getCompanySize() {
		return companySize;
	}

	public void setCompanySize(String companySize) {
		this.companySize = companySize;
	}

	public String getCompanyTime() {
		return companyTime;
	}

	public void setCompanyTime(String companyTime) {
		this.companyTime = companyTime;
	}

	public Long getIndustryId() {
		return industryId;
	}

	public void setIndustryId(Long industryId) {
		this.industryId = industryId;
	}

	public String getIndustryName() {
		return industryName;
	}

	public void setIndustryName(String industryName) {
		this.industryName = industryName;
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

	public String getNewsletterOption() {
		return newsletterOption;
	}

	public void setNewsletterOption(String newsletterOption) {
		this.newsletterOption = newsletterOption;
	}

	public String getIsLead() {
		return isLead;
	}

	public void setIsLead(String isLead) {
		this.isLead = isLead;
	}

	public String getIsClosePartner() {
		return isClosePartner;
	}

	public void setIsClosePartner(String isClosePartner) {
		this.isClosePartner = isClosePartner;
	}

	public String getIsDefault() {
		return isDefault;
	}

	public void setIsDefault(String isDefault) {
		this.isDefault = isDefault;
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

	public String getPartnerName() {
		return partnerName;
	}

	public void setPartnerName(String partnerName) {
		this.partnerName = partnerName;
	}
}
