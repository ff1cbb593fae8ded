/*
 * Exposes product-tax maintenance as a stateless remote EJB. Each of the four methods looks up the
 * product-tax manager through the inherited getManagerBean and casts it to IProductTaxManager. It
 * then hands over every argument in the order received and returns the manager's result unchanged.
 * The bean keeps no fields, so its calls need no particular order.
 */
package ez.store.maintenance.ejb.session.service.bean;

import ez.store.maintenance.ejb.entity.ProductTax;
import ez.store.maintenance.ejb.session.manager.IProductTaxManager;
import ez.store.maintenance.ejb.session.manager.bean.ProductTaxManagerBean;
import ez.store.maintenance.ejb.session.service.IProductTaxService;

import java.math.BigInteger;
import java.util.List;

import javax.ejb.Remote;
import javax.ejb.Stateless;

@Stateless
@Remote(IProductTaxService.class)
public class ProductTaxServiceBean extends BaseMaintenanceServiceBean implements IProductTaxService {

	@Override
	public long addProductTax(List<ProductTax> listProductTax, Boolean isAddNew) {
		return ((IProductTaxManager) getManagerBean(ProductTaxManagerBean.class)).addProductTax(listProductTax, isAddNew);
	}

	@Override
	public long deleteProductTax(Long accountId, Long locationId, BigInteger productId, Long taxId) {
		return ((IProductTaxManager) getManagerBean(ProductTaxManagerBean.class)).deleteProductTax(accountId, locationId, productId, taxId);
	}

	@Override
	public long updateProductTax(ProductTax productTax) {
		return ((IProductTaxManager) getManagerBean(ProductTaxManagerBean.class)).updateProductTax(productTax);
	}

	@Override
	public List<ProductTax> getTaxByProduct(Long accountId, Long locationId, BigInteger productId, Long taxCategoryId, String dispStatus,
			String orderClause, int currentPage, int itemsPerPage) {
		// currentPage and itemsPerPage go to the manager as given, with no range check at this
		// layer, and orderClause is passed on as a raw string.
		return ((IProductTaxManager) getManagerBean(ProductTaxManagerBean.class)).getTaxByProduct(accountId, locationId, productId, taxCategoryId, dispStatus, orderClause, currentPage, itemsPerPage);
	}
}
