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

	void updateProductById(BigInteger productId, Integer index, Integer checkBigsale);
	
	Product updateProductNotProductUnit(Product product);
	
	Product updateProductNotProductUnitRetail(Product product);
	
	Product updateService(Product product);

	Product updateOnlyProduct(Product product);
	

	// Update Balance of product
	void updateProductBalanceOption(Long chainId, String productCode, String balanceOption, Date lastModifiedDate, String lastModifiedBy);
		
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

	// count all product of a chain
	long getCountAllProduct(Long chainId);
	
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
	
	List<Product> getSubscriberByKeyword(Long chainId, String keyword, BigInteger subscriberCategoryId);
	
	// find product for inventory by Keyword
	List<Product> getProductForInventoryByKeyword(Long chainId, String keyword);
	
	List<Product> getProductByKeyword(Long chainId,String keyword, String status);
	
	List<Product> getProductByCode(Long chainId, String productCode, String status);
	
	List<Product> getProductByCodeAndName(Long chainId, BigInteger categoryId, String productCode, String productName, String status);
	
	List<ViewProduct> getViewProductByCodeAndName(Long chainId, String productCode, String productName, String status);

	List<ProductUnit> getProductUnitByName(Long chainId,Long branchId,String name);
	
	List<Product> getServiceByName(Long chainId, BigInteger categoryId, String name);
	
	/**
	 * isEdit is a primitive boolean here but a Boolean in importProductData, so only that method
	 * accepts null.
	 */
	List<InvoiceDetail> importInitialProductData(String fileLink,List<InvoiceDetail> invalidInvoice,boolean isEdit);

	List<InvoiceDetail> importProductData(String fileLink, List<InvoiceDetail> invalidData, Boolean isEdit);
	
	/**
	 * countProduct takes the same filters without type, offset and limit, so its total cannot be
	 * narrowed by type.
	 */
	List<ViewProduct> searchProduct(Long chainId, Long branchId, String productCode, String productName, Long categoryId, Long productUnitId, String barcode, String type, int offset, int limit);
	
	List<ViewProduct> searchProductAll(Long chainId, Long branchId, String productCode, String productName, Long categoryId, Long productUnitId, String barcode, String type, int offset, int limit);

	List<ViewProduct> searchSubscriber(Long chainId, Long branchId, String productCode, String productName, Long categoryId, Long productUnitId, BigInteger customerId, String customerName, String customerPhone, int offset, int limit);

	long countProduct(Long chainId, Long branchId, String productCode, String productName, Long categoryId, Long productUnitId, String barcode);

	/**
	 * Parameter order differs from searchSubscriber: customer filters come before the product
	 * ones, and productId is a Long here.
	 */
	long countSubscriber(Long chainId, Long branchId, BigInteger customerId, String customerName, String customerPhone, Long productId, Long productUnitId, String productName);

	List<Product> searchService(Long chainId, Long branchId, String productCode, String productName, Long categoryId, String barcode, String type, int offset, int limit);

	/**
	 * All ids, including categoryId, are primitive longs, so "no category" cannot be passed as
	 * null as it can in searchService.
	 */
	long countService(long chainId, long branchId, String productCode, String productName, long categoryId, String barcode);
	
	List<ViewService> searchViewService(Long chainId, Long branchId, String productCode, String productName, Long categoryId, String barcode, String type, int offset, int limit);
	
	List<Product> getListProductHasImage(Long accountId, Long branchId);
	
	ProductUnitProduct addProductUnitProduct(ProductUnitProduct productUnitProduct);
	
	/**
	 * productId is a String here, unlike the BigInteger product ids elsewhere in this interface.
	 */
	List<ViewProduct> getProductsByUpdateDate(Long chainId, Long branchId, String productId, Date date);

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
	 * The source is given by chain, branch id and branch code. The target is given by chain and
	 * branch code only, with no target branch id.
	 */
	void cloneProductData(String username, Long fromChainId, Long fromBranchId, String fromBranchCode, Long toChainId, String toBranchCode);

	Product getProductNoDispStatus(Long chainId, Long branchId, BigInteger productId);
	
	/**
	 * Overloads getProductUnit(BigInteger), which returns a list of product-unit mappings. This
	 * form returns a single ProductUnit by its own id.
	 */
	ProductUnit getProductUnit(Long chainId, Long branchId, Long productUnitId);

	int checkBarcodeProduct(Long chainId, Long branchId, String barCode, BigInteger productId, Long productUnitId, int type, boolean allBranch);

	/**
	 * Keyed by Product, so lookups in the returned map depend on Product's equals and hashCode.
	 */
	Map<Product, String> getProductForProductUnitProductByKeyword(Long chainId, String keyword);

	String getBarcode(Long chainId, BigInteger productId, Long productUnitId);
	
	// find products DTO by branch and keyword
	List<ProductMaterialLocationDTO> searchProductMaterialLocationDTO(Long chainId, Long branchId, Long locationId, String keyword);

	ViewProduct getViewProductByProductCode(Long chainId, String productCode);
	
	Product updateProductWholesaleOrUnitprice(Product productEntity, int analyticType);
	
	ViewSubcriber getViewSubcriberById(BigInteger productId);
	
	ViewProductUnitProduct getViewProductUnitProductByProductUnitIdAndProductId(Long productUnitId, BigInteger productId);

	/**
	 * Same parameters as importProductData plus priceTypes. isEdit is a boxed Boolean here as
	 * well.
	 */
	List<InvoiceDetail> importProductDataNoPriceBigSale(String fileLink, List<InvoiceDetail> invalidData,
			Boolean isEdit, List<Integer> priceTypes);
	
	List<Product> getProductCodeAndNameIgnoreCase(Long chainId, BigInteger categoryId, String productCode, String productName, String status);
}
