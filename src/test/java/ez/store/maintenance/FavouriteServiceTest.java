/*
 * Checks that a favourites list returns its items by position. A list is inserted for a location,
 * two products are added at positions 2 and 1 in that order, and reading the list back yields the
 * position-1 item first. An item can also be fetched by location, list and position.
 */
package ez.store.maintenance;

import static org.junit.Assert.assertEquals;

import ez.store.maintenance.ejb.entity.Favourite;
import ez.store.maintenance.ejb.entity.FavouriteItem;
import ez.store.maintenance.ejb.entity.Product;
import ez.store.maintenance.ejb.session.service.IFavouriteService;
import ez.store.maintenance.ejb.session.service.bean.FavouriteServiceBean;

import java.math.BigInteger;
import java.util.List;

import org.junit.Test;

public class FavouriteServiceTest {

	private final IFavouriteService service = Container.service(FavouriteServiceBean.class, IFavouriteService.class);
	/**
	 * Nanosecond clock value used as the location id; the product ids are derived from it as well,
	 * so different runs don't share them.
	 */
	private final long locationId = System.nanoTime();

	/**
	 * Builds a bare product with only its id and type set; this is all addProductToFavourite is
	 * given.
	 */
	private Product product(long id, String type) {
		Product p = new Product();
		p.setProductId(BigInteger.valueOf(id));
		p.setProductType(type);
		return p;
	}

	@Test
	public void buildsAListAndReadsItInPositionOrder() {
		Favourite f = new Favourite();
		f.setLocationId(locationId);
		f.setFavouriteType("1");
		f.setFavouriteName("Drinks");
		f.setDispStatus("1");
		f = service.insertFavourite(f);
		service.addProductToFavourite(f, product(locationId + 1, "1"), 2, "tester");
		service.addProductToFavourite(f, product(locationId + 2, "3"), 1, "tester");

		List<FavouriteItem> items = service.getAllFavouriteItem(f.getFavouriteId());
		assertEquals(2, items.size());
		// The product added second sits at position 1, so it is listed first.
		assertEquals(BigInteger.valueOf(locationId + 2), items.get(0).getItemId());
		assertEquals("3", items.get(0).getItemType());
		// The product of type 1 is expected to come back with item type 2, and the one of type 3
		// with item type 3.
		assertEquals("2", items.get(1).getItemType());
		// getFavouriteItem looks up by location, list id and position; position 2 holds the
		// product added first.
		assertEquals(Integer.valueOf(2), service.getFavouriteItem(locationId, f.getFavouriteId(), 2).getPosition());
	}
}
