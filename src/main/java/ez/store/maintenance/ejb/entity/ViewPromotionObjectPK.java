/*
 * Composite key for a promotion view row, pairing a program id with a target-object id. Equality
 * is by value over both parts, so the persistence context and hash-based collections treat two key
 * objects with the same pair as the same row.
 */
package ez.store.maintenance.ejb.entity;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class ViewPromotionObjectPK implements Serializable {
	private static final long serialVersionUID = 1L;

	@Column(name = "promotion_program_id")
	private Long promotionProgramId;

	/** 0 when the program has no target object (it applies to all customers). */
	@Column(name = "promotion_object_id")
	private Long promotionObjectId;

	public Long getPromotionProgramId() {
		return promotionProgramId;
	}

	public void setPromotionProgramId(Long promotionProgramId) {
		this.promotionProgramId = promotionProgramId;
	}

	public Long getPromotionObjectId() {
		return promotionObjectId;
	}

	public void setPromotionObjectId(Long promotionObjectId) {
		this.promotionObjectId = promotionObjectId;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof ViewPromotionObjectPK)) {
			return false;
		}
		ViewPromotionObjectPK that = (ViewPromotionObjectPK) other;
		return Objects.equals(promotionProgramId, that.promotionProgramId) && Objects.equals(promotionObjectId, that.promotionObjectId);
	}

	@Override
	public int hashCode() {
		return Objects.hash(promotionProgramId, promotionObjectId);
	}
}
