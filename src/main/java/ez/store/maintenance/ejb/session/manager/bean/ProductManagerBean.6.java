package ez.store.maintenance.ejb.session.manager.bean;
import ez.store.maintenance.ejb.entity.Product;
import ez.store.maintenance.ejb.entity.ProductUnit;
import ez.store.maintenance.ejb.session.manager.IProductManager;
import ez.utils.string.StringUtils;
import java.math.BigInteger;
import java.util.List;

import javax.ejb.Local;
import javax.ejb.Stateless;
import javax.persistence.Query;
import javax.persistence.TypedQuery;

/**
 * Stateless local bean that looks up products, units and services within one location, leaving out
 * rows whose dispStatus is "9".
 */
@Stateless
@Local(IProductManager.class)
public class ProductManagerBean extends BaseMaintenanceManagerBean implements IProductManager {

	@SuppressWarnings("unchecked")
	@Override
	public List<Product> getProductByCodeAndName(Long locationId, BigInteger productId, String productCode,
			String productName, String productType) {
		// Throws NullPointerException on a null name. Under the binary collation only rows whose
		// stored name equals this lowercased text byte for byte match.
		productName = productName.toLowerCase();

		String sql = "Select * from tbl_products where location_id=:locationId  and disp_status!=:dispStatus";

		// BigInteger.compareTo returns -1, 0 or 1, so this means productId > 0. With null or 0 no
		// row is excluded; otherwise that product is skipped.
		if (productId != null && productId.compareTo(new BigInteger("0")) == 1) {
			sql = sql + " and product_id!=:productId";
		}

		// An empty code counts as absent, so only the name is compared.
		if (productCode != null && productCode.isEmpty() == false) {
			sql = sql + " and ((product_code=:productCode) or ((product_name)=:productName COLLATE utf8mb4_bin ))";
		} else {
			sql = sql + " and (product_name)=:productName COLLATE utf8mb4_bin";
		}

		if (StringUtils.isNull(productType) == false) {
			sql = sql + " and product_type=:productType";
		}

		Query query = entityManager.createNativeQuery(sql, Product.class);

		query.setParameter("locationId", locationId);

		// Bound only when the code clause was added above.
		if (productCode != null && productCode.isEmpty() == false) {
			query.setParameter("productCode", productCode);
		}

		query.setParameter("productName", productName);
		query.setParameter("dispStatus", "9");

		// Must use the same test as when the SQL was built, because every bound name needs its
		// placeholder.
		if (productId != null && productId.compareTo(new BigInteger("0")) == 1) {
			query.setParameter("productId", productId);
		}

		if (StringUtils.isNull(productType) == false) {
			query.setParameter("productType", productType);
		}

		List<Product> result = query.getResultList();

		return result;
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<Product> getProductCodeAndNameIgnoreCase(Long locationId, BigInteger productId, String productCode,
			String productName, String productType) {
		String sql = "Select * from tbl_products where location_id=:locationId  and disp_status!=:dispStatus";

		if (productId != null && productId.compareTo(new BigInteger("0")) == 1) {
			sql = sql + " and product_id!=:productId";
		}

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

	@SuppressWarnings("unchecked")
	@Override
	public List<ProductUnit> getProductUnitByName(Long locationId, Long productUnitId, String unitName) {
		// lower() on both sides ignores case, and the binary collation keeps accented letters
		// distinct.
		String sql = "Select * from tbl_product_units where location_id=:locationId and lower(unit_name)=lower(:unitName) COLLATE utf8mb4_bin and disp_status!=:dispStatus";

		if (productUnitId != null && productUnitId > 0) {
			sql = sql + " and product_unit_id!=:productUnitId";
		}

		entityManager.createNativeQuery(sql, ProductUnit.class);
		Query query = entityManager.createNativeQuery(sql, ProductUnit.class);
		query.setParameter("locationId", locationId);
		query.setParameter("unitName", unitName);
		query.setParameter("dispStatus", "9");

		// Same test as the clause above; a positive id excludes that unit.
		if (productUnitId != null && productUnitId > 0) {
			query.setParameter("productUnitId", productUnitId);
		}

		return query.getResultList();
	}

	@Override
	public List<Product> getServiceByName(Long locationId, BigInteger productId, String productName) {
		// JPQL, so it names entity fields, not columns; productType is always bound to "3".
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
}
