/*
 * Maps one row of tbl_pos_statuses describing a POS terminal. It holds the terminal's id, type,
 * code, serial, name and reported software version, the account and location it belongs to, a
 * display status and audit columns. The class only carries data: the persistence provider fills
 * and saves it through the field annotations, and callers read and change it through plain getters
 * and setters.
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
 * A status report of a POS terminal (version, last contact); '9' once the POS is unregistered.
 */
@Entity
@Table(name = "tbl_pos_statuses")
public class PosStatus implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * IDENTITY means the database generates this key on insert, so it is null until the entity is
	 * persisted and flushed.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "pos_status_id")
	private Long posStatusId;

	/**
	 * posId is a separate column from the generated posStatusId. No uniqueness is declared on it,
	 * so as far as this entity is concerned a terminal can have more than one status row.
	 */
	@Column(name = "pos_id")
	private Long posId;

	@Column(name = "pos_type")
	private String posType;

	@Column(name = "pos_code")
	private String posCode;

	@Column(name = "pos_serial")
	private String posSerial;

	@Column(name = "pos_name")
	private String posName;

	/**
	 * Stored as a String, so ordering versions with compareTo compares text, not numbers. For
	 * example, "10" sorts before "9".
	 */
	@Column(name = "version_number")
	private String versionNumber;

	/**
	 * accountId and accountNo are both stored, and the entity does not keep them consistent with
	 * each other. A caller that changes one must set the other as well.
	 */
	@Column(name = "account_id")
	private Long accountId;

	@Column(name = "account_no")
	private String accountNo;

	@Column(name = "location_id")
	private Long locationId;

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

	public Long getPosStatusId() {
		return posStatusId;
	}

	public void setPosStatusId(Long posStatusId) {
		this.posStatusId = posStatusId;
	}

	public Long getPosId() {
		return posId;
	}

	public void setPosId(Long posId) {
		this.posId = posId;
	}

	public String getPosType() {
		return posType;
	}

	public void setPosType(String posType) {
		this.posType = posType;
	}

	public String getPosCode() {
		return posCode;
	}

	public void setPosCode(String posCode) {
		this.posCode = posCode;
	}

	public String getPosSerial() {
		return posSerial;
	}

	public void setPosSerial(String posSerial) {
		this.posSerial = posSerial;
	}

	public String getPosName() {
		return posName;
	}

	public void setPosName(String posName) {
		this.posName = posName;
	}

	public String getVersionNumber() {
		return versionNumber;
	}

	public void setVersionNumber(String versionNumber) {
		this.versionNumber = versionNumber;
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
