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

/**
 * Product, service, subscriber and product-unit maintenance. Product ids are BigInteger, while
 * chain and store ids are Long.
 */
public interface IProductService extends IBaseMaintenanceService {

    public Product addProduct(Product product);

    public Product updateProduct(Product product);

    public Product updateOneProduct(Product product);

    public Product updateProductHasBigSale(Product product);

    /**
     * Status and big-sale flag are boxed Integers, so callers may pass null.
     */
    public void updateProductById(BigInteger productId, Integer status, Integer hasBigsale);

    /**
     * The meaning of the int type values is set by the implementation, not by this signature.
     */
    public Product updateProductWholesaleOrUnitprice(Product product, int type);

    public Product updateProductNotProductUnit(Product product);

    public Product updateProductNotProductUnitRetail(Product product);

    public Product updateService(Product product);

    public Product updateOnlyProduct(Product product);

    public void updateProductBalanceOption(Long chainId, String balanceOptionNew, String balanceOptionOld, Date importDate, String username);

    public void resetProductBalance(BigInteger productId);

    public void deleteProduct(BigInteger productId, String modifyBy);

    public void deleteLogicalProduct(BigInteger productId, String modifyBy);

    public void deleteLogicalListProduct(List<BigInteger> listproductId, String modifyBy);

    public void deleteLogicalAllProduct(Long chainId, String modifyBy);

    /**
     * Returns all units linked to one product; the three-argument getProductUnit below returns a
     * single ProductUnit.
     */
    public List<ViewProductUnitProduct> getProductUnit(BigInteger productId);

    public List<ViewProductUnitProduct> getAllProductUnit(Long chainId);

    public void updateProductUnitProduct(ProductUnitProduct productUnitProduct);

    public void deleteLogicalProductUnitProduct(ProductUnitProduct productUnitProduct);

    public void deleteLogicalProductUnitProductByProduct(Product product);


    public List<ViewProductMaterial> getProductMaterial(BigInteger productId);

    /**
     * Takes only the chain id; the other counts also take a store or filters.
     */
    public long getCountAllProduct(Long chainId);

    public void deleteProductUnit(Long productUnitProductId);

    public int deleteProductCategory(Long productCategoryId);

    public ViewProduct getViewProductById(BigInteger productId);

    public List<ViewProduct> getViewProductByCodeAndName(Long chainId, String code, String name, String status);

    ViewService getViewServiceById(BigInteger serviceId);

    ViewSubcriber getViewSubcriberById(BigInteger subcriberId);

    public List<Product> getProductForPosByKeyword(Long chainId, String keyword);

    public List<Product> getProductForBOByKey(Long chainId, String key);

    public List<Product> getProductIncludeAllUnitForPosByKeyword(Long chainId, String keyword, int productType);

    public List<Product> getObjectProductForPosByKeyword(Long chainId, String keyword);

    public List<Product> getSubscriberByKeyword(Long chainId, String keyword, BigInteger objectId);

    public List<Product> getProductForInventoryByKeyword(Long chainId, String keyword);

    public List<Product> getProductByKeyword(Long chainId, String keyword, String status);

    /**
     * Takes a list of chain ids rather than one chain.
     */
    public List<Product> getAllProductOfChain(final List<Long> chainIds);

    public List<Product> getAllProductOfChainByKeyWord(final List<Long> chainIds, String keyword);

    public List<Product> getProductByCode(Long chainId, String code, String status);

    /**
     * The five-argument overload below adds a status filter; this one takes none.
     */
    public List<Product> getProductByCodeAndName(Long chainId,
                                                 BigInteger productId, String code, String name);

    public List<Product> getProductByCodeAndName(Long chainId,
                                                 BigInteger productId, String code, String name, String status);

    /**
     * Takes the same arguments as the five-argument getProductByCodeAndName.
     */
    public List<Product> getProductCodeAndNameIgnoreCase(Long chainId,
                                                         BigInteger productId, String code, String name, String status);

    public List<ProductUnit> getProductUnitByName(Long chainId, Long productId,
                                                  String name);

    public List<Product> getServiceByName(Long chainId, BigInteger serviceId,
                                          String name);

    /**
     * isCreatePrice is a primitive boolean, while the import methods below take a boxed Boolean
     * isOverwrite that can be null.
     */
    public List<InvoiceDetail> importInitialProductData(String importType, List<InvoiceDetail> excelData, boolean isCreatePrice);

    public List<InvoiceDetail> importProductData(String importType, List<InvoiceDetail> excelData, Boolean isOverwrite);

    /**
     * Besides isOverwrite, takes a list of column indexes as integers.
     */
    List<InvoiceDetail> importProductDataNoPriceBigSale(String importType, List<InvoiceDetail> excelData, Boolean isOverwrite, List<Integer> lsCOlumn);

    public List<ViewProduct> searchProduct(Long chainId, Long storeId,
                                           String code, String name, Long categoryId, Long manufactureId, String sortColumn, String status, int page, int row);

    /**
     * Takes the same arguments as searchProduct but returns a raw List, so callers cast the
     * elements.
     */
    public List searchProductAll(Long chainId, Long storeId,
                                 String code, String name, Long categoryId, Long manufactureId, String sortColumn, String status, int page, int row);

    public List<ViewProduct> searchSubscriber(Long chainId, Long storeId,
                                              String code, String name, Long categoryId, Long unitId, BigInteger productId, String sortColumn, String status, int page, int row);

    public long countSubscriber(final Long chainId, Long storeId, BigInteger productId,
                                String code, String name, Long categoryId, Long unitId, String status);

    /**
     * Takes no status or paging, unlike searchProduct, so it cannot apply a status filter.
     */
    public long countProduct(final Long chainId, Long storeId, String code, String name, Long categoryId, Long manufactureId, String sortColumn);

    /**
     * Returns a raw List; searchViewService takes the same arguments and returns typed ViewService
     * rows.
     */
    public List searchService(Long chainId, Long storeId,
                              String code, String name, Long categoryId, String sortColumn, String status, int page, int row);

    /**
     * chainId, storeId and categoryId are primitive long, unlike searchService's Long, so passing
     * a null Long throws NullPointerException.
     */
    public long countService(final long chainId, final long storeId,
                             String code, String name, final long categoryId, String sortColumn);
    
    public List<ViewService> searchViewService(Long chainId, Long storeId,
                              String code, String name, Long categoryId, String sortColumn, String status, int page, int row);

    public List<BigInteger> getListProductHasImage(Long chainId, Long storeId);

    public List<ViewProduct> getProductsByUpdateDate(Long chainId, Long storeId, String status, Date lastUpdatedDate);
    
    public ProductUnitProduct addProductUnitProduct(ProductUnitProduct productUnitProduct);
    
    public List<ViewProductUnitProduct> getProductUnitProductsByUpdateDate(Long chainId, Long storeId, Date lastUpdatedDate);
    
    public List getServiceByUpdateDate(Long chainId, Long storeId, Date lastUpdatedDate);
    
    public List<Product> getAllProductByIds(List<BigInteger> productIds);
  
    public Product getProduct(final Long chainId, Long storeId, BigInteger objectId);

    List<ProductUnit> getProductUnits(Long key, Long chainId);

    String getProductTags(BigInteger productId);

    List searchProductUnits(Long unitId, Long chainId, String barcode, String productName, String productStatus);

    /**
     * The two-argument overload uses primitive longs, so a null Long throws on unboxing.
     */
    long countProduct(long chainId, long storeId);

    long countActiveProduct(long chainId, long storeId);

    /**
     * Takes two chain ids and two sort-column strings.
     */
    void cloneProductData(String importType, Long chainId, Long objectChain, String sortColumn, final Long chainIds, final String sortColumns);

    Product getProductNoDispStatus(Long key, Long chainId, BigInteger productId);

    ProductUnit getProductUnit(Long key, Long chainId, Long unitId);

    /**
     * Returns an int rather than a boolean; learnBarcode is also an int, and isCheckAll a boolean.
     */
    int checkBarcodeProduct(Long key, Long chainId, String barcode, BigInteger productId, Long unitId, int learnBarcode, boolean isCheckAll);

    /**
     * The map is keyed by Product, so lookups depend on Product's equals and hashCode.
     */
    Map<Product, String> getProductForProductUnitProductByKeyword(Long key, String keyword);

    String getBarcode(Long key, BigInteger objectId, Long productUnitId);

    List<ProductMaterialLocationDTO> searchProductMaterialLocationDTO(Long chainId, Long productId, Long productMaterialId, String locationIdStr);

    ViewProduct getViewProductByProductCode(Long chainId, String invoiceDetailProductCode);

    ViewProductUnitProduct getViewProductUnitProductByProductUnitIdAndProductId(Long basePriceUnitId, BigInteger objectId);
}
