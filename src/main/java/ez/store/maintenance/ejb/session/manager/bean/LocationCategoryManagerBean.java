/*
 * Reads and updates location categories, which form a tree through each row's parentId, treePath
 * and levelDepth. Reads filter by account, location, name or caller-built Criteria. The listing
 * methods pass their results through createTree, so each category comes right after its parent or
 * its earlier siblings. updateLocationCategory refuses to move a category under its own
 * descendant, then has a stored procedure adjust the subtree before it rewrites the row itself.
 * updateLocationCategoryWithId inserts instead when no row has the category's id yet.
 */
package ez.store.maintenance.ejb.session.manager.bean;

import ez.store.authenticate.ejb.session.manager.bean.Criteria;
import ez.store.maintenance.ejb.entity.LocationCategory;
import ez.store.maintenance.ejb.entity.Product;
import ez.store.maintenance.ejb.session.manager.ILocationCategoryManager;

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
@Local(value = {ILocationCategoryManager.class})
public class LocationCategoryManagerBean extends BaseMaintenanceManagerBean implements ILocationCategoryManager {

	// Returns false if a category whose parentId is categoryId, or a product whose default
	// location category is categoryId, still has a dispStatus other than "9". Rows with "9" are
	// ignored.
	@Override
	public boolean validateDeleteCategory(Long categoryId){
		String sql = "from LocationCategory where parentId=:parentId and dispStatus!=:dispStatus";

		TypedQuery<LocationCategory> query = entityManager
				.createQuery(sql, LocationCategory.class);
		query.setParameter("parentId", categoryId);
		query.setParameter("dispStatus", "9");

		List<LocationCategory> list = query.getResultList();

		if(!list.isEmpty()){
			return false;
		}
		
		// Validate product
		sql = "from Product where defaultLocationCategoryId=:defaultLocationCategoryId and dispStatus!=:dispStatus";
		// This query runs only when no such child category was found.
		TypedQuery<Product> queryProduct = entityManager
				.createQuery(sql, Product.class);
		queryProduct.setParameter("defaultLocationCategoryId", categoryId);
		queryProduct.setParameter("dispStatus", "9");
		
		List<Product> listProduct = queryProduct.getResultList();
		
		if(!listProduct.isEmpty()){
			return false;
		}
		
		return true;
	}
	
	// A positive locationCategoryId leaves that row out, so checking the name of an existing
	// category doesn't match the category itself. Null, zero or negative ids count every row with
	// the name.
	@Override
	public List<LocationCategory> getLocationCategoryByName(Long accountId,
			Long locationCategoryId, String categoryName) {
		String sql = "from LocationCategory where accountId=:accountId and categoryName=:categoryName and dispStatus!=:dispStatus";

		if (locationCategoryId != null && locationCategoryId > 0) {
			sql += " and locationCategoryId!=:locationCategoryId";
		}

		TypedQuery<LocationCategory> query = entityManager
				.createQuery(sql, LocationCategory.class);
		query.setParameter("accountId", accountId);
		query.setParameter("categoryName", categoryName);
		query.setParameter("dispStatus", "9");

		// Repeats the test above so the parameter is bound exactly when the query names it.
		if (locationCategoryId != null && locationCategoryId > 0) {
			query.setParameter("locationCategoryId", locationCategoryId);
		}

		List<LocationCategory> list = query.getResultList();

		return list;
	}

	// Orders a flat list depth-first. Roots (depth 0) go first in list order. Each deeper level is
	// then placed after the last entry, scanning from the end, that shares its parentId or is its
	// parent; with no such entry it is appended. Example: A(id 1, parent 0, depth 0), B(id 2,
	// parent 0, depth 0), C(id 3, parent 1, depth 1) gives [A, B], then the scan stops at A,
	// giving [A, C, B]. Every parentId must be non-null, and depths below zero are dropped.
	private List<LocationCategory> createTree(List<LocationCategory> list) {
		List<LocationCategory> tree = new ArrayList<LocationCategory>();
		if ((list != null) && (!list.isEmpty())) {
			// The highest depth in the list bounds the level loop below.
			int maxLevel = 0;
			for (LocationCategory category : list) {
				if (category.getLevelDepth() > maxLevel) {
					maxLevel = category.getLevelDepth();
				}
			}
			
			// Selected Category root
			for (LocationCategory category : list) {
				if (category.getLevelDepth() == 0) {
					tree.add(category);
				}
			}
			
			// Selected children for each category
			for (int level = 1; level <= maxLevel; level++) {
				int index = 0;
				for (LocationCategory category : list) {
					if (category.getLevelDepth() == level) {
						index = tree.size(); // default add finally
						for (int i = tree.size() - 1; i >= 0; i--) {
							LocationCategory c = tree.get(i);
							if ((c.getParentId().longValue() == category.getParentId().longValue())
									|| (c.getLocationCategoryId().longValue() == category.getParentId().longValue())) {
								index = i + 1;
								break;
							}
						}
						tree.add(index, category);
					}
				}
			}
		}
		return tree;
	}
	
	// Each Criteria key adds its toString() as a condition, joined with "and". An empty or null
	// map gives no where clause.
	@Override
	public List<LocationCategory> getAllLocationCategory(
			Map<Criteria, Object> parameters, String orderClause) {
		StringBuilder sql = new StringBuilder("from LocationCategory ");
		if (parameters != null) {
			Iterator<Criteria> iterator = parameters.keySet().iterator();
			if (iterator.hasNext()) {
				Criteria key = iterator.next();
				sql.append(" where " + key.toString());
				while (iterator.hasNext()) {
					key = iterator.next();
					sql.append(" and " + key.toString());
				}
			}
		}

		// add order
		if ((orderClause != null) && (!orderClause.equalsIgnoreCase(""))) {
			// A non-empty orderClause is appended verbatim and must carry its own "order by".
			// Otherwise rows are sorted by categoryName, an order createTree then keeps among
			// siblings.
			sql.append(" " + orderClause);
		} else {
			sql.append(" order by categoryName");
		}

		TypedQuery<LocationCategory> query = entityManager.createQuery(sql.toString(), LocationCategory.class);

		if (parameters != null) {
			Iterator<Criteria> iterator = parameters.keySet().iterator();
			while (iterator.hasNext()) {
				Criteria key = iterator.next();
				String keyValueName = key.getValueName();
				// Drops everything up to the first dot, so a value name "c.accountId" binds the
				// parameter "accountId".
				if (keyValueName.indexOf(".") > -1) {
					keyValueName = keyValueName.substring(keyValueName
							.indexOf(".") + 1);
				}
				String operator = key.getOperator();
				// A "like" operator, in any case, gets the value wrapped in % so it matches
				// anywhere in the column.
				if (operator.equalsIgnoreCase("like")) {
					query.setParameter(keyValueName, "%"
							+ parameters.get(key) + "%");
				} else {
					query.setParameter(keyValueName, parameters.get(key));
				}
			}
		}
		
		List<LocationCategory> list = null; 
		// Any failure while running the query or building the tree yields null instead of a list.
		try {
			list = query.getResultList();

			list = createTree(list);

		} catch (Exception e) {
			list = null;
		}
		return list;
	}

	@Override
	public List<LocationCategory> getAllLocationCategory() {
		return getAllLocationCategory(null, null);
	}

	// Returns -1 when the new parentId lies under the category itself. Otherwise it returns 0.
	@Override
	public int updateLocationCategory(LocationCategory category) {
		String sql;
		//prevent update parent node to children node
		sql = "select location_category_id from tbl_location_categories where find_in_set(:locationCategoryId, tree_path) > 0";
		// find_in_set returns the 1-based position of the id in the comma-separated tree_path, so
		// this collects every row whose path contains the category's id.
		Query queryInteger = entityManager.createNativeQuery(sql);
		queryInteger.setParameter("locationCategoryId", category.getLocationCategoryId());
		List<BigInteger> listChildren = queryInteger.getResultList();
		if (listChildren != null && !listChildren.isEmpty()) {
			for (BigInteger child : listChildren) {
				// parentId must be non-null whenever a match exists. Returning -1 here leaves all
				// rows unchanged.
				if (child.longValue() == category.getParentId().longValue()) {
					return -1;
				}
			}
		}

		TypedQuery<LocationCategory> queryLocationCategory = entityManager.createQuery("from LocationCategory where locationCategoryId = :locationCategoryId", LocationCategory.class);
		queryLocationCategory.setParameter("locationCategoryId", category.getLocationCategoryId());
		List<LocationCategory> list = queryLocationCategory.getResultList();
		// When no row is stored for the id, nothing is updated and 0 is still returned.
		if (list != null && !list.isEmpty()) {
			LocationCategory oldValue = list.get(0);
			// Shift the descendants' tree path and level depth before updating the category itself
			Query query = entityManager.createNativeQuery("call pro_gl003_update_location_category(:locationCategoryId, :treePath, :deltaLevelDepth)");
			query.setParameter("locationCategoryId", category.getLocationCategoryId());
			query.setParameter("treePath", category.getTreePath());
			// Passes the change in depth: moving from depth 1 to depth 3 passes 2.
			query.setParameter("deltaLevelDepth", category.getLevelDepth() -  oldValue.getLevelDepth());
			query.executeUpdate();
			
			// A JPQL bulk update writes straight to the database. It does not refresh entities
			// already loaded in this persistence context, such as oldValue.
			sql = "update LocationCategory set parentId = :parentId, treePath = :treePath, levelDepth = :levelDepth, categoryName = :categoryName, description = :description, updUser = :updUser, updDttm = :updDttm where locationCategoryId = :locationCategoryId";
			query = entityManager.createQuery(sql);		
			query.setParameter("locationCategoryId", category.getLocationCategoryId());
			query.setParameter("parentId", category.getParentId());
			query.setParameter("treePath", category.getTreePath());
			query.setParameter("levelDepth", category.getLevelDepth());
			query.setParameter("categoryName", category.getCategoryName());	
			query.setParameter("description", category.getDescription());
			query.setParameter("updUser", category.getUpdUser());
			query.setParameter("updDttm", category.getUpdDttm());
			query.executeUpdate();
			entityManager.flush();
		}		
		return 0;
	}

	// Inserts through merge when no row has the category's id; otherwise it delegates to
	// updateLocationCategory. That method's -1 or 0 result is not passed on. The caller gets the
	// id narrowed to int, so the id must be non-null.
	@Override
	public int updateLocationCategoryWithId(LocationCategory category) {
		Boolean exist = false;
		
		String sql = "select location_category_id from tbl_location_categories where location_category_id =:locationCategoryId";
		Query query = entityManager.createNativeQuery(sql);
		query.setParameter("locationCategoryId", category.getLocationCategoryId());
		List<BigInteger> listChildren = query.getResultList();
		if (listChildren != null && !listChildren.isEmpty()) {
			exist = true;
		}
		if (exist == false) {
			entityManager.merge(category);
		} else {
			updateLocationCategory(category);
		}
		return category.getLocationCategoryId().intValue();

	}

	// Returns the account's categories at one location in createTree order, leaving out dispStatus
	// "9".
	@Override
	public List<LocationCategory> getLocationCategories(Long accountId,
			Long locationId) {
		String sql = "from LocationCategory where locationId=:locationId and accountId=:accountId and dispStatus!=:dispStatus";

		TypedQuery<LocationCategory> query = entityManager
				.createQuery(sql, LocationCategory.class);
		query.setParameter("locationId", locationId);
		query.setParameter("accountId", accountId);
		query.setParameter("dispStatus", "9");

		List<LocationCategory> list = query.getResultList();

		List<LocationCategory> categories = createTree(list);

		return categories;
	}
}
