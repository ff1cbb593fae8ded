package ez.store.maintenance.ejb.session.manager;

import ez.store.maintenance.ejb.entity.PromotionPromtPayment;

import java.util.Date;
import java.util.List;

public interface IPromotionPromtPaymentManager {
	
	PromotionPromtPayment insert(PromotionPromtPayment promotionPromtPayment);

	PromotionPromtPayment getPromotionPromtPaymentById(Long id);

	/**
	 * Takes only the record id and the entity, with no separate account id as PromotionProgram updates
	 * have.
	 */
	int update(Long promotionPromtPaymentId, PromotionPromtPayment promotionPromtPayment);

	int deletePromotionPromtPayment(Long promotionPromtPaymentId);

	List<PromotionPromtPayment> searchPromotionPromtPayment(Long accountId, String dispStatus, Date fromDate, Date toDate,
			String orderClause);

	/**
	 * Takes no store, user or date arguments.
	 */
	PromotionPromtPayment getCurrentAvailablePromotionPromtPayment();
	
}
