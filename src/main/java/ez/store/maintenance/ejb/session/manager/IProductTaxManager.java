package ez.store.maintenance.ejb.session.manager;

import ez.store.maintenance.ejb.entity.ProductTax;

import java.math.BigInteger;
import java.util.List;

public interface IProductTaxManager extends IBaseMaintenanceManager {

	/**
	 * isAddNew is a boxed Boolean, so a caller can pass null, unlike a primitive flag.
	 */
	long addProductTax(List<ProductTax> productTaxes, Boolean isAddNew);

	long deleteProductTax(Long chainId, Long branchId, BigInteger productId, Long taxId);

	long updateProductTax(ProductTax productTax);

	List<ProductTax> getTaxByProduct(Long chainId, Long branchId, BigInteger productId, Long taxCategoryId, String dispStatus, String orderClause, int currentPage, int itemsPerPage);
	
	
}
