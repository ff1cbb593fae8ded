/*
 * Declares product tax operations: a batch add with a Boolean flag, a delete scoped by chain,
 * store, product and tax, an update, and a paged, ordered listing. All three writes return long.
 */
package ez.store.maintenance.ejb.session.service;

import ez.store.maintenance.ejb.entity.ProductTax;

import java.math.BigInteger;
import java.util.List;

public interface IProductTaxService extends IBaseMaintenanceService {

	public long addProductTax(List<ProductTax> lstObject, Boolean add);

	public long deleteProductTax(Long chainId, Long storeId,
			BigInteger productId, Long taxId);

	public long updateProductTax(ProductTax productTax);

	public List<ProductTax> getTaxByProduct(Long chainId, Long storeId, BigInteger productId, Long taxId, String status,
			String orderBy, int page, int pageSize);
}
