package ez.store.maintenance.ejb.session.manager.bean;

import ez.store.authenticate.ejb.session.manager.bean.Criteria;
import ez.store.maintenance.dto.ProductMaterialLocationDTO;
import ez.store.maintenance.ejb.entity.Product;
import ez.store.maintenance.ejb.entity.ProductUnitProduct;
import ez.store.maintenance.ejb.entity.vo.ViewProduct;
import ez.store.maintenance.ejb.entity.vo.ViewProductUnitProduct;
import ez.store.maintenance.ejb.entity.vo.ViewSubcriber;
import ez.store.maintenance.ejb.session.manager.IProductManager;
import ez.utils.string.StringUtils;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.ejb.Local;
import javax.ejb.Stateless;
import javax.persistence.Query;

@Stateless
@Local(IProductManager.class)
public class ProductManagerBean extends BaseMaintenanceManagerBean implements IProductManager {


	/**
	 * Tries an exact product code match first and otherwise a barcode match on unit products. The
	 * single map value is "productId,productCode" for a code match (product 15, code "A01" gives
	 * "15,A01"). For a barcode match it is "productUnitId,barcode,true" when the active product
	 * exists, otherwise "productUnitId,barcode" under a null key. Returns null when neither
	 * matches.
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


		if(queryProductFisrt.getResultList().size()>0){
			// Only the first row is used; results are unordered, so with several matches the
			// choice is not fixed.
			Product pFisrt = (Product) queryProductFisrt.getResultList().get(0);
			Map<Product,String> mFist = new HashMap<Product, String>();
			mFist.put(pFisrt,pFisrt.getProductId().toString()+","+pFisrt.getProductCode());
			return mFist;
		}


		ProductUnitProduct pup = null;
		String sql = "FROM ProductUnitProduct WHERE dispStatus=:dispStatus ";
		// When StringUtils.isNull(keyword) holds, no barcode filter is added, so the first active
		// unit product row of the location is taken.
		if(!StringUtils.isNull(keyword))
			sql += " AND barcode =:productCode ";
		// With a null locationId the unit product search covers every location.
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
				m.put(p,pup.getId().getProductUnitId().toString()+","+pup.getBarcode()+","+"true");
			}else{
				m.put(p,pup.getId().getProductUnitId().toString()+","+pup.getBarcode());
			}

			return m;
		}else{
			return null;
		}

	}



	/**
	 * Returns the product code when unitId is the product's default unit. Otherwise it returns the
	 * barcode of the matching unit product row, and "0" when neither lookup finds a row.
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


		if(queryProductFisrt.getResultList().size()>0){
			Product p = (Product) queryProductFisrt.getResultList().get(0);
			return p.getProductCode();
		}



		// The native query is mapped onto ProductUnitProduct, so SELECT * must yield the columns
		// that entity maps.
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

		return "0";
	}
	
		/**
		 * categoryId must not be null, because the comparison with 0 unboxes it. Only a value
		 * above 0 adds the category filter.
		 */
		@Override
		public List<ProductMaterialLocationDTO> searchProductMaterialLocationDTO(final Long accountNo, final Long locationId,final Long categoryId,
				final String txtSearch) {
			// The account condition sits in WHERE, so rows with no joined unit product are dropped
			// despite the LEFT JOIN.
			String sqlProductMaterialLocation = "SELECT pm.product_id, pm.material_id, pm.material_unit_id, p2.product_name, pu.unit_name, p2.product_code FROM tbl_product_materials pm "
					+ "LEFT JOIN tbl_product_unit_product pup ON pm.material_unit_id = pup.product_unit_id "	
					+ "LEFT JOIN tbl_products p ON pm.product_id = p.product_id "
					+ "LEFT JOIN tbl_product_units pu ON pm.material_unit_id = pu.product_unit_id "
					+ "LEFT JOIN tbl_products p2 on pm.material_id = p2.product_id "		
					+ "WHERE pm.location_id =:locationId "
					+ "AND pup.account_id =:accountNo "
					+ "AND p2.disp_status = 1 ";	
			
			if(categoryId > 0)
				sqlProductMaterialLocation +="AND p2.default_product_category_id=:categoryId ";
			if(!StringUtils.isNull(txtSearch))
				sqlProductMaterialLocation +="AND p2.product_name LIKE :txtSearch ";
			// Grouping by material_id gives one row per material, ordered by material name.
			sqlProductMaterialLocation += "GROUP BY pm.material_id ORDER BY p2.product_name";
					
			Query query = entityManager.createNativeQuery(sqlProductMaterialLocation);
			query.setParameter("locationId", locationId);
			query.setParameter("accountNo", accountNo);
			if(categoryId > 0)
				query.setParameter("categoryId", categoryId);
			if(!StringUtils.isNull(txtSearch))
				query.setParameter("txtSearch", "%"+txtSearch+"%");
			@SuppressWarnings("unchecked")
			List<Object[]> list = query.getResultList();
			List<ProductMaterialLocationDTO> ProductMaterialLocation = new ArrayList<ProductMaterialLocationDTO>();
			if ((list != null) && (!list.isEmpty())) {
				int n = list.size();
				for (int i = 0; i < n; i++) {
					Object[] arr = list.get(i);
					// Rows without a product id are skipped. The array indexes follow the SELECT
					// column order above.
					if(arr[0] != null){
						ProductMaterialLocationDTO productMaterialLocation = new ProductMaterialLocationDTO();					
						productMaterialLocation.setProductId((BigInteger) arr[0]);
						productMaterialLocation.setMaterialId((BigInteger) arr[1]);
						productMaterialLocation.setMaterialUnitId((BigInteger) arr[2]);
						productMaterialLocation.setMaterialUnitName((String) arr[3]);					
						productMaterialLocation.setMaterialName((String) arr[4]);
						productMaterialLocation.setProductCode((String) arr[5]);
						ProductMaterialLocation.add(productMaterialLocation);
					}
				}
				return ProductMaterialLocation;	
			}
			return ProductMaterialLocation;
		}




	/**
	 * Returns the first view row matching location and code, or null.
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
	 * Rows whose dispStatus is "9" are excluded. Returns the first remaining match or null.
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
	 * Matches on both parts of the composite id.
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
	 * Counts products of the account and location whose dispStatus is not "9".
	 */
	@Override
	public long countActiveProduct(final long accountId, final long locationId) {
		String sql = "select count(productId) from Product where (accountId =:accountId) and (locationId =:locationId) and dispStatus != :dispStatus";
		final Query query = entityManager.createQuery(sql);
		query.setParameter("accountId", accountId);
		query.setParameter("locationId", locationId);
		query.setParameter("dispStatus", "9");
		// A JPQL count always yields a single Long, 0 when nothing matches.
		return (Long) query.getSingleResult();
	}

}
