/*
 * Maps one row of tbl_contract_extensions to a JPA entity whose fields are plain columns, each
 * read and written through a paired getter and setter. The class holds no logic of its own. The
 * database assigns the key on insert, callers set the status and the two counts, and the two
 * timestamps hold a value only when code sets them.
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
 * A contract renewal request paid through ZaloPay; status "1" = paid.
 */
@Entity
@Table(name = "tbl_contract_extensions")
public class ContractExtension implements Serializable {
	/**
	 * With a fixed serialVersionUID, serialized copies still deserialize after fields are added or
	 * removed; fields missing from the stream simply come back null.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The key comes from the database's identity column, so it is null on a new object until the
	 * provider inserts the row; a new record should not have it set by hand.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "contract_extension_id")
	private Long contractExtensionId;

	/**
	 * mac and appTransId are stored exactly as given; this class checks neither their length nor
	 * their format.
	 */
	@Column(name = "mac")
	private String mac;

	@Column(name = "app_trans_id")
	private String appTransId;

	/**
	 * numOfRequest and numOfMonth are Integer, not int, so they can be null; unboxing a null into
	 * an int throws NullPointerException.
	 */
	@Column(name = "num_of_request")
	private Integer numOfRequest;

	@Column(name = "num_of_month")
	private Integer numOfMonth;

	/**
	 * status is a text column, so compare it with equals on the string value, not as a number.
	 */
	@Column(name = "status")
	private String status;

	@Column(name = "location_id")
	private Long locationId;

	/**
	 * TemporalType.TIMESTAMP keeps the time of day as well as the date, and neither timestamp is
	 * filled in automatically by this class.
	 */
	@Column(name = "reg_dttm")
	@Temporal(TemporalType.TIMESTAMP)
	private Date regDttm;

	@Column(name = "upd_dttm")
	@Temporal(TemporalType.TIMESTAMP)
	private Date updDttm;

	public Long getContractExtensionId() {
		return contractExtensionId;
	}

	public void setContractExtensionId(Long contractExtensionId) {
		this.contractExtensionId = contractExtensionId;
	}

	public String getMac() {
		return mac;
	}

	public void setMac(String mac) {
		this.mac = mac;
	}

	public String getAppTransId() {
		return appTransId;
	}

	public void setAppTransId(String appTransId) {
		this.appTransId = appTransId;
	}

	public Integer getNumOfRequest() {
		return numOfRequest;
	}

	public void setNumOfRequest(Integer numOfRequest) {
		this.numOfRequest = numOfRequest;
	}

	public Integer getNumOfMonth() {
		return numOfMonth;
	}

	public void setNumOfMonth(Integer numOfMonth) {
		this.numOfMonth = numOfMonth;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public Long getLocationId() {
		return locationId;
	}

	public void setLocationId(Long locationId) {
		this.locationId = locationId;
	}

	public Date getRegDttm() {
		return regDttm;
	}

	public void setRegDttm(Date regDttm) {
		this.regDttm = regDttm;
	}

	public Date getUpdDttm() {
		return updDttm;
	}

	public void setUpdDttm(Date updDttm) {
		this.updDttm = updDttm;
	}
}
