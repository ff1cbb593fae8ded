/*
 * Maps one row of tbl_product_balances: the quantity and value held of one product at one
 * location. The row also stores copies of the product's code, name, type, manufacturer, unit and
 * category. These are plain columns, not a relationship to Product. Renaming or recategorising a
 * product changes nothing here until code rewrites the balance row, and productId is the only link
 * back.
 */
package ez.store.maintenance.ejb.entity;

import java.io.Serializable;
import java.math.BigDecimal;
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
 * The stock balance of a product in a location.
 */
@Entity
@Table(name = "tbl_product_balances")
public class ProductBalance implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * IDENTITY means the database generates this key on insert, so it is null until the entity is
	 * persisted and flushed.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "product_balance_id")
	private Long productBalanceId;

	/**
	 * A BigInteger, matching Product.productId. No unique constraint over productId and locationId
	 * is declared here, so the entity itself does not prevent two balance rows for the same
	 * product and location.
	 */
	@Column(name = "product_id")
	private BigInteger productId;

	@Column(name = "product_code")
	private String productCode;

	@Column(name = "product_name")
	private String productName;

	@Column(name = "product_type")
	private String productType;

	@Column(name = "manufacture_id")
	private Long manufactureId;

	/**
	 * Stored in this row independently of Product.defaultProductUnitId. The two can differ, and
	 * nothing here keeps them in step.
	 */
	@Column(name = "product_unit_id")
	private Long productUnitId;

	@Column(name = "product_category_id")
	private Long productCategoryId;

	/**
	 * BigDecimal is immutable, so add and subtract return new objects. Updating the balance means
	 * passing the result to the setter, as in setProductBalance(getProductBalance().add(qty));
	 * calling add alone leaves the field unchanged. A null balance makes add throw
	 * NullPointerException. For example, a balance of 5.00 plus a qty of 2 gives 7.00, because the
	 * result takes the larger scale, 2.
	 */
	@Column(name = "product_balance")
	private BigDecimal productBalance;

	/**
	 * A separate column: this class does not derive portfolioAmount from productBalance or from
	 * any price, so code that changes the quantity must update it too.
	 */
	@Column(name = "portfolio_amount")
	private BigDecimal portfolioAmount;

	/**
	 * accountId and accountNo are both stored, and nothing here keeps them consistent with each
	 * other.
	 */
	@Column(name = "account_id")
	private Long accountId;

	@Column(name = "account_no")
	private String accountNo;

	@Column(name = "location_id")
	private Long locationId;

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

	public Long getProductBalanceId() {
		return productBalanceId;
	}

	public void setProductBalanceId(Long productBalanceId) {
		this.productBalanceId = productBalanceId;
	}

	public BigInteger getProductId() {
		return productId;
	}

	public void setProductId(BigInteger productId) {
		this.productId = productId;
	}

	public String getProductCode() {
		return productCode;
	}

	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getProductType() {
		return productType;
	}

	public void setProductType(String productType) {
		this.productType = productType;
	}

	public Long getManufactureId() {
		return manufactureId;
	}

	public void setManufactureId(Long manufactureId) {
		this.manufactureId = manufactureId;
	}

	public Long getProductUnitId() {
		return productUnitId;
	}

	public void setProductUnitId(Long productUnitId) {
		this.productUnitId = productUnitId;
	}

	public Long getProductCategoryId() {
		return productCategoryId;
	}

	public void setProductCategoryId(Long productCategoryId) {
		this.productCategoryId = productCategoryId;
	}

	public BigDecimal getProductBalance() {
		return productBalance;
	}

	public void setProductBalance(BigDecimal productBalance) {
		this.productBalance = productBalance;
	}

	public BigDecimal getPortfolioAmount() {
		return portfolioAmount;
	}

	public void setPortfolioAmount(BigDecimal portfolioAmount) {
		this.portfolioAmount = portfolioAmount;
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
