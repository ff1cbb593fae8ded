/*
 * Maps one row of tbl_zones: a zone id, its name, and the id of the country it belongs to, held as
 * a plain id rather than a mapped relation.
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
 * A zone (region) of a country, grouping its states.
 */
@Entity
@Table(name = "tbl_zones")
public class Zone implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Assigned by the database on insert via IDENTITY, so it is null on new objects until flushed.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "zone_id")
	private Long zoneId;

	@Column(name = "country_id")
	private Long countryId;

	@Column(name = "zone_name")
	private String zoneName;

	public Long getZoneId() {
		return zoneId;
	}

	public void setZoneId(Long zoneId) {
		this.zoneId = zoneId;
	}

	public Long getCountryId() {
		return countryId;
	}

	public void setCountryId(Long countryId) {
		this.countryId = countryId;
	}

	public String getZoneName() {
		return zoneName;
	}

	public void setZoneName(String zoneName) {
		this.zoneName = zoneName;
	}
}
