/*
 * Maps a row of tbl_email_attachments to a JPA entity keyed by the email-and-attachment id pair in
 * EmailAttachmentPK, so a given attachment can be linked to an email only once. The row also
 * carries the owning location and account, plus creation and update stamps.
 */
package ez.store.maintenance.ejb.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Link between an email and one of its attachments.
 */
@Entity
@Table(name = "tbl_email_attachments")
public class EmailAttachment implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * The key is not generated, so both ids must be filled before persist. The email id exists
	 * only after the Email row has been inserted.
	 */
	@EmbeddedId
	private EmailAttachmentPK id;

	/**
	 * locationId, accountId and accountNo are separate columns. This class does not check that
	 * they match the values on the Email the key points to.
	 */
	@Column(name = "location_id")
	private Long locationId;

	@Column(name = "account_id")
	private Long accountId;

	@Column(name = "account_no")
	private String accountNo;

	/**
	 * The audit stamps are plain columns that callers fill; the entity sets none of them on
	 * persist or update.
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

	public EmailAttachmentPK getId() {
		return id;
	}

	public void setId(EmailAttachmentPK id) {
		this.id = id;
	}

	public Long getLocationId() {
		return locationId;
	}

	public void setLocationId(Long locationId) {
		this.locationId = locationId;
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
