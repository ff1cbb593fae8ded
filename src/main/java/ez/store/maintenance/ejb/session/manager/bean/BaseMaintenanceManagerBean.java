/*
 * Gives every manager bean its entity manager and a generic query layer: each getAllObject,
 * getCountAllObject and updateObject overload that takes a Class resolves the entity name through
 * the metamodel and delegates to the String form. Queries are built in two passes over the
 * criteria map, appendWhere writing each Criteria's condition text and bindWhere setting each
 * value under the parameter name derived from it, so both passes must see the same keys.
 */
package ez.store.maintenance.ejb.session.manager.bean;

import ez.store.authenticate.ejb.session.manager.bean.Criteria;
import ez.store.maintenance.ejb.session.manager.IBaseMaintenanceManager;
import ez.store.maintenance.ejb.session.service.bean.BaseMaintenanceServiceBean;

import java.util.List;
import java.util.Map;

import javax.ejb.Local;
import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;

/**
 * Generic persistence for every manager bean: queries are built from the Criteria keys of a map,
 * each value bound under the Criteria's parameter name.
 */
@Stateless
@Local(IBaseMaintenanceManager.class)
public class BaseMaintenanceManagerBean implements IBaseMaintenanceManager {

	@PersistenceContext
	protected EntityManager entityManager;

	public Object persist(Object obj) {
		entityManager.persist(obj);
		return obj;
	}

	/**
	 * Returns the managed copy, not the argument, which stays detached.
	 */
	public Object merge(Object obj) {
		return entityManager.merge(obj);
	}

	/**
	 * The metamodel gives the JPQL entity name a from clause needs; a class that is not a managed
	 * entity makes Metamodel.entity throw IllegalArgumentException.
	 */
	private String entityName(Class classz) {
		return entityManager.getMetamodel().entity(classz).getName();
	}

	/**
	 * Keeps the text after the first dot, so "c.accountId" becomes "accountId"; with no dot
	 * indexOf returns -1 and the whole name is kept.
	 */
	private static String paramName(Criteria key) {
		String name = key.getValueName();
		return name.substring(name.indexOf(".") + 1);
	}

	/**
	 * A null or empty map adds no where clause; otherwise the first condition follows " where "
	 * and the rest follow " and ".
	 */
	private static void appendWhere(StringBuilder sql, Map<Criteria, Object> criterias) {
		if (criterias == null) {
			return;
		}
		String join = " where ";
		for (Criteria key : criterias.keySet()) {
			sql.append(join).append(key.toString());
			join = " and ";
		}
	}

	private static void bindWhere(Query query, Map<Criteria, Object> criterias) {
		if (criterias == null) {
			return;
		}
		for (Map.Entry<Criteria, Object> entry : criterias.entrySet()) {
			// A like operator wraps the value in percent signs for a contains match; every other
			// operator binds the value as given.
			if ("like".equalsIgnoreCase(entry.getKey().getOperator())) {
				query.setParameter(paramName(entry.getKey()), "%" + entry.getValue() + "%");
			} else {
				query.setParameter(paramName(entry.getKey()), entry.getValue());
			}
		}
	}

	/**
	 * Zero for firstResult and maxResults means no offset and no limit in the full form.
	 */
	public List getAllObject(String entityName) {
		return getAllObject(entityName, null, null, 0, 0);
	}

	public List getAllObject(Class classz) {
		return getAllObject(entityName(classz));
	}

	public List getAllObject(String entityName, Map<Criteria, Object> criterias) {
		return getAllObject(entityName, criterias, null, 0, 0);
	}

	public List getAllObject(Class classz, Map<Criteria, Object> criterias) {
		return getAllObject(entityName(classz), criterias);
	}

	public List getAllObject(String entityName, Map<Criteria, Object> criterias, int firstResult, int maxResults) {
		return getAllObject(entityName, criterias, null, firstResult, maxResults);
	}

	public List getAllObject(Class classz, Map<Criteria, Object> criterias, int firstResult, int maxResults) {
		return getAllObject(entityName(classz), criterias, firstResult, maxResults);
	}

	public List getAllObject(String entityName, Map<Criteria, Object> criterias, String sortedBy) {
		return getAllObject(entityName, criterias, sortedBy, 0, 0);
	}

	public List getAllObject(Class classz, Map<Criteria, Object> criterias, String sortedBy) {
		return getAllObject(entityName(classz), criterias, sortedBy);
	}

	public List getAllObject(String entityName, Map<Criteria, Object> criterias, String sortedBy, int firstResult, int maxResults) {
		StringBuilder sql = new StringBuilder("from ").append(entityName);
		appendWhere(sql, criterias);
		// sortedBy is appended verbatim after the conditions, so it must be a complete clause such
		// as "order by categoryName".
		if (sortedBy != null && !sortedBy.trim().isEmpty()) {
			sql.append(" ").append(sortedBy);
		}
		Query query = entityManager.createQuery(sql.toString());
		bindWhere(query, criterias);
		if (firstResult > 0) {
			query.setFirstResult(firstResult);
		}
		if (maxResults > 0) {
			query.setMaxResults(maxResults);
		}
		return query.getResultList();
	}

	public List getAllObject(Class classz, Map<Criteria, Object> criterias, String sortedBy, int firstResult, int maxResults) {
		return getAllObject(entityName(classz), criterias, sortedBy, firstResult, maxResults);
	}

	public long getCountAllObject(String entityName, Map<Criteria, Object> criterias) {
		StringBuilder sql = new StringBuilder("select count(*) from ").append(entityName);
		appendWhere(sql, criterias);
		Query query = entityManager.createQuery(sql.toString());
		bindWhere(query, criterias);
		// The result is read as a Number rather than a fixed wrapper type, then widened to long.
		return ((Number) query.getSingleResult()).longValue();
	}

	public long getCountAllObject(Class classz, Map<Criteria, Object> criterias) {
		return getCountAllObject(entityName(classz), criterias);
	}

	public int updateObject(String entityName, String field, Object newValue, Map<Criteria, Object> criterias) {
		// Sets one field on every matching row in a bulk update and returns the number of rows
		// changed; with a null criteria map every row of the entity is updated.
		StringBuilder sql = new StringBuilder("update ").append(entityName).append(" set ").append(field)
				.append(" = :newValue");
		appendWhere(sql, criterias);
		Query query = entityManager.createQuery(sql.toString());
		query.setParameter("newValue", newValue);
		bindWhere(query, criterias);
		return query.executeUpdate();
	}

	public int updateObject(Class classz, String field, Object newValue, Map<Criteria, Object> criterias) {
		return updateObject(entityName(classz), field, newValue, criterias);
	}

	/**
	 * The first map holds the fields to set, the second the conditions (as the service bean passes them).
	 */
	public int updateObject(String entityName, Map<Criteria, Object> updateValues, Map<Criteria, Object> criterias) {
		// Set parameters are prefixed with set_, so the same field can appear in both maps:
		// valueName "dispStatus" gives "dispStatus = :set_dispStatus" while its condition binds
		// plain dispStatus.
		StringBuilder sql = new StringBuilder("update ").append(entityName);
		String join = " set ";
		for (Criteria key : updateValues.keySet()) {
			sql.append(join).append(key.getValueName()).append(" = :set_").append(paramName(key));
			join = ", ";
		}
		appendWhere(sql, criterias);
		Query query = entityManager.createQuery(sql.toString());
		for (Map.Entry<Criteria, Object> entry : updateValues.entrySet()) {
			query.setParameter("set_" + paramName(entry.getKey()), entry.getValue());
		}
		bindWhere(query, criterias);
		return query.executeUpdate();
	}

	public int updateObject(Class classz, Map<Criteria, Object> updateValues, Map<Criteria, Object> criterias) {
		return updateObject(entityName(classz), updateValues, criterias);
	}

	public void remove(Object classz, Object pkId) {
		remove(classz.getClass(), pkId);
	}

	public void remove(Class classz, Object pkId) {
		// find returns null for a missing key, so removing an absent row does nothing.
		Object object = entityManager.find(classz, pkId);
		if (object != null) {
			entityManager.remove(object);
		}
	}

	public String generateUID(String accountNo) {
		// A plain instance created with new gets no container injection or interception.
		return new BaseMaintenanceServiceBean().generateUID(accountNo);
	}
}
