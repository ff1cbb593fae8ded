/*
 * Tests the product category tree, in which each category stores a parent id, a comma-separated
 * tree path of ancestor ids and a level depth. The under helper fills those three fields from a
 * parent, both before add persists a category and before an update moves one. The tests check that
 * a moved category carries its descendants along, that a move under its own descendant is refused
 * without changing anything, and that an upsert keeps a caller-chosen id.
 */
package ez.store.maintenance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import ez.store.maintenance.ejb.entity.ProductCategory;
import ez.store.maintenance.ejb.session.service.IProductCategoryService;
import ez.store.maintenance.ejb.session.service.bean.ProductCategoryServiceBean;

import java.util.List;

import org.junit.Test;

public class ProductCategoryServiceTest {

	private final IProductCategoryService service = Container.service(ProductCategoryServiceBean.class, IProductCategoryService.class);
	private final long accountId = System.nanoTime();
	/**
	 * The location equals the account id, so getProductCategories in each run reads only that
	 * run's categories.
	 */
	private final long locationId = accountId;

	private ProductCategory add(String name, ProductCategory parent) {
		ProductCategory c = new ProductCategory();
		c.setAccountId(accountId);
		c.setLocationId(locationId);
		c.setCategoryName(name);
		c.setDispStatus("1");
		under(c, parent);
		return (ProductCategory) service.persist(c);
	}

	private static void under(ProductCategory c, ProductCategory parent) {
		c.setParentId(parent == null ? 0L : parent.getProductCategoryId());
		// The path is the parent's path plus the parent's id. A root gets "", a child of root 5
		// gets "5", and a child of 8 under root 5 gets "5,8".
		c.setTreePath(parent == null ? "" : (parent.getTreePath().isEmpty() ? "" : parent.getTreePath() + ",") + parent.getProductCategoryId());
		c.setLevelDepth(parent == null ? 0 : parent.getLevelDepth() + 1);
	}

	@Test
	public void movedCategoryCarriesItsSubtree() {
		ProductCategory drinks = add("Drinks", null);
		ProductCategory food = add("Food", null);
		ProductCategory tea = add("Tea", drinks);
		ProductCategory greenTea = add("Green tea", tea);
		ProductCategory matcha = add("Matcha", greenTea);

		under(tea, food);
		// Moving Tea under Food returns 0, and the assertions below expect Green tea and Matcha to
		// be rewritten along with it.
		assertEquals(0, service.updateProductCategory(tea));

		List<ProductCategory> tree = service.getProductCategories(accountId, locationId);
		// After the move the expected listing runs through depths 0, 0, 1, 2, 3.
		String[] order = { "Drinks", "Food", "Tea", "Green tea", "Matcha" };
		for (int i = 0; i < order.length; i++) {
			assertEquals(order[i], tree.get(i).getCategoryName());
		}
		String path = food.getProductCategoryId() + "," + tea.getProductCategoryId();
		assertEquals(path, tree.get(3).getTreePath());
		assertEquals(path + "," + greenTea.getProductCategoryId(), tree.get(4).getTreePath());
		// Matcha was at depth 3 under Drinks, Tea and Green tea, and stays at 3 under Food, Tea
		// and Green tea.
		assertEquals(Integer.valueOf(3), tree.get(4).getLevelDepth());

		// a category cannot go under its own descendant, and the refusal leaves the tree as it was
		under(food, matcha);
		assertEquals(-1, service.updateProductCategory(food));
		assertEquals(-1, service.updateProductCategoryWithId(food));
		// Food still has Tea below it after the refused move, so its delete check fails, while the
		// leaf Matcha passes.
		assertFalse(service.validateDeleteCategory(food.getProductCategoryId()));
		assertTrue(service.validateDeleteCategory(matcha.getProductCategoryId()));
		// With 0 as the second argument, the name "Tea" finds one row; with Tea's own id in that
		// place, the lookup comes back empty.
		assertEquals(1, service.getProductCategoryByName(locationId, 0L, "Tea").size());
		assertTrue(service.getProductCategoryByName(locationId, tea.getProductCategoryId(), "Tea").isEmpty());
		assertTrue(service.getProductCategoryByName(locationId, 0L, "No such category").isEmpty());
	}

	@Test
	public void upsertKeepsTheCallersId() {
		// a free id: the one a removed row had
		ProductCategory c = add("Keyed", null);
		long id = c.getProductCategoryId();
		// Removing the row frees its id, so the first upsert below has to insert rather than
		// update.
		service.remove(ProductCategory.class, id);
		assertTrue(service.getProductCategories(accountId, locationId).isEmpty());
		// The first upsert inserts under the caller's id and returns it as an int. The second,
		// after a rename, updates that same row, leaving one category.
		assertEquals((int) id, service.updateProductCategoryWithId(c));
		c.setCategoryName("Renamed");
		assertEquals((int) id, service.updateProductCategoryWithId(c));
		List<ProductCategory> read = service.getProductCategories(accountId, locationId);
		assertEquals(1, read.size());
		assertEquals(Long.valueOf(id), read.get(0).getProductCategoryId());
		assertEquals("Renamed", read.get(0).getCategoryName());
	}
}
