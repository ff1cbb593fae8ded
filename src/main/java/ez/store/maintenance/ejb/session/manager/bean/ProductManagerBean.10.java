package ez.store.maintenance.ejb.session.manager.bean;

import ez.store.maintenance.ejb.entity.Product;
import ez.store.maintenance.ejb.entity.ProductUnitProduct;
import ez.store.maintenance.ejb.entity.vo.ViewProduct;
import ez.store.maintenance.ejb.entity.vo.ViewProductUnitProduct;
import ez.store.maintenance.ejb.entity.vo.ViewService;
import ez.store.maintenance.ejb.session.manager.IProductManager;
import ez.utils.string.StringUtils;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.ejb.Local;
import javax.ejb.Stateless;
import javax.persistence.Query;
import javax.persistence.TypedQuery;

/*
 * Stateless session bean for product and service search, count, update-date lookup and
 * chain-wide product queries.
 */
@Stateless
@Local(IProductManager.class)
public class ProductManagerBean extends BaseMaintenanceManagerBean implements IProductManager {

    @Override
    public List<ViewProduct> searchProduct(final Long accountId, final Long locationId, final String productType,
            final String keyword, final Long defaultProductCategoryId, final Long manufactureId,
            final String dispStatus, final String orderClause, final int currentPage, final int itemsPerPage) {
        String sql = "from ViewProduct where (accountId =:accountId) and (locationId =:locationId) and ((dispStatus != :deleteStatus) and (dispStatus != :inactiveStatus)) and ((productCode LIKE :keyword) or (productName LIKE :keyword) or (price LIKE :keyword) or (description LIKE :keyword)) ";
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
		if (itemsPerPage > 0) {
			query.setMaxResults(itemsPerPage);
			query.setFirstResult(currentPage * itemsPerPage);
		}
		return query.getResultList();
	}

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
		return (Long) query.getSingleResult();
	}

	@Override
    public List<Product> searchService(final Long accountId, final Long locationId, final String productType,
            final String keyword, final Long defaultProductCategoryId, final String dispStatus,
            final String orderClause, final int currentPage, final int itemsPerPage) {
        String sql = "from Product where (accountId =:accountId) and (locationId =:locationId) and (productType = :productType) and ((dispStatus != :deleteStatus) and (dispStatus != :inactiveStatus)) and ((productName LIKE :keyword) or (price LIKE :keyword) or (description LIKE :keyword)) ";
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

	@Override
    public long countService(final long accountId, final long locationId, final String productType,
            final String keyword, final long defaultProductCategoryId, final String dispStatus) {
        String sql = "select count(productId) from Product where (accountId =:accountId) and (locationId =:locationId) and (productType = :productType) and ((dispStatus != :deleteStatus) and (dispStatus != :inactiveStatus)) and ((productName LIKE :keyword) or (price LIKE :keyword) or (description LIKE :keyword)) ";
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

	@Override
	public List<Product> getListProductHasImage(Long accountId, Long locationId) {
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

	@Override
    public List<ViewProduct> getProductsByUpdateDate(final Long accountId, final Long locationId,
            final String productType, final Date date) {
        String sql = "from ViewProduct where " + "accountId" + "=:" + "accountId" + " and (" + "regDttm" + ">=:"
                + "updDate or " + "updDttm" + ">=:" + "updDate)";
        if (!StringUtils.isNull(productType))
            sql += " and " + "productType" + "=:" + "productType";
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
            entityManager.persist(bean);
            return bean;
        }
    }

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

    @Override
    public List<Product> getAllProductOfChain(List<Long> locationIDs) {
        String str = locationIDs.toString().replace("[", " ").replace("]", " ");
        System.out.println("IDS:" + str);
        String sql = "FROM Product " + "WHERE locationId IN (" + str + ") ";
        sql += " AND disp_status= 1 ORDER BY product_code";
        TypedQuery<Product> query = entityManager.createQuery(sql, Product.class);
        return query.getResultList();
    }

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
}
