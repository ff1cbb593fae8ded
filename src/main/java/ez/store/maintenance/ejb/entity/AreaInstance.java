/*
 * Maps a row of tbl_area_instances, a named instance tied to an area and a location by raw ids,
 * with a display status and a key generated by the database.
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
 * An instance (e.g. a session or day plan) of a seating area.
 */
@Entity
@Table(name = "tbl_area_instances")
public class AreaInstance implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "area_instance_id")
	private Long areaInstanceId;

	/**
	 * areaId and locationId are stored independently, so nothing here keeps locationId equal to
	 * the area's own location.
	 */
	@Column(name = "area_id")
	private Long areaId;

	@Column(name = "location_id")
	private Long locationId;

	@Column(name = "instance_name")
	private String instanceName;

	/**
	 * This field has no default, unlike the one in ActiveModule, so a new instance has a null
	 * display status until it is set.
	 */
	@Column(name = "disp_status")
	private String dispStatus;

	public Long getAreaInstanceId() {
		return areaInstanceId;
	}

	public void setAreaInstanceId(Long areaInstanceId) {
		this.areaInstanceId = areaInstanceId;
	}

	public Long getAreaId() {
		return areaId;
	}

	public void setAreaId(Long areaId) {
		this.areaId = areaId;
	}

	public Long getLocationId() {
		return locationId;
	}

	public void setLocationId(Long locationId) {
		this.locationId = locationId;
	}

	public String getInstanceName() {
		return instanceName;
	}

	public void setInstanceName(String instanceName) {
		this.instanceName = instanceName;
	}

	public String getDispStatus() {
		return dispStatus;
	}

	public void setDispStatus(String dispStatus) {
		this.dispStatus = dispStatus;
	}
}
