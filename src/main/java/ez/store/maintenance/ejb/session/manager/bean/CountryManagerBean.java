/*
 * Stateless EJB for reference geography: countries, the zones of a country, and states, with state
 * create, rename and delete. Most lookups build JPQL from "where 1 = 1" plus an " and ..." piece
 * for each filter given, and bind a parameter only under the same test that added its clause. A
 * filter that is null or not positive is skipped, so a missing id widens the result instead of
 * matching nothing.
 */
package ez.store.maintenance.ejb.session.manager.bean;

import ez.store.maintenance.ejb.entity.Country;
import ez.store.maintenance.ejb.entity.State;
import ez.store.maintenance.ejb.entity.Zone;
import ez.store.maintenance.ejb.session.manager.ICountryManager;
import ez.utils.string.StringUtils;

import java.util.List;

import javax.ejb.Local;
import javax.ejb.Stateless;
import javax.persistence.Query;
import javax.persistence.TypedQuery;

@Stateless
@Local(ICountryManager.class)
public class CountryManagerBean extends BaseMaintenanceManagerBean implements ICountryManager {

	@Override
	public List<Country> getAllCountries() {
		String sql = "from Country";
		TypedQuery<Country> query = entityManager.createQuery(sql, Country.class);
		return query.getResultList();
	}

	@Override
	public List<Zone> getZoneByCountryId(Long countryId) {
		String sql = "from Zone where countryId =:countryId";
		TypedQuery<Zone> query = entityManager.createQuery(sql, Zone.class);
		query.setParameter("countryId", countryId);
		return query.getResultList();
	}

	
	@Override
	public Zone getZoneByStateId(Long stateId) {
		// Joins Zone to State on zoneId and returns the lowest-zoneId match. Without a positive
		// stateId this is simply the lowest zone that has any state; when none exists the result
		// is null.
		String sql = 	"select distinct z from Zone as z, State as s " +
						"where z.zoneId = s.zoneId";
		if (stateId != null && stateId > 0) {
			sql += " and s.stateId =:stateId";
		}
		sql += " order by z.zoneId";
		
		TypedQuery<Zone> query = entityManager.createQuery(sql, Zone.class);
		if (stateId != null && stateId > 0) {
			query.setParameter("stateId", stateId);
		}
		
		List<Zone> list = query.getResultList();
		if (list != null && list.size() > 0) {
			return list.get(0);
		}
		return null;
	}

	@Override
	public List<State> searchState(String keyword, Long countryId, Long zoneId) {
		String sql = "from State where 1 = 1";
		// Filters combine with and, so keyword "Ha" with countryId 1 returns only states of
		// country 1 whose stateName contains Ha.
		if (!StringUtils.isNull(keyword)) {
			sql += " and stateName LIKE :keyword";
		}
		if (countryId != null && countryId > 0) {
			sql += " and countryId =:countryId";
		}
		if (zoneId != null && zoneId > 0) {
			sql += " and zoneId =:zoneId";
		}
		
		TypedQuery<State> query = entityManager.createQuery(sql, State.class);
		if (!StringUtils.isNull(keyword)) {
			query.setParameter("keyword", "%" + keyword + "%");
		}
		
		if (countryId != null && countryId > 0) {
			query.setParameter("countryId", countryId);
		}
		
		if (zoneId != null && zoneId > 0) {
			query.setParameter("zoneId", zoneId);
		}
		
		return query.getResultList();
	}

	@Override
	public State addState(State bean) {
		this.entityManager.persist(bean);
		return bean;
	}

	@Override
	public void updateState(Long stateId, State bean) {
		// Only stateName changes. This is a bulk update, so a State already loaded here keeps its
		// old name, and an unknown stateId updates nothing.
		String sql = "update State set stateName = :stateName where stateId = :stateId";
		Query query = this.entityManager.createQuery(sql);
		query.setParameter("stateName", bean.getStateName());
		query.setParameter("stateId", stateId);
		query.executeUpdate();
	}

	@Override
	public void deleteState(Long stateId) {
		// Removes the State row by id directly, without looking at zones or other rows that refer
		// to it.
		String sql = "delete from State where stateId = :stateId";
		Query query = this.entityManager.createQuery(sql);
		query.setParameter("stateId", stateId);
		query.executeUpdate();
	}

	@Override
	public List<State> getStateByCountryId(Long countryId, String orderClause) {
		String sql = "from State where 1 = 1 ";
		if (countryId != null && countryId > 0) {
			sql += " and countryId =:countryId ";
		}
		// orderClause is appended as-is after the filter and must include its own order by.
		if (!StringUtils.isNull(orderClause)) {
			sql += orderClause;
		}
		TypedQuery<State> query = this.entityManager.createQuery(sql, State.class);
		if (countryId != null && countryId > 0) {
			query.setParameter("countryId", countryId);
		}
		
		return query.getResultList();
	}

	@Override
	public State getStateById(Long stateId) {
		
		String sql = "from State where 1 = 1";
		// A null or non-positive stateId leaves the query unfiltered, so the first State of an
		// unordered list is returned rather than null.
		if (stateId != null && stateId > 0) {
			sql += " and stateId =:stateId";
		}
		
		TypedQuery<State> query = entityManager.createQuery(sql, State.class);
		if (stateId != null && stateId > 0) {
			query.setParameter("stateId", stateId);
		}
		
		List<State> list = query.getResultList();
		if (list != null && list.size() > 0) {
			return list.get(0);
		}
		return null;
	}
}
