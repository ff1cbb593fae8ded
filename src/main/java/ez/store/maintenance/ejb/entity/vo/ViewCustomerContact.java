/*
 * Maps each row of the view_customer_contacts database view to one JPA entity keyed by
 * customer_contact_id. The row holds a contact's name, phones, email, title, gender, address and
 * status next to the owning customer's code, name, category, tree path, industry, company and
 * registration timestamp. The customer fields are plain columns rather than a mapped relationship,
 * so contacts of the same customer each carry their own copies and loading them triggers no extra
 * query.
 */
package ez.store.maintenance.ejb.entity.vo;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * A customer contact with its customer's data (view_customer_contacts).
 */
@Entity
@Table(name = "view_customer_contacts")
public class ViewCustomerContact implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Identity rests on this id alone. customer_id is an ordinary column, so nothing in the
	 * mapping stops several contacts from sharing one customer.
	 */
	@Id
	@Column(name = "customer_contact_id")
	private Long customerContactId;

	/**
	 * customerId is typed BigInteger, as in the other views, so equality checks must compare it
	 * against a BigInteger and not a Long.
	 */
	@Column(name = "customer_id")
	private BigInteger customerId;

	@Column(name = "account_id")
	private Long accountId;

	@Column(name = "customer_code")
	private String customerCode;

	@Column(name = "customer_full_name")
	private String customerFullName;

	@Column(name = "customer_category_id")
	private Long customerCategoryId;

	@Column(name = "tree_path")
	private String treePath;

	@Column(name = "industry_id")
	private Long industryId;

	/** the customer's company */
	@Column(name = "company_name")
	private String companyName;

	/** the customer's reg_dttm */
	@Column(name = "customer_reg_dttm")
	@Temporal(TemporalType.TIMESTAMP)
	private Date customerRegDttm;

	@Column(name = "contact_name")
	private String contactName;

	/**
	 * contactPhone, phone and mobile are three separate columns. Nothing here picks a preferred
	 * number or falls back from one to another.
	 */
	@Column(name = "contact_phone")
	private String contactPhone;

	@Column(name = "phone")
	private String phone;

	@Column(name = "mobile")
	private String mobile;

	@Column(name = "email")
	private String email;

	@Column(name = "title")
	private String title;

	/**
	 * gender is held as the stored String code. No mapping to an enum happens in this class.
	 */
	@Column(name = "gender")
	private String gender;

	@Column(name = "address")
	private String address;

	@Column(name = "description")
	private String description;

	/** the contact's status */
	@Column(name = "disp_status")
	private String dispStatus;

	/**
	 * Each accessor in this class only reads or assigns its field, and the provider bypasses them
	 * under field access.
	 */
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

	public Long getAccountId() {
		return accountId;
	}

	public void setAccountId(Long accountId) {
		this.accountId = accountId;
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

	public String getTreePath() {
		return treePath;
	}

	public void setTreePath(String treePath) {
		this.treePath = treePath;
	}

	public Long getIndustryId() {
		return industryId;
	}

	public void setIndustryId(Long industryId) {
		this.industryId = industryId;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	/**
	 * Returns the held mutable Date itself, not a copy. A caller calling setTime on it changes
	 * this entity's field directly.
	 */
	public Date getCustomerRegDttm() {
		return customerRegDttm;
	}

	public void setCustomerRegDttm(Date customerRegDttm) {
		this.customerRegDttm = customerRegDttm;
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

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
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

	public String getDispStatus() {
		return dispStatus;
	}

	public void setDispStatus(String dispStatus) {
		this.dispStatus = dispStatus;
	}
}
