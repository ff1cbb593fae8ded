package ez.store.maintenance.ejb.session.manager;

import ez.store.maintenance.ejb.entity.Supplier;
import ez.store.maintenance.ejb.entity.vo.ViewSupplier;

import java.util.List;

public interface ISupplierManager extends IBaseMaintenanceManager {
    /**
     * Insert and update both require the current shift code along with the entity.
     */
    Supplier insert(Supplier entity, String currentShiftCode);

    Supplier getSupplierById(Long id);

    ViewSupplier getViewSupplierById(Long id);

    int update(Long staffId, Supplier entity, String currentShiftCode);

    int deleteSupplier(Long id);

    /**
     * Status is a primitive long here, while store search takes a String status.
     */
    List<ViewSupplier> searchSupplier(long userId, long storeId, String name,
            String code, long status, String type);
    
    List<ViewSupplier> summarySupplierBalance(long userId, long storeId, long supplierType, String type, String searchText);
}
