/*
 * Maps a row of tbl_ez_params to a JPA entity that pairs a parameter name with a text value, keyed
 * by an id the database generates.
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
 * A global (system-wide) parameter, e.g. the SMTP settings of the service.
 */
@Entity
@Table(name = "tbl_ez_params")
public class EzParam implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "param_id")
	private Long paramId;

	/**
	 * This mapping declares no unique constraint on the name, so a lookup by name can return more
	 * than one row unless the table itself prevents it.
	 */
	@Column(name = "param_name")
	private String paramName;

	/**
	 * Values are kept as String; callers convert numbers or flags themselves.
	 */
	@Column(name = "param_value")
	private String paramValue;

	public Long getParamId() {
		return paramId;
	}

	public void setParamId(Long paramId) {
		this.paramId = paramId;
	}

	public String getParamName() {
		return paramName;
	}

	public void setParamName(String paramName) {
		this.paramName = paramName;
	}

	public String getParamValue() {
		return paramValue;
	}

	public void setParamValue(String paramValue) {
		this.paramValue = paramValue;
	}
}
