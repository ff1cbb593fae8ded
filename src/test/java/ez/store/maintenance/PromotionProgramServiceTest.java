/*
 * Drives one promotion program through its life using the program and object services. create()
 * stores a product-discount program with one detail and aims it at a customer category. The tests
 * then search for it, apply and unapply it, change its detail and object dates, check overlaps
 * with it, and list and delete its target objects. All ids come from one nanoTime value, so the
 * account, location, category and product ids differ from each other within a test instance. The
 * program window lies in 2030, and the daily hours are carried as times on 1970-01-01.
 */
package ez.store.maintenance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import ez.store.maintenance.ejb.entity.PromotionDetail;
import ez.store.maintenance.ejb.entity.PromotionObject;
import ez.store.maintenance.ejb.entity.PromotionProgram;
import ez.store.maintenance.ejb.entity.vo.ViewPromotionObjectCustomer;
import ez.store.maintenance.ejb.entity.vo.ViewPromotionObjectCustomerCategory;
import ez.store.maintenance.ejb.entity.vo.ViewPromotionObjectLoyaltyCategory;
import ez.store.maintenance.ejb.session.service.IPromotionObjectService;
import ez.store.maintenance.ejb.session.service.IPromotionProgramService;
import ez.store.maintenance.ejb.session.service.bean.PromotionObjectServiceBean;
import ez.store.maintenance.ejb.session.service.bean.PromotionProgramServiceBean;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.Timestamp;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.function.Function;

import org.junit.Test;

public class PromotionProgramServiceTest {

	private final IPromotionProgramService service = Container.service(PromotionProgramServiceBean.class, IPromotionProgramService.class);
	private final IPromotionObjectService objects = Container.service(PromotionObjectServiceBean.class, IPromotionObjectService.class);
	/**
	 * loc and cat are acc plus small offsets, so each differs from acc but still belongs to the
	 * same run.
	 */
	private final long acc = System.nanoTime(), loc = acc + 1, cat = acc + 2;
	private final BigInteger product = BigInteger.valueOf(acc + 3);
	/**
	 * inside falls between begin and end; the tests use 2030-02-01 as a date past end to exercise
	 * the date filter.
	 */
	private final Date begin = d("2030-01-01 00:00:00"), end = d("2030-01-31 00:00:00"), inside = d("2030-01-15 00:00:00");
	/**
	 * These are set as the program's begin and end times, 08:00 to 20:00 on the epoch day, and
	 * passed again as the hour bounds of the overlap checks.
	 */
	private final Date fromTime = d("1970-01-01 08:00:00"), toTime = d("1970-01-01 20:00:00");

	private static Date d(String s) {
		// Timestamp.valueOf reads the text in the JVM's default time zone; every date here goes
		// through it, so comparisons among them hold.
		return new Date(Timestamp.valueOf(s).getTime());
	}

	/** A product-discount program ("3", not applied) aimed at the customer category cat; returns its object. */
	private PromotionObject create() {
		PromotionProgram p = new PromotionProgram();
		p.setAccountId(acc);
		p.setLocationId(loc);
		p.setPromotionName("Tet sale " + acc);
		p.setPromotionType("1");
		p.setDiscountType("1");
		p.setObjectType("2");
		p.setDiscountPercent(BigDecimal.TEN);
		p.setBeginDate(begin);
		p.setEndDate(end);
		p.setBeginTime(fromTime);
		p.setEndTime(toTime);
		p.setDispStatus("3");
		PromotionDetail detail = new PromotionDetail();
		detail.setPromotionDetailType("2");
		detail.setAccountId(acc);
		detail.setLocationId(loc);
		detail.setProductId(product);
		detail.setDiscountPercent(BigDecimal.TEN);
		// insert stores the program with its detail list and returns the program, whose generated
		// id the object row then refers to. Type "2" with only the category id set aims it at
		// customer category cat.
		return target(service.insert(p, Arrays.asList(detail)).getPromotionProgramId(), "2", null, cat, null);
	}

	/**
	 * Builds and stores one target row for a program. In this class type "1" sets only customerId,
	 * "2" only categoryId and "3" only loyaltyId.
	 */
	private PromotionObject target(Long programId, String type, BigInteger customerId, Long categoryId, Long loyaltyId) {
		PromotionObject o = new PromotionObject();
		o.setPromotionProgramId(programId);
		o.setPromotionObjectType(type);
		o.setAccountId(acc);
		o.setLocationId(loc);
		o.setCustomerId(customerId);
		o.setCustomerCategoryId(categoryId);
		o.setLoyaltyCategoryId(loyaltyId);
		o.setDispStatus("1");
		return objects.insert(o);
	}

	/**
	 * Compares only the first two rows, so callers need at least two; with fewer, get(1) throws
	 * IndexOutOfBoundsException.
	 */
	private static <T> void assertDescending(List<T> rows, Function<T, Long> id) {
		assertTrue(id.apply(rows.get(0)) > id.apply(rows.get(1)));
	}

	/**
	 * Counts the promotions searchViewPromotion returns for this account and location, filtered by
	 * product, customer category and date, with every other filter passed as null.
	 */
	private int active(BigInteger productId, Long customerCategoryId, Date date) {
		return service.searchViewPromotion(acc, loc, productId, null, null, customerCategoryId, null, null, date, null).size();
	}

	@Test
	public void createsFindsAppliesAndUnapplies() {
		Long id = create().getPromotionProgramId();
		assertEquals(id, service.searchPromotionProgram(acc, "Tet", null, null).get(0).getPromotionProgramId());
		assertEquals(id, service.getPromitionProgramSearch(acc, loc, begin, null, "0", null, 0, 0).get(0).getPromotionProgramId());
		// The program still has status 3 here, and the search finds nothing even on a date inside
		// the window, so only an applied program is expected to show.
		assertEquals(0, active(product, cat, inside));

		service.applyPromotionProgram(acc, id);
		// After apply the program shows once for the matching product, category and date. Each of
		// the next lines changes just one of those (a date past end, category cat + 9, the next
		// product id) and expects no match.
		assertEquals(1, active(product, cat, inside));
		assertEquals(0, active(product, cat, d("2030-02-01 00:00:00")));
		assertEquals(0, active(product, cat + 9, inside));
		assertEquals(0, active(product.add(BigInteger.ONE), cat, inside));

		service.unApplyPromotionProgram(acc, id);
		assertEquals(0, active(product, cat, inside));
	}

	@Test
	public void updatesDetailsAndObjectDates() {
		PromotionObject o = create();
		// get(0) relies on the single detail that create() stored.
		PromotionDetail detail = service.getPromotionDetails(o.getPromotionProgramId()).get(0);
		detail.setDiscountPercent(new BigDecimal("25"));
		service.updatePromotionDetail(loc, detail);
		// compareTo is used because BigDecimal.equals also compares scale, and the value read back
		// may carry a different scale than 25.
		assertEquals(0, new BigDecimal("25").compareTo(service.getPromotionDetails(o.getPromotionProgramId(), "2").get(0).getDiscountPercent()));

		o.setObjectBeginDate(begin);
		o.setObjectEndDate(inside);
		// Only the object's dates change here. The check reloads the row by id and compares epoch
		// millis rather than the Date objects themselves.
		service.updateDatePromotionProgram(loc, o.getPromotionProgramId(), o);
		assertEquals(inside.getTime(), objects.getPromotionObjectById(o.getPromotionObjectId()).getObjectEndDate().getTime());
		// The test expects zero for cat, which create() used only as a category target.
		assertEquals(0, objects.getNumOfCustomer(cat));
	}

	@Test
	public void checksOverlapsAndListsWithoutACustomer() {
		Long id = create().getPromotionProgramId();
		service.applyPromotionProgram(acc, id);
		// With null customer filters, both the count and the list are expected to include the
		// applied program on date inside.
		assertEquals(1, service.countListPromotionNotByCustomerId(acc, null, null, null, inside));
		assertEquals(id, service.getListPromotionNotByCustomerId(acc, null, null, null, inside, null, 0, 0).get(0).getPromotionProgramId());

		Date from = d("2030-01-10 00:00:00"), to = d("2030-02-10 00:00:00");
		// The window from Jan 10 to Feb 10 overlaps the program's Jan 1 to 31 at the same hours,
		// so a check on the program's product finds one clash. The next call, with "2" in place of
		// "1" and a null product list, is expected to find none.
		assertEquals(1, service.checkPromotionDuplicateProduct(acc, loc, from, to, fromTime, toTime, null, null, "1", "0", BigDecimal.TEN,
				Arrays.asList(product.longValue())).size());
		assertTrue(service.checkPromotionDuplicateProduct(acc, loc, from, to, fromTime, toTime, null, null, "2", "0", BigDecimal.TEN, null).isEmpty());
		// The category check returns the clashing category ids as BigInteger. The second call also
		// passes the program's own id and is expected to be empty.
		assertEquals(Arrays.asList(BigInteger.valueOf(cat)), service.checkPromotionDuplicateCustomerCategory(acc, loc, from, to, fromTime, toTime,
				null, null, "1", "0", BigDecimal.TEN, Arrays.asList(cat)));
		assertTrue(service.checkPromotionDuplicateCustomerCategory(acc, loc, from, to, fromTime, toTime, null, id, "2", "0", BigDecimal.TEN, null).isEmpty());
	}

	@Test
	public void searchesKeepTheGivenOrderAndObjectDeletesMatchTheProgram() {
		Long id = create().getPromotionProgramId();
		service.applyPromotionProgram(acc, id);
		// c1 and c2 differ, so after the delete by c1 the test can show that c2 is kept.
		BigInteger c1 = BigInteger.valueOf(acc + 5), c2 = BigInteger.valueOf(acc + 6);
		target(id, "1", c1, null, null);
		target(id, "1", c2, null, null);
		target(id, "2", null, acc + 5, null);
		target(id, "3", null, null, acc + 5);
		// Together with the category object from create(), the program now has six objects: two
		// customers, two customer categories and two loyalty categories.
		target(id, "3", null, null, acc + 6);

		// The order clause is passed in as text. Each type below has at least two rows, which
		// assertDescending needs.
		String desc = "order by promotionObjectId desc";
		assertDescending(service.searchCustomer(acc, id, null, null, desc), ViewPromotionObjectCustomer::getPromotionObjectId);
		assertDescending(service.searchCustomerCategory(acc, id, null, null, desc), ViewPromotionObjectCustomerCategory::getPromotionObjectId);
		assertDescending(service.searchCustomerLoyaltyCategory(acc, id, null, null, desc), ViewPromotionObjectLoyaltyCategory::getPromotionObjectId);
		assertEquals("Tet sale " + acc, service.searchViewPromotion(acc, loc, null, null, null, null, null, null, inside, "order by promotionName").get(0).getPromotionName());
		assertEquals("Tet sale " + acc, service.searchViewPromotionObject(acc, loc, null, null, null, null, inside, "order by promotionName").get(0).getPromotionName());
		// With null filters, searchPromotionObject is expected to return all six objects of this
		// account.
		assertEquals(6, objects.searchPromotionObject(acc, null, null).size());

		// Deleting by customer c1 must leave c2 in place. Deleting by type 3 removes both loyalty
		// rows, while the type 2 row for acc + 5 stays.
		objects.deletePromotionObjectByCustomerId(id, c1);
		assertFalse(objects.getPromotionObjectByCustomerId(id, c1));
		assertTrue(objects.getPromotionObjectByCustomerId(id, c2));
		objects.deletePromotionObjectByType(id, "3");
		assertFalse(objects.getPromotionObjectByLoyaltyCategoryId(id, acc + 6));
		assertTrue(objects.getPromotionObjectByCustomerCategoryId(id, acc + 5));
	}
}
