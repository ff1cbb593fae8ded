package ez.store.maintenance.ejb.session.manager;

import ez.store.maintenance.ejb.entity.Favourite;
import ez.store.maintenance.ejb.entity.FavouriteItem;
import ez.store.maintenance.ejb.entity.vo.ViewFavouriteProduct;

import java.math.BigInteger;
import java.util.List;

/**
 * Favourite ids are Long throughout, but product ids arrive as BigInteger in
 * removeItemFromFavouriteById and as Long in getFavouriteItem, so callers convert between them.
 */
public interface IFavouriteManager extends IBaseMaintenanceManager {

	List<Favourite> getFavouriteByName(Long chainId, Long branchId, String name, String status);

	Favourite insertFavourite(Favourite favourite);

	int updateFavourite(Favourite favourite);
	
	boolean validateDeleteFavourite(Long favouriteId);

	int deleteFavourite(Long favouriteId);

	List<Favourite> getAllFavourite(Long chainId);

	List<ViewFavouriteProduct> getAllProduct(Long favouriteId);

	List<FavouriteItem> getAllFavouriteItem(Long favouriteId);

	FavouriteItem insertFavouriteItem(FavouriteItem favouriteItem);

	int updateFavouriteItem(FavouriteItem favouriteItem);
	
	void removeItemFromFavouriteById(Long favouriteId, BigInteger productId);

	void removeItemFromFavouriteByPosition(Long favouriteId, int position);

	int deleteFavouriteItem(Long favouriteItemId);

	Favourite getFavourite(Long chainId, Long favouriteId);

	/**
	 * Overloaded with the Long productId form below. An int argument selects this position lookup,
	 * while a long or Long argument selects the product lookup.
	 */
	FavouriteItem getFavouriteItem(Long chainId, Long branchId, int position);

	FavouriteItem getFavouriteItem(Long chainId, Long branchId, Long productId);

	int updateFavouriteItemPosition(Long chainId, List<FavouriteItem> favouriteItems);

}
