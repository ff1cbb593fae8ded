/*
 * Checks location categories kept as a tree. Each row stores a parent id, a comma-separated path
 * of ancestor ids, and a depth. The test builds two trees, moves a subtree from one to the other,
 * and checks the new listing order, the recomputed path and depth, and the delete guard. It also
 * checks that a move creating a cycle is refused, checks name lookups with and without an excluded
 * id, and checks saving with an explicit id.
 */
package ez.store.maintenance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import ez.store.maintenance.ejb.entity.LocationCategory;
import ez.store.maintenance.ejb.session.service.ILocationCategoryService;
import ez.store.maintenance.ejb.session.service.bean.LocationCategoryServiceBean;

import java.util.List;

import org.junit.Test;

public class LocationCategoryServiceTest {

	private final ILocationCategoryService service = Container.service(LocationCategoryServiceBean.class, ILocationCategoryService.class);
	private final long accountId = System.nanoTime();

	private LocationCategory add(String name, LocationCategory parent) {
		return (LocationCategory) service.persist(category(name, parent));
	}

	/**
	 * Builds a category without saving it. Example: root R with id 10 gets path empty and depth 0,
	 * child B gets path 10 and depth 1, and C under B gets path 10,11 (B's id being 11) and depth
	 * 2.
	 */
	private LocationCategory category(String name, LocationCategory parent) {
		LocationCategory c = new LocationCategory();
		c.setAccountId(accountId);
		c.setLocationId(1L);
		c.setCategoryName(name);
		c.setDispStatus("1");
		c.setParentId(parent == null ? 0L : parent.getLocationCategoryId());
		c.setTreePath(parent == null ? "" : (parent.getTreePath().isEmpty() ? "" : parent.getTreePath() + ",") + parent.getLocationCategoryId());
		c.setLevelDepth(parent == null ? 0 : parent.getLevelDepth() + 1);
		return c;
	}

	private String names(List<LocationCategory> list) {
		StringBuilder s = new StringBuilder();
		for (LocationCategory c : list)
			s.append(c.getCategoryName());
		return s.toString();
	}

	@Test
	public void movingACategoryCarriesItsSubtree() {
		// Two trees are built: R with child B, and A with C, whose child is D.
		LocationCategory r = add("R", null), a = add("A", null);
		LocationCategory b = add("B", r), c = add("C", a);
		LocationCategory d = add("D", c);
		// A still has a child, C, so it can't be deleted yet.
		assertFalse(service.validateDeleteCategory(a.getLocationCategoryId()));

		// Moves C under B: the same id, with a parent, path and depth recomputed for B.
		LocationCategory moved = category("C", b);
		moved.setLocationCategoryId(c.getLocationCategoryId());
		assertEquals(0, service.updateLocationCategory(moved));
		List<LocationCategory> tree = service.getLocationCategories(accountId, 1L);
		// The listing is in tree order: R, B, C, D, then A, so D moved along with C.
		assertEquals("RBCDA", names(tree));
		LocationCategory movedD = tree.get(3);
		// D's stored path and depth were rewritten from its new ancestors R, B and C, giving depth
		// 3.
		assertEquals(r.getLocationCategoryId() + "," + b.getLocationCategoryId() + "," + c.getLocationCategoryId(), movedD.getTreePath());
		assertEquals(Integer.valueOf(3), movedD.getLevelDepth());
		// Now that C has left A, A can be deleted.
		assertTrue(service.validateDeleteCategory(a.getLocationCategoryId()));

		r.setParentId(d.getLocationCategoryId());
		// Making R a child of D, its own descendant, would form a cycle, and the update returns
		// -1.
		assertEquals(-1, service.updateLocationCategory(r));
		// A null excluded id finds the one C; passing C's own id excludes it and leaves nothing.
		assertEquals(1, service.getLocationCategoryByName(accountId, null, "C").size());
		assertTrue(service.getLocationCategoryByName(accountId, c.getLocationCategoryId(), "C").isEmpty());

		LocationCategory e = category("E", null);
		// An explicit id of 1,000,000,000 plus accountId modulo 1,000,000,000, which lies between
		// 1,000,000,000 and 1,999,999,999.
		e.setLocationCategoryId(1_000_000_000L + accountId % 1_000_000_000L);
		// The first call stores E under the given id; the second, after the rename, updates the
		// same row, so F is found with that id and E no longer exists.
		service.updateLocationCategoryWithId(e);
		e.setCategoryName("F");
		service.updateLocationCategoryWithId(e);
		assertEquals(e.getLocationCategoryId(), service.getLocationCategoryByName(accountId, null, "F").get(0).getLocationCategoryId());
		assertTrue(service.getLocationCategoryByName(accountId, null, "E").isEmpty());
	}
}
