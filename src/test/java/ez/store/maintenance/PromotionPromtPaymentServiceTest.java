package ez.store.maintenance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import ez.store.maintenance.ejb.entity.PromotionPromtPayment;
import ez.store.maintenance.ejb.session.service.IPromotionPromtPaymentService;
import ez.store.maintenance.ejb.session.service.bean.PromotionPromtPaymentServiceBean;

import java.math.BigDecimal;
import java.util.Date;

import org.junit.Test;

public class PromotionPromtPaymentServiceTest {

	private final IPromotionPromtPaymentService service = Container.service(PromotionPromtPaymentServiceBean.class, IPromotionPromtPaymentService.class);
	private final long accountId = System.nanoTime();

	@Test
	public void insertsSearchesUpdatesAndDeletes() {
		PromotionPromtPayment p = new PromotionPromtPayment();
		p.setAccountId(accountId);
		p.setWithinDay(7);
		p.setBonusDiscountPercent(new BigDecimal("2"));
		p.setFromDate(new Date(System.currentTimeMillis() - 86400000L));
		p.setToDate(new Date(System.currentTimeMillis() + 86400000L));
		p.setDispStatus("1");
		Long id = service.insert(p).getPromotionPromtPaymentId();
		assertEquals(id, service.searchPromotionPromtPayment(accountId, "1", null, null, null).get(0).getPromotionPromtPaymentId());
		assertNotNull(service.getCurrentAvailablePromotionPromtPayment());

		p.setWithinDay(10);
		service.update(id, p);
		assertEquals(Integer.valueOf(10), service.getPromotionPromtPaymentById(id).getWithinDay());
		service.deletePromotionPromtPayment(id);
		assertNull(service.getPromotionPromtPaymentById(id));
	}
}
