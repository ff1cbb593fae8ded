package ez.store.maintenance.ejb.session.manager.bean;

import ez.store.authenticate.ejb.session.manager.bean.Criteria;
import ez.store.maintenance.ejb.entity.Product;
import ez.store.maintenance.ejb.entity.ProductUnitProduct;
import ez.store.maintenance.ejb.entity.vo.ViewProduct;
import ez.store.maintenance.ejb.entity.vo.ViewProductMaterial;
import ez.store.maintenance.ejb.entity.vo.ViewProductUnitProduct;
import ez.store.maintenance.ejb.entity.vo.ViewService;
import ez.store.maintenance.ejb.session.manager.IProductManager;
import ez.utils.string.StringUtils;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.ejb.Local;
import javax.ejb.Stateless;
import javax.persistence.Query;
import javax.persistence.TypedQuery;

@Stateless
@Local(IProductManager.class)
public class ProductManagerBean extends BaseMaintenanceManagerBean implements IProductManager {

	/**
	 * Runs every step as bulk statements straight against the database. Entity lifecycle callbacks
	 * and cascades are skipped, and entities already loaded in this persistence context keep their
	 * old state. Without a different transaction attribute a stateless bean runs this in one
	 * container transaction, so a failure in any step rolls back all of them.
	 */
	@Override
	public void deleteLogicalListProduct(List<BigInteger> listProductIds, String updUser) {
		// One timestamp is taken up front so the Product and ProductBalance updates carry the same
		// updDttm.
		final Date updDttm = new Date();
		String sql = "delete from ProductUnitProduct where id.productId IN (:listProductIds)";
		Query query = entityManager.createQuery(sql);
		query.setParameter("listProductIds", listProductIds);
		query.executeUpdate();

		sql = "delete from ProductMaterial where id.productId IN (:listProductIds)";
		query = entityManager.createQuery(sql);
		query.setParameter("listProductIds", listProductIds);
		query.executeUpdate();

		// Only favourites whose itemType is "2" or "3" are removed; itemId is matched against the
		// product ids.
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

		// The product row itself is kept; only its dispStatus is set to "9". Reads elsewhere in
		// this class filter on that status.
		sql = "update Product set dispStatus =:dispStatus, updDttm =:updDttm, updUser =:updUser where productId IN (:listProductIds)";
		query = entityManager.createQuery(sql);
		query.setParameter("dispStatus", "9");
		query.setParameter("updDttm", updDttm);
		query.setParameter("updUser", updUser);
		query.setParameter("listProductIds", listProductIds);
		query.executeUpdate();

		// Balances are zeroed, not deleted.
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
	 * Same steps as deleteLogicalListProduct, but scoped by locationId instead of an id list.
	 */
	@Override
	public void deleteLogicalAllProduct(Long locationId, String updUser) {
		final Date updDttm = new Date();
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

		sql = "update ProductBalance set productBalance =:productBalance, updDttm =:updDttm, updUser =:updUser where locationId = :locationId";
		query = entityManager.createQuery(sql);
		query.setParameter("productBalance", new BigDecimal(0));
		query.setParameter("updDttm", updDttm);
		query.setParameter("updUser", updUser);
		query.setParameter("locationId", locationId);
		query.executeUpdate();

		entityManager.flush();

	}

	@Override
	public List<ViewProductUnitProduct> getProductUnit(BigInteger productId) {
		String sql = "from ViewProductUnitProduct where dispStatus != :dispStatus and id.productId = :productId";
		TypedQuery<ViewProductUnitProduct> query = entityManager.createQuery(sql, ViewProductUnitProduct.class);
		query.setParameter("dispStatus", "9");
		query.setParameter("productId", productId);
		List<ViewProductUnitProduct> list = query.getResultList();
		return list;
	}

	@Override
	public List<ViewProductUnitProduct> getAllProductUnit(Long locationId) {
		String sql = "from ViewProductUnitProduct where dispStatus != :dispStatus and locationId = :locationId";
		TypedQuery<ViewProductUnitProduct> query = entityManager.createQuery(sql, ViewProductUnitProduct.class);
		query.setParameter("dispStatus", "9");
		query.setParameter("locationId", locationId);
		List<ViewProductUnitProduct> list = query.getResultList();
		return list;
	}

	@Override
	public void updateProductUnitProduct(ProductUnitProduct bean) {
		StringBuilder sqlBuilder = new StringBuilder("update ProductUnitProduct set quantity =:quantity");
		sqlBuilder.append(" ,wholesalePrice = :wholesalePrice");
		sqlBuilder.append(" ,price = :price");
		sqlBuilder.append(" ,priceBigSale = :priceBigSale");
		sqlBuilder.append(" ,updDttm = :updDttm");
		sqlBuilder.append(" ,updUser = :updUser");
		sqlBuilder.append(" ,barcode = :updBarcode");
		// Both key parts must match; if no row matches, nothing is updated and no error is raised.
		sqlBuilder.append(" where id.productId = :productId and id.productUnitId = :productUnitId");
		Query query = entityManager.createQuery(sqlBuilder.toString());
		query.setParameter("quantity", bean.getQuantity());
		query.setParameter("wholesalePrice", bean.getWholesalePrice());
		query.setParameter("price", bean.getPrice());
		// A null priceBigSale is stored as 0. Every other field is written exactly as given,
		// including nulls.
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

	@Override
	public void deleteLogicalProductUnitProduct(ProductUnitProduct bean) {
		// Only dispStatus and audit fields change; the row stays and getProductUnit skips it once
		// it holds "9".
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
	 * Rows are removed physically here, not marked through dispStatus.
	 */
	@Override
	public void deleteLogicalProductUnitProductByProduct(Product bean) {
		StringBuilder sqlBuilder = new StringBuilder("DELETE FROM ProductUnitProduct");
		sqlBuilder.append(" where id.productId = :productId");
		Query query = entityManager.createQuery(sqlBuilder.toString());
		query.setParameter("productId", bean.getProductId());
		query.executeUpdate();
	}

	@Override
	public List<ViewProductMaterial> getProductMaterial(BigInteger productId) {
		String sql = "from ViewProductMaterial where id.productId = :productId";
		TypedQuery<ViewProductMaterial> query = entityManager.createQuery(sql, ViewProductMaterial.class);
		query.setParameter("productId", productId);
		List<ViewProductMaterial> list = query.getResultList();
		return list;
	}

	@Override
	public long getCountAllProduct(Long productUnitId) {
		String sql = new StringBuilder("select count(product_id) from tbl_product_unit_product where disp_status != 9 and product_unit_id = ").append(String.valueOf(productUnitId)).toString();
		Query query = entityManager.createNativeQuery(sql);
		Object count = query.getSingleResult();
		if (count != null) {
			// Expects the native count to come back as BigInteger; any other numeric type would
			// throw ClassCastException here.
			BigInteger c = (BigInteger) count;
			return c.longValue();
		}
		return 0L;
	}

	@Override
	public void deleteProductUnit(Long productUnitId) {
		// The linking rows go first, so no row in tbl_product_unit_product still refers to the
		// unit when its tbl_product_units row is deleted.
		String sql = new StringBuilder("delete from tbl_product_unit_product where product_unit_id = ").append(String.valueOf(productUnitId)).toString();
		Query queryDeleteProductUnit = entityManager.createNativeQuery(sql);
		queryDeleteProductUnit.executeUpdate();

		Query deleteProduct = entityManager.createNativeQuery(new StringBuilder("delete from tbl_product_units where product_unit_id = ").append(String.valueOf(productUnitId)).toString());
		deleteProduct.executeUpdate();
		entityManager.flush();
	}

	/**
	 * Always returns 0, whatever number of rows the delete removed.
	 */
	@Override
	public int deleteProductCategory(Long categoryId) {
		String sql = new StringBuilder("delete from tbl_product_categories where product_category_id = ").append(categoryId).toString();
		Query query = entityManager.createNativeQuery(sql);
		query.executeUpdate();
		entityManager.flush();
		return 0;
	}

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
			query.setParameter("productCode", "%" + keyword + "%");
			query.setParameter("productName", "%" + keyword + "%");
		}
		query.setParameter("productType", "1");
		query.setParameter("serviceType", "3");
		query.setParameter("subscriberType", "4");
		return query.getResultList();
	}

	@Override
	public List<Product> getProductForBOByKey(Long locationId, String keyword) {
		// Only four columns are selected, so the returned Products carry just id, code, name and
		// default category; every other field is unset.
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
				// Rows without a product id are skipped.
				if (arr[0] != null) {
					Product b = new Product();
					b.setProductId((BigInteger) arr[0]);
					b.setProductCode((String) arr[1]);
					b.setProductName((String) arr[2]);
					b.setDefaultProductCategoryId((Long) arr[3]);
					listProduct.add(b);
				}

			}

		}
		// The final order is by name with Vietnamese marks removed and lower-cased, so "Ánh" and
		// "anh" sort together; the database order is not kept.
		Collections.sort(listProduct, new Comparator<Product>() {

			@Override
			public int compare(Product c1, Product c2) {
				String name1 = StringUtils.removeVietNamese(c1.getProductName()).toLowerCase();
				String name2 = StringUtils.removeVietNamese(c2.getProductName()).toLowerCase();
				return name1.compareTo(name2);
			}
		});

		return listProduct;
	}

	@Override
	public List<Product> getProductIncludeAllUnitForPosByKeyword(Long locationId, String keyword, int limit) {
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
		// A limit of zero or less means no cap. The cap counts joined product/unit rows, not
		// distinct products.
		if (limit > 0) {
			query.setMaxResults(limit);
		}
		List<Object[]> results = query.getResultList();
		List<Product> products = new ArrayList<>();
		for (Object[] result : results) {
			try {
				// Each joined row yields one Product, so a product with three active unit rows
				// comes back three times, once per unit. The changes below go to the object
				// returned by clone(), not to the entity instance the query returned.
				Product product = (Product) ((Product) result[0]).clone();
				ProductUnitProduct productUnitProduct = (ProductUnitProduct) result[1];
				if (productUnitProduct != null) {
					product.setDefaultProductUnitId(productUnitProduct.getId().getProductUnitId());
					if (productUnitProduct.getBarcode() != null) {
						// A non-null barcode replaces productCode in the returned copy, so callers
						// see the unit's barcode in that field. With a null barcode the product
						// code stays.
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

	@Override
	public List<Product> getProductForInventoryByKeyword(Long locationId, String keyword) {
		String sql = "FROM Product WHERE dispStatus=:dispStatus ";
		if (!StringUtils.isNull(keyword)) {
			sql += " AND ((productCode LIKE :productCode) OR (productName LIKE :productName)) ";
		}
		// Limited to product types "1" and "5", unlike the POS search, which uses "1", "3" and
		// "4".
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

	@Override
	public List<Product> getProductByKeyword(Long locationId, String keyword, String productType) {
		String sql = "FROM Product WHERE dispStatus=:dispStatus ";
		if (!StringUtils.isNull(keyword)) {
			sql += " AND ((productCode LIKE :productCode) OR (productName LIKE :productName)) ";
		}
		// A null or empty productType leaves the type unrestricted.
		if (!StringUtils.isNull(productType)) {
			sql += " AND productType=:productType";
		}
		// locationId must not be null, because the comparison with 0 unboxes it. A value of 0 or
		// less searches all locations.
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

	@Override
	public List<Product> getProductByCode(Long locationId, String productCode, String productType) {
		// Exact code match; more than one active product can share a code, so a list is returned.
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
	 * Returns the first product with dispStatus "1", or null. The id's decimal text is placed
	 * straight into the query.
	 */
	public Product getProductByID(BigInteger id) {
		List<Product> l = null;
		String sql = "from Product where productId= " + id + " and dispStatus="
				+ "1";
		TypedQuery<Product> query = entityManager.createQuery(sql, Product.class);
		l = query.getResultList();
		if (l != null && l.size() > 0) {
			return l.get(0);
		}
		return null;
	}

}
