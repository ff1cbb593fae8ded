/*
 * Maps tbl_countries to an entity with a database-generated id and one name column, read and
 * written through plain accessors.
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
 * A country of the address lists.
 */
@Entity
@Table(name = "tbl_countries")
public class Country implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * The id stays null on a new instance until the row is inserted, because the database's
	 * identity column supplies it.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "country_id")
	private Long countryId;

	@Column(name = "country_name")
	private String countryName;

	public Long getCountryId() {
		return countryId;
	}

	public void setCountryId(Long countryId) {
		this.countryId = countryId;
	}

	public String getCountryName() {
		return countryName;
	}

	public void setCountryName(String countryName) {
		this.countryName = countryName;
	}
}
