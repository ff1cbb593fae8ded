/*
 * Declares the product service. It covers writes on Product entities, their unit links and their
 * materials, and lookups by id, code, name or keyword that return Product, ProductUnit or view
 * types. It also declares paged searches paired with counts, listings keyed by a last-updated
 * date, imports of InvoiceDetail lists, and copying of product data between accounts and
 * locations. Many queries are scoped by chain id and often by store id. Product, service and
 * subscriber ids are BigInteger, while unit and category ids are Long.
 */
package ez.store.maintenance.ejb.session.service;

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

public interface IProductService extends IBaseMaintenanceService {

    public Product addProduct(Product product);

    /**
     * Eight of the update variants from here to updateOnlyProduct take a Product and return one,
     * and the signatures alone do not show which fields each writes. updateProductById is the void
     * exception.
     */
    public Product updateProduct(Product product);

    public Product updateOneProduct(Product product);

    public Product updateProductHasBigSale(Product product);

    /**
     * The big-sale and retail prices are boxed Integers; only the big-sale price may be null.
     */
    public void updateProductById(BigInteger productId, Integer priceBigSale, Integer priceRetail);

    /**
     * Besides the Product, takes a primitive int type, so a value is always required. The
     * interface sets no range for it.
     */
    public Product updateProductWholesaleOrUnitprice(Product product, int type);

    public Product updateProductNotProductUnit(Product product);

    public Product updateProductNotProductUnitRetail(Product product);

    public Product updateService(Product product);

    public Product updateOnlyProduct(Product product);

    /**
     * Keyed by chain and product type rather than by a product id, so it is not tied to one
     * product. The caller supplies the update time and user.
     */
    public void updateProductBalanceOption(Long chainId, String productType, String balanceOption, Date updDttm, String username);

    public void resetProductBalance(BigInteger productId);

    /**
     * This delete and the logical deletes below all take the modifying user. The logical ones act
     * on one id, a list of ids, or a chain id.
     */
    public void deleteProduct(BigInteger productId, String modifyBy);

    public void deleteLogicalProduct(BigInteger productId, String modifyBy);

    public void deleteLogicalListProduct(List<BigInteger> listproductId, String modifyBy);

    public void deleteLogicalAllProduct(Long chainId, String modifyBy);

    /**
     * Returns ViewProductUnitProduct rows for one product. The three-argument getProductUnit
     * overload further down returns a single ProductUnit instead.
     */
    public List<ViewProductUnitProduct> getProductUnit(BigInteger productId);

    public List<ViewProductUnitProduct> getAllProductUnit(Long chainId);

    /**
     * The unit-link update and the deletes below take a ProductUnitProduct or the owning Product
     * and return nothing, so callers get no row count.
     */
    public void updateProductUnitProduct(ProductUnitProduct productUnitProduct);

    public void deleteLogicalProductUnitProduct(ProductUnitProduct productUnitProduct);

    public void deleteLogicalProductUnitProductByProduct(Product product);


    public List<ViewProductMaterial> getProductMaterial(BigInteger productId);

    /**
     * Counts the products linked to one product unit.
     */
    public long getCountAllProduct(Long productUnitId);

    public void deleteProductUnit(Long productUnitId);

    public int deleteProductCategory(Long productCategoryId);

    public ViewProduct getViewProductById(BigInteger productId);

    /**
     * Code and name are separate filters here, plus a product type, all within one chain.
     */
    public List<ViewProduct> getViewProductByCodeAndName(Long chainId, String code, String name, String productType);

    ViewService getViewServiceById(BigInteger serviceId);

    ViewSubcriber getViewSubcriberById(BigInteger subcriberId);

    /**
     * The keyword lookups from here to getProductByKeyword each take a chain id and a keyword and
     * return Product lists. They differ in their extra arguments: a result cap, a customer id or a
     * product type.
     */
    public List<Product> getProductForPosByKeyword(Long chainId, String keyword);

    public List<Product> getProductForBOByKey(Long chainId, String key);

    /**
     * maxResults is a primitive int, so every call must pass a value. The interface gives no
     * default.
     */
    public List<Product> getProductIncludeAllUnitForPosByKeyword(Long chainId, String keyword, int maxResults);

    public List<Product> getObjectProductForPosByKeyword(Long chainId, String keyword);

    public List<Product> getSubscriberByKeyword(Long chainId, String keyword, BigInteger customerId);

    public List<Product> getProductForInventoryByKeyword(Long chainId, String keyword);

    public List<Product> getProductByKeyword(Long chainId, String keyword, String productType);

    /**
     * These two take a list of chain ids instead of one, and the second also takes a keyword.
     */
    public List<Product> getAllProductOfChain(final List<Long> chainIds);

    public List<Product> getAllProductOfChainByKeyWord(final List<Long> chainIds, String keyword);

    public List<Product> getProductByCode(Long chainId, String code, String productType);

    /**
     * The five-argument overload below adds a product type filter; this one takes none.
     */
    public List<Product> getProductByCodeAndName(Long chainId,
                                                 BigInteger productId, String code, String name);

    public List<Product> getProductByCodeAndName(Long chainId,
                                                 BigInteger productId, String code, String name, String productType);

    /**
     * Takes the same arguments as the five-argument getProductByCodeAndName and differs from it
     * only by name.
     */
    public List<Product> getProductCodeAndNameIgnoreCase(Long chainId,
                                                         BigInteger productId, String code, String name, String productType);

    public List<ProductUnit> getProductUnitByName(Long chainId, Long productUnitId,
                                                  String name);

    public List<Product> getServiceByName(Long chainId, BigInteger serviceId,
                                          String name);

    /**
     * isUpdateUnit is a primitive boolean, while the import methods below take a boxed Boolean
     * isOverwrite that can be null.
     */
    public List<InvoiceDetail> importInitialProductData(String userName, List<InvoiceDetail> excelData, boolean isUpdateUnit);

    public List<InvoiceDetail> importProductData(String userName, List<InvoiceDetail> excelData, Boolean isOverwrite);

    /**
     * Besides isOverwrite, takes a list of big-sale prices as integers, one per line.
     */
    List<InvoiceDetail> importProductDataNoPriceBigSale(String userName, List<InvoiceDetail> excelData, Boolean isOverwrite, List<Integer> listPriceBigSale);

    public List<ViewProduct> searchProduct(Long chainId, Long storeId,
                                           String productType, String keyword, Long categoryId, Long manufactureId, String dispStatus, String orderClause, int page, int row);

    /**
     * Takes the same arguments as searchProduct but returns a raw List whose element type the
     * signature does not state.
     */
    public List searchProductAll(Long chainId, Long storeId,
                                 String productType, String keyword, Long categoryId, Long manufactureId, String dispStatus, String orderClause, int page, int row);

    public List<ViewProduct> searchSubscriber(Long chainId, Long storeId,
                                              String productType, String keyword, Long categoryId, Long manufactureId, BigInteger customerId, String dispStatus, String orderClause, int page, int row);

    /**
     * The customer id comes third here but after the manufacture id in searchSubscriber. The other
     * filters keep its order.
     */
    public long countSubscriber(final Long chainId, Long storeId, BigInteger customerId,
                                String productType, String keyword, Long categoryId, Long manufactureId, String dispStatus);

    /**
     * Takes no order clause or paging, unlike searchProduct.
     */
    public long countProduct(final Long chainId, Long storeId, String productType, String keyword, Long categoryId, Long manufactureId, String dispStatus);

    /**
     * Returns a raw List and, unlike searchProduct, takes no manufacture id.
     */
    public List searchService(Long chainId, Long storeId,
                              String productType, String keyword, Long categoryId, String dispStatus, String orderClause, int page, int row);

    /**
     * Chain, store and category ids are primitive long here but boxed Long in searchService, so a
     * null passed through from there throws NullPointerException on unboxing.
     */
    public long countService(final long chainId, final long storeId,
                             String productType, String keyword, final long categoryId, String dispStatus);
    
    public List<ViewService> searchViewService(Long chainId, Long storeId,
                              String productType, String keyword, Long categoryId, String dispStatus, String orderClause, int page, int row);

    public List<BigInteger> getListProductHasImage(Long chainId, Long storeId);

    /**
     * This and the two update-date methods below take a chain, a store and a lastUpdatedDate, and
     * this one also takes a product type. getServiceByUpdateDate returns a raw List.
     */
    public List<ViewProduct> getProductsByUpdateDate(Long chainId, Long storeId, String productType, Date lastUpdatedDate);
    
    public ProductUnitProduct addProductUnitProduct(ProductUnitProduct productUnitProduct);
    
    public List<ViewProductUnitProduct> getProductUnitProductsByUpdateDate(Long chainId, Long storeId, Date lastUpdatedDate);
    
    public List getServiceByUpdateDate(Long chainId, Long storeId, Date lastUpdatedDate);
    
    public List<Product> getAllProductByIds(List<BigInteger> productIds);
  
    /**
     * getProductNoDispStatus below takes the same three arguments; the two differ only by name.
     */
    public Product getProduct(final Long chainId, Long storeId, BigInteger productId);

    List<ProductUnit> getProductUnits(Long chainId, Long storeId);

    String getProductTags(BigInteger productId);

    List searchProductUnits(Long chainId, Long storeId, String keyword, String unitType, String orderClause);

    /**
     * This overload and countActiveProduct take primitive long chain and store ids and no other
     * filters, unlike the seven-argument countProduct.
     */
    long countProduct(long chainId, long storeId);

    long countActiveProduct(long chainId, long storeId);

    /**
     * The source store is given by account number and location id, the new one by account id,
     * account number and location id.
     */
    void cloneProductData(String oldAccountNo, Long oldLocationId, Long newAccountId, String newAccountNo, final Long newLocationId, final String regUser);

    Product getProductNoDispStatus(Long chainId, Long storeId, BigInteger productId);

    ProductUnit getProductUnit(Long chainId, Long storeId, Long unitId);

    /**
     * Returns an int rather than a boolean; typeCheck is also an int, and isEdit a boolean.
     */
    int checkBarcodeProduct(Long chainId, Long storeId, String barcode, BigInteger productId, Long unitId, int typeCheck, boolean isEdit);

    /**
     * Returns a map keyed by Product with String values, unlike the list-returning keyword
     * lookups.
     */
    Map<Product, String> getProductForProductUnitProductByKeyword(Long chainId, String keyword);

    /**
     * Barcode lookup keyed by chain, product and product unit, returning a single String.
     */
    String getBarcode(Long chainId, BigInteger productId, Long productUnitId);

    List<ProductMaterialLocationDTO> searchProductMaterialLocationDTO(Long chainId, Long storeId, Long categoryId, String keyword);

    /**
     * Returns one ViewProduct by code within a chain, unlike getProductByCode, which returns a
     * list of Product and also takes a type.
     */
    ViewProduct getViewProductByProductCode(Long chainId, String productCode);

    ViewProductUnitProduct getViewProductUnitProductByProductUnitIdAndProductId(Long productUnitId, BigInteger productId);
}
