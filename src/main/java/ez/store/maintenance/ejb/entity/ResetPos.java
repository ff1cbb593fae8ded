/*
 * Maps one row of tbl_reset_pos. The row records a reset request for a POS terminal, held both by
 * its id and by its serial, scoped to an account and location. Only an update timestamp is mapped
 * for changes, with no update-user column, and no field has a default.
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
 * A reset request for a POS terminal, identified by its serial.
 */
@Entity
@Table(name = "tbl_reset_pos")
public class ResetPos implements Serializable {
	/**
	 * Fixed serialization version for passing this entity across tiers.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Assigned by the identity column on insert; null beforehand.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "reset_pos_id")
	private Long resetPosId;

	@Column(name = "account_id")
	private Long accountId;

	@Column(name = "location_id")
	private Long locationId;

	/**
	 * posId and posSerial are stored separately. Nothing here keeps them pointing at the same
	 * terminal.
	 */
	@Column(name = "pos_id")
	private Long posId;

	@Column(name = "pos_serial")
	private String posSerial;

	/**
	 * No initial value and no status codes are defined in this class, so an unset status stays
	 * null.
	 */
	@Column(name = "disp_status")
	private String dispStatus;

	@Column(name = "reg_dttm")
	@Temporal(TemporalType.TIMESTAMP)
	private Date regDttm;

	@Column(name = "reg_user")
	private String regUser;

	/**
	 * The only change-tracking column besides the registration pair. Nothing in this class sets
	 * it.
	 */
	@Column(name = "upd_dttm")
	@Temporal(TemporalType.TIMESTAMP)
	private Date updDttm;

	public Long getResetPosId() {
		return resetPosId;
	}

	public void setResetPosId(Long resetPosId) {
		this.resetPosId = resetPosId;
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

	public String getPosSerial() {
		return posSerial;
	}

	public void setPosSerial(String posSerial) {
		this.posSerial = posSerial;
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

	/**
	 * Returns the stored Date reference itself; changing it changes the entity.
	 */
	public Date getUpdDttm() {
		return updDttm;
	}

	public void setUpdDttm(Date updDttm) {
		this.updDttm = updDttm;
	}
}
