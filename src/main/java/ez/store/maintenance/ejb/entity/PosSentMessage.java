/*
 * Maps one row of tbl_pos_sent_messages: the delivery of a message to one POS, identified by
 * posId, together with who read it, when, and audit columns. The link to the message is the plain
 * posMessageId column, not a JPA relationship. Loading this entity therefore never loads the
 * message, and no cascade ties their lifecycles, so deleting a message leaves these rows untouched
 * as far as JPA is concerned.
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
 * A per-recipient delivery and read record of a POS message.
 */
@Entity
@Table(name = "tbl_pos_sent_messages")
public class PosSentMessage implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * The database assigns this key on insert, so it is null on an unsaved instance.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "pos_sent_message_id")
	private Long posSentMessageId;

	/**
	 * Holds a PosMessage posMessageId value. Because the column is mapped as a bare Long, the
	 * entity manager does not check that such a message exists.
	 */
	@Column(name = "pos_message_id")
	private Long posMessageId;

	@Column(name = "account_id")
	private Long accountId;

	@Column(name = "location_id")
	private Long locationId;

	/**
	 * posId names the receiving terminal. No uniqueness over posMessageId and posId is declared
	 * here, so the entity itself does not stop two rows for the same message and terminal.
	 */
	@Column(name = "pos_id")
	private Long posId;

	@Column(name = "read_name")
	private String readName;

	/**
	 * Nothing in this class ties readDate to readName: each setter writes only its own field, so a
	 * caller recording a read must set both.
	 */
	@Column(name = "read_date")
	@Temporal(TemporalType.TIMESTAMP)
	private Date readDate;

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

	public Long getPosSentMessageId() {
		return posSentMessageId;
	}

	public void setPosSentMessageId(Long posSentMessageId) {
		this.posSentMessageId = posSentMessageId;
	}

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

	public Long getPosId() {
		return posId;
	}

	public void setPosId(Long posId) {
		this.posId = posId;
	}

	public String getReadName() {
		return readName;
	}

	public void setReadName(String readName) {
		this.readName = readName;
	}

	public Date getReadDate() {
		return readDate;
	}

	public void setReadDate(Date readDate) {
		this.readDate = readDate;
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
