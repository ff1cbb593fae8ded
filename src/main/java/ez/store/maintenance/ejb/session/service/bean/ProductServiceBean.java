/*
 * One stateless bean serves two remote views, IProductService and IProductSubcriber, so a
 * signature change must still match the interface that declares it. A few methods do more than
 * forward: they drop an argument, supply a null, turn a product list into ids or call a manager
 * method of another name. Because the views are remote, arguments and results travel by value.
 * Edits a client makes to a returned entity reach the database only when sent back through one of
 * the update methods.
 */
package ez.store.maintenance.ejb.session.service.bean;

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
import ez.store.maintenance.ejb.session.manager.IProductManager;
import ez.store.maintenance.ejb.session.manager.bean.ProductManagerBean;
import ez.store.maintenance.ejb.session.service.IProductService;
import ez.store.maintenance.ejb.session.service.IProductSubcriber;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.ejb.Remote;
import javax.ejb.Stateless;

/**
 * Remote facade for products, services, subscribers and product units. Each call looks up the
 * product manager again and passes its arguments on position by position; the manager's
 * parameter names tell what each one means.
 */
@Stateless
@Remote({ IProductService.class, IProductSubcriber.class })
public class ProductServiceBean extends BaseMaintenanceServiceBean implements IProductService, IProductSubcriber {

	// Single cast point for every delegation. If the bean returned for ProductManagerBean.class
	// does not implement IProductManager, every method fails here with ClassCastException.
	private IProductManager getProductManager() {
		return (IProductManager) getManagerBean(ProductManagerBean.class);
	}

	@Override
	public Product addProduct(Product bean) {
		// For remote callers the returned Product is a separate serialized copy, so any values the
		// manager sets must be read from the result rather than from the argument sent.
		return getProductManager().addProduct(bean);
	}

	@Override
	public Product updateProduct(Product bean) {
		// This and the other whole-Product update methods below differ only in which manager
		// method receives the bean.
		return getProductManager().updateProduct(bean);
	}

	@Override
	public Product updateOneProduct(Product bean) {
		return getProductManager().updateOneProduct(bean);
	}

	@Override
	public Product updateProductHasBigSale(Product bean) {
		return getProductManager().updateProductHasBigSale(bean);
	}

	@Override
	public void updateProductById(BigInteger productId, Integer priceBigSale, Integer priceRetail) {
		// Boxed prices are forwarded as given, so a null for either price reaches the manager
		// unchanged.
		getProductManager().updateProductById(productId, priceBigSale, priceRetail);
	}

	@Override
	public Product updateProductWholesaleOrUnitprice(Product bean, int analyticType) {
		// analyticType is an int code passed through untouched; its meaning is decided inside the
		// manager.
		return getProductManager().updateProductWholesaleOrUnitprice(bean, analyticType);
	}

	@Override
	public Product updateProductNotProductUnit(Product bean) {
		return getProductManager().updateProductNotProductUnit(bean);
	}

	@Override
	public Product updateProductNotProductUnitRetail(Product bean) {
		return getProductManager().updateProductNotProductUnitRetail(bean);
	}

	@Override
	public Product updateService(Product bean) {
		return getProductManager().updateService(bean);
	}

	@Override
	public Product updateOnlyProduct(Product bean) {
		return getProductManager().updateOnlyProduct(bean);
	}

	@Override
	public void updateProductBalanceOption(Long locationId, String productType, String productBalanceOption, Date updDttm, String updUser) {
		// Takes no product id, so the change is scoped by location and product type; the timestamp
		// and user come from the caller, not from the server clock.
		getProductManager().updateProductBalanceOption(locationId, productType, productBalanceOption, updDttm, updUser);
	}

	@Override
	public void resetProductBalance(BigInteger productId) {
		getProductManager().resetProductBalance(productId);
	}

	/**
	 * The manager deletes by id alone; modifyBy has no use there.
	 */
	@Override
	public void deleteProduct(BigInteger productId, String modifyBy) {
		getProductManager().deleteProduct(productId);
	}

	@Override
	public void deleteLogicalProduct(BigInteger productId, String updUser) {
		getProductManager().deleteLogicalProduct(productId, updUser);
	}

	@Override
	public void deleteLogicalListProduct(List<BigInteger> listProductIds, String updUser) {
		// The id list is handed over as is; nothing here checks it for null or emptiness.
		getProductManager().deleteLogicalListProduct(listProductIds, updUser);
	}

	@Override
	public void deleteLogicalAllProduct(Long locationId, String updUser) {
		getProductManager().deleteLogicalAllProduct(locationId, updUser);
	}

	@Override
	public List<ViewProductUnitProduct> getProductUnit(BigInteger productId) {
		// Overloaded by name with getProductUnit(accountId, locationId, productUnitId) below,
		// which returns one ProductUnit instead of the unit mappings of one product.
		return getProductManager().getProductUnit(productId);
	}

	@Override
	public List<ViewProductUnitProduct> getAllProductUnit(Long locationId) {
		return getProductManager().getAllProductUnit(locationId);
	}

	@Override
	public void updateProductUnitProduct(ProductUnitProduct bean) {
		getProductManager().updateProductUnitProduct(bean);
	}

	@Override
	public void deleteLogicalProductUnitProduct(ProductUnitProduct bean) {
		// Takes the whole mapping bean rather than an id.
		getProductManager().deleteLogicalProductUnitProduct(bean);
	}

	@Override
	public void deleteLogicalProductUnitProductByProduct(Product bean) {
		getProductManager().deleteLogicalProductUnitProductByProduct(bean);
	}

	@Override
	public List<ViewProductMaterial> getProductMaterial(BigInteger productId) {
		return getProductManager().getProductMaterial(productId);
	}

	@Override
	public long getCountAllProduct(Long productUnitId) {
		// Counts products for one product unit id rather than for an account or location.
		return getProductManager().getCountAllProduct(productUnitId);
	}

	@Override
	public void deleteProductUnit(Long productUnitId) {
		getProductManager().deleteProductUnit(productUnitId);
	}

	@Override
	public int deleteProductCategory(Long categoryId) {
		return getProductManager().deleteProductCategory(categoryId);
	}

	@Override
	public ViewProduct getViewProductById(BigInteger productId) {
		// Returns a view object, not the Product entity; getProduct below fetches the entity
		// scoped by account and location.
		return getProductManager().getViewProductById(productId);
	}

	@Override
	public List<ViewProduct> getViewProductByCodeAndName(Long locationId, String productCode, String productName, String productType) {
		return getProductManager().getViewProductByCodeAndName(locationId, productCode, productName, productType);
	}

	@Override
	public ViewService getViewServiceById(BigInteger productId) {
		return getProductManager().getViewServiceById(productId);
	}

	@Override
	public ViewSubcriber getViewSubcriberById(BigInteger productId) {
		return getProductManager().getViewSubcriberById(productId);
	}

	@Override
	public List<Product> getProductForPosByKeyword(Long locationId, String keyword) {
		return getProductManager().getProductForPosByKeyword(locationId, keyword);
	}

	@Override
	public List<Product> getProductForBOByKey(Long locationId, String keyword) {
		return getProductManager().getProductForBOByKey(locationId, keyword);
	}

	@Override
	public List<Product> getProductIncludeAllUnitForPosByKeyword(Long locationId, String keyword, int limit) {
		// limit is passed through unchecked, so zero or negative values reach the manager
		// unchanged.
		return getProductManager().getProductIncludeAllUnitForPosByKeyword(locationId, keyword, limit);
	}

	@Override
	public List<Product> getObjectProductForPosByKeyword(Long locationId, String keyword) {
		return getProductManager().getObjectProductForPosByKeyword(locationId, keyword);
	}

	@Override
	public List<Product> getSubscriberByKeyword(Long locationId, String keyword, BigInteger customerId) {
		// The only keyword lookup here that also takes a customer id.
		return getProductManager().getSubscriberByKeyword(locationId, keyword, customerId);
	}

	@Override
	public List<Product> getProductForInventoryByKeyword(Long locationId, String keyword) {
		return getProductManager().getProductForInventoryByKeyword(locationId, keyword);
	}

	@Override
	public List<Product> getProductByKeyword(Long locationId, String keyword, String productType) {
		return getProductManager().getProductByKeyword(locationId, keyword, productType);
	}

	@Override
	public List<Product> getAllProductOfChain(List<Long> locationIDs) {
		// Takes a list of location ids instead of a single locationId, as
		// getAllProductOfChainByKeyWord does.
		return getProductManager().getAllProductOfChain(locationIDs);
	}

	@Override
	public List<Product> getAllProductOfChainByKeyWord(List<Long> locationIDs, String keyword) {
		return getProductManager().getAllProductOfChainByKeyWord(locationIDs, keyword);
	}

	@Override
	public List<Product> getProductByCode(Long locationId, String productCode, String productType) {
		return getProductManager().getProductByCode(locationId, productCode, productType);
	}

	/**
	 * No product type: null leaves the manager's type filter out.
	 */
	@Override
	public List<Product> getProductByCodeAndName(Long locationId, BigInteger productId, String productCode, String productName) {
		return getProductManager().getProductByCodeAndName(locationId, productId, productCode, productName, null);
	}

	@Override
	public List<Product> getProductByCodeAndName(Long locationId, BigInteger productId, String productCode, String productName, String productType) {
		return getProductManager().getProductByCodeAndName(locationId, productId, productCode, productName, productType);
	}

	@Override
	public List<Product> getProductCodeAndNameIgnoreCase(Long locationId, BigInteger productId, String productCode, String productName, String productType) {
		return getProductManager().getProductCodeAndNameIgnoreCase(locationId, productId, productCode, productName, productType);
	}

	@Override
	public List<ProductUnit> getProductUnitByName(Long locationId, Long productUnitId, String unitName) {
		return getProductManager().getProductUnitByName(locationId, productUnitId, unitName);
	}

	@Override
	public List<Product> getServiceByName(Long locationId, BigInteger productId, String productName) {
		return getProductManager().getServiceByName(locationId, productId, productName);
	}

	@Override
	public List<InvoiceDetail> importInitialProductData(String regUserName, List<InvoiceDetail> listInvoiceDetail, boolean isUpdateUnit) {
		// isUpdateUnit is a primitive boolean, while the sibling imports take a Boolean that may
		// be null.
		return getProductManager().importInitialProductData(regUserName, listInvoiceDetail, isUpdateUnit);
	}

	@Override
	public List<InvoiceDetail> importProductData(String userName, List<InvoiceDetail> listInvoiceDetail, Boolean updateProductCodeName) {
		// updateProductCodeName is boxed, so a null is forwarded to the manager as null.
		return getProductManager().importProductData(userName, listInvoiceDetail, updateProductCodeName);
	}

	@Override
	public List<InvoiceDetail> importProductDataNoPriceBigSale(String userName, List<InvoiceDetail> listInvoiceDetail, Boolean updateProductCodeName, List<Integer> listPriceBigSale) {
		// listPriceBigSale travels alongside listInvoiceDetail; the service neither checks nor
		// aligns their sizes.
		return getProductManager().importProductDataNoPriceBigSale(userName, listInvoiceDetail, updateProductCodeName, listPriceBigSale);
	}

	@Override
	public List<ViewProduct> searchProduct(Long accountId, Long locationId, String productType, String keyword, Long defaultProductCategoryId, Long manufactureId, String dispStatus, String orderClause, int currentPage, int itemsPerPage) {
		// Arguments go through in the manager's declared order. Four Long ids sit among them, so
		// swapping two still compiles and silently filters on the wrong id. currentPage and
		// itemsPerPage are not checked here.
		return getProductManager().searchProduct(accountId, locationId, productType, keyword, defaultProductCategoryId, manufactureId, dispStatus, orderClause, currentPage, itemsPerPage);
	}

	@Override
	public List searchProductAll(Long accountId, Long locationId, String productType, String keyword, Long defaultProductCategoryId, Long manufactureId, String dispStatus, String orderClause, int currentPage, int itemsPerPage) {
		// Same arguments as searchProduct, but the result is a raw List, so callers cast its
		// elements themselves.
		return getProductManager().searchProductAll(accountId, locationId, productType, keyword, defaultProductCategoryId, manufactureId, dispStatus, orderClause, currentPage, itemsPerPage);
	}

	@Override
	public List<ViewProduct> searchSubscriber(Long accountId, Long locationId, String productType, String keyword, Long defaultProductCategoryId, Long manufactureId, BigInteger customerId, String dispStatus, String orderClause, int currentPage, int itemsPerPage) {
		// customerId follows manufactureId here but comes third in countSubscriber, so match each
		// call site to its own method's order when pairing a search with its count.
		return getProductManager().searchSubscriber(accountId, locationId, productType, keyword, defaultProductCategoryId, manufactureId, customerId, dispStatus, orderClause, currentPage, itemsPerPage);
	}

	@Override
	public long countSubscriber(Long accountId, Long locationId, BigInteger customerId, String productType, String keyword, Long defaultProductCategoryId, Long manufactureId, String dispStatus) {
		return getProductManager().countSubscriber(accountId, locationId, customerId, productType, keyword, defaultProductCategoryId, manufactureId, dispStatus);
	}

	@Override
	public long countProduct(Long accountId, Long locationId, String productType, String keyword, Long defaultProductCategoryId, Long manufactureId, String dispStatus) {
		// Counterpart of searchProduct: the same filters without the ordering and paging
		// arguments.
		return getProductManager().countProduct(accountId, locationId, productType, keyword, defaultProductCategoryId, manufactureId, dispStatus);
	}

	@Override
	public List searchService(Long accountId, Long locationId, String productType, String keyword, Long defaultProductCategoryId, String dispStatus, String orderClause, int currentPage, int itemsPerPage) {
		return getProductManager().searchService(accountId, locationId, productType, keyword, defaultProductCategoryId, dispStatus, orderClause, currentPage, itemsPerPage);
	}

	@Override
	public long countService(long accountId, long locationId, String productType, String keyword, long defaultProductCategoryId, String dispStatus) {
		// Ids here are primitive long, unlike the Long ids of searchService, so null cannot be
		// passed. A caller holding a null Long gets a NullPointerException on unboxing before the
		// call.
		return getProductManager().countService(accountId, locationId, productType, keyword, defaultProductCategoryId, dispStatus);
	}

	@Override
	public List<ViewService> searchViewService(Long accountId, Long locationId, String productType, String searchWord, Long defaultProductCategoryId, String dispStatus, String orderClause, int currentPage, int itemsPerPage) {
		// Typed counterpart of searchService, with the keyword named searchWord.
		return getProductManager().searchViewService(accountId, locationId, productType, searchWord, defaultProductCategoryId, dispStatus, orderClause, currentPage, itemsPerPage);
	}

	/**
	 * The manager returns the products; callers get their ids.
	 */
	@Override
	public List<BigInteger> getListProductHasImage(Long accountId, Long locationId) {
		// An empty manager result gives an empty list, never null.
		List<BigInteger> productIds = new ArrayList<BigInteger>();
		// The enhanced for needs a non-null list from the manager. Ids keep the manager's order,
		// and a null product id is copied as null.
		for (Product product : getProductManager().getListProductHasImage(accountId, locationId)) {
			productIds.add(product.getProductId());
		}
		return productIds;
	}

	@Override
	public List<ViewProduct> getProductsByUpdateDate(Long accountId, Long locationId, String productType, Date date) {
		// A null date is forwarded as is; what it filters then is decided by the manager.
		return getProductManager().getProductsByUpdateDate(accountId, locationId, productType, date);
	}

	@Override
	public ProductUnitProduct addProductUnitProduct(ProductUnitProduct bean) {
		return getProductManager().addProductUnitProduct(bean);
	}

	@Override
	public List<ViewProductUnitProduct> getProductUnitProductsByUpdateDate(Long accountId, Long locationId, Date date) {
		return getProductManager().getProductUnitProductsByUpdateDate(accountId, locationId, date);
	}

	/**
	 * The manager names it getServicesByUpdateDate.
	 */
	@Override
	public List getServiceByUpdateDate(Long accountId, Long locationId, Date date) {
		return getProductManager().getServicesByUpdateDate(accountId, locationId, date);
	}

	@Override
	public List<Product> getAllProductByIds(List<BigInteger> productIds) {
		return getProductManager().getAllProductByIds(productIds);
	}

	@Override
	public Product getProduct(Long accountId, Long locationId, BigInteger productId) {
		return getProductManager().getProduct(accountId, locationId, productId);
	}

	@Override
	public List<ProductUnit> getProductUnits(Long accountId, Long locationId) {
		return getProductManager().getProductUnits(accountId, locationId);
	}

	@Override
	public String getProductTags(BigInteger productId) {
		return getProductManager().getProductTags(productId);
	}

	@Override
	public List searchProductUnits(Long accountId, Long locationId, String searchKeyword, String unitType, String orderClause) {
		// Raw List again; its element types come from the manager.
		return getProductManager().searchProductUnits(accountId, locationId, searchKeyword, unitType, orderClause);
	}

	@Override
	public long countProduct(long accountId, long locationId) {
		// Overload of countProduct that takes only account and location, as primitive longs, so no
		// other filter reaches the manager.
		return getProductManager().countProduct(accountId, locationId);
	}

	@Override
	public long countActiveProduct(long accountId, long locationId) {
		return getProductManager().countActiveProduct(accountId, locationId);
	}

	@Override
	public void cloneProductData(String oldAccountNo, Long oldLocationId, Long newAccountId, String newAccountNo, Long newLocationId, String regUser) {
		// oldLocationId and newAccountId are adjacent Longs, and both sides carry a String account
		// number, so a swap compiles. The old account is named by number only, the new one by both
		// id and number.
		getProductManager().cloneProductData(oldAccountNo, oldLocationId, newAccountId, newAccountNo, newLocationId, regUser);
	}

	@Override
	public Product getProductNoDispStatus(Long accountId, Long locationId, BigInteger productId) {
		// Same arguments as getProduct; only the manager method called differs.
		return getProductManager().getProductNoDispStatus(accountId, locationId, productId);
	}

	@Override
	public ProductUnit getProductUnit(Long accountId, Long locationId, Long productUnitId) {
		// Returns one ProductUnit found by account, location and unit id, unlike the
		// list-returning getProductUnit(productId).
		return getProductManager().getProductUnit(accountId, locationId, productUnitId);
	}

	@Override
	public int checkBarcodeProduct(Long accountId, Long locationId, String barcode, BigInteger productId, Long unitId, int typeCheck, boolean isEdit) {
		// typeCheck and the int result are codes defined by the manager; isEdit is forwarded to it
		// unchanged.
		return getProductManager().checkBarcodeProduct(accountId, locationId, barcode, productId, unitId, typeCheck, isEdit);
	}

	@Override
	public Map<Product, String> getProductForProductUnitProductByKeyword(Long locationId, String keyword) {
		// Keys are Product objects, so lookups in the returned map depend on Product's equals and
		// hashCode.
		return getProductManager().getProductForProductUnitProductByKeyword(locationId, keyword);
	}

	@Override
	public String getBarcode(Long locationId, BigInteger productId, Long unitId) {
		return getProductManager().getBarcode(locationId, productId, unitId);
	}

	@Override
	public List<ProductMaterialLocationDTO> searchProductMaterialLocationDTO(Long accountId, Long locationId, Long categoryId, String txtSearch) {
		return getProductManager().searchProductMaterialLocationDTO(accountId, locationId, categoryId, txtSearch);
	}

	@Override
	public ViewProduct getViewProductByProductCode(Long locationId, String productCode) {
		return getProductManager().getViewProductByProductCode(locationId, productCode);
	}

	@Override
	public ViewProductUnitProduct getViewProductUnitProductByProductUnitIdAndProductId(Long productUnitId, BigInteger productId) {
		return getProductManager().getViewProductUnitProductByProductUnitIdAndProductId(productUnitId, productId);
	}
}
