/*
 * Maps one row of tbl_tables: a table within an area of a location, with its seat capacity, grid
 * coordinates and display order. The area and location are held as bare ids rather than mapped
 * relations, so loading a table never loads its area.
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
 * A table of a seating area, with its place on the area grid.
 */
@Entity
@Table(name = "tbl_tables")
public class Tables implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Generated by the database on insert through IDENTITY, and null until the new row is flushed.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "table_id")
	private Long tableId;

	@Column(name = "area_id")
	private Long areaId;

	@Column(name = "location_id")
	private Long locationId;

	@Column(name = "table_name")
	private String tableName;

	/**
	 * A string flag rather than a boolean. Its accepted values are decided by the code that writes
	 * it, not here.
	 */
	@Column(name = "available")
	private String available;

	/**
	 * A wrapper type, so null means a capacity that has not been set, which is not the same as
	 * zero.
	 */
	@Column(name = "capacity")
	private Integer capacity;

	/**
	 * Together with leftPosition this places the table on the area grid. Both are Integer and may
	 * be null when unset.
	 */
	@Column(name = "top_position")
	private Integer topPosition;

	@Column(name = "left_position")
	private Integer leftPosition;

	/** Display order within the area. */
	@Column(name = "position")
	private Integer position;

	/**
	 * Any string is accepted, and this class never checks it.
	 */
	@Column(name = "disp_status")
	private String dispStatus;

	public Long getTableId() {
		return tableId;
	}

	public void setTableId(Long tableId) {
		this.tableId = tableId;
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

	public String getTableName() {
		return tableName;
	}

	public void setTableName(String tableName) {
		this.tableName = tableName;
	}

	public String getAvailable() {
		return available;
	}

	public void setAvailable(String available) {
		this.available = available;
	}

	public Integer getCapacity() {
		return capacity;
	}

	public void setCapacity(Integer capacity) {
		this.capacity = capacity;
	}

	public Integer getTopPosition() {
		return topPosition;
	}

	public void setTopPosition(Integer topPosition) {
		this.topPosition = topPosition;
	}

	public Integer getLeftPosition() {
		return leftPosition;
	}

	public void setLeftPosition(Integer leftPosition) {
		this.leftPosition = leftPosition;
	}

	public Integer getPosition() {
		return position;
	}

	public void setPosition(Integer position) {
		this.position = position;
	}

	public String getDispStatus() {
		return dispStatus;
	}

	public void setDispStatus(String dispStatus) {
		this.dispStatus = dispStatus;
	}
}
