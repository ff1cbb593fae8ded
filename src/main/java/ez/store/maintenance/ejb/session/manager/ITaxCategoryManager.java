/*
 * Declares the local contract for tax categories: keyword search, lookup by name and percent
 * within a location, a count by id, insert, and two updates that return an int.
 */
package ez.store.maintenance.ejb.session.manager;

import ez.store.maintenance.ejb.entity.TaxCategory;

import java.math.BigDecimal;
import java.util.List;

public interface ITaxCategoryManager extends IBaseMaintenanceManager {

	List<TaxCategory> searchTaxCategory(Long accountId, Long locationId, String keyword);

	List<TaxCategory> getTaxCategoryByName(Long locationId, Long taxCategoryId, String taxCategoryName, BigDecimal taxPercent);

	long getCountAllTaxCategory(Long taxCategoryId);

	int updateTaxCategory(TaxCategory taxCategory);

	TaxCategory insertTaxCategory(TaxCategory taxCategory);

	int updateTaxValue(TaxCategory taxCategory);
}
