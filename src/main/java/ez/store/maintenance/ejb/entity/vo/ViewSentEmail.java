/*
 * Maps each row of view_sent_emails to one object per sent recipient, holding the email and
 * contact list ids, the recipient's id, name, address and type, three timestamps, and related
 * contact and customer data. With @Id on a field, the provider fills the fields directly. The
 * accessors only store and return values, so the three Date fields are shared by reference with
 * callers.
 */
package ez.store.maintenance.ejb.entity.vo;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * A sent email (recipient) row with the email's account and the recipient's contact and customer data.
 */
@Entity
@Table(name = "view_sent_emails")
public class ViewSentEmail implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * sent_id is the identity, so each recipient row needs its own value; several rows can share
	 * one emailId.
	 */
	@Id
	@Column(name = "sent_id")
	private Long sentId;

	@Column(name = "account_id")
	private Long accountId;

	@Column(name = "email_id")
	private Long emailId;

	@Column(name = "contact_list_id")
	private Long contactListId;

	/**
	 * A Long, not a BigInteger like the customer ids elsewhere, so it matches a Long directly
	 * through equals.
	 */
	@Column(name = "to_id")
	private Long toId;

	@Column(name = "to_name")
	private String toName;

	@Column(name = "to_email")
	private String toEmail;

	@Column(name = "to_type")
	private String toType;

	/**
	 * Each of the three timestamps is independently nullable, and nothing here orders them, so
	 * replyDate is not checked to follow sentDate.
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

	@Column(name = "disp_status")
	private String dispStatus;

	/**
	 * The contact and customer fields sit beside the to_* recipient fields; this class does not
	 * reconcile toName with contactName or customerFullName.
	 */
	@Column(name = "contact_name")
	private String contactName;

	@Column(name = "contact_phone")
	private String contactPhone;

	@Column(name = "company_name")
	private String companyName;

	@Column(name = "customer_code")
	private String customerCode;

	@Column(name = "customer_full_name")
	private String customerFullName;

	public Long getSentId() {
		return sentId;
	}

	public void setSentId(Long sentId) {
		this.sentId = sentId;
	}

	public Long getAccountId() {
		return accountId;
	}

	public void setAccountId(Long accountId) {
		this.accountId = accountId;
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
	 * Returns the stored Date object, so a caller calling setTime on it changes this entity too.
	 */
	public Date getSentDate() {
		return sentDate;
	}

	/**
	 * Stores the reference without a copy or a null check.
	 */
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

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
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
}
