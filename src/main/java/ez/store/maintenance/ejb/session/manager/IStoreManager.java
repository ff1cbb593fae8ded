package ez.store.maintenance.ejb.session.manager;

import ez.store.maintenance.ejb.entity.Store;

import java.util.List;

public interface IStoreManager extends IBaseMaintenanceManager {
    long countStore(Long userId);

    String getStoreName(Long storeId);

    /**
     * userId and storeId are primitive longs here, so null cannot be passed, unlike countStore's
     * Long.
     */
    List<Store> searchStore(long userId, long storeId, String name,
            String code, String status, String type);
    
    List<Store> getActiveStores(Long storeId, Long userId);
    
    Store getWebStore(Long storeId, Long userId);
}
