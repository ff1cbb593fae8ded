/*
 * Checks the promotion category search against the service obtained from Container. Three
 * categories are stored under a fresh account, and the test then checks the keyword filter, the
 * status filter and an order clause given by the caller.
 */
package ez.store.maintenance;

import static org.junit.Assert.assertEquals;

import ez.store.maintenance.ejb.entity.PromotionCategory;
import ez.store.maintenance.ejb.session.service.IPromotionCategoryService;
import ez.store.maintenance.ejb.session.service.bean.PromotionCategoryServiceBean;

import java.util.List;

import org.junit.Test;

public class PromotionCategoryServiceTest {

	private final IPromotionCategoryService service = Container.service(PromotionCategoryServiceBean.class, IPromotionCategoryService.class);
	/**
	 * System.nanoTime gives each test instance its own account id, so rows left by earlier runs
	 * are not expected to match the account-scoped searches.
	 */
	private final long accountId = System.nanoTime();

	private void add(String code, String name, String dispStatus) {
		PromotionCategory c = new PromotionCategory();
		c.setAccountId(accountId);
		c.setLocationId(1L);
		c.setCategoryCode(code);
		c.setCategoryName(name);
		c.setDispStatus(dispStatus);
		service.persist(c);
	}

	@Test
	public void searchesByKeywordAndStatus() {
		add("G1", "Gold week", "1");
		add("G2", "Gold month", "9");
		add("S1", "Silver week", "1");
		// Both Gold names contain the keyword, but only G1 has status 1, so a single hit shows
		// that the status filter keeps only an equal status.
		List<PromotionCategory> found = service.searchPromotionCategoryByKeyword(accountId, 1L, "Gold", "1", null);
		assertEquals(1, found.size());
		assertEquals("G1", found.get(0).getCategoryCode());
		// Location 0 is expected to find rows stored under location 1. With a null status, "week"
		// matches Gold week and Silver week, and descending name order puts Silver week first.
		assertEquals("Silver week", service.searchPromotionCategoryByKeyword(accountId, 0L, "week", null, "order by categoryName desc").get(0).getCategoryName());
	}
}
