/*
 * Reads and writes favourite groups (Favourite) and their entries (FavouriteItem) through the
 * entityManager inherited from BaseMaintenanceManagerBean, as a stateless local session bean.
 * Favourite queries skip rows whose dispStatus is "9". FavouriteItem queries apply no status
 * filter. Favourites point to a parent through parentId. deleteFavourite removes a favourite
 * without checking anything, and validateDeleteFavourite is the separate check that reports
 * whether a favourite still has active children or any items.
 */
package ez.store.maintenance.ejb.session.manager.bean;

import ez.store.maintenance.ejb.entity.Favourite;
import ez.store.maintenance.ejb.entity.FavouriteItem;
import ez.store.maintenance.ejb.entity.vo.ViewFavouriteProduct;
import ez.store.maintenance.ejb.session.manager.IFavouriteManager;

import java.math.BigInteger;
import java.util.List;

import javax.ejb.Local;
import javax.ejb.Stateless;
import javax.persistence.Query;
import javax.persistence.TypedQuery;

@Stateless
@Local(IFavouriteManager.class)
public class FavouriteManagerBean extends BaseMaintenanceManagerBean implements IFavouriteManager {

    /**
     * Finds favourites at a location with the given type and exact name, leaving out favouriteId
     * itself when it is positive. For example, with favouriteId 5 only other favourites with that
     * name come back; with null or 0 the favourite 5 is included too. An empty list means no other
     * favourite uses the name.
     */
    @Override
    public List<Favourite> getFavouriteByName(Long locationId, Long favouriteId, String favouriteType, String favouriteName) {
        String sql = "from Favourite where locationId=:locationId and favouriteType=:favouriteType and favouriteName=:favouriteName and dispStatus!=:dispStatus";
        // This clause and the parameter bound further down must stay under the same condition,
        // because JPA rejects setting a parameter that the query does not declare.
        if(favouriteId!=null && favouriteId>0) {
        	sql+=" and favouriteId!=:favouriteId";
        }
        TypedQuery<Favourite> query = entityManager.createQuery(sql, Favourite.class);
        query.setParameter("locationId", locationId);
        query.setParameter("favouriteType", favouriteType);
        query.setParameter("favouriteName", favouriteName);
        query.setParameter("dispStatus", "9");
        if(favouriteId!=null && favouriteId>0) {
        	query.setParameter("favouriteId", favouriteId);
        }
        return query.getResultList();
    }

    @Override
    public Favourite insertFavourite(Favourite favourite) {
        entityManager.persist(favourite);
        return favourite;
    }

    @Override
    public int updateFavourite(Favourite favourite) {
        // merge returns a managed copy that is discarded here, so the caller's object stays
        // detached; the method returns 0 whatever happens.
        entityManager.merge(favourite);
        return 0;
    }

    @Override
    public boolean validateDeleteFavourite(Long favouriteId) {
    	String sql = "from Favourite where parentId=:parentId and dispStatus !=:dispStatus";
        TypedQuery<Favourite> query = entityManager.createQuery(sql, Favourite.class);
        query.setParameter("parentId", favouriteId);
        query.setParameter("dispStatus", "9");
        List<Favourite> list = query.getResultList();
        if(!list.isEmpty()) {
            // can not delete because favourite has child
            return false;
        }
        
        // check item in favourite item
        sql = "from FavouriteItem where favouriteId=:favouriteId";
        TypedQuery<FavouriteItem> queryFavouriteItem = entityManager.createQuery(sql, FavouriteItem.class);
        queryFavouriteItem.setParameter("favouriteId", favouriteId);
        List<FavouriteItem> listFavouriteItem = queryFavouriteItem.getResultList();
        // getResultList does not return null under JPA, so the isEmpty test alone decides the
        // result.
        if(listFavouriteItem!=null && !listFavouriteItem.isEmpty()) {
        	return false;
        }
        return true;
    }

    @Override
    public int deleteFavourite(Long favouriteId) {
        String sql = "delete from Favourite where favouriteId = :favouriteId";
        Query query = entityManager.createQuery(sql);
        query.setParameter("favouriteId", favouriteId);
        query.executeUpdate();
        
        // delete all items in favourite item
        sql = "delete from FavouriteItem where favouriteId=:favouriteId";
        query = entityManager.createQuery(sql);
        query.setParameter("favouriteId", favouriteId);
        query.executeUpdate();
        return 0;
    }

    @Override
    public List<Favourite> getAllFavourite(Long locationId) {
        // Results are sorted by position, so callers get favourites in their stored display order.
        String sql = "from Favourite where locationId=:locationId and dispStatus!=:dispStatus order by position";
        TypedQuery<Favourite> query = entityManager.createQuery(sql, Favourite.class);
        query.setParameter("locationId", locationId);
        query.setParameter("dispStatus", "9");
        List<Favourite> list = query.getResultList();
        return list;
    }

    @Override
    public List<ViewFavouriteProduct> getAllProduct(Long favouriteId) {
        // Reads the products of one favourite through the ViewFavouriteProduct entity, skipping
        // rows with dispStatus "9".
        String sql = "from ViewFavouriteProduct where favouriteId=:favouriteId and dispStatus!=:dispStatus";
        TypedQuery<ViewFavouriteProduct> query = entityManager.createQuery(sql, ViewFavouriteProduct.class);
        query.setParameter("favouriteId", favouriteId);
        query.setParameter("dispStatus", "9");
        List<ViewFavouriteProduct> list = query.getResultList();
        return list;
    }

    @Override
    public FavouriteItem insertFavouriteItem(FavouriteItem favouriteItem) {
        entityManager.persist(favouriteItem);
        return favouriteItem;
    }

    @Override
    public void removeItemFromFavouriteById(Long favouriteId, BigInteger itemId) {
        // Every item row with this itemId in the favourite is deleted, so duplicate entries of the
        // same item all go in one call.
        String sql = "delete from FavouriteItem where favouriteId=:favouriteId and itemId=:itemId";
        Query query = entityManager.createQuery(sql);
        query.setParameter("favouriteId", favouriteId);
        query.setParameter("itemId", itemId);
        query.executeUpdate();
    }

    @Override
    public void removeItemFromFavouriteByPosition(Long favouriteId, int position) {
        // Deletes by slot rather than by item. Positions of the remaining items are not shifted.
        String sql = "delete from FavouriteItem where favouriteId=:favouriteId and position=:position";
        Query query = entityManager.createQuery(sql);
        query.setParameter("favouriteId", favouriteId);
        query.setParameter("position", position);
        query.executeUpdate();
    }

    @Override
    public List<FavouriteItem> getAllFavouriteItem(Long favouriteId) {
        // No dispStatus filter here, unlike the Favourite queries.
        String sql = "from FavouriteItem where favouriteId=:favouriteId order by position";
        TypedQuery<FavouriteItem> query = entityManager.createQuery(sql, FavouriteItem.class);
        query.setParameter("favouriteId", favouriteId);
        List<FavouriteItem> list = query.getResultList();
        return list;
    }

    @Override
    public int updateFavouriteItem(FavouriteItem favouriteItem) {
        entityManager.merge(favouriteItem);
        return 0;
    }

    @Override
    public int deleteFavouriteItem(Long favouriteItemId) {
        String sql = "delete from FavouriteItem where favouriteItemId = :favouriteItemId";
        Query query = entityManager.createQuery(sql);
        query.setParameter("favouriteItemId", favouriteItemId);
        query.executeUpdate();
        return 0;
    }

    @Override
    public Favourite getFavourite(Long locationId, Long favouriteId) {
        String sql = "from Favourite where locationId=:locationId and dispStatus!=:dispStatus";
        if(favouriteId!=null && favouriteId>0) {
        	sql += " and favouriteId=:favouriteId";
        }
        TypedQuery<Favourite> query = entityManager.createQuery(sql, Favourite.class);
        query.setParameter("locationId", locationId);
        query.setParameter("dispStatus", "9");
        if(favouriteId!=null && favouriteId>0) {
        	query.setParameter("favouriteId", favouriteId);
        }
        List<Favourite> list = query.getResultList();
        if (list != null && list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

    @Override
    public FavouriteItem getFavouriteItem(Long locationId, Long favouriteId, int position) {
        // Returns the first item at that position in the favourite and location, or null when none
        // matches.
        String sql = "from FavouriteItem where locationId=:locationId and favouriteId=:favouriteId and position=:position ";
        TypedQuery<FavouriteItem> query = entityManager.createQuery(sql, FavouriteItem.class);
        query.setParameter("locationId", locationId);
        query.setParameter("favouriteId", favouriteId);
        query.setParameter("position", position);
        List<FavouriteItem> list = query.getResultList();
        if (list != null && list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

	@Override
	public FavouriteItem getFavouriteItem(Long locationId, Long favouriteId, Long favouriteItemId) {
		// Same lookup as the position version, matched on favouriteItemId instead.
		String sql = "from FavouriteItem where locationId=:locationId and favouriteId=:favouriteId and favouriteItemId=:favouriteItemId ";
        TypedQuery<FavouriteItem> query = entityManager.createQuery(sql, FavouriteItem.class);
        query.setParameter("locationId", locationId);
        query.setParameter("favouriteId", favouriteId);
        query.setParameter("favouriteItemId", favouriteItemId);
        List<FavouriteItem> list = query.getResultList();
        if (list != null && list.size() > 0) {
            return list.get(0);
        }
        return null;
	}

	@Override
	public int updateFavouriteItemPosition(Long favouriteId, List<FavouriteItem> listItems) {
		if (listItems != null && listItems.size() > 0) {
			for (FavouriteItem item : listItems) {			    
					entityManager.merge(item);
			}
		}

		entityManager.flush();
		return 0;
	}

}
