package ez.store.maintenance.ejb.session.service;

import ez.store.maintenance.ejb.entity.TaxCategory;

import java.math.BigDecimal;
import java.util.List;

public interface ITaxCategoryService extends IBaseMaintenanceService {

    List<TaxCategory> searchTaxCategory(Long locationId, Long accountId, String taxCategoryName);

    long getCountAllTaxCategory(Long taxCategoryId);
    
    int updateTaxCategory(TaxCategory taxCategory);
    
    int updateTaxValue(TaxCategory taxCategory);
    
    /**
     * Matches on taxPercent as well as name and returns a list, so zero or several categories may
     * come back.
     */
    List<TaxCategory> getTaxCategoryByName(Long locationId, Long taxCategoryId, String taxCategoryName, BigDecimal taxPercent);
    
    TaxCategory insertTaxCategory(TaxCategory taxCategory);
}
