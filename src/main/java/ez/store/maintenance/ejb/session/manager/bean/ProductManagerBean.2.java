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
 * Stateless local bean that writes product maintenance changes through the inherited
 * entityManager, mostly with bulk JPQL updates that go straight to the database instead of through
 * managed entities.
 */
@Stateless
@Local(IProductManager.class)
public class ProductManagerBean extends BaseMaintenanceManagerBean implements IProductManager {

    

    /**
     * Saves an edited product and keeps its unit rows, material links, tax row and balance row in
     * step. Unit rows are handled first because the Product row later records the new
     * defaultProductUnitId.
     */
    @Override
    public Product updateProductHasBigSale(Product bean) {
        String sql = "select id.productUnitId from ProductUnitProduct where defaultUnit = :defaultUnit and id.productId = :productId";
        Query query = entityManager.createQuery(sql);
        query.setParameter("defaultUnit", "1");
        query.setParameter("productId", bean.getProductId());
        // Expects exactly one unit row with defaultUnit "1" for the product; getSingleResult
        // throws when there is none or more than one, and nothing below runs.
        Long productUnitId = (Long) query.getSingleResult();
        if (productUnitId != null) {
            // The default unit has changed. Comparing longValue avoids Long reference equality;
            // getDefaultProductUnitId must not be null here.
            if (productUnitId.longValue() != bean.getDefaultProductUnitId().longValue()) {
                // The old default row is removed before a new default is set, so the product never
                // has two rows with defaultUnit "1". Non-default rows are left alone.
                sql = "delete from ProductUnitProduct where defaultUnit = :defaultUnit and id.productId = :productId and id.productUnitId = :productUnitId";
                query = entityManager.createQuery(sql);
                query.setParameter("defaultUnit", "1");
                query.setParameter("productId", bean.getProductId());
                query.setParameter("productUnitId", productUnitId);
                query.executeUpdate();

                // If the new default unit already exists as a non-default row, that row is
                // promoted in place. Otherwise a fresh row is inserted below.
                sql = "from ProductUnitProduct where id.productId = :productId and id.productUnitId = :productUnitId";
                TypedQuery<ProductUnitProduct> queryUnit = entityManager.createQuery(sql, ProductUnitProduct.class);
                queryUnit.setParameter("productId", bean.getProductId());
                queryUnit.setParameter("productUnitId", bean.getDefaultProductUnitId());
                List<ProductUnitProduct> list = queryUnit.getResultList();
                if (list != null && list.size() > 0) {
                    ProductUnitProduct pup = list.get(0);
                    StringBuilder sqlBuilder = new StringBuilder("update ProductUnitProduct set wholesalePrice = :wholesalePrice");
                    sqlBuilder.append(" ,price = :price");
                    sqlBuilder.append(" ,priceBigSale = :priceBigSale");
                    sqlBuilder.append(" ,averagePrice = :averagePrice");
                    sqlBuilder.append(" ,dispStatus = :dispStatus");
                    sqlBuilder.append(" ,updDttm = :updDttm");
                    sqlBuilder.append(" ,updUser = :updUser");
                    // Setting defaultUnit to "1" is what promotes the row. dispStatus is forced to
                    // "1" regardless of the bean.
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
                    // at line 140.
                    unitProduct.setQuantity(new BigDecimal(1));

                    unitProduct.setWholesalePrice(bean.getWholesalePrice());
                    unitProduct.setAveragePrice(bean.getAveragePrice());
                    unitProduct.setPrice(bean.getPrice());
                    unitProduct.setPriceBigSale(bean.getPriceBigSale());
                    unitProduct.setDispStatus("1");
                    // A newly created row takes its registration stamp from the bean's update time
                    // and user.
                    unitProduct.setRegDttm(bean.getUpdDttm());
                    unitProduct.setRegUser(bean.getUpdUser());
                    unitProduct.setUpdDttm(bean.getUpdDttm());
                    unitProduct.setUpdUser(bean.getUpdUser());

                    entityManager.persist(unitProduct);
                }

                // For product type "5", ProductMaterial rows that use this product as material in
                // the old unit are moved to the new unit. productUnitId still holds the old
                // default read at line 30.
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
                // parameter at 128 are guarded by the same test and must stay matched, or the
                // query fails on an unbound or unknown parameter.
                if (bean.getPriceBigSale() != null) {
                    sqlBuilder.append(" ,priceBigSale = :priceBigSale");
                }
                sqlBuilder.append(" ,averagePrice = :averagePrice");

                // locationId on the unit row is written only when the default unit is unchanged.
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
            // Non-default rows get their big-sale price recalculated as quantity times the default
            // price. For example, quantity 12 and priceBigSale 5000 give 60000. When priceBigSale
            // is null, only the update stamps change.
            if (bean.getPriceBigSale() != null) {
                sqlBuilder.append(" ,priceBigSale = quantity*(:priceBigSale)");
            }
            // defaultUnit is stored as the string "0" or "1", not as a number.
            sqlBuilder.append(" where id.productId = :productId and defaultUnit =:defaultUnit");
            query = entityManager.createQuery(sqlBuilder.toString());
            query.setParameter("productId", bean.getProductId());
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
        // Optional fields are written only when StringUtils.isNull is false for them, so an empty
        // value keeps what is stored. Each conditional clause has a matching conditional
        // setParameter below.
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
        // defaultTaxCategoryId is always written, even when the bean holds null.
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
            sql = "delete from ProductMaterial where accountId = :accountId and locationId =:locationId and id.productId =:productId";
            query = entityManager.createQuery(sql);
            query.setParameter("accountId", bean.getAccountId());
            query.setParameter("locationId", bean.getLocationId());
            query.setParameter("productId", bean.getProductId());

            query.executeUpdate();
        }
        //nếu product type = 5 thì cập nhật dispStatus của ProductMaterial
        if ("5".equals(bean.getProductType())) {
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
            // pairs it with the balance reset at line 290.
            String _sql = "delete from tbl_product_transactions where account_id = :accountId and location_id =:locationId and product_id = :productId";
            Query _query = entityManager.createNativeQuery(_sql);
            _query.setParameter("accountId", bean.getAccountId());
            _query.setParameter("locationId", bean.getLocationId());
            _query.setParameter("productId", bean.getProductId());

            _query.executeUpdate();
        }

        // update bảng tax
        sql = "update ProductTax set taxType =:taxType, productName =:productName where accountId =:accountId and locationId =:locationId and id.productId =:productId";
        query = entityManager.createQuery(sql);
        query.setParameter("taxType", bean.getIncludeTaxOption());
        query.setParameter("productName", bean.getProductName());
        query.setParameter("accountId", bean.getAccountId());
        query.setParameter("locationId", bean.getLocationId());
        query.setParameter("productId", bean.getProductId());
        query.executeUpdate();

        sqlBuilder = new StringBuilder("update ProductBalance set productCode = :productCode");
        sqlBuilder.append(" ,productName = :productName");
        sqlBuilder.append(" ,manufactureId = :manufactureId");
        sqlBuilder.append(" ,productUnitId = :productUnitId");
        sqlBuilder.append(" ,productCategoryId = :productCategoryId");
        sqlBuilder.append(" ,updDttm = :updDttm");
        sqlBuilder.append(" ,updUser = :updUser");

        // Balance and portfolio amount are zeroed under the same condition that deletes the
        // transaction history at line 262. Keep the two tests aligned.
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

        // Sends the pending persist from line 93 to the database. The bulk updates have already
        // run and bypass the persistence context, so entities loaded earlier in this transaction
        // may hold old values.
        entityManager.flush();
        return bean;
    }

    @Override
    public void updateProductById(BigInteger productId, Integer priceBigSale, Integer priceRetail) {
        // The two updates are independent statements. If the second one fails, the first may
        // already be applied.
        try {
            StringBuilder sqlBuilder = new StringBuilder("update Product set price = :price");
            if (priceBigSale != null) {
                sqlBuilder.append(" ,priceBigSale = :priceBigSale");
            }
            sqlBuilder.append(" where productId = :productId");
            Query query = entityManager.createQuery(sqlBuilder.toString());
            query.setParameter("price", new BigDecimal(priceRetail));
            if (priceBigSale != null) {
                query.setParameter("priceBigSale", priceBigSale);
            }
            query.setParameter("productId", new BigDecimal(productId));
            query.executeUpdate();

            sqlBuilder = new StringBuilder("update ProductUnitProduct set price = :price");
            if (priceBigSale != null) {
                sqlBuilder.append(" ,priceBigSale = :priceBigSale");
            }
            sqlBuilder.append(" where productId = :productId and defaultUnit = :defaultUnit");
            query = entityManager.createQuery(sqlBuilder.toString());
            query.setParameter("price", new BigDecimal(priceRetail));
            if (priceBigSale != null) {
                query.setParameter("priceBigSale", priceBigSale);
            }
            query.setParameter("productId", new BigDecimal(productId));
            query.setParameter("defaultUnit", "1");
            query.executeUpdate();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
