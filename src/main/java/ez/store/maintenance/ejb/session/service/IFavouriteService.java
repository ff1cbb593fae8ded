/*
 * Declares the contract for favourite product groups. Favourite headers and FavouriteItem entries
 * are inserted, updated and deleted separately. Products are added at an int position with a
 * description and removed by product id or by position. updateFavouriteItemPosition takes a whole
 * item list for one favourite, and getAllProduct returns ViewFavouriteProduct views for a store.
 */
package ez.store.maintenance.ejb.session.service;

import ez.store.maintenance.ejb.entity.Favourite;
import ez.store.maintenance.ejb.entity.FavouriteItem;
import ez.store.maintenance.ejb.entity.Product;
import ez.store.maintenance.ejb.entity.vo.ViewFavouriteProduct;

import java.math.BigInteger;
import java.util.List;

public interface IFavouriteService extends IBaseMaintenanceService {

    List<Favourite> getFavouriteByName(Long storeId, Long categoryId, String name, String orderBy);

    Favourite insertFavourite(Favourite favourite);

    int updateFavourite(Favourite favourite);

    FavouriteItem insertFavouriteItem(FavouriteItem item);

    int updateFavouriteItem(FavouriteItem item);

    boolean validateDeleteFavourite(Long favouriteId);

    int deleteFavourite(Long favouriteId);

    int deleteFavouriteItem(Long favouriteItemId);

    List<Favourite> getAllFavourite(Long storeId);

    List<ViewFavouriteProduct> getAllProduct(Long storeId);

    List<FavouriteItem> getAllFavouriteItem(Long favouriteId);

    void addProductToFavourite(Favourite favourite, Product product, int position, String description);

    /**
     * Removal takes a BigInteger productId, while getFavouriteItem takes a Long productId.
     */
    void removeProductFromFavouriteById(Long favouriteId, BigInteger productId);

    void removeProductFromFavouriteByPosition(Long favouriteId, int position);

    Favourite getFavourite(Long storeId, Long favouriteId);

    FavouriteItem getFavouriteItem(Long favouriteId, Long productId, int position);

    FavouriteItem getFavouriteItem(Long storeId, Long favouriteId, Long favouriteItemId);

    int updateFavouriteItemPosition(Long favouriteId, List<FavouriteItem> listFavouriteItem);

}
