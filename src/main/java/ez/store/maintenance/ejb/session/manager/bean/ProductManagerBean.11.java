package ez.store.maintenance.ejb.session.manager.bean;

import ez.store.authenticate.ejb.session.manager.bean.Criteria;
import ez.store.maintenance.ejb.entity.Product;
import ez.store.maintenance.ejb.entity.ProductUnit;
import ez.store.maintenance.ejb.entity.ProductUnitProduct;
import ez.store.maintenance.ejb.entity.vo.ViewProduct;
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
import javax.persistence.TypedQuery;

@Stateless
@Local(IProductManager.class)
public class ProductManagerBean extends BaseMaintenanceManagerBean implements IProductManager{

	@Override
	@SuppressWarnings("unchecked")
	public List<Product> getAllProductByIds(List<BigInteger> productIds) {
		
		String str = "";
		
		if(productIds.size() == 0){
			return null;
		}
		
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

	@Override
	public List<ProductUnit> getProductUnits(Long accountId, Long locationId) {
		String sql = "from ProductUnit where locationId=:locationId and dispStatus!=:dispStatus";
		TypedQuery<ProductUnit> query =  entityManager.createQuery(sql, ProductUnit.class);
		query.setParameter("locationId", locationId);
		query.setParameter("dispStatus", "9");
		return query.getResultList();
	}	

	@Override
	public String getProductTags(BigInteger productId) {
		if (productId == null) {
			return null;
		}
		
		String sql = "select shortDescription from Product where productId =:productId";
		Query query = entityManager.createQuery(sql);
		query.setParameter("productId", productId);
		return (String) query.getSingleResult();
	}

	@Override
	public List<ViewProduct> searchSubscriber(Long accountId, Long locationId, String productType, String keyword,
			Long defaultProductCategoryId, Long manufactureId, BigInteger customerId, String dispStatus, String orderClause,
			int currentPage, int itemsPerPage) {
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
		if (customerId != null && BigInteger.ZERO.compareTo(customerId) == -1){
			query.setParameter("customerId", customerId);
		}
        if (itemsPerPage > 0) {
            query.setMaxResults(itemsPerPage);
            query.setFirstResult(currentPage * itemsPerPage);
        }
        return query.getResultList();
	}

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
		if (customerId != null && BigInteger.ZERO.compareTo(customerId) == -1){
			query.setParameter("customerId", customerId);
		}
		return (Long) query.getSingleResult();
	}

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
        if (customerId != null && BigInteger.ZERO.compareTo(customerId) == -1) {
			query.setParameter("customerId", customerId);
		}
        query.setParameter("productType","1");
        query.setParameter("serviceType","3");
        query.setParameter("subscriberType","4");

        return query.getResultList();
	}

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
	
	@Override
	public long countProduct(long accountId, long locationId){
		String sql = "select count(productId) from Product where (accountId =:accountId) and (locationId =:locationId)";
		Query query = entityManager.createQuery(sql);
		query.setParameter("accountId", accountId);
        query.setParameter("locationId", locationId);
        return (Long) query.getSingleResult();
	}
	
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
        
        lstProduct = query.getResultList();     
        lstProductFull = query.getResultList();
        // each non-default unit barcode of a product is added as a copy of that product
        for (Product product : lstProduct) {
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
	        for (ProductUnitProduct productUnitProduct : lstProductUnitProduct) {
	        	try {
	        		Product p2 = (Product) product.clone(); 		        		
	        		p2.setProductCode(productUnitProduct.getBarcode());	
	        		p2.setDefaultProductUnitId(productUnitProduct.getId().getProductUnitId());
	        		lstProductFull.add(p2);
	        	} catch (CloneNotSupportedException e) {
	        		e.printStackTrace();
	        	}				
	        }
		}
        return lstProductFull;
	}
	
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
		return (ProductUnit) query.getResultList().get(0);
	}

	@Override
	public int checkBarcodeProduct(Long accountId, Long locationId, String Barcode, BigInteger productId, Long unitId,int typeCheck, boolean isEdit) {
    	int countBarcode = 0;
    	String sql = "FROM Product WHERE dispStatus=:dispStatus AND accountId=:accountId AND locationId=:locationId AND productCode =:productCode and productType =:productType";
    	if (productId != null && typeCheck == 1 && isEdit) {
			sql += " AND productId !=:productId ";
		}
    	Query query = entityManager.createQuery(sql);
    	query.setParameter("dispStatus", "1");
    	query.setParameter("accountId", accountId);
    	query.setParameter("locationId", locationId);
    	query.setParameter("productCode", Barcode);
    	query.setParameter("productType", "1");
    	if (productId != null &&  typeCheck == 1 && isEdit) {
    		query.setParameter("productId", productId);
		}  	
    	countBarcode = query.getResultList().size();
    	String sqlProductUnitProduct = "SELECT * FROM tbl_product_unit_product pu WHERE pu.disp_status=:dispStatus AND pu.account_id=:accountId AND pu.location_id=:locationId  AND pu.barcode =:barcode AND pu.default_unit = 0";
    	if (productId != null && typeCheck != 1 && typeCheck == 2 && isEdit) {
			sqlProductUnitProduct+= " AND NOT (pu.product_id =:productId ";
		}
    	if (unitId != null && typeCheck == 2 && isEdit) {
    		sqlProductUnitProduct+= " AND pu.product_unit_id =:unitId) ";
		}
    	Query queryProductUnitProduct = entityManager.createNativeQuery(sqlProductUnitProduct, ProductUnitProduct.class);
    	queryProductUnitProduct.setParameter("dispStatus", "1");
    	queryProductUnitProduct.setParameter("accountId", accountId);
    	queryProductUnitProduct.setParameter("locationId", locationId);
    	queryProductUnitProduct.setParameter("barcode", Barcode);
    	if (productId != null && typeCheck != 1 && typeCheck == 2 && isEdit) {
    		queryProductUnitProduct.setParameter("productId", productId);
		}
    	if (unitId != null && typeCheck == 2 && isEdit) {
    		queryProductUnitProduct.setParameter("unitId", unitId);
		}
    	countBarcode += queryProductUnitProduct.getResultList().size();
    	return countBarcode;
	}
	
}
