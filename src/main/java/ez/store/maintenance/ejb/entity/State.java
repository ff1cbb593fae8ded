/*
 * Maps one row of tbl_states to a small bean holding an id, a name and the ids of its country and
 * zone. Country and zone are plain id columns, so neither is loaded with the state.
 */
package ez.store.maintenance.ejb.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * A state or province of a country, within a zone.
 */
@Entity
@Table(name = "tbl_states")
public class State implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Assigned by the database identity column when the row is inserted; null before that.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "state_id")
	private Long stateId;

	@Column(name = "state_name")
	private String stateName;

	@Column(name = "country_id")
	private Long countryId;

	@Column(name = "zone_id")
	private Long zoneId;

	public Long getStateId() {
		return stateId;
	}

	public void setStateId(Long stateId) {
		this.stateId = stateId;
	}

	public String getStateName() {
		return stateName;
	}

	public void setStateName(String stateName) {
		this.stateName = stateName;
	}

	public Long getCountryId() {
		return countryId;
	}

	public void setCountryId(Long countryId) {
		this.countryId = countryId;
	}

	public Long getZoneId() {
		return zoneId;
	}

	public void setZoneId(Long zoneId) {
		this.zoneId = zoneId;
	}
}
