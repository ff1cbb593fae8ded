/*
 * Manages favourite groups and the items placed in them as a stateless remote EJB. Nearly every
 * method hands its arguments straight to the favourite manager. addProductToFavourite alone first
 * builds a FavouriteItem from a Favourite and a Product, then inserts it through the manager's
 * insertFavouriteItem, so both insert paths end in the same manager call. Items are addressed
 * either by id or by position within a favourite, and updateFavouriteItemPosition rewrites
 * positions for a whole list at once.
 */
package ez.store.maintenance.ejb.session.service.bean;

import ez.store.maintenance.ejb.entity.Favourite;
import ez.store.maintenance.ejb.entity.FavouriteItem;
import ez.store.maintenance.ejb.entity.Product;
import ez.store.maintenance.ejb.entity.vo.ViewFavouriteProduct;
import ez.store.maintenance.ejb.session.manager.IFavouriteManager;
import ez.store.maintenance.ejb.session.manager.bean.FavouriteManagerBean;
import ez.store.maintenance.ejb.session.service.IFavouriteService;

import java.math.BigInteger;
import java.util.Date;
import java.util.List;

import javax.ejb.Remote;
import javax.ejb.Stateless;

@Stateless
@Remote(IFavouriteService.class)
public class FavouriteServiceBean extends BaseMaintenanceServiceBean implements IFavouriteService {

    /**
     * Casts the inherited lookup result for FavouriteManagerBean to the interface; if the types do
     * not match, the cast fails with ClassCastException.
     */
    private IFavouriteManager getFavouriteManagerBean() {
        return (IFavouriteManager) this.getManagerBean(FavouriteManagerBean.class);
    }

    @Override
    public List<Favourite> getFavouriteByName(Long locationId, Long favouriteId,
            String favouriteType, String favouriteName) {
        return this.getFavouriteManagerBean().getFavouriteByName(locationId, favouriteId, favouriteType, favouriteName);
    }

    @Override
    public Favourite insertFavourite(Favourite favourite) {
        return this.getFavouriteManagerBean().insertFavourite(favourite);
    }

    @Override
    public int updateFavourite(Favourite favourite) {
        return this.getFavouriteManagerBean().updateFavourite(favourite);
    }

    @Override
    public boolean validateDeleteFavourite(Long favouriteId) {
        return this.getFavouriteManagerBean().validateDeleteFavourite(favouriteId);
    }

    @Override
    public int deleteFavourite(Long favouriteId) {
        return this.getFavouriteManagerBean().deleteFavourite(favouriteId);
    }

    @Override
    public List<Favourite> getAllFavourite(Long locationId) {
        return this.getFavouriteManagerBean().getAllFavourite(locationId);
    }

    @Override
    public List<ViewFavouriteProduct> getAllProduct(Long favouriteId) {
        return getFavouriteManagerBean().getAllProduct(favouriteId);
    }

    @Override
    public void addProductToFavourite(Favourite favourite, Product product, int position, String userName) {
        FavouriteItem favouriteItem = new FavouriteItem();
        favouriteItem.setFavouriteId(favourite.getFavouriteId());
        favouriteItem.setItemId(product.getProductId());
        // product type "1" maps to item type "2", product type "3" to item type "3"
        if (product.getProductType().equals("1")) {
            favouriteItem.setItemType("2");
        } else {
            // A product type other than "1" or "3" leaves the item type unset here; getProductType
            // must not return null, because equals is called on its result.
            if (product.getProductType().equals("3")) {
                favouriteItem.setItemType("3");
            }
        }
        // The position is stored as given, with no range or clash check in this method.
        favouriteItem.setPosition(position);
        favouriteItem.setAccountId(favourite.getAccountId());
        favouriteItem.setAccountNo(favourite.getAccountNo());
        favouriteItem.setLocationId(favourite.getLocationId());
        favouriteItem.setRegUser(userName);
        favouriteItem.setRegDttm(new Date());
        // Uses the same manager insert as insertFavouriteItem, so both paths persist the item the
        // same way.
        this.getFavouriteManagerBean().insertFavouriteItem(favouriteItem);
    }

    @Override
    public void removeProductFromFavouriteById(Long favouriteId, BigInteger productId) {
        this.getFavouriteManagerBean().removeItemFromFavouriteById(favouriteId, productId);
    }

    @Override
    public void removeProductFromFavouriteByPosition(Long favouriteId, int position) {
        this.getFavouriteManagerBean().removeItemFromFavouriteByPosition(favouriteId, position);
    }

    @Override
    public List<FavouriteItem> getAllFavouriteItem(Long favouriteId) {
        return getFavouriteManagerBean().getAllFavouriteItem(favouriteId);
    }

    @Override
    public FavouriteItem insertFavouriteItem(FavouriteItem favouriteItem) {
        return this.getFavouriteManagerBean().insertFavouriteItem(favouriteItem);
    }

    @Override
    public int updateFavouriteItem(FavouriteItem favouriteItem) {
        return this.getFavouriteManagerBean().updateFavouriteItem(favouriteItem);
    }

    @Override
    public int deleteFavouriteItem(Long favouriteItemId) {
        return this.getFavouriteManagerBean().deleteFavouriteItem(favouriteItemId);
    }

    @Override
    public Favourite getFavourite(Long locationId, Long favouriteId) {
        return this.getFavouriteManagerBean().getFavourite(locationId, favouriteId);
    }

    @Override
    public FavouriteItem getFavouriteItem(Long locationId, Long favouriteId, int position) {
        return this.getFavouriteManagerBean().getFavouriteItem(locationId, favouriteId, position);
    }

    @Override
    public FavouriteItem getFavouriteItem(Long locationId, Long favouriteId, Long favouriteItemId) {
        return this.getFavouriteManagerBean().getFavouriteItem(locationId, favouriteId, favouriteItemId);
    }

    @Override
    public int updateFavouriteItemPosition(Long favouriteId, List<FavouriteItem> listItems) {
       return getFavouriteManagerBean().updateFavouriteItemPosition(favouriteId, listItems);
    }
}
