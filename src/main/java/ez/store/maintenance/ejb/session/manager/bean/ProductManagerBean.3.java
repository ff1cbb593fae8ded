package ez.store.maintenance.ejb.session.manager.bean;

import ez.store.maintenance.ejb.entity.Product;
import ez.store.maintenance.ejb.entity.ProductUnitProduct;
import ez.store.maintenance.ejb.entity.ProductUnitProductPK;
import ez.store.maintenance.ejb.session.manager.IProductManager;
import ez.utils.string.StringUtils;

import java.math.BigDecimal;
import java.util.List;

import javax.ejb.Local;
import javax.ejb.Stateless;
import javax.persistence.Query;
import javax.persistence.TypedQuery;

/**
 * Stateless, with no transaction attribute given, so the EJB default (REQUIRED) applies. Every
 * statement below runs in one container transaction, and a runtime exception rolls back all of
 * them together.
 */
@Stateless
@Local(IProductManager.class)
public class ProductManagerBean extends BaseMaintenanceManagerBean implements IProductManager {

    /**
     * Saves the product and keeps its default ProductUnitProduct row in step with
     * getDefaultProductUnitId(). Most steps are bulk JPQL or native statements that skip the
     * persistence context, so Product or ProductUnitProduct entities already managed here may hold
     * stale values. Returns the same bean it was given.
     */
    @Override
    public Product updateProductNotProductUnit(Product bean) {
        // check default ProductUnit is changed or not
        String sql = "select id.productUnitId from ProductUnitProduct where defaultUnit = :defaultUnit "
                + "and id.productId = :productId";
        Query query = this.entityManager.createQuery(sql);
        // The default-unit flag is stored as the string "1", not as a boolean.
        query.setParameter("defaultUnit", "1");
        query.setParameter("productId", bean.getProductId());
        @SuppressWarnings("unchecked")
        List<Object> lstProductUnitIds = query.getResultList();

        // -1 means no default row was found. Any requested unit then counts as a change. If
        // several rows are flagged as default, only the first one returned is used.
        Long productUnitId = lstProductUnitIds != null && lstProductUnitIds.size() > 0
                ? ((Long) lstProductUnitIds.get(0)).longValue() : -1L;

        // getDefaultProductUnitId() must not be null, because longValue() is called on it.
        if (productUnitId.longValue() != bean.getDefaultProductUnitId().longValue()) {
            // delete ProductUnitOld
            sql = "delete from ProductUnitProduct where defaultUnit = :defaultUnit and id.productId = :productId and id.productUnitId = :productUnitId";
            query = this.entityManager.createQuery(sql);
            query.setParameter("defaultUnit", "1");
            query.setParameter("productId", bean.getProductId());
            // When productUnitId is -1 this delete matches no rows. The old default row is removed
            // outright, not just unflagged.
            query.setParameter("productUnitId", productUnitId);
            query.executeUpdate();

            // check ProductUnit is existing or not
            sql = "from ProductUnitProduct where id.productId = :productId and id.productUnitId = :productUnitId";
            // This looks up the requested unit, not the old one that was just deleted.
            TypedQuery<ProductUnitProduct> queryUnit = this.entityManager.createQuery(sql, ProductUnitProduct.class);
            queryUnit.setParameter("productId", bean.getProductId());
            queryUnit.setParameter("productUnitId", bean.getDefaultProductUnitId());
            List<ProductUnitProduct> list = queryUnit.getResultList();

            if (list != null && list.size() > 0) {
                // existing, update it as the default unit
                ProductUnitProduct pup = list.get(0);

                // Turns an existing non-default row into the default. It gets defaultUnit "1",
                // dispStatus "1" and quantity 1, the same values a newly created default row
                // receives.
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
                // The default unit row always holds quantity 1, both here and when the row is
                // inserted.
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
                // The row is created during an update, so the registration fields take the update
                // timestamp and user.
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
                // Only material rows still pointing at the old default unit are moved to the new
                // one. When productUnitId is -1, nothing matches.
                sqlBuilder.append(" where id.materialId = :productId and id.materialUnitId = :productUnitId");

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
            sqlBuilder.append(" ,price = :price");
            sqlBuilder.append(" ,priceBigSale = :priceBigSale");
            sqlBuilder.append(" ,averagePrice = :averagePrice");
            // When the unit is unchanged, only prices, location and audit fields are touched.
            // defaultUnit, quantity and dispStatus stay as they are.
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
        sqlBuilder.append(" ,manufactureId = :manufactureId");
        sqlBuilder.append(" ,productName = :productName");
        sqlBuilder.append(" ,wholesalePrice = :wholesalePrice");
        sqlBuilder.append(" ,price = :price");
        sqlBuilder.append(" ,priceBigSale = :priceBigSale");
        sqlBuilder.append(" ,minStockQty = :minStockQty");
        sqlBuilder.append(" ,maxStockQty = :maxStockQty");
        sqlBuilder.append(" ,defaultProductCategoryId = :defaultProductCategoryId");
        sqlBuilder.append(" ,defaultProductUnitId = :defaultProductUnitId");
        sqlBuilder.append(" ,locationId = :locationId");
        sqlBuilder.append(" ,shortDescription = :shortDescription");
        sqlBuilder.append(" ,description = :description");
        sqlBuilder.append(" ,dispStatus = :dispStatus");
        // Each optional clause here must use the same condition as its setParameter call further
        // down. JPA rejects a query that has a named parameter left unbound, and it also rejects
        // binding a name the query does not contain.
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
        // Same conditions as the clauses above, so that bindings and placeholders always match.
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
        query = this.entityManager.createQuery(sql);
        // taxType is always written from getIncludeTaxOption(), whether or not the Product update
        // above included that column.
        query.setParameter("taxType", bean.getIncludeTaxOption());
        query.setParameter("productName", bean.getProductName());
        query.setParameter("accountId", bean.getAccountId());
        query.setParameter("locationId", bean.getLocationId());
        query.setParameter("productId", bean.getProductId());
        query.executeUpdate();

        // Matches on id.productId, meaning this product's own material rows. The dispStatus update
        // below matches on id.materialId instead, which covers rows where this product is used as
        // a material.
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

        // A native query, so the table and column names here are database names, not entity names.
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
        // Balance and portfolio amount are reset in the same step that the transactions above are
        // deleted for this product.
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

        // Pushes the pending persist to the database, so constraint errors show up inside this
        // method rather than at commit.
        this.entityManager.flush();

        return bean;
    }
}
