/*
 * Exposes maintenance of PromotionPromtPayment records as a stateless remote EJB. It covers
 * insert, read by id, update, delete, search by location, description and date range, and a fetch
 * of the currently available record. Every method gets the manager through getManager, passes its
 * arguments in the order received and returns the result unchanged.
 */
package ez.store.maintenance.ejb.session.service.bean;

import ez.store.maintenance.ejb.entity.PromotionPromtPayment;
import ez.store.maintenance.ejb.session.manager.IPromotionPromtPaymentManager;
import ez.store.maintenance.ejb.session.manager.bean.PromotionPromtPaymentManagerBean;
import ez.store.maintenance.ejb.session.service.IPromotionPromtPaymentService;

import java.util.Date;
import java.util.List;

import javax.ejb.Remote;
import javax.ejb.Stateless;

@Stateless
@Remote(IPromotionPromtPaymentService.class)
public class PromotionPromtPaymentServiceBean extends BaseMaintenanceServiceBean implements IPromotionPromtPaymentService {

	/**
	 * The manager is looked up on each call, and the bean keeps no field for it.
	 */
	private IPromotionPromtPaymentManager getManager() {
		return (IPromotionPromtPaymentManager) this.getManagerBean(PromotionPromtPaymentManagerBean.class);
	}

	@Override
	public PromotionPromtPayment insert(PromotionPromtPayment promotionPromtPayment) {
		return getManager().insert(promotionPromtPayment);
	}

	@Override
	public PromotionPromtPayment getPromotionPromtPaymentById(Long promotionPromtPaymentId) {
		return getManager().getPromotionPromtPaymentById(promotionPromtPaymentId);
	}

	@Override
	public int update(Long promotionPromtPaymentId, PromotionPromtPayment promotionPromtPayment) {
		// The id given selects the row and is passed separately from the entity. The two are not
		// compared here, so the caller decides which record changes.
		return getManager().update(promotionPromtPaymentId, promotionPromtPayment);
	}

	@Override
	public int deletePromotionPromtPayment(Long promotionPromtPaymentId) {
		return getManager().deletePromotionPromtPayment(promotionPromtPaymentId);
	}

	/**
	 * The manager reads (account id, status, from date, to date, order clause).
	 */
	@Override
	public List<PromotionPromtPayment> searchPromotionPromtPayment(Long locationId, String promotionDescription, Date fromDate, Date toDate,
			String orderClause) {
		// No argument is checked at this layer, so fromDate, toDate and the description reach the
		// manager as given, null included.
		return getManager().searchPromotionPromtPayment(locationId, promotionDescription, fromDate, toDate, orderClause);
	}

	@Override
	public PromotionPromtPayment getCurrentAvailablePromotionPromtPayment() {
		// Takes no account or location, so choosing the current record rests entirely with the
		// manager.
		return getManager().getCurrentAvailablePromotionPromtPayment();
	}
}
