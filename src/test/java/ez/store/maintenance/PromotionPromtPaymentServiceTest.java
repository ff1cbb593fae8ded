/*
 * Runs a prompt-payment bonus rule through insert, search, the lookup of the currently available
 * rule, update and delete, under a fresh account. A second rule dated in 1970 is added later, so
 * the search ordered by withinDay has two rows to sort.
 */
package ez.store.maintenance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import ez.store.maintenance.ejb.entity.PromotionPromtPayment;
import ez.store.maintenance.ejb.session.service.IPromotionPromtPaymentService;
import ez.store.maintenance.ejb.session.service.bean.PromotionPromtPaymentServiceBean;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;
import java.util.stream.Collectors;

import org.junit.Test;

public class PromotionPromtPaymentServiceTest {

	private final IPromotionPromtPaymentService service = Container.service(PromotionPromtPaymentServiceBean.class, IPromotionPromtPaymentService.class);
	private final long accountId = System.nanoTime();

	private Long insert(int withinDay, Date from, Date to) {
		PromotionPromtPayment p = new PromotionPromtPayment();
		p.setAccountId(accountId);
		p.setWithinDay(withinDay);
		p.setBonusDiscountPercent(new BigDecimal("2"));
		p.setFromDate(from);
		p.setToDate(to);
		p.setDispStatus("1");
		return service.insert(p).getPromotionPromtPaymentId();
	}

	@Test
	public void insertsSearchesUpdatesAndDeletes() {
		// The window runs from one day (86400000 ms) before now to one day after, so the rule is
		// current. getCurrentAvailablePromotionPromtPayment takes no account, so the expected id
		// assumes this rule is the one it picks.
		Long id = insert(7, new Date(System.currentTimeMillis() - 86400000L), new Date(System.currentTimeMillis() + 86400000L));
		assertEquals(id, service.searchPromotionPromtPayment(accountId, "1", null, null, null).get(0).getPromotionPromtPaymentId());
		assertEquals(id, service.getCurrentAvailablePromotionPromtPayment().getPromotionPromtPaymentId());

		PromotionPromtPayment p = service.getPromotionPromtPaymentById(id);
		p.setWithinDay(10);
		service.update(id, p);
		assertEquals(Integer.valueOf(10), service.getPromotionPromtPaymentById(id).getWithinDay());
		// Dated from epoch 0 to one day later, with withinDay 3, this rule sorts before the
		// updated rule's 10 in ascending order by withinDay.
		Long past = insert(3, new Date(0), new Date(86400000L));
		assertEquals(Arrays.asList(3, 10), service.searchPromotionPromtPayment(accountId, null, null, null, "order by withinDay").stream()
				.map(PromotionPromtPayment::getWithinDay).collect(Collectors.toList()));
		service.deletePromotionPromtPayment(id);
		service.deletePromotionPromtPayment(past);
		// Looking up a deleted id is expected to return null rather than throw.
		assertNull(service.getPromotionPromtPaymentById(id));
	}
}
