/*
 * Maps each row of the view_customer_balances database view onto one JPA entity instance keyed by
 * customer_balance_id. Each instance carries the balance, loan and turnover figures alongside the
 * customer's contact details, category, account and location, so nothing has to be joined in Java.
 * Because the @Id annotation sits on a field, the provider uses field access: it fills the private
 * fields directly, and the getters and setters serve application code only. A NULL column surfaces
 * as null in the matching wrapper-typed field.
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
 * A current (balanceStatus "1") customer balance row with the customer's and category's data (view_customer_balances); one row per customer and location.
 */
@Entity
@Table(name = "view_customer_balances")
public class ViewCustomerBalance implements Serializable {
	/**
	 * Serialization checks this value. While it stays 1, a stream written before a field was added
	 * still deserializes, and the new field comes back null. Changing a field's type breaks that
	 * compatibility.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The persistence context keys instances by this value, so it must be unique across the view's
	 * rows. Two rows sharing a customer_balance_id would come back as one object holding only the
	 * first row's data.
	 */
	@Id
	@Column(name = "customer_balance_id")
	private Long customerBalanceId;

	/**
	 * customerId is a BigInteger while the other ids are Long. BigInteger.equals returns false for
	 * any Long argument, so convert with BigInteger.valueOf before comparing.
	 */
	@Column(name = "customer_id")
	private BigInteger customerId;

	@Column(name = "customer_code")
	private String customerCode;

	@Column(name = "customer_full_name")
	private String customerFullName;

	@Column(name = "contact_phone")
	private String contactPhone;

	@Column(name = "phone")
	private String phone;

	@Column(name = "mobile")
	private String mobile;

	@Column(name = "fax")
	private String fax;

	@Column(name = "email")
	private String email;

	@Column(name = "website")
	private String website;

	@Column(name = "address")
	private String address;

	@Column(name = "description")
	private String description;

	@Column(name = "customer_category_id")
	private Long customerCategoryId;

	@Column(name = "category_name")
	private String categoryName;

	@Column(name = "tree_path")
	private String treePath;

	@Column(name = "account_id")
	private Long accountId;

	@Column(name = "account_no")
	private String accountNo;

	@Column(name = "location_id")
	private Long locationId;

	@Column(name = "location_name")
	private String locationName;

	/**
	 * BigDecimal.equals is scale-sensitive: new BigDecimal("10.0") and new BigDecimal("10.00") are
	 * not equal. compareTo returns 0 for them, so compare balances with compareTo.
	 */
	@Column(name = "balance_amount")
	private BigDecimal balanceAmount;

	/**
	 * loanLimit and loanAmount are independent columns, and no remaining headroom is derived here.
	 * A check such as loanAmount.compareTo(loanLimit) > 0 throws NullPointerException if either
	 * value is null.
	 */
	@Column(name = "loan_limit")
	private BigDecimal loanLimit;

	@Column(name = "loan_amount")
	private BigDecimal loanAmount;

	@Column(name = "turnover")
	private BigDecimal turnover;

	/**
	 * Because this is a Long wrapper, a NULL loyalty_points column leaves it null. Auto-unboxing
	 * that null into a primitive long throws NullPointerException.
	 */
	@Column(name = "loyalty_points")
	private Long loyaltyPoints;

	/**
	 * isDefault and isLead hold the raw String codes from the view, not booleans. Test them with
	 * equals, putting the constant first so that a null field does not throw.
	 */
	@Column(name = "is_default")
	private String isDefault;

	@Column(name = "is_lead")
	private String isLead;

	/** the customer's status */
	@Column(name = "disp_status")
	private String dispStatus;

	/**
	 * Each accessor in this class only reads or assigns its field. With field access the provider
	 * bypasses them, so validation or conversion added here would not run when rows are loaded.
	 */
	public Long getCustomerBalanceId() {
		return customerBalanceId;
	}

	public void setCustomerBalanceId(Long customerBalanceId) {
		this.customerBalanceId = customerBalanceId;
	}

	public BigInteger getCustomerId() {
		return customerId;
	}

	public void setCustomerId(BigInteger customerId) {
		this.customerId = customerId;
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

	public String getFax() {
		return fax;
	}

	public void setFax(String fax) {
		this.fax = fax;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getWebsite() {
		return website;
	}

	public void setWebsite(String website) {
		this.website = website;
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

	public Long getCustomerCategoryId() {
		return customerCategoryId;
	}

	public void setCustomerCategoryId(Long customerCategoryId) {
		this.customerCategoryId = customerCategoryId;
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

	public String getLocationName() {
		return locationName;
	}

	public void setLocationName(String locationName) {
		this.locationName = locationName;
	}

	/**
	 * BigDecimal is immutable, so handing out the held instance lets no caller change the balance
	 * through it.
	 */
	public BigDecimal getBalanceAmount() {
		return balanceAmount;
	}

	public void setBalanceAmount(BigDecimal balanceAmount) {
		this.balanceAmount = balanceAmount;
	}

	public BigDecimal getLoanLimit() {
		return loanLimit;
	}

	public void setLoanLimit(BigDecimal loanLimit) {
		this.loanLimit = loanLimit;
	}

	public BigDecimal getLoanAmount() {
		return loanAmount;
	}

	public void setLoanAmount(BigDecimal loanAmount) {
		this.loanAmount = loanAmount;
	}

	public BigDecimal getTurnover() {
		return turnover;
	}

	public void setTurnover(BigDecimal turnover) {
		this.turnover = turnover;
	}

	public Long getLoyaltyPoints() {
		return loyaltyPoints;
	}

	public void setLoyaltyPoints(Long loyaltyPoints) {
		this.loyaltyPoints = loyaltyPoints;
	}

	public String getIsDefault() {
		return isDefault;
	}

	public void setIsDefault(String isDefault) {
		this.isDefault = isDefault;
	}

	public String getIsLead() {
		return isLead;
	}

	public void setIsLead(String isLead) {
		this.isLead = isLead;
	}

	public String getDispStatus() {
		return dispStatus;
	}

	public void setDispStatus(String dispStatus) {
		this.dispStatus = dispStatus;
	}
}
