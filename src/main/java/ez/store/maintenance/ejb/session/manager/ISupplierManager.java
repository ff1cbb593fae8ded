package ez.store.maintenance.ejb.session.manager;

import ez.store.maintenance.ejb.entity.Supplier;
import ez.store.maintenance.ejb.entity.vo.ViewSupplier;

import java.util.List;

public interface ISupplierManager extends IBaseMaintenanceManager {
    /**
     * Insert and update both require the location name along with the entity.
     */
    Supplier insert(Supplier entity, String locationName);

    Supplier getSupplierById(Long id);

    ViewSupplier getViewSupplierById(Long id);

    int update(Long supplierId, Supplier entity, String locationName);

    int deleteSupplier(Long id);

    /**
     * stateId is a primitive long here, while dispStatus is a String.
     */
    List<ViewSupplier> searchSupplier(long accountId, long locationId, String dispStatus,
            String searchWord, long stateId, String orderClause);
    
    List<ViewSupplier> summarySupplierBalance(long accountId, long locationId, long supplierId, String groupClause, String orderClause);
}
