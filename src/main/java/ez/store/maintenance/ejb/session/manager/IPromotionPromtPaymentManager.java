package ez.store.maintenance.ejb.session.manager;

import ez.store.maintenance.ejb.entity.PromotionPromtPayment;

import java.util.Date;
import java.util.List;

public interface IPromotionPromtPaymentManager {
	
	PromotionPromtPayment insert(PromotionPromtPayment promotionPromtPayment);

	PromotionPromtPayment getPromotionPromtPaymentById(Long id);

	/**
	 * Takes only a staff id and the entity, with no separate record id as PromotionProgram updates
	 * have.
	 */
	int update(Long staffId, PromotionPromtPayment promotionPromtPayment);

	int deletePromotionPromtPayment(Long promotionPromtPaymentId);

	List<PromotionPromtPayment> searchPromotionPromtPayment(Long storeId, String name, Date fromDate, Date toDate,
			String status);

	/**
	 * Takes no store, user or date arguments.
	 */
	PromotionPromtPayment getCurrentAvailablePromotionPromtPayment();
	
}
