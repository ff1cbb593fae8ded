package ez.store.maintenance.ejb.session.manager;

import ez.store.maintenance.dto.ProductMaterialLocationDTO;
import ez.store.maintenance.ejb.entity.InvoiceDetail;
import ez.store.maintenance.ejb.entity.Product;
import ez.store.maintenance.ejb.entity.ProductUnit;
import ez.store.maintenance.ejb.entity.ProductUnitProduct;
import ez.store.maintenance.ejb.entity.vo.ViewProduct;
import ez.store.maintenance.ejb.entity.vo.ViewProductMaterial;
import ez.store.maintenance.ejb.entity.vo.ViewProductUnitProduct;
import ez.store.maintenance.ejb.entity.vo.ViewService;
import ez.store.maintenance.ejb.entity.vo.ViewSubcriber;

import java.math.BigInteger;
import java.util.Date;
import java.util.List;
import java.util.Map;

public interface IProductManager extends IBaseMaintenanceManager{
	
	// Add, Update Product
	Product addProduct(Product product);
	
	Product updateProduct(Product product);

	Product updateOneProduct(Product product);
	
	Product updateProductHasBigSale(Product product);

	void updateProductById(BigInteger productId, Integer priceBigSale, Integer priceRetail);
	
	Product updateProductNotProductUnit(Product product);
	
	Product updateProductNotProductUnitRetail(Product product);
	
	Product updateService(Product product);

	Product updateOnlyProduct(Product product);
	

	// Update Balance of product
	void updateProductBalanceOption(Long chainId, String productType, String balanceOption, Date lastModifiedDate, String lastModifiedBy);
		
	// Reset Balance of product
	void resetProductBalance(BigInteger productId);
	
	// Delete Product
	void deleteProduct(BigInteger productId);
	
	// Delete logical a product
	void deleteLogicalProduct(BigInteger productId, String deletedBy);
	
	// Delete logical a list of product
	void deleteLogicalListProduct(List<BigInteger> productIds, String deletedBy);

	// Delete logical all product of a chain
	void deleteLogicalAllProduct(Long chainId, String deletedBy);
		
	// find product unit and quantity of product_unit_product through product ID
	List<ViewProductUnitProduct> getProductUnit(BigInteger productId);

	// find all product unit_product through chain ID
	List<ViewProductUnitProduct> getAllProductUnit(Long chainId);
	
	void updateProductUnitProduct(ProductUnitProduct productUnitProduct);
	
	// Delete logical a product of product_unit_product
	void deleteLogicalProductUnitProduct(ProductUnitProduct productUnitProduct);
	
	// Delete logical all product of product_unit_product which have the same product
	void deleteLogicalProductUnitProductByProduct(Product product);

	// find list of mapping material through product ID
	List<ViewProductMaterial> getProductMaterial(BigInteger productId);

	// count all product of a product unit
	long getCountAllProduct(Long productUnitId);
	
	// find all product of chains
	List<Product> getAllProductOfChain(List<Long> chainID);

	// find all product of chains, find by keyword
	List<Product> getAllProductOfChainByKeyWord(List<Long> chainID, String keyword);
	
	// delete a product_unit
	void deleteProductUnit(Long productUnitId);
	
	// delete product_category
	int deleteProductCategory(Long id);

	ViewProduct getViewProductById(BigInteger productId);
	
	ViewService getViewServiceById(BigInteger serviceId);
	
	// find product for POS by Keyword
	List<Product> getProductForPosByKeyword(Long chainId, String keyword);
	
	List<Product> getProductForBOByKey(Long chainId, String keyword);

	// find all product unit for product by Keyword
	List<Product> getProductIncludeAllUnitForPosByKeyword(Long chainId, String keyword, int maxResults);
	
	// find object product for POS by keyword
	List<Product> getObjectProductForPosByKeyword(Long chainId, String keyword);
	
	List<Product> getSubscriberByKeyword(Long chainId, String keyword, BigInteger customerId);
	
	// find product for inventory by Keyword
	List<Product> getProductForInventoryByKeyword(Long chainId, String keyword);
	
	List<Product> getProductByKeyword(Long chainId,String keyword, String productType);
	
	List<Product> getProductByCode(Long chainId, String productCode, String productType);
	
	List<Product> getProductByCodeAndName(Long chainId, BigInteger productId, String productCode, String productName, String productType);
	
	List<ViewProduct> getViewProductByCodeAndName(Long chainId, String productCode, String productName, String productType);

	List<ProductUnit> getProductUnitByName(Long chainId,Long productUnitId,String name);
	
	List<Product> getServiceByName(Long chainId, BigInteger productId, String name);
	
	/**
	 * isUpdateUnit is a primitive boolean here, while importProductData takes a boxed Boolean
	 * updateProductCodeName, so only that method accepts null.
	 */
	List<InvoiceDetail> importInitialProductData(String userName,List<InvoiceDetail> listInvoiceDetail,boolean isUpdateUnit);

	List<InvoiceDetail> importProductData(String userName, List<InvoiceDetail> listInvoiceDetail, Boolean updateProductCodeName);
	
	/**
	 * countProduct takes the same filters without orderClause, currentPage and itemsPerPage, so
	 * its total is not paged.
	 */
	List<ViewProduct> searchProduct(Long chainId, Long branchId, String productType, String keyword, Long categoryId, Long manufactureId, String dispStatus, String orderClause, int currentPage, int itemsPerPage);
	
	List<ViewProduct> searchProductAll(Long chainId, Long branchId, String productType, String keyword, Long categoryId, Long manufactureId, String dispStatus, String orderClause, int currentPage, int itemsPerPage);

	List<ViewProduct> searchSubscriber(Long chainId, Long branchId, String productType, String keyword, Long categoryId, Long manufactureId, BigInteger customerId, String dispStatus, String orderClause, int currentPage, int itemsPerPage);

	long countProduct(Long chainId, Long branchId, String productType, String keyword, Long categoryId, Long manufactureId, String dispStatus);

	/**
	 * Parameter order differs from searchSubscriber: customerId comes before the product
	 * filters.
	 */
	long countSubscriber(Long chainId, Long branchId, BigInteger customerId, String productType, String keyword, Long categoryId, Long manufactureId, String dispStatus);

	List<Product> searchService(Long chainId, Long branchId, String productType, String keyword, Long categoryId, String dispStatus, String orderClause, int currentPage, int itemsPerPage);

	/**
	 * All ids, including categoryId, are primitive longs, so "no category" cannot be passed as
	 * null as it can in searchService.
	 */
	long countService(long chainId, long branchId, String productType, String keyword, long categoryId, String dispStatus);
	
	List<ViewService> searchViewService(Long chainId, Long branchId, String productType, String keyword, Long categoryId, String dispStatus, String orderClause, int currentPage, int itemsPerPage);
	
	List<Product> getListProductHasImage(Long accountId, Long branchId);
	
	ProductUnitProduct addProductUnitProduct(ProductUnitProduct productUnitProduct);
	
	List<ViewProduct> getProductsByUpdateDate(Long chainId, Long branchId, String productType, Date date);

	List<ViewProductUnitProduct> getProductUnitProductsByUpdateDate(Long chainId, Long branchId, Date date);
	
	List<ViewService> getServicesByUpdateDate(Long chainId, Long branchId, Date date);
	
	List<Product> getAllProductByIds(List<BigInteger> productIds);
	
	Product getProduct(Long chainId, Long branchId, BigInteger productId);

	List<ProductUnit> getProductUnits(Long chainId, Long branchId);
	
	String getProductTags(BigInteger productId);

	List<ProductUnit> searchProductUnits(Long chainId, Long branchId, String code, String name, String status);
	
	/**
	 * The two-argument overload takes primitive longs. Long arguments still resolve here after
	 * unboxing, and a null one throws NullPointerException.
	 */
	long countProduct(long chainId, long branchId);
	
	long countActiveProduct(long chainId, long branchId);

	/**
	 * The source is given by account number and location id only, with no source account id.
	 * The target is given by account id, account number and location id.
	 */
	void cloneProductData(String oldAccountNo, Long oldLocationId, Long newAccountId, String newAccountNo, Long newLocationId, String regUser);

	Product getProductNoDispStatus(Long chainId, Long branchId, BigInteger productId);
	
	/**
	 * Overloads getProductUnit(BigInteger), which returns a list of product-unit mappings. This
	 * form returns a single ProductUnit by its own id.
	 */
	ProductUnit getProductUnit(Long chainId, Long branchId, Long productUnitId);

	int checkBarcodeProduct(Long chainId, Long branchId, String barCode, BigInteger productId, Long productUnitId, int type, boolean isEdit);

	/**
	 * Keyed by Product, so lookups in the returned map depend on Product's equals and hashCode.
	 */
	Map<Product, String> getProductForProductUnitProductByKeyword(Long chainId, String keyword);

	String getBarcode(Long chainId, BigInteger productId, Long productUnitId);
	
	// find products DTO by branch and keyword
	List<ProductMaterialLocationDTO> searchProductMaterialLocationDTO(Long chainId, Long branchId, Long categoryId, String keyword);

	ViewProduct getViewProductByProductCode(Long chainId, String productCode);
	
	Product updateProductWholesaleOrUnitprice(Product productEntity, int analyticType);
	
	ViewSubcriber getViewSubcriberById(BigInteger productId);
	
	ViewProductUnitProduct getViewProductUnitProductByProductUnitIdAndProductId(Long productUnitId, BigInteger productId);

	/**
	 * Same parameters as importProductData plus listPriceBigSale. updateProductCodeName is a boxed
	 * Boolean here as well.
	 */
	List<InvoiceDetail> importProductDataNoPriceBigSale(String userName, List<InvoiceDetail> listInvoiceDetail,
			Boolean updateProductCodeName, List<Integer> listPriceBigSale);
	
	List<Product> getProductCodeAndNameIgnoreCase(Long chainId, BigInteger productId, String productCode, String productName, String productType);
}
