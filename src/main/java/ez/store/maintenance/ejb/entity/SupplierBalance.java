/*
 * Maps one row of tbl_supplier_balances, a dated record of one supplier's figures for a location.
 * The figures cover balance, loan limit and loan amount, turnover, loyalty points, order, deposit
 * and reduction totals, and payments split by cash, bank, voucher and prepaid. Supplier and
 * location names are copied onto the row next to their ids. Each figure is its own BigDecimal
 * column with no formula linking it to the others here. Any total or balance must be computed, and
 * kept consistent, by the code that writes the row.
 */
package ez.store.maintenance.ejb.entity;

import java.io.Serializable;
import java.math.BigDecimal;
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
 * A balance row of a supplier (balanceStatus "1" today, "2" past).
 */
@Entity
@Table(name = "tbl_supplier_balances")
public class SupplierBalance implements Serializable {
	/**
	 * Fixed serialization version; keep stable while the serialized form stays compatible.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Generated by the database identity column on insert; null on an unsaved instance.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "supplier_balance_id")
	private Long supplierBalanceId;

	@Column(name = "supplier_id")
	private Long supplierId;

	/**
	 * Stored beside supplierId as its own column. JPA does not refresh it when the supplier row is
	 * renamed.
	 */
	@Column(name = "supplier_name")
	private String supplierName;

	@Column(name = "account_id")
	private Long accountId;

	@Column(name = "account_no")
	private String accountNo;

	@Column(name = "location_id")
	private Long locationId;

	/**
	 * Same as supplierName: a copied name that this mapping never updates from the location it
	 * names.
	 */
	@Column(name = "location_name")
	private String locationName;

	/**
	 * TIMESTAMP keeps the time of day as well, so two rows for the same day can still differ in
	 * balanceDate.
	 */
	@Column(name = "balance_date")
	@Temporal(TemporalType.TIMESTAMP)
	private Date balanceDate;

	/**
	 * This class only stores the code. Moving a row between the status values described on the
	 * class is up to whoever writes it.
	 */
	@Column(name = "balance_status")
	private String balanceStatus;

	/**
	 * Every amount here may be null. BigDecimal.add(null) throws NullPointerException, so a sum
	 * must treat null as zero first. Compare amounts with compareTo, since 5.0 and 5.00 differ
	 * under equals.
	 */
	@Column(name = "balance_amount")
	private BigDecimal balanceAmount;

	/**
	 * loanLimit and loanAmount are independent columns; no check keeps the loan amount within the
	 * limit.
	 */
	@Column(name = "loan_limit")
	private BigDecimal loanLimit;

	@Column(name = "loan_amount")
	private BigDecimal loanAmount;

	@Column(name = "turnover")
	private BigDecimal turnover;

	@Column(name = "loyalty_points")
	private BigDecimal loyaltyPoints;

	@Column(name = "order_amount")
	private BigDecimal orderAmount;

	@Column(name = "deposit_amount")
	private BigDecimal depositAmount;

	@Column(name = "reduction_amount")
	private BigDecimal reductionAmount;

	/**
	 * The four payment columns are independent. Their sum is neither stored nor checked against
	 * any other amount on the row.
	 */
	@Column(name = "payment_by_cash")
	private BigDecimal paymentByCash;

	@Column(name = "payment_by_bank")
	private BigDecimal paymentByBank;

	@Column(name = "payment_by_voucher")
	private BigDecimal paymentByVoucher;

	@Column(name = "payment_by_prepaid")
	private BigDecimal paymentByPrepaid;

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

	public Long getSupplierBalanceId() {
		return supplierBalanceId;
	}

	public void setSupplierBalanceId(Long supplierBalanceId) {
		this.supplierBalanceId = supplierBalanceId;
	}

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
	 * Returns the stored Date object itself, so mutating it changes the entity's balance date.
	 */
	public Date getBalanceDate() {
		return balanceDate;
	}

	public void setBalanceDate(Date balanceDate) {
		this.balanceDate = balanceDate;
	}

	public String getBalanceStatus() {
		return balanceStatus;
	}

	public void setBalanceStatus(String balanceStatus) {
		this.balanceStatus = balanceStatus;
	}

	/**
	 * BigDecimal is immutable, so handing out the stored reference cannot alter the entity; only
	 * the setter changes it.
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

	public BigDecimal getLoyaltyPoints() {
		return loyaltyPoints;
	}

	public void setLoyaltyPoints(BigDecimal loyaltyPoints) {
		this.loyaltyPoints = loyaltyPoints;
	}

	public BigDecimal getOrderAmount() {
		return orderAmount;
	}

	public void setOrderAmount(BigDecimal orderAmount) {
		this.orderAmount = orderAmount;
	}

	public BigDecimal getDepositAmount() {
		return depositAmount;
	}

	public void setDepositAmount(BigDecimal depositAmount) {
		this.depositAmount = depositAmount;
	}

	public BigDecimal getReductionAmount() {
		return reductionAmount;
	}

	public void setReductionAmount(BigDecimal reductionAmount) {
		this.reductionAmount = reductionAmount;
	}

	public BigDecimal getPaymentByCash() {
		return paymentByCash;
	}

	public void setPaymentByCash(BigDecimal paymentByCash) {
		this.paymentByCash = paymentByCash;
	}

	public BigDecimal getPaymentByBank() {
		return paymentByBank;
	}

	public void setPaymentByBank(BigDecimal paymentByBank) {
		this.paymentByBank = paymentByBank;
	}

	public BigDecimal getPaymentByVoucher() {
		return paymentByVoucher;
	}

	public void setPaymentByVoucher(BigDecimal paymentByVoucher) {
		this.paymentByVoucher = paymentByVoucher;
	}

	public BigDecimal getPaymentByPrepaid() {
		return paymentByPrepaid;
	}

	public void setPaymentByPrepaid(BigDecimal paymentByPrepaid) {
		this.paymentByPrepaid = paymentByPrepaid;
	}

	/**
	 * Returns the entity's own Date reference; nothing in this class sets it on insert.
	 */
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
