/*
 * Maps tbl_loyalty_eztoken, with one row per token tied to a merchant and a merchant invoice. Each
 * row holds the token value and currency, the points and value collected from it, and two int
 * flags for collected and expired state. Its timestamps are created_at and updated_at rather than
 * the reg/upd columns used by the other entities here, and nothing in the class sets them.
 */
package ez.store.maintenance.ejb.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

@Entity
@Table(name = "tbl_loyalty_eztoken")
public class LoyaltyEztoken implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GenericGenerator(name = "IdOrGenerated", strategy = "ez.store.maintenance.ejb.entity.EntityIdGenerator")
	@GeneratedValue(generator = "IdOrGenerated")
	@Column(name = "loyalty_eztoken_id")
	private Long loyaltyEztokenId;

	@Column(name = "merchant_id")
	private Long merchantId;
	
	@Column(name = "merchant_invoice_id")
	private Long merchantInvoiceId;
	
	@Column(name = "value")
	private BigDecimal value;
	
	/**
	 * Stored as a String, while merchantInvoiceId is a Long.
	 */
	@Column(name = "invoice_id")
	private String invoiceId;
	
	@Column(name = "collected_point")
	private BigDecimal collectedPoint;
	
	@Column(name = "collected_value")
	private BigDecimal collectedValue;
	
	@Column(name = "currency")
	private String currency;
	
	/**
	 * Primitive int flags default to 0 on a new instance and cannot load a NULL column. What each
	 * value means is decided by the code that sets them.
	 */
	@Column(name = "is_collected")
	private int isCollected;
	
	@Column(name = "is_expired")
	private int isExpired;
	
	@Column(name = "created_at")
	private Date createdAt;
	
	@Column(name = "updated_at")
	private Date updatedAt;
	
	public BigDecimal getCollectedValue() {
		return collectedValue;
	}

	public void setCollectedValue(BigDecimal collectedValue) {
		this.collectedValue = collectedValue;
	}

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public int getIsExpired() {
		return isExpired;
	}

	public void setIsExpired(int isExpired) {
		this.isExpired = isExpired;
	}

	public Long getLoyaltyEztokenId() {
		return loyaltyEztokenId;
	}

	public void setLoyaltyEztokenId(Long loyaltyEztokenId) {
		this.loyaltyEztokenId = loyaltyEztokenId;
	}

	public Long getMerchantId() {
		return merchantId;
	}

	public void setMerchantId(Long merchantId) {
		this.merchantId = merchantId;
	}

	public Long getMerchantInvoiceId() {
		return merchantInvoiceId;
	}

	public void setMerchantInvoiceId(Long merchantInvoiceId) {
		this.merchantInvoiceId = merchantInvoiceId;
	}

	public BigDecimal getValue() {
		return value;
	}

	public void setValue(BigDecimal value) {
		this.value = value;
	}

	public String getInvoiceId() {
		return invoiceId;
	}

	public void setInvoiceId(String invoiceId) {
		this.invoiceId = invoiceId;
	}

	public BigDecimal getCollectedPoint() {
		return collectedPoint;
	}

	public void setCollectedPoint(BigDecimal collectedPoint) {
		this.collectedPoint = collectedPoint;
	}

	public int getIsCollected() {
		return isCollected;
	}

	public void setIsCollected(int isCollected) {
		this.isCollected = isCollected;
	}

	public Date getCreatedAt() {
		return createdAt;
	}

	public void setCreatedAt(Date createdAt) {
		this.createdAt = createdAt;
	}

	public Date getUpdatedAt() {
		return updatedAt;
	}

	public void setUpdatedAt(Date updatedAt) {
		this.updatedAt = updatedAt;
	}
	
}
