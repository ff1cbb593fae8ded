/*
 * Maps one row of tbl_attachments, holding an attachment's names, its file type and the fileUrl
 * that points to the file, together with the owning account, the location and the registration and
 * update audit fields. It is a plain field-access JPA entity: no method derives or checks
 * anything, and nothing here fetches, stores or deletes the file at that URL.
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
 * Metadata of an attached file; the file itself is stored elsewhere and referenced by fileUrl.
 */
@Entity
@Table(name = "tbl_attachments")
public class Attachment implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * The database generates this key on insert (IDENTITY), so it is null on a new instance until
	 * the instance is persisted.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "attachment_id")
	private Long attachmentId;

	/**
	 * attachmentName and fileName are separate columns, so the displayed name can differ from the
	 * file's own name.
	 */
	@Column(name = "attachment_name")
	private String attachmentName;

	@Column(name = "file_name")
	private String fileName;

	@Column(name = "file_type")
	private String fileType;

	@Column(name = "file_url")
	private String fileUrl;

	/**
	 * Both accountId and accountNo are stored, and nothing here keeps the two consistent.
	 */
	@Column(name = "account_id")
	private Long accountId;

	@Column(name = "account_no")
	private String accountNo;

	@Column(name = "location_id")
	private Long locationId;

	/**
	 * The registration and update columns carry no auditing annotation, so whoever saves the
	 * entity must set them; nothing here fills them in.
	 */
	@Column(name = "reg_dttm")
	@Temporal(TemporalType.TIMESTAMP)
	private Date regDttm;

	@Column(name = "reg_user")
	private String regUser;

	@Column(name = "upd_dttm")
	@Temporal(TemporalType.TIMESTAMP)
	private Date updDttm;

	@Column(name = "upd_user")
	private String updUser;

	public Long getAttachmentId() {
		return attachmentId;
	}

	public void setAttachmentId(Long attachmentId) {
		this.attachmentId = attachmentId;
	}

	public String getAttachmentName() {
		return attachmentName;
	}

	public void setAttachmentName(String attachmentName) {
		this.attachmentName = attachmentName;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getFileType() {
		return fileType;
	}

	public void setFileType(String fileType) {
		this.fileType = fileType;
	}

	public String getFileUrl() {
		return fileUrl;
	}

	public void setFileUrl(String fileUrl) {
		this.fileUrl = fileUrl;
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

	public Date getRegDttm() {
		return regDttm;
	}

	public void setRegDttm(Date regDttm) {
		this.regDttm = regDttm;
	}

	public String getRegUser() {
		return regUser;
	}

	public void setRegUser(String regUser) {
		this.regUser = regUser;
	}

	public Date getUpdDttm() {
		return updDttm;
	}

	public void setUpdDttm(Date updDttm) {
		this.updDttm = updDttm;
	}

	public String getUpdUser() {
		return updUser;
	}

	public void setUpdUser(String updUser) {
		this.updUser = updUser;
	}
}
