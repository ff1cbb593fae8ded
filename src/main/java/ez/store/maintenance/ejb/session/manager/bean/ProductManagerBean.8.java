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
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.ejb.Local;
import javax.ejb.Stateless;
import javax.persistence.Query;

/**
 * Stateless local bean that turns imported invoice lines into product master data for a single
 * location. It reuses existing records matched by lowercase name and creates the missing ones.
 */
@Stateless
@Local(IProductManager.class)
public class ProductManagerBean extends BaseMaintenanceManagerBean implements
        IProductManager {

    /**
     * Imports invoice lines as products: loads the existing categories, manufacturers,
     * units, products and tax categories for the location, then walks the invoice lines,
     * creating or updating the matching master records and product-unit links.
     */
    @Override
    public List<InvoiceDetail> importProductData(String userName, List<InvoiceDetail> listInvoiceDetail, Boolean updateProductCodeName) {
        // A null or empty list is returned as is, without touching the database.
        if (listInvoiceDetail == null || listInvoiceDetail.isEmpty()) {
            return listInvoiceDetail;
        }

        // The first line supplies the account, location and product type for the whole batch.
        // Every lookup and every new record uses these values, even if later lines carry different
        // ones.
        Long accountId = listInvoiceDetail.get(0).getAccountId();
        String accountNo = listInvoiceDetail.get(0).getAccountNo();
        Long locationId = listInvoiceDetail.get(0).getLocationId();
        String productType = listInvoiceDetail.get(0).getProductType();

        Long minQty = 0L;
        Long maxQty = 0L;
        SystemParamServiceBean spb = new SystemParamServiceBean();
        // When set, the min and max stock quantities must be whole numbers, or Long.parseLong
        // throws NumberFormatException. Unset values leave 0. Both values go only onto newly
        // created products.
        if (!StringUtils.isNull(spb.getParamValue(accountId, locationId, "SP_INVENTORY_PRODUCT_MIN_QTY"))) {
            minQty = Long.parseLong(spb.getParamValue(accountId, locationId, "SP_INVENTORY_PRODUCT_MIN_QTY"));
        }
        if (!StringUtils.isNull(spb.getParamValue(accountId, locationId, "SP_INVENTORY_PRODUCT_MAX_QTY"))) {
            maxQty = Long.parseLong(spb.getParamValue(accountId, locationId, "SP_INVENTORY_PRODUCT_MAX_QTY"));
        }

        //Load category list
        Map<String, ProductCategory> mapCategories = new HashMap<String, ProductCategory>();
        // Rows with status "9" are soft-deleted and skipped. The map key is the lowercase name, so
        // matching is case-insensitive, and of two rows whose names differ only in case, the later
        // one wins.
        Query query = entityManager.createQuery("from ProductCategory where locationId = :locationId and dispStatus != :dispStatus");
        query.setParameter("locationId", locationId);
        query.setParameter("dispStatus", "9");
        List<ProductCategory> listCategory = query.getResultList();
        if (listCategory != null && !listCategory.isEmpty()) {
            for (int i = 0; i < listCategory.size(); i++) {
                ProductCategory productCategory = listCategory.get(i);
                mapCategories.put(productCategory.getCategoryName().toLowerCase(), productCategory);
            }
        }

        //Load manufacture list
        Map<String, Manufacture> mapManufactures = new HashMap<String, Manufacture>();
        query = entityManager.createQuery("from Manufacture where locationId = :locationId and dispStatus != :dispStatus");
        query.setParameter("locationId", locationId);
        query.setParameter("dispStatus", "9");
        List<Manufacture> listManufacture = query.getResultList();
        if (listManufacture != null && !listManufacture.isEmpty()) {
            for (int i = 0; i < listManufacture.size(); i++) {
                Manufacture manufacture = listManufacture.get(i);
                mapManufactures.put(manufacture.getManufactureName().toLowerCase(), manufacture);
            }
        }

        //Load unit list
        Map<String, ProductUnit> mapProductUnits = new HashMap<String, ProductUnit>();
        query = entityManager.createQuery("from ProductUnit where locationId = :locationId and dispStatus != :dispStatus");
        query.setParameter("locationId", locationId);
        query.setParameter("dispStatus", "9");
        List<ProductUnit> listUnit = query.getResultList();
        if (listUnit != null && !listUnit.isEmpty()) {
            for (int i = 0; i < listUnit.size(); i++) {
                ProductUnit productUnit = listUnit.get(i);
                mapProductUnits.put(productUnit.getUnitName().toLowerCase(), productUnit);
            }
        }

        //Load product list
        Map<String, Product> mapProducts = new HashMap<String, Product>();
        Map<String, Product> mapProductCode = new HashMap<String, Product>();
        // Only products of the batch's product type are candidates for matching by name or code.
        query = entityManager.createQuery("from Product where locationId = :locationId and dispStatus != :dispStatus and productType=:productType");
        query.setParameter("locationId", locationId);
        query.setParameter("dispStatus", "9");
        query.setParameter("productType", productType);
        List<Product> listProduct = query.getResultList();
        if (listProduct != null && !listProduct.isEmpty()) {
            for (int i = 0; i < listProduct.size(); i++) {
                Product product = listProduct.get(i);
                mapProducts.put(product.getProductName().toLowerCase(), product);
                // Products with no code are left out of the code map, so they can only be matched
                // by name.
                if (!StringUtils.isNull(product.getProductCode())) {
                    mapProductCode.put(product.getProductCode().toLowerCase(), product);
                }
            }
        }

        // Unit links are grouped by product id, as a string, so each product's links can be
        // scanned without a further query.
        Map<String, List<ProductUnitProduct>> mapProductUnitProducts = new HashMap<String, List<ProductUnitProduct>>();
        query = entityManager.createQuery("from ProductUnitProduct where locationId = :locationId and dispStatus != :dispStatus ");
        query.setParameter("locationId", locationId);
        query.setParameter("dispStatus", "9");
        List<ProductUnitProduct> listProductUnitProduct = query.getResultList();
        if (listProductUnitProduct != null && !listProductUnitProduct.isEmpty()) {
            for (int i = 0; i < listProductUnitProduct.size(); i++) {
                ProductUnitProduct productUnitProduct = listProductUnitProduct.get(i);
                if (mapProductUnitProducts.containsKey(productUnitProduct.getId().getProductId().toString())) {
                    mapProductUnitProducts.get(productUnitProduct.getId().getProductId().toString()).add(productUnitProduct);
                } else {
                    List<ProductUnitProduct> list = new ArrayList<ProductUnitProduct>();
                    list.add(productUnitProduct);
                    mapProductUnitProducts.put(productUnitProduct.getId().getProductId().toString(), list);
                }
            }
        }

        boolean productBarcode = false;
        boolean productWholesale = false;
        String productBalance = "0";
        String productMaterial = "0";
        String materialBalance = "0";
        boolean checkVAT = false;

        // Each result row is a two-element array holding the parameter name and its value.
        // Parameters that are absent keep the defaults set above.
        Query nativeQuery = entityManager.createNativeQuery("select param_name, param_value from "
                + "tbl_system_params" + " where location_id = " + locationId +
                " and (param_name = '" + "SP_INVENTORY_PRODUCT_WHOLESALE_PRICE" +
                "' or param_name = '" + "SP_PRODUCT_BARCODE" +
                "' or param_name = '" + "SP_SELL_VAT_OPTION" +
                "' or param_name = '" + "SP_INVENTORY_PRODUCT_BALANCE" +
                "' or param_name = '" + "SP_PRODUCT_MATERIAL" +
                "' or param_name = '" + "SP_INVENTORY_MATERIAL_BALANCE" + "')");
        List paramList = nativeQuery.getResultList();
        if (paramList != null && !paramList.isEmpty()) {
            for (int i = 0; i < paramList.size(); i++) {
                Object[] arr = (Object[]) paramList.get(i);
                String paramName = (String) arr[0];
                String paramValue = (String) arr[1];
                // The boolean options are on only when the stored value is exactly "1". The
                // balance and material options keep the raw stored value.
                if ("SP_INVENTORY_PRODUCT_WHOLESALE_PRICE".equals(paramName) && "1".equals(paramValue)) {
                    productWholesale = true;
                }
                if ("SP_PRODUCT_BARCODE".equals(paramName) && "1".equals(paramValue)) {
                    productBarcode = true;
                }
                if ("SP_SELL_VAT_OPTION".equals(paramName) && "1".equals(paramValue)) {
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
        // Tax categories are loaded only when VAT is enabled and the batch is product type "1".
        // Otherwise the map and list stay empty.
        if (checkVAT && "1".equals(productType)) {
            query = entityManager.createQuery("from TaxCategory where locationId = :locationId and dispStatus != :dispStatus");
            query.setParameter("locationId", locationId);
            query.setParameter("dispStatus", "9");
            listTaxCategory = query.getResultList();
            if (listTaxCategory != null && !listTaxCategory.isEmpty()) {
                for (int i = 0; i < listTaxCategory.size(); i++) {
                    TaxCategory taxCategory = listTaxCategory.get(i);
                    mapTaxCategory.put(taxCategory.getCategoryName().toLowerCase(), taxCategory);
                }
            }
        }

        for (InvoiceDetail invoiceDetail : listInvoiceDetail) {
            // Only lines without a category id are resolved. A caller-supplied id is kept as
            // given. A null category name throws NullPointerException on toLowerCase.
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
                    bean.setParentId(0L);
                    bean.setLevelDepth(0);
                    bean.setTreePath("");
                    bean.setCommissionRate(new BigDecimal(0));
                    bean.setMarginRate(new BigDecimal(0));

                    entityManager.persist(bean);
                    // Newly persisted categories are added to the map, so later lines with the
                    // same name reuse them instead of creating duplicates. Units, tax categories
                    // and manufacturers follow the same rule.
                    mapCategories.put(invoiceDetail.getCategoryName().toLowerCase(), bean);
                    invoiceDetail.setProductCategoryId(bean.getProductCategoryId());
                } else {
                    invoiceDetail.setProductCategoryId(category.getProductCategoryId());
                }
            }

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
                    // The base unit defaults to the invoice unit. It is replaced below only when
                    // the line names a different base unit.
                    invoiceDetail.setBaseUnitId(bean.getProductUnitId());
                } else {
                    invoiceDetail.setProductUnitId(unit.getProductUnitId());
                    invoiceDetail.setBaseUnitId(unit.getProductUnitId());
                }

                // This comparison is case-sensitive, but the lookup is not. Names differing only
                // in case, such as "Box" and "box", resolve to the same unit.
                if (!invoiceDetail.getUnitName().equals(invoiceDetail.getBaseUnitName())) {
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

            // Tax resolution needs VAT enabled, a type "1" line, no tax category id yet, a tax
            // percent, and a tax category name. Lines missing any of these keep their tax fields
            // unchanged.
            if (checkVAT && "1".equals(invoiceDetail.getProductType())
                    && invoiceDetail.getTaxCategoryId() == null
                    && invoiceDetail.getTaxPercent() != null
                    && !StringUtils.isNull(invoiceDetail.getTaxCategoryName())) {
                TaxCategory taxCategory = null;
                if (mapTaxCategory != null) {
                    taxCategory = mapTaxCategory.get(invoiceDetail.getTaxCategoryName().toLowerCase());
                }
                // If no category has the given name, falls back to any category with the same tax
                // percent. A new category is created only when neither matches.
                if (taxCategory == null) {
                    for (TaxCategory t : listTaxCategory) {
                        // Compares by double value so that 10 and 10.00 match, which
                        // BigDecimal.equals would not. If several categories share the percent,
                        // the last one in the list wins.
                        if (t.getTaxPercent().doubleValue() == invoiceDetail.getTaxPercent().doubleValue()) {
                            taxCategory = t;
                        }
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

            if (invoiceDetail.getManufactureId() == null) {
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

            // Products are matched by case-insensitive name first. Only when no name matches is
            // the product code tried, and only when no code matches is a new product created.
            Product product = mapProducts.get(invoiceDetail.getProductName().toLowerCase());
            boolean existUnit;
            if (product != null) {
                // When updateProductCodeName is set, the product code is overwritten from the
                // line. The product prices change only when the line's unit is the product's
                // default unit, because those prices are per base unit. This value is unboxed, so
                // a null flag throws NullPointerException here.
                if (updateProductCodeName) {
                    product.setProductCode(invoiceDetail.getProductCode());
                    if (product.getDefaultProductUnitId().equals(invoiceDetail.getProductUnitId())) {
                        product.setPrice(invoiceDetail.getPrice());
                        product.setWholesalePrice(invoiceDetail.getWholesalePrice());
                    }
                    entityManager.merge(product);
                }

                // The product's stored default unit replaces whatever base unit the line carried.
                // Unit links are then compared against the product's real base unit.
                Long defaultProductUnitId = product.getDefaultProductUnitId();
                invoiceDetail.setProductId(product.getProductId());

                // The balance option is the product's own when it has one, otherwise the location
                // default. Type "1" uses the product balance default and type "5" uses the
                // material balance default. Other types leave the line's option untouched.
                if ("1".equals(invoiceDetail.getProductType())) {
                    if (!StringUtils.isNull(product.getProductBalanceOption())) {
                        invoiceDetail.setProductBalanceOption(product.getProductBalanceOption());
                    } else {
                        invoiceDetail.setProductBalanceOption(productBalance);
                    }
                } else if ("5".equals(invoiceDetail.getProductType())) {
                    if (!StringUtils.isNull(product.getProductBalanceOption())) {
                        invoiceDetail.setProductBalanceOption(product.getProductBalanceOption());
                    } else {
                        invoiceDetail.setProductBalanceOption(materialBalance);
                    }
                }
                // The material option also falls back to the location default when the product has
                // none.
                if (!StringUtils.isNull(product.getProductMaterialOption())) {
                    invoiceDetail.setProductMaterialOption(product.getProductMaterialOption());
                } else {
                    invoiceDetail.setProductMaterialOption(productMaterial);
                }

                if (defaultProductUnitId != invoiceDetail.getBaseUnitId()) {
                    invoiceDetail.setBaseUnitId(defaultProductUnitId);
                }

                existUnit = false;
                // A unit link is needed only when the invoice unit differs from the product's base
                // unit. The base unit already has its own default link.
                if (!invoiceDetail.getProductUnitId().equals(invoiceDetail.getBaseUnitId())) {
                    if (mapProductUnitProducts.containsKey(product.getProductId().toString())) {
                        // If the link already exists, it is marked found, and its prices are
                        // refreshed only when updateProductCodeName is set. If it is missing, a
                        // new non-default link is built below.
                        for (ProductUnitProduct productUnitProduct : mapProductUnitProducts.get(product.getProductId().toString())) {
                            if (productUnitProduct.getId().getProductUnitId().equals(invoiceDetail.getProductUnitId())) {
                                if (updateProductCodeName) {
                                    productUnitProduct.setPrice(invoiceDetail.getPrice());
                                    productUnitProduct.setWholesalePrice(invoiceDetail.getWholesalePrice());
                                    entityManager.merge(productUnitProduct);
                                }
                                existUnit = true;
                            }
                        }
                    }
                    if (!existUnit) {
                        ProductUnitProductPK id = new ProductUnitProductPK();
                        id.setProductId(product.getProductId());
                        id.setProductUnitId(invoiceDetail.getProductUnitId());

                        ProductUnitProduct unitProduct = new ProductUnitProduct();
                        unitProduct.setId(id);
                        unitProduct.setDefaultUnit("0");
                        unitProduct.setAccountId(product.getAccountId());
                        unitProduct.setAccountNo(product.getAccountNo());
                        unitProduct.setLocationId(locationId);
                        // The quantity of a unit link is how many base units one invoice unit
                        // holds. For example, base quantity 24 over quantity 2 gives 12.
                        // BigDecimal.divide with no MathContext throws ArithmeticException when
                        // the quantity is zero or when the quotient does not terminate, as with 10
                        // over 3.
                        unitProduct.setQuantity(invoiceDetail.getBaseQuantity().divide(invoiceDetail.getQuantity()));
                        if (productWholesale && product.getWholesalePrice() != null) {
                            // The link wholesale price is the invoice wholesale price times the
                            // link quantity. The product must also already have a wholesale price,
                            // otherwise 0 is stored.
                            unitProduct.setWholesalePrice(invoiceDetail.getWholesalePrice().multiply(unitProduct.getQuantity()));
                        } else {
                            unitProduct.setWholesalePrice(new BigDecimal(0));
                        }
                        unitProduct.setAveragePrice(product.getAveragePrice());
                        // The link price is scaled up from the invoice price. A price of 5 with 12
                        // base units per invoice unit stores 60.
                        unitProduct.setPrice(invoiceDetail.getPrice().multiply(unitProduct.getQuantity()));
                        unitProduct.setDispStatus(product.getDispStatus());
                        unitProduct.setRegDttm(new Date());
                        unitProduct.setRegUser(userName);
                        unitProduct.setUpdDttm(new Date());
                        unitProduct.setUpdUser(userName);

                        // Looks for a soft-deleted row with the same product and unit key. If one
                        // exists, it is merged, which overwrites it and gives it the product's
                        // status. Persisting instead would put a second row under an existing
                        // primary key.
                        String sql = "from ProductUnitProduct where accountId=:accountId and locationId=:locationId "
                                + " and id.productId =:productId and id.productUnitId =:productUnitId and dispStatus =:deleteStatus";
                        query = entityManager.createQuery(sql);
                        query.setParameter("accountId", unitProduct.getAccountId());
                        query.setParameter("locationId", unitProduct.getLocationId());
                        query.setParameter("productId", unitProduct.getId().getProductId());
                        query.setParameter("productUnitId", unitProduct.getId().getProductUnitId());
                        query.setParameter("deleteStatus", "9");
                        List<ProductUnitProduct> list = query.getResultList();
                        if (list != null && list.size() > 0) {
                            entityManager.merge(unitProduct);
                        } else {
                            entityManager.persist(unitProduct);
                        }
                    }
                } else {
                    // The line uses the base unit, so with updating enabled the prices of the
                    // default link (defaultUnit "1") follow the invoice.
                    if (updateProductCodeName && mapProductUnits.containsKey(invoiceDetail.getUnitName().toLowerCase())) {
                        ProductUnit productUnit = mapProductUnits.get(invoiceDetail.getUnitName().toLowerCase());
                        if (productUnit.getProductUnitId().equals(product.getDefaultProductUnitId())) {
                            // update the prices of the product's default unit link
                            for (ProductUnitProduct productUnitProduct : mapProductUnitProducts.get(product.getProductId().toString())) {
                                // Only the first default link is updated.
                                if ("1".equals(productUnitProduct.getDefaultUnit())) {
                                    productUnitProduct.setPrice(invoiceDetail.getPrice());
                                    productUnitProduct.setWholesalePrice(invoiceDetail.getWholesalePrice());
                                    entityManager.merge(productUnitProduct);
                                    break;
                                }
                            }
                        }
                    }
                }
            } else if (!StringUtils.isNull(invoiceDetail.getProductCode())
                    && mapProductCode.containsKey(invoiceDetail.getProductCode().toLowerCase())) {
                // Matched by product code. With updating enabled, the product is renamed to the
                // invoice name instead of having its code changed.
                product = mapProductCode.get(invoiceDetail.getProductCode().toLowerCase());
                if (updateProductCodeName) {
                    product.setProductName(invoiceDetail.getProductName());
                    if (product.getDefaultProductUnitId().equals(invoiceDetail.getProductUnitId())) {
                        product.setPrice(invoiceDetail.getPrice());
                        product.setWholesalePrice(invoiceDetail.getWholesalePrice());
                    }
                    entityManager.merge(product);
                }

                Long defaultProductUnitId = product.getDefaultProductUnitId();
                invoiceDetail.setProductId(product.getProductId());

                if ("1".equals(invoiceDetail.getProductType())) {
                    if (!StringUtils.isNull(product.getProductBalanceOption())) {
                        invoiceDetail.setProductBalanceOption(product.getProductBalanceOption());
                    } else {
                        invoiceDetail.setProductBalanceOption(productBalance);
                    }
                } else if ("5".equals(invoiceDetail.getProductType())) {
                    if (!StringUtils.isNull(product.getProductBalanceOption())) {
                        invoiceDetail.setProductBalanceOption(product.getProductBalanceOption());
                    } else {
                        invoiceDetail.setProductBalanceOption(materialBalance);
                    }
                }
                if (!StringUtils.isNull(product.getProductMaterialOption())) {
                    invoiceDetail.setProductMaterialOption(product.getProductMaterialOption());
                } else {
                    invoiceDetail.setProductMaterialOption(productMaterial);
                }

                if (defaultProductUnitId != invoiceDetail.getBaseUnitId()) {
                    invoiceDetail.setBaseUnitId(defaultProductUnitId);
                }

                existUnit = false;
                if (!invoiceDetail.getProductUnitId().equals(invoiceDetail.getBaseUnitId())) {
                    if (mapProductUnitProducts.containsKey(product.getProductId().toString())) {
                        for (ProductUnitProduct productUnitProduct : mapProductUnitProducts.get(product.getProductId().toString())) {
                            if (productUnitProduct.getId().getProductUnitId().equals(invoiceDetail.getProductUnitId())) {
                                if (updateProductCodeName) {
                                    productUnitProduct.setPrice(invoiceDetail.getPrice());
                                    productUnitProduct.setWholesalePrice(invoiceDetail.getWholesalePrice());
                                    entityManager.merge(productUnitProduct);
                                }
                                existUnit = true;
                            }
                        }
                    }
                    if (!existUnit) {
                        ProductUnitProductPK id = new ProductUnitProductPK();
                        id.setProductId(product.getProductId());
                        id.setProductUnitId(invoiceDetail.getProductUnitId());

                        ProductUnitProduct unitProduct = new ProductUnitProduct();
                        unitProduct.setId(id);
                        unitProduct.setDefaultUnit("0");
                        unitProduct.setAccountId(product.getAccountId());
                        unitProduct.setAccountNo(product.getAccountNo());
                        unitProduct.setLocationId(locationId);
                        unitProduct.setQuantity(invoiceDetail.getBaseQuantity().divide(invoiceDetail.getQuantity()));

                        if (productWholesale && product.getWholesalePrice() != null) {
                            unitProduct.setWholesalePrice(invoiceDetail.getWholesalePrice().multiply(unitProduct.getQuantity()));
                        } else {
                            unitProduct.setWholesalePrice(new BigDecimal(0));
                        }

                        unitProduct.setAveragePrice(product.getAveragePrice().multiply(unitProduct.getQuantity()));
                        unitProduct.setPrice(invoiceDetail.getPrice());
                        unitProduct.setDispStatus(product.getDispStatus());
                        unitProduct.setRegDttm(new Date());
                        unitProduct.setRegUser(userName);
                        unitProduct.setUpdDttm(new Date());
                        unitProduct.setUpdUser(userName);

                        String sql = "from ProductUnitProduct where accountId=:accountId and locationId=:locationId "
                                + " and id.productId =:productId and id.productUnitId =:productUnitId and dispStatus =:deleteStatus";
                        query = entityManager.createQuery(sql);
                        query.setParameter("accountId", unitProduct.getAccountId());
                        query.setParameter("locationId", unitProduct.getLocationId());
                        query.setParameter("productId", unitProduct.getId().getProductId());
                        query.setParameter("productUnitId", unitProduct.getId().getProductUnitId());
                        query.setParameter("deleteStatus", "9");
                        List<ProductUnitProduct> list = query.getResultList();
                        if (list != null && list.size() > 0) {
                            entityManager.merge(unitProduct);
                        } else {
                            entityManager.persist(unitProduct);
                        }
                    }
                }
            } else {
                // No product matched by name or code, so a new product is created from the line.
                // Its default category, unit, manufacturer and tax come from the ids resolved
                // above.
                product = new Product();
                product.setAccountId(accountId);
                product.setAccountNo(accountNo);
                product.setLocationId(locationId);
                product.setRegUser(userName);
                product.setRegDttm(new Date());
                product.setUpdDttm(new Date());
                product.setUpdUser(userName);
                if ("1".equals(invoiceDetail.getProductType())) {
                    product.setProductBalanceOption(productBalance);
                } else if ("5".equals(invoiceDetail.getProductType())) {
                    product.setProductBalanceOption(materialBalance);
                }
                // New products always get material option "0", not the location's
                // SP_PRODUCT_MATERIAL value.
                product.setProductMaterialOption("0");
                product.setDefaultProductCategoryId(invoiceDetail.getProductCategoryId());
                // The base unit becomes the product's default unit. Stored prices are therefore
                // per base unit.
                product.setDefaultProductUnitId(invoiceDetail.getBaseUnitId());
                product.setDispStatus("1");
                product.setManufactureId(invoiceDetail.getManufactureId());
                product.setDefaultTaxCategoryId(invoiceDetail.getTaxCategoryId());
                product.setTaxPercent(invoiceDetail.getTaxPercent());
                product.setMaxStockQty(maxQty);
                product.setMinStockQty(minQty);
                if (productWholesale && invoiceDetail.getWholesalePrice() != null) {
                    // Stores the wholesale price per base unit. The invoice price is divided by
                    // the base units per invoice unit, so 120 per box with 24 base over 2 boxes
                    // gives 120 / 12 = 10. The same divide rules apply: a zero quantity or a
                    // non-terminating quotient throws ArithmeticException.
                    product.setWholesalePrice(invoiceDetail.getWholesalePrice()
                            .divide(invoiceDetail.getBaseQuantity().divide(invoiceDetail.getQuantity())));
                } else {
                    product.setWholesalePrice(new BigDecimal(0));
                }
                if (invoiceDetail.getPrice() != null) {
                    // Stores the price per base unit in the same way. A price of 60 with 12 base
                    // units per invoice unit gives 5. A null price stores 0 instead.
                    product.setPrice(invoiceDetail.getPrice()
                            .divide(invoiceDetail.getBaseQuantity().divide(invoiceDetail.getQuantity())));
                } else {
                    product.setPrice(new BigDecimal(0));
                }
                product.setMinPrice(new BigDecimal(0));
                product.setMaxPrice(new BigDecimal(0));
                // A product code is kept only when barcodes are enabled for the location.
                // Otherwise it is stored as an empty string.
                if (productBarcode && invoiceDetail.getProductCode() != null) {
                    product.setProductCode(invoiceDetail.getProductCode());
                } else {
                    product.setProductCode("");
                }
                product.setProductName(invoiceDetail.getProductName());
                // A product id already on the line is reused. An id is generated only when the
                // line has none.
                product.setProductId(invoiceDetail.getProductId());
                if (product.getProductId() == null) {
                    // id = account number + elapsed milliseconds since a fixed date + two random digits
                    Date currentDate = new Date();
                    Date startDate = DateUtil.convertString2Date("2011-11-11 00:00:00", "yyyy-MM-dd hh:mm:ss");
                    String milisecond = String.valueOf(currentDate.getTime() - startDate.getTime());
                    // Keeps only the leading 12 digits so the id length stays bounded.
                    if (milisecond.length() > 12) {
                        milisecond = milisecond.substring(0, 12);
                    }
                    Random rand = new Random();
                    // nextInt(90) + 10 gives 10 to 99, so the suffix is always exactly two digits.
                    int randomNum = rand.nextInt((99 - 10) + 1) + 10;
                    // The id is the account number, then at most 12 digits of elapsed
                    // milliseconds, then a two-digit random number. It is parsed as a BigInteger,
                    // so accountNo must hold only digits or a NumberFormatException is thrown.
                    String gen_productId = accountNo + milisecond + randomNum;
                    product.setProductId(new BigInteger(gen_productId));
                }
                product.setProductType(invoiceDetail.getProductType());
                product.setAveragePrice(new BigDecimal(0));
                product.setReductionPrice(new BigDecimal(0));
                product.setReductionPercent(new BigDecimal(0));
                product.setDefaultProductIndustryId(0L);
                product.setDescription(invoiceDetail.getDescription());

                if (product.getProductId() == null) {
                    entityManager.persist(product);
                } else {
                    entityManager.merge(product);
                }
                // Registering the new product under its lowercase name lets later lines with the
                // same name update it instead of creating another product.
                mapProducts.put(invoiceDetail.getProductName().toLowerCase(), product);
                invoiceDetail.setProductId(product.getProductId());
                invoiceDetail.setProductBalanceOption(product.getProductBalanceOption());
                invoiceDetail.setProductMaterialOption(product.getProductMaterialOption());

                //insert base unit
                ProductUnitProductPK baseId = new ProductUnitProductPK();
                baseId.setProductId(product.getProductId());
                baseId.setProductUnitId(invoiceDetail.getBaseUnitId());

                ProductUnitProduct baseUnitProduct = new ProductUnitProduct();
                baseUnitProduct.setId(baseId);
                // Every new product gets a default link to its base unit with quantity 1. Its
                // prices equal the product's per-base-unit prices.
                baseUnitProduct.setDefaultUnit("1");
                baseUnitProduct.setAccountId(product.getAccountId());
                baseUnitProduct.setAccountNo(product.getAccountNo());
                baseUnitProduct.setLocationId(locationId);
                baseUnitProduct.setQuantity(new BigDecimal(1));
                if (productWholesale && product.getWholesalePrice() != null) {
                    baseUnitProduct.setWholesalePrice(product.getWholesalePrice());
                } else {
                    baseUnitProduct.setWholesalePrice(new BigDecimal(0));
                }
                baseUnitProduct.setAveragePrice(product.getAveragePrice());
                baseUnitProduct.setPrice(product.getPrice());
                baseUnitProduct.setDispStatus(product.getDispStatus());
                baseUnitProduct.setRegDttm(product.getRegDttm());
                baseUnitProduct.setRegUser(product.getRegUser());
                baseUnitProduct.setUpdDttm(new Date());
                baseUnitProduct.setUpdUser(userName);

                entityManager.persist(baseUnitProduct);

                if (invoiceDetail.getProductUnitId() != invoiceDetail.getBaseUnitId()) {
                    ProductUnitProductPK id = new ProductUnitProductPK();
                    id.setProductId(product.getProductId());
                    id.setProductUnitId(invoiceDetail.getProductUnitId());

                    ProductUnitProduct unitProduct = new ProductUnitProduct();
                    unitProduct.setId(id);
                    unitProduct.setDefaultUnit("0");
                    unitProduct.setAccountId(product.getAccountId());
                    unitProduct.setAccountNo(product.getAccountNo());
                    unitProduct.setLocationId(locationId);
                    // The extra link for the invoice unit stores how many base units that unit
                    // holds, using the same division as above.
                    unitProduct.setQuantity(invoiceDetail.getBaseQuantity().divide(invoiceDetail.getQuantity()));
                    if (productWholesale && invoiceDetail.getWholesalePrice() != null) {
                        unitProduct.setWholesalePrice(invoiceDetail.getWholesalePrice());
                    } else {
                        unitProduct.setWholesalePrice(new BigDecimal(0));
                    }
                    unitProduct.setAveragePrice(product.getAveragePrice());
                    unitProduct.setPrice(invoiceDetail.getPrice());
                    unitProduct.setDispStatus(product.getDispStatus());
                    unitProduct.setRegDttm(product.getRegDttm());
                    unitProduct.setRegUser(product.getRegUser());
                    unitProduct.setUpdDttm(new Date());
                    unitProduct.setUpdUser(userName);

                    String sql = "from ProductUnitProduct where accountId=:accountId and locationId=:locationId "
                            + " and id.productId =:productId and id.productUnitId =:productUnitId and dispStatus =:deleteStatus";
                    query = entityManager.createQuery(sql);
                    query.setParameter("accountId", unitProduct.getAccountId());
                    query.setParameter("locationId", unitProduct.getLocationId());
                    query.setParameter("productId", unitProduct.getId().getProductId());
                    query.setParameter("productUnitId", unitProduct.getId().getProductUnitId());
                    query.setParameter("deleteStatus", "9");

                    List<ProductUnitProduct> list = query.getResultList();
                    if (list != null && list.size() > 0) {
                        entityManager.merge(unitProduct);
                    } else {
                        entityManager.persist(unitProduct);
                    }
                }
            }
        }

        // Flushing sends all inserts and updates before returning. Constraint failures then
        // surface inside this call rather than at commit.
        entityManager.flush();
        return listInvoiceDetail;
    }
}
