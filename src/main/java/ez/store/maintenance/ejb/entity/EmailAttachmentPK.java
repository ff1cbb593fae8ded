/*
 * Composite key of EmailAttachment, made of an email id and an attachment id and compared by
 * value.
 */
package ez.store.maintenance.ejb.entity;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class EmailAttachmentPK implements Serializable {
	private static final long serialVersionUID = 1L;

	@Column(name = "email_id")
	private Long emailId;

	@Column(name = "attachment_id")
	private Long attachmentId;

	public Long getEmailId() {
		return emailId;
	}

	public void setEmailId(Long emailId) {
		this.emailId = emailId;
	}

	public Long getAttachmentId() {
		return attachmentId;
	}

	public void setAttachmentId(Long attachmentId) {
		this.attachmentId = attachmentId;
	}

	/**
	 * Uses instanceof, so an instance of a subclass with the same two ids also counts as equal.
	 * Null ids match null, so two keys with no ids set are equal.
	 */
	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof EmailAttachmentPK)) {
			return false;
		}
		EmailAttachmentPK that = (EmailAttachmentPK) other;
		return Objects.equals(emailId, that.emailId) && Objects.equals(attachmentId, that.attachmentId);
	}

	/**
	 * Hashes the same two fields that equals reads, in order. For example, keys (3, 8) hash to
	 * 1062 and keys (8, 3) hash to 1212, so swapped ids give different hashes.
	 */
	@Override
	public int hashCode() {
		return Objects.hash(emailId, attachmentId);
	}
}
