/*
 * Maps one row of tbl_getting_started to a JPA entity that holds an account id, a user id and that
 * user's name and full name, keyed by a database-generated id. The annotations sit on the fields,
 * so the persistence provider reads and writes the fields directly, and the accessors serve
 * application code only.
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
 * The getting-started checklist state of a user of an account.
 */
@Entity
@Table(name = "tbl_getting_started")
public class GettingStarted implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * The database assigns this id during the insert, so on a new instance it stays null until the
	 * entity is persisted.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "getting_started_id")
	private Long gettingStartedId;

	@Column(name = "account_id")
	private Long accountId;

	@Column(name = "user_id")
	private Long userId;

	@Column(name = "user_name")
	private String userName;

	@Column(name = "user_full_name")
	private String userFullName;

	public Long getGettingStartedId() {
		return gettingStartedId;
	}

	public void setGettingStartedId(Long gettingStartedId) {
		this.gettingStartedId = gettingStartedId;
	}

	public Long getAccountId() {
		return accountId;
	}

	public void setAccountId(Long accountId) {
		this.accountId = accountId;
	}

	public Long getUserId() {
		return userId;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getUserFullName() {
		return userFullName;
	}

	public void setUserFullName(String userFullName) {
		this.userFullName = userFullName;
	}
}
