/*
 * Reads and writes the rows that link products to materials. Each row is keyed by a composite of
 * product, material and material unit, and every query is JPQL built as a string on the inherited
 * entity manager. Inserts go through persist, while updates and deletes run as bulk statements.
 * The quantity update then reads the row back by the same key and returns it. The unit change
 * rewrites the material-unit part of the key for every product that uses a material in that unit,
 * and the two counters report how many rows tie a material to products or a product to materials.
 */
package ez.store.maintenance.ejb.session.manager.bean;

import ez.store.maintenance.ejb.entity.ProductMaterial;
import ez.store.maintenance.ejb.entity.ProductMaterialPK;
import ez.store.maintenance.ejb.entity.vo.ViewProductMaterial;
import ez.store.maintenance.ejb.session.manager.IProductMaterialManager;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.ejb.Local;
import javax.ejb.Stateless;
import javax.persistence.Query;

@Stateless
@Local(IProductMaterialManager.class)
public class ProductMaterialManagerBean
    extends BaseMaintenanceManagerBean
    implements IProductMaterialManager
{
    /**
     * Persists the given entity and returns the very instance passed in, now managed by the entity
     * manager.
     */
    @Override
    public ProductMaterial addProductMaterial(ProductMaterial bean)
    {
        entityManager.persist(bean);

        return bean;
    }

    /**
     * Sets quantity, updUser and updDttm on the row that matches all three key parts, then queries
     * the same key again and returns its first row. If no row matches, get(0) throws
     * IndexOutOfBoundsException instead of returning null.
     */
    @Override
    public ProductMaterial updateProducetMaterial(ProductMaterialPK productMaterialPk, BigDecimal quantity, String userName, Date date)
    {
        /* Update */
        StringBuilder sqlBuilder = new StringBuilder("update ProductMaterial set quantity = :quantity");
        sqlBuilder.append(" ,updUser = :userName");
        sqlBuilder.append(" ,updDttm = :date");

        /* Where */
        sqlBuilder.append(" where id.productId = :productId");
        sqlBuilder.append(" and id.materialId = :materialId");
        sqlBuilder.append(" and id.materialUnitId = :materialUnitId");

        Query query = entityManager.createQuery(sqlBuilder.toString());

        /* Set id */
        query.setParameter("productId", productMaterialPk.getProductId());
        query.setParameter("materialId", productMaterialPk.getMaterialId());
        query.setParameter("materialUnitId", productMaterialPk.getMaterialUnitId());

        /* End set id */

        /* Params */
        query.setParameter("userName", userName);
        query.setParameter("date", date);
        query.setParameter("quantity", quantity);

        /* End params */

        query.executeUpdate();

        /* Select */
        sqlBuilder = new StringBuilder("from ProductMaterial where id.productId = :productId");
        sqlBuilder.append(" and id.materialId = :materialId");
        sqlBuilder.append(" and id.materialUnitId = :materialUnitId");

        // A fresh query object is needed because the select text differs from the update, so the
        // three key parameters are bound again on it.
        query = entityManager.createQuery(sqlBuilder.toString());

        /* Set id */
        query.setParameter("productId", productMaterialPk.getProductId());
        query.setParameter("materialId", productMaterialPk.getMaterialId());
        query.setParameter("materialUnitId", productMaterialPk.getMaterialUnitId());

        /* End set id */

        ProductMaterial bean = (ProductMaterial)query
            .getResultList()
            .get(0);

        entityManager.flush();

        return bean;
    }

    /**
     * Moves every link row for one material from the old unit to the new unit by rewriting the
     * unit part of the composite key, stamping updUser and updDttm. Rows are not filtered by
     * product, so all products using that material and old unit change at once.
     */
    @Override
    public void updateMaterialUnit(
        BigInteger materialId,
        Long oldMaterialUnitId,
        Long newMaterialUnitId,
        String userName,
        Date date)
    {
        /* Update */
        StringBuilder sqlBuilder = new StringBuilder("update ProductMaterial set updUser = :userName");
        sqlBuilder.append(" ,updDttm = :date");
        sqlBuilder.append(" ,id.materialUnitId = :newMaterialUnitId");

        /* Where */
        sqlBuilder.append(" where id.materialId = :materialId");
        sqlBuilder.append(" and id.materialUnitId = :oldMaterialUnitId");

        Query query = entityManager.createQuery(sqlBuilder.toString());

        /* Set params */
        query.setParameter("userName", userName);
        query.setParameter("date", date);
        query.setParameter("newMaterialUnitId", newMaterialUnitId);
        query.setParameter("materialId", materialId);
        query.setParameter("oldMaterialUnitId", oldMaterialUnitId);

        /* End set params */
        query.executeUpdate();
        entityManager.flush();
    }

    /**
     * Deletes the row whose three key parts all match. A key that matches nothing deletes nothing
     * and raises no error, and the row count from executeUpdate is discarded.
     */
    @Override
    public void deleteProductMaterial(ProductMaterialPK id)
    {
        /* Create query */
        StringBuilder sqlBuilder = new StringBuilder("delete from ProductMaterial where id.productId = :productId");
        sqlBuilder.append(" and id.materialId = :materialId");
        sqlBuilder.append(" and id.materialUnitId = :materialUnitId");

        Query query = entityManager.createQuery(sqlBuilder.toString());

        /* Set id */
        query.setParameter("productId", id.getProductId());
        query.setParameter("materialId", id.getMaterialId());
        query.setParameter("materialUnitId", id.getMaterialUnitId());

        /* End set id */

        query.executeUpdate();
    }

    /**
     * Removes every row for the product across all materials and units.
     */
    @Override
    public void deleteProductMaterialByProductId(BigInteger productId)
    {
        StringBuilder sqlBuilder = new StringBuilder("delete from ProductMaterial where id.productId = :productId");

        Query query = entityManager.createQuery(sqlBuilder.toString());
        query.setParameter("productId", productId);

        query.executeUpdate();
    }

    /**
     * Looks up the view row by the full key and returns the first match. An empty result makes
     * get(0) throw IndexOutOfBoundsException.
     */
    @Override
    public ViewProductMaterial getViewProductMaterialById(ProductMaterialPK id)
    {
        /* Create query */
        StringBuilder sqlBuilder = new StringBuilder("from ViewProductMaterial where id.productId = :productId");
        sqlBuilder.append(" and id.materialId = :materialId");
        sqlBuilder.append(" and id.materialUnitId = :materialUnitId");

        Query query = entityManager.createQuery(sqlBuilder.toString());

        /* Set id */
        query.setParameter("productId", id.getProductId());
        query.setParameter("materialId", id.getMaterialId());
        query.setParameter("materialUnitId", id.getMaterialUnitId());

        /* End set id */

        return (ViewProductMaterial)query.getResultList().get(0);
    }

    /**
     * Counts rows for a material, narrowed to one unit only when materialUnitId is positive. For
     * example, (7, null) or (7, 0) counts across every unit of material 7, while (7, 3) counts
     * only rows with unit 3.
     */
    @Override
    public long countProductByMaterial(BigInteger materialId, Long materialUnitId)
    {
        /* Create query */
        String sql =
            "select count(id.productId) from ProductMaterial where id.materialId = :materialId";

        if (materialUnitId != null &&
            materialUnitId > 0)
        {
            sql += " and id.materialUnitId = :materialUnitId";
        }

        /* End create */

        Query query = entityManager.createQuery(sql);

        /* Set id */
        query.setParameter("materialId", materialId);

        // Repeats the test above so the parameter is bound only when its placeholder is in the
        // query text; binding a name the query lacks makes JPA throw IllegalArgumentException.
        if (materialUnitId != null &&
            materialUnitId > 0)
        {
            query.setParameter("materialUnitId", materialUnitId);
        }

        /* End set id */

        return (Long)query.getSingleResult();
    }

    /**
     * Counts link rows for a product, one per material and unit pairing. JPQL count yields a Long,
     * hence the cast.
     */
    @Override
    public long countMaterialByProduct(BigInteger productId)
    {
        /* Create query */
        String sql =
            "select count(id.materialId) from ProductMaterial where id.productId = :productId";

        /* End create */

        Query query = entityManager.createQuery(sql);

        /* Set id */
        query.setParameter("productId", productId);

        /* End set id */

        return (Long)query.getSingleResult();
    }
}
