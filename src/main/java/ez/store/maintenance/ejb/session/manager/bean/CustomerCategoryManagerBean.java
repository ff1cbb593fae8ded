/*
 * Manages customer categories: checks before delete, a duplicate-name check, lookups of the
 * default and of one category, and lists rebuilt into display order by createTree, which reorders
 * a flat list by levelDepth and parentId so each category follows its parent and earlier siblings.
 * Categories with dispStatus "9" are left out of every query here except the lookup by id and the
 * criteria-based list.
 */
package ez.store.maintenance.ejb.session.manager.bean;

import ez.store.authenticate.ejb.session.manager.bean.Criteria;
import ez.store.maintenance.ejb.entity.Customer;
import ez.store.maintenance.ejb.entity.CustomerCategory;
import ez.store.maintenance.ejb.session.manager.ICustomerCategoryManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.ejb.Local;
import javax.ejb.Stateless;
import javax.persistence.TypedQuery;

@Stateless
@Local(value = {ICustomerCategoryManager.class})
public class CustomerCategoryManagerBean extends BaseMaintenanceManagerBean implements ICustomerCategoryManager {

	@Override
	public boolean validateDeleteCategory(Long categoryId) {
		// Returns true only when no child category and no customer pointing at this category has a
		// dispStatus other than "9".
		String sql = "from CustomerCategory where parentId=:parentId and dispStatus!=:dispStatus";
		TypedQuery<CustomerCategory> query = entityManager.createQuery(sql, CustomerCategory.class);
		query.setParameter("parentId", categoryId);
		query.setParameter("dispStatus", "9");
		if (!query.getResultList().isEmpty()) {
			return false;
		}

		sql = "from Customer where customerCategoryId=:customerCategoryId and dispStatus!=:dispStatus";
		TypedQuery<Customer> queryCustomer = entityManager.createQuery(sql, Customer.class);
		queryCustomer.setParameter("customerCategoryId", categoryId);
		queryCustomer.setParameter("dispStatus", "9");
		if (!queryCustomer.getResultList().isEmpty()) {
			return false;
		}
		return true;
	}

	@Override
	public List<CustomerCategory> getCustomerCategoryByName(Long locationId, Long customerCategoryId, String categoryName) {
		String sql = "from CustomerCategory where locationId=:locationId and categoryName=:categoryName and dispStatus!=:dispStatus";
		// When editing, a positive id excludes the category itself, so it is not reported as a
		// duplicate of its own name; null or zero checks against all.
		if (customerCategoryId != null && customerCategoryId > 0) {
			sql += " and customerCategoryId!=:customerCategoryId";
		}
		TypedQuery<CustomerCategory> query = entityManager.createQuery(sql, CustomerCategory.class);
		query.setParameter("locationId", locationId);
		query.setParameter("categoryName", categoryName);
		query.setParameter("dispStatus", "9");
		if (customerCategoryId != null && customerCategoryId > 0) {
			query.setParameter("customerCategoryId", customerCategoryId);
		}
		return query.getResultList();
	}

	private List<CustomerCategory> createTree(List<CustomerCategory> list) {
		List<CustomerCategory> tree = new ArrayList<CustomerCategory>();
		if ((list != null) && (!list.isEmpty())) {
			// maxLevel bounds the level pass below; depths with no categories are simply skipped,
			// and roots keep their input order.
			int maxLevel = 0;
			for (CustomerCategory category : list) {
				if (category.getLevelDepth() > maxLevel) {
					maxLevel = category.getLevelDepth();
				}
			}
			for (CustomerCategory category : list) {
				if (category.getLevelDepth() == 0) {
					tree.add(category);
				}
			}
			// Each category goes right after the nearest entry, scanning from the end, that is its
			// sibling or its parent, or at the end if none matches. Example: A(id 1, depth 0,
			// parent 0), B(id 2, depth 0, parent 0), C(depth 1, parent 1) give [A, B], then C
			// passes B, matches A's id and lands at index 1: [A, C, B].
			for (int level = 1; level <= maxLevel; level++) {
				for (CustomerCategory category : list) {
					if (category.getLevelDepth() != level) continue;
					int index = tree.size();
					for (int i = tree.size() - 1; i >= 0; i--) {
						CustomerCategory c = tree.get(i);
						// parentId is unboxed here, so a null parentId on the category or on any
						// compared entry throws NullPointerException.
						if ((c.getParentId().longValue() == category.getParentId().longValue())
								|| (c.getCustomerCategoryId().longValue() == category.getParentId().longValue())) {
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
	public List<CustomerCategory> getAllCustomerCategory(Map<Criteria, Object> parameters, String orderClause) {
		// A null or empty order clause falls back to sorting by name, which createTree keeps among
		// siblings.
		if ((orderClause == null) || orderClause.equalsIgnoreCase("")) {
			orderClause = "order by categoryName";
		}
		try {
			return createTree(getAllObject(CustomerCategory.class, parameters, orderClause));
		} catch (Exception e) {
			return null;
		}
	}

	@Override
	public List<CustomerCategory> getAllCustomerCategory() {
		// No criteria means no where clause: categories of every account and status, ordered by
		// name.
		return getAllCustomerCategory(null, null);
	}

	@Override
	public CustomerCategory getDefaultCategory(Long accountId) {
		String sql = "from CustomerCategory where accountId=:accountId and isDefault=:isDefault and dispStatus!=:dispStatus";
		TypedQuery<CustomerCategory> query = entityManager.createQuery(sql, CustomerCategory.class);
		query.setParameter("accountId", accountId);
		query.setParameter("isDefault", "1");
		query.setParameter("dispStatus", "9");
		List<CustomerCategory> list = query.getResultList();
		// With several default categories the first row returned wins; none gives null.
		if (list.size() > 0) {
			return list.get(0);
		}
		return null;
	}

	@Override
	public List<CustomerCategory> getCustomerCategories(Long accountId) {
		String sql = "from CustomerCategory where accountId=:accountId and dispStatus!=:dispStatus";
		TypedQuery<CustomerCategory> query = entityManager.createQuery(sql, CustomerCategory.class);
		query.setParameter("accountId", accountId);
		query.setParameter("dispStatus", "9");
		return createTree(query.getResultList());
	}

	@Override
	public CustomerCategory getCustomerCategoryById(Long customerCategoryId) {
		// No status filter, so a category marked "9" is still returned.
		TypedQuery<CustomerCategory> query = entityManager.createQuery("from CustomerCategory where customerCategoryId=:customerCategoryId", CustomerCategory.class);
		query.setParameter("customerCategoryId", customerCategoryId);
		List<CustomerCategory> list = query.getResultList();
		if (list.size() > 0) {
			return list.get(0);
		}
		return null;
	}
}
