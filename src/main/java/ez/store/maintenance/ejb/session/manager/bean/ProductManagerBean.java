package ez.store.maintenance.ejb.session.manager.bean;
import ez.store.maintenance.ejb.entity.Product;
import ez.store.maintenance.ejb.entity.ProductUnitProduct;
import ez.store.maintenance.ejb.entity.ProductUnitProductPK;
import ez.store.maintenance.ejb.session.manager.IProductManager;
import ez.utils.string.StringUtils;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.List;

import javax.ejb.Local;
import javax.ejb.Stateless;
import javax.persistence.Query;
import javax.persistence.TypedQuery;

/**
 * Stateless local session bean. entityManager and generateUID come from
 * BaseMaintenanceManagerBean.
 */
@Stateless
@Local(IProductManager.class)
public class ProductManagerBean extends BaseMaintenanceManagerBean implements IProductManager {

    /**
     * Saves the product and its default unit row, which has defaultUnit "1", quantity 1 and prices
     * copied from the product. The id is assigned first because the unit row's key needs it.
     */
    @Override
    public Product addProduct(Product bean) {
        if (bean.getProductId() == null) {
            // generateUID must return only decimal digits; otherwise new BigInteger throws
            // NumberFormatException.
            String uid = generateUID(bean.getAccountNo());
            bean.setProductId(new BigInteger(uid));
        }
        if (bean.getProductId() == null) {
            entityManager.persist(bean);
        } else {
            // merge copies the state into a managed instance. The bean returned to the caller is
            // the original, not that managed copy.
            entityManager.merge(bean);
        }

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
        unitProduct.setDispStatus(bean.getDispStatus());
        unitProduct.setRegDttm(bean.getRegDttm());
        unitProduct.setRegUser(bean.getRegUser());

        entityManager.persist(unitProduct);

        // Flushing sends both writes now, so constraint violations surface inside this call.
        entityManager.flush();
        return bean;
    }

    /**
     * Rewrites the product row only; unit, material, tax and balance rows are left untouched.
     * Optional fields that are empty keep their stored values.
     */
    @Override
    public Product updateOneProduct(Product bean) {
        StringBuilder sqlBuilder = new StringBuilder("update Product set productCode = :productCode");
        sqlBuilder.append(" ,manufactureId = :manufactureId");
        sqlBuilder.append(" ,productName = :productName");
        sqlBuilder.append(" ,wholesalePrice = :wholesalePrice");
        sqlBuilder.append(" ,price = :price");
        // Each optional clause must be paired with a setParameter under the same test. Binding a
        // name the query lacks, or leaving a name in the query unbound, makes JPA fail. When the
        // value is missing, the column keeps its stored value.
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
        Query query = entityManager.createQuery(sqlBuilder.toString());

        query.setParameter("productId", bean.getProductId());
        query.setParameter("productCode", bean.getProductCode());
        query.setParameter("manufactureId", bean.getManufactureId());
        query.setParameter("productName", bean.getProductName());
        query.setParameter("wholesalePrice", bean.getWholesalePrice());
        query.setParameter("price", bean.getPrice());
        // Same test as the clause above. Keep the two in step.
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

        // The updated row count is ignored, so a productId with no row changes nothing and raises
        // no error.
        query.executeUpdate();

        entityManager.flush();
        return bean;
    }

    /**
     * Applies the edited product to its default unit row, its other unit rows, and the product,
     * material, transaction, tax and balance tables. Every write is a bulk statement, so entities
     * already loaded in this persistence context keep their old values. Returns the bean it was
     * given.
     */
    @Override
    public Product updateProduct(Product bean) {
        String sql = "select id.productUnitId from ProductUnitProduct where defaultUnit = :defaultUnit and id.productId = :productId";
        Query query = entityManager.createQuery(sql);
        // "1" marks the default unit row; "0" marks the other unit rows.
        query.setParameter("defaultUnit", "1");
        query.setParameter("productId", bean.getProductId());
        Long productUnitId = null;
        try {
            // getSingleResult throws when no row matches and when more than one row matches. Both
            // cases leave productUnitId null and skip all unit handling. The cast requires
            // id.productUnitId to map to Long.
            productUnitId = (Long) query.getSingleResult();
        } catch (Exception ignored) {}
        // Without a current default unit, only the product and related tables below are updated
        if (productUnitId != null) {
            // Compares primitive values because == on two Long objects tests identity, and two
            // separate Long objects both holding 200 would count as different.
            // getDefaultProductUnitId() must not be null whenever a default unit row exists.
            if (productUnitId.longValue() != bean.getDefaultProductUnitId().longValue()) {
                // Deletes the old default row rather than marking it "0", so the repricing of
                // non-default units below never touches it. The delete runs before the new unit is
                // promoted or created, so only one default row remains for the product.
                sql = "delete from ProductUnitProduct where defaultUnit = :defaultUnit and id.productId = :productId and id.productUnitId = :productUnitId";
                query = entityManager.createQuery(sql);
                query.setParameter("defaultUnit", "1");
                query.setParameter("productId", bean.getProductId());
                query.setParameter("productUnitId", productUnitId);

                query.executeUpdate();

                // Both key values come from the bean, so pup carries the key that the update below
                // filters on.
                sql = "from ProductUnitProduct where id.productId = :productId and id.productUnitId = :productUnitId";
                TypedQuery<ProductUnitProduct> queryUnit = entityManager.createQuery(sql, ProductUnitProduct.class);
                queryUnit.setParameter("productId", bean.getProductId());
                queryUnit.setParameter("productUnitId", bean.getDefaultProductUnitId());
                List<ProductUnitProduct> list = queryUnit.getResultList();
                if (list != null && list.size() > 0) {
                    ProductUnitProduct pup = list.get(0);
                    // Promotes the existing row for the new unit to default. Unlike the same-unit
                    // branch, this writes priceBigSale even when it is null, leaves locationId as
                    // stored, and forces dispStatus to "1".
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
                    // No row exists yet for the new default unit, so one is created with quantity
                    // 1. The registration fields take the update time and user because the row is
                    // created during an update.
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
                    unitProduct.setRegDttm(bean.getUpdDttm());
                    unitProduct.setRegUser(bean.getUpdUser());

                    unitProduct.setUpdDttm(bean.getUpdDttm());
                    unitProduct.setUpdUser(bean.getUpdUser());

                    entityManager.persist(unitProduct);
                }
                if ("5".equals(bean.getProductType())) {
                    // For product type "5", ProductMaterial rows that use this product as a
                    // material under the old unit are moved to the new unit. This rewrites a key
                    // column through a bulk update.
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
                // The default unit is unchanged, so only its prices, location and update stamp are
                // rewritten.
                StringBuilder sqlBuilder = new StringBuilder("update ProductUnitProduct set wholesalePrice = :wholesalePrice");
                sqlBuilder.append(" ,price = :price");
                // The optional clause and its binding below must use the same test.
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

            // Non-default units are priced as their quantity times the unit price
            StringBuilder sqlBuilder = new StringBuilder("update ProductUnitProduct set updDttm = :updDttm, updUser = :updUser");
            if (bean.getPrice() != null) {
                // Example: a non-default row with quantity 12 and a new price of 2.50 gets a price
                // of 30.00. Without a price, only the update stamp changes.
                sqlBuilder.append(" ,price = quantity*(:price)");
            }
            sqlBuilder.append(" where id.productId = :productId and defaultUnit =:defaultUnit");
            query = entityManager.createQuery(sqlBuilder.toString());
            query.setParameter("productId", bean.getProductId());
            query.setParameter("defaultUnit", "0");
            if (bean.getPrice() != null) {
                query.setParameter("price", bean.getPrice());
            }
            query.setParameter("updDttm", bean.getUpdDttm());
            query.setParameter("updUser", bean.getUpdUser());
            query.executeUpdate();
        }


        // Same statement as in updateOneProduct. It runs whether or not a default unit was found.
        StringBuilder sqlBuilder = new StringBuilder("update Product set productCode = :productCode");
        sqlBuilder.append(" ,manufactureId = :manufactureId");
        sqlBuilder.append(" ,productName = :productName");
        sqlBuilder.append(" ,wholesalePrice = :wholesalePrice");
        sqlBuilder.append(" ,price = :price");
        // The optional clauses here and their bindings below must use the same tests.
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

        // Only when the material option is "0" and the type is "1". Removes the ProductMaterial
        // rows listed under this product, limited to its account and location.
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

        // For type "5", ProductMaterial rows that use this product as a material follow the
        // product's display status.
        if ("5".equals(bean.getProductType())) {
            sql = "update ProductMaterial set dispStatus =:dispStatus where accountId =:accountId and locationId =:locationId and id.materialId =:productId";
            query = entityManager.createQuery(sql);
            query.setParameter("dispStatus", bean.getDispStatus());
            query.setParameter("accountId", bean.getAccountId());
            query.setParameter("locationId", bean.getLocationId());
            query.setParameter("productId", bean.getProductId());

            query.executeUpdate();
        }

        // Balance option "0" deletes the product's transaction rows through native SQL, so the
        // names are table columns rather than entity fields. The ProductBalance update below
        // zeroes the totals to match.
        if ("0".equals(bean.getProductBalanceOption())) {
            String _sql = "delete from tbl_product_transactions where account_id = :accountId and location_id =:locationId and product_id = :productId";
            Query _query = entityManager.createNativeQuery(_sql);

            _query.setParameter("accountId", bean.getAccountId());
            _query.setParameter("locationId", bean.getLocationId());
            _query.setParameter("productId", bean.getProductId());

            _query.executeUpdate();
        }

        // Unlike the product update, this writes taxType even when includeTaxOption is empty.
        sql = "update ProductTax set taxType =:taxType, productName =:productName where accountId =:accountId and locationId =:locationId and id.productId =:productId";
        query = entityManager.createQuery(sql);
        query.setParameter("taxType", bean.getIncludeTaxOption());
        query.setParameter("productName", bean.getProductName());
        query.setParameter("accountId", bean.getAccountId());
        query.setParameter("locationId", bean.getLocationId());
        query.setParameter("productId", bean.getProductId());

        query.executeUpdate();

        // Matches on productId alone, without account or location.
        sqlBuilder = new StringBuilder("update ProductBalance set productCode = :productCode");
        sqlBuilder.append(" ,productName = :productName");
        sqlBuilder.append(" ,manufactureId = :manufactureId");
        sqlBuilder.append(" ,productUnitId = :productUnitId");
        sqlBuilder.append(" ,productCategoryId = :productCategoryId");
        sqlBuilder.append(" ,updDttm = :updDttm");
        sqlBuilder.append(" ,updUser = :updUser");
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
        entityManager.flush();
        return bean;
    }

}
