/*
 * Three-part composite key for a promotion view row: program, detail and target object. A program
 * with neither a detail nor an object is keyed by its id plus two zeros, so its key has no null
 * parts.
 */
package ez.store.maintenance.ejb.entity;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class ViewPromotionPK implements Serializable {
	private static final long serialVersionUID = 1L;

	@Column(name = "promotion_program_id")
	private Long promotionProgramId;

	/** 0 when the program has no detail row. */
	@Column(name = "promotion_detail_id")
	private Long promotionDetailId;

	/** 0 when the program has no target object. */
	@Column(name = "promotion_object_id")
	private Long promotionObjectId;

	public Long getPromotionProgramId() {
		return promotionProgramId;
	}

	public void setPromotionProgramId(Long promotionProgramId) {
		this.promotionProgramId = promotionProgramId;
	}

	public Long getPromotionDetailId() {
		return promotionDetailId;
	}

	public void setPromotionDetailId(Long promotionDetailId) {
		this.promotionDetailId = promotionDetailId;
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
		if (!(other instanceof ViewPromotionPK)) {
			return false;
		}
		ViewPromotionPK that = (ViewPromotionPK) other;
		return Objects.equals(promotionProgramId, that.promotionProgramId) && Objects.equals(promotionDetailId, that.promotionDetailId) && Objects.equals(promotionObjectId, that.promotionObjectId);
	}

	@Override
	public int hashCode() {
		return Objects.hash(promotionProgramId, promotionDetailId, promotionObjectId);
	}
}
