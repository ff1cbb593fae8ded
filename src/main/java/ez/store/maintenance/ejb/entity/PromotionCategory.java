/*
 * Maps a row of tbl_promotion_categories, a coded and named grouping used for an account's
 * promotion programs. The database assigns the key on insert. Besides the code, name and
 * description, the row holds only ownership, status and audit fields, and no field here refers to
 * a program.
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
 * A category used to group the promotion programs of an account.
 */
@Entity
@Table(name = "tbl_promotion_categories")
public class PromotionCategory implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Assigned by the database at insert time, so the id stays null until the entity is persisted
	 * and flushed.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "promotion_category_id")
	private Long promotionCategoryId;

	/**
	 * The numeric and string account keys are stored side by side, and nothing here ties one to
	 * the other.
	 */
	@Column(name = "account_id")
	private Long accountId;

	@Column(name = "account_no")
	private String accountNo;

	@Column(name = "location_id")
	private Long locationId;

	/**
	 * A short code kept next to the display name. No uniqueness within an account is declared
	 * here, so duplicates are rejected only if the table or the calling code checks for them.
	 */
	@Column(name = "category_code")
	private String categoryCode;

	@Column(name = "category_name")
	private String categoryName;

	@Column(name = "description")
	private String description;

	/**
	 * A status code string with no default, unlike PromotionDetail; a new category has null status
	 * until a caller sets one.
	 */
	@Column(name = "disp_status")
	private String dispStatus;

	/**
	 * Audit fields that nothing in this class fills; the caller sets them before persist or merge.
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

	public Long getPromotionCategoryId() {
		return promotionCategoryId;
	}

	public void setPromotionCategoryId(Long promotionCategoryId) {
		this.promotionCategoryId = promotionCategoryId;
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

	public String getCategoryCode() {
		return categoryCode;
	}

	public void setCategoryCode(String categoryCode) {
		this.categoryCode = categoryCode;
	}

	public String getCategoryName() {
		return categoryName;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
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
