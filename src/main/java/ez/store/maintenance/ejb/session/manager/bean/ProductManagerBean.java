/*
 * Maintains products and their unit links for a stateless EJB. It covers creating and editing
 * Product rows and carrying those edits into ProductUnitProduct, ProductMaterial, ProductTax,
 * ProductBalance and the product transaction table, along with logical and physical deletes, bulk
 * imports from invoice lines, and many keyword, code and paged lookups. Most writes are JPQL or
 * native bulk statements run through the inherited entityManager, so they skip entities already
 * loaded in the persistence context. The import methods instead load the location's master data
 * into maps once, then persist or merge entities while walking the lines. Products created here
 * get a default unit link (defaultUnit "1", quantity 1), and several update paths scale the prices
 * of the "0" links by their quantity.
 */
package ez.store.maintenance.ejb.session.manager.bean;
import ez.store.authenticate.ejb.session.manager.bean.Criteria;
import ez.store.maintenance.consts.MaintenanceConsts;
import ez.store.maintenance.dto.ProductMaterialLocationDTO;
import ez.store.maintenance.ejb.entity.InvoiceDetail;
import ez.store.maintenance.ejb.entity.Manufacture;
import ez.store.maintenance.ejb.entity.Product;
import ez.store.maintenance.ejb.entity.ProductCategory;
import ez.store.maintenance.ejb.entity.ProductUnit;
import ez.store.maintenance.ejb.entity.ProductUnitProduct;
import ez.store.maintenance.ejb.entity.ProductUnitProductPK;
import ez.store.maintenance.ejb.entity.TaxCategory;
import ez.store.maintenance.ejb.entity.vo.ViewProduct;
import ez.store.maintenance.ejb.entity.vo.ViewProductMaterial;
import ez.store.maintenance.ejb.entity.vo.ViewProductUnitProduct;
import ez.store.maintenance.ejb.entity.vo.ViewService;
import ez.store.maintenance.ejb.entity.vo.ViewSubcriber;
import ez.store.maintenance.ejb.session.manager.IProductManager;
import ez.store.maintenance.ejb.session.service.bean.SystemParamServiceBean;
import ez.utils.date.DateUtil;
import ez.utils.string.StringUtils;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;

import javax.ejb.Local;
import javax.ejb.Stateless;
import javax.persistence.Query;
import javax.persistence.TypedQuery;

/**
 * Extends the maintenance base bean, which supplies entityManager, generateUID and getAllObject.
 * The class declares no fields of its own, so every method works only from its arguments and the
 * database, and calls share no state beyond the container's persistence context.
 */
@Stateless
@Local(IProductManager.class)
public class ProductManagerBean extends BaseMaintenanceManagerBean implements IProductManager {

    /**
     * Saves a product together with its default unit link. The link is keyed by the product id and
     * the product's defaultProductUnitId, so the caller must set the default unit before calling.
     * It copies the product's prices, account, location, status and registration stamps. The bean
     * returned is the argument as passed, not the instance managed by merge, so later changes to
     * it are not tracked.
     */
    @Override
    public Product addProduct(Product bean) {
        // A product without an id gets one from generateUID on its account number. The result is
        // parsed with new BigInteger, so it must be a string of decimal digits or a
        // NumberFormatException is thrown.
        if (bean.getProductId() == null) {
            String uid = generateUID(bean.getAccountNo());
            bean.setProductId(new BigInteger(uid));
        }
        if (bean.getProductId() == null) {
            entityManager.persist(bean);
        } else {
            entityManager.merge(bean);
        }

        // The link's composite key pairs the product with its default unit. Because the key is
        // shared with that unit, a second link for the same product and unit cannot be created
        // here.
        ProductUnitProductPK id = new ProductUnitProductPK();
        id.setProductId(bean.getProductId());
        id.setProductUnitId(bean.getDefaultProductUnitId());

        ProductUnitProduct unitProduct = new ProductUnitProduct();
        unitProduct.setId(id);
        unitProduct.setDefaultUnit("1");
        unitProduct.setAccountId(bean.getAccountId());
        unitProduct.setAccountNo(bean.getAccountNo());
        unitProduct.setLocationId(bean.getLocationId());
        // Quantity 1 marks this link as the base unit. The repricing statements in the update
        // methods multiply each non-default link's stored quantity by the base price, so the base
        // itself must stay at 1.
        unitProduct.setQuantity(new BigDecimal(1));
        unitProduct.setWholesalePrice(bean.getWholesalePrice());
        unitProduct.setAveragePrice(bean.getAveragePrice());
        unitProduct.setPrice(bean.getPrice());
        unitProduct.setPriceBigSale(bean.getPriceBigSale());
        unitProduct.setDispStatus(bean.getDispStatus());
        unitProduct.setRegDttm(bean.getRegDttm());
        unitProduct.setRegUser(bean.getRegUser());

        // persist, unlike merge, treats the link as new. A link that already exists for this
        // product and unit surfaces as an error at flush rather than being overwritten.
        entityManager.persist(unitProduct);

        // Flushing here sends the product and the link to the database inside this call, so any
        // constraint or key error is raised to the caller now and not later at commit.
        entityManager.flush();
        return bean;
    }

    /**
     * Overwrites the editable columns of one Product row with a single JPQL bulk update and
     * touches no other table. Optional columns (priceBigSale, includeTaxOption, color,
     * productMaterialOption, productBalanceOption, taxPercent, retailPrice) are written only when
     * the bean holds a value, so an absent value keeps what is stored. Every other listed column,
     * defaultTaxCategoryId included, is always overwritten, even with null.
     */
    @Override
    public Product updateOneProduct(Product bean) {
        // Each optional clause appended to the statement has a setParameter guarded by the same
        // test further down. The two sets of tests must stay identical, or the query fails on a
        // parameter that is bound but missing from the text, or present but never bound.
        StringBuilder sqlBuilder = new StringBuilder("update Product set productCode = :productCode");
        sqlBuilder.append(" ,manufactureId = :manufactureId");
        sqlBuilder.append(" ,productName = :productName");
        sqlBuilder.append(" ,wholesalePrice = :wholesalePrice");
        sqlBuilder.append(" ,price = :price");
        // A null big-sale price keeps the stored value. Passing zero is the way to clear it.
        if (bean.getPriceBigSale() != null) {
            sqlBuilder.append(" ,priceBigSale = :priceBigSale");
        }
        sqlBuilder.append(" ,minStockQty = :minStockQty");
        sqlBuilder.append(" ,maxStockQty = :maxStockQty");
        sqlBuilder.append(" ,defaultProductCategoryId = :defaultProductCategoryId");
        sqlBuilder.append(" ,defaultProductUnitId = :defaultProductUnitId");
        sqlBuilder.append(" ,locationId = :locationId");
        sqlBuilder.append(" ,shortDescription = :shortDescription");
        sqlBuilder.append(" ,description = :description");
        sqlBuilder.append(" ,dispStatus = :dispStatus");
        if (!StringUtils.isNull(bean.getIncludeTaxOption())) {
            sqlBuilder.append(" ,includeTaxOption = :includeTaxOption");
        }
        if (!StringUtils.isNull(bean.getColor())) {
            sqlBuilder.append(" ,color = :color");
        }
        if (!StringUtils.isNull(bean.getProductMaterialOption())) {
            sqlBuilder.append(" ,productMaterialOption = :productMaterialOption");
        }
        if (!StringUtils.isNull(bean.getProductBalanceOption())) {
            sqlBuilder.append(" ,productBalanceOption = :productBalanceOption");
        }
        if (bean.getTaxPercent() != null) {
            sqlBuilder.append(" ,taxPercent = :taxPercent");
        }
        if (bean.getRetailPrice() != null) {
            sqlBuilder.append(" ,retailPrice = :retailPrice");
        }
        // The tax category, update date and update user are always written, so a bean without a
        // tax category clears the stored one.
        sqlBuilder.append(" ,defaultTaxCategoryId = :defaultTaxCategoryId");
        sqlBuilder.append(" ,updDttm = :updDttm");
        sqlBuilder.append(" ,updUser = :updUser");
        sqlBuilder.append(" where productId = :productId");
        // The statement goes straight to the database. A Product entity already loaded in this
        // persistence context keeps its old field values until it is refreshed or reloaded.
        Query query = entityManager.createQuery(sqlBuilder.toString());

        query.setParameter("productId", bean.getProductId());
        query.setParameter("productCode", bean.getProductCode());
        query.setParameter("manufactureId", bean.getManufactureId());
        query.setParameter("productName", bean.getProductName());
        query.setParameter("wholesalePrice", bean.getWholesalePrice());
        query.setParameter("price", bean.getPrice());
        if (bean.getPriceBigSale() != null) {
            query.setParameter("priceBigSale", bean.getPriceBigSale());
        }
        query.setParameter("minStockQty", bean.getMinStockQty());
        query.setParameter("maxStockQty", bean.getMaxStockQty());
        query.setParameter("defaultProductCategoryId", bean.getDefaultProductCategoryId());
        query.setParameter("defaultProductUnitId", bean.getDefaultProductUnitId());
        query.setParameter("locationId", bean.getLocationId());
        query.setParameter("shortDescription", bean.getShortDescription());
        query.setParameter("description", bean.getDescription());
        query.setParameter("dispStatus", bean.getDispStatus());
        if (!StringUtils.isNull(bean.getIncludeTaxOption())) {
            query.setParameter("includeTaxOption", bean.getIncludeTaxOption());
        }
        if (!StringUtils.isNull(bean.getColor())) {
            query.setParameter("color", bean.getColor());
        }
        if (!StringUtils.isNull(bean.getProductMaterialOption())) {
            query.setParameter("productMaterialOption", bean.getProductMaterialOption());
        }
        if (!StringUtils.isNull(bean.getProductBalanceOption())) {
            query.setParameter("productBalanceOption", bean.getProductBalanceOption());
        }
        if (bean.getTaxPercent() != null) {
            query.setParameter("taxPercent", bean.getTaxPercent());
        }
        if (bean.getRetailPrice() != null) {
            query.setParameter("retailPrice", bean.getRetailPrice());
        }
        query.setParameter("defaultTaxCategoryId", bean.getDefaultTaxCategoryId());
        query.setParameter("updDttm", bean.getUpdDttm());
        query.setParameter("updUser", bean.getUpdUser());

        // The count of changed rows is not checked. An unknown productId updates nothing and
        // raises no error, and the bean is returned unchanged either way.
        query.executeUpdate();

        entityManager.flush();
        return bean;
    }

    /**
     * Full product edit that keeps unit links and dependent tables in step. It first reads the
     * current default unit link. If one exists, the method either moves the default to the bean's
     * defaultProductUnitId or refreshes the existing default's prices, and then reprices every
     * non-default link from the new price. After that it updates Product and, depending on type
     * and options, ProductMaterial, the transaction table, ProductTax and ProductBalance.
     */
    @Override
    public Product updateProduct(Product bean) {
        // Reads the unit id of the product's current default link. getSingleResult throws when no
        // row or more than one row matches, and the catch turns either case into a null
        // productUnitId. With a null productUnitId the method skips all unit-link work and goes
        // straight to the Product update.
        String sql = "select id.productUnitId from ProductUnitProduct where defaultUnit = :defaultUnit and id.productId = :productId";
        Query query = entityManager.createQuery(sql);
        query.setParameter("defaultUnit", "1");
        query.setParameter("productId", bean.getProductId());
        Long productUnitId = null;
        try {
            productUnitId = (Long) query.getSingleResult();
        } catch (Exception ignored) {}
        // Without a current default unit, only the product and related tables below are updated
        if (productUnitId != null) {
            // The ids are compared as primitive longs, so a bean with a null defaultProductUnitId
            // throws NullPointerException here. Example: a stored default of 7 and a bean unit of
            // 9 take the move branch, while 7 and 7 take the price refresh.
            if (productUnitId.longValue() != bean.getDefaultProductUnitId().longValue()) {
                // The old default link is deleted outright, taking its unit-specific prices and
                // barcode with it, rather than being kept as a non-default unit.
                sql = "delete from ProductUnitProduct where defaultUnit = :defaultUnit and id.productId = :productId and id.productUnitId = :productUnitId";
                query = entityManager.createQuery(sql);
                query.setParameter("defaultUnit", "1");
                query.setParameter("productId", bean.getProductId());
                query.setParameter("productUnitId", productUnitId);

                query.executeUpdate();

                // Looks for an existing link between the product and the new default unit, for
                // example a unit that was non-default until now.
                sql = "from ProductUnitProduct where id.productId = :productId and id.productUnitId = :productUnitId";
                TypedQuery<ProductUnitProduct> queryUnit = entityManager.createQuery(sql, ProductUnitProduct.class);
                queryUnit.setParameter("productId", bean.getProductId());
                queryUnit.setParameter("productUnitId", bean.getDefaultProductUnitId());
                List<ProductUnitProduct> list = queryUnit.getResultList();
                // The key is product plus unit, so at most one row can match, and only the first
                // element is used.
                if (list != null && list.size() > 0) {
                    ProductUnitProduct pup = list.get(0);
                    // Promotes the found link to default and copies the bean's prices onto it. The
                    // link keeps its stored quantity; updateProductNotProductUnit resets it to 1
                    // in the same situation.
                    StringBuilder sqlBuilder = new StringBuilder("update ProductUnitProduct set wholesalePrice = :wholesalePrice");
                    sqlBuilder.append(" ,price = :price");
                    sqlBuilder.append(" ,priceBigSale = :priceBigSale");
                    sqlBuilder.append(" ,averagePrice = :averagePrice");
                    sqlBuilder.append(" ,dispStatus = :dispStatus");
                    sqlBuilder.append(" ,updDttm = :updDttm");
                    sqlBuilder.append(" ,updUser = :updUser");
                    sqlBuilder.append(" ,defaultUnit = :defaultUnit");
                    sqlBuilder.append(" where id.productId = :productId and id.productUnitId = :productUnitId");
                    query = entityManager.createQuery(sqlBuilder.toString());
                    query.setParameter("wholesalePrice", bean.getWholesalePrice());
                    query.setParameter("defaultUnit", "1");
                    query.setParameter("price", bean.getPrice());
                    query.setParameter("priceBigSale", bean.getPriceBigSale());
                    query.setParameter("averagePrice", bean.getAveragePrice());
                    // Status is forced to "1" here and on the newly built link below, whatever
                    // dispStatus the bean carries.
                    query.setParameter("dispStatus", "1");
                    query.setParameter("updDttm", bean.getUpdDttm());
                    query.setParameter("updUser", bean.getUpdUser());
                    query.setParameter("productId", pup.getId().getProductId());
                    query.setParameter("productUnitId", pup.getId().getProductUnitId());
                    query.executeUpdate();
                } else {
                    // No link exists for the new unit yet, so a default link is built with
                    // quantity 1 and the bean's prices.
                    ProductUnitProductPK id = new ProductUnitProductPK();
                    id.setProductId(bean.getProductId());
                    id.setProductUnitId(bean.getDefaultProductUnitId());

                    ProductUnitProduct unitProduct = new ProductUnitProduct();
                    unitProduct.setId(id);
                    unitProduct.setDefaultUnit("1");
                    unitProduct.setAccountId(bean.getAccountId());
                    unitProduct.setAccountNo(bean.getAccountNo());
                    unitProduct.setLocationId(bean.getLocationId());
                    unitProduct.setQuantity(new BigDecimal(1));
                    unitProduct.setWholesalePrice(bean.getWholesalePrice());
                    unitProduct.setAveragePrice(bean.getAveragePrice());
                    unitProduct.setPrice(bean.getPrice());
                    unitProduct.setPriceBigSale(bean.getPriceBigSale());
                    unitProduct.setDispStatus("1");
                    // Both the registration and the update stamps of the new link take the bean's
                    // update date and user, since this edit is what creates the link.
                    unitProduct.setRegDttm(bean.getUpdDttm());
                    unitProduct.setRegUser(bean.getUpdUser());

                    unitProduct.setUpdDttm(bean.getUpdDttm());
                    unitProduct.setUpdUser(bean.getUpdUser());

                    entityManager.persist(unitProduct);
                }
                // For product type "5", ProductMaterial rows that reference this product as a
                // material in its old unit are moved to the new unit. The old unit id is the value
                // read at the start of the method, which the branch test has shown to be non-null
                // and different.
                if ("5".equals(bean.getProductType())) {
                    // The bulk update assigns to an embedded key field. Rows are matched by
                    // material and old unit, so each row keeps its owner and material and changes
                    // only its unit.
                    StringBuilder sqlBuilder = new StringBuilder("update ProductMaterial set id.materialUnitId = :materialUnitId");
                    sqlBuilder.append(" ,updDttm = :updDttm");
                    sqlBuilder.append(" ,updUser = :updUser");
                    sqlBuilder.append(" where id.materialId = :productId and id.materialUnitId = :productUnitId");
                    query = entityManager.createQuery(sqlBuilder.toString());
                    query.setParameter("materialUnitId", bean.getDefaultProductUnitId());
                    query.setParameter("updDttm", bean.getUpdDttm());
                    query.setParameter("updUser", bean.getUpdUser());
                    query.setParameter("productId", bean.getProductId());
                    query.setParameter("productUnitId", productUnitId);
                    query.executeUpdate();
                }
            } else {
                // The default unit is unchanged, so prices and location are refreshed on the
                // existing default link. A null big-sale price leaves the stored one in place,
                // following the same guarded clause-and-parameter pattern as the Product update.
                StringBuilder sqlBuilder = new StringBuilder("update ProductUnitProduct set wholesalePrice = :wholesalePrice");
                sqlBuilder.append(" ,price = :price");
                if (bean.getPriceBigSale() != null) {
                    sqlBuilder.append(" ,priceBigSale = :priceBigSale");
                }
                sqlBuilder.append(" ,averagePrice = :averagePrice");
                // The location is copied onto the default link so that the link follows a product
                // moved to another location.
                sqlBuilder.append(" ,locationId = :locationId");
                sqlBuilder.append(" ,updDttm = :updDttm");
                sqlBuilder.append(" ,updUser = :updUser");
                sqlBuilder.append(" where id.productId = :productId and id.productUnitId = :productUnitId");
                query = entityManager.createQuery(sqlBuilder.toString());
                query.setParameter("productId", bean.getProductId());
                query.setParameter("productUnitId", bean.getDefaultProductUnitId());
                query.setParameter("wholesalePrice", bean.getWholesalePrice());
                query.setParameter("price", bean.getPrice());
                if (bean.getPriceBigSale() != null) {
                    query.setParameter("priceBigSale", bean.getPriceBigSale());
                }
                query.setParameter("averagePrice", bean.getAveragePrice());
                query.setParameter("locationId", bean.getLocationId());
                query.setParameter("updDttm", bean.getUpdDttm());
                query.setParameter("updUser", bean.getUpdUser());
                query.executeUpdate();
            }

            // Non-default units are priced as their quantity times the unit price
            StringBuilder sqlBuilder = new StringBuilder("update ProductUnitProduct set updDttm = :updDttm, updUser = :updUser");
            // Without a new price, only the update stamps of the non-default links change.
            // Example: a non-default link with quantity 12 and a new base price of 5 is set to 12
            // * 5 = 60. The multiplication runs in the database against each row's stored
            // quantity.
            if (bean.getPrice() != null) {
                sqlBuilder.append(" ,price = quantity*(:price)");
            }
            sqlBuilder.append(" where id.productId = :productId and defaultUnit =:defaultUnit");
            query = entityManager.createQuery(sqlBuilder.toString());
            query.setParameter("productId", bean.getProductId());
            // Binding "0" limits the repricing to non-default links, so the default link keeps the
            // bean's price written just before.
            query.setParameter("defaultUnit", "0");
            if (bean.getPrice() != null) {
                query.setParameter("price", bean.getPrice());
            }
            query.setParameter("updDttm", bean.getUpdDttm());
            query.setParameter("updUser", bean.getUpdUser());
            query.executeUpdate();
        }


        // The Product update runs on every path, including when no default link was found. Its
        // optional-column rules are the same as in updateOneProduct.
        StringBuilder sqlBuilder = new StringBuilder("update Product set productCode = :productCode");
        sqlBuilder.append(" ,manufactureId = :manufactureId");
        sqlBuilder.append(" ,productName = :productName");
        sqlBuilder.append(" ,wholesalePrice = :wholesalePrice");
        sqlBuilder.append(" ,price = :price");
        if (bean.getPriceBigSale() != null) {
            sqlBuilder.append(" ,priceBigSale = :priceBigSale");
        }
        sqlBuilder.append(" ,minStockQty = :minStockQty");
        sqlBuilder.append(" ,maxStockQty = :maxStockQty");
        sqlBuilder.append(" ,defaultProductCategoryId = :defaultProductCategoryId");
        sqlBuilder.append(" ,defaultProductUnitId = :defaultProductUnitId");
        sqlBuilder.append(" ,locationId = :locationId");
        sqlBuilder.append(" ,shortDescription = :shortDescription");
        sqlBuilder.append(" ,description = :description");
        sqlBuilder.append(" ,dispStatus = :dispStatus");
        if (!StringUtils.isNull(bean.getIncludeTaxOption())) {
            sqlBuilder.append(" ,includeTaxOption = :includeTaxOption");
        }
        if (!StringUtils.isNull(bean.getColor())) {
            sqlBuilder.append(" ,color = :color");
        }
        if (!StringUtils.isNull(bean.getProductMaterialOption())) {
            sqlBuilder.append(" ,productMaterialOption = :productMaterialOption");
        }
        if (!StringUtils.isNull(bean.getProductBalanceOption())) {
            sqlBuilder.append(" ,productBalanceOption = :productBalanceOption");
        }
        if (bean.getTaxPercent() != null) {
            sqlBuilder.append(" ,taxPercent = :taxPercent");
        }
        if (bean.getRetailPrice() != null) {
            sqlBuilder.append(" ,retailPrice = :retailPrice");
        }
        sqlBuilder.append(" ,defaultTaxCategoryId = :defaultTaxCategoryId");
        sqlBuilder.append(" ,updDttm = :updDttm");
        sqlBuilder.append(" ,updUser = :updUser");
        sqlBuilder.append(" where productId = :productId");
        query = entityManager.createQuery(sqlBuilder.toString());
        query.setParameter("productId", bean.getProductId());
        query.setParameter("productCode", bean.getProductCode());
        query.setParameter("manufactureId", bean.getManufactureId());
        query.setParameter("productName", bean.getProductName());
        query.setParameter("wholesalePrice", bean.getWholesalePrice());
        query.setParameter("price", bean.getPrice());
        if (bean.getPriceBigSale() != null) {
            query.setParameter("priceBigSale", bean.getPriceBigSale());
        }
        query.setParameter("minStockQty", bean.getMinStockQty());
        query.setParameter("maxStockQty", bean.getMaxStockQty());
        query.setParameter("defaultProductCategoryId", bean.getDefaultProductCategoryId());
        query.setParameter("defaultProductUnitId", bean.getDefaultProductUnitId());
        query.setParameter("locationId", bean.getLocationId());
        query.setParameter("shortDescription", bean.getShortDescription());
        query.setParameter("description", bean.getDescription());
        query.setParameter("dispStatus", bean.getDispStatus());
        if (!StringUtils.isNull(bean.getIncludeTaxOption())) {
            query.setParameter("includeTaxOption", bean.getIncludeTaxOption());
        }
        if (!StringUtils.isNull(bean.getColor())) {
            query.setParameter("color", bean.getColor());
        }
        if (!StringUtils.isNull(bean.getProductMaterialOption())) {
            query.setParameter("productMaterialOption", bean.getProductMaterialOption());
        }
        if (!StringUtils.isNull(bean.getProductBalanceOption())) {
            query.setParameter("productBalanceOption", bean.getProductBalanceOption());
        }
        if (bean.getTaxPercent() != null) {
            query.setParameter("taxPercent", bean.getTaxPercent());
        }
        if (bean.getRetailPrice() != null) {
            query.setParameter("retailPrice", bean.getRetailPrice());
        }
        query.setParameter("defaultTaxCategoryId", bean.getDefaultTaxCategoryId());
        query.setParameter("updDttm", bean.getUpdDttm());
        query.setParameter("updUser", bean.getUpdUser());

        query.executeUpdate();

        // When the material option is "0" on a product of type "1", every ProductMaterial row
        // whose id.productId is this product, in its account and location, is deleted. This clears
        // the list of materials the product is made from.
        if ("0".equals(bean.getProductMaterialOption())) {
            if ("1".equals(bean.getProductType())) {
                sql = "delete from ProductMaterial where accountId = :accountId and locationId =:locationId and id.productId =:productId";
                query = entityManager.createQuery(sql);
                query.setParameter("accountId", bean.getAccountId());
                query.setParameter("locationId", bean.getLocationId());
                query.setParameter("productId", bean.getProductId());

                query.executeUpdate();
            }
        }

        // For type "5" the product is used as a material by others. The rows that reference it
        // through id.materialId take its display status, so hiding the material also hides those
        // references.
        if ("5".equals(bean.getProductType())) {
            sql = "update ProductMaterial set dispStatus =:dispStatus where accountId =:accountId and locationId =:locationId and id.materialId =:productId";
            query = entityManager.createQuery(sql);
            query.setParameter("dispStatus", bean.getDispStatus());
            query.setParameter("accountId", bean.getAccountId());
            query.setParameter("locationId", bean.getLocationId());
            query.setParameter("productId", bean.getProductId());

            query.executeUpdate();
        }

        // Balance option "0" deletes the product's rows in the transaction table by native SQL on
        // column names. The ProductBalance update further down zeroes balance and portfolio amount
        // under the same test, so history and totals are cleared together.
        if ("0".equals(bean.getProductBalanceOption())) {
            String _sql = "delete from tbl_product_transactions where account_id = :accountId and location_id =:locationId and product_id = :productId";
            Query _query = entityManager.createNativeQuery(_sql);

            _query.setParameter("accountId", bean.getAccountId());
            _query.setParameter("locationId", bean.getLocationId());
            _query.setParameter("productId", bean.getProductId());

            _query.executeUpdate();
        }

        // ProductTax takes its taxType from includeTaxOption even when that option is empty. The
        // Product update above, by contrast, skips an empty option and keeps the stored one.
        sql = "update ProductTax set taxType =:taxType, productName =:productName where accountId =:accountId and locationId =:locationId and id.productId =:productId";
        query = entityManager.createQuery(sql);
        query.setParameter("taxType", bean.getIncludeTaxOption());
        query.setParameter("productName", bean.getProductName());
        query.setParameter("accountId", bean.getAccountId());
        query.setParameter("locationId", bean.getLocationId());
        query.setParameter("productId", bean.getProductId());

        query.executeUpdate();

        // ProductBalance rows are matched by productId alone, with no account or location filter.
        // They receive the bean's code, name, manufacturer, default unit and default category.
        sqlBuilder = new StringBuilder("update ProductBalance set productCode = :productCode");
        sqlBuilder.append(" ,productName = :productName");
        sqlBuilder.append(" ,manufactureId = :manufactureId");
        sqlBuilder.append(" ,productUnitId = :productUnitId");
        sqlBuilder.append(" ,productCategoryId = :productCategoryId");
        sqlBuilder.append(" ,updDttm = :updDttm");
        sqlBuilder.append(" ,updUser = :updUser");
        // Zeroing balance and portfolio amount belongs to the same balance-option test as the
        // transaction delete above.
        if ("0".equals(bean.getProductBalanceOption())) {
            sqlBuilder.append(" ,productBalance = 0");
            sqlBuilder.append(" ,portfolioAmount = 0");
        }
        sqlBuilder.append(" where productId = :productId");
        query = entityManager.createQuery(sqlBuilder.toString());

        query.setParameter("productId", bean.getProductId());
        query.setParameter("productCode", bean.getProductCode());
        query.setParameter("productName", bean.getProductName());
        query.setParameter("manufactureId", bean.getManufactureId());
        query.setParameter("productUnitId", bean.getDefaultProductUnitId());
        query.setParameter("productCategoryId", bean.getDefaultProductCategoryId());
        query.setParameter("updDttm", bean.getUpdDttm());
        query.setParameter("updUser", bean.getUpdUser());

        query.executeUpdate();
        // Flushing sends a default link persisted on the creation path to the database before the
        // method returns.
        entityManager.flush();
        return bean;
    }


    

    /**
     * Runs the same flow as updateProduct, with two differences. First, it reads the current
     * default link with an unguarded getSingleResult. Second, its final repricing of non-default
     * links scales priceBigSale by quantity instead of price. The Product, ProductMaterial,
     * transaction, ProductTax and ProductBalance steps match updateProduct.
     */
    @Override
    public Product updateProductHasBigSale(Product bean) {
        String sql = "select id.productUnitId from ProductUnitProduct where defaultUnit = :defaultUnit and id.productId = :productId";
        Query query = entityManager.createQuery(sql);
        query.setParameter("defaultUnit", "1");
        query.setParameter("productId", bean.getProductId());
        // The product must have exactly one default link. With none, getSingleResult throws
        // NoResultException; with several, it throws NonUniqueResultException. Either exception
        // leaves this method before any write.
        Long productUnitId = (Long) query.getSingleResult();
        if (productUnitId != null) {
            // A bean with a null defaultProductUnitId throws NullPointerException when unboxed for
            // this comparison.
            if (productUnitId.longValue() != bean.getDefaultProductUnitId().longValue()) {
                sql = "delete from ProductUnitProduct where defaultUnit = :defaultUnit and id.productId = :productId and id.productUnitId = :productUnitId";
                query = entityManager.createQuery(sql);
                query.setParameter("defaultUnit", "1");
                query.setParameter("productId", bean.getProductId());
                query.setParameter("productUnitId", productUnitId);
                query.executeUpdate();

                // Reuses the link for the new unit when one exists, such as a unit that was
                // non-default until now.
                sql = "from ProductUnitProduct where id.productId = :productId and id.productUnitId = :productUnitId";
                TypedQuery<ProductUnitProduct> queryUnit = entityManager.createQuery(sql, ProductUnitProduct.class);
                queryUnit.setParameter("productId", bean.getProductId());
                queryUnit.setParameter("productUnitId", bean.getDefaultProductUnitId());
                List<ProductUnitProduct> list = queryUnit.getResultList();
                if (list != null && list.size() > 0) {
                    ProductUnitProduct pup = list.get(0);
                    // The promoted link receives the bean's prices and status "1", and keeps its
                    // stored quantity.
                    StringBuilder sqlBuilder = new StringBuilder("update ProductUnitProduct set wholesalePrice = :wholesalePrice");
                    sqlBuilder.append(" ,price = :price");
                    sqlBuilder.append(" ,priceBigSale = :priceBigSale");
                    sqlBuilder.append(" ,averagePrice = :averagePrice");
                    sqlBuilder.append(" ,dispStatus = :dispStatus");
                    sqlBuilder.append(" ,updDttm = :updDttm");
                    sqlBuilder.append(" ,updUser = :updUser");
                    sqlBuilder.append(" ,defaultUnit = :defaultUnit");
                    sqlBuilder.append(" where id.productId = :productId and id.productUnitId = :productUnitId");

                    query = entityManager.createQuery(sqlBuilder.toString());
                    query.setParameter("wholesalePrice", bean.getWholesalePrice());
                    query.setParameter("defaultUnit", "1");
                    query.setParameter("price", bean.getPrice());
                    query.setParameter("priceBigSale", bean.getPriceBigSale());
                    query.setParameter("averagePrice", bean.getAveragePrice());
                    query.setParameter("dispStatus", "1");
                    query.setParameter("updDttm", bean.getUpdDttm());
                    query.setParameter("updUser", bean.getUpdUser());

                    query.setParameter("productId", pup.getId().getProductId());
                    query.setParameter("productUnitId", pup.getId().getProductUnitId());
                    query.executeUpdate();
                } else {
                    // No link exists for the new unit, so a default link is built from the bean's
                    // prices with both stamp pairs set to the bean's update date and user.
                    ProductUnitProductPK id = new ProductUnitProductPK();
                    id.setProductId(bean.getProductId());
                    id.setProductUnitId(bean.getDefaultProductUnitId());
                    //add mới
                    ProductUnitProduct unitProduct = new ProductUnitProduct();
                    unitProduct.setId(id);
                    unitProduct.setDefaultUnit("1");
                    unitProduct.setAccountId(bean.getAccountId());
                    unitProduct.setAccountNo(bean.getAccountNo());
                    unitProduct.setLocationId(bean.getLocationId());
                    // Quantity 1 makes the default unit the base that non-default rows scale from
                    // in the repricing below.
                    unitProduct.setQuantity(new BigDecimal(1));

                    unitProduct.setWholesalePrice(bean.getWholesalePrice());
                    unitProduct.setAveragePrice(bean.getAveragePrice());
                    unitProduct.setPrice(bean.getPrice());
                    unitProduct.setPriceBigSale(bean.getPriceBigSale());
                    unitProduct.setDispStatus("1");
                    unitProduct.setRegDttm(bean.getUpdDttm());
                    unitProduct.setRegUser(bean.getUpdUser());
                    unitProduct.setUpdDttm(bean.getUpdDttm());
                    unitProduct.setUpdUser(bean.getUpdUser());

                    entityManager.persist(unitProduct);
                }

                // For product type "5", ProductMaterial rows that use this product as material in
                // the old unit are moved to the new unit. productUnitId still holds the old
                // default read at the start of this method.
                if ("5".equals(bean.getProductType())) {
                    StringBuilder sqlBuilder = new StringBuilder("update ProductMaterial set id.materialUnitId = :materialUnitId");
                    sqlBuilder.append(" ,updDttm = :updDttm");
                    sqlBuilder.append(" ,updUser = :updUser");
                    sqlBuilder.append(" where id.materialId = :productId and id.materialUnitId = :productUnitId");
                    query = entityManager.createQuery(sqlBuilder.toString());
                    query.setParameter("materialUnitId", bean.getDefaultProductUnitId());
                    query.setParameter("updDttm", bean.getUpdDttm());
                    query.setParameter("updUser", bean.getUpdUser());
                    query.setParameter("productId", bean.getProductId());
                    query.setParameter("productUnitId", productUnitId);
                    query.executeUpdate();
                }

            } else {
                // cập nhật lại đơn vị tính vs giá bán vs giá nhập cũ dựa vào mã sản phẩm.
                StringBuilder sqlBuilder = new StringBuilder("update ProductUnitProduct set wholesalePrice = :wholesalePrice");
                sqlBuilder.append(" ,price = :price");
                // A null priceBigSale leaves the stored value untouched. The clause and its
                // parameter below are guarded by the same test and must stay matched, or the
                // query fails on an unbound or unknown parameter.
                if (bean.getPriceBigSale() != null) {
                    sqlBuilder.append(" ,priceBigSale = :priceBigSale");
                }
                sqlBuilder.append(" ,averagePrice = :averagePrice");

                sqlBuilder.append(" ,locationId = :locationId");
                sqlBuilder.append(" ,updDttm = :updDttm");
                sqlBuilder.append(" ,updUser = :updUser");
                sqlBuilder.append(" where id.productId = :productId and id.productUnitId = :productUnitId");
                query = entityManager.createQuery(sqlBuilder.toString());
                query.setParameter("productId", bean.getProductId());
                query.setParameter("productUnitId", bean.getDefaultProductUnitId());
                query.setParameter("wholesalePrice", bean.getWholesalePrice());
                query.setParameter("price", bean.getPrice());
                if (bean.getPriceBigSale() != null) {
                    query.setParameter("priceBigSale", bean.getPriceBigSale());
                }
                query.setParameter("averagePrice", bean.getAveragePrice());
                query.setParameter("locationId", bean.getLocationId());
                query.setParameter("updDttm", bean.getUpdDttm());
                query.setParameter("updUser", bean.getUpdUser());
                query.executeUpdate();
            }
            //update lại tất cả các giá của product có defaultUnit = 0;
            StringBuilder sqlBuilder = new StringBuilder("update ProductUnitProduct set updDttm = :updDttm, updUser = :updUser");
            // Only the big-sale price of non-default links is rescaled. Example: quantity 6 and a
            // base big-sale price of 10 give 60. The ordinary price of those links is not touched
            // here, and a null big-sale price changes only their stamps.
            if (bean.getPriceBigSale() != null) {
                sqlBuilder.append(" ,priceBigSale = quantity*(:priceBigSale)");
            }
            sqlBuilder.append(" where id.productId = :productId and defaultUnit =:defaultUnit");
            query = entityManager.createQuery(sqlBuilder.toString());
            query.setParameter("productId", bean.getProductId());
            // Binding "0" keeps the default link, just updated, out of the quantity scaling.
            query.setParameter("defaultUnit", "0");
            if (bean.getPriceBigSale() != null) {
                query.setParameter("priceBigSale", bean.getPriceBigSale());
            }
            query.setParameter("updDttm", bean.getUpdDttm());
            query.setParameter("updUser", bean.getUpdUser());
            query.executeUpdate();
        }
        //update strProduct

        StringBuilder sqlBuilder = new StringBuilder("update Product set productCode = :productCode");
        sqlBuilder.append(" ,manufactureId = :manufactureId");
        sqlBuilder.append(" ,productName = :productName");
        sqlBuilder.append(" ,wholesalePrice = :wholesalePrice");
        sqlBuilder.append(" ,price = :price");
        // The Product columns follow the same optional rules as updateOneProduct, with
        // priceBigSale skipped when null.
        if (bean.getPriceBigSale() != null) {
            sqlBuilder.append(" ,priceBigSale = :priceBigSale");
        }
        sqlBuilder.append(" ,minStockQty = :minStockQty");
        sqlBuilder.append(" ,maxStockQty = :maxStockQty");
        sqlBuilder.append(" ,defaultProductCategoryId = :defaultProductCategoryId");
        sqlBuilder.append(" ,defaultProductUnitId = :defaultProductUnitId");

        sqlBuilder.append(" ,locationId = :locationId");
        sqlBuilder.append(" ,shortDescription = :shortDescription");
        sqlBuilder.append(" ,description = :description");
        sqlBuilder.append(" ,dispStatus = :dispStatus");
        if (!StringUtils.isNull(bean.getIncludeTaxOption())) {
            sqlBuilder.append(" ,includeTaxOption = :includeTaxOption");
        }
        if (!StringUtils.isNull(bean.getColor())) {
            sqlBuilder.append(" ,color = :color");
        }
        if (!StringUtils.isNull(bean.getProductMaterialOption())) {
            sqlBuilder.append(" ,productMaterialOption = :productMaterialOption");
        }
        if (!StringUtils.isNull(bean.getProductBalanceOption())) {
            sqlBuilder.append(" ,productBalanceOption = :productBalanceOption");
        }
        if (bean.getTaxPercent() != null) {
            sqlBuilder.append(" ,taxPercent = :taxPercent");
        }
        if (bean.getRetailPrice() != null) {
            sqlBuilder.append(" ,retailPrice = :retailPrice");
        }
        sqlBuilder.append(" ,defaultTaxCategoryId = :defaultTaxCategoryId");

        sqlBuilder.append(" ,updDttm = :updDttm");
        sqlBuilder.append(" ,updUser = :updUser");
        sqlBuilder.append(" where productId = :productId");
        query = entityManager.createQuery(sqlBuilder.toString());
        query.setParameter("productId", bean.getProductId());
        query.setParameter("productCode", bean.getProductCode());
        query.setParameter("manufactureId", bean.getManufactureId());
        query.setParameter("productName", bean.getProductName());
        query.setParameter("wholesalePrice", bean.getWholesalePrice());
        query.setParameter("price", bean.getPrice());
        if (bean.getPriceBigSale() != null) {
            query.setParameter("priceBigSale", bean.getPriceBigSale());
        }
        query.setParameter("minStockQty", bean.getMinStockQty());
        query.setParameter("maxStockQty", bean.getMaxStockQty());
        query.setParameter("defaultProductCategoryId", bean.getDefaultProductCategoryId());
        query.setParameter("defaultProductUnitId", bean.getDefaultProductUnitId());

        query.setParameter("locationId", bean.getLocationId());
        query.setParameter("shortDescription", bean.getShortDescription());
        query.setParameter("description", bean.getDescription());
        query.setParameter("dispStatus", bean.getDispStatus());
        if (!StringUtils.isNull(bean.getIncludeTaxOption())) {
            query.setParameter("includeTaxOption", bean.getIncludeTaxOption());
        }

        if (!StringUtils.isNull(bean.getColor())) {
            query.setParameter("color", bean.getColor());
        }
        if (!StringUtils.isNull(bean.getProductMaterialOption())) {
            query.setParameter("productMaterialOption", bean.getProductMaterialOption());
        }
        if (!StringUtils.isNull(bean.getProductBalanceOption())) {
            query.setParameter("productBalanceOption", bean.getProductBalanceOption());
        }

        if (bean.getTaxPercent() != null) {
            query.setParameter("taxPercent", bean.getTaxPercent());
        }
        if (bean.getRetailPrice() != null) {
            query.setParameter("retailPrice", bean.getRetailPrice());
        }
        query.setParameter("defaultTaxCategoryId", bean.getDefaultTaxCategoryId());
        query.setParameter("updDttm", bean.getUpdDttm());
        query.setParameter("updUser", bean.getUpdUser());
        query.executeUpdate();

        //nếu product material_option = 0 và type = '1'
        if ("0".equals(bean.getProductMaterialOption()) && "1".equals(bean.getProductType())) {
            // Removes the rows listing this product's materials (id.productId) within its account
            // and location. This is the cleanup that goes with turning the material option off.
            sql = "delete from ProductMaterial where accountId = :accountId and locationId =:locationId and id.productId =:productId";
            query = entityManager.createQuery(sql);
            query.setParameter("accountId", bean.getAccountId());
            query.setParameter("locationId", bean.getLocationId());
            query.setParameter("productId", bean.getProductId());

            query.executeUpdate();
        }
        //nếu product type = 5 thì cập nhật dispStatus của ProductMaterial
        if ("5".equals(bean.getProductType())) {
            // Rows that use this product as a material (id.materialId) take its display status.
            sql = "update ProductMaterial set dispStatus =:dispStatus where accountId =:accountId and locationId =:locationId and id.materialId =:productId";
            query = entityManager.createQuery(sql);
            query.setParameter("dispStatus", bean.getDispStatus());
            query.setParameter("accountId", bean.getAccountId());
            query.setParameter("locationId", bean.getLocationId());
            query.setParameter("productId", bean.getProductId());

            query.executeUpdate();
        }

        //delete lịch sử cập nhật sản phẩm
        if ("0".equals(bean.getProductBalanceOption())) {
            // This is native SQL on the table name. It runs only with balance option "0", which
            // pairs it with the balance reset below.
            String _sql = "delete from tbl_product_transactions where account_id = :accountId and location_id =:locationId and product_id = :productId";
            Query _query = entityManager.createNativeQuery(_sql);
            _query.setParameter("accountId", bean.getAccountId());
            _query.setParameter("locationId", bean.getLocationId());
            _query.setParameter("productId", bean.getProductId());

            _query.executeUpdate();
        }

        // update bảng tax
        sql = "update ProductTax set taxType =:taxType, productName =:productName where accountId =:accountId and locationId =:locationId and id.productId =:productId";
        // taxType is written from includeTaxOption as it is, empty or not, together with the
        // current product name.
        query = entityManager.createQuery(sql);
        query.setParameter("taxType", bean.getIncludeTaxOption());
        query.setParameter("productName", bean.getProductName());
        query.setParameter("accountId", bean.getAccountId());
        query.setParameter("locationId", bean.getLocationId());
        query.setParameter("productId", bean.getProductId());
        query.executeUpdate();

        // The balance rows are matched by productId only. They receive the identifying columns
        // and, under balance option "0", zeroed totals.
        sqlBuilder = new StringBuilder("update ProductBalance set productCode = :productCode");
        sqlBuilder.append(" ,productName = :productName");
        sqlBuilder.append(" ,manufactureId = :manufactureId");
        sqlBuilder.append(" ,productUnitId = :productUnitId");
        sqlBuilder.append(" ,productCategoryId = :productCategoryId");
        sqlBuilder.append(" ,updDttm = :updDttm");
        sqlBuilder.append(" ,updUser = :updUser");

        // Balance and portfolio amount are zeroed under the same condition that deletes the
        // transaction history above. Keep the two tests aligned.
        if ("0".equals(bean.getProductBalanceOption())) {
            sqlBuilder.append(" ,productBalance = 0");
            sqlBuilder.append(" ,portfolioAmount = 0");
        }
        sqlBuilder.append(" where productId = :productId");
        query = entityManager.createQuery(sqlBuilder.toString());
        query.setParameter("productId", bean.getProductId());
        query.setParameter("productCode", bean.getProductCode());
        query.setParameter("productName", bean.getProductName());
        query.setParameter("manufactureId", bean.getManufactureId());
        query.setParameter("productUnitId", bean.getDefaultProductUnitId());
        query.setParameter("productCategoryId", bean.getDefaultProductCategoryId());
        query.setParameter("updDttm", bean.getUpdDttm());
        query.setParameter("updUser", bean.getUpdUser());
        query.executeUpdate();

        // Sends the pending persist above to the database. The bulk updates have already
        // run and bypass the persistence context, so entities loaded earlier in this transaction
        // may hold old values.
        entityManager.flush();
        return bean;
    }

    /**
     * Sets the price, and the big-sale price when one is given, on the Product row and on its
     * default unit link. priceRetail must not be null, because new BigDecimal(int) unboxes it.
     * Integer amounts become whole-number decimals, for example 15000 becomes 15000 with scale 0.
     */
    @Override
    public void updateProductById(BigInteger productId, Integer priceBigSale, Integer priceRetail) {
        // The two updates are independent statements. A failure in either is rethrown, so the
        // caller's transaction rolls back the first as well.
        try {
            // A null priceBigSale leaves the big-sale column out of both statements, so the stored
            // value stays.
            StringBuilder sqlBuilder = new StringBuilder("update Product set price = :price");
            if (priceBigSale != null) {
                sqlBuilder.append(" ,priceBigSale = :priceBigSale");
            }
            sqlBuilder.append(" where productId = :productId");
            Query query = entityManager.createQuery(sqlBuilder.toString());
            // The Integer argument priceRetail is what is written to the price column.
            query.setParameter("price", new BigDecimal(priceRetail));
            if (priceBigSale != null) {
                query.setParameter("priceBigSale", new BigDecimal(priceBigSale));
            }
            query.setParameter("productId", productId);
            query.executeUpdate();

            // Only the default link (defaultUnit "1") receives the new values. Non-default links
            // keep their prices, unlike updateProduct, which rescales them by quantity.
            sqlBuilder = new StringBuilder("update ProductUnitProduct set price = :price");
            if (priceBigSale != null) {
                sqlBuilder.append(" ,priceBigSale = :priceBigSale");
            }
            sqlBuilder.append(" where id.productId = :productId and defaultUnit = :defaultUnit");
            query = entityManager.createQuery(sqlBuilder.toString());
            query.setParameter("price", new BigDecimal(priceRetail));
            if (priceBigSale != null) {
                query.setParameter("priceBigSale", new BigDecimal(priceBigSale));
            }
            query.setParameter("productId", productId);
            query.setParameter("defaultUnit", "1");
            query.executeUpdate();

        } catch (Exception e) {
            // The stack trace is printed, and the failure is wrapped in a new RuntimeException
            // that carries the original as its cause, so callers see a single unchecked type.
            e.printStackTrace();
            throw new RuntimeException(e);
        }

    }

	/**
	 * Writes one price of the product and of its default unit row: the wholesale price when
	 * analyticType is 1, the unit (sale) price for any other type. Returns the bean it was given.
	 */
	@Override
	public Product updateProductWholesaleOrUnitprice(Product bean, int analyticType) {
		// Only the value 1 selects the wholesale price; 0, 2 or any other number writes the unit
		// price. The column name comes from one of two literals chosen here and never from the
		// caller.
		String field = analyticType == 1 ? "wholesalePrice" : "price";
		// If the chosen bean price is null, null is written to both the product and the default
		// link.
		BigDecimal value = analyticType == 1 ? bean.getWholesalePrice() : bean.getPrice();
		Query query = entityManager.createQuery("update Product set " + field + " = :value, updDttm = :updDttm, updUser = :updUser where productId = :productId");
		query.setParameter("value", value);
		query.setParameter("updDttm", bean.getUpdDttm());
		query.setParameter("updUser", bean.getUpdUser());
		query.setParameter("productId", bean.getProductId());
		query.executeUpdate();

		// Only the default link is changed. Non-default links keep the prices they already had.
		query = entityManager.createQuery("update ProductUnitProduct set " + field + " = :value, updDttm = :updDttm, updUser = :updUser where id.productId = :productId and defaultUnit = :defaultUnit");
		query.setParameter("value", value);
		query.setParameter("updDttm", bean.getUpdDttm());
		query.setParameter("updUser", bean.getUpdUser());
		query.setParameter("productId", bean.getProductId());
		query.setParameter("defaultUnit", "1");
		query.executeUpdate();

		// Flushes pending entity changes before returning. The two bulk updates have already
		// executed.
		entityManager.flush();
		return bean;
	}


    /**
     * Product edit similar to updateProduct, with three differences. Every price column is written
     * unconditionally, nulls included. Non-default links are not repriced. The default link is
     * read with getResultList, so a product without one is handled instead of causing an error.
     * The ProductMaterial, ProductTax, transaction and ProductBalance steps follow the same
     * conditions as in updateProduct.
     */
    @Override
    public Product updateProductNotProductUnit(Product bean) {
        // check default ProductUnit is changed or not
        String sql = "select id.productUnitId from ProductUnitProduct where defaultUnit = :defaultUnit "
                + "and id.productId = :productId";
        // getResultList returns an empty list instead of throwing when the product has no default
        // link.
        Query query = this.entityManager.createQuery(sql);
        query.setParameter("defaultUnit", "1");
        query.setParameter("productId", bean.getProductId());
        @SuppressWarnings("unchecked")
        List<Object> lstProductUnitIds = query.getResultList();

        // Only the first default link is used. With no default link the value is -1, which differs
        // from any positive unit id, so the move branch runs: the delete matches nothing and a new
        // default link is created. Example: no links and a bean unit of 4 give -1 != 4.
        Long productUnitId = lstProductUnitIds != null && lstProductUnitIds.size() > 0
                ? ((Long) lstProductUnitIds.get(0)).longValue() : -1L;

        // A null defaultProductUnitId in the bean throws NullPointerException when unboxed here.
        if (productUnitId.longValue() != bean.getDefaultProductUnitId().longValue()) {
            // delete ProductUnitOld
            sql = "delete from ProductUnitProduct where defaultUnit = :defaultUnit and id.productId = :productId and id.productUnitId = :productUnitId";
            query = this.entityManager.createQuery(sql);
            query.setParameter("defaultUnit", "1");
            query.setParameter("productId", bean.getProductId());
            // When productUnitId is -1 this delete removes nothing.
            query.setParameter("productUnitId", productUnitId);
            query.executeUpdate();

            // check ProductUnit is existing or not
            sql = "from ProductUnitProduct where id.productId = :productId and id.productUnitId = :productUnitId";
            TypedQuery<ProductUnitProduct> queryUnit = this.entityManager.createQuery(sql, ProductUnitProduct.class);
            queryUnit.setParameter("productId", bean.getProductId());
            queryUnit.setParameter("productUnitId", bean.getDefaultProductUnitId());
            List<ProductUnitProduct> list = queryUnit.getResultList();

            if (list != null && list.size() > 0) {
                // existing, update it as the default unit
                ProductUnitProduct pup = list.get(0);

                // Promotes the found link to default and resets its quantity to 1, so it becomes
                // the base that the other links' quantities refer to.
                StringBuilder sqlBuilder = new StringBuilder("update ProductUnitProduct set wholesalePrice = :wholesalePrice");
                sqlBuilder.append(" ,price = :price");
                sqlBuilder.append(" ,priceBigSale = :priceBigSale");
                sqlBuilder.append(" ,defaultUnit = :defaultUnit");
                sqlBuilder.append(" ,quantity = :quantity");
                sqlBuilder.append(" ,averagePrice = :averagePrice");
                sqlBuilder.append(" ,dispStatus = :dispStatus");
                sqlBuilder.append(" ,updDttm = :updDttm");
                sqlBuilder.append(" ,updUser = :updUser");
                sqlBuilder.append(" where id.productId = :productId and id.productUnitId = :productUnitId");

                query = this.entityManager.createQuery(sqlBuilder.toString());
                query.setParameter("wholesalePrice", bean.getWholesalePrice());
                query.setParameter("price", bean.getPrice());
                query.setParameter("priceBigSale", bean.getPriceBigSale());
                query.setParameter("defaultUnit", "1");
                query.setParameter("quantity", new BigDecimal(1));
                query.setParameter("averagePrice", bean.getAveragePrice());
                query.setParameter("dispStatus", "1");
                query.setParameter("updDttm", bean.getUpdDttm());
                query.setParameter("updUser", bean.getUpdUser());
                query.setParameter("productId", pup.getId().getProductId());
                query.setParameter("productUnitId", pup.getId().getProductUnitId());
                query.executeUpdate();
            } else {
                // not existing, create new object ProductUnitProduct
                ProductUnitProductPK id = new ProductUnitProductPK();
                id.setProductId(bean.getProductId());
                id.setProductUnitId(bean.getDefaultProductUnitId());

                // create new object ProductUnitProduct
                ProductUnitProduct unitProduct = new ProductUnitProduct();
                // The new default link has quantity 1, status "1", the bean's prices, and the
                // bean's update date and user as both stamp pairs.
                unitProduct.setId(id);
                unitProduct.setDefaultUnit("1");
                unitProduct.setAccountId(bean.getAccountId());
                unitProduct.setAccountNo(bean.getAccountNo());
                unitProduct.setLocationId(bean.getLocationId());
                unitProduct.setQuantity(new BigDecimal(1));
                unitProduct.setWholesalePrice(bean.getWholesalePrice());
                unitProduct.setAveragePrice(bean.getAveragePrice());
                unitProduct.setPrice(bean.getPrice());
                unitProduct.setPriceBigSale(bean.getPriceBigSale());
                unitProduct.setDispStatus("1");
                unitProduct.setRegDttm(bean.getUpdDttm());
                unitProduct.setRegUser(bean.getUpdUser());
                unitProduct.setUpdDttm(bean.getUpdDttm());
                unitProduct.setUpdUser(bean.getUpdUser());

                // insert ProductUnitProduct to DB
                this.entityManager.persist(unitProduct);
            }

            // if type product of material is "5"
            if ("5".equals(bean.getProductType())) {
                // update Product Material if product unit id is changed
                StringBuilder sqlBuilder = new StringBuilder("update ProductMaterial set id.materialUnitId = :materialUnitId");
                sqlBuilder.append(" ,updDttm = :updDttm");
                sqlBuilder.append(" ,updUser = :updUser");
                sqlBuilder.append(" where id.materialId = :productId and id.materialUnitId = :productUnitId");

                // Type "5": ProductMaterial rows that use this material in its old unit move to
                // the new unit. When the old unit is -1, no row matches.
                query = this.entityManager.createQuery(sqlBuilder.toString());
                query.setParameter("materialUnitId", bean.getDefaultProductUnitId());
                query.setParameter("updDttm", bean.getUpdDttm());
                query.setParameter("updUser", bean.getUpdUser());
                query.setParameter("productId", bean.getProductId());
                query.setParameter("productUnitId", productUnitId);
                query.executeUpdate();
            }

        } else {
            // not changed, update price in ProductUnitProduct object
            StringBuilder sqlBuilder = new StringBuilder("update ProductUnitProduct set wholesalePrice = :wholesalePrice");
            // The default unit is unchanged. Prices, including a null big-sale price, and the
            // location are written onto the default link.
            sqlBuilder.append(" ,price = :price");
            sqlBuilder.append(" ,priceBigSale = :priceBigSale");
            sqlBuilder.append(" ,averagePrice = :averagePrice");
            sqlBuilder.append(" ,locationId = :locationId");
            sqlBuilder.append(" ,updDttm = :updDttm");
            sqlBuilder.append(" ,updUser = :updUser");
            sqlBuilder.append(" where id.productId = :productId and id.productUnitId = :productUnitId");

            query = this.entityManager.createQuery(sqlBuilder.toString());
            query.setParameter("productId", bean.getProductId());
            query.setParameter("productUnitId", bean.getDefaultProductUnitId());
            query.setParameter("wholesalePrice", bean.getWholesalePrice());
            query.setParameter("price", bean.getPrice());
            query.setParameter("priceBigSale", bean.getPriceBigSale());
            query.setParameter("averagePrice", bean.getAveragePrice());
            query.setParameter("locationId", bean.getLocationId());
            query.setParameter("updDttm", bean.getUpdDttm());
            query.setParameter("updUser", bean.getUpdUser());
            query.executeUpdate();
        }

        // optional fields are only updated when they have a value
        StringBuilder sqlBuilder = new StringBuilder("update Product set productCode = :productCode");
        // Every price column is always set here, so a null bean price clears the stored value
        // instead of keeping it.
        sqlBuilder.append(" ,manufactureId = :manufactureId");
        sqlBuilder.append(" ,productName = :productName");
        sqlBuilder.append(" ,wholesalePrice = :wholesalePrice");
        sqlBuilder.append(" ,price = :price");
        // priceBigSale is written without a guard, unlike updateProduct, so a bean without a
        // big-sale price stores null.
        sqlBuilder.append(" ,priceBigSale = :priceBigSale");
        sqlBuilder.append(" ,minStockQty = :minStockQty");
        sqlBuilder.append(" ,maxStockQty = :maxStockQty");
        sqlBuilder.append(" ,defaultProductCategoryId = :defaultProductCategoryId");
        sqlBuilder.append(" ,defaultProductUnitId = :defaultProductUnitId");
        sqlBuilder.append(" ,locationId = :locationId");
        sqlBuilder.append(" ,shortDescription = :shortDescription");
        sqlBuilder.append(" ,description = :description");
        sqlBuilder.append(" ,dispStatus = :dispStatus");
        if (!StringUtils.isNull(bean.getIncludeTaxOption())) {
            sqlBuilder.append(" ,includeTaxOption = :includeTaxOption");
        }
        if (!StringUtils.isNull(bean.getColor())) {
            sqlBuilder.append(" ,color = :color");
        }
        if (!StringUtils.isNull(bean.getProductMaterialOption())) {
            sqlBuilder.append(" ,productMaterialOption = :productMaterialOption");
        }
        if (!StringUtils.isNull(bean.getProductBalanceOption())) {
            sqlBuilder.append(" ,productBalanceOption = :productBalanceOption");
        }
        if (bean.getTaxPercent() != null) {
            sqlBuilder.append(" ,taxPercent = :taxPercent");
        }
        if (bean.getRetailPrice() != null) {
            sqlBuilder.append(" ,retailPrice = :retailPrice");
        }
        sqlBuilder.append(" ,defaultTaxCategoryId = :defaultTaxCategoryId");
        sqlBuilder.append(" ,updDttm = :updDttm");
        sqlBuilder.append(" ,updUser = :updUser");
        sqlBuilder.append(" where productId = :productId");

        query = this.entityManager.createQuery(sqlBuilder.toString());
        query.setParameter("productId", bean.getProductId());
        query.setParameter("productCode", bean.getProductCode());
        query.setParameter("manufactureId", bean.getManufactureId());
        query.setParameter("productName", bean.getProductName());
        query.setParameter("wholesalePrice", bean.getWholesalePrice());
        query.setParameter("price", bean.getPrice());
        query.setParameter("priceBigSale", bean.getPriceBigSale());
        query.setParameter("minStockQty", bean.getMinStockQty());
        query.setParameter("maxStockQty", bean.getMaxStockQty());
        query.setParameter("defaultProductCategoryId", bean.getDefaultProductCategoryId());
        query.setParameter("defaultProductUnitId", bean.getDefaultProductUnitId());
        query.setParameter("locationId", bean.getLocationId());
        query.setParameter("shortDescription", bean.getShortDescription());
        query.setParameter("description", bean.getDescription());
        query.setParameter("dispStatus", bean.getDispStatus());
        if (!StringUtils.isNull(bean.getIncludeTaxOption())) {
            query.setParameter("includeTaxOption", bean.getIncludeTaxOption());
        }
        if (!StringUtils.isNull(bean.getColor())) {
            query.setParameter("color", bean.getColor());
        }
        if (!StringUtils.isNull(bean.getProductMaterialOption())) {
            query.setParameter("productMaterialOption", bean.getProductMaterialOption());
        }
        if (!StringUtils.isNull(bean.getProductBalanceOption())) {
            query.setParameter("productBalanceOption", bean.getProductBalanceOption());
        }
        if (bean.getTaxPercent() != null) {
            query.setParameter("taxPercent", bean.getTaxPercent());
        }
        if (bean.getRetailPrice() != null) {
            query.setParameter("retailPrice", bean.getRetailPrice());
        }
        query.setParameter("defaultTaxCategoryId", bean.getDefaultTaxCategoryId());
        query.setParameter("updDttm", bean.getUpdDttm());
        query.setParameter("updUser", bean.getUpdUser());
        query.executeUpdate();

        // update ProductTax
        sql = "update ProductTax set taxType =:taxType, productName =:productName where accountId =:accountId and locationId =:locationId and id.productId =:productId";
        // ProductTax follows the product's tax option and name. Rows are matched by account,
        // location and product id.
        query = this.entityManager.createQuery(sql);
        query.setParameter("taxType", bean.getIncludeTaxOption());
        query.setParameter("productName", bean.getProductName());
        query.setParameter("accountId", bean.getAccountId());
        query.setParameter("locationId", bean.getLocationId());
        query.setParameter("productId", bean.getProductId());
        query.executeUpdate();

        // Only products of type "1" with material option "0" lose their material list.
        if ("0".equals(bean.getProductMaterialOption()) && "1".equals(bean.getProductType())) {
            // delete every ProductMaterial if ProductMaterialOption is 0 and ProductType is 1
            sql = "delete from ProductMaterial where accountId = :accountId and locationId =:locationId and id.productId =:productId";
            query = this.entityManager.createQuery(sql);
            query.setParameter("accountId", bean.getAccountId());
            query.setParameter("locationId", bean.getLocationId());
            query.setParameter("productId", bean.getProductId());
            query.executeUpdate();
        }

        if ("5".equals(bean.getProductType())) {
            // update DispStatus of ProductMaterial if ProductType of Product is 5
            sql = "update ProductMaterial set dispStatus =:dispStatus where accountId =:accountId and locationId =:locationId and id.materialId =:productId";
            query = this.entityManager.createQuery(sql);
            query.setParameter("dispStatus", bean.getDispStatus());
            query.setParameter("accountId", bean.getAccountId());
            query.setParameter("locationId", bean.getLocationId());
            query.setParameter("productId", bean.getProductId());
            query.executeUpdate();
        }

        // Balance option "0" deletes the product's transaction history by native SQL. The
        // ProductBalance update below zeroes the totals under the same test.
        if ("0".equals(bean.getProductBalanceOption())) {
            // delete product transactions if ProductBalanceOption is 0
            String _sql = "delete from tbl_product_transactions where account_id = :accountId and location_id =:locationId and product_id = :productId";
            Query _query = this.entityManager.createNativeQuery(_sql);
            _query.setParameter("accountId", bean.getAccountId());
            _query.setParameter("locationId", bean.getLocationId());
            _query.setParameter("productId", bean.getProductId());
            _query.executeUpdate();
        }

        // update ProductBalance
        sqlBuilder = new StringBuilder("update ProductBalance set productCode = :productCode");
        sqlBuilder.append(" ,productName = :productName");
        sqlBuilder.append(" ,manufactureId = :manufactureId");
        sqlBuilder.append(" ,productUnitId = :productUnitId");
        sqlBuilder.append(" ,productCategoryId = :productCategoryId");
        sqlBuilder.append(" ,updDttm = :updDttm");
        sqlBuilder.append(" ,updUser = :updUser");
        // Balance option "0" also sets balance and portfolio amount to 0, which keeps the totals
        // consistent with the history deleted above.
        if ("0".equals(bean.getProductBalanceOption())) {
            // set default ProductBalance, PortfolioAmount value if ProductBalanceOption is 0
            sqlBuilder.append(" ,productBalance = 0");
            sqlBuilder.append(" ,portfolioAmount = 0");
        }
        sqlBuilder.append(" where productId = :productId");

        query = this.entityManager.createQuery(sqlBuilder.toString());
        query.setParameter("productId", bean.getProductId());
        query.setParameter("productCode", bean.getProductCode());
        query.setParameter("productName", bean.getProductName());
        query.setParameter("manufactureId", bean.getManufactureId());
        query.setParameter("productUnitId", bean.getDefaultProductUnitId());
        query.setParameter("productCategoryId", bean.getDefaultProductCategoryId());
        query.setParameter("updDttm", bean.getUpdDttm());
        query.setParameter("updUser", bean.getUpdUser());
        query.executeUpdate();

        // Flushing sends a default link persisted on the creation path to the database before
        // returning.
        this.entityManager.flush();

        return bean;
    }
	/**
	 * Variant of updateProductNotProductUnit that never writes priceBigSale, on Product or on any
	 * unit link, so stored big-sale prices stay and new default links are created without one. It
	 * reads the current default with getSingleResult and does not reprice non-default links.
	 */
	@Override
	public Product updateProductNotProductUnitRetail(Product bean) {
		 //select default product unit of this product
		 String sql = "select id.productUnitId from ProductUnitProduct where defaultUnit = :defaultUnit and id.productId = :productId";
		 Query query  = entityManager.createQuery(sql);
		 query.setParameter("defaultUnit", "1");
		 query.setParameter("productId", bean.getProductId());
		 // The product must have exactly one default link. NoResultException or
		 // NonUniqueResultException from getSingleResult propagates to the caller before any
		 // write.
		 Long productUnitId = (Long) query.getSingleResult();
		 
		 // Unboxing for this comparison throws NullPointerException if the bean has no default
		 // unit id.
		 if(productUnitId.longValue() != bean.getDefaultProductUnitId().longValue()){
			 //delete old default product Unit
			 sql = "delete from ProductUnitProduct where defaultUnit = :defaultUnit and id.productId = :productId and id.productUnitId = :productUnitId";
			 query = entityManager.createQuery(sql);
			 query.setParameter("defaultUnit", "1");
			 query.setParameter("productId", bean.getProductId());
			 query.setParameter("productUnitId", productUnitId);
			 query.executeUpdate();
			 
			 //select new default product unit
			 sql = "from ProductUnitProduct where id.productId = :productId and id.productUnitId = :productUnitId";
			 TypedQuery<ProductUnitProduct> queryUnit = entityManager.createQuery(sql, ProductUnitProduct.class);
			 queryUnit.setParameter("productId", bean.getProductId());
			 queryUnit.setParameter("productUnitId", bean.getDefaultProductUnitId());
			 List<ProductUnitProduct> list = queryUnit.getResultList();
			 //update exist new default or insert
			 if(list != null && list.size() > 0){
				 ProductUnitProduct pup = list.get(0);
				 
				 // Promotes the found link to default with quantity reset to 1 and status "1", and
				 // leaves its big-sale price as stored.
				 sql = "update ProductUnitProduct set wholesalePrice = :wholesalePrice"
						 +" ,price = :price"
						 +" ,defaultUnit = :defaultUnit"
						 +" ,quantity = :quantity"
						 +" ,averagePrice = :averagePrice"
						 +" ,dispStatus = :dispStatus"
						 // final states
						 +" ,updDttm = :updDttm"
						 +" ,updUser = :updUser"
							; 
				 sql += " where id.productId = :productId and id.productUnitId = :productUnitId";
                 query = entityManager.createQuery(sql);
                 query.setParameter("wholesalePrice", bean.getWholesalePrice());
                 query.setParameter("price", bean.getPrice());
                 query.setParameter("defaultUnit", "1");
                 query.setParameter("quantity", new BigDecimal(1));
                 query.setParameter("averagePrice", bean.getAveragePrice());
                 query.setParameter("dispStatus", "1");
                 // final states
                 query.setParameter("updDttm", bean.getUpdDttm());
                 query.setParameter("updUser", bean.getUpdUser());
				 query.setParameter("productId", pup.getId().getProductId());
				 query.setParameter("productUnitId", pup.getId().getProductUnitId());
				 query.executeUpdate();
			 }else{
					// create productUnitProduct default 
					 ProductUnitProductPK id = new ProductUnitProductPK();
					 id.setProductId(bean.getProductId());
					 id.setProductUnitId(bean.getDefaultProductUnitId());
					 // The new default link gets the bean's prices except the big-sale price,
					 // which is never set here.
					 ProductUnitProduct unitProduct = new ProductUnitProduct();
					 unitProduct.setId(id);
					 unitProduct.setDefaultUnit("1");
					 unitProduct.setAccountId(bean.getAccountId());
					 unitProduct.setAccountNo(bean.getAccountNo());
					 unitProduct.setLocationId(bean.getLocationId());
					 unitProduct.setQuantity(new BigDecimal(1));
					 unitProduct.setWholesalePrice(bean.getWholesalePrice());
					 unitProduct.setAveragePrice(bean.getAveragePrice());
					 unitProduct.setPrice(bean.getPrice());
					 unitProduct.setDispStatus("1");
					 unitProduct.setRegDttm(bean.getUpdDttm());
					 unitProduct.setRegUser(bean.getUpdUser());
					 unitProduct.setUpdDttm(bean.getUpdDttm());
					 unitProduct.setUpdUser(bean.getUpdUser());
					 entityManager.persist(unitProduct);
			 }
			 
			 // Type "5": ProductMaterial rows that use this material in the old unit are moved to
			 // the new unit, the old unit being the id read at the start.
			 if("5".equals(bean.getProductType())){
				sql = "update ProductMaterial set id.materialUnitId = :materialUnitId"
						 +" ,updDttm = :updDttm"
						 +" ,updUser = :updUser"
							; 
			 	sql += " where id.materialId = :productId and id.materialUnitId = :productUnitId";
			 	query = entityManager.createQuery(sql);
			 	query.setParameter("materialUnitId", bean.getDefaultProductUnitId());
			 	//final states
			 	query.setParameter("updDttm", bean.getUpdDttm());
			 	query.setParameter("updUser", bean.getUpdUser());
			 	// where condition
			 	query.setParameter("productId", bean.getProductId());
			 	query.setParameter("productUnitId", productUnitId);
			 	query.executeUpdate();
			 }
			 
		 }else{
			 // Same default unit: prices and location are refreshed on the existing default link,
			 // with no big-sale column.
			 sql = "update ProductUnitProduct set wholesalePrice = :wholesalePrice"
					 +" ,price = :price"
					 +" ,averagePrice = :averagePrice"
					 +" ,locationId = :locationId"
					 +" ,updDttm = :updDttm"
					 +" ,updUser = :updUser"
						; 
			 sql += " where id.productId = :productId and id.productUnitId = :productUnitId";
		     query = entityManager.createQuery(sql);
		     // where conditions
		     query.setParameter("productId", bean.getProductId());
		     query.setParameter("productUnitId", bean.getDefaultProductUnitId());
		     // request states for update
		     query.setParameter("wholesalePrice", bean.getWholesalePrice());
		     query.setParameter("price", bean.getPrice());
		     query.setParameter("averagePrice", bean.getAveragePrice());
		     query.setParameter("locationId", bean.getLocationId());
		     // final states for update
		     query.setParameter("updDttm", bean.getUpdDttm());
		     query.setParameter("updUser", bean.getUpdUser());
		     //update
		     query.executeUpdate();
		 }
		
		 //update product
		 StringBuilder sqlBuilder = new StringBuilder("update Product set productCode = :productCode");
		 sqlBuilder.append(" ,manufactureId = :manufactureId");
		 sqlBuilder.append(" ,productName = :productName");
		 sqlBuilder.append(" ,wholesalePrice = :wholesalePrice");
		 sqlBuilder.append(" ,price = :price");
		 // No priceBigSale clause is built, so the product's stored big-sale price is kept.
		 sqlBuilder.append(" ,minStockQty = :minStockQty");
		 sqlBuilder.append(" ,maxStockQty = :maxStockQty");
		 sqlBuilder.append(" ,defaultProductCategoryId = :defaultProductCategoryId");
		 sqlBuilder.append(" ,defaultProductUnitId = :defaultProductUnitId");
		 sqlBuilder.append(" ,locationId = :locationId");
		 sqlBuilder.append(" ,shortDescription = :shortDescription");
		 sqlBuilder.append(" ,description = :description");
		 sqlBuilder.append(" ,dispStatus = :dispStatus");
		 
		 if(!StringUtils.isNull(bean.getIncludeTaxOption())) {
			 sqlBuilder.append(" ,includeTaxOption = :includeTaxOption");
		 }
		 
		 if(!StringUtils.isNull(bean.getColor())) {
			 sqlBuilder.append(" ,color = :color");
		 }
		 
		 if(!StringUtils.isNull(bean.getProductMaterialOption())) {
			 sqlBuilder.append(" ,productMaterialOption = :productMaterialOption");
		 }
		 
		 if(!StringUtils.isNull(bean.getProductBalanceOption())) {
			sqlBuilder.append(" ,productBalanceOption = :productBalanceOption");
		 }
		 
		 if(bean.getTaxPercent() != null) {
			 sqlBuilder.append(" ,taxPercent = :taxPercent");
		 }
		 
		 if(bean.getRetailPrice() != null) {
			 sqlBuilder.append(" ,retailPrice = :retailPrice");
		 }
		 
		 sqlBuilder.append(" ,defaultTaxCategoryId = :defaultTaxCategoryId");
		 
		 sqlBuilder.append(" ,updDttm = :updDttm");
		 sqlBuilder.append(" ,updUser = :updUser");
		 
		 sqlBuilder.append(" where productId = :productId");
		 
		 query = entityManager.createQuery(sqlBuilder.toString());
		 //where conditions
		 query.setParameter("productId", bean.getProductId());
		 //request states
		 query.setParameter("productCode", bean.getProductCode());
		 query.setParameter("manufactureId", bean.getManufactureId());
		 query.setParameter("productName", bean.getProductName());
		 query.setParameter("wholesalePrice", bean.getWholesalePrice());
		 query.setParameter("price", bean.getPrice());
		 query.setParameter("minStockQty", bean.getMinStockQty());
		 query.setParameter("maxStockQty", bean.getMaxStockQty());
		 query.setParameter("defaultProductCategoryId", bean.getDefaultProductCategoryId());
		 query.setParameter("defaultProductUnitId", bean.getDefaultProductUnitId());
		 query.setParameter("locationId", bean.getLocationId());
		 query.setParameter("shortDescription", bean.getShortDescription());
		 query.setParameter("description", bean.getDescription());
		 query.setParameter("dispStatus", bean.getDispStatus());
		 // optional field
		 if(!StringUtils.isNull(bean.getIncludeTaxOption())) {
		 	 query.setParameter("includeTaxOption", bean.getIncludeTaxOption());
		 }
		 
		 if(!StringUtils.isNull(bean.getColor())) {
			 query.setParameter("color", bean.getColor());
		 }
		 
		 if(!StringUtils.isNull(bean.getProductMaterialOption())) {
			 query.setParameter("productMaterialOption", bean.getProductMaterialOption());
		 }
		 
		 if(!StringUtils.isNull(bean.getProductBalanceOption())) {
			 query.setParameter("productBalanceOption", bean.getProductBalanceOption());
		 }
		 
		 if(bean.getTaxPercent() != null) {
			 query.setParameter("taxPercent", bean.getTaxPercent());
		 }
		 
		 if(bean.getRetailPrice() != null) {
			 query.setParameter("retailPrice", bean.getRetailPrice());
		 }
		 
		 query.setParameter("defaultTaxCategoryId", bean.getDefaultTaxCategoryId());
		 //final states
		 query.setParameter("updDttm", bean.getUpdDttm());
		 query.setParameter("updUser", bean.getUpdUser());
		 
		 //update
		 query.executeUpdate();
		 //update tax type and product name in ProductTax
		 sql = "update ProductTax set taxType =:taxType, productName =:productName "
		 		+ "where accountId =:accountId and locationId =:locationId and id.productId =:productId";
		 // ProductTax follows the product's tax option and name for this account and location.
		 query = entityManager.createQuery(sql);
		 query.setParameter("taxType", bean.getIncludeTaxOption());
		 query.setParameter("productName", bean.getProductName());
		 query.setParameter("accountId", bean.getAccountId());
		 query.setParameter("locationId", bean.getLocationId());
		 query.setParameter("productId", bean.getProductId());
		 query.executeUpdate();
		 //end update
		 
		 // check product material option if option = 0 then delete in table ProductMaterial
		 if("0".equals(bean.getProductMaterialOption()) && "1".equals(bean.getProductType())){
			 sql = "delete from ProductMaterial where accountId = :accountId and locationId =:locationId and id.productId =:productId";
			 query = entityManager.createQuery(sql);
			 query.setParameter("accountId", bean.getAccountId());
			 query.setParameter("locationId", bean.getLocationId());
			 query.setParameter("productId", bean.getProductId());
			 query.executeUpdate();
		 }
		 //end delete
		 
		 //update dispStatus if product type is material
		 if("5".equals(bean.getProductType())){
			 sql = "update ProductMaterial set dispStatus =:dispStatus "
				 	+ "where accountId =:accountId and locationId =:locationId and id.materialId =:productId";
			 query = entityManager.createQuery(sql);
			 query.setParameter("dispStatus", bean.getDispStatus());
			 query.setParameter("accountId", bean.getAccountId());
			 query.setParameter("locationId", bean.getLocationId());
			 query.setParameter("productId", bean.getProductId());
			 query.executeUpdate();
		 }
		 //end update dispStatus
		 
		 // delete history in table tbl_product_transactions if product balance option = 0
		 if("0".equals(bean.getProductBalanceOption())){
			 String _sql = "delete from tbl_product_transactions where account_id = :accountId and location_id =:locationId and product_id = :productId";
			 Query _query = entityManager.createNativeQuery(_sql);
			 _query.setParameter("accountId", bean.getAccountId());
			 _query.setParameter("locationId", bean.getLocationId());
			 _query.setParameter("productId", bean.getProductId());
			 _query.executeUpdate();
		 }
		 // end delete
		 
		 sqlBuilder = new StringBuilder("update ProductBalance set productCode = :productCode");
		 sqlBuilder.append(" ,productName = :productName");
		 sqlBuilder.append(" ,manufactureId = :manufactureId");
		 sqlBuilder.append(" ,productUnitId = :productUnitId");
		 sqlBuilder.append(" ,productCategoryId = :productCategoryId");
		 sqlBuilder.append(" ,updDttm = :updDttm");
		 sqlBuilder.append(" ,updUser = :updUser");
		 
		 // Balance and portfolio amount are zeroed under the same balance-option test that deletes
		 // the transaction history above.
		 if("0".equals(bean.getProductBalanceOption())){
			 sqlBuilder.append(" ,productBalance = 0");
			 sqlBuilder.append(" ,portfolioAmount = 0");
		 }
		 
		 sqlBuilder.append(" where productId = :productId");
		 
		 query = entityManager.createQuery(sqlBuilder.toString());
		 //where conditions
		 query.setParameter("productId", bean.getProductId());
		 //request states
		 query.setParameter("productCode", bean.getProductCode());
		 query.setParameter("productName", bean.getProductName());
		 query.setParameter("manufactureId", bean.getManufactureId());
		 query.setParameter("productUnitId", bean.getDefaultProductUnitId());
		 query.setParameter("productCategoryId",bean.getDefaultProductCategoryId());
		 //final states
		 query.setParameter("updDttm", bean.getUpdDttm());
		 query.setParameter("updUser", bean.getUpdUser());
		 //update
		 query.executeUpdate();
		 
		 
		 // Flushing writes a newly persisted default link before the method returns.
		 entityManager.flush();
		 return bean;
	}

	/**
	 * Sets productBalanceOption in bulk for one location. Type "1" changes only the products of
	 * that type whose material option is "0"; type "5" changes every product of that type; any
	 * other type, or null, changes nothing.
	 */
	@Override
	public void updateProductBalanceOption(Long locationId, String productType, String productBalanceOption, Date updDttm, String updUser) {
		//product Type is product
		if("1".equals(productType)){
			StringBuilder sqlBuilder = new StringBuilder("update Product set productBalanceOption = :productBalanceOption");
			sqlBuilder.append(" ,updDttm = :updDttm");
			sqlBuilder.append(" ,updUser = :updUser");
			// Products of type "1" that have the material option on are left out.
			sqlBuilder.append(" where id.locationId = :locationId and id.productType = :productTypeProduct and productMaterialOption = :productMaterialOption");
			Query query = entityManager.createQuery(sqlBuilder.toString());
			query.setParameter("locationId", locationId);
			query.setParameter("productTypeProduct","1");
			query.setParameter("productBalanceOption", productBalanceOption);
			query.setParameter("productMaterialOption","0");
			query.setParameter("updDttm", updDttm);
			query.setParameter("updUser", updUser);
			query.executeUpdate();
		}else if("5".equals(productType)){
			/*
			 * update balance option of products with type material
			 */
			StringBuilder sqlBuilder = new StringBuilder("update Product set productBalanceOption = :productBalanceOption");
			sqlBuilder.append(" ,updDttm = :updDttm");
			sqlBuilder.append(" ,updUser = :updUser");
			// Every product of type "5" at the location is changed, with no material-option
			// filter.
			sqlBuilder.append(" where id.locationId = :locationId and id.productType = :productTypeMaterial");
			Query query = entityManager.createQuery(sqlBuilder.toString());
			query.setParameter("locationId", locationId);
			query.setParameter("productTypeMaterial", "5");
			query.setParameter("productBalanceOption", productBalanceOption);
			query.setParameter("updDttm", updDttm);
			query.setParameter("updUser", updUser);
			query.executeUpdate();
		}
	}
	
	/**
	 * Updates only the name, description, price and update stamps of one Product row. Other
	 * columns, unit links and dependent tables are untouched.
	 */
	@Override
	public Product updateService(Product bean) {
		StringBuilder sqlBuilder = new StringBuilder("update Product set productName = :productName");
		sqlBuilder.append(" ,description = :description");
		sqlBuilder.append(" ,price = :price");
		sqlBuilder.append(" ,updDttm = :updDttm");
		sqlBuilder.append(" ,updUser = :updUser");
		sqlBuilder.append(" where productId = :productId");
		
		Query query = entityManager.createQuery(sqlBuilder.toString());
		//where conditions
		query.setParameter("productId", bean.getProductId());
		
		//update states
		query.setParameter("productName", bean.getProductName());
		query.setParameter("description", bean.getDescription());
		query.setParameter("price", bean.getPrice());
		
		//final states
		query.setParameter("updDttm", bean.getUpdDttm());
		query.setParameter("updUser", bean.getUpdUser());
		
		query.executeUpdate();
		
		entityManager.flush();
		
		return bean;
	}

	/**
	 * merge copies every field of the bean onto the managed Product, nulls included. Unit links
	 * and dependent tables are not changed, and the write happens at the next flush or commit.
	 */
	@Override
	public Product updateOnlyProduct(Product bean) {
		// The return value of merge, the managed copy, is dropped, and the caller receives its own
		// bean back.
		entityManager.merge(bean);
		return bean;
	}

	/**
	 * Switches balance tracking off for one product and clears its stock history. The product gets
	 * balance option "0" and material option "1", and native statements then zero its balance row
	 * and delete its transactions. updUser is left as stored.
	 */
	@Override
	public void resetProductBalance(BigInteger productId) {
		
		StringBuilder sqlBuilder = new StringBuilder("update Product set productBalanceOption = :productBalanceOption");
		sqlBuilder.append(" ,productMaterialOption = :productMaterialOption");
		sqlBuilder.append(" ,updDttm = :updDttm");
		sqlBuilder.append(" where productId = :productId");
		Query _query = entityManager.createQuery(sqlBuilder.toString());
		// These two option values are written as fixed values, whatever the product's type.
		_query.setParameter("productBalanceOption", "0");
		_query.setParameter("productMaterialOption", "1");
		_query.setParameter("updDttm", new Date());
		_query.setParameter("productId", productId);
		_query.executeUpdate();
		
		
		// Native SQL on the balance table, matched by product id alone. Every balance row for this
		// id has its product balance and portfolio amount set to 0.
		String sql = "update tbl_product_balances set product_balance = 0, portfolio_amount = 0 where product_id = :productId";
		Query queryNative = entityManager.createNativeQuery(sql);
		queryNative.setParameter("productId", productId);
		queryNative.executeUpdate();
		// Deletes all of the product's transaction rows, with no account or location filter.
		sql = "delete from tbl_product_transactions where product_id = :productId";
		queryNative = entityManager.createNativeQuery(sql);
		queryNative.setParameter("productId", productId);
		queryNative.executeUpdate();
		
		
	}

	/**
	 * Physical delete of one product. Child rows go first: unit links, the product's material
	 * list, favourites of item type "2" or "3", and images; the Product row is deleted last.
	 * Balance, tax and transaction rows, and ProductMaterial rows that use the product as a
	 * material, are not touched.
	 */
	@Override
	public void deleteProduct(BigInteger productId) {
		// delete from table productUnitProduct 
		String sql = "delete from ProductUnitProduct where id.productId = :productId";
		Query queryDeleteProductUnit = entityManager.createQuery(sql);
		queryDeleteProductUnit.setParameter("productId", productId);
		queryDeleteProductUnit.executeUpdate();
		
		// delete from table productMaterial 
		sql = "delete from ProductMaterial where id.productId = :productId";
		Query queryDeleteProductMaterial = entityManager.createQuery(sql);
		queryDeleteProductMaterial.setParameter("productId", productId);
		queryDeleteProductMaterial.executeUpdate();
		
		// delete from table favouriteItem
		sql = "delete from FavouriteItem where itemId = :itemId and (itemType=:itemTypeProduct or itemType =:itemTypeService)";
		// Favourites are matched by item id and by item type "2" or "3", so favourites of other
		// types that share the numeric id stay.
		Query queryDeleteFavouriteItem = entityManager.createQuery(sql);
		queryDeleteFavouriteItem.setParameter("itemId", productId);
		queryDeleteFavouriteItem.setParameter("itemTypeProduct", "2");
		queryDeleteFavouriteItem.setParameter("itemTypeService", "3");
		queryDeleteFavouriteItem.executeUpdate();
		
		//delete from table product image
		sql = "delete from ProductImage where productId = :productId";
		Query queryDeleteProductImage = entityManager.createQuery(sql);
		queryDeleteProductImage.setParameter("productId", productId);
		queryDeleteProductImage.executeUpdate();
		
		// delete from table product
		sql = "delete from Product where productId = :productId";
		// The Product row goes last, after the rows that reference it by productId.
		Query queryDeleteProduct = entityManager.createQuery(sql);
		queryDeleteProduct.setParameter("productId", productId);
		queryDeleteProduct.executeUpdate();
		
		entityManager.flush();
	}

	/**
	 * Soft delete of one product. It removes the same child rows as deleteProduct but keeps the
	 * Product row, setting its dispStatus to "9" and its update stamps. Queries in this class that
	 * filter dispStatus != "9" or dispStatus = "1" then skip the product.
	 */
	@Override
	public void deleteLogicalProduct(BigInteger productId, String updUser) {
		
		// One timestamp, taken from the server clock, is used for the update stamp.
		Date updDttm = new Date();
		
		// delete from table productUnitProduct 
		String sql = "delete from ProductUnitProduct where id.productId = :productId";
		Query query = entityManager.createQuery(sql);
		query.setParameter("productId", productId);
		query.executeUpdate();
		
		// delete from table productMaterial 
		sql = "delete from ProductMaterial where id.productId = :productId";
		query = entityManager.createQuery(sql);
		query.setParameter("productId", productId);
		query.executeUpdate();
		
		// delete from table favouriteItem
		sql = "delete from FavouriteItem where itemId = :itemId and (itemType=:itemTypeProduct or itemType =:itemTypeService)";
		Query queryDeleteFavouriteItem = entityManager.createQuery(sql);
		queryDeleteFavouriteItem.setParameter("itemId", productId);
		queryDeleteFavouriteItem.setParameter("itemTypeProduct", "2");
		queryDeleteFavouriteItem.setParameter("itemTypeService", "3");
		queryDeleteFavouriteItem.executeUpdate();
		
		// delete from table image
		sql = "delete from ProductImage where productId = :productId";
		query = entityManager.createQuery(sql);
		query.setParameter("productId", productId);
		query.executeUpdate();
		
		// update status logical delete in table Product
		sql = "update Product set dispStatus =:dispStatus, updDttm =:updDttm, updUser =:updUser where productId = :productId";
		query = entityManager.createQuery(sql);
		// Status "9" is the value the lookups here exclude, which is how the product disappears
		// from searches while its row remains.
		query.setParameter("dispStatus", "9");
		query.setParameter("updDttm", updDttm);
		query.setParameter("updUser", updUser);
		query.setParameter("productId", productId);
		query.executeUpdate();
		
		entityManager.flush();
	}

	/**
	 * Soft delete for a list of ids. It performs the same steps as deleteLogicalProduct and then
	 * also sets ProductBalance to 0 for those ids.
	 */
	@Override
	public void deleteLogicalListProduct(List<BigInteger> listProductIds, String updUser) {
		// A single Date is shared by the status update and the balance update, so both carry the
		// same stamp.
		final Date updDttm = new Date();
		String sql = "delete from ProductUnitProduct where id.productId IN (:listProductIds)";
		Query query = entityManager.createQuery(sql);
		query.setParameter("listProductIds", listProductIds);
		query.executeUpdate();

		sql = "delete from ProductMaterial where id.productId IN (:listProductIds)";
		query = entityManager.createQuery(sql);
		query.setParameter("listProductIds", listProductIds);
		query.executeUpdate();

		sql = "delete from FavouriteItem where itemId IN (:listProductIds) and (itemType=:itemTypeProduct or itemType =:itemTypeService)";
		Query queryDeleteFavouriteItem = entityManager.createQuery(sql);
		queryDeleteFavouriteItem.setParameter("listProductIds", listProductIds);
		queryDeleteFavouriteItem.setParameter("itemTypeProduct", "2");
		queryDeleteFavouriteItem.setParameter("itemTypeService", "3");
		queryDeleteFavouriteItem.executeUpdate();

		sql = "delete from ProductImage where productId IN (:listProductIds)";
		query = entityManager.createQuery(sql);
		query.setParameter("listProductIds", listProductIds);
		query.executeUpdate();

		sql = "update Product set dispStatus =:dispStatus, updDttm =:updDttm, updUser =:updUser where productId IN (:listProductIds)";
		query = entityManager.createQuery(sql);
		query.setParameter("dispStatus", "9");
		query.setParameter("updDttm", updDttm);
		query.setParameter("updUser", updUser);
		query.setParameter("listProductIds", listProductIds);
		query.executeUpdate();

		// Only productBalance is zeroed; portfolioAmount is left as stored.
		sql = "update ProductBalance set productBalance =:productBalance, updDttm =:updDttm, updUser =:updUser where productId IN (:listProductIds)";
		query = entityManager.createQuery(sql);
		query.setParameter("productBalance", new BigDecimal(0));
		query.setParameter("updDttm", updDttm);
		query.setParameter("updUser", updUser);
		query.setParameter("listProductIds", listProductIds);
		query.executeUpdate();

		entityManager.flush();

	}

	/**
	 * Soft delete of every product at a location. Unit links, materials, favourites of type "2" or
	 * "3" and images matched by locationId are deleted, every product there gets status "9", and
	 * every balance is set to 0. No product type filter applies, so services and materials at the
	 * location are included.
	 */
	@Override
	public void deleteLogicalAllProduct(Long locationId, String updUser) {
		final Date updDttm = new Date();
		// Links are matched by their own locationId column, not through the product.
		String sql = "delete from ProductUnitProduct where locationId = :locationId";
		Query query = entityManager.createQuery(sql);
		query.setParameter("locationId", locationId);
		query.executeUpdate();

		sql = "delete from ProductMaterial where locationId = :locationId";
		query = entityManager.createQuery(sql);
		query.setParameter("locationId", locationId);
		query.executeUpdate();

		sql = "delete from FavouriteItem where locationId = :locationId and (itemType=:itemTypeProduct or itemType =:itemTypeService)";
		Query queryDeleteFavouriteItem = entityManager.createQuery(sql);
		queryDeleteFavouriteItem.setParameter("locationId", locationId);
		queryDeleteFavouriteItem.setParameter("itemTypeProduct", "2");
		queryDeleteFavouriteItem.setParameter("itemTypeService", "3");
		queryDeleteFavouriteItem.executeUpdate();

		sql = "delete from ProductImage where locationId = :locationId";
		query = entityManager.createQuery(sql);
		query.setParameter("locationId", locationId);
		query.executeUpdate();

		sql = "update Product set dispStatus =:dispStatus, updDttm =:updDttm, updUser =:updUser where locationId = :locationId";
		query = entityManager.createQuery(sql);
		query.setParameter("dispStatus", "9");
		query.setParameter("updDttm", updDttm);
		query.setParameter("updUser", updUser);
		query.setParameter("locationId", locationId);
		query.executeUpdate();

		// Balance rows are matched by their locationId, with only productBalance reset.
		sql = "update ProductBalance set productBalance =:productBalance, updDttm =:updDttm, updUser =:updUser where locationId = :locationId";
		query = entityManager.createQuery(sql);
		query.setParameter("productBalance", new BigDecimal(0));
		query.setParameter("updDttm", updDttm);
		query.setParameter("updUser", updUser);
		query.setParameter("locationId", locationId);
		query.executeUpdate();

		entityManager.flush();

	}

	/**
	 * Returns a product's unit links from ViewProductUnitProduct, excluding status "9", in no
	 * particular order.
	 */
	@Override
	public List<ViewProductUnitProduct> getProductUnit(BigInteger productId) {
		String sql = "from ViewProductUnitProduct where dispStatus != :dispStatus and id.productId = :productId";
		TypedQuery<ViewProductUnitProduct> query = entityManager.createQuery(sql, ViewProductUnitProduct.class);
		query.setParameter("dispStatus", "9");
		query.setParameter("productId", productId);
		List<ViewProductUnitProduct> list = query.getResultList();
		return list;
	}

	/**
	 * Returns every unit link at a location that is not in status "9", for all products.
	 */
	@Override
	public List<ViewProductUnitProduct> getAllProductUnit(Long locationId) {
		String sql = "from ViewProductUnitProduct where dispStatus != :dispStatus and locationId = :locationId";
		TypedQuery<ViewProductUnitProduct> query = entityManager.createQuery(sql, ViewProductUnitProduct.class);
		query.setParameter("dispStatus", "9");
		query.setParameter("locationId", locationId);
		List<ViewProductUnitProduct> list = query.getResultList();
		return list;
	}

	/**
	 * Overwrites quantity, wholesale price, price, big-sale price, barcode and update stamps of
	 * one link, found by its product and unit key. A null quantity, price, wholesale price or
	 * barcode is written as null. defaultUnit and status stay as stored.
	 */
	@Override
	public void updateProductUnitProduct(ProductUnitProduct bean) {
		StringBuilder sqlBuilder = new StringBuilder("update ProductUnitProduct set quantity =:quantity");
		sqlBuilder.append(" ,wholesalePrice = :wholesalePrice");
		sqlBuilder.append(" ,price = :price");
		sqlBuilder.append(" ,priceBigSale = :priceBigSale");
		sqlBuilder.append(" ,updDttm = :updDttm");
		sqlBuilder.append(" ,updUser = :updUser");
		sqlBuilder.append(" ,barcode = :updBarcode");
		sqlBuilder.append(" where id.productId = :productId and id.productUnitId = :productUnitId");
		Query query = entityManager.createQuery(sqlBuilder.toString());
		query.setParameter("quantity", bean.getQuantity());
		query.setParameter("wholesalePrice", bean.getWholesalePrice());
		query.setParameter("price", bean.getPrice());
		// A null big-sale price is stored as 0 rather than null.
		if (bean.getPriceBigSale() != null) {
			query.setParameter("priceBigSale", bean.getPriceBigSale());
		} else {
			query.setParameter("priceBigSale", new BigDecimal(0));
		}
		query.setParameter("updDttm", bean.getUpdDttm());
		query.setParameter("updUser", bean.getUpdUser());
		query.setParameter("productId", bean.getId().getProductId());
		query.setParameter("productUnitId", bean.getId().getProductUnitId());
		query.setParameter("updBarcode", bean.getBarcode());
		query.executeUpdate();
	}

	/**
	 * Marks one link with status "9" instead of removing the row. Lookups that filter on status
	 * then skip it, and addProductUnitProduct later revives such a row rather than inserting a new
	 * one.
	 */
	@Override
	public void deleteLogicalProductUnitProduct(ProductUnitProduct bean) {
		StringBuilder sqlBuilder = new StringBuilder("update ProductUnitProduct set dispStatus =:deleteStatus");
		sqlBuilder.append(" ,updDttm = :updDttm");
		sqlBuilder.append(" ,updUser = :updUser");
		sqlBuilder.append(" where id.productId = :productId and id.productUnitId = :productUnitId");
		Query query = entityManager.createQuery(sqlBuilder.toString());
		query.setParameter("deleteStatus", "9");
		query.setParameter("updDttm", bean.getUpdDttm());
		query.setParameter("updUser", bean.getUpdUser());
		query.setParameter("productId", bean.getId().getProductId());
		query.setParameter("productUnitId", bean.getId().getProductUnitId());
		query.executeUpdate();
	}

	/**
	 * Physically deletes every unit link of the product, the default one included, instead of
	 * setting a status.
	 */
	@Override
	public void deleteLogicalProductUnitProductByProduct(Product bean) {
		StringBuilder sqlBuilder = new StringBuilder("DELETE FROM ProductUnitProduct");
		sqlBuilder.append(" where id.productId = :productId");
		Query query = entityManager.createQuery(sqlBuilder.toString());
		query.setParameter("productId", bean.getProductId());
		query.executeUpdate();
	}

	/**
	 * Returns the ViewProductMaterial rows whose id.productId is the product, i.e. its material
	 * list, with no status filter.
	 */
	@Override
	public List<ViewProductMaterial> getProductMaterial(BigInteger productId) {
		String sql = "from ViewProductMaterial where id.productId = :productId";
		TypedQuery<ViewProductMaterial> query = entityManager.createQuery(sql, ViewProductMaterial.class);
		query.setParameter("productId", productId);
		List<ViewProductMaterial> list = query.getResultList();
		return list;
	}

	/**
	 * Counts the links to one unit that are not in status 9, using native SQL with the unit id
	 * appended as text.
	 */
	@Override
	public long getCountAllProduct(Long productUnitId) {
		// String.valueOf turns a null unit id into the text null. The comparison product_unit_id =
		// null is never true in SQL, so the count is 0.
		String sql = new StringBuilder("select count(product_id) from tbl_product_unit_product where disp_status != 9 and product_unit_id = ").append(String.valueOf(productUnitId)).toString();
		Query query = entityManager.createNativeQuery(sql);
		Object count = query.getSingleResult();
		if (count != null) {
			// The native count is cast to BigInteger, the type this code expects for count(...)
			// from the database driver, and then narrowed to long.
			BigInteger c = (BigInteger) count;
			return c.longValue();
		}
		return 0L;
	}

	/**
	 * Physically deletes every link to the unit and then the unit row itself, both through native
	 * SQL. Deleting the links first means no link is left pointing at a removed unit.
	 */
	@Override
	public void deleteProductUnit(Long productUnitId) {
		String sql = new StringBuilder("delete from tbl_product_unit_product where product_unit_id = ").append(String.valueOf(productUnitId)).toString();
		Query queryDeleteProductUnit = entityManager.createNativeQuery(sql);
		queryDeleteProductUnit.executeUpdate();

		// The unit row is removed whatever products still name it as their default unit id.
		Query queryDeleteUnit = entityManager.createNativeQuery(new StringBuilder("delete from tbl_product_units where product_unit_id = ").append(String.valueOf(productUnitId)).toString());
		queryDeleteUnit.executeUpdate();
		entityManager.flush();
	}

	/**
	 * Physically deletes one category by native SQL. Products keep their defaultProductCategoryId,
	 * and the method returns 0 whatever the row count.
	 */
	@Override
	public int deleteProductCategory(Long categoryId) {
		String sql = new StringBuilder("delete from tbl_product_categories where product_category_id = ").append(categoryId).toString();
		Query query = entityManager.createNativeQuery(sql);
		query.executeUpdate();
		entityManager.flush();
		// The returned value is fixed at 0 and does not report how many rows were deleted.
		return 0;
	}

	/**
	 * Builds criteria for the id and for dispStatus != "9", passes them to the inherited
	 * getAllObject, and returns the first ViewProduct in the resulting list, or null.
	 */
	@Override
	public ViewProduct getViewProductById(BigInteger productId) {
		Map<Criteria, Object> parameters = new HashMap<Criteria, Object>();
		parameters.put(new Criteria("productId", "="), productId);
		parameters.put(new Criteria("dispStatus", "!="), "9");
		List list = this.getAllObject(ViewProduct.class, parameters);
		if (list != null && list.size() > 0) {
			return (ViewProduct) list.get(0);
		}

		return null;

	}

	/**
	 * Same lookup as getViewProductById, run against ViewService.
	 */
	@Override
	public ViewService getViewServiceById(BigInteger productId) {
		Map<Criteria, Object> parameters = new HashMap<Criteria, Object>();
		parameters.put(new Criteria("productId", "="), productId);
		parameters.put(new Criteria("dispStatus", "!="), "9");
		List list = this.getAllObject(ViewService.class, parameters);
		if (list != null && list.size() > 0) {
			return (ViewService) list.get(0);
		}
		return null;
	}

	/**
	 * Returns active products (status "1") of types "1", "3" and "4" whose code or name contains
	 * the keyword, ordered by code. An absent keyword drops the text filter, and a null location
	 * searches every location.
	 */
	@Override
	public List<Product> getProductForPosByKeyword(Long locationId, String keyword) {
		String sql = "FROM Product WHERE dispStatus=:dispStatus ";
		if (!StringUtils.isNull(keyword)) {
			sql += " AND ((productCode LIKE :productCode) OR (productName LIKE :productName)) ";
		}
		sql += " AND ((productType=:productType) OR (productType=:serviceType) OR (productType=:subscriberType))";
		if (locationId != null) {
			sql += " AND locationId=:locationId ";
		}
		sql += " ORDER BY productCode";
		TypedQuery<Product> query = entityManager.createQuery(sql, Product.class);
		query.setParameter("dispStatus", "1");
		if (locationId != null) {
			query.setParameter("locationId", locationId);
		}
		if (!StringUtils.isNull(keyword)) {
			// The keyword is wrapped in % for a contains match. A % or _ typed by the user also
			// acts as a LIKE wildcard.
			query.setParameter("productCode", "%" + keyword + "%");
			query.setParameter("productName", "%" + keyword + "%");
		}
		query.setParameter("productType", "1");
		query.setParameter("serviceType", "3");
		query.setParameter("subscriberType", "4");
		return query.getResultList();
	}

	/**
	 * Projects four columns instead of loading whole entities, builds detached Product objects
	 * with only id, code, name and category set, and sorts them in Java.
	 */
	@Override
	public List<Product> getProductForBOByKey(Long locationId, String keyword) {
		// All statuses except "9" are returned, inactive ones included. The text filter uses one
		// parameter for both code and name.
		String sql = "select productId, productCode, productName, defaultProductCategoryId from Product where locationId =:locationId and dispStatus !=:dispStatus ";
		if (!StringUtils.isNull(keyword)) {
			sql += " and ((productCode LIKE :keyword) or (productName LIKE :keyword)) ";
		}
		Query query = entityManager.createQuery(sql);
		query.setParameter("locationId", locationId);
		query.setParameter("dispStatus", "9");
		if (!StringUtils.isNull(keyword)) {
			query.setParameter("keyword", "%" + keyword + "%");
		}
		List<Product> listProduct = new ArrayList<Product>();
		List<Object> list = query.getResultList();
		if (list != null && !list.isEmpty()) {
			int n = list.size();
			for (int i = 0; i < n; i++) {
				Object[] arr = (Object[]) list.get(i);
				// Rows with a null product id are skipped and never reach the sort.
				if (arr[0] != null) {
					Product product = new Product();
					product.setProductId((BigInteger) arr[0]);
					product.setProductCode((String) arr[1]);
					product.setProductName((String) arr[2]);
					product.setDefaultProductCategoryId((Long) arr[3]);
					listProduct.add(product);
				}

			}

		}
		// Names are compared after StringUtils.removeVietNamese and toLowerCase, so the order is
		// case-insensitive. The comparator calls methods on the name, so products need a name for
		// the sort to work.
		Collections.sort(listProduct, new Comparator<Product>() {

			@Override
			public int compare(Product product1, Product product2) {
				String name1 = StringUtils.removeVietNamese(product1.getProductName()).toLowerCase();
				String name2 = StringUtils.removeVietNamese(product2.getProductName()).toLowerCase();
				return name1.compareTo(name2);
			}
		});

		return listProduct;
	}

	/**
	 * Joins each active product with each of its active unit links and returns one Product per
	 * pair, so a product with three links appears three times. Each result is a copy whose
	 * defaultProductUnitId is the link's unit and whose productCode is the link's barcode whenever
	 * that barcode is not null.
	 */
	@Override
	public List<Product> getProductIncludeAllUnitForPosByKeyword(Long locationId, String keyword, int limit) {
		// Both sides must have status "1", so a product whose links are all inactive does not
		// appear at all.
		String sql = " FROM Product pro, ProductUnitProduct proUpro "
				+ " WHERE pro.productId = proUpro.id.productId AND pro.dispStatus=:dispStatus AND proUpro.dispStatus=:dispStatusUnit";
		if (!StringUtils.isNull(keyword)) {
			sql += " AND ((pro.productCode LIKE :keyWord) OR (pro.productName LIKE :keyWord) OR (proUpro.barcode LIKE :keyWord)) ";
		}
		sql += " AND ((pro.productType=:productType) OR (pro.productType=:serviceType) OR (pro.productType=:subscriberType))";
		if (locationId != null) {
			sql += " AND pro.locationId=:locationId ";
		}
		sql += " ORDER BY pro.productCode";
		Query query = entityManager.createQuery(sql);
		query.setParameter("dispStatus", "1");
		query.setParameter("dispStatusUnit", "1");
		if (locationId != null) {
			query.setParameter("locationId", locationId);
		}
		if (!StringUtils.isNull(keyword)) {
			query.setParameter("keyWord", "%" + keyword + "%");
		}
		query.setParameter("productType", "1");
		query.setParameter("serviceType", "3");
		query.setParameter("subscriberType", "4");
		// A positive limit caps the joined rows, not the distinct products. Zero or below returns
		// every match.
		if (limit > 0) {
			query.setMaxResults(limit);
		}
		List<Object[]> results = query.getResultList();
		List<Product> products = new ArrayList<>();
		for (Object[] result : results) {
			try {
				// Each row works on a clone, so the unit id and code set on it are not applied to
				// the managed Product, whose changes would otherwise be written at flush.
				Product product = (Product) ((Product) result[0]).clone();
				ProductUnitProduct productUnitProduct = (ProductUnitProduct) result[1];
				if (productUnitProduct != null) {
					// The unit id always comes from the link. The code is replaced only when the
					// link has a barcode; otherwise the product's own code stays.
					product.setDefaultProductUnitId(productUnitProduct.getId().getProductUnitId());
					if (productUnitProduct.getBarcode() != null) {
						product.setProductCode(productUnitProduct.getBarcode());// set barcode
					}
				}
				products.add(product);
			} catch (CloneNotSupportedException e) {
				e.printStackTrace();
			}
		}
		return products;
	}

	/**
	 * Returns active products of types "1" and "5" whose code or name contains the keyword,
	 * ordered by code, at one location or at all locations when it is null.
	 */
	@Override
	public List<Product> getProductForInventoryByKeyword(Long locationId, String keyword) {
		String sql = "FROM Product WHERE dispStatus=:dispStatus ";
		if (!StringUtils.isNull(keyword)) {
			sql += " AND ((productCode LIKE :productCode) OR (productName LIKE :productName)) ";
		}
		sql += " AND ((productType=:productType) OR (productType=:materialType))";
		if (locationId != null) {
			sql += " AND locationId=:locationId ";
		}
		sql += " ORDER BY productCode";
		TypedQuery<Product> query = entityManager.createQuery(sql, Product.class);
		query.setParameter("dispStatus", "1");
		if (locationId != null) {
			query.setParameter("locationId", locationId);
		}
		if (!StringUtils.isNull(keyword)) {
			query.setParameter("productCode", "%" + keyword + "%");
			query.setParameter("productName", "%" + keyword + "%");
		}
		query.setParameter("productType", "1");
		query.setParameter("materialType", "5");
		return query.getResultList();
	}

	/**
	 * Active products filtered by optional keyword, optional type and location, ordered by code.
	 */
	@Override
	public List<Product> getProductByKeyword(Long locationId, String keyword, String productType) {
		String sql = "FROM Product WHERE dispStatus=:dispStatus ";
		if (!StringUtils.isNull(keyword)) {
			sql += " AND ((productCode LIKE :productCode) OR (productName LIKE :productName)) ";
		}
		if (!StringUtils.isNull(productType)) {
			sql += " AND productType=:productType";
		}
		// locationId is unboxed for this test, so it must not be null. Zero or below searches
		// every location.
		if (locationId > 0) {
			sql += " AND locationId=:locationId ";
		}
		sql += " ORDER BY productCode";
		TypedQuery<Product> query = entityManager.createQuery(sql, Product.class);
		if (locationId > 0) {
			query.setParameter("locationId", locationId);
		}
		if (!StringUtils.isNull(keyword)) {
			query.setParameter("productCode", "%" + keyword + "%");
			query.setParameter("productName", "%" + keyword + "%");
		}
		if (!StringUtils.isNull(productType)) {
			query.setParameter("productType", productType);
		}
		query.setParameter("dispStatus", "1");
		return query.getResultList();
	}

	/**
	 * Returns active products at a location whose code equals productCode exactly, optionally
	 * limited to one type.
	 */
	@Override
	public List<Product> getProductByCode(Long locationId, String productCode, String productType) {
		String sql = "from Product where locationId=:locationId and productCode=:productCode";
		if (!StringUtils.isNull(productType)) {
			sql += " and productType=:productType";
		}
		sql += " and dispStatus=:dispStatus order by productCode";
		TypedQuery<Product> query = entityManager.createQuery(sql, Product.class);
		query.setParameter("locationId", locationId);
		query.setParameter("productCode", productCode);
		if (!StringUtils.isNull(productType)) {
			query.setParameter("productType", productType);
		}
		query.setParameter("dispStatus", "1");
		return query.getResultList();
	}

	/**
	 * Returns the first active product with this id, or null. The id is placed into the JPQL as
	 * its decimal text.
	 */
	public Product getProductByID(BigInteger id) {
		List<Product> list = null;
		// Only status "1" counts, so an inactive product is reported as absent.
		String sql = "from Product where productId= " + id + " and dispStatus="
				+ "1";
		TypedQuery<Product> query = entityManager.createQuery(sql, Product.class);
		list = query.getResultList();
		if (list != null && list.size() > 0) {
			return list.get(0);
		}
		return null;
	}


	/**
	 * Finds other non-deleted products at the location that clash with the given code or name. A
	 * positive productId leaves that product out, as when checking a product being edited. An
	 * empty code checks the name alone, and a given productType limits the check to that type.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<Product> getProductByCodeAndName(Long locationId, BigInteger productId, String productCode,
			String productName, String productType) {
		// Throws NullPointerException on a null name. Both sides are lowercased, so the binary
		// collation ignores case but keeps accented letters distinct.
		productName = productName.toLowerCase();

		String sql = "Select * from tbl_products where location_id=:locationId  and disp_status!=:dispStatus";

		// BigInteger.compareTo returns -1, 0 or 1, so == 1 holds exactly for ids greater than
		// zero. Null, zero and negative ids apply no exclusion.
		if (productId != null && productId.compareTo(new BigInteger("0")) == 1) {
			sql = sql + " and product_id!=:productId";
		}

		if (productCode != null && productCode.isEmpty() == false) {
			// A code is matched exactly, while the name is matched lowercased under the binary
			// collation. COLLATE utf8mb4_bin ties the statement to MySQL-family databases.
			sql = sql + " and ((product_code=:productCode) or (lower(product_name)=:productName COLLATE utf8mb4_bin ))";
		} else {
			sql = sql + " and lower(product_name)=:productName COLLATE utf8mb4_bin";
		}

		if (StringUtils.isNull(productType) == false) {
			sql = sql + " and product_type=:productType";
		}

		// Native results are mapped onto Product entities, so SELECT * must return every mapped
		// column.
		Query query = entityManager.createNativeQuery(sql, Product.class);

		query.setParameter("locationId", locationId);

		if (productCode != null && productCode.isEmpty() == false) {
			query.setParameter("productCode", productCode);
		}

		query.setParameter("productName", productName);
		query.setParameter("dispStatus", "9");

		if (productId != null && productId.compareTo(new BigInteger("0")) == 1) {
			query.setParameter("productId", productId);
		}

		if (StringUtils.isNull(productType) == false) {
			query.setParameter("productType", productType);
		}

		List<Product> result = query.getResultList();

		return result;
	}

	/**
	 * Uses the same filters as getProductByCodeAndName, but compares the name as given, with no
	 * lowercasing and no binary collation. Whether case or accents are ignored therefore depends
	 * on the column's own collation.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<Product> getProductCodeAndNameIgnoreCase(Long locationId, BigInteger productId, String productCode,
			String productName, String productType) {
		String sql = "Select * from tbl_products where location_id=:locationId  and disp_status!=:dispStatus";

		if (productId != null && productId.compareTo(new BigInteger("0")) == 1) {
			sql = sql + " and product_id!=:productId";
		}

		// A non-empty code matches either the same code or the same name, so any clash on either
		// value is returned.
		if (productCode != null && productCode.isEmpty() == false) {
			sql = sql + " and ((product_code=:productCode) or (product_name=:productName))";
		} else {
			sql = sql + " and product_name=:productName";
		}

		if (StringUtils.isNull(productType) == false) {
			sql = sql + " and product_type=:productType";
		}

		Query query = entityManager.createNativeQuery(sql, Product.class);

		query.setParameter("locationId", locationId);

		if (productCode != null && productCode.isEmpty() == false) {
			query.setParameter("productCode", productCode);
		}

		query.setParameter("productName", productName);
		query.setParameter("dispStatus", "9");

		if (productId != null && productId.compareTo(new BigInteger("0")) == 1) {
			query.setParameter("productId", productId);
		}

		if (StringUtils.isNull(productType) == false) {
			query.setParameter("productType", productType);
		}

		List<Product> result = query.getResultList();

		if (result == null || result.isEmpty() == true) {
			return result;
		}

		return result;
	}

	/**
	 * Finds non-deleted units at the location whose name equals unitName, compared lowercased
	 * under a binary collation, so case is ignored but accented variants stay distinct. A positive
	 * productUnitId excludes that unit.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<ProductUnit> getProductUnitByName(Long locationId, Long productUnitId, String unitName) {
		// Both sides are lowercased in SQL, so the caller's argument does not have to be
		// lowercased first.
		String sql = "Select * from tbl_product_units where location_id=:locationId and lower(unit_name)=lower(:unitName) COLLATE utf8mb4_bin and disp_status!=:dispStatus";

		if (productUnitId != null && productUnitId > 0) {
			sql = sql + " and product_unit_id!=:productUnitId";
		}

		Query query = entityManager.createNativeQuery(sql, ProductUnit.class);
		query.setParameter("locationId", locationId);
		query.setParameter("unitName", unitName);
		query.setParameter("dispStatus", "9");

		if (productUnitId != null && productUnitId > 0) {
			query.setParameter("productUnitId", productUnitId);
		}

		return query.getResultList();
	}

	/**
	 * Finds non-deleted type "3" rows at the location with exactly this name. A positive productId
	 * excludes that row.
	 */
	@Override
	public List<Product> getServiceByName(Long locationId, BigInteger productId, String productName) {
		String sql = "from Product where locationId=:locationId and productType =:productType and productName=:productName and dispStatus!=:dispStatus";

		if (productId != null && productId.compareTo(new BigInteger("0")) == 1) {
			sql = sql + " and productId!=:productId";
		}

		TypedQuery<Product> query = entityManager.createQuery(sql, Product.class);
		query.setParameter("locationId", locationId);
		query.setParameter("productType", "3");
		query.setParameter("productName", productName);
		query.setParameter("dispStatus", "9");

		if (productId != null && productId.compareTo(new BigInteger("0")) == 1) {
			query.setParameter("productId", productId);
		}

		return query.getResultList();
	}

    /**
     * Imports invoice lines as products in one pass. It caches the location's categories,
     * manufacturers, units, products and unit links in maps, reads six system params, and then for
     * each line resolves or creates the category, unit, tax category and manufacturer. It then
     * either updates the product with the same name or creates one with a default unit link. New
     * entities go into the maps so later lines reuse them, and the lines come back with the
     * resolved ids filled in.
     */
    @Override
    public List<InvoiceDetail> importInitialProductData(String regUserName,
            List<InvoiceDetail> listInvoiceDetail, boolean isUpdateUnit) {
    	// A null or empty list is returned as it is, with no query run.
    	if (listInvoiceDetail == null || listInvoiceDetail.isEmpty()) {
    		return listInvoiceDetail;
    	}

    	// Account, location and product type are taken from the first line and apply to every
    	// line. Existing products are cached only for that type, so a product of another type is
    	// never found by name.
    	Long accountId = listInvoiceDetail.get(0).getAccountId();
    	String accountNo = listInvoiceDetail.get(0).getAccountNo();
    	Long locationId = listInvoiceDetail.get(0).getLocationId();
    	String productType = listInvoiceDetail.get(0).getProductType();
    	
		// Minimum and maximum stock for new products come from system params when they are set.
		// Long.parseLong throws NumberFormatException on a value that is not numeric.
		Long minQty = 0l, maxQty = 0l;
		SystemParamServiceBean spb = new SystemParamServiceBean();
		if (!StringUtils.isNull(spb.getParamValue(accountId, locationId,
    			MaintenanceConsts.SYSTEM_PARAM_NAME_INVENTORY_PRODUCT_MIN_QTY))) {
    		minQty = Long.parseLong(spb.getParamValue(accountId, locationId,
        			MaintenanceConsts.SYSTEM_PARAM_NAME_INVENTORY_PRODUCT_MIN_QTY));
    	}
		if (!StringUtils.isNull(spb.getParamValue(accountId, locationId,
    			MaintenanceConsts.SYSTEM_PARAM_NAME_INVENTORY_PRODUCT_MAX_QTY))) {
    		maxQty =  Long.parseLong(spb.getParamValue(accountId, locationId,
        			MaintenanceConsts.SYSTEM_PARAM_NAME_INVENTORY_PRODUCT_MAX_QTY));
    	}

    	// Master data is keyed by lowercased name, so names that differ only in case share one
    	// entry and the later row loaded wins.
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
        
        // Products are keyed by lowercased name. Later lines find both existing products and those
        // created earlier in the import through this map.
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
        
        // Links are grouped by the product id's decimal text. This map is what decides which links
        // a later line reprices.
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
            	// Links without a key or a product id are skipped and never repriced.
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
        
        // Defaults that apply when a param row is missing: no barcode, no wholesale price, no VAT,
        // and balance and material options "0".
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
		// Each boolean flag is set only when its param value is exactly "1". The two balance
		// params and the material param are kept as raw strings.
		List resultRows = nativeQuery.getResultList();
		if (resultRows != null && !resultRows.isEmpty()) {
	    	for (int i = 0; i < resultRows.size(); i++) {
	    		Object[] row = (Object[]) resultRows.get(i);
	            String paramName = (String) row[0];
	            String paramValue = (String) row[1];
            	if (MaintenanceConsts.SYSTEM_PARAM_NAME_INVENTORY_PRODUCT_WHOLESALE_PRICE.equals(paramName)
            			&& "1"
            			.equals(paramValue)) {
            		productWholesale = true;
            	}
            	if (MaintenanceConsts.SYSTEM_PARAM_NAME_PRODUCT_BARCODE.equals(paramName)
            			&& "1"
            			.equals(paramValue)) {
            		productBarcode = true;
            	}
            	if (MaintenanceConsts.SYSTEM_PARAM_NAME_SELL_VAT_OPTION.equals(paramName)
            			&& "1"
            			.equals(paramValue)) {
            		checkVAT = true;
            	}
            	// The product balance param becomes the balance option of new type "1" products,
            	// and the material balance param does the same for type "5".
            	if (MaintenanceConsts.SYSTEM_PARAM_NAME_INVENTORY_PRODUCT_BALANCE.equals(paramName)) {
            		productBalance = paramValue;
            	}
				if (MaintenanceConsts.SYSTEM_PARAM_NAME_PRODUCT_MATERIAL.equals(paramName)) {
					productMaterial = paramValue;
				}
				if (MaintenanceConsts.SYSTEM_PARAM_NAME_INVENTORY_MATERIAL_BALANCE.equals(paramName)) {
					materialBalance = paramValue;
				}
	    	}
		}
		
        Map<String, TaxCategory> mapTaxCategory = new HashMap<String, TaxCategory>();
        List<TaxCategory> listTaxCategory = new ArrayList<TaxCategory>();
        // Tax categories are loaded only when VAT is on and the first line is of type "1".
        // Otherwise the map and list start empty, and a tax category a line needs is created.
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
        
        // Lines are processed in order, and each line's changes to the maps are visible to every
        // later line.
        for (InvoiceDetail invoiceDetail : listInvoiceDetail) {
        	// A line that already has a category id keeps it. Otherwise the name is looked up
        	// ignoring case, and a missing category is created at root level with parent 0, depth
        	// 0 and an empty tree path.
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
             		
             		mapCategories.put(invoiceDetail.getCategoryName().toLowerCase(), productCategory);
             	}
             	
             	invoiceDetail.setProductCategoryId(productCategory.getProductCategoryId());
        	}
        	
        	// unit
        	if (invoiceDetail.getProductUnitId() == null) {
        		// A line without a unit id is resolved by unit name, and a missing unit is
        		// created.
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
            		// A new or found unit becomes both the line's unit and its base unit.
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
            	// The tax category is resolved by name first. Failing that it is resolved by
            	// percent, and the last category in list order with an equal percent wins.
            	// Example: categories of 5% and 10% and a line of 10% under an unknown name take
            	// the 10% category.
            	TaxCategory taxCategory = null;
            	if (mapTaxCategory != null) {
            		taxCategory = mapTaxCategory.get(invoiceDetail.getTaxCategoryName().toLowerCase());
            	}
            	if (taxCategory == null) {
            		for (TaxCategory t : listTaxCategory) {
            			// Percentages are compared as doubles, so 10 and 10.00 match.
            			if (t.getTaxPercent().doubleValue() == invoiceDetail.getTaxPercent().doubleValue()) {
            				taxCategory = t;
            			}
            		}
            	}
            	
            	// No category matches by name or percent, so one is created with the line's name
            	// and percent and added to both the map and the list.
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
        		// A line without a manufacturer id is resolved by name, and a missing manufacturer
        		// is created.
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
        	// A product with the same name, ignoring case, is updated in place. The line's prices
        	// and master-data ids replace the stored ones.
        	if (productDB != null) {
        		// The old default unit is kept so a unit change can be detected after the new
        		// values are set.
        		Long oldUnitId = productDB.getDefaultProductUnitId();
        		// update product
        		if (productBarcode && invoiceDetail.getProductCode() != null) {
             		// With the barcode param on and a code on the line, the line's code replaces
             		// the stored one. Otherwise the code is set to an empty string, erasing any
             		// code the product had.
             		productDB.setProductCode(invoiceDetail.getProductCode());
             	} else {
             		productDB.setProductCode("");
             	}
        	 	// gia ban buon
        		if (productWholesale && invoiceDetail.getWholesalePrice() != null) {
        			// The wholesale price is 0 unless the wholesale param is on and the line
        			// carries a wholesale price.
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
        			// The line's averagePrice is stored as the product's priceBigSale, not as its
        			// averagePrice, and a missing value stores 0.
        			productDB.setPriceBigSale(invoiceDetail.getAveragePrice());
        		} else {
        			productDB.setPriceBigSale(new BigDecimal(0));
        		}
            	// thue
        		if (invoiceDetail.getTaxPercent() != null) {
        			// A missing tax percent is stored as 0, not kept.
        			productDB.setTaxPercent(invoiceDetail.getTaxPercent());
        		} else {
        			productDB.setTaxPercent(new BigDecimal(0));
        		}
         		// thong tin phu
         		productDB.setDefaultProductCategoryId(invoiceDetail.getProductCategoryId());
         		// The line's category, unit, manufacturer and tax category replace the product's
         		// defaults. A null tax category id is written as null.
         		productDB.setDefaultProductUnitId(invoiceDetail.getProductUnitId());
        		productDB.setManufactureId(invoiceDetail.getManufactureId());
        		productDB.setDefaultTaxCategoryId(invoiceDetail.getTaxCategoryId());
        		productDB.setUpdDttm(new Date());
        		productDB.setUpdUser(regUserName);
        		// The description changes only when the line has one.
        		productDB.setDescription(StringUtils.isNull(invoiceDetail.getDescription()) ? productDB.getDescription() : invoiceDetail.getDescription());
        		
        		// The product was loaded in this persistence context, so merge keeps it managed
        		// and the changes are written at flush.
        		entityManager.merge(productDB);
        		
        		invoiceDetail.setProductId(productDB.getProductId());
        		// cap nhat lai theo mat hang
        		if ("1".equals(invoiceDetail.getProductType())) {
        			// The line's balance option is the product's own when set, else the type "1"
        			// or type "5" param. Lines of other types keep the option they had.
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
        		// The material option falls back to the system param when the product has none.
        		if (!StringUtils.isNull(productDB.getProductMaterialOption())) {
    				invoiceDetail.setProductMaterialOption(productDB.getProductMaterialOption());
    			} else {
    				invoiceDetail.setProductMaterialOption(productMaterial);
    			}
        		
        		// oldUnitId must not be null, since equals is called on it. On a unit change, the
        		// old default link is deleted and a new default link is created at quantity 1 with
        		// the product's updated prices; other links are left as they are.
        		if (!oldUnitId.equals(invoiceDetail.getProductUnitId())) {
        			// xoa don vi tinh cu
        			sql = "delete from ProductUnitProduct " +
                			"where id.productId = :productId " +
                			"and id.productUnitId = :productUnitId";
             		// Deletes the old default link by its key, whatever its status.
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
             		
             		// The new link's wholesale price follows the same param rule as the product's.
             		if (productWholesale && productDB.getWholesalePrice() != null) {
             			productUnitProduct.setWholesalePrice(productDB.getWholesalePrice());
         			} else {
         				productUnitProduct.setWholesalePrice(new BigDecimal(0));
         			}
             		// The link takes the product's stored average price, which the import does not
             		// change.
             		productUnitProduct.setAveragePrice(productDB.getAveragePrice());
             		productUnitProduct.setPrice(productDB.getPrice());
             		productUnitProduct.setPriceBigSale(productDB.getPriceBigSale());
             		
             		productUnitProduct.setDispStatus(productDB.getDispStatus());
             		productUnitProduct.setRegDttm(new Date());
             		productUnitProduct.setRegUser(regUserName);
             		productUnitProduct.setUpdDttm(new Date());
             		productUnitProduct.setUpdUser(regUserName);
             		
             		entityManager.persist(productUnitProduct);
             		// The map follows the swap, so a later row for this product reprices the new
             		// link and not the deleted one.
             		if (!mapProductUnitProducts.containsKey(productDB.getProductId().toString())) {
             			mapProductUnitProducts.put(productDB.getProductId().toString(), new ArrayList<ProductUnitProduct>());
             		}
             		List<ProductUnitProduct> links = mapProductUnitProducts.get(productDB.getProductId().toString());
             		// Walks the list backwards so that removing an entry does not skip the one
             		// after it.
             		for (int j = links.size() - 1; j >= 0; j--) {
             			if (oldUnitId.equals(links.get(j).getId().getProductUnitId())) {
             				links.remove(j);
             			}
             		}
             		links.add(productUnitProduct);
        		} else { // cap nhat gia
        			// Same unit: every cached link of the product is repriced from the line's
        			// prices times the link quantity. Example: price 5 on a link of quantity 12
        			// gives 60, and the default link, at quantity 1, gets 5.
        			if (mapProductUnitProducts.containsKey(productDB.getProductId().toString())) {
                 		for (ProductUnitProduct productUnitProduct 
                 				: mapProductUnitProducts.get(productDB.getProductId().toString())) {
                 			// With isUpdateUnit false, only the link whose unit equals the line's
                 			// unit is repriced, and the other links keep their prices.
                 			if (!isUpdateUnit 
                     				&& productUnitProduct.getId() != null 
                     				&& invoiceDetail.getProductUnitId() != null
                     				&& !invoiceDetail.getProductUnitId().equals(productUnitProduct.getId().getProductUnitId())) {
                 				continue;
                 			}
                 			if (productWholesale && invoiceDetail.getWholesalePrice() != null) {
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

                    		// The links in the map were loaded in this context, so merge keeps
                    		// them managed and the new prices are written at flush.
                    		entityManager.merge(productUnitProduct);
                 		}
                 	}
        		}
        	} else {
        		// No product has this name, so a new one is built from the line and system params
        		// with material option "0", status "1", and zero min/max price, average price and
        		// reduction values.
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
         			// The balance option depends on the line's type: the product param for "1",
         			// the material param for "5", and none for other types.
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
        		productDB.setTaxPercent(invoiceDetail.getTaxPercent());
        		// Stock limits come from the system params, with 0 when a param is not set.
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
        		// Min and max price start at 0.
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
        		// constructor throws NumberFormatException. A UID that another product holds (as
        		// one drawn in the same millisecond earlier in this import can) is drawn again,
        		// since merge would overwrite that product.
        		productDB.setProductId(invoiceDetail.getProductId());
            	if (productDB.getProductId() == null) {
            		String productUID = this.generateUID(accountNo);
            		while (entityManager.find(Product.class, new BigInteger(productUID)) != null) {
            			productUID = this.generateUID(accountNo);
            		}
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
            	
            	// The product is cached by name, so a later line with the same name updates it
            	// instead of creating another.
            	mapProducts.put(invoiceDetail.getProductName().toLowerCase(), productDB);
            	invoiceDetail.setProductId(productDB.getProductId());
            	invoiceDetail.setProductBalanceOption(productDB.getProductBalanceOption());
				invoiceDetail.setProductMaterialOption(productDB.getProductMaterialOption());
            	
     			// tao them don vi tinh
    			ProductUnitProductPK id = new ProductUnitProductPK();
         		// The new product's default link uses its default unit, quantity 1 and the
         		// product's prices.
         		id.setProductId(productDB.getProductId());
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
         		// The link's registration stamps are copied from the product's.
         		productUnitProduct.setRegDttm(productDB.getRegDttm());
         		productUnitProduct.setRegUser(productDB.getRegUser());
        		productUnitProduct.setUpdDttm(new Date());
        		productUnitProduct.setUpdUser(regUserName);
        		
        		entityManager.persist(productUnitProduct);
        		// The new link goes into the map, so a later row for this product reprices it.
        		mapProductUnitProducts.put(productDB.getProductId().toString(), new ArrayList<ProductUnitProduct>());
        		mapProductUnitProducts.get(productDB.getProductId().toString()).add(productUnitProduct);
        	}
        }
        
        // One flush at the end writes every persisted and merged entity of the import, so any
        // constraint error is raised for the whole batch.
        entityManager.flush();
        
        return listInvoiceDetail;
    }

    /**
     * Imports invoice lines as products: loads the existing categories, manufacturers,
     * units, products and tax categories for the location, then walks the invoice lines,
     * creating or updating the matching master records and product-unit links.
     */
    @Override
    public List<InvoiceDetail> importProductData(String userName, List<InvoiceDetail> listInvoiceDetail, Boolean updateProductCodeName) {
        // A null or empty list is returned as it is, with no query run.
        if (listInvoiceDetail == null || listInvoiceDetail.isEmpty()) {
            return listInvoiceDetail;
        }

        // Account, location and type come from the first line and apply to all lines. Products are
        // cached only for that type.
        Long accountId = listInvoiceDetail.get(0).getAccountId();
        String accountNo = listInvoiceDetail.get(0).getAccountNo();
        Long locationId = listInvoiceDetail.get(0).getLocationId();
        String productType = listInvoiceDetail.get(0).getProductType();

        Long minQty = 0L;
        Long maxQty = 0L;
        SystemParamServiceBean spb = new SystemParamServiceBean();
        if (!StringUtils.isNull(spb.getParamValue(accountId, locationId, MaintenanceConsts.SYSTEM_PARAM_NAME_INVENTORY_PRODUCT_MIN_QTY))) {
            minQty = Long.parseLong(spb.getParamValue(accountId, locationId, MaintenanceConsts.SYSTEM_PARAM_NAME_INVENTORY_PRODUCT_MIN_QTY));
        }
        if (!StringUtils.isNull(spb.getParamValue(accountId, locationId, MaintenanceConsts.SYSTEM_PARAM_NAME_INVENTORY_PRODUCT_MAX_QTY))) {
            maxQty = Long.parseLong(spb.getParamValue(accountId, locationId, MaintenanceConsts.SYSTEM_PARAM_NAME_INVENTORY_PRODUCT_MAX_QTY));
        }

        //Load category list
        Map<String, ProductCategory> mapCategories = new HashMap<String, ProductCategory>();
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
        // Products are indexed both by lowercased name and by lowercased code. A line that matches
        // no name is then tried by its code.
        Map<String, Product> mapProductCode = new HashMap<String, Product>();
        query = entityManager.createQuery("from Product where locationId = :locationId and dispStatus != :dispStatus and productType=:productType");
        query.setParameter("locationId", locationId);
        query.setParameter("dispStatus", "9");
        query.setParameter("productType", productType);
        List<Product> listProduct = query.getResultList();
        if (listProduct != null && !listProduct.isEmpty()) {
            for (int i = 0; i < listProduct.size(); i++) {
                Product product = listProduct.get(i);
                mapProducts.put(product.getProductName().toLowerCase(), product);
                if (!StringUtils.isNull(product.getProductCode())) {
                    mapProductCode.put(product.getProductCode().toLowerCase(), product);
                }
            }
        }

        Map<String, List<ProductUnitProduct>> mapProductUnitProducts = new HashMap<String, List<ProductUnitProduct>>();
        query = entityManager.createQuery("from ProductUnitProduct where locationId = :locationId and dispStatus != :dispStatus ");
        query.setParameter("locationId", locationId);
        query.setParameter("dispStatus", "9");
        List<ProductUnitProduct> listProductUnitProduct = query.getResultList();
        if (listProductUnitProduct != null && !listProductUnitProduct.isEmpty()) {
            for (int i = 0; i < listProductUnitProduct.size(); i++) {
                ProductUnitProduct productUnitProduct = listProductUnitProduct.get(i);
                // Every loaded link must have a key with a product id; a missing one throws
                // NullPointerException here.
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

        // Reads the six import-related params for the location in a single native query.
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
                if (MaintenanceConsts.SYSTEM_PARAM_NAME_INVENTORY_PRODUCT_WHOLESALE_PRICE.equals(paramName) && "1".equals(paramValue)) {
                    productWholesale = true;
                }
                if (MaintenanceConsts.SYSTEM_PARAM_NAME_PRODUCT_BARCODE.equals(paramName) && "1".equals(paramValue)) {
                    productBarcode = true;
                }
                if (MaintenanceConsts.SYSTEM_PARAM_NAME_SELL_VAT_OPTION.equals(paramName) && "1".equals(paramValue)) {
                    checkVAT = true;
                }
                if (MaintenanceConsts.SYSTEM_PARAM_NAME_INVENTORY_PRODUCT_BALANCE.equals(paramName)) {
                    productBalance = paramValue;
                }
                if (MaintenanceConsts.SYSTEM_PARAM_NAME_PRODUCT_MATERIAL.equals(paramName)) {
                    productMaterial = paramValue;
                }
                if (MaintenanceConsts.SYSTEM_PARAM_NAME_INVENTORY_MATERIAL_BALANCE.equals(paramName)) {
                    materialBalance = paramValue;
                }
            }
        }

        Map<String, TaxCategory> mapTaxCategory = new HashMap<String, TaxCategory>();
        List<TaxCategory> listTaxCategory = new ArrayList<TaxCategory>();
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
            // A line without a category id is resolved by name, and a missing category is created
            // at root level and cached.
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
                    mapCategories.put(invoiceDetail.getCategoryName().toLowerCase(), bean);
                    invoiceDetail.setProductCategoryId(bean.getProductCategoryId());
                } else {
                    invoiceDetail.setProductCategoryId(category.getProductCategoryId());
                }
            }

            // A line without a unit id is resolved or created by unit name, and the result also
            // becomes its base unit at first.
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

                // When the unit name differs from the base unit name, the base unit is resolved or
                // created separately. equals is false for a null base name, and toLowerCase then
                // throws NullPointerException.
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

            // Tax categories are resolved by name, then by equal percent with the last match
            // winning, and are created only when neither matches.
            if (checkVAT && "1".equals(invoiceDetail.getProductType())
                    && invoiceDetail.getTaxCategoryId() == null
                    && invoiceDetail.getTaxPercent() != null
                    && !StringUtils.isNull(invoiceDetail.getTaxCategoryName())) {
                TaxCategory taxCategory = null;
                if (mapTaxCategory != null) {
                    taxCategory = mapTaxCategory.get(invoiceDetail.getTaxCategoryName().toLowerCase());
                }
                if (taxCategory == null) {
                    for (TaxCategory t : listTaxCategory) {
                        // Percentages are compared as doubles, so 10 and 10.00 match.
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

            // Matching is by name first, then by code. A line that matches neither creates a new
            // product.
            Product product = mapProducts.get(invoiceDetail.getProductName().toLowerCase());
            boolean existUnit;
            if (product != null) {
                // With updateProductCodeName set, the line's code replaces the product's code.
                // Price and wholesale price follow the line only when the line's unit is the
                // product's default unit.
                if (updateProductCodeName) {
                    product.setProductCode(invoiceDetail.getProductCode());
                    // defaultProductUnitId is dereferenced here and must not be null.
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

                // Either way, after this step the line's base unit is the product's default unit.
                if (defaultProductUnitId != invoiceDetail.getBaseUnitId()) {
                    invoiceDetail.setBaseUnitId(defaultProductUnitId);
                }

                existUnit = false;
                // A line in a non-default unit either finds the product's link for that unit or
                // adds one. A line in the default unit only refreshes the default link's prices,
                // and only when updateProductCodeName is set.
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
                    // No link for this unit is cached, so a non-default link is built with the
                    // conversion quantity computed from the line.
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
                        // holds. For example, base quantity 24 over quantity 2 gives 12; 10 over
                        // 3 gives 3.33. A zero quantity stores 0.
                        unitProduct.setQuantity(invoiceDetail.getQuantity().compareTo(BigDecimal.ZERO) != 0
                                ? invoiceDetail.getBaseQuantity().divide(invoiceDetail.getQuantity(), 2, RoundingMode.HALF_UP) : new BigDecimal(0));
                        if (productWholesale && product.getWholesalePrice() != null && invoiceDetail.getWholesalePrice() != null) {
                            // The link wholesale price is the invoice wholesale price as it is. The
                            // product and the line must both have a wholesale price, otherwise 0 is
                            // stored.
                            unitProduct.setWholesalePrice(invoiceDetail.getWholesalePrice());
                        } else {
                            unitProduct.setWholesalePrice(new BigDecimal(0));
                        }
                        // This path copies the product's average price onto the link unscaled. The
                        // code-match path below multiplies it by the link quantity.
                        unitProduct.setAveragePrice(product.getAveragePrice());
                        // The invoice price is already per invoice unit, as a new product's link
                        // takes it, so it is stored unscaled.
                        unitProduct.setPrice(invoiceDetail.getPrice());
                        unitProduct.setDispStatus(product.getDispStatus());
                        unitProduct.setRegDttm(new Date());
                        unitProduct.setRegUser(userName);
                        unitProduct.setUpdDttm(new Date());
                        unitProduct.setUpdUser(userName);

                        // A status-"9" row with this key means the link was logically deleted
                        // earlier. merge then overwrites and revives it; otherwise persist inserts
                        // a new row.
                        String sql = "from ProductUnitProduct where accountId=:accountId and locationId=:locationId "
                                + " and id.productId =:productId and id.productUnitId =:productUnitId and dispStatus =:deleteStatus";
                        query = entityManager.createQuery(sql);
                        query.setParameter("accountId", unitProduct.getAccountId());
                        query.setParameter("locationId", unitProduct.getLocationId());
                        query.setParameter("productId", unitProduct.getId().getProductId());
                        query.setParameter("productUnitId", unitProduct.getId().getProductUnitId());
                        query.setParameter("deleteStatus", "9");
                        // Only rows in status "9" are looked for. A live link for this unit would
                        // already be in the map loaded at the start.
                        List<ProductUnitProduct> list = query.getResultList();
                        if (list != null && list.size() > 0) {
                            entityManager.merge(unitProduct);
                        } else {
                            entityManager.persist(unitProduct);
                        }
                        // The new link joins the product's links, so a later line with this unit
                        // finds it instead of adding it again.
                        if (!mapProductUnitProducts.containsKey(product.getProductId().toString())) {
                            mapProductUnitProducts.put(product.getProductId().toString(), new ArrayList<ProductUnitProduct>());
                        }
                        mapProductUnitProducts.get(product.getProductId().toString()).add(unitProduct);
                    }
                } else {
                    // A default-unit line reprices only when the flag is set and the unit name
                    // resolves to the product's default unit. The first link marked "1" gets the
                    // line's price and wholesale price.
                    if (updateProductCodeName && mapProductUnits.containsKey(invoiceDetail.getUnitName().toLowerCase())
                            && mapProductUnitProducts.containsKey(product.getProductId().toString())) {
                        ProductUnit productUnit = mapProductUnits.get(invoiceDetail.getUnitName().toLowerCase());
                        if (productUnit.getProductUnitId().equals(product.getDefaultProductUnitId())) {
                            // update the prices of the product's default unit link
                            for (ProductUnitProduct productUnitProduct : mapProductUnitProducts.get(product.getProductId().toString())) {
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
                // A code match is used when the name matched nothing. The code map is keyed by
                // lowercased code.
                product = mapProductCode.get(invoiceDetail.getProductCode().toLowerCase());
                // With the flag set, a code match renames the product to the line's name, and its
                // prices follow the line only in its default unit.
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

                // The line's base unit is forced to the product's default unit, whatever the line
                // carried.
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
                        unitProduct.setQuantity(invoiceDetail.getQuantity().compareTo(BigDecimal.ZERO) != 0
                                ? invoiceDetail.getBaseQuantity().divide(invoiceDetail.getQuantity(), 2, RoundingMode.HALF_UP) : new BigDecimal(0));

                        if (productWholesale && product.getWholesalePrice() != null && invoiceDetail.getWholesalePrice() != null) {
                            unitProduct.setWholesalePrice(invoiceDetail.getWholesalePrice());
                        } else {
                            unitProduct.setWholesalePrice(new BigDecimal(0));
                        }

                        // Here the link's average price is the product's average times the link
                        // quantity. Example: an average of 4 and a quantity of 12 give 48.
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
                        // The new link joins the product's links, so a later line with this unit
                        // finds it instead of adding it again.
                        if (!mapProductUnitProducts.containsKey(product.getProductId().toString())) {
                            mapProductUnitProducts.put(product.getProductId().toString(), new ArrayList<ProductUnitProduct>());
                        }
                        mapProductUnitProducts.get(product.getProductId().toString()).add(unitProduct);
                    }
                }
            } else {
                // Neither name nor code matched, so a new product is created with its default unit
                // at the line's base unit.
                product = new Product();
                product.setAccountId(accountId);
                product.setAccountNo(accountNo);
                product.setLocationId(locationId);
                product.setRegUser(userName);
                product.setRegDttm(new Date());
                product.setUpdDttm(new Date());
                product.setUpdUser(userName);
                // The balance option comes from the param for the line's type, and other types
                // leave it null.
                if ("1".equals(invoiceDetail.getProductType())) {
                    product.setProductBalanceOption(productBalance);
                } else if ("5".equals(invoiceDetail.getProductType())) {
                    product.setProductBalanceOption(materialBalance);
                }
                product.setProductMaterialOption("0");
                product.setDefaultProductCategoryId(invoiceDetail.getProductCategoryId());
                // The product is stored in its base unit, which is why its prices are divided down
                // to the base unit below.
                product.setDefaultProductUnitId(invoiceDetail.getBaseUnitId());
                product.setDispStatus("1");
                product.setManufactureId(invoiceDetail.getManufactureId());
                product.setDefaultTaxCategoryId(invoiceDetail.getTaxCategoryId());
                product.setTaxPercent(invoiceDetail.getTaxPercent());
                product.setMaxStockQty(maxQty);
                product.setMinStockQty(minQty);
                if (productWholesale && invoiceDetail.getWholesalePrice() != null
                        && invoiceDetail.getQuantity().compareTo(BigDecimal.ZERO) != 0
                        && invoiceDetail.getBaseQuantity().compareTo(BigDecimal.ZERO) != 0) {
                    // Stores the wholesale price per base unit. The invoice price is divided by
                    // the base units per invoice unit, so 120 per box with 24 base over 2 boxes
                    // gives 120 / 12 = 10. Both divisions round to 2 places; a zero quantity
                    // stores 0.
                    product.setWholesalePrice(invoiceDetail.getWholesalePrice()
                            .divide(invoiceDetail.getBaseQuantity().divide(invoiceDetail.getQuantity(), 2, RoundingMode.HALF_UP), 2, RoundingMode.HALF_UP));
                } else {
                    product.setWholesalePrice(new BigDecimal(0));
                }
                if (invoiceDetail.getPrice() != null
                        && invoiceDetail.getQuantity().compareTo(BigDecimal.ZERO) != 0
                        && invoiceDetail.getBaseQuantity().compareTo(BigDecimal.ZERO) != 0) {
                    // Stores the price per base unit in the same way. A price of 60 with 12 base
                    // units per invoice unit gives 5. A null price or a zero quantity stores 0
                    // instead.
                    product.setPrice(invoiceDetail.getPrice()
                            .divide(invoiceDetail.getBaseQuantity().divide(invoiceDetail.getQuantity(), 2, RoundingMode.HALF_UP), 2, RoundingMode.HALF_UP));
                } else {
                    product.setPrice(new BigDecimal(0));
                }
                product.setMinPrice(new BigDecimal(0));
                product.setMaxPrice(new BigDecimal(0));
                // The code comes from the line only when the barcode param is on; otherwise it is
                // an empty string.
                if (productBarcode && invoiceDetail.getProductCode() != null) {
                    product.setProductCode(invoiceDetail.getProductCode());
                } else {
                    product.setProductCode("");
                }
                product.setProductName(invoiceDetail.getProductName());
                // A product id already on the line is reused. An id is generated only when the
                // line has none, and drawn again while another product holds it (as one drawn in
                // the same millisecond earlier in this import can), since merge would overwrite it.
                product.setProductId(invoiceDetail.getProductId());
                while (product.getProductId() == null
                        || (invoiceDetail.getProductId() == null && entityManager.find(Product.class, product.getProductId()) != null)) {
                    // id = account number + elapsed milliseconds since a fixed date + two random digits
                    Date currentDate = new Date();
                    Date startDate = DateUtil.convertString2Date("2011-11-11 00:00:00", "yyyy-MM-dd hh:mm:ss");
                    String milisecond = String.valueOf(currentDate.getTime() - startDate.getTime());
                    // The elapsed milliseconds are cut to their first 12 digits. Example: account
                    // 123, elapsed 400000000000 and a draw of 57 give 12340000000000057.
                    if (milisecond.length() > 12) {
                        milisecond = milisecond.substring(0, 12);
                    }
                    Random rand = new Random();
                    // nextInt(90) + 10 yields 10 to 99, so the suffix is always two digits.
                    int randomNum = rand.nextInt((99 - 10) + 1) + 10;
                    String generatedProductId = accountNo + milisecond + randomNum;
                    product.setProductId(new BigInteger(generatedProductId));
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
                // The product is cached by name, so later lines with this name find it.
                mapProducts.put(invoiceDetail.getProductName().toLowerCase(), product);
                invoiceDetail.setProductId(product.getProductId());
                invoiceDetail.setProductBalanceOption(product.getProductBalanceOption());
                invoiceDetail.setProductMaterialOption(product.getProductMaterialOption());

                //insert base unit
                ProductUnitProductPK baseId = new ProductUnitProductPK();
                // The base link gets defaultUnit "1", quantity 1 and the per-base-unit prices
                // computed above.
                baseId.setProductId(product.getProductId());
                baseId.setProductUnitId(invoiceDetail.getBaseUnitId());

                ProductUnitProduct baseUnitProduct = new ProductUnitProduct();
                baseUnitProduct.setId(baseId);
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
                // The new product's links go into the map, so later lines for it find them.
                mapProductUnitProducts.put(product.getProductId().toString(), new ArrayList<ProductUnitProduct>());
                mapProductUnitProducts.get(product.getProductId().toString()).add(baseUnitProduct);

                // Objects.equals also handles null ids. A line whose unit differs from its base
                // unit gets an extra non-default link at the line's unit.
                if (!Objects.equals(invoiceDetail.getProductUnitId(), invoiceDetail.getBaseUnitId())) {
                    ProductUnitProductPK id = new ProductUnitProductPK();
                    id.setProductId(product.getProductId());
                    id.setProductUnitId(invoiceDetail.getProductUnitId());

                    ProductUnitProduct unitProduct = new ProductUnitProduct();
                    unitProduct.setId(id);
                    unitProduct.setDefaultUnit("0");
                    unitProduct.setAccountId(product.getAccountId());
                    unitProduct.setAccountNo(product.getAccountNo());
                    unitProduct.setLocationId(locationId);
                    unitProduct.setQuantity(invoiceDetail.getQuantity().compareTo(BigDecimal.ZERO) != 0
                            ? invoiceDetail.getBaseQuantity().divide(invoiceDetail.getQuantity(), 2, RoundingMode.HALF_UP) : new BigDecimal(0));
                    // This link takes the line's wholesale price when the param is on, with no
                    // check on the product's wholesale price.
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

                    // A logically deleted row with the same key is revived with merge rather than
                    // inserted anew.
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
                    // The extra link is added to the product's cached list, which was created just
                    // above together with the base link.
                    mapProductUnitProducts.get(product.getProductId().toString()).add(unitProduct);
                }
            }
        }

        // A single flush writes everything created or changed by the import, so an error stops the
        // whole batch.
        entityManager.flush();
        return listInvoiceDetail;
    }

	/**
	 * Like importProductData, but it also takes big-sale prices, one per line at the same index in
	 * listPriceBigSale, so that list must be at least as long as the lines. It also matches
	 * products by id, assigns a default manufacturer when a line has none, and merges each invoice
	 * line that creates a product.
	 */
	@Override
	public List<InvoiceDetail> importProductDataNoPriceBigSale(String userName, List<InvoiceDetail> listInvoiceDetail, Boolean updateProductCodeName,List<Integer> listPriceBigSale){
		if (listInvoiceDetail == null || listInvoiceDetail.isEmpty()) {
			return listInvoiceDetail;
		}
		Long accountId = listInvoiceDetail.get(0).getAccountId();
		String accountNo = listInvoiceDetail.get(0).getAccountNo();
		Long locationId = listInvoiceDetail.get(0).getLocationId();
		// Type, account and location come from the first line, as in the other imports.
		String productType=listInvoiceDetail.get(0).getProductType();
		Long minQty = 0l;
		Long maxQty = 0l;
		//Mac dinh San pham
		SystemParamServiceBean spb = new SystemParamServiceBean();
		if (!StringUtils.isNull(spb.getParamValue(accountId, locationId, MaintenanceConsts.SYSTEM_PARAM_NAME_INVENTORY_PRODUCT_MIN_QTY)))
			minQty = Long.parseLong(spb.getParamValue(accountId, locationId, MaintenanceConsts.SYSTEM_PARAM_NAME_INVENTORY_PRODUCT_MIN_QTY));
		if (!StringUtils.isNull(spb.getParamValue(accountId, locationId, MaintenanceConsts.SYSTEM_PARAM_NAME_INVENTORY_PRODUCT_MAX_QTY)))
			maxQty = Long.parseLong(spb.getParamValue(accountId, locationId, MaintenanceConsts.SYSTEM_PARAM_NAME_INVENTORY_PRODUCT_MAX_QTY));
		Map<String, ProductCategory> mapCategories = new HashMap<String, ProductCategory>();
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
		Map<String, Product> mapProducts = new HashMap<String, Product>();
		Map<String, Product> mapProductCode = new HashMap<String, Product>();
		// Products are also indexed by their id text, the third lookup tried after name and code.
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
		query = entityManager.createQuery("from ProductUnitProduct where locationId = :locationId and dispStatus != :dispStatus ");
		query.setParameter("locationId", locationId);
		query.setParameter("dispStatus", "9");
		List<ProductUnitProduct> listProductUnitProduct = query.getResultList();
		if (listProductUnitProduct != null && !listProductUnitProduct.isEmpty()) {
			for (int i=0; i<listProductUnitProduct.size(); i++) {
				ProductUnitProduct productUnitProduct = listProductUnitProduct.get(i);
				// Links without a key or a product id are skipped instead of throwing.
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
		
		boolean productBarcode = false;
		boolean productWholesale = false;
		String productBalance = "0";
		String productMaterial = "0";
		String materialBalance = "0";
		boolean checkVAT = false;
		
		Query nativeQuery = entityManager.createNativeQuery("select param_name, param_value from tbl_system_params where location_id = "
				+ locationId + " and (param_name = '"
				+ "SP_INVENTORY_PRODUCT_WHOLESALE_PRICE" + "' or param_name = '"
				+ "SP_PRODUCT_BARCODE" + "' or param_name = '"
				+ "SP_SELL_VAT_OPTION" + "' or param_name = '"	
				+ "SP_INVENTORY_PRODUCT_BALANCE" + "' or param_name = '"
				+ "SP_PRODUCT_MATERIAL" + "' or param_name = '"
				+ "SP_INVENTORY_MATERIAL_BALANCE" + "')");
		List paramList = nativeQuery.getResultList();
		if (paramList != null && !paramList.isEmpty()) {
			for (int i=0; i<paramList.size(); i++) {
				Object[] arr = (Object[]) paramList.get(i);
				String paramName = (String) arr[0];
				String paramValue = (String) arr[1];
				if (MaintenanceConsts.SYSTEM_PARAM_NAME_INVENTORY_PRODUCT_WHOLESALE_PRICE.equals(paramName) && "1".equals(paramValue))
					productWholesale = true;
				if (MaintenanceConsts.SYSTEM_PARAM_NAME_PRODUCT_BARCODE.equals(paramName) && "1".equals(paramValue))
					productBarcode = true;
				if (MaintenanceConsts.SYSTEM_PARAM_NAME_SELL_VAT_OPTION.equals(paramName) && "1".equals(paramValue))
					checkVAT = true;
				if (MaintenanceConsts.SYSTEM_PARAM_NAME_INVENTORY_PRODUCT_BALANCE.equals(paramName))
					productBalance = paramValue;
				if (MaintenanceConsts.SYSTEM_PARAM_NAME_PRODUCT_MATERIAL.equals(paramName))
					productMaterial = paramValue;
				if (MaintenanceConsts.SYSTEM_PARAM_NAME_INVENTORY_MATERIAL_BALANCE.equals(paramName))
					materialBalance = paramValue;
			}
		}
		Map<String, TaxCategory> mapTaxCategory = new HashMap<String, TaxCategory>();
		List<TaxCategory> listTaxCategory = new ArrayList<TaxCategory>();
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
		
		// An index loop is used so that each line can be paired with its listPriceBigSale entry.
		for (int i=0; i<listInvoiceDetail.size(); i++) {
			InvoiceDetail invoiceDetail = listInvoiceDetail.get(i);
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
			// A line with no manufacturer name skips manufacturer creation instead of throwing.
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
			// If a line still has no manufacturer, the manufacturers marked isDefault "1" and not
			// in status "9" are taken from the list loaded at the start, with the last one
			// winning. Manufacturers created during the import are not in that list.
			if (invoiceDetail.getManufactureId() == null) {
				for (Manufacture m : listManufacture) {
					if ("1".equals(m.getIsDefault()) && !"9".equals(m.getDispStatus())) {
						invoiceDetail.setManufactureId(m.getManufactureId());
						invoiceDetail.setManufactureName(m.getManufactureName());
					}
				}				
			}
			// The product is looked up by name, then by code, then by the line's product id.
			Product _product = mapProducts.get(invoiceDetail.getProductName().toLowerCase());
			if (_product == null && !StringUtils.isNull(invoiceDetail.getProductCode())) {				
				_product = mapProductCode.get(invoiceDetail.getProductCode().toLowerCase());
			}			
			
			// The id lookup lets a line that has been renamed still find its product by id.
			if (_product == null && invoiceDetail.getProductId() != null) {
				_product = mapProductId.get(invoiceDetail.getProductId().toString());
			}			
			
			if (_product != null) {				
				//Update lai product code & product name despite cung ID
				if(updateProductCodeName){
					// The flag overwrites both code and name, so a match by code or id renames the
					// product.
					_product.setProductCode(invoiceDetail.getProductCode());
					_product.setProductName(invoiceDetail.getProductName());
					if(_product.getDefaultProductUnitId().equals(invoiceDetail.getProductUnitId())){
						_product.setPrice(invoiceDetail.getPrice());
						_product.setWholesalePrice(invoiceDetail.getWholesalePrice());
						// A null entry keeps the stored big-sale price. Prices here are taken from
						// the line as they are, not divided by the unit quantity.
						if(listPriceBigSale.get(i)!=null){
							_product.setPriceBigSale(new BigDecimal(listPriceBigSale.get(i)));
						}
						_product.setUpdDttm(new Date());						
					}
					entityManager.merge(_product);
				}				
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
				
				// The line's base unit is set to the product's default unit.
				if(_defaultProductUnitId!=invoiceDetail.getBaseUnitId()){
					//Cap nhat base unit theo san pham da ton tai
					invoiceDetail.setBaseUnitId(_defaultProductUnitId);
				}
				// existUnit records whether the product already has a link for the line's unit, so
				// that no duplicate is added.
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
					// No cached link exists for this unit, so a non-default link is built with the
					// conversion quantity and the line's prices.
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
						// quantity 24 over quantity 2 gives 12. The line's prices are already per
						// line unit, as a new product's link takes them, so they are stored unscaled.
						unitProduct.setQuantity(invoiceDetail.getQuantity().compareTo(BigDecimal.ZERO) != 0
								? invoiceDetail.getBaseQuantity().divide(invoiceDetail.getQuantity(), 2, RoundingMode.HALF_UP) : new BigDecimal(0));
						//Khac 0 them vao gia ton tai
						if (productWholesale && _product.getWholesalePrice() != null && invoiceDetail.getWholesalePrice() != null) {
							unitProduct.setWholesalePrice(invoiceDetail.getWholesalePrice());
						} else {
							unitProduct.setWholesalePrice(new BigDecimal(0));
						}
						unitProduct.setAveragePrice(_product.getAveragePrice());
						unitProduct.setPrice(invoiceDetail.getPrice());
						// The big-sale price is set only when this line has one; otherwise the new
						// link has none.
						if(listPriceBigSale.get(i)!=null){
							unitProduct.setPriceBigSale(new BigDecimal(listPriceBigSale.get(i)));	
						}
						unitProduct.setDispStatus(_product.getDispStatus());
						unitProduct.setRegDttm(new Date());
						unitProduct.setRegUser(userName);
						unitProduct.setUpdDttm(new Date());
						unitProduct.setUpdUser(userName);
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
						// The new link joins the product's links, so a later line with this unit
						// finds it instead of adding it again.
						if(!mapProductUnitProducts.containsKey(_product.getProductId().toString()))
							mapProductUnitProducts.put(_product.getProductId().toString(), new ArrayList<ProductUnitProduct>());
						mapProductUnitProducts.get(_product.getProductId().toString()).add(unitProduct);
					}																							
				} else if(updateProductCodeName) {
					//update gia default unit
					if(mapProductUnits.containsKey(invoiceDetail.getUnitName().toLowerCase())
							&& mapProductUnitProducts.containsKey(_product.getProductId().toString())){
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
				// No match by name, code or id, so a new product is created in the line's base
				// unit.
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
				// A missing manufacturer becomes 0 instead of null.
				product.setManufactureId(invoiceDetail.getManufactureId()!=null?invoiceDetail.getManufactureId().longValue():0l);
				product.setDefaultTaxCategoryId(invoiceDetail.getTaxCategoryId());
				product.setTaxPercent(invoiceDetail.getTaxPercent());
				product.setMaxStockQty(maxQty);
				product.setMinStockQty(minQty);
				
				// The wholesale price is divided by the same rounded base-per-unit ratio as the
				// other prices, and a zero quantity stores 0.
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
				// and a zero quantity leaves it at 0 in the same way.
				if(invoiceDetail.getPrice() != null
						&& invoiceDetail.getQuantity().compareTo(BigDecimal.ZERO) != 0
						&& invoiceDetail.getBaseQuantity().compareTo(BigDecimal.ZERO) != 0){
					product.setPrice(invoiceDetail.getPrice().divide(
							invoiceDetail.getBaseQuantity().divide(invoiceDetail.getQuantity(), 2, RoundingMode.HALF_UP),
							2, RoundingMode.HALF_UP));
				}else{
					product.setPrice(new BigDecimal(0));
				}
				if(listPriceBigSale.get(i)!=null
						&& invoiceDetail.getQuantity().compareTo(BigDecimal.ZERO) != 0
						&& invoiceDetail.getBaseQuantity().compareTo(BigDecimal.ZERO) != 0){
					// The big-sale price is divided by the same rounded ratio as the two prices
					// above; a zero quantity leaves it unset.
					product.setPriceBigSale(new BigDecimal(listPriceBigSale.get(i)).divide(invoiceDetail.getBaseQuantity().divide(invoiceDetail.getQuantity(), 2, RoundingMode.HALF_UP), 2, RoundingMode.HALF_UP));
				}										
				product.setMinPrice(new BigDecimal(0));
				product.setMaxPrice(new BigDecimal(0));
				if (productBarcode && invoiceDetail.getProductCode() != null)
					product.setProductCode(invoiceDetail.getProductCode());
				else { 						
					product.setProductCode("");
				}
				product.setProductName(invoiceDetail.getProductName());
				// The new id comes from generateUID, drawn again while another product holds it
				// (as one drawn in the same millisecond earlier in this import can), since merge
				// would overwrite it. It is written back to the invoice line, and the line is
				// merged before the product is saved.
				String uid =generateUID(invoiceDetail.getAccountNo());
				while (entityManager.find(Product.class, new BigInteger(uid)) != null)
					uid =generateUID(invoiceDetail.getAccountNo());
				invoiceDetail.setProductId(new BigInteger(uid));
				// merge writes the invoice line with its new product id at flush, inserting it if
				// no row with its key exists.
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
					String generatedProductId = accountNo + milisecond + randomNum;							
					product.setProductId(new BigInteger(generatedProductId));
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
				// The product is cached by name so later lines update it.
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
				// This variant also copies the product's big-sale price onto the base link.
				baseUnitProduct.setPriceBigSale(product.getPriceBigSale());
				baseUnitProduct.setAveragePrice(product.getAveragePrice());
				baseUnitProduct.setPrice(product.getPrice());
				baseUnitProduct.setDispStatus(product.getDispStatus());
				baseUnitProduct.setRegDttm(product.getRegDttm());
				baseUnitProduct.setRegUser(product.getRegUser());
				baseUnitProduct.setUpdDttm(new Date());
				baseUnitProduct.setUpdUser(userName);
				entityManager.persist(baseUnitProduct);
				// The new product's links go into the map, so later lines for it find them.
				mapProductUnitProducts.put(product.getProductId().toString(), new ArrayList<ProductUnitProduct>());
				mapProductUnitProducts.get(product.getProductId().toString()).add(baseUnitProduct);
				//Neu khac thi them vao												
				if(!Objects.equals(invoiceDetail.getProductUnitId(), invoiceDetail.getBaseUnitId())){
					// When the line's unit differs from the base unit, a non-default link is added
					// at the line's unit.
					ProductUnitProductPK id = new ProductUnitProductPK();
					id.setProductId(product.getProductId());
					id.setProductUnitId(invoiceDetail.getProductUnitId());
					ProductUnitProduct unitProduct=new ProductUnitProduct();
					unitProduct.setId(id);
					unitProduct.setDefaultUnit("0");
					unitProduct.setAccountId(product.getAccountId());
					unitProduct.setAccountNo(product.getAccountNo());
					unitProduct.setLocationId(locationId);
					unitProduct.setQuantity(invoiceDetail.getQuantity().compareTo(BigDecimal.ZERO) != 0
							? invoiceDetail.getBaseQuantity().divide(invoiceDetail.getQuantity(), 2, RoundingMode.HALF_UP) : new BigDecimal(0));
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
					// This link is always written with merge, without the status-"9" lookup the
					// other paths use. merge inserts the row or overwrites one with the same key.
					entityManager.merge(unitProduct);					
					mapProductUnitProducts.get(product.getProductId().toString()).add(unitProduct);
				}									
			}
		}
		// A single flush writes the whole import.
		entityManager.flush();
		return listInvoiceDetail;
	}


    /**
     * Paged search of ViewProduct for one account and location, excluding statuses "9" and "7".
     * The keyword is matched with LIKE against code, name, price and description, and optional
     * status, type, category and manufacturer filters are added.
     */
    @Override
    public List<ViewProduct> searchProduct(final Long accountId, final Long locationId, final String productType,
            final String keyword, final Long defaultProductCategoryId, final Long manufactureId,
            final String dispStatus, final String orderClause, final int currentPage, final int itemsPerPage) {
        // price is compared with LIKE against the same pattern, so typed digits can also match a
        // price.
        String sql = "from ViewProduct where (accountId =:accountId) and (locationId =:locationId) and ((dispStatus != :deleteStatus) and (dispStatus != :inactiveStatus)) and ((productCode LIKE :keyword) or (productName LIKE :keyword) or (price LIKE :keyword) or (description LIKE :keyword)) ";
		if (!StringUtils.isNull(dispStatus))
			sql += " and (dispStatus = :dispStatus) ";
		if (!StringUtils.isNull(productType))
			sql += " and (productType = :productType) ";
		// A positive category id matches products directly in that category or whose category tree
		// path contains it. Example: category 7 and tree path 1,7 give ,1,7, which contains ,7,.
		if ((defaultProductCategoryId != null) && (defaultProductCategoryId > 0))
			sql += " and ((defaultProductCategoryId =:defaultProductCategoryId) or (concat(',',"
					+ "treePath" + ",',') LIKE :keywordTreePath))";
		if ((manufactureId != null) && (manufactureId > 0))
			sql += " and " + "manufactureId" + " =:" + "manufactureId" + " ";
		// orderClause is appended as it is, so it must begin with the order keyword itself. An
		// empty string sorts by name, and null throws on isEmpty.
		if (orderClause.isEmpty())
			sql += "order by " + "productName";
		else
			sql += orderClause;
		TypedQuery<ViewProduct> query = entityManager.createQuery(sql, ViewProduct.class);
        query.setParameter("accountId", accountId);
        query.setParameter("locationId", locationId);
		if (!StringUtils.isNull(dispStatus))
			query.setParameter("dispStatus", dispStatus);
		query.setParameter("deleteStatus", "9");
        query.setParameter("inactiveStatus", "7");
        // A null keyword becomes the pattern %null%, so callers pass an empty string to match
        // everything.
        query.setParameter("keyword", "%" + keyword + "%");
		if (!StringUtils.isNull(productType))
			query.setParameter("productType", productType);
		if ((defaultProductCategoryId != null) && (defaultProductCategoryId > 0)) {
			query.setParameter("defaultProductCategoryId", defaultProductCategoryId);
			query.setParameter("keywordTreePath", "%," + defaultProductCategoryId + ",%");
		}
		if ((manufactureId != null) && (manufactureId > 0))
			query.setParameter("manufactureId", manufactureId);
		// currentPage is zero-based: page 2 with 20 items per page skips 40 rows. itemsPerPage of
		// 0 or less returns every match.
		if (itemsPerPage > 0) {
			query.setMaxResults(itemsPerPage);
			query.setFirstResult(currentPage * itemsPerPage);
		}
		return query.getResultList();
	}

	/**
	 * Same search as searchProduct without the status exclusions, so deleted and inactive products
	 * appear unless dispStatus narrows the result.
	 */
	@Override
	public List<ViewProduct> searchProductAll(final Long accountId, final Long locationId, final String productType,
			final String keyword, final Long defaultProductCategoryId, final Long manufactureId,
			final String dispStatus, final String orderClause, final int currentPage, final int itemsPerPage) {
        String sql = "from ViewProduct where (accountId =:accountId) and (locationId =:locationId) and ((productCode LIKE :keyword) or (productName LIKE :keyword) or (price LIKE :keyword) or (description LIKE :keyword)) ";
        if (!StringUtils.isNull(dispStatus))
            sql += " and (dispStatus = :dispStatus) ";
        if (!StringUtils.isNull(productType))
            sql += " and (productType = :productType) ";
        if ((defaultProductCategoryId != null) && (defaultProductCategoryId > 0))
            sql += " and ((defaultProductCategoryId =:defaultProductCategoryId) or (concat(',',"
                    + "treePath" + ",',') LIKE :keywordTreePath))";
        if ((manufactureId != null) && (manufactureId > 0))
            sql += " and " + "manufactureId" + " =:" + "manufactureId" + " ";
        if (orderClause.isEmpty())
            sql += "order by " + "productName";
		else
			sql += orderClause;
		TypedQuery<ViewProduct> query = entityManager.createQuery(sql, ViewProduct.class);
        query.setParameter("accountId", accountId);
        query.setParameter("locationId", locationId);
        if (!StringUtils.isNull(dispStatus))
            query.setParameter("dispStatus", dispStatus);
        query.setParameter("keyword", "%" + keyword + "%");
        if (!StringUtils.isNull(productType))
            query.setParameter("productType", productType);
        if ((defaultProductCategoryId != null) && (defaultProductCategoryId > 0)) {
            query.setParameter("defaultProductCategoryId", defaultProductCategoryId);
            query.setParameter("keywordTreePath", "%," + defaultProductCategoryId + ",%");
        }
        if ((manufactureId != null) && (manufactureId > 0))
            query.setParameter("manufactureId", manufactureId);
        if (itemsPerPage > 0) {
            query.setMaxResults(itemsPerPage);
            query.setFirstResult(currentPage * itemsPerPage);
        }
        return query.getResultList();
    }

	/**
	 * Counts what searchProduct would return, using the same filters without paging or ordering.
	 */
	@Override
    public long countProduct(final Long accountId, final Long locationId, final String productType,
            final String keyword, final Long defaultProductCategoryId, final Long manufactureId,
            final String dispStatus) {
        String sql = "select count(productId) from ViewProduct where (accountId =:accountId) and (locationId =:locationId) and ((dispStatus != :deleteStatus) and (dispStatus != :inactiveStatus)) and ((productCode LIKE :keyword) or (productName LIKE :keyword) or (price LIKE :keyword) or (description LIKE :keyword)) ";
		if (!StringUtils.isNull(dispStatus))
			sql += " and (dispStatus = :dispStatus) ";
		if (!StringUtils.isNull(productType))
			sql += " and (productType = :productType) ";
		if ((defaultProductCategoryId != null) && (defaultProductCategoryId > 0))
			sql += " and ((defaultProductCategoryId =:defaultProductCategoryId) or (concat(',',"
					+ "treePath" + ",',') LIKE :keywordTreePath))";
		if ((manufactureId != null) && (manufactureId > 0))
			sql += " and " + "manufactureId" + " =:" + "manufactureId";
		// The untyped query returns count as a Long, which is cast at the end.
		Query query = entityManager.createQuery(sql);
        query.setParameter("accountId", accountId);
        query.setParameter("locationId", locationId);
		if (!StringUtils.isNull(productType))
			query.setParameter("productType", productType);
		if (!StringUtils.isNull(dispStatus))
			query.setParameter("dispStatus", dispStatus);
		query.setParameter("deleteStatus", "9");
        query.setParameter("inactiveStatus", "7");
        query.setParameter("keyword", "%" + keyword + "%");
		if (!StringUtils.isNull(productType))
			query.setParameter("productType", productType);
		if ((defaultProductCategoryId != null) && (defaultProductCategoryId > 0)) {
			query.setParameter("defaultProductCategoryId", defaultProductCategoryId);
			query.setParameter("keywordTreePath", "%," + defaultProductCategoryId + ",%");
		}
		if ((manufactureId != null) && (manufactureId > 0))
			query.setParameter("manufactureId", manufactureId);
		// count always yields one row, so getSingleResult does not throw for an empty match.
		return (Long) query.getSingleResult();
	}

	/**
	 * Searches the Product table for one type, excluding statuses "9" and "7", by name, price or
	 * description.
	 */
	@Override
    public List<Product> searchService(final Long accountId, final Long locationId, final String productType,
            final String keyword, final Long defaultProductCategoryId, final String dispStatus,
            final String orderClause, final int currentPage, final int itemsPerPage) {
        String sql = "from Product where (accountId =:accountId) and (locationId =:locationId) and (productType = :productType) and ((dispStatus != :deleteStatus) and (dispStatus != :inactiveStatus)) and ((productName LIKE :keyword) or (price LIKE :keyword) or (description LIKE :keyword)) ";
		// A category of -1 or null means all categories; any other value, 0 included, filters on
		// it.
		if ((defaultProductCategoryId != null) && (defaultProductCategoryId != -1))
			sql += " and (defaultProductCategoryId = :defaultProductCategoryId) ";
		if (!StringUtils.isNull(dispStatus))
			sql += " and (dispStatus = :dispStatus) ";
		if (orderClause.isEmpty())
			sql += "order by " + "productName";
		else
			sql += orderClause;
		TypedQuery<Product> query = entityManager.createQuery(sql, Product.class);
        query.setParameter("accountId", accountId);
        query.setParameter("locationId", locationId);
		query.setParameter("productType", productType);
		if ((defaultProductCategoryId != null) && (defaultProductCategoryId != -1))
			query.setParameter("defaultProductCategoryId", defaultProductCategoryId);
		if (!StringUtils.isNull(dispStatus))
			query.setParameter("dispStatus", dispStatus);
		query.setParameter("deleteStatus", "9");
        query.setParameter("inactiveStatus", "7");
        query.setParameter("keyword", "%" + keyword + "%");
		if (itemsPerPage > 0) {
			query.setMaxResults(itemsPerPage);
			query.setFirstResult(currentPage * itemsPerPage);
		}
		return query.getResultList();
	}

	/**
	 * Counts type rows for the account and location with the same text and status rules as
	 * searchService.
	 */
	@Override
    public long countService(final long accountId, final long locationId, final String productType,
            final String keyword, final long defaultProductCategoryId, final String dispStatus) {
        String sql = "select count(productId) from Product where (accountId =:accountId) and (locationId =:locationId) and (productType = :productType) and ((dispStatus != :deleteStatus) and (dispStatus != :inactiveStatus)) and ((productName LIKE :keyword) or (price LIKE :keyword) or (description LIKE :keyword)) ";
        // Only a category above 0 adds a filter here.
        if (defaultProductCategoryId > 0)
            sql += " and (defaultProductCategoryId = :defaultProductCategoryId) ";
		if (!StringUtils.isNull(dispStatus))
			sql += " and (dispStatus = :dispStatus) ";
		Query query = entityManager.createQuery(sql);
        query.setParameter("accountId", accountId);
        query.setParameter("locationId", locationId);
		query.setParameter("productType", productType);
		if (defaultProductCategoryId > 0)
			query.setParameter("defaultProductCategoryId", defaultProductCategoryId);
		if (!StringUtils.isNull(dispStatus))
			query.setParameter("dispStatus", dispStatus);
		query.setParameter("deleteStatus", "9");
        query.setParameter("inactiveStatus", "7");
        query.setParameter("keyword", "%" + keyword + "%");
		return (Long) query.getSingleResult();
	}

	/**
	 * Same search as searchService, run against ViewService, with the keyword named searchWord.
	 */
	@Override
    public List<ViewService> searchViewService(final Long accountId, final Long locationId, final String productType,
            final String searchWord, final Long defaultProductCategoryId, final String dispStatus,
            final String orderClause, final int currentPage, final int itemsPerPage) {
        String sql = "from ViewService where (accountId =:accountId) and (locationId =:locationId) and (productType = :productType) and ((dispStatus != :deleteStatus) and (dispStatus != :inactiveStatus)) and ((productName LIKE :searchWord) or (price LIKE :searchWord) or (description LIKE :searchWord)) ";
		if ((defaultProductCategoryId != null) && (defaultProductCategoryId != -1))
			sql += " and (defaultProductCategoryId = :defaultProductCategoryId) ";
		if (!StringUtils.isNull(dispStatus))
			sql += " and (dispStatus = :dispStatus) ";
		if (orderClause.isEmpty())
			sql += "order by " + "productName";
		else
			sql += orderClause;
		TypedQuery<ViewService> query = entityManager.createQuery(sql, ViewService.class);
        query.setParameter("accountId", accountId);
        query.setParameter("locationId", locationId);
		query.setParameter("productType", productType);
		if ((defaultProductCategoryId != null) && (defaultProductCategoryId != -1))
			query.setParameter("defaultProductCategoryId", defaultProductCategoryId);
		if (!StringUtils.isNull(dispStatus))
			query.setParameter("dispStatus", dispStatus);
		query.setParameter("deleteStatus", "9");
        query.setParameter("inactiveStatus", "7");
        query.setParameter("searchWord", "%" + searchWord + "%");
		if (itemsPerPage > 0) {
			query.setMaxResults(itemsPerPage);
			query.setFirstResult(currentPage * itemsPerPage);
		}
		return query.getResultList();
	}

	/**
	 * Products at the account and location that have at least one image, excluding status "9".
	 */
	@Override
	public List<Product> getListProductHasImage(Long accountId, Long locationId) {
		// distinct collapses a product with several images into one result.
		String sql = "select distinct p from Product as p, ProductImage as i where (p.productId = i.productId) and "
				+ "p.accountId = :accountId and p.locationId = :locationId and p.dispStatus != :dispStatus";
		TypedQuery<Product> query = entityManager.createQuery(sql, Product.class);
		query.setParameter("accountId", accountId);
		query.setParameter("locationId", locationId);
		query.setParameter("dispStatus", "9");
		List<Product> list = new ArrayList<Product>();
		try {
			list = query.getResultList();
		}
		catch (Exception e) {
			// a failed query yields an empty list
		}
		return list;
	}

	/**
	 * Products registered or updated at or after the given date, optionally of one type.
	 */
	@Override
    public List<ViewProduct> getProductsByUpdateDate(final Long accountId, final Long locationId,
            final String productType, final Date date) {
        String sql = "from ViewProduct where " + "accountId" + "=:" + "accountId" + " and (" + "regDttm" + ">=:"
                + "updDate or " + "updDttm" + ">=:" + "updDate)";
        if (!StringUtils.isNull(productType))
            sql += " and " + "productType" + "=:" + "productType";
        // locationId is unboxed here and must not be null. Zero or below covers every location of
        // the account.
        if (locationId > 0)
            sql += " and " + "locationId" + " =:" + "locationId";
        TypedQuery<ViewProduct> query = entityManager.createQuery(sql, ViewProduct.class);
        query.setParameter("accountId", accountId);
        if (locationId > 0)
            query.setParameter("locationId", locationId);
        if (!StringUtils.isNull(productType))
            query.setParameter("productType", productType);
        query.setParameter("updDate", date);
        List<ViewProduct> list = query.getResultList();
        return list;
    }

    /**
     * Adds a unit link, reviving a status-"9" row with the same key instead of inserting. The
     * revived row takes the bean's quantity, prices, status and barcode, with the bean's
     * registration stamps used as its update stamps; priceBigSale is not copied.
     */
    @Override
    public ProductUnitProduct addProductUnitProduct(ProductUnitProduct bean) {

        String sql = "from ProductUnitProduct where accountId=:accountId and locationId=:locationId  and id.productId =:productId"
                + " and id.productUnitId =:productUnitId and dispStatus =:deleteStatus";

        TypedQuery<ProductUnitProduct> query = entityManager.createQuery(sql, ProductUnitProduct.class);

        query.setParameter("accountId", bean.getAccountId());
        query.setParameter("locationId", bean.getLocationId());
        query.setParameter("productId", bean.getId().getProductId());
        query.setParameter("productUnitId", bean.getId().getProductUnitId());
        query.setParameter("deleteStatus", "9");

        List<ProductUnitProduct> list = query.getResultList();

        // A revived row is returned in place of the bean, so callers should use the returned link.
        if (list != null && list.size() > 0) {
            ProductUnitProduct pup = list.get(0);
            pup.setQuantity(bean.getQuantity());
            pup.setPrice(bean.getPrice());
            pup.setWholesalePrice(bean.getWholesalePrice());
            pup.setAveragePrice(bean.getAveragePrice());
            pup.setDispStatus(bean.getDispStatus());
            pup.setUpdDttm(bean.getRegDttm());
            pup.setUpdUser(bean.getRegUser());
            pup.setBarcode(bean.getBarcode());
            entityManager.merge(pup);
            return pup;
        }
        else {
            // No deleted row has this key, so the bean is persisted. A live row with the same key
            // surfaces as an error at flush.
            entityManager.persist(bean);
            return bean;
        }
    }

    /**
     * Links at the account and location registered or updated at or after the date, with no status
     * filter.
     */
    @Override
    public List<ViewProductUnitProduct> getProductUnitProductsByUpdateDate(Long accountId, Long locationId, Date date) {

        String sql = "from ViewProductUnitProduct where "
                + " accountId=:accountId and locationId=:locationId and (regDttm>=:updDate or updDttm>=:updDate )";

        TypedQuery<ViewProductUnitProduct> query = entityManager.createQuery(sql, ViewProductUnitProduct.class);

        query.setParameter("accountId", accountId);
        query.setParameter("locationId", locationId);
        query.setParameter("updDate", date);
        return query.getResultList();
    }

    /**
     * Type "3" rows registered or updated since the date. A location of 0 or below covers the
     * whole account.
     */
    @Override
    public List<ViewService> getServicesByUpdateDate(final Long accountId, final Long locationId, final Date date) {
        String sql = "from ViewService where " + "accountId" + "=:" + "accountId" + " and (" + "productType" + " = :"
                + "productType" + ") and (" + "regDttm" + ">=:" + "updDate or " + "updDttm" + ">=:" + "updDate )";
        if (locationId > 0)
            sql += " and " + "locationId" + " =:" + "locationId";
        TypedQuery<ViewService> query = entityManager.createQuery(sql, ViewService.class);
        query.setParameter("accountId", accountId);
        if (locationId > 0)
            query.setParameter("locationId", locationId);
        query.setParameter("productType", "3");
        query.setParameter("updDate", date);
        List<ViewService> list = query.getResultList();
        return list;
    }

    /**
     * Active products of several locations, ordered by code.
     */
    @Override
    public List<Product> getAllProductOfChain(List<Long> locationIDs) {
        // List.toString gives [1, 2], and replacing the brackets with spaces turns it into the IN
        // list 1, 2.
        String str = locationIDs.toString().replace("[", " ").replace("]", " ");
        System.out.println("IDS:" + str);
        String sql = "FROM Product " + "WHERE locationId IN (" + str + ") ";
        sql += " AND disp_status= 1 ORDER BY product_code";
        TypedQuery<Product> query = entityManager.createQuery(sql, Product.class);
        return query.getResultList();
    }

    /**
     * Same as getAllProductOfChain with a contains filter on code or name.
     */
    @Override
    public List<Product> getAllProductOfChainByKeyWord(List<Long> locationIDs, String keyword) {
        String str = locationIDs.toString().replace("[", " ").replace("]", " ");
        String sql = "FROM Product " + "WHERE ((productCode LIKE :productCode) OR (productName LIKE :productName))" + " AND locationId IN (" + str + ") ";
        sql += " AND disp_status= 1 ORDER BY product_code";
        TypedQuery<Product> query = entityManager.createQuery(sql, Product.class);
        query.setParameter("productCode", "%" + keyword + "%");
        query.setParameter("productName", "%" + keyword + "%");
        return query.getResultList();
    }

	/**
	 * Exact match on location, code, name and type, excluding status "9".
	 */
	@Override
	public List<ViewProduct> getViewProductByCodeAndName(Long locationId, String productCode, String productName,
			String productType) {
		StringBuilder sqlBuilder = new StringBuilder("from ViewProduct where locationId=:locationId  and dispStatus!=:dispStatus");
		sqlBuilder.append(" and productCode = :productCode");
		sqlBuilder.append(" and productName = :productName");
		sqlBuilder.append(" and productType = :productType");
        TypedQuery<ViewProduct> query = entityManager.createQuery(sqlBuilder.toString(), ViewProduct.class);
        query.setParameter("dispStatus", "9");
        query.setParameter("productCode", productCode);
        query.setParameter("productName", productName);
        query.setParameter("locationId", locationId);
        query.setParameter("productType", productType);
        return query.getResultList();
	}

	/**
	 * Loads non-deleted products for a list of ids by native SQL.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public List<Product> getAllProductByIds(List<BigInteger> productIds) {
		
		String str = "";
		
		// An empty list returns null rather than an empty list.
		if(productIds.size() == 0){
			return null;
		}
		
		// Ids are joined with commas, for example 11 and 12 become 11,12, and placed inside the IN
		// list.
		for (BigInteger productId : productIds) {
			if(str.length() > 0){
				str += ",";
			}
			str += productId;
		}
		
		String sql = "SELECT * FROM tbl_products WHERE product_id IN ("+ str +") ";
		
		sql += " AND disp_status != 9";
				
		Query query =  entityManager.createNativeQuery(sql, Product.class);
		
		return query.getResultList();
	}
	
	/**
	 * Returns the first Product with this id whose status is not "9", or null.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public Product getProduct(Long accountId, Long locationId, BigInteger productId) {
		Map<Criteria, Object> parameters = new HashMap<Criteria, Object>();
		parameters.put(new Criteria("productId", "="), productId);			
		parameters.put(new Criteria("dispStatus", "!="), "9");					
		List<Product> list = (List<Product>) getAllObject(Product.class, parameters);
		if (list != null && list.size() > 0){
			return list.get(0);
		}
		else{
			return null;
		}		
	}
	
	/**
	 * Returns the product with this id in any status, deleted included, or null.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public Product getProductNoDispStatus(Long accountId, Long locationId, BigInteger productId) {
		Map<Criteria, Object> parameters = new HashMap<Criteria, Object>();
		parameters.put(new Criteria("productId", "="), productId);
		List<Product> list = (List<Product>) getAllObject(Product.class, parameters);
		if (list != null && list.size() > 0){
			return list.get(0);
		}
		else{
			return null;
		}	
	}

	/**
	 * Every unit of the location except status "9", in no particular order.
	 */
	@Override
	public List<ProductUnit> getProductUnits(Long accountId, Long locationId) {
		String sql = "from ProductUnit where locationId=:locationId and dispStatus!=:dispStatus";
		TypedQuery<ProductUnit> query =  entityManager.createQuery(sql, ProductUnit.class);
		query.setParameter("locationId", locationId);
		query.setParameter("dispStatus", "9");
		return query.getResultList();
	}	

	/**
	 * Returns the product's shortDescription as its tags text.
	 */
	@Override
	public String getProductTags(BigInteger productId) {
		if (productId == null) {
			return null;
		}
		
		String sql = "select shortDescription from Product where productId =:productId";
		Query query = entityManager.createQuery(sql);
		query.setParameter("productId", productId);
		// An unknown id throws NoResultException, since getSingleResult needs exactly one row.
		return (String) query.getSingleResult();
	}

	/**
	 * Like searchProduct, but leaves out products already linked to the customer through
	 * CustomerProduct.
	 */
	@Override
	public List<ViewProduct> searchSubscriber(Long accountId, Long locationId, String productType, String keyword,
			Long defaultProductCategoryId, Long manufactureId, BigInteger customerId, String dispStatus, String orderClause,
			int currentPage, int itemsPerPage) {
		// The subquery excludes every product id the customer already has.
		String sql = "from ViewProduct as p where " +
		"(p.productId not in ( select c.id.productId from CustomerProduct as c where c.id.customerId =:customerId )) " +
		"and (p.accountId =:accountId) " +
        "and (p.locationId =:locationId) " +
        "and ((p.dispStatus != :deleteStatus) and (p.dispStatus != :inactiveStatus)) " +
        "and ((p.productCode LIKE :keyword) or (p.productName LIKE :keyword) " +
        "or (p.price LIKE :keyword) or (p.description LIKE :keyword)) ";

		if (!StringUtils.isNull(dispStatus))
			sql += " and (p.dispStatus = :dispStatus) ";
		if(!StringUtils.isNull(productType))
			sql += " and (p.productType = :productType) ";
		if (defaultProductCategoryId != null && defaultProductCategoryId > 0){
			sql += " and ((p.defaultProductCategoryId =:defaultProductCategoryId) or (concat(',',treePath,',') LIKE :keywordTreePath))";
		}
		if (manufactureId != null && manufactureId > 0){
			sql += " and p.manufactureId =:manufactureId ";
		}
		if(orderClause.isEmpty()){
			sql += "order by p.productName";
        }else{
        	sql += orderClause;
        }
		TypedQuery<ViewProduct> query =  entityManager.createQuery(sql, ViewProduct.class);
        query.setParameter("accountId", accountId);
        query.setParameter("locationId", locationId);
        if (!StringUtils.isNull(dispStatus)) {
        	query.setParameter("dispStatus", dispStatus);
		}
        query.setParameter("deleteStatus", "9");
        query.setParameter("inactiveStatus", "7");
        query.setParameter("keyword", "%" + keyword + "%");        
        if(!StringUtils.isNull(productType)){
        	query.setParameter("productType", productType);
        }    
        if (defaultProductCategoryId != null && defaultProductCategoryId > 0){
        	query.setParameter("defaultProductCategoryId", defaultProductCategoryId);
			query.setParameter("keywordTreePath", "%," + defaultProductCategoryId +",%");
		}
		if (manufactureId != null && manufactureId > 0){
			query.setParameter("manufactureId", manufactureId);
		}
		query.setParameter("customerId", customerId);
        if (itemsPerPage > 0) {
            query.setMaxResults(itemsPerPage);
            query.setFirstResult(currentPage * itemsPerPage);
        }
        return query.getResultList();
	}

	/**
	 * Counts what searchSubscriber would return, without paging or ordering.
	 */
	@Override
	public long countSubscriber(Long accountId, Long locationId, BigInteger customerId, String productType, String keyword,
			Long defaultProductCategoryId, Long manufactureId, String dispStatus) {
		String sql = "select count(p.productId) from ViewProduct as p where " +
		"(p.productId not in ( select c.id.productId from CustomerProduct as c where c.id.customerId =:customerId )) " +
		"and (p.accountId =:accountId) " +
        "and (p.locationId =:locationId) " +
        "and ((p.dispStatus != :deleteStatus) and (p.dispStatus != :inactiveStatus)) " +
        "and ((p.productCode LIKE :keyword) or (p.productName LIKE :keyword) " +
        "or (p.price LIKE :keyword) or (p.description LIKE :keyword)) ";
		if (!StringUtils.isNull(dispStatus))
			sql += " and (p.dispStatus = :dispStatus) ";
		if(!StringUtils.isNull(productType))
			sql += " and (p.productType = :productType) ";
		if (defaultProductCategoryId != null && defaultProductCategoryId > 0){
			sql += " and ((p.defaultProductCategoryId =:defaultProductCategoryId) or (concat(',',treePath,',') LIKE :keywordTreePath))";
		}
		if (manufactureId != null && manufactureId > 0){
			sql += " and p.manufactureId =:manufactureId";
		}
		Query query = entityManager.createQuery(sql);
        query.setParameter("accountId", accountId);
        query.setParameter("locationId", locationId);
        if (!StringUtils.isNull(dispStatus)) {
			query.setParameter("dispStatus", dispStatus);
		}
        query.setParameter("deleteStatus", "9");
        query.setParameter("inactiveStatus", "7");
        query.setParameter("keyword", "%" + keyword + "%");        	
        if(!StringUtils.isNull(productType))
        	query.setParameter("productType", productType);
        if (defaultProductCategoryId != null && defaultProductCategoryId > 0){
        	query.setParameter("defaultProductCategoryId", defaultProductCategoryId);
			query.setParameter("keywordTreePath", "%," + defaultProductCategoryId +",%");
		}
		if (manufactureId != null && manufactureId > 0){
			query.setParameter("manufactureId", manufactureId);
		}
		query.setParameter("customerId", customerId);
		return (Long) query.getSingleResult();
	}

	/**
	 * Active products of types "1", "3" and "4" that the customer does not yet have, ordered by
	 * code.
	 */
	@Override
	public List<Product> getSubscriberByKeyword(Long locationId, String keyword, BigInteger customerId) {
		String sql = "FROM Product  as p where " +
		"(p.productId not in ( select c.id.productId from CustomerProduct as c where c.id.customerId =:customerId )) " +
		"and p.dispStatus=:dispStatus ";
    	if (!StringUtils.isNull(keyword)){		
    		sql += " AND ((p.productCode LIKE :productCode) OR (p.productName LIKE :productName)) ";
		}	
    	sql += " AND ((p.productType=:productType) OR (p.productType=:serviceType) OR (p.productType=:subscriberType))";
    	if (locationId != null ){
			sql += " AND p.locationId=:locationId ";
		}
    	sql += " ORDER BY p.productCode";
    	TypedQuery<Product> query = entityManager.createQuery(sql , Product.class);         
        query.setParameter("dispStatus", "1");
        if (locationId != null) {
        	query.setParameter("locationId", locationId);
		}
        if (!StringUtils.isNull(keyword)){	
        	query.setParameter("productCode","%"+keyword+"%");
            query.setParameter("productName","%"+keyword+"%");        	
		}
        query.setParameter("customerId", customerId);
        query.setParameter("productType","1");
        query.setParameter("serviceType","3");
        query.setParameter("subscriberType","4");

        return query.getResultList();
	}

	/**
	 * Units of the account and location of one unit type, excluding status "9", optionally
	 * filtered by name.
	 */
	@Override	
	public List<ProductUnit> searchProductUnits(Long accountId, Long locationId, String searchKeyword, String unitType, String orderClause) {
		StringBuilder sql = new StringBuilder("from ProductUnit "
				+ "where accountId=:accountId and locationId=:locationId and unitType=:unitType and dispStatus!=:dispStatus ");
		
		if(!StringUtils.isNull(searchKeyword)){
			sql.append("and unitName LIKE :unitName ");
		}
		if(!StringUtils.isNull(orderClause)){
			sql.append(orderClause);
		}
		TypedQuery<ProductUnit> query = entityManager.createQuery(sql.toString(), ProductUnit.class);
		query.setParameter("accountId", accountId);
		query.setParameter("locationId", locationId);
		// An empty unitType falls back to "1".
		if(!StringUtils.isNull(unitType)){
			query.setParameter("unitType", unitType);
		}else{
			query.setParameter("unitType", "1");
		}
		if(!StringUtils.isNull(searchKeyword)){
			query.setParameter("unitName", "%"+searchKeyword+"%");
		}
		query.setParameter("dispStatus", "9");
		return query.getResultList();
	}
	
	/**
	 * Counts every product row of the account and location, in any status.
	 */
	@Override
	public long countProduct(long accountId, long locationId){
		String sql = "select count(productId) from Product where (accountId =:accountId) and (locationId =:locationId)";
		Query query = entityManager.createQuery(sql);
		query.setParameter("accountId", accountId);
        query.setParameter("locationId", locationId);
        return (Long) query.getSingleResult();
	}
	
	/**
	 * Delegates cloning to the stored procedure pro_sys_clone_location through a native call, so
	 * what gets copied is defined in the database.
	 */
	@Override
	public void cloneProductData(String oldAccountNo, Long oldLocationId, Long newAccountId, String newAccountNo, Long newLocationId, String regUser) {
		String sql = "call pro_sys_clone_location(:oldAccountNo,:oldLocationId,:newAccountId,:newAccountNo,:newLocationId,:regUser)";
		Query query =  entityManager.createNativeQuery(sql);
		query.setParameter("oldAccountNo", oldAccountNo);
		query.setParameter("oldLocationId", oldLocationId);
		query.setParameter("newAccountId", newAccountId);
		query.setParameter("newAccountNo", newAccountNo);
		query.setParameter("newLocationId", newLocationId);
		query.setParameter("regUser", regUser);
		query.executeUpdate();
	}
	
	/**
	 * Returns active products of types "1", "3" and "4" plus one clone per active non-default unit
	 * link. Each clone carries the link's barcode as its code and the link's unit as its default.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public List<Product> getObjectProductForPosByKeyword(Long locationId, String keyword) {
		List<Product> lstProduct = new ArrayList<>();
		List<ProductUnitProduct> lstProductUnitProduct = new ArrayList<>();
		List<Product> lstProductFull = new ArrayList<>();
		
		String sql = "FROM Product WHERE dispStatus=:dispStatus ";
    	if (!StringUtils.isNull(keyword)){		
    		sql += " AND ((productCode LIKE :productCode) OR (productName LIKE :productName)) ";
		}	
    	sql += " AND ((productType=:productType) OR (productType=:serviceType) OR (productType=:subscriberType))";
    	if (locationId != null){
			sql += " AND locationId=:locationId ";
		}
    	sql += " ORDER BY productCode";
    	TypedQuery<Product> query = entityManager.createQuery(sql , Product.class);         
        query.setParameter("dispStatus", "1");
        if (locationId != null) {
        	query.setParameter("locationId", locationId);
		}
        if (!StringUtils.isNull(keyword)){	
        	query.setParameter("productCode","%"+keyword+"%");
            query.setParameter("productName","%"+keyword+"%");        	
		}
        query.setParameter("productType","1");
        query.setParameter("serviceType","3");
        query.setParameter("subscriberType","4");
        
        // The query runs twice and yields two separate lists. Clones are appended to the second
        // while the first is iterated, which raises no ConcurrentModificationException.
        lstProduct = query.getResultList();     
        lstProductFull = query.getResultList();
        // each non-default unit barcode of a product is added as a copy of that product
        for (Product product : lstProduct) {
        	// One native query runs per product, so the number of queries grows with the result
        	// size.
        	String sqlNativeQuery = "SELECT * FROM tbl_product_unit_product pu WHERE "
					+ "pu.disp_status=:dispStatus AND pu.product_id =:productId"
					+ " and pu.default_unit =:defaultUnit";
	    	if (locationId != null){
				sqlNativeQuery += " AND pu.location_id=:locationId ";
			}
			Query queryNavite = entityManager.createNativeQuery(sqlNativeQuery, ProductUnitProduct.class);
	        queryNavite.setParameter("dispStatus", "1");
	        queryNavite.setParameter("defaultUnit", "0");
	        if (locationId != null) {
	        	queryNavite.setParameter("locationId", locationId);
			}
	        queryNavite.setParameter("productId", product.getProductId());	        
	        lstProductUnitProduct = queryNavite.getResultList();
	        // Every active non-default link yields a copy, even one with a null barcode.
	        for (ProductUnitProduct productUnitProduct : lstProductUnitProduct) {
	        	try {
	        		Product productCopy = (Product) product.clone(); 		        		
	        		productCopy.setProductCode(productUnitProduct.getBarcode());	
	        		productCopy.setDefaultProductUnitId(productUnitProduct.getId().getProductUnitId());
	        		lstProductFull.add(productCopy);
	        	} catch (CloneNotSupportedException e) {
	        		e.printStackTrace();
	        	}				
	        }
		}
        return lstProductFull;
	}
	
	/**
	 * Filters are added only for the values given. With no unit id, the first active unit the
	 * database returns is used.
	 */
	@Override
	public ProductUnit getProductUnit(Long accountId, Long locationId, Long productUnitId) {
		String sql = "FROM ProductUnit WHERE dispStatus=:dispStatus ";
		if(locationId != null){
			sql += " AND locationId=:locationId ";
		}
		if(accountId != null){
			sql += " AND accountId=:accountId ";
		}
		if (productUnitId != null && productUnitId > 0) {
			sql += "AND productUnitId =:productUnitId ";
		}
		Query query = entityManager.createQuery(sql);
		query.setParameter("dispStatus", "1");
		if(locationId != null){
			query.setParameter("locationId", locationId);
		}
		if(accountId != null){
			query.setParameter("accountId", accountId);
		}
		if (productUnitId != null && productUnitId > 0) {
			query.setParameter("productUnitId", productUnitId);
		}
		List<?> units = query.getResultList();
		// Returns null when nothing matches.
		return units.isEmpty() ? null : (ProductUnit) units.get(0);
	}

	/**
	 * Counts uses of a barcode among the codes of active type "1" products plus the barcodes of
	 * active non-default links. Example: a barcode used by one other product and one link gives 2.
	 */
	@Override
	public int checkBarcodeProduct(Long accountId, Long locationId, String barcode, BigInteger productId, Long unitId,int typeCheck, boolean isEdit) {
    	int countBarcode = 0;
    	String sql = "FROM Product WHERE dispStatus=:dispStatus AND accountId=:accountId AND locationId=:locationId AND productCode =:productCode and productType =:productType";
    	// When editing, typeCheck 1 excludes the product itself from the product count, so its own
    	// code is not counted as a clash.
    	if (productId != null && typeCheck == 1 && isEdit) {
			sql += " AND productId !=:productId ";
		}
    	Query query = entityManager.createQuery(sql);
    	query.setParameter("dispStatus", "1");
    	query.setParameter("accountId", accountId);
    	query.setParameter("locationId", locationId);
    	query.setParameter("productCode", barcode);
    	query.setParameter("productType", "1");
    	if (productId != null &&  typeCheck == 1 && isEdit) {
    		query.setParameter("productId", productId);
		}  	
    	countBarcode = query.getResultList().size();
    	// Only non-default links with status "1" in the account and location count.
    	String sqlProductUnitProduct = "SELECT * FROM tbl_product_unit_product pu WHERE pu.disp_status=:dispStatus AND pu.account_id=:accountId AND pu.location_id=:locationId  AND pu.barcode =:barcode AND pu.default_unit = 0";
    	if (productId != null && unitId != null && typeCheck == 2 && isEdit) {
			// When editing a link (typeCheck 2), this fragment and the next one open and close a
			// single parenthesis. They share the same condition, so they are both present or both
			// absent.
			sqlProductUnitProduct+= " AND NOT (pu.product_id =:productId ";
		}
    	if (productId != null && unitId != null && typeCheck == 2 && isEdit) {
    		sqlProductUnitProduct+= " AND pu.product_unit_id =:unitId) ";
		}
    	Query queryProductUnitProduct = entityManager.createNativeQuery(sqlProductUnitProduct, ProductUnitProduct.class);
    	queryProductUnitProduct.setParameter("dispStatus", "1");
    	queryProductUnitProduct.setParameter("accountId", accountId);
    	queryProductUnitProduct.setParameter("locationId", locationId);
    	queryProductUnitProduct.setParameter("barcode", barcode);
    	if (productId != null && unitId != null && typeCheck == 2 && isEdit) {
    		queryProductUnitProduct.setParameter("productId", productId);
		}
    	if (productId != null && unitId != null && typeCheck == 2 && isEdit) {
    		queryProductUnitProduct.setParameter("unitId", unitId);
		}
    	// The result adds the two counts, so a barcode found in both places counts twice.
    	countBarcode += queryProductUnitProduct.getResultList().size();
    	return countBarcode;
	}
	


	/**
	 * Resolves a scanned code. First it looks for an active product of type "1", "3" or "4" at the
	 * location with that code and returns it mapped to productId,code. Otherwise it takes the
	 * first active link with that barcode and maps its product to unitId,barcode,true. When that
	 * product is not active at the location, a null key maps to unitId,barcode instead. Null means
	 * nothing matched.
	 */
	@Override
	public Map<Product, String> getProductForProductUnitProductByKeyword(Long locationId, String keyword) {

		String sqlProductFisrt = "FROM Product WHERE dispStatus=:dispStatus AND locationId=:locationId AND productCode =:productCode ";

		sqlProductFisrt += " AND ((productType=:productType) OR (productType=:serviceType) OR (productType=:subscriberType))";


		Query queryProductFisrt = entityManager.createQuery(sqlProductFisrt);
		queryProductFisrt.setParameter("dispStatus", "1");
		queryProductFisrt.setParameter("locationId", locationId);
		queryProductFisrt.setParameter("productCode", keyword);

		queryProductFisrt.setParameter("productType", "1");
		queryProductFisrt.setParameter("serviceType", "3");
		queryProductFisrt.setParameter("subscriberType", "4");


		// getResultList runs the query a second time to fetch the first row.
		if(queryProductFisrt.getResultList().size()>0){
			Product pFisrt = (Product) queryProductFisrt.getResultList().get(0);
			Map<Product,String> mFist = new HashMap<Product, String>();
			mFist.put(pFisrt,pFisrt.getProductId().toString()+","+pFisrt.getProductCode());
			return mFist;
		}


		ProductUnitProduct pup = null;
		// An empty keyword drops the barcode filter, so the first active link at the location is
		// used.
		String sql = "FROM ProductUnitProduct WHERE dispStatus=:dispStatus ";
		if(!StringUtils.isNull(keyword))
			sql += " AND barcode =:productCode ";
		if(locationId != null)
			sql += " AND locationId=:locationId ";

		Query queryUnitProduct = entityManager.createQuery(sql);
		queryUnitProduct.setParameter("dispStatus", "1");
		if(locationId != null)
			queryUnitProduct.setParameter("locationId", locationId);
		if(!StringUtils.isNull(keyword))
			queryUnitProduct.setParameter("productCode", keyword);


		if(queryUnitProduct.getResultList().size()>0){
			pup = (ProductUnitProduct) queryUnitProduct.getResultList().get(0);
		}

		// A link was found, and its product is looked up at the location in status "1".
		if(pup !=null ){


			String sqlProduct = "FROM Product WHERE dispStatus=:dispStatus AND locationId=:locationId AND productId =:productId ";
			Query queryProduct = entityManager.createQuery(sqlProduct);
			queryProduct.setParameter("dispStatus", "1");
			queryProduct.setParameter("locationId", locationId);
			queryProduct.setParameter("productId", pup.getId().getProductId());

			List<?> products = queryProduct.getResultList();
			Product p = products.isEmpty() ? null : (Product) products.get(0);


			Map<Product,String> m = new HashMap<Product, String>();
			if(p != null){
				// The trailing true marks a result whose product was found active.
				m.put(p,pup.getId().getProductUnitId().toString()+","+pup.getBarcode()+","+"true");
			}else{
				// HashMap accepts the null key, so the caller still receives the link's unit and
				// barcode.
				m.put(p,pup.getId().getProductUnitId().toString()+","+pup.getBarcode());
			}

			return m;
		}else{
			return null;
		}

	}



	/**
	 * Returns the product's code when the unit is the product's default, otherwise the barcode of
	 * its active link for that unit, otherwise "0".
	 */
	@Override
	public String getBarcode(final Long locationId, final  BigInteger productId, final Long unitId) {


		String sqlProductFisrt = "FROM Product WHERE dispStatus=:dispStatus AND locationId=:locationId AND defaultProductUnitId =:unitId AND productId =:productId";
		sqlProductFisrt += " AND ((productType=:productType) OR (productType=:serviceType) OR (productType=:subscriberType))";

		Query queryProductFisrt = entityManager.createQuery(sqlProductFisrt);
		queryProductFisrt.setParameter("dispStatus", "1");
		queryProductFisrt.setParameter("productId", productId);
		queryProductFisrt.setParameter("locationId", locationId);
		queryProductFisrt.setParameter("unitId", unitId);

		queryProductFisrt.setParameter("productType", "1");
		queryProductFisrt.setParameter("serviceType", "3");
		queryProductFisrt.setParameter("subscriberType", "4");


		// The default case is decided from the Product's defaultProductUnitId, not from the link's
		// defaultUnit flag.
		if(queryProductFisrt.getResultList().size()>0){
			Product p = (Product) queryProductFisrt.getResultList().get(0);
			return p.getProductCode();
		}



		// For a non-default unit the barcode comes from the active link with this product and
		// unit.
		String sqlProductUnitProduct ="SELECT * FROM tbl_product_unit_product pu " +
				"WHERE pu.disp_status=:dispStatus AND pu.location_id=:locationId  AND pu.product_id =:productId " +
				"AND pu.product_unit_id =:unitId";
		Query queryProductUnitProduct = entityManager.createNativeQuery(sqlProductUnitProduct,ProductUnitProduct.class);
        queryProductUnitProduct.setParameter("dispStatus", "1");
        queryProductUnitProduct.setParameter("productId", productId);
		queryProductUnitProduct.setParameter("locationId", locationId);
		queryProductUnitProduct.setParameter("unitId", unitId);
		if (queryProductUnitProduct.getResultList().size()>0)
		{
			ProductUnitProduct pup = (ProductUnitProduct) queryProductUnitProduct.getResultList().get(0);
			return pup.getBarcode();
		}

		// "0" means no active product or link matched.
		return "0";
	}
	
		/**
		 * Lists the materials used by products at a location, one row per material through GROUP
		 * BY material_id, each with the material's name, code and unit name.
		 */
		@Override
		public List<ProductMaterialLocationDTO> searchProductMaterialLocationDTO(final Long accountId, final Long locationId,final Long categoryId,
				final String txtSearch) {
			String sqlProductMaterialLocation = "SELECT pm.product_id, pm.material_id, pm.material_unit_id, p2.product_name, pu.unit_name, p2.product_code FROM tbl_product_materials pm "
					+ "LEFT JOIN tbl_product_unit_product pup ON pm.material_unit_id = pup.product_unit_id "	
					+ "LEFT JOIN tbl_products p ON pm.product_id = p.product_id "
					+ "LEFT JOIN tbl_product_units pu ON pm.material_unit_id = pu.product_unit_id "
					+ "LEFT JOIN tbl_products p2 on pm.material_id = p2.product_id "		
					+ "WHERE pm.location_id =:locationId "
					+ "AND pup.account_id =:accountNo "
					+ "AND p2.disp_status = 1 ";	
			
			// categoryId is unboxed here and must not be null. Zero or below skips the category
			// filter.
			if(categoryId > 0)
				sqlProductMaterialLocation +="AND p2.default_product_category_id=:categoryId ";
			if(!StringUtils.isNull(txtSearch))
				sqlProductMaterialLocation +="AND p2.product_name LIKE :txtSearch ";
			// Results are grouped per material and sorted by material name.
			sqlProductMaterialLocation += "GROUP BY pm.material_id ORDER BY p2.product_name";
					
			Query query = entityManager.createNativeQuery(sqlProductMaterialLocation);
			query.setParameter("locationId", locationId);
			// The accountId argument is bound to the parameter named accountNo and compared with
			// the link's account_id.
			query.setParameter("accountNo", accountId);
			if(categoryId > 0)
				query.setParameter("categoryId", categoryId);
			if(!StringUtils.isNull(txtSearch))
				query.setParameter("txtSearch", "%"+txtSearch+"%");
			@SuppressWarnings("unchecked")
			List<Object[]> list = query.getResultList();
			List<ProductMaterialLocationDTO> productMaterialLocations = new ArrayList<ProductMaterialLocationDTO>();
			if ((list != null) && (!list.isEmpty())) {
				int n = list.size();
				for (int i = 0; i < n; i++) {
					Object[] arr = list.get(i);
					// Rows with a null product id are skipped.
					if(arr[0] != null){
						ProductMaterialLocationDTO productMaterialLocation = new ProductMaterialLocationDTO();					
						productMaterialLocation.setProductId((BigInteger) arr[0]);
						productMaterialLocation.setMaterialId((BigInteger) arr[1]);
						productMaterialLocation.setMaterialUnitId((BigInteger) arr[2]);
						productMaterialLocation.setMaterialName((String) arr[3]);					
						productMaterialLocation.setMaterialUnitName((String) arr[4]);
						productMaterialLocation.setProductCode((String) arr[5]);
						productMaterialLocations.add(productMaterialLocation);
					}
				}
				return productMaterialLocations;	
			}
			return productMaterialLocations;
		}




	/**
	 * Returns the first ViewProduct with this code at the location, in any status, or null.
	 */
	@Override
	public ViewProduct getViewProductByProductCode(Long locationId, String productCode) {
		Map<Criteria, Object> parameters = new HashMap<Criteria, Object>();
		parameters.put(new Criteria("locationId", "="), locationId);
		parameters.put(new Criteria("productCode", "="), productCode);
		List<?> list = getAllObject(ViewProduct.class, parameters);
		if (list != null && list.size() > 0) {
			return (ViewProduct) list.get(0);
		}
		return null;
	}

	/**
	 * Returns the first ViewSubcriber with this id not in status "9", or null.
	 */
	@Override
	public ViewSubcriber getViewSubcriberById(BigInteger productId) {
		Map<Criteria, Object> parameters = new HashMap<Criteria, Object>();
		parameters.put(new Criteria("productId", "="), productId);
		parameters.put(new Criteria("dispStatus", "!="), "9");
		List<?> list = getAllObject(ViewSubcriber.class,parameters);
		if(list != null && list.size() > 0) {
			return (ViewSubcriber) list.get(0);
		} else {
			return null;
		}
	}

	/**
	 * Returns the view row for one product and unit pair, in any status, or null.
	 */
	@Override
	public ViewProductUnitProduct getViewProductUnitProductByProductUnitIdAndProductId(Long productUnitId, BigInteger productId) {
		Map<Criteria, Object> parameters = new HashMap<Criteria, Object>();
		parameters.put(new Criteria("id.productUnitId", "="), productUnitId);
		parameters.put(new Criteria("id.productId", "="), productId);
		List<?> list = getAllObject(ViewProductUnitProduct.class, parameters);
		if (list != null && list.size() > 0) {
			return (ViewProductUnitProduct) list.get(0);
		}
		return null;
	}

	/**
	 * Counts the products of the account and location in every status except "9", inactive ones
	 * included.
	 */
	@Override
	public long countActiveProduct(final long accountId, final long locationId) {
		String sql = "select count(productId) from Product where (accountId =:accountId) and (locationId =:locationId) and dispStatus != :dispStatus";
		final Query query = entityManager.createQuery(sql);
		query.setParameter("accountId", accountId);
		query.setParameter("locationId", locationId);
		query.setParameter("dispStatus", "9");
		return (Long) query.getSingleResult();
	}

}
