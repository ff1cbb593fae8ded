/*
 * Maps view_suppliers rows onto a Serializable JPA entity that puts supplier contact data, its
 * account and location identifiers and names, and two money totals on one object keyed by
 * supplier_id. Every member is a plain field with a getter and setter; the totals arrive already
 * computed from the view, so nothing here adds them up.
 */
package ez.store.maintenance.ejb.entity.vo;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * A supplier with its current (balanceStatus "1") balance totals (view_suppliers); one row per supplier.
 */
@Entity
@Table(name = "view_suppliers")
public class ViewSupplier implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Used as the entity identity: within one persistence context, rows that share a supplier_id
	 * resolve to the same instance, so supplierId must stay unique in the view for each row to be
	 * seen.
	 */
	@Id
	@Column(name = "supplier_id")
	private Long supplierId;

	@Column(name = "supplier_name")
	private String supplierName;

	@Column(name = "phone")
	private String phone;

	@Column(name = "email")
	private String email;

	@Column(name = "address")
	private String address;

	@Column(name = "state_id")
	private Long stateId;

	/**
	 * A string flag rather than a boolean, so callers compare it against the stored code with
	 * equals.
	 */
	@Column(name = "is_default")
	private String isDefault;

	@Column(name = "disp_status")
	private String dispStatus;

	@Column(name = "account_id")
	private Long accountId;

	/**
	 * The account number is read from the same row alongside accountId, and locationName likewise
	 * alongside locationId, so no further lookup is needed to show them.
	 */
	@Column(name = "account_no")
	private String accountNo;

	@Column(name = "location_id")
	private Long locationId;

	@Column(name = "location_name")
	private String locationName;

	/**
	 * Both totals are BigDecimal: compare them with compareTo, since equals also weighs scale and
	 * treats 0 and 0.00 as different.
	 */
	@Column(name = "balance_amount")
	private BigDecimal balanceAmount;

	@Column(name = "loan_amount")
	private BigDecimal loanAmount;

	public Long getSupplierId() {
		return supplierId;
	}

	public void setSupplierId(Long supplierId) {
		this.supplierId = supplierId;
	}

	public String getSupplierName() {
		return supplierName;
	}

	public void setSupplierName(String supplierName) {
		this.supplierName = supplierName;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public Long getStateId() {
		return stateId;
	}

	public void setStateId(Long stateId) {
		this.stateId = stateId;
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

	public BigDecimal getBalanceAmount() {
		return balanceAmount;
	}

	public void setBalanceAmount(BigDecimal balanceAmount) {
		this.balanceAmount = balanceAmount;
	}

	public BigDecimal getLoanAmount() {
		return loanAmount;
	}

	public void setLoanAmount(BigDecimal loanAmount) {
		this.loanAmount = loanAmount;
	}
}
