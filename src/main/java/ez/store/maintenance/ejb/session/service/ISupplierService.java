package ez.store.maintenance.ejb.session.service;

import ez.store.maintenance.ejb.entity.Supplier;
import ez.store.maintenance.ejb.entity.vo.ViewSupplier;

import java.util.List;

public interface ISupplierService extends IBaseMaintenanceService {

    Supplier insert(Supplier supplier, String locationName);

    Supplier getSupplierById(Long supplierId);
    
    ViewSupplier getViewSupplierById(Long supplierId);

    /**
     * locationName is also written to the supplier's balance row.
     */
    int update(Long supplierId, Supplier supplier, String locationName);

    int deleteSupplier(Long supplierId);

    /**
     * The id filters are primitive long, so a null Long from the caller throws
     * NullPointerException on unboxing.
     */
    List<ViewSupplier> searchSupplier(long accountId, long locationId, String dispStatus, String searchWord, long stateId, String orderClause);

    List<ViewSupplier> summarySupplierBalance(long accountId, long locationId, long supplierId, String groupClause, String orderClause);

}
