/*
 * Maps one row of tbl_pos_messages to a JPA entity: a message's sender name, its target POS text,
 * subject, body and send time, two delivery counters, and registration and update audit columns.
 * The class holds no logic. Each getter and setter reads or writes one field, and the persistence
 * provider copies those fields to and from the table through the field annotations.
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
 * A message sent to POS terminals of an account.
 */
@Entity
@Table(name = "tbl_pos_messages")
public class PosMessage implements Serializable {
	/**
	 * Serialized instances carry this value, so changing it makes copies serialized earlier fail
	 * to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * With IDENTITY the database assigns the key during the insert. posMessageId stays null on a
	 * new instance until it is persisted and flushed, so a caller that needs the id must read it
	 * after that point.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "pos_message_id")
	private Long posMessageId;

	@Column(name = "account_id")
	private Long accountId;

	@Column(name = "location_id")
	private Long locationId;

	@Column(name = "send_name")
	private String sendName;

	/**
	 * A single String column: the entity does not parse it into terminal ids or check its format.
	 */
	@Column(name = "to_pos")
	private String toPos;

	@Column(name = "subject")
	private String subject;

	@Column(name = "content")
	private String content;

	/**
	 * TIMESTAMP keeps both the date and the time of day. The getter returns the very Date object
	 * the entity holds, so changing it in place also changes the entity's state.
	 */
	@Column(name = "send_date")
	@Temporal(TemporalType.TIMESTAMP)
	private Date sendDate;

	/**
	 * totalSent and totalRead are plain columns. Nothing in this class derives them from the
	 * PosSentMessage rows, so code that adds or marks those rows must update these counters as
	 * well. Being Integer they can be null, and unboxing a null into int throws
	 * NullPointerException.
	 */
	@Column(name = "total_sent")
	private Integer totalSent;

	@Column(name = "total_read")
	private Integer totalRead;

	/**
	 * A String code, so compare it with equals rather than ==.
	 */
	@Column(name = "disp_status")
	private String dispStatus;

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

	public Long getPosMessageId() {
		return posMessageId;
	}

	public void setPosMessageId(Long posMessageId) {
		this.posMessageId = posMessageId;
	}

	public Long getAccountId() {
		return accountId;
	}

	public void setAccountId(Long accountId) {
		this.accountId = accountId;
	}

	public Long getLocationId() {
		return locationId;
	}

	public void setLocationId(Long locationId) {
		this.locationId = locationId;
	}

	public String getSendName() {
		return sendName;
	}

	public void setSendName(String sendName) {
		this.sendName = sendName;
	}

	public String getToPos() {
		return toPos;
	}

	public void setToPos(String toPos) {
		this.toPos = toPos;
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

	public Date getSendDate() {
		return sendDate;
	}

	public void setSendDate(Date sendDate) {
		this.sendDate = sendDate;
	}

	public Integer getTotalSent() {
		return totalSent;
	}

	public void setTotalSent(Integer totalSent) {
		this.totalSent = totalSent;
	}

	public Integer getTotalRead() {
		return totalRead;
	}

	public void setTotalRead(Integer totalRead) {
		this.totalRead = totalRead;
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
