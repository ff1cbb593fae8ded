/*
 * Maps a row of tbl_active_modules, which holds a module code and name, a database-generated key
 * and a display status.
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
 * A module enabled in the system.
 */
@Entity
@Table(name = "tbl_active_modules")
public class ActiveModule implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * The key is generated by the database on insert and stays null before the entity is
	 * persisted.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "active_module_id")
	private Long activeModuleId;

	@Column(name = "module_code")
	private String moduleCode;

	@Column(name = "module_name")
	private String moduleName;

	/**
	 * A new instance starts with dispStatus "1". An entity loaded from the database gets the
	 * column's value instead, including null if the column is null, because the provider
	 * overwrites the field.
	 */
	@Column(name = "disp_status")
	private String dispStatus = "1";

	public Long getActiveModuleId() {
		return activeModuleId;
	}

	public void setActiveModuleId(Long activeModuleId) {
		this.activeModuleId = activeModuleId;
	}

	public String getModuleCode() {
		return moduleCode;
	}

	public void setModuleCode(String moduleCode) {
		this.moduleCode = moduleCode;
	}

	public String getModuleName() {
		return moduleName;
	}

	public void setModuleName(String moduleName) {
		this.moduleName = moduleName;
	}

	public String getDispStatus() {
		return dispStatus;
	}

	public void setDispStatus(String dispStatus) {
		this.dispStatus = dispStatus;
	}
}
