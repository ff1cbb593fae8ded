package ez.store.maintenance.ejb.session.manager;

import ez.store.maintenance.ejb.entity.Store;

import java.util.List;

public interface IStoreManager extends IBaseMaintenanceManager {
    long countStore(Long locationId);

    String getStoreName(Long storeId);

    /**
     * accountId and locationId are primitive longs here, so null cannot be passed, unlike countStore's
     * Long.
     */
    List<Store> searchStore(long accountId, long locationId, String dispStatus,
            String storeType, String searchWord, String orderClause);
    
    List<Store> getActiveStores(Long accountId, Long locationId);
    
    Store getWebStore(Long accountId, Long locationId);
}
