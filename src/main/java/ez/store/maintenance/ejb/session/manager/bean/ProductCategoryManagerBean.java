/*
 * Maintains product categories, which form a tree through parentId, levelDepth and a tree_path
 * column. Reads return a flat list that createTree reorders so each category follows its parent
 * and its earlier siblings. Lookups build JPQL from Criteria keys, while the duplicate-name check
 * and subtree work use native SQL and a stored procedure. Moving a category is refused when the
 * new parent lies inside its own subtree. Deletion is allowed only when no visible child or
 * product still refers to the category.
 */
package ez.store.maintenance.ejb.session.manager.bean;

import ez.store.authenticate.ejb.session.manager.bean.Criteria;
import ez.store.maintenance.ejb.entity.Product;
import ez.store.maintenance.ejb.entity.ProductCategory;
import ez.store.maintenance.ejb.session.manager.IProductCategoryManager;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.ejb.Local;
import javax.ejb.Stateless;
import javax.persistence.Query;
import javax.persistence.TypedQuery;

@Stateless
@Local({IProductCategoryManager.class})
public class ProductCategoryManagerBean extends BaseMaintenanceManagerBean implements
		IProductCategoryManager {

	// Returns false when any child category, or any product that uses this as its default
	// category, still has dispStatus "1". Only when both queries come back empty is true returned.
	@Override
	public boolean validateDeleteCategory(Long categoryId) {
		String sql = "from ProductCategory where parentId=:parentId and dispStatus=:dispStatus";
		TypedQuery<ProductCategory> query = entityManager.createQuery(sql,
				ProductCategory.class);
		query.setParameter("parentId", categoryId);
		query.setParameter("dispStatus", "1");
		List<ProductCategory> list = query.getResultList();
		if (!list.isEmpty()) {
			return false;
		}

		sql = "from Product where defaultProductCategoryId=:defaultProductCategoryId and dispStatus=:dispStatus";
		TypedQuery<Product> queryProduct = entityManager.createQuery(sql, Product.class);
		queryProduct.setParameter("defaultProductCategoryId", categoryId);
		queryProduct.setParameter("dispStatus", "1");
		List<Product> listProduct = queryProduct.getResultList();
		if (!listProduct.isEmpty()) {
			return false;
		}

		return true;
	}

	@Override
	public List<ProductCategory> getProductCategoryByName(Long locationId, Long productCategoryId, String categoryName) {
		// Finds categories in the location with exactly this name that are not in status "9". A
		// positive productCategoryId excludes that row, so a category being edited does not match
		// its own name; null or zero checks against all categories.
		String sql = "Select * from tbl_product_categories where location_id=:locationId and category_name=:categoryName and disp_status!=:dispStatus";
		if (productCategoryId != null && productCategoryId > 0) {
			sql += " and product_category_id!=:productCategoryId";
		}
		Query query = entityManager.createNativeQuery(sql, ProductCategory.class);
		query.setParameter("locationId", locationId);
		query.setParameter("categoryName", categoryName);
		query.setParameter("dispStatus", "9");

		if (productCategoryId != null && productCategoryId > 0) {
			query.setParameter("productCategoryId", productCategoryId);
		}
		return (List<ProductCategory>) query.getResultList();
	}

    // Orders a flat list depth-first. Roots (levelDepth 0) are added in input order. Then, level
    // by level, each category is inserted just after the last node, scanning from the end, that is
    // its sibling or its parent, or at the end when neither is present. Example with roots A (id
    // 1) and B (id 2), both with parentId 0: C under 1 gives A C B, D under 1 gives A C D B, and F
    // under C gives A C F D B. A category with a negative levelDepth is never added.
    private List<ProductCategory> createTree (List<ProductCategory> list) {
        List<ProductCategory> tree = new ArrayList<ProductCategory>();
        if (list != null && !list.isEmpty()) {

            // Get max level
            int maxLevel = 0;
            for (ProductCategory category : list) {
                if (category.getLevelDepth() > maxLevel) {
                    maxLevel = category.getLevelDepth();
                }
            }
            // Get root nodes
            for (ProductCategory category : list) {
                if (category.getLevelDepth() == 0) {
                    tree.add(category);
                }
            }
            // Build the tree
            for (int level = 1; level <= maxLevel; level++) {
                int index = 0;
                for (ProductCategory category : list) {
                    if (category.getLevelDepth() != level) continue;
                    index = tree.size();
                    for (int i = tree.size() - 1; i >= 0; i --) {
                        ProductCategory c = tree.get(i);
                        // Because levels are processed in order, every parent is already placed
                        // when its children arrive, and matching the latest sibling keeps siblings
                        // in input order.
                        if (c.getParentId().longValue() == category.getParentId().longValue() ||
                            c.getProductCategoryId().longValue() == category.getParentId().longValue()) {
                            index = i + 1;
                            break;
                        }
                    }
                    tree.add(index, category);
                }
            }
        }
        return tree;
    }

	@Override
	public List<ProductCategory> getAllProductCategory(Map<Criteria, Object> parameters, String orderClause) {
		// Each Criteria key's toString becomes one condition joined with "and"; with no keys,
		// every category is read. An empty order clause falls back to categoryName, and createTree
		// keeps that order only among siblings.
		StringBuilder sql = new StringBuilder("from ProductCategory ");

		if (parameters != null) {
			Iterator<Criteria> iterator = parameters.keySet().iterator();
			if (iterator.hasNext()) {
				Criteria key = iterator.next();
				sql.append(new StringBuilder(" where ").append(key.toString()).toString());
				while (iterator.hasNext()) {
					key = iterator.next();
					sql.append(new StringBuilder(" and ").append(key.toString()).toString());
				}
			}
		}
		if (orderClause != null
				&& !orderClause.equalsIgnoreCase("")) {
			sql.append(new StringBuilder(" ").append(orderClause).toString());
		} else {
			sql.append(" order by categoryName");
		}

		TypedQuery<ProductCategory> query = entityManager.createQuery(sql.toString(), ProductCategory.class);
		// begin set parameter value
		if (parameters != null) {
			Iterator<Criteria> iterator = parameters.keySet().iterator();
			while (iterator.hasNext()) {
				Criteria key = iterator.next();
				String keyValueName = key.getValueName();
				if (keyValueName.indexOf(".") > -1) {
					keyValueName = keyValueName.substring(keyValueName.indexOf(".") + 1);
				}
				String operator = key.getOperator();
                if (operator.equalsIgnoreCase("like")) {
                    query.setParameter(
                            keyValueName,
                            new StringBuilder("%").append(parameters.get(key)).append("%")
                                    .toString());
                } else {
                    query.setParameter(keyValueName, parameters.get(key));
                }
			}
		}
		// end set parameter value
		try {
            return createTree(query.getResultList());
		} catch (Exception e) {
			return null;
		}
	}


    @Override
    @SuppressWarnings("unchecked")
    public List<ProductCategory> getAllProductCategoryByParam(Map<Criteria, Object> parameters,
            List<Long> locations, long excludedLocationId, String orderClause, String groupBy) {
        // Limits the query to the given location ids and, when excludedLocationId is positive,
        // leaves that location out. A group-by fragment, if given, goes before the order clause.
        // Criteria binding, default ordering, tree building and the null result on exception work
        // as in getAllProductCategory.
        StringBuilder sql = new StringBuilder("from ProductCategory where locationId in(:locationId) ");

        if (parameters != null) {
            Iterator<Criteria> iterator = parameters.keySet().iterator();
            if (iterator.hasNext()) {
                Criteria key = iterator.next();
                sql.append(new StringBuilder(" and ").append(key.toString()).toString());
                while (iterator.hasNext()) {
                    key = iterator.next();
                    sql.append(new StringBuilder(" and ").append(key.toString()).toString());
                }
            }
        }
        if(excludedLocationId > 0) {
            sql.append(" and locationId != :inogLocation ");
        }
        if(groupBy != null && !groupBy.equalsIgnoreCase("")) {
            sql.append(new StringBuilder(" ").append(groupBy).toString());
        }

        if(orderClause != null && !orderClause.equalsIgnoreCase("")){
            sql.append(new StringBuilder(" ").append(orderClause).toString());
        }
        else {
            sql.append(" order by categoryName");
        }

        TypedQuery<ProductCategory> query = entityManager.createQuery(sql.toString(),
                ProductCategory.class);
        // begin set parameter value
        if (parameters != null) {
            Iterator<Criteria> iterator = parameters.keySet().iterator();
            while (iterator.hasNext()) {
                Criteria key = iterator.next();
                String keyValueName = key.getValueName();
                if (keyValueName.indexOf(".") > -1) {
                    keyValueName = keyValueName.substring( keyValueName.indexOf(".") + 1 );
                }
                String operator = key.getOperator();
                if (operator.equalsIgnoreCase("like")) {
                    query.setParameter(keyValueName, new StringBuilder("%").append(parameters.get(key)).append("%").toString());
                }
                else {
                    query.setParameter(keyValueName, parameters.get(key));
                }
            }
        }
        query.setParameter("locationId", locations);
        if(excludedLocationId > 0) {
            query.setParameter("inogLocation", excludedLocationId);
        }

        // end set parameter value
        try {
            return createTree(query.getResultList());
        }catch (Exception e) {
            return null;
        }
    }

	@Override
	public List<ProductCategory> getAllProductCategory() {
		// Returns every category of every account and location, ordered by name and then arranged
		// as a tree.
		return getAllProductCategory(null, null);
	}

	@Override
	public int updateProductCategory(ProductCategory category) {
        @SuppressWarnings("unchecked")
        String sql = "select product_category_id from tbl_product_categories where find_in_set(:productCategoryId, tree_path) > 0" ;
        Query queryBigInteger = entityManager.createNativeQuery(sql);
        queryBigInteger.setParameter("productCategoryId", category.getProductCategoryId());
        List<BigInteger> listChildren = (List<BigInteger>) queryBigInteger.getResultList();
        // a category cannot be moved under one of its own descendants
        if(listChildren != null && !listChildren.isEmpty() ) {
            for( BigInteger child : listChildren) {
                if( child.longValue() == category.getParentId().longValue()) {
                    return -1;
                }
            }
        }
        // The stored row is read before it is overwritten because the procedure needs the change
        // in depth: moving from levelDepth 1 to 3 passes 2. The procedure runs first with the new
        // tree path; then the category's own columns are written by a bulk update. When no row has
        // this id, nothing is written and 0 is still returned.
        TypedQuery<ProductCategory> queryProductCategory = entityManager.createQuery("from ProductCategory where productCategoryId = :productCategoryId", ProductCategory.class);
        queryProductCategory.setParameter("productCategoryId", category.getProductCategoryId());
        List<ProductCategory> list = queryProductCategory.getResultList();
        if(list != null && !list.isEmpty()) {
            ProductCategory oldValue = list.get(0);
            Query updateQuery = entityManager.createNativeQuery("call pro_ca003_update_product_category(:productCategoryId, :treePath, :deltaLevelDepth)");
            updateQuery.setParameter("productCategoryId", category.getProductCategoryId());
            updateQuery.setParameter("treePath", category.getTreePath());
            updateQuery.setParameter("deltaLevelDepth", category.getLevelDepth() - oldValue.getLevelDepth());
            updateQuery.executeUpdate();
            sql = "update ProductCategory set parentId = :parentId, treePath = :treePath, levelDepth = :levelDepth, categoryName = :categoryName, description = :description, updUser = :updUser, updDttm = :updDttm where productCategoryId = :productCategoryId";
            updateQuery = entityManager.createQuery(sql);
            updateQuery.setParameter("productCategoryId", category.getProductCategoryId());
            updateQuery.setParameter("parentId", category.getParentId());
            updateQuery.setParameter("treePath", category.getTreePath());
            updateQuery.setParameter("levelDepth", category.getLevelDepth());
            updateQuery.setParameter("categoryName", category.getCategoryName());
            updateQuery.setParameter("description", category.getDescription());
            updateQuery.setParameter("updUser", category.getUpdUser());
            updateQuery.setParameter("updDttm", category.getUpdDttm());
            updateQuery.executeUpdate();
            entityManager.flush();
        }
        return 0;
    }

	@Override
	public int updateProductCategoryWithId(ProductCategory category) {
	    // Inserts through merge when no row has this id; otherwise it runs the full
	    // move-and-update path and passes on its -1. The id is returned through intValue, which
	    // keeps only the low 32 bits of a larger id.
	    Boolean exist = false;
	    String sql = "select product_category_id from tbl_product_categories where product_category_id =:productCategoryId";
        Query query =  entityManager.createNativeQuery(sql);
        query.setParameter("productCategoryId", category.getProductCategoryId());
        @SuppressWarnings("unchecked")
        List<BigInteger> listExisting = (List<BigInteger>) query.getResultList();
        if(listExisting != null && !listExisting.isEmpty() ) {
            exist = true;
        }
	    if(exist == false){
	        entityManager.merge(category);
	    }else {

	        if (updateProductCategory(category) == -1) {
	            return -1;
	        }

	    }
		return category.getProductCategoryId().intValue();
	}

	@Override
	public List<ProductCategory> getProductCategories(Long accountId, Long locationId) {
		// Returns the categories of one account and location that are not in status "9", arranged
		// by createTree. Unlike the criteria lookups, an exception here propagates.
		String sql = "from ProductCategory where locationId=:locationId and accountId=:accountId and dispStatus!=:dispStatus";
		TypedQuery<ProductCategory> query = entityManager.createQuery(sql, ProductCategory.class);
		query.setParameter("locationId", locationId);
		query.setParameter("accountId", accountId);
		query.setParameter("dispStatus", "9");
		return createTree(query.getResultList());

	}

}
