/*
 * Maps one row of tbl_printers: a printer's name, type, network address and paper size within an
 * account's location, with status and audit columns. PosMessage, PosSentMessage, PosStatus and
 * ProductBalance get database identity keys, but this entity's key comes from a Hibernate
 * generator class named by a string. PrinterProduct rows refer to that key through
 * PrinterProductPK.printerId, which is why both use BigInteger.
 */
package ez.store.maintenance.ejb.entity;

import org.hibernate.annotations.GenericGenerator;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * A printer of a location (kitchen, receipt...).
 */
@Entity
@Table(name = "tbl_printers")
public class Printer implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GenericGenerator(name = "IdOrGenerated", strategy = "ez.store.maintenance.ejb.entity.EntityIdGenerator")
	@GeneratedValue(generator = "IdOrGenerated")
	@Column(name = "printer_id")
	private BigInteger printerId;

	@Column(name = "printer_name")
	private String printerName;

	@Column(name = "printer_type")
	private String printerType;

	/**
	 * A plain String: the entity does no validation of the address format.
	 */
	@Column(name = "ip_address")
	private String ipAddress;

	/**
	 * A free String code. No set of allowed sizes is defined in this class.
	 */
	@Column(name = "paper_size")
	private String paperSize;

	@Column(name = "account_id")
	private Long accountId;

	@Column(name = "account_no")
	private String accountNo;

	@Column(name = "location_id")
	private Long locationId;

	/**
	 * A String code, so compare it with equals rather than ==.
	 */
	@Column(name = "disp_status")
	private String dispStatus;

	@Column(name = "reg_user")
	private String regUser;

	@Column(name = "reg_dttm")
	@Temporal(TemporalType.TIMESTAMP)
	private Date regDttm;

	@Column(name = "upd_user")
	private String updUser;

	@Column(name = "upd_dttm")
	@Temporal(TemporalType.TIMESTAMP)
	private Date updDttm;

	public BigInteger getPrinterId() {
		return printerId;
	}

	public void setPrinterId(BigInteger printerId) {
		this.printerId = printerId;
	}

	public String getPrinterName() {
		return printerName;
	}

	public void setPrinterName(String printerName) {
		this.printerName = printerName;
	}

	public String getPrinterType() {
		return printerType;
	}

	public void setPrinterType(String printerType) {
		this.printerType = printerType;
	}

	public String getIpAddress() {
		return ipAddress;
	}

	public void setIpAddress(String ipAddress) {
		this.ipAddress = ipAddress;
	}

	public String getPaperSize() {
		return paperSize;
	}

	public void setPaperSize(String paperSize) {
		this.paperSize = paperSize;
	}

	public Long getAccountId() {
		return accountId;
	}

	public void setAccountId(Long accountId) {
		this.accountId = accountId;
	}

	public String getAccountNo() {
		return accountNo;
	}

	public void setAccountNo(String accountNo) {
		this.accountNo = accountNo;
	}

	public Long getLocationId() {
		return locationId;
	}

	public void setLocationId(Long locationId) {
		this.locationId = locationId;
	}

	public String getDispStatus() {
		return dispStatus;
	}

	public void setDispStatus(String dispStatus) {
		this.dispStatus = dispStatus;
	}

	public String getRegUser() {
		return regUser;
	}

	public void setRegUser(String regUser) {
		this.regUser = regUser;
	}

	public Date getRegDttm() {
		return regDttm;
	}

	public void setRegDttm(Date regDttm) {
		this.regDttm = regDttm;
	}

	public String getUpdUser() {
		return updUser;
	}

	public void setUpdUser(String updUser) {
		this.updUser = updUser;
	}

	public Date getUpdDttm() {
		return updDttm;
	}

	public void setUpdDttm(Date updDttm) {
		this.updDttm = updDttm;
	}
}
