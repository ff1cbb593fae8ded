package ez.store.maintenance.ejb.session.service;

import ez.store.maintenance.ejb.entity.Store;

import java.util.List;

public interface IStoreService extends IBaseMaintenanceService {
   String getStoreName(Long storeId);

   long countStore(Long locationId);

   /**
    * accountId and locationId are primitive long, so a null Long unboxes at the call and throws
    * NullPointerException.
    */
   List<Store> searchStore(long accountId, long locationId, String keyword, String status,
         String orderClause);

   Store getWebStore(Long accountId, Long locationId);

   List<Store> getActiveStores(Long accountId, Long locationId);

}
