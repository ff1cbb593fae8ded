package ez.store.maintenance.ejb.session.manager.bean;
import ez.store.maintenance.ejb.entity.Product;
import ez.store.maintenance.ejb.entity.ProductUnitProduct;
import ez.store.maintenance.ejb.entity.ProductUnitProductPK;
import ez.store.maintenance.ejb.session.manager.IProductManager;
import ez.utils.string.StringUtils;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;
import java.util.List;

import javax.ejb.Local;
import javax.ejb.Stateless;
import javax.persistence.Query;
import javax.persistence.TypedQuery;

/**
 * Stateless local bean for Product maintenance writes. Apart from one persist and one merge, every
 * change is a bulk JPQL or native statement run through the inherited entityManager, so managed
 * entities already loaded are not refreshed by these updates.
 */
@Stateless
@Local(IProductManager.class)
public class ProductManagerBean extends BaseMaintenanceManagerBean implements IProductManager {
	/**
	 * Updates a product and keeps related tables in step: the default unit row, material links,
	 * ProductTax, transaction history and ProductBalance. The bean must carry productId,
	 * accountId, locationId, defaultProductUnitId and the update stamp.
	 */
	@Override
	public Product updateProductNotProductUnitRetail(Product bean) {
		 //select default product unit of this product
		 String sql = "select id.productUnitId from ProductUnitProduct where defaultUnit = :defaultUnit and id.productId = :productId";
		 Query query  = entityManager.createQuery(sql);
		 query.setParameter("defaultUnit", "1");
		 query.setParameter("productId", bean.getProductId());
		 // Exactly one row flagged defaultUnit "1" must exist for the product. None throws
		 // NoResultException and more than one throws NonUniqueResultException, which aborts the
		 // whole update. This old unit id is reused by the material update below.
		 Long productUnitId = (Long) query.getSingleResult();
		 
		 // Compared through longValue because == on two Long objects compares references. A null
		 // default unit id on the bean throws here. Unit rows are rearranged only when the default
		 // unit changes.
		 if(productUnitId.longValue() != bean.getDefaultProductUnitId().longValue()){
			 //delete old default product Unit
			 sql = "delete from ProductUnitProduct where defaultUnit = :defaultUnit and id.productId = :productId and id.productUnitId = :productUnitId";
			 // The old default row is removed, not just unflagged, so only one row keeps
			 // defaultUnit "1".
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
				 // The key comes from the row just read, so it equals the bean's productId and new
				 // default unit.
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
			 
			 // For type "5", material links that still name the old default unit are moved to the
			 // new one. This only runs when the default unit changed.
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
			 	// The old default unit from the first query, not the bean's, picks the rows to
			 	// repoint. With old unit 3 and new unit 7, rows with unit 3 become 7.
			 	query.setParameter("productUnitId", productUnitId);
			 	query.executeUpdate();
			 }
			 
		 }else{
			 // The default unit is unchanged, so only prices, location and update stamp are
			 // refreshed. defaultUnit, quantity and dispStatus stay as stored.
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
		 sqlBuilder.append(" ,minStockQty = :minStockQty");
		 sqlBuilder.append(" ,maxStockQty = :maxStockQty");
		 sqlBuilder.append(" ,defaultProductCategoryId = :defaultProductCategoryId");
		 sqlBuilder.append(" ,defaultProductUnitId = :defaultProductUnitId");
		 sqlBuilder.append(" ,locationId = :locationId");
		 sqlBuilder.append(" ,shortDescription = :shortDescription");
		 sqlBuilder.append(" ,description = :description");
		 sqlBuilder.append(" ,dispStatus = :dispStatus");
		 
		 // Optional columns are added only when a value is present, so an empty value leaves the
		 // stored column as it was. The binding block below must test the same conditions: binding
		 // a name the query lacks, or leaving one unbound, makes the query fail.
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
		 query = entityManager.createQuery(sql);
		 // Written whatever includeTaxOption holds, including null, unlike the Product update
		 // above, which skips an empty value.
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
			 // Native SQL against the table itself. It is paired with the zeroed balance below, so
			 // a product with balance option "0" keeps neither history nor balance.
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
		 
		 // Balance and portfolio amount are reset only for option "0". For any other value, only
		 // the descriptive columns are synced.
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
		 
		 
		 // Pushes the persisted ProductUnitProduct and pending changes to the database, so
		 // constraint errors surface inside this call.
		 entityManager.flush();
		 return bean;
	}

	@Override
	public void updateProductBalanceOption(Long locationId, String productType, String productBalanceOption, Date UpdDttm, String UpdUser) {
		//product Type is product
		if("1".equals(productType)){
			StringBuilder sqlBuilder = new StringBuilder("update Product set productBalanceOption = :productBalanceOption");
			sqlBuilder.append(" ,updDttm = :updDttm");
			sqlBuilder.append(" ,updUser = :updUser");
			// Only type "1" products without materials (productMaterialOption "0") at the location
			// change. Any productType other than "1" or "5" updates nothing.
			sqlBuilder.append(" where id.locationId = :locationId and id.productType = :productTypeProduct and productMaterialOption = :productMaterialOption");
			Query query = entityManager.createQuery(sqlBuilder.toString());
			query.setParameter("locationId", locationId);
			query.setParameter("productTypeProduct","1");
			query.setParameter("productBalanceOption", productBalanceOption);
			query.setParameter("productMaterialOption","0");
			query.setParameter("updDttm", UpdDttm);
			query.setParameter("updUser", UpdUser);
			query.executeUpdate();
		}else if("5".equals(productType)){
			/*
			 * update balance option of products with type material
			 */
			StringBuilder sqlBuilder = new StringBuilder("update Product set productBalanceOption = :productBalanceOption");
			sqlBuilder.append(" ,updDttm = :updDttm");
			sqlBuilder.append(" ,updUser = :updUser");
			// Every type "5" product at the location changes, whatever its material option.
			sqlBuilder.append(" where id.locationId = :locationId and id.productType = :productTypeMaterial");
			Query query = entityManager.createQuery(sqlBuilder.toString());
			query.setParameter("locationId", locationId);
			query.setParameter("productTypeMaterial", "5");
			query.setParameter("productBalanceOption", productBalanceOption);
			query.setParameter("updDttm", UpdDttm);
			query.setParameter("updUser", UpdUser);
			query.executeUpdate();
		}
	}
	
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

	@Override
	public Product updateOnlyProduct(Product bean) {
		// merge copies the state onto a managed instance and returns that instance. The bean
		// returned here is still the detached argument.
		entityManager.merge(bean);
		return bean;
	}

	@Override
	public void resetProductBalance(BigInteger productId) {
		
		// Resets to balance option "0" and material option "1". updUser is left as it was.
		StringBuilder sqlBuilder = new StringBuilder("update Product set productBalanceOption = :productBalanceOption");
		sqlBuilder.append(" ,productMaterialOption = :productMaterialOption");
		sqlBuilder.append(" ,updDttm = :updDttm");
		sqlBuilder.append(" where productId = :productId");
		Query _query = entityManager.createQuery(sqlBuilder.toString());
		_query.setParameter("productBalanceOption", "0");
		_query.setParameter("productMaterialOption", "1");
		_query.setParameter("updDttm", new Date());
		_query.setParameter("productId", productId);
		_query.executeUpdate();
		
		
		// These native statements filter by product id only, across all accounts and locations,
		// unlike the account- and location-scoped delete in updateProductNotProductUnitRetail.
		String sql = "update tbl_product_balances set product_balance = 0, portfolio_amount = 0 where product_id = :productId";
		Query queryNative = entityManager.createNativeQuery(sql);
		queryNative.setParameter("productId", productId);
		queryNative.executeUpdate();
		sql = "delete from tbl_product_transactions where product_id = :productId";
		queryNative = entityManager.createNativeQuery(sql);
		queryNative.setParameter("productId", productId);
		queryNative.executeUpdate();
		
		
	}

	@Override
	public void deleteProduct(BigInteger productId) {
		// delete from table productUnitProduct 
		String sql = "delete from ProductUnitProduct where id.productId = :productId";
		// Dependent rows are removed first, and the Product row is deleted last.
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
		Query queryDeleteFavouriteItem = entityManager.createQuery(sql);
		queryDeleteFavouriteItem.setParameter("itemId", productId);
		// Favourites typed "2" or "3" both carry the product id in itemId, so both kinds are
		// cleared.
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
		Query queryDeleteProduct = entityManager.createQuery(sql);
		queryDeleteProduct.setParameter("productId", productId);
		queryDeleteProduct.executeUpdate();
		
		entityManager.flush();
	}

	@Override
	public void deleteLogicalProduct(BigInteger productId, String updUser) {
		
		// One timestamp is taken up front, so every statement in this call records the same time.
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
		// "9" marks the logical delete. The Product row stays, while its units, materials,
		// favourites and images above are removed physically.
		query.setParameter("dispStatus", "9");
		query.setParameter("updDttm", updDttm);
		query.setParameter("updUser", updUser);
		query.setParameter("productId", productId);
		query.executeUpdate();
		
		entityManager.flush();
	}
}
