/*
 * Maps one seating-area row of tbl_areas. Areas nest through parentId, which is a plain Long
 * rather than a mapped relation, so walking the hierarchy means looking each parent up by its id.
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
 * A seating area (floor, room) of a location, optionally inside a parent area.
 */
@Entity
@Table(name = "tbl_areas")
public class Area implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "area_id")
	private Long areaId;

	/**
	 * No relation is mapped, so nothing here checks that the parent id exists, belongs to the same
	 * location or avoids a cycle.
	 */
	@Column(name = "parent_id")
	private Long parentId;

	@Column(name = "location_id")
	private Long locationId;

	@Column(name = "area_name")
	private String areaName;

	/** Layout image of the area. */
	@Column(name = "image_content")
	private byte[] imageContent;

	@Column(name = "disp_status")
	private String dispStatus;

	public Long getAreaId() {
		return areaId;
	}

	public void setAreaId(Long areaId) {
		this.areaId = areaId;
	}

	public Long getParentId() {
		return parentId;
	}

	public void setParentId(Long parentId) {
		this.parentId = parentId;
	}

	public Long getLocationId() {
		return locationId;
	}

	public void setLocationId(Long locationId) {
		this.locationId = locationId;
	}

	public String getAreaName() {
		return areaName;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}

	/**
	 * Returns the stored array itself, so writing into it changes the entity's image bytes.
	 */
	public byte[] getImageContent() {
		return imageContent;
	}

	public void setImageContent(byte[] imageContent) {
		this.imageContent = imageContent;
	}

	public String getDispStatus() {
		return dispStatus;
	}

	public void setDispStatus(String dispStatus) {
		this.dispStatus = dispStatus;
	}
}
