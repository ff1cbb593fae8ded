/*
 * Maps one row of tbl_sent_emails. The row ties an email (emailId) and the contact list used to
 * one recipient, keeps a copy of the recipient's name and address, and holds three timestamps for
 * the sent, received and replied stages. A new instance starts with dispStatus "1". The stage
 * dates stay null until some caller sets them.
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
 * One recipient of an email campaign and the delivery progress for it.
 */
@Entity
@Table(name = "tbl_sent_emails")
public class SentEmail implements Serializable {
	/**
	 * Fixed serialization version; keep it stable while serialized forms stay compatible.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Generated by the database identity column on insert.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "sent_id")
	private Long sentId;

	/**
	 * A plain id column; JPA does not load the email or the contact list with this row.
	 */
	@Column(name = "email_id")
	private Long emailId;

	@Column(name = "contact_list_id")
	private Long contactListId;

	/** the recipient contact (tbl_contacts.contact_id) */
	@Column(name = "to_id")
	private Long toId;

	/**
	 * Name and address are separate columns on this row. Nothing in this mapping updates them when
	 * the contact record changes.
	 */
	@Column(name = "to_name")
	private String toName;

	@Column(name = "to_email")
	private String toEmail;

	@Column(name = "to_type")
	private String toType;

	/**
	 * Each stage date stays null until set, so null means that stage has not been recorded. No
	 * order between sent, receive and reply dates is enforced here.
	 */
	@Column(name = "sent_date")
	@Temporal(TemporalType.TIMESTAMP)
	private Date sentDate;

	@Column(name = "receive_date")
	@Temporal(TemporalType.TIMESTAMP)
	private Date receiveDate;

	@Column(name = "reply_date")
	@Temporal(TemporalType.TIMESTAMP)
	private Date replyDate;

	/**
	 * Any instance made with new starts at "1", and persisting it unchanged writes "1". Loaded
	 * rows take the stored value instead.
	 */
	@Column(name = "disp_status")
	private String dispStatus = "1";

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

	public Long getSentId() {
		return sentId;
	}

	public void setSentId(Long sentId) {
		this.sentId = sentId;
	}

	public Long getEmailId() {
		return emailId;
	}

	public void setEmailId(Long emailId) {
		this.emailId = emailId;
	}

	public Long getContactListId() {
		return contactListId;
	}

	public void setContactListId(Long contactListId) {
		this.contactListId = contactListId;
	}

	public Long getToId() {
		return toId;
	}

	public void setToId(Long toId) {
		this.toId = toId;
	}

	public String getToName() {
		return toName;
	}

	public void setToName(String toName) {
		this.toName = toName;
	}

	public String getToEmail() {
		return toEmail;
	}

	public void setToEmail(String toEmail) {
		this.toEmail = toEmail;
	}

	public String getToType() {
		return toType;
	}

	public void setToType(String toType) {
		this.toType = toType;
	}

	/**
	 * Returns the entity's own Date object; mutating it alters the recorded send time.
	 */
	public Date getSentDate() {
		return sentDate;
	}

	public void setSentDate(Date sentDate) {
		this.sentDate = sentDate;
	}

	public Date getReceiveDate() {
		return receiveDate;
	}

	public void setReceiveDate(Date receiveDate) {
		this.receiveDate = receiveDate;
	}

	public Date getReplyDate() {
		return replyDate;
	}

	public void setReplyDate(Date replyDate) {
		this.replyDate = replyDate;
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
