package ez.store.maintenance.ejb.session.manager;

import ez.store.maintenance.ejb.entity.Favourite;
import ez.store.maintenance.ejb.entity.FavouriteItem;
import ez.store.maintenance.ejb.entity.vo.ViewFavouriteProduct;

import java.math.BigInteger;
import java.util.List;

/**
 * Favourite ids are Long throughout, but product ids arrive as BigInteger in
 * removeItemFromFavouriteById, so callers convert them.
 */
public interface IFavouriteManager extends IBaseMaintenanceManager {

	List<Favourite> getFavouriteByName(Long locationId, Long favouriteId, String favouriteType, String favouriteName);

	Favourite insertFavourite(Favourite favourite);

	int updateFavourite(Favourite favourite);
	
	boolean validateDeleteFavourite(Long favouriteId);

	int deleteFavourite(Long favouriteId);

	List<Favourite> getAllFavourite(Long locationId);

	List<ViewFavouriteProduct> getAllProduct(Long favouriteId);

	List<FavouriteItem> getAllFavouriteItem(Long favouriteId);

	FavouriteItem insertFavouriteItem(FavouriteItem favouriteItem);

	int updateFavouriteItem(FavouriteItem favouriteItem);
	
	void removeItemFromFavouriteById(Long favouriteId, BigInteger productId);

	void removeItemFromFavouriteByPosition(Long favouriteId, int position);

	int deleteFavouriteItem(Long favouriteItemId);

	Favourite getFavourite(Long locationId, Long favouriteId);

	/**
	 * Overloaded with the Long favouriteItemId form below. An int argument selects this position lookup,
	 * while a long or Long argument selects the item lookup.
	 */
	FavouriteItem getFavouriteItem(Long locationId, Long favouriteId, int position);

	FavouriteItem getFavouriteItem(Long locationId, Long favouriteId, Long favouriteItemId);

	int updateFavouriteItemPosition(Long favouriteId, List<FavouriteItem> favouriteItems);

}
