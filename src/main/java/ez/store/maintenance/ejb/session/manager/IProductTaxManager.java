package ez.store.maintenance.ejb.session.manager;

import ez.store.maintenance.ejb.entity.ProductTax;

import java.math.BigInteger;
import java.util.List;

public interface IProductTaxManager extends IBaseMaintenanceManager {

	/**
	 * isEdit is a boxed Boolean, so a caller can pass null, unlike a primitive flag.
	 */
	long addProductTax(List<ProductTax> productTaxes, Boolean isEdit);

	long deleteProductTax(Long chainId, Long branchId, BigInteger productId, Long taxId);

	long updateProductTax(ProductTax productTax);

	List<ProductTax> getTaxByProduct(Long chainId, Long branchId, BigInteger productId, Long productCategoryId, String taxCode, String taxName, int offset, int limit);
	
	
}
