package ez.store.maintenance.ejb.session.service;

import ez.store.maintenance.ejb.entity.Store;

import java.util.List;

public interface IStoreService extends IBaseMaintenanceService {
   String getStoreName(Long locationId);

   long countStore(Long locationId);

   /**
    * locationId and regionId are primitive long, so a null Long unboxes at the call and throws
    * NullPointerException.
    */
   List<Store> searchStore(long locationId, long regionId, String keyword, String status,
         String orderClause);

   Store getWebStore(Long locationId, Long storeId);

   List<Store> getActiveStores(Long locationId, Long regionId);

}
