package ez.store.maintenance.ejb.session.service;

import ez.store.maintenance.ejb.entity.Supplier;
import ez.store.maintenance.ejb.entity.vo.ViewSupplier;

import java.util.List;

public interface ISupplierService extends IBaseMaintenanceService {

    Supplier insert(Supplier supplier, String suppliers);

    Supplier getSupplierById(Long supplierId);
    
    ViewSupplier getViewSupplierById(Long supplierId);

    /**
     * accountId is a String here.
     */
    int update(Long locationId, Supplier supplier, String accountId);

    int deleteSupplier(Long supplierId);

    /**
     * The id and flag filters are primitive long, so a null Long from the caller throws
     * NullPointerException on unboxing.
     */
    List<ViewSupplier> searchSupplier(long locationId, long areaId, String keyword, String address, long activeFlag, String orderClause);

    List<ViewSupplier> summarySupplierBalance(long locationId, long areaId, long indebtedness, String orderClause, String keyword);

}
