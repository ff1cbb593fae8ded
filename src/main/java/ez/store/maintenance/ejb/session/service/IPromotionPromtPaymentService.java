/*
 * Declares operations on PromotionPromtPayment records: insert returning the entity, fetch by id,
 * update and delete by id returning int, a location-scoped search by description and date range,
 * and a lookup taking no arguments at all.
 */
package ez.store.maintenance.ejb.session.service;

import ez.store.maintenance.ejb.entity.PromotionPromtPayment;

import java.util.Date;
import java.util.List;

public interface IPromotionPromtPaymentService extends IBaseMaintenanceService {
    PromotionPromtPayment insert(PromotionPromtPayment promotionPromtPayment);

    PromotionPromtPayment getPromotionPromtPaymentById(Long promotionPromtPaymentId);

    int update(Long promotionPromtPaymentId, PromotionPromtPayment promotionPromtPayment);

    int deletePromotionPromtPayment(Long promotionPromtPaymentId);

    List<PromotionPromtPayment> searchPromotionPromtPayment(Long locationId, String promotionDescription, Date fromDate, Date toDate,
            String orderClause);

    PromotionPromtPayment getCurrentAvailablePromotionPromtPayment();
}
