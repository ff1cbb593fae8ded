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
import ez.utils.string.StringUtils;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.ejb.Local;
import javax.ejb.Stateless;
import javax.persistence.Query;
import javax.persistence.TypedQuery;

/**
 * Stateless local bean. The entityManager it uses comes from BaseMaintenanceManagerBean.
 */
@Stateless
@Local(IProductManager.class)
public class ProductManagerBean extends BaseMaintenanceManagerBean implements IProductManager {

    /**
     * Imports rows as products. For each row it finds by name or creates the category, unit, tax
     * category and manufacture, then updates or creates the product and its unit links, writing
     * the ids back into the row.
     */
    @Override
    public List<InvoiceDetail> importInitialProductData(String regUserName,
            List<InvoiceDetail> listInvoiceDetail, boolean isUpdateUnit) {
    	// A null or empty list is returned unchanged, and nothing is queried or written.
    	if (listInvoiceDetail == null || listInvoiceDetail.isEmpty()) {
    		return listInvoiceDetail;
    	}

    	// Account, location and product type come from the first row only. Every row is assumed to
    	// share them, and all lookups below are limited to that location and product type.
    	Long accountId = listInvoiceDetail.get(0).getAccountId();
    	String accountNo = listInvoiceDetail.get(0).getAccountNo();
    	Long locationId = listInvoiceDetail.get(0).getLocationId();
    	String productType = listInvoiceDetail.get(0).getProductType();
    	
		// Min and max stock stay 0 when a parameter is blank. A value that is not a whole number
		// makes Long.parseLong throw and aborts the import.
		Long minQty = 0l, maxQty = 0l;
		SystemParamServiceBean spb = new SystemParamServiceBean();
		if (!StringUtils.isNull(spb.getParamValue(accountId, locationId,
    			"SP_INVENTORY_PRODUCT_MIN_QTY"))) {
    		minQty = Long.parseLong(spb.getParamValue(accountId, locationId,
        			"SP_INVENTORY_PRODUCT_MIN_QTY"));
    	}
		if (!StringUtils.isNull(spb.getParamValue(accountId, locationId,
    			"SP_INVENTORY_PRODUCT_MAX_QTY"))) {
    		maxQty =  Long.parseLong(spb.getParamValue(accountId, locationId,
        			"SP_INVENTORY_PRODUCT_MAX_QTY"));
    	}

    	// All lookup maps are keyed by lower-cased name, so names match without regard to case.
    	// Rows with status "9" are left out, and a later row with the same lowered name replaces
    	// an earlier one.
    	Map<String, ProductCategory> mapCategories = new HashMap<String, ProductCategory>();
        String sql = "from ProductCategory " +
        		"where locationId = :locationId " +
        		"and dispStatus != :dispStatus";
 		TypedQuery<ProductCategory> queryCategories = entityManager.createQuery(sql, ProductCategory.class);
 		queryCategories.setParameter("locationId", locationId);
 		queryCategories.setParameter("dispStatus",  "9");
 		List<ProductCategory> listCategory = queryCategories.getResultList();
        if (listCategory != null && !listCategory.isEmpty()) {
            for (int i = 0; i < listCategory.size(); i++) {
            	ProductCategory productCategory = listCategory.get(i);
            	mapCategories.put(productCategory.getCategoryName().toLowerCase(), productCategory);
            }
        }
        
        Map<String, Manufacture> mapManufactures = new HashMap<String, Manufacture>();
        sql = "from Manufacture " +
        		"where locationId = :locationId " +
        		"and dispStatus != :dispStatus";
 		TypedQuery<Manufacture> queryManufacture = entityManager.createQuery(sql, Manufacture.class);
 		queryManufacture.setParameter("locationId", locationId);
 		queryManufacture.setParameter("dispStatus",  "9");
 		List<Manufacture> listManufacture = queryManufacture.getResultList();
        if (listManufacture != null && !listManufacture.isEmpty()) {
            for (int i = 0; i < listManufacture.size(); i++) {
            	Manufacture manufacture = listManufacture.get(i);
            	mapManufactures.put(manufacture.getManufactureName().toLowerCase(), manufacture);
            }
        }
        
        Map<String, ProductUnit> mapProductUnits = new HashMap<String, ProductUnit>();
        sql = "from ProductUnit " +
        		"where locationId = :locationId " +
        		"and dispStatus != :dispStatus";
 		TypedQuery<ProductUnit> queryProductUnit = entityManager.createQuery(sql, ProductUnit.class);
 		queryProductUnit.setParameter("locationId", locationId);
 		queryProductUnit.setParameter("dispStatus",  "9");
 		List<ProductUnit> listUnit = queryProductUnit.getResultList();
        if (listUnit != null && !listUnit.isEmpty()) {
            for (int i = 0; i < listUnit.size(); i++) {
            	ProductUnit productUnit = listUnit.get(i);
            	mapProductUnits.put(productUnit.getUnitName().toLowerCase(), productUnit);
            }
        }
        
        Map<String, Product> mapProducts = new HashMap<String, Product>();
        sql = "from Product " +
        		"where locationId = :locationId " +
        		"and dispStatus != :dispStatus " +
        		"and productType=:productType";
 		TypedQuery<Product> queryProduct = entityManager.createQuery(sql, Product.class);
 		queryProduct.setParameter("locationId", locationId);
 		queryProduct.setParameter("dispStatus",  "9");
 		queryProduct.setParameter("productType",  productType);
 		List<Product> listProduct = queryProduct.getResultList();
        if (listProduct != null && !listProduct.isEmpty()) {
            for (int i = 0; i < listProduct.size(); i++) {
            	Product product = listProduct.get(i);
            	mapProducts.put(product.getProductName().toLowerCase(), product);
            }
        }
        
        // Unit links are grouped by product id as a string, so that a product's links can be found
        // by productId.toString() later. Links without an id or product id are skipped.
        Map<String, List<ProductUnitProduct>> mapProductUnitProducts =
        		new HashMap<String, List<ProductUnitProduct>>();
        sql = "from ProductUnitProduct " +
    			"where locationId = :locationId " +
    			"and dispStatus != :dispStatus ";
     	TypedQuery<ProductUnitProduct> queryProductUnitProduct = entityManager
     			.createQuery(sql, ProductUnitProduct.class);
     	queryProductUnitProduct.setParameter("locationId", locationId);
     	queryProductUnitProduct.setParameter("dispStatus",  "9");
     	List<ProductUnitProduct> listProductUnitProduct = queryProductUnitProduct.getResultList();
        if (listProductUnitProduct != null && !listProductUnitProduct.isEmpty()) {
            for (int i = 0; i < listProductUnitProduct.size(); i++) {
            	ProductUnitProduct productUnitProduct = listProductUnitProduct.get(i);
            	if (productUnitProduct.getId() != null && productUnitProduct.getId().getProductId() != null) {
             		if (mapProductUnitProducts
                 			.containsKey(productUnitProduct.getId().getProductId().toString())) {
                 		mapProductUnitProducts
                 			.get(productUnitProduct.getId().getProductId().toString())
                 			.add(productUnitProduct);
                 	} else {
                 		List<ProductUnitProduct> list = new ArrayList<ProductUnitProduct>();
                 		list.add(productUnitProduct);
                 		mapProductUnitProducts.put(productUnitProduct.getId().getProductId().toString(), list);
                 	}
            	} 
            }
        }
        
        // These defaults apply when a parameter row is missing. The three flags turn on only for
        // the exact value "1", while the balance and material options take the raw stored value.
        boolean productBarcode = false,
        		productWholesale = false;
        String productBalance = "0";
        String productMaterial = "0";
        String materialBalance = "0";
		boolean checkVAT = false;
		// load list param
    	Query nativeQuery = entityManager
				.createNativeQuery(new StringBuilder("select param_name, param_value")
						.append(" from tbl_system_params")
						.append(" where location_id = ").append(locationId)
						.append(" and (param_name = '").append("SP_INVENTORY_PRODUCT_WHOLESALE_PRICE")
						.append("' or param_name = '").append("SP_PRODUCT_BARCODE")
						.append("' or param_name = '").append("SP_SELL_VAT_OPTION")
						.append("' or param_name = '").append("SP_INVENTORY_PRODUCT_BALANCE")
						.append("' or param_name = '").append("SP_PRODUCT_MATERIAL")
						.append("' or param_name = '").append("SP_INVENTORY_MATERIAL_BALANCE")
						.append("')").toString());
		List resultRows = nativeQuery.getResultList();
		if (resultRows != null && !resultRows.isEmpty()) {
	    	for (int i = 0; i < resultRows.size(); i++) {
	    		Object[] row = (Object[]) resultRows.get(i);
	            String paramName = (String) row[0];
	            String paramValue = (String) row[1];
            	if ("SP_INVENTORY_PRODUCT_WHOLESALE_PRICE".equals(paramName)
            			&& "1"
            			.equals(paramValue)) {
            		productWholesale = true;
            	}
            	if ("SP_PRODUCT_BARCODE".equals(paramName)
            			&& "1"
            			.equals(paramValue)) {
            		productBarcode = true;
            	}
            	if ("SP_SELL_VAT_OPTION".equals(paramName)
            			&& "1"
            			.equals(paramValue)) {
            		checkVAT = true;
            	}
            	if ("SP_INVENTORY_PRODUCT_BALANCE".equals(paramName)) {
            		productBalance = paramValue;
            	}
				if ("SP_PRODUCT_MATERIAL".equals(paramName)) {
					productMaterial = paramValue;
				}
				if ("SP_INVENTORY_MATERIAL_BALANCE".equals(paramName)) {
					materialBalance = paramValue;
				}
	    	}
		}
		
        Map<String, TaxCategory> mapTaxCategory = new HashMap<String, TaxCategory>();
        List<TaxCategory> listTaxCategory = new ArrayList<TaxCategory>();
        // Tax categories are loaded only when the VAT option is on and the first row's product
        // type is "1". Otherwise the map and list stay empty and every taxed row creates or reuses
        // categories made during this call.
        if (checkVAT && "1".equals(productType)) {
        	Query query = entityManager
					.createQuery("from TaxCategory"
							+ " where locationId = :locationId"
							+ " and dispStatus != :dispStatus");
			query.setParameter("locationId", locationId);
			query.setParameter("dispStatus",  "9");
			listTaxCategory = query.getResultList();
			
	        if (listTaxCategory != null && !listTaxCategory.isEmpty()) {
	            for (int i = 0; i < listTaxCategory.size(); i++) {
	            	TaxCategory taxCategory = listTaxCategory.get(i);
	            	mapTaxCategory.put(taxCategory.getCategoryName().toLowerCase(), taxCategory);
	            }
	        }
        }
        
        // A row with no category, unit or manufacture id must carry the matching name, since the
        // name is lower-cased for the lookup and a null name throws.
        for (InvoiceDetail invoiceDetail : listInvoiceDetail) {
        	if (invoiceDetail.getProductCategoryId() == null) {
        		ProductCategory productCategory = mapCategories.get(invoiceDetail.getCategoryName().toLowerCase());
             	if (productCategory == null) {
             		// create new
             		productCategory = new ProductCategory();
             		productCategory.setAccountId(accountId);
             		productCategory.setAccountNo(accountNo);
             		productCategory.setLocationId(locationId);
             		productCategory.setCategoryName(invoiceDetail.getCategoryName());
             		productCategory.setDispStatus("1");
             		productCategory.setRegDttm(new Date());
             		productCategory.setRegUser(regUserName);
             		productCategory.setUpdDttm(new Date());
             		productCategory.setUpdUser(regUserName);
             		productCategory.setParentId(0l);
             		productCategory.setLevelDepth(0);
             		productCategory.setTreePath("");
             		productCategory.setCommissionRate(new BigDecimal(0));
             		productCategory.setMarginRate(new BigDecimal(0));
             		entityManager.persist(productCategory);
             		
             		// The new category goes into the map so later rows with the same name reuse it
             		// instead of creating a duplicate. The unit, tax, manufacture and product maps
             		// below are kept up to date the same way.
             		mapCategories.put(invoiceDetail.getCategoryName().toLowerCase(), productCategory);
             	}
             	
             	invoiceDetail.setProductCategoryId(productCategory.getProductCategoryId());
        	}
        	
        	// unit
        	if (invoiceDetail.getProductUnitId() == null) {
        		ProductUnit productUnit = mapProductUnits.get(invoiceDetail.getUnitName().toLowerCase());
            	if (productUnit == null) {
            		// create new
            		productUnit = new ProductUnit();
            		productUnit.setAccountId(accountId);
            		productUnit.setAccountNo(accountNo);
            		productUnit.setLocationId(locationId);
            		productUnit.setDispStatus("1");
            		productUnit.setUnitName(invoiceDetail.getUnitName());
            		productUnit.setRegDttm(new Date());
            		productUnit.setRegUser(regUserName);
            		productUnit.setUpdDttm(new Date());
            		productUnit.setUpdUser(regUserName);
            		entityManager.persist(productUnit);
            		
            		mapProductUnits.put(productUnit.getUnitName().toLowerCase(), productUnit);
            		// The base unit is always set to the same unit as the product unit.
            		invoiceDetail.setProductUnitId(productUnit.getProductUnitId());
         			invoiceDetail.setBaseUnitId(productUnit.getProductUnitId());
            	} else {
            		invoiceDetail.setProductUnitId(productUnit.getProductUnitId());
            		invoiceDetail.setBaseUnitId(productUnit.getProductUnitId());
            	}
        	} 
        	
        	// tax
        	if (checkVAT 
            		&& "1".equals(invoiceDetail.getProductType())
            		&& invoiceDetail.getTaxCategoryId() == null && invoiceDetail.getTaxPercent() != null
            		&& !StringUtils.isNull(invoiceDetail.getTaxCategoryName())) {
            	TaxCategory taxCategory = null;
            	if (mapTaxCategory != null) {
            		taxCategory = mapTaxCategory.get(invoiceDetail.getTaxCategoryName().toLowerCase());
            	}
            	// If no category has the row's tax name, the category with the same percent is
            	// used. The percents are compared as doubles, so 10 and 10.00 match, and when
            	// several categories match, the last one in the list wins.
            	if (taxCategory == null) {
            		for (TaxCategory t : listTaxCategory) {
            			if (t.getTaxPercent().doubleValue() == invoiceDetail.getTaxPercent().doubleValue()) {
            				taxCategory = t;
            			}
            		}
            	}
            	
            	if (taxCategory == null) {
            		taxCategory = new TaxCategory();
            		taxCategory.setAccountId(accountId);
            		taxCategory.setAccountNo(accountNo);
            		taxCategory.setLocationId(locationId);
            		taxCategory.setDispStatus("1");
            		taxCategory.setCategoryName(invoiceDetail.getTaxCategoryName());
            		taxCategory.setTaxPercent(invoiceDetail.getTaxPercent());
            		taxCategory.setRegDttm(new Date());
            		taxCategory.setRegUser(regUserName);
            		taxCategory.setUpdDttm(new Date());
            		taxCategory.setUpdUser(regUserName);
            		entityManager.persist(taxCategory);
            		
            		mapTaxCategory.put(taxCategory.getCategoryName().toLowerCase(), taxCategory);
            		listTaxCategory.add(taxCategory);
            		
            		invoiceDetail.setTaxCategoryId(taxCategory.getTaxCategoryId());
            		invoiceDetail.setTaxCategoryName(taxCategory.getCategoryName());
            	} else if (taxCategory != null) {
            		invoiceDetail.setTaxCategoryId(taxCategory.getTaxCategoryId());
            		invoiceDetail.setTaxCategoryName(taxCategory.getCategoryName());
            	}
        	}
        	
        	// manufacture 
        	if (invoiceDetail.getManufactureId() == null) {
        		Manufacture manufacture = mapManufactures.get(invoiceDetail.getManufactureName().toLowerCase());
              	if (manufacture == null) {
              		// create new
              		manufacture = new Manufacture();
              		manufacture.setAccountId(accountId);
              		manufacture.setAccountNo(accountNo);
              		manufacture.setLocationId(locationId);
              		manufacture.setDispStatus("1");
              		manufacture.setManufactureName(invoiceDetail.getManufactureName());
              		manufacture.setRegDttm(new Date());
              		manufacture.setRegUser(regUserName);
              		manufacture.setUpdDttm(new Date());
              		manufacture.setUpdUser(regUserName);
              		entityManager.persist(manufacture);
              		mapManufactures.put(manufacture.getManufactureName().toLowerCase(), manufacture);
              		invoiceDetail.setManufactureId(manufacture.getManufactureId());
              	} else {
              		invoiceDetail.setManufactureId(manufacture.getManufactureId());
              	}
        	}
        	
        	// import initial product 
        	Product productDB = mapProducts.get(invoiceDetail.getProductName().toLowerCase());
        	if (productDB != null) {
        		// The old default unit is captured here, before it is overwritten below, so the
        		// unit comparison further down sees the product's previous unit and not the row's.
        		Long oldUnitId = productDB.getDefaultProductUnitId();
        		// update product
        		if (productBarcode && invoiceDetail.getProductCode() != null) {
             		productDB.setProductCode(invoiceDetail.getProductCode());
             	} else {
             		productDB.setProductCode("");
             	}
        	 	// gia ban buon
        		if (productWholesale && invoiceDetail.getWholesalePrice() != null) {
        			productDB.setWholesalePrice(invoiceDetail.getWholesalePrice());
        		} else {
        			productDB.setWholesalePrice(new BigDecimal(0));
        		}
            	// gia
        		if (invoiceDetail.getPrice() != null) {
        			productDB.setPrice(invoiceDetail.getPrice());
        		} else {
        			productDB.setPrice(new BigDecimal(0));
        		}
            	// gia von
        		if (invoiceDetail.getAveragePrice() != null) {
        			productDB.setPriceBigSale(invoiceDetail.getAveragePrice());
        		} else {
        			productDB.setPriceBigSale(new BigDecimal(0));
        		}
            	// thue
        		if (invoiceDetail.getTaxPercent() != null) {
        			productDB.setTaxPercent(invoiceDetail.getTaxPercent());
        		} else {
        			productDB.setTaxPercent(new BigDecimal(0));
        		}
         		// thong tin phu
         		productDB.setDefaultProductCategoryId(invoiceDetail.getProductCategoryId());
         		productDB.setDefaultProductUnitId(invoiceDetail.getProductUnitId());
        		productDB.setManufactureId(invoiceDetail.getManufactureId());
        		productDB.setDefaultTaxCategoryId(invoiceDetail.getTaxCategoryId());
        		productDB.setUpdDttm(new Date());
        		productDB.setUpdUser(regUserName);
        		// A blank row description keeps the product's existing description.
        		productDB.setDescription(StringUtils.isNull(invoiceDetail.getDescription()) ? productDB.getDescription() : invoiceDetail.getDescription());
        		
        		entityManager.merge(productDB);
        		
        		invoiceDetail.setProductId(productDB.getProductId());
        		// cap nhat lai theo mat hang
        		if ("1".equals(invoiceDetail.getProductType())) {
        			if (!StringUtils.isNull(productDB.getProductBalanceOption())) {
        				invoiceDetail.setProductBalanceOption(productDB.getProductBalanceOption());
        			} else {
        				invoiceDetail.setProductBalanceOption(productBalance);
        			}
        		} else if ("5".equals(invoiceDetail.getProductType())) {
        			if (!StringUtils.isNull(productDB.getProductBalanceOption())) {
        				invoiceDetail.setProductBalanceOption(productDB.getProductBalanceOption());
        			} else {
        				invoiceDetail.setProductBalanceOption(materialBalance);
        			}
        		}
        		if (!StringUtils.isNull(productDB.getProductMaterialOption())) {
    				invoiceDetail.setProductMaterialOption(productDB.getProductMaterialOption());
    			} else {
    				invoiceDetail.setProductMaterialOption(productMaterial);
    			}
        		
        		// When the row brings a different default unit, only the link to the old unit is
        		// deleted and a new link with quantity 1 is added. Links to other units of the
        		// product stay as they are.
        		if (!oldUnitId.equals(invoiceDetail.getProductUnitId())) {
        			// xoa don vi tinh cu
        			sql = "delete from ProductUnitProduct " +
                			"where id.productId = :productId " +
                			"and id.productUnitId = :productUnitId";
             		Query query =  entityManager.createQuery(sql);
             		query.setParameter("productId", productDB.getProductId());
             		query.setParameter("productUnitId", oldUnitId);
             		query.executeUpdate();
             		
        			// tao them don vi tinh
        			ProductUnitProductPK id = new ProductUnitProductPK();
             		id.setProductId(productDB.getProductId());
             		id.setProductUnitId(invoiceDetail.getProductUnitId());
             		
             		ProductUnitProduct productUnitProduct = new ProductUnitProduct();
             		productUnitProduct.setId(id);
             		productUnitProduct.setDefaultUnit("1");
             		productUnitProduct.setAccountId(productDB.getAccountId());
             		productUnitProduct.setAccountNo(productDB.getAccountNo());
             		productUnitProduct.setLocationId(locationId);
             		productUnitProduct.setQuantity(new BigDecimal(1));
             		
             		// The new link copies the prices just written to the product, so with quantity
             		// 1 its prices equal the product's prices.
             		if (productWholesale && productDB.getWholesalePrice() != null) {
             			productUnitProduct.setWholesalePrice(productDB.getWholesalePrice());
         			} else {
         				productUnitProduct.setWholesalePrice(new BigDecimal(0));
         			}
             		productUnitProduct.setAveragePrice(productDB.getAveragePrice());
             		productUnitProduct.setPrice(productDB.getPrice());
             		productUnitProduct.setPriceBigSale(productDB.getPriceBigSale());
             		
             		productUnitProduct.setDispStatus(productDB.getDispStatus());
             		productUnitProduct.setRegDttm(new Date());
             		productUnitProduct.setRegUser(regUserName);
             		productUnitProduct.setUpdDttm(new Date());
             		productUnitProduct.setUpdUser(regUserName);
             		
             		entityManager.persist(productUnitProduct);
        		} else { // cap nhat gia
        			if (mapProductUnitProducts.containsKey(productDB.getProductId().toString())) {
                 		for (ProductUnitProduct productUnitProduct 
                 				: mapProductUnitProducts.get(productDB.getProductId().toString())) {
                 			// With isUpdateUnit false, only the link whose unit matches the row's
                 			// unit is repriced. With it true, every unit link of the product is
                 			// repriced. A link with no id, or a row with no unit id, is always
                 			// repriced.
                 			if (!isUpdateUnit 
                     				&& productUnitProduct.getId() != null 
                     				&& invoiceDetail.getProductUnitId() != null
                     				&& !invoiceDetail.getProductUnitId().equals(productUnitProduct.getId().getProductUnitId())) {
                 				continue;
                 			}
                 			if (productWholesale && invoiceDetail.getWholesalePrice() != null) {
                     			// Row prices are per base unit and are scaled by the link's
                     			// quantity, so a price of 5000 on a link with quantity 12 is
                     			// stored as 60000. A null row price stores zero.
                     			productUnitProduct.setWholesalePrice(invoiceDetail.getWholesalePrice()
                     							.multiply(productUnitProduct.getQuantity()));
                 			} else {
                 				productUnitProduct.setWholesalePrice(new BigDecimal(0));
                 			}
                     		if (invoiceDetail.getPrice() != null) {
                     			productUnitProduct.setPrice(invoiceDetail.getPrice()
                     							.multiply(productUnitProduct.getQuantity()));
                 			} else {
                 				productUnitProduct.setPrice(new BigDecimal(0));
                 			}
                       		if (invoiceDetail.getAveragePrice() != null) {
                     			productUnitProduct.setPriceBigSale(invoiceDetail.getAveragePrice()
                     							.multiply(productUnitProduct.getQuantity()));
                 			} else {
                 				productUnitProduct.setPriceBigSale(new BigDecimal(0));
                 			}
                    		productUnitProduct.setUpdDttm(new Date());
                    		productUnitProduct.setUpdUser(regUserName);

                    		entityManager.merge(productUnitProduct);
                 		}
                 	}
        		}
        	} else {
        		productDB = new Product();
        		productDB.setAccountId(accountId);
        		productDB.setAccountNo(accountNo);
        		productDB.setLocationId(locationId);
        		productDB.setRegUser(regUserName);
        		productDB.setRegDttm(new Date());
        		productDB.setUpdDttm(new Date());
        		productDB.setUpdUser(regUserName);
        		
        		// kiem tra loai mat hang
         		if ("1".equals(invoiceDetail.getProductType())) {
         			productDB.setProductBalanceOption(productBalance);
         		} else if ("5".equals(invoiceDetail.getProductType())) {
         			productDB.setProductBalanceOption(materialBalance);
         		}
         		productDB.setProductMaterialOption("0");
         		
         		// thong tin phu
         		productDB.setDefaultProductCategoryId(invoiceDetail.getProductCategoryId());
         		productDB.setDefaultProductUnitId(invoiceDetail.getProductUnitId());
        		productDB.setDispStatus("1");
        		productDB.setManufactureId(invoiceDetail.getManufactureId());
        		// gia thue
        		productDB.setDefaultTaxCategoryId(invoiceDetail.getTaxCategoryId());
        		// Unlike the update branch, the tax percent is stored as given, including null.
        		productDB.setTaxPercent(invoiceDetail.getTaxPercent());
        		productDB.setMaxStockQty(maxQty);
        		productDB.setMinStockQty(minQty);
        		// gia ban buon
        		if (productWholesale && invoiceDetail.getWholesalePrice() != null) {
        			productDB.setWholesalePrice(invoiceDetail.getWholesalePrice());
        		} else {
        			productDB.setWholesalePrice(new BigDecimal(0));
        		}
        		// gia
        		if (invoiceDetail.getPrice() != null) {
        			productDB.setPrice(invoiceDetail.getPrice());
        		} else {
        			productDB.setPrice(new BigDecimal(0));
        		}
        		// gia von
        		if (invoiceDetail.getAveragePrice() != null) {
        			productDB.setPriceBigSale(invoiceDetail.getAveragePrice());
        		} else {
        			productDB.setPriceBigSale(new BigDecimal(0));
        		}
        		productDB.setMinPrice(new BigDecimal(0));
        		productDB.setMaxPrice(new BigDecimal(0));
        		// barcode
        		if (productBarcode && invoiceDetail.getProductCode() != null) {
        			productDB.setProductCode(invoiceDetail.getProductCode());
        		} else {
        			productDB.setProductCode("");
        		}
        		
        		productDB.setProductName(invoiceDetail.getProductName());
        		// The row's own product id is kept when present. Otherwise a UID generated from
        		// the account number is used, and it must be all digits or the BigInteger
        		// constructor throws NumberFormatException.
        		productDB.setProductId(invoiceDetail.getProductId());
            	if (productDB.getProductId() == null) {
            		String productUID = this.generateUID(accountNo);
            		productDB.setProductId(new BigInteger(productUID));
            	}
            	productDB.setProductType(invoiceDetail.getProductType());
        		
        		// gia trung binh
        		productDB.setAveragePrice(new BigDecimal(0));
        		productDB.setReductionPrice(new BigDecimal(0));
        		productDB.setReductionPercent(new BigDecimal(0));
        		productDB.setDefaultProductIndustryId(0l);
        		productDB.setDescription(invoiceDetail.getDescription());
            	
        		if (productDB.getProductId() == null) {
        			entityManager.persist(productDB);
        		} else {
        			entityManager.merge(productDB);
        		}
            	
            	// The new product is added to the map so a later row with the same name updates it
            	// instead of inserting a second product.
            	mapProducts.put(invoiceDetail.getProductName().toLowerCase(), productDB);
            	invoiceDetail.setProductId(productDB.getProductId());
            	invoiceDetail.setProductBalanceOption(productDB.getProductBalanceOption());
				invoiceDetail.setProductMaterialOption(productDB.getProductMaterialOption());
            	
     			// tao them don vi tinh
    			ProductUnitProductPK id = new ProductUnitProductPK();
         		id.setProductId(productDB.getProductId());
         		// The first unit link of a new product uses its default unit, with quantity 1 and
         		// the product's registration user and time.
         		id.setProductUnitId(productDB.getDefaultProductUnitId());
            		 		
         		ProductUnitProduct productUnitProduct = new ProductUnitProduct();
         		productUnitProduct.setId(id);
        		productUnitProduct.setDefaultUnit("1");
         		productUnitProduct.setAccountId(productDB.getAccountId());
         		productUnitProduct.setAccountNo(productDB.getAccountNo());
        		productUnitProduct.setLocationId(locationId);
        		productUnitProduct.setQuantity(new BigDecimal(1));
        		if (productWholesale && productDB.getWholesalePrice() != null) {
        			productUnitProduct.setWholesalePrice(productDB.getWholesalePrice());
    			} else {
    				productUnitProduct.setWholesalePrice(new BigDecimal(0));
    			}
        		productUnitProduct.setAveragePrice(productDB.getAveragePrice());
        		productUnitProduct.setPrice(productDB.getPrice());
        		productUnitProduct.setPriceBigSale(productDB.getPriceBigSale());
         		productUnitProduct.setDispStatus(productDB.getDispStatus());
         		productUnitProduct.setRegDttm(productDB.getRegDttm());
         		productUnitProduct.setRegUser(productDB.getRegUser());
        		productUnitProduct.setUpdDttm(new Date());
        		productUnitProduct.setUpdUser(regUserName);
        		
        		entityManager.persist(productUnitProduct);
        	}
        }
        
        // Flushing here writes all inserts, updates and the bulk delete before returning, so
        // database errors surface inside this call.
        entityManager.flush();
        
        // The same list is returned, with the resolved category, unit, tax, manufacture and
        // product ids and the options filled in on each row.
        return listInvoiceDetail;
    }
}
