/*
 * Maps the view_email_attachment database view to a JPA entity whose identity is the composite
 * EmailAttachmentPK. The attachment's name, file type, file name and file URL are added to each
 * key.
 */
package ez.store.maintenance.ejb.entity.vo;

import ez.store.maintenance.ejb.entity.EmailAttachmentPK;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * An email's attachment link joined with the attachment's file data (read by column position).
 */
@Entity
@Table(name = "view_email_attachment")
public class ViewEmailAttachment implements Serializable {
	private static final long serialVersionUID = 1L;

	@EmbeddedId
	private EmailAttachmentPK id;

	@Column(name = "attachment_name")
	private String attachmentName;

	@Column(name = "file_type")
	private String fileType;

	@Column(name = "file_name")
	private String fileName;

	@Column(name = "file_url")
	private String fileUrl;

	public EmailAttachmentPK getId() {
		return id;
	}

	public void setId(EmailAttachmentPK id) {
		this.id = id;
	}

	public String getAttachmentName() {
		return attachmentName;
	}

	public void setAttachmentName(String attachmentName) {
		this.attachmentName = attachmentName;
	}

	public String getFileType() {
		return fileType;
	}

	public void setFileType(String fileType) {
		this.fileType = fileType;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getFileUrl() {
		return fileUrl;
	}

	public void setFileUrl(String fileUrl) {
		this.fileUrl = fileUrl;
	}
}
