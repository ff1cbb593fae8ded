/*
 * Maps a row of tbl_emails to a JPA entity for an account's email campaign. It holds the sender,
 * reply, bcc and recipient addresses, subject and body, send counters, planned delivery date and
 * time, status and audit stamps. New objects start with dispStatus "1", and every other field is
 * null until set. Attachments are not held here; EmailAttachment rows refer to an email through
 * the emailId in their key.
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
 * A marketing email campaign of an account; disp_status '1' awaits approval, '3' approved, '9' deleted.
 */
@Entity
@Table(name = "tbl_emails")
public class Email implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Generated by the database on insert, so it is null before the row exists.
	 * EmailAttachmentPK.emailId needs this value, so attachment links can be built only after the
	 * Email row is inserted.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "email_id")
	private Long emailId;

	@Column(name = "account_id")
	private Long accountId;

	@Column(name = "account_no")
	private String accountNo;

	@Column(name = "location_id")
	private Long locationId;

	@Column(name = "email_type")
	private String emailType;

	@Column(name = "email_name")
	private String emailName;

	/**
	 * fromEmail, replyEmail, bccEmail and toEmail are plain text columns; this class does no
	 * address validation on them.
	 */
	@Column(name = "from_email")
	private String fromEmail;

	@Column(name = "reply_email")
	private String replyEmail;

	@Column(name = "bcc_email")
	private String bccEmail;

	@Column(name = "to_email")
	private String toEmail;

	@Column(name = "subject")
	private String subject;

	/**
	 * The body is held as a single String column; no length or LOB type is declared on this
	 * mapping.
	 */
	@Column(name = "content")
	private String content;

	/**
	 * The four totals are Integer and start as null, not 0. Unboxing a null into int throws
	 * NullPointerException, so counting code must treat null as zero before adding to a total.
	 */
	@Column(name = "total_email")
	private Integer totalEmail;

	@Column(name = "total_sent")
	private Integer totalSent;

	@Column(name = "total_reply")
	private Integer totalReply;

	@Column(name = "total_receive")
	private Integer totalReceive;

	/**
	 * deliveryDate is a TIMESTAMP, while deliveryTime is a separate String. Nothing here ties the
	 * time part of deliveryDate to deliveryTime.
	 */
	@Column(name = "delivery_date")
	@Temporal(TemporalType.TIMESTAMP)
	private Date deliveryDate;

	@Column(name = "delivery_time")
	private String deliveryTime;

	/**
	 * The field initializer sets "1", so a new Email built with the constructor starts out
	 * awaiting approval. A row loaded from the table gets its stored value instead, and passing
	 * null to the setter replaces the default with null.
	 */
	@Column(name = "disp_status")
	private String dispStatus = "1";

	/**
	 * regDttm/regUser and updDttm/updUser are set only by callers; the entity does not stamp them
	 * itself.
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

	public Long getEmailId() {
		return emailId;
	}

	public void setEmailId(Long emailId) {
		this.emailId = emailId;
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

	public String getEmailType() {
		return emailType;
	}

	public void setEmailType(String emailType) {
		this.emailType = emailType;
	}

	public String getEmailName() {
		return emailName;
	}

	public void setEmailName(String emailName) {
		this.emailName = emailName;
	}

	public String getFromEmail() {
		return fromEmail;
	}

	public void setFromEmail(String fromEmail) {
		this.fromEmail = fromEmail;
	}

	public String getReplyEmail() {
		return replyEmail;
	}

	public void setReplyEmail(String replyEmail) {
		this.replyEmail = replyEmail;
	}

	public String getBccEmail() {
		return bccEmail;
	}

	public void setBccEmail(String bccEmail) {
		this.bccEmail = bccEmail;
	}

	public String getToEmail() {
		return toEmail;
	}

	public void setToEmail(String toEmail) {
		this.toEmail = toEmail;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public Integer getTotalEmail() {
		return totalEmail;
	}

	public void setTotalEmail(Integer totalEmail) {
		this.totalEmail = totalEmail;
	}

	public Integer getTotalSent() {
		return totalSent;
	}

	public void setTotalSent(Integer totalSent) {
		this.totalSent = totalSent;
	}

	public Integer getTotalReply() {
		return totalReply;
	}

	public void setTotalReply(Integer totalReply) {
		this.totalReply = totalReply;
	}

	public Integer getTotalReceive() {
		return totalReceive;
	}

	public void setTotalReceive(Integer totalReceive) {
		this.totalReceive = totalReceive;
	}

	public Date getDeliveryDate() {
		return deliveryDate;
	}

	public void setDeliveryDate(Date deliveryDate) {
		this.deliveryDate = deliveryDate;
	}

	public String getDeliveryTime() {
		return deliveryTime;
	}

	public void setDeliveryTime(String deliveryTime) {
		this.deliveryTime = deliveryTime;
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
