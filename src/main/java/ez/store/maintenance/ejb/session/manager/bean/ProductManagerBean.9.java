package ez.store.maintenance.ejb.session.manager.bean;
import ez.store.maintenance.ejb.entity.InvoiceDetail;
import ez.store.maintenance.ejb.entity.Manufacture;
import ez.store.maintenance.ejb.entity.Product;
import ez.store.maintenance.ejb.entity.ProductCategory;
import ez.store.maintenance.ejb.entity.ProductUnit;
import ez.store.maintenance.ejb.entity.ProductUnitProduct;
import ez.store.maintenance.ejb.entity.ProductUnitProductPK;
import ez.store.maintenance.ejb.entity.TaxCategory;
import ez.store.maintenance.ejb.session.manager.IProductManager;
import ez.store.maintenance.ejb.session.service.bean.SystemParamServiceBean;
import ez.utils.date.DateUtil;
import ez.utils.string.StringUtils;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;

import javax.ejb.Local;
import javax.ejb.Stateless;
import javax.persistence.Query;

/**
 * Product maintenance manager. Importing invoice lines as products creates any missing
 * categories, units, tax categories, manufacturers and products along the way.
 * The entity manager is inherited from the base bean.
 */
@Stateless
@Local(IProductManager.class)
public class ProductManagerBean extends BaseMaintenanceManagerBean implements IProductManager {

	/**
	 * Imports invoice lines as products. Each line's category, unit, base unit, tax category and
	 * manufacturer is matched by lower-cased name, and a new row is created when no match exists.
	 * The line is then linked to an existing product or a new one, together with its
	 * unit-conversion rows. listPriceBigSale is read with the same index as listInvoiceDetail, so
	 * it must be at least as long and in the same order. The same list is returned with its ids
	 * filled in.
	 */
	@Override
	public List<InvoiceDetail> importProductDataNoPriceBigSale(String userName, List<InvoiceDetail> listInvoiceDetail, Boolean updateProductCodeName,List<Integer> listPriceBigSale){
		// A null or empty list is returned as is, without running any query.
		if (listInvoiceDetail == null || listInvoiceDetail.isEmpty()) {
			return listInvoiceDetail;
		}
		// Account, location and product type are read from the first line only. All lines are
		// treated as sharing them, because every lookup below is scoped to that location and the
		// product lookup to that type.
		Long accountId = listInvoiceDetail.get(0).getAccountId();
		String accountNo = listInvoiceDetail.get(0).getAccountNo();
		Long locationId = listInvoiceDetail.get(0).getLocationId();
		String productType=listInvoiceDetail.get(0).getProductType();
		Long minQty = 0l;
		Long maxQty = 0l;
		//Mac dinh San pham
		SystemParamServiceBean spb = new SystemParamServiceBean();
		// Both stock limits default to 0 when the parameter is blank. A non-numeric value makes
		// Long.parseLong throw NumberFormatException.
		if (!StringUtils.isNull(spb.getParamValue(accountId, locationId, "SP_INVENTORY_PRODUCT_MIN_QTY")))
			minQty = Long.parseLong(spb.getParamValue(accountId, locationId, "SP_INVENTORY_PRODUCT_MIN_QTY"));
		if (!StringUtils.isNull(spb.getParamValue(accountId, locationId, "SP_INVENTORY_PRODUCT_MAX_QTY")))
			maxQty = Long.parseLong(spb.getParamValue(accountId, locationId, "SP_INVENTORY_PRODUCT_MAX_QTY"));
		Map<String, ProductCategory> mapCategories = new HashMap<String, ProductCategory>();
		// Every lookup leaves out rows with dispStatus "9". Keys are lower-cased names, so
		// matching ignores case, and when two rows share a name the later one wins.
		Query query = entityManager.createQuery("from ProductCategory where locationId = :locationId and dispStatus != :dispStatus");
		query.setParameter("locationId", locationId);
		query.setParameter("dispStatus", "9");
		List<ProductCategory> listCategory = query.getResultList();
		if (listCategory != null && !listCategory.isEmpty()) {
			for (int i=0; i<listCategory.size(); i++) {
				ProductCategory productCategory = listCategory.get(i);
				mapCategories.put(productCategory.getCategoryName().toLowerCase(), productCategory);
			}
		}
		Map<String, Manufacture> mapManufactures = new HashMap<String, Manufacture>();
		query = entityManager.createQuery("from Manufacture where locationId = :locationId and dispStatus != :dispStatus");
		query.setParameter("locationId", locationId);
		query.setParameter("dispStatus", "9");
		List<Manufacture> listManufacture = query.getResultList();
		if (listManufacture != null && !listManufacture.isEmpty()) {
			for (int i=0; i<listManufacture.size(); i++) {
				mapManufactures.put(listManufacture.get(i).getManufactureName().toLowerCase(), listManufacture.get(i));
			}
		}
		Map<String, ProductUnit> mapProductUnits = new HashMap<String, ProductUnit>();
		query = entityManager.createQuery("from ProductUnit where locationId = :locationId and dispStatus != :dispStatus");
		query.setParameter("locationId", locationId);
		query.setParameter("dispStatus", "9");
		List<ProductUnit> listUnit = query.getResultList();
		if (listUnit != null && !listUnit.isEmpty()) {
			for (int i=0; i<listUnit.size(); i++) {
				ProductUnit productUnit = listUnit.get(i);
				mapProductUnits.put(productUnit.getUnitName().toLowerCase(), productUnit);
			}
		}
		// Products are indexed three ways: by name, by code (only when the code is not blank) and
		// by id string. Matching further down tries them in that order.
		Map<String, Product> mapProducts = new HashMap<String, Product>();
		Map<String, Product> mapProductCode = new HashMap<String, Product>();
		Map<String, Product> mapProductId = new HashMap<String, Product>();
		query = entityManager.createQuery("from Product where locationId = :locationId and dispStatus != :dispStatus and productType=:productType");
		query.setParameter("locationId", locationId);
		query.setParameter("dispStatus", "9");
		query.setParameter("productType",productType);
		List<Product> listProduct = query.getResultList();
		if (listProduct != null && !listProduct.isEmpty()) {
			for (int i=0; i<listProduct.size(); i++) {
				Product product = listProduct.get(i);				
				mapProducts.put(product.getProductName().toLowerCase(), product);
				mapProductId.put(product.getProductId().toString(), product);
				if (!StringUtils.isNull(product.getProductCode())) {
					mapProductCode.put(product.getProductCode().toLowerCase(), product);
				}				
			}
		}
		
		//Them vao lay list productUnitProduct
		Map<String, List<ProductUnitProduct>> mapProductUnitProducts = new HashMap<String, List<ProductUnitProduct>>();
		// Unit-product rows are grouped by product id string. Rows without an id or without a
		// product id are skipped.
		query = entityManager.createQuery("from ProductUnitProduct where locationId = :locationId and dispStatus != :dispStatus ");
		query.setParameter("locationId", locationId);
		query.setParameter("dispStatus", "9");
		List<ProductUnitProduct> listProductUnitProduct = query.getResultList();
		if (listProductUnitProduct != null && !listProductUnitProduct.isEmpty()) {
			for (int i=0; i<listProductUnitProduct.size(); i++) {
				ProductUnitProduct productUnitProduct = listProductUnitProduct.get(i);
				if(productUnitProduct.getId()==null || productUnitProduct.getId().getProductId()==null){
					continue;
				}
				if(mapProductUnitProducts.containsKey(productUnitProduct.getId().getProductId().toString())){
					mapProductUnitProducts.get(productUnitProduct.getId().getProductId().toString()).add(productUnitProduct);
				}else{
					List<ProductUnitProduct> list=new ArrayList<ProductUnitProduct>();
					list.add(productUnitProduct);
					mapProductUnitProducts.put(productUnitProduct.getId().getProductId().toString(), list);
				}
			}
		}		
		
		// Flags default to off and options to "0" when a parameter row is absent. Only the value
		// "1" turns a flag on, while the three option values are copied as they stand.
		boolean productBarcode = false;
		boolean productWholesale = false;
		String productBalance = "0";
		String productMaterial = "0";
		String materialBalance = "0";
		boolean checkVAT = false;
		
		Query _query = entityManager.createNativeQuery("select param_name, param_value from tbl_system_params where location_id = "
				+ locationId + " and (param_name = '"
				+ "SP_INVENTORY_PRODUCT_WHOLESALE_PRICE" + "' or param_name = '"
				+ "SP_PRODUCT_BARCODE" + "' or param_name = '"
				+ "SP_SELL_VAT_OPTION" + "' or param_name = '"	
				+ "SP_INVENTORY_PRODUCT_BALANCE" + "' or param_name = '"
				+ "SP_PRODUCT_MATERIAL" + "' or param_name = '"
				+ "SP_INVENTORY_MATERIAL_BALANCE" + "')");
		List _list = _query.getResultList();
		if (_list != null && !_list.isEmpty()) {
			for (int i=0; i<_list.size(); i++) {
				Object[] arr = (Object[]) _list.get(i);
				String paramName = (String) arr[0];
				String paramValue = (String) arr[1];
				if ("SP_INVENTORY_PRODUCT_WHOLESALE_PRICE".equals(paramName) && "1".equals(paramValue))
					productWholesale = true;
				if ("SP_PRODUCT_BARCODE".equals(paramName) && "1".equals(paramValue))
					productBarcode = true;
				if ("SP_SELL_VAT_OPTION".equals(paramName) && "1".equals(paramValue))
					checkVAT = true;
				if ("SP_INVENTORY_PRODUCT_BALANCE".equals(paramName))
					productBalance = paramValue;
				if ("SP_PRODUCT_MATERIAL".equals(paramName))
					productMaterial = paramValue;
				if ("SP_INVENTORY_MATERIAL_BALANCE".equals(paramName))
					materialBalance = paramValue;
			}
		}
		Map<String, TaxCategory> mapTaxCategory = new HashMap<String, TaxCategory>();
		List<TaxCategory> listTaxCategory = new ArrayList<TaxCategory>();
		// Tax categories are loaded only when the VAT option is on and the first line's type is
		// "1". Otherwise the map and list stay empty, and any line that still qualifies below gets
		// a newly created category.
		if (checkVAT && "1".equals(productType)) {
			query = entityManager.createQuery("from TaxCategory where locationId = :locationId and dispStatus != :dispStatus");
			query.setParameter("locationId", locationId);
			query.setParameter("dispStatus", "9");
			listTaxCategory = query.getResultList();
			if (listTaxCategory != null && !listTaxCategory.isEmpty()) {
				for (int i=0; i<listTaxCategory.size(); i++) {
					TaxCategory taxCategory = listTaxCategory.get(i);
					mapTaxCategory.put(taxCategory.getCategoryName().toLowerCase(), taxCategory);
				}
			}
		}
		
		for (int i=0; i<listInvoiceDetail.size(); i++) {
			InvoiceDetail invoiceDetail = listInvoiceDetail.get(i);
			// New categories are put into the map, so later lines with the same name reuse them
			// instead of creating duplicates.
			if (invoiceDetail.getProductCategoryId() == null) {
				ProductCategory category = mapCategories.get(invoiceDetail.getCategoryName().toLowerCase());
				if (category == null) {
					ProductCategory bean = new ProductCategory();
					bean.setAccountId(accountId);
					bean.setAccountNo(accountNo);
					bean.setLocationId(locationId);
					bean.setCategoryName(invoiceDetail.getCategoryName());
					bean.setDispStatus("1");
					bean.setRegDttm(new Date());
					bean.setRegUser(userName);
					bean.setUpdDttm(new Date());
					bean.setUpdUser(userName);
					bean.setParentId(0l);
					bean.setLevelDepth(0);
					bean.setTreePath("");
					bean.setCommissionRate(new BigDecimal(0));
					bean.setMarginRate(new BigDecimal(0));
					entityManager.persist(bean);
					mapCategories.put(invoiceDetail.getCategoryName().toLowerCase(), bean);
					invoiceDetail.setProductCategoryId(bean.getProductCategoryId());
				} else {
					invoiceDetail.setProductCategoryId(category.getProductCategoryId());
				}
			}
			// The base unit starts out equal to the line's unit and is replaced below only when
			// the base unit name differs. That name comparison is case-sensitive, while the map
			// lookup is not.
			if (invoiceDetail.getProductUnitId() == null) {
				ProductUnit unit = mapProductUnits.get(invoiceDetail.getUnitName().toLowerCase());
				if (unit == null) {
					ProductUnit bean = new ProductUnit();
					bean.setAccountId(accountId);
					bean.setAccountNo(accountNo);
					bean.setLocationId(locationId);
					bean.setDispStatus("1");
					bean.setUnitName(invoiceDetail.getUnitName());
					bean.setRegDttm(new Date());
					bean.setRegUser(userName);
					bean.setUpdDttm(new Date());
					bean.setUpdUser(userName);
					entityManager.persist(bean);
					mapProductUnits.put(bean.getUnitName().toLowerCase(), bean);
					invoiceDetail.setProductUnitId(bean.getProductUnitId());
					invoiceDetail.setBaseUnitId(bean.getProductUnitId());
				} else {
					invoiceDetail.setProductUnitId(unit.getProductUnitId());
					invoiceDetail.setBaseUnitId(unit.getProductUnitId());
				}
				//cap nhat base unit
				if(!invoiceDetail.getUnitName().equals(invoiceDetail.getBaseUnitName())){
					ProductUnit baseUnit = mapProductUnits.get(invoiceDetail.getBaseUnitName().toLowerCase());
					if (baseUnit == null) {
						ProductUnit bean = new ProductUnit();
						bean.setAccountId(accountId);
						bean.setAccountNo(accountNo);
						bean.setLocationId(locationId);
						bean.setDispStatus("1");
						bean.setUnitName(invoiceDetail.getBaseUnitName());
						bean.setRegDttm(new Date());
						bean.setRegUser(userName);
						bean.setUpdDttm(new Date());
						bean.setUpdUser(userName);
						entityManager.persist(bean);
						mapProductUnits.put(bean.getUnitName().toLowerCase(), bean);
						invoiceDetail.setBaseUnitId(bean.getProductUnitId());
					} else {
						invoiceDetail.setBaseUnitId(baseUnit.getProductUnitId());
					}
				}
			}
			// Lookup order is by name first, then by tax percent, then a new category is created.
			// The percent loop does not stop at a match, so the last category with an equal
			// percent wins. Percents are compared as doubles.
			if (checkVAT && "1".equals(invoiceDetail.getProductType()) && invoiceDetail.getTaxCategoryId() == null
							&& invoiceDetail.getTaxPercent() != null && !StringUtils.isNull(invoiceDetail.getTaxCategoryName())) {
				TaxCategory taxCategory = null;
				if (mapTaxCategory != null)
					taxCategory = mapTaxCategory.get(invoiceDetail.getTaxCategoryName().toLowerCase());
				if (taxCategory == null) {
					for (TaxCategory t : listTaxCategory) {
						if (t.getTaxPercent().doubleValue() == invoiceDetail.getTaxPercent().doubleValue())
							taxCategory = t;
					}
				}
				if (taxCategory == null) {
					TaxCategory bean = new TaxCategory();
					bean.setAccountId(accountId);
					bean.setAccountNo(accountNo);
					bean.setLocationId(locationId);
					bean.setDispStatus("1");
					bean.setCategoryName(invoiceDetail.getTaxCategoryName());
					bean.setTaxPercent(invoiceDetail.getTaxPercent());
					bean.setRegDttm(new Date());
					bean.setRegUser(userName);
					bean.setUpdDttm(new Date());
					bean.setUpdUser(userName);
					entityManager.persist(bean);
					mapTaxCategory.put(bean.getCategoryName().toLowerCase(), bean);
					listTaxCategory.add(bean);
					invoiceDetail.setTaxCategoryId(bean.getTaxCategoryId());
					invoiceDetail.setTaxCategoryName(bean.getCategoryName());
				} else if (taxCategory != null) {
					invoiceDetail.setTaxCategoryId(taxCategory.getTaxCategoryId());
					invoiceDetail.setTaxCategoryName(taxCategory.getCategoryName());
				}
			}
			// A manufacturer is resolved by name only when a name is given.
			if (invoiceDetail.getManufactureId() == null && invoiceDetail.getManufactureName() != null) {
				Manufacture manufacture = mapManufactures.get(invoiceDetail.getManufactureName().toLowerCase());
				if (manufacture == null) {
					Manufacture bean = new Manufacture();
					bean.setAccountId(accountId);
					bean.setAccountNo(accountNo);
					bean.setLocationId(locationId);
					bean.setDispStatus("1");
					bean.setManufactureName(invoiceDetail.getManufactureName());
					bean.setRegDttm(new Date());
					bean.setRegUser(userName);
					bean.setUpdDttm(new Date());
					bean.setUpdUser(userName);
					entityManager.persist(bean);
					mapManufactures.put(bean.getManufactureName().toLowerCase(), bean);
					invoiceDetail.setManufactureId(bean.getManufactureId());
				} else {
					invoiceDetail.setManufactureId(manufacture.getManufactureId());
				}
			}
			// With no manufacturer resolved, the line falls back to a default one from the
			// preloaded list. If several are flagged "1", the last one wins. Manufacturers created
			// above are not in that list.
			if (invoiceDetail.getManufactureId() == null) {
				for (Manufacture m : listManufacture) {
					if ("1".equals(m.getIsDefault()) && !"9".equals(m.getDispStatus())) {
						invoiceDetail.setManufactureId(m.getManufactureId());
						invoiceDetail.setManufactureName(m.getManufactureName());
					}
				}				
			}
			// A product is matched by name, then by code, then by the line's own product id.
			Product _product = mapProducts.get(invoiceDetail.getProductName().toLowerCase());
			if (_product == null) {				
				_product = mapProductCode.get(invoiceDetail.getProductCode().toLowerCase());
			}			
			
			if (_product == null && invoiceDetail.getProductId() != null) {
				_product = mapProductId.get(invoiceDetail.getProductId().toString());
			}			
			
			if (_product != null) {				
				//Update lai product code & product name despite cung ID
				if(updateProductCodeName){
					_product.setProductCode(invoiceDetail.getProductCode());
					_product.setProductName(invoiceDetail.getProductName());
					if(_product.getDefaultProductUnitId().equals(invoiceDetail.getProductUnitId())){
						_product.setPrice(invoiceDetail.getPrice());
						_product.setWholesalePrice(invoiceDetail.getWholesalePrice());
						if(listPriceBigSale.get(i)!=null){
							_product.setPriceBigSale(new BigDecimal(listPriceBigSale.get(i)));
						}
						_product.setUpdDttm(new Date());						
					}
					entityManager.merge(_product);
				}				
				// The balance option comes from the product's own value when it is set. Otherwise
				// type "1" takes the product-balance default and type "5" the material-balance
				// default. Other types keep the line's value.
				Long _defaultProductUnitId = _product.getDefaultProductUnitId();
				invoiceDetail.setProductId(_product.getProductId());
				if ("1".equals(invoiceDetail.getProductType())) {
					if (!StringUtils.isNull(_product.getProductBalanceOption()))
						invoiceDetail.setProductBalanceOption(_product.getProductBalanceOption());
					else
						invoiceDetail.setProductBalanceOption(productBalance);
				} else if ("5".equals(invoiceDetail.getProductType())) {
					if (!StringUtils.isNull(_product.getProductBalanceOption()))
						invoiceDetail.setProductBalanceOption(_product.getProductBalanceOption());
					else
						invoiceDetail.setProductBalanceOption(materialBalance);
				}
				if (!StringUtils.isNull(_product.getProductMaterialOption()))
					invoiceDetail.setProductMaterialOption(_product.getProductMaterialOption());
				else
					invoiceDetail.setProductMaterialOption(productMaterial);
				
				// The existing product's default unit overrides the base unit resolved from the
				// line.
				if(_defaultProductUnitId!=invoiceDetail.getBaseUnitId()){
					//Cap nhat base unit theo san pham da ton tai
					invoiceDetail.setBaseUnitId(_defaultProductUnitId);
				}
				// When the line's unit differs from the base unit, the matching unit-product row
				// is updated, or a new one is added if none exists.
				boolean existUnit=false;
				//Khac don vi
				if (!invoiceDetail.getProductUnitId().equals(invoiceDetail.getBaseUnitId())) {
					//Check san pham unit product truoc khi them
					if(mapProductUnitProducts.containsKey(_product.getProductId().toString())){
						for (ProductUnitProduct productUnitProduct:mapProductUnitProducts.get(_product.getProductId().toString())) {
							if(productUnitProduct.getId().getProductUnitId().equals(invoiceDetail.getProductUnitId())){
								//Exist no cap nhat
								existUnit=true;
								if(updateProductCodeName){
									productUnitProduct.setPrice(invoiceDetail.getPrice());
									productUnitProduct.setWholesalePrice(invoiceDetail.getWholesalePrice());
									if(listPriceBigSale.get(i)!=null){
										productUnitProduct.setPriceBigSale(new BigDecimal(listPriceBigSale.get(i)));
									}
									productUnitProduct.setUpdDttm(new Date());
									productUnitProduct.setUpdUser(userName);
									entityManager.merge(productUnitProduct);
								}								
							}							
						}						
					}
					if(!existUnit){
						ProductUnitProductPK id = new ProductUnitProductPK();
						id.setProductId(_product.getProductId());
						id.setProductUnitId(invoiceDetail.getProductUnitId());
						ProductUnitProduct unitProduct=new ProductUnitProduct();
						unitProduct.setId(id);
						unitProduct.setDefaultUnit("0");
						unitProduct.setAccountId(_product.getAccountId());
						unitProduct.setAccountNo(_product.getAccountNo());
						unitProduct.setLocationId(locationId);
						// The conversion quantity is base units per line unit. For example, base
						// quantity 24 over quantity 2 gives 12, and the prices below are
						// multiplied by it.
						unitProduct.setQuantity(invoiceDetail.getBaseQuantity().divide(invoiceDetail.getQuantity()));
						//Khac 0 them vao gia ton tai
						if (productWholesale && _product.getWholesalePrice() != null) {
							unitProduct.setWholesalePrice(invoiceDetail.getWholesalePrice().multiply(unitProduct.getQuantity()));
						} else {
							unitProduct.setWholesalePrice(new BigDecimal(0));
						}
						unitProduct.setAveragePrice(_product.getAveragePrice());
						unitProduct.setPrice(invoiceDetail.getPrice().multiply(unitProduct.getQuantity()));
						if(listPriceBigSale.get(i)!=null){
							unitProduct.setPriceBigSale(new BigDecimal(listPriceBigSale.get(i)).multiply(unitProduct.getQuantity()));	
						}
						unitProduct.setDispStatus(_product.getDispStatus());
						unitProduct.setRegDttm(new Date());
						unitProduct.setRegUser(userName);
						unitProduct.setUpdDttm(new Date());
						unitProduct.setUpdUser(userName);
						// Rows marked "9" were left out of the preloaded map. If such a row exists
						// with the same key, the new row is merged over it, reviving it; otherwise
						// it is persisted.
						String sql = "from ProductUnitProduct where accountId=:accountId and locationId=:locationId " +
								" and id.productId =:productId and id.productUnitId =:productUnitId and dispStatus =:deleteStatus";
						query = entityManager.createQuery(sql);
						query.setParameter("accountId", unitProduct.getAccountId());
						query.setParameter("locationId", unitProduct.getLocationId());
						query.setParameter("productId", unitProduct.getId().getProductId());
						query.setParameter("productUnitId", unitProduct.getId().getProductUnitId());
						query.setParameter("deleteStatus", "9");
						
						List<ProductUnitProduct> list = query.getResultList();
						if (list != null && list.size() > 0)
							entityManager.merge(unitProduct);
						else
							entityManager.persist(unitProduct);	
					}																							
				} else if(updateProductCodeName) {
					//update gia default unit
					if(mapProductUnits.containsKey(invoiceDetail.getUnitName().toLowerCase())){
						ProductUnit productUnit=mapProductUnits.get(invoiceDetail.getUnitName().toLowerCase());
						if(productUnit.getProductUnitId().equals(_product.getDefaultProductUnitId())){
							for(ProductUnitProduct productUnitProduct:mapProductUnitProducts.get(_product.getProductId().toString())){
								if("1".equals(productUnitProduct.getDefaultUnit())){
									productUnitProduct.setUpdUser(userName);
									productUnitProduct.setUpdDttm(new Date());
									productUnitProduct.setPrice(invoiceDetail.getPrice());
									productUnitProduct.setWholesalePrice(invoiceDetail.getWholesalePrice());
									if(listPriceBigSale.get(i)!=null){
										productUnitProduct.setPriceBigSale(new BigDecimal(listPriceBigSale.get(i)));	
									}
									entityManager.merge(productUnitProduct);
									break;
								}								
							}							
						}						
					}
				}
			} else {
				// No existing product matched, so a new one is built from the line.
				Product product = new Product();
				product.setAccountId(accountId);
				product.setAccountNo(accountNo);
				product.setLocationId(locationId);
				product.setRegUser(userName);
				product.setRegDttm(new Date());
				product.setUpdDttm(new Date());
				product.setUpdUser(userName);
				if ("1".equals(invoiceDetail.getProductType())){
					//update hang hoa
					product.setProductBalanceOption(productBalance);					
				}
				else if ("5".equals(invoiceDetail.getProductType())){
					product.setProductBalanceOption(materialBalance);					
				}
				product.setProductMaterialOption("0");
				product.setDefaultProductCategoryId(invoiceDetail.getProductCategoryId());
				//chuyen sang base unit
				product.setDefaultProductUnitId(invoiceDetail.getBaseUnitId());
				product.setDispStatus("1");
				product.setManufactureId(invoiceDetail.getManufactureId()!=null?invoiceDetail.getManufactureId().longValue():0l);
				product.setDefaultTaxCategoryId(invoiceDetail.getTaxCategoryId());
				product.setTaxPercent(invoiceDetail.getTaxPercent());
				product.setMaxStockQty(maxQty);
				product.setMinStockQty(minQty);
				
				// The stored wholesale price is per base unit. The base/quantity ratio is rounded
				// to 2 places first, then the price is divided by it. For example, 120 for 2 cases
				// of 24 base units gives 24/2 = 12.00, and 120/12 = 10.00. A ratio such as 3/7
				// becomes 0.43 before the division. A zero quantity leaves the price at 0.
				if (productWholesale && invoiceDetail.getWholesalePrice() != null
						&& invoiceDetail.getQuantity().compareTo(BigDecimal.ZERO) != 0
						&& invoiceDetail.getBaseQuantity().compareTo(BigDecimal.ZERO) != 0) {
					
					product.setWholesalePrice(invoiceDetail.getWholesalePrice().divide(
							invoiceDetail.getBaseQuantity().divide(invoiceDetail.getQuantity(), 2, RoundingMode.HALF_UP),
							2, RoundingMode.HALF_UP));
				} else {
					product.setWholesalePrice(new BigDecimal(0));
				}
				// The price uses the same per-base-unit conversion as the wholesale price above,
				// but has no zero-quantity guard.
				if(invoiceDetail.getPrice() != null){
					product.setPrice(invoiceDetail.getPrice().divide(
							invoiceDetail.getBaseQuantity().divide(invoiceDetail.getQuantity(), 2, RoundingMode.HALF_UP),
							2, RoundingMode.HALF_UP));
				}else{
					product.setPrice(new BigDecimal(0));
				}
				if(listPriceBigSale.get(i)!=null){
					// The big-sale price is divided by the unrounded base/quantity ratio, unlike
					// the two prices above.
					product.setPriceBigSale(new BigDecimal(listPriceBigSale.get(i)).divide(invoiceDetail.getBaseQuantity().divide(invoiceDetail.getQuantity())));
				}										
				product.setMinPrice(new BigDecimal(0));
				product.setMaxPrice(new BigDecimal(0));
				// The code is stored only when the barcode option is on; otherwise it is set to an
				// empty string.
				if (productBarcode && invoiceDetail.getProductCode() != null)
					product.setProductCode(invoiceDetail.getProductCode());
				else { 						
					product.setProductCode("");
				}
				product.setProductName(invoiceDetail.getProductName());
				// The new id comes from generateUID. It is written back to the invoice line, and
				// the line is merged before the product is saved.
				String uid =generateUID(invoiceDetail.getAccountNo());
				invoiceDetail.setProductId(new BigInteger(uid));
				entityManager.merge(invoiceDetail);
				product.setProductId(invoiceDetail.getProductId());
				if(product.getProductId()==null){
					Date currentDate=new Date();
					Date startDate=DateUtil.convertString2Date("2011-11-11 00:00:00", "yyyy-MM-dd hh:mm:ss");
					String milisecond = String.valueOf(currentDate.getTime() - startDate.getTime());
					if (milisecond.length() > 12) {
						milisecond = milisecond.substring(0, 12);
					}
					Random rand = new Random();
					int randomNum = rand.nextInt((99 - 10) + 1) + 10;
					String gen_productId = accountNo + milisecond + randomNum;							
					product.setProductId(new BigInteger(gen_productId));
				}
				product.setProductType(invoiceDetail.getProductType());
				product.setAveragePrice(new BigDecimal(0));
				product.setReductionPrice(new BigDecimal(0));
				product.setReductionPercent(new BigDecimal(0));					
				product.setDefaultProductIndustryId(0l);
				product.setDescription(invoiceDetail.getDescription());
				if(product.getProductId()==null){
					entityManager.persist(product);	
				}else{
					entityManager.merge(product);
				}
				// A new product goes only into the name map, so later lines with the same name
				// reuse it. Lines matched only by code or id will not find it.
				mapProducts.put(invoiceDetail.getProductName().toLowerCase(), product);
				invoiceDetail.setProductId(product.getProductId());
				invoiceDetail.setProductBalanceOption(product.getProductBalanceOption());
				invoiceDetail.setProductMaterialOption(product.getProductMaterialOption());
				//Them vao unit product voi base unit
				//Base
				ProductUnitProductPK baseId = new ProductUnitProductPK();
				baseId.setProductId(product.getProductId());
				baseId.setProductUnitId(invoiceDetail.getBaseUnitId());
				ProductUnitProduct baseUnitProduct=new ProductUnitProduct();
				baseUnitProduct.setId(baseId);
				baseUnitProduct.setDefaultUnit("1");
				baseUnitProduct.setAccountId(product.getAccountId());
				baseUnitProduct.setAccountNo(product.getAccountNo());
				baseUnitProduct.setLocationId(locationId);
				baseUnitProduct.setQuantity(new BigDecimal(1));
				//Khac 0 them vao gia
				if (productWholesale && product.getWholesalePrice() != null) {
					baseUnitProduct.setWholesalePrice(product.getWholesalePrice());
				} else {
					baseUnitProduct.setWholesalePrice(new BigDecimal(0));
				}
				baseUnitProduct.setPriceBigSale(product.getPriceBigSale());
				baseUnitProduct.setAveragePrice(product.getAveragePrice());
				baseUnitProduct.setPrice(product.getPrice());
				baseUnitProduct.setDispStatus(product.getDispStatus());
				baseUnitProduct.setRegDttm(product.getRegDttm());
				baseUnitProduct.setRegUser(product.getRegUser());
				baseUnitProduct.setUpdDttm(new Date());
				baseUnitProduct.setUpdUser(userName);
				entityManager.persist(baseUnitProduct);
				//Neu khac thi them vao												
				if(!Objects.equals(invoiceDetail.getProductUnitId(), invoiceDetail.getBaseUnitId())){
					ProductUnitProductPK id = new ProductUnitProductPK();
					id.setProductId(product.getProductId());
					id.setProductUnitId(invoiceDetail.getProductUnitId());
					ProductUnitProduct unitProduct=new ProductUnitProduct();
					unitProduct.setId(id);
					unitProduct.setDefaultUnit("0");
					unitProduct.setAccountId(product.getAccountId());
					unitProduct.setAccountNo(product.getAccountNo());
					unitProduct.setLocationId(locationId);
					unitProduct.setQuantity(invoiceDetail.getBaseQuantity().divide(invoiceDetail.getQuantity()));
					//Khac 0 them vao gia
					if (productWholesale && invoiceDetail.getWholesalePrice() != null) {
						unitProduct.setWholesalePrice(invoiceDetail.getWholesalePrice());
					} else {
						unitProduct.setWholesalePrice(new BigDecimal(0));
					}										
					unitProduct.setAveragePrice(product.getAveragePrice());
					unitProduct.setPrice(invoiceDetail.getPrice());
					if(listPriceBigSale.get(i)!=null){
						unitProduct.setPriceBigSale(new BigDecimal(listPriceBigSale.get(i)));	
					}
					unitProduct.setDispStatus(product.getDispStatus());
					unitProduct.setRegDttm(product.getRegDttm());
					unitProduct.setRegUser(product.getRegUser());
					unitProduct.setUpdDttm(new Date());
					unitProduct.setUpdUser(userName);					
					entityManager.merge(unitProduct);					
				}									
			}
		}
		// Flush sends every pending insert and update before returning, so database constraint
		// errors are raised inside this call.
		entityManager.flush();
		return listInvoiceDetail;
	}

}
