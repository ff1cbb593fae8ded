/*
 * Stateless remote EJB for tax categories that forwards every call to the tax-category manager
 * bean. Each of the six methods fetches TaxCategoryManagerBean through the inherited
 * getManagerBean, casts it to ITaxCategoryManager and returns the manager's result unchanged. The
 * bean keeps no state of its own, so calls are independent and need no set order.
 */
package ez.store.maintenance.ejb.session.service.bean;

import ez.store.maintenance.ejb.entity.TaxCategory;
import ez.store.maintenance.ejb.session.manager.ITaxCategoryManager;
import ez.store.maintenance.ejb.session.manager.bean.TaxCategoryManagerBean;
import ez.store.maintenance.ejb.session.service.ITaxCategoryService;

import java.math.BigDecimal;
import java.util.List;

import javax.ejb.Remote;
import javax.ejb.Stateless;

@Stateless
@Remote(ITaxCategoryService.class)
public class TaxCategoryServiceBean extends BaseMaintenanceServiceBean implements ITaxCategoryService {

	/**
	 * The service takes (locationId, accountId), the manager (accountId, locationId).
	 */
	@Override
	public List<TaxCategory> searchTaxCategory(Long locationId, Long accountId, String keyword) {
		return ((ITaxCategoryManager) getManagerBean(TaxCategoryManagerBean.class)).searchTaxCategory(accountId, locationId, keyword);
	}

	@Override
	public long getCountAllTaxCategory(Long taxCategoryId) {
		return ((ITaxCategoryManager) getManagerBean(TaxCategoryManagerBean.class)).getCountAllTaxCategory(taxCategoryId);
	}

	@Override
	public int updateTaxCategory(TaxCategory taxCategory) {
		// The int is the manager's own result, passed through untouched; what it counts is decided
		// there.
		return ((ITaxCategoryManager) getManagerBean(TaxCategoryManagerBean.class)).updateTaxCategory(taxCategory);
	}

	@Override
	public int updateTaxValue(TaxCategory taxCategory) {
		return ((ITaxCategoryManager) getManagerBean(TaxCategoryManagerBean.class)).updateTaxValue(taxCategory);
	}

	@Override
	public List<TaxCategory> getTaxCategoryByName(Long locationId, Long taxCategoryId, String taxCategoryName, BigDecimal taxPercent) {
		// Unlike searchTaxCategory, these arguments reach the manager in the order they arrive.
		return ((ITaxCategoryManager) getManagerBean(TaxCategoryManagerBean.class)).getTaxCategoryByName(locationId, taxCategoryId, taxCategoryName, taxPercent);
	}

	@Override
	public TaxCategory insertTaxCategory(TaxCategory taxCategory) {
		return ((ITaxCategoryManager) getManagerBean(TaxCategoryManagerBean.class)).insertTaxCategory(taxCategory);
	}
}
