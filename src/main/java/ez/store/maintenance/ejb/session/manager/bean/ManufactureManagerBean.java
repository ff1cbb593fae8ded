/*
 * Queries the manufacturers of an account and location, either by a search word or as the single
 * row flagged as default.
 */
package ez.store.maintenance.ejb.session.manager.bean;

import ez.store.maintenance.ejb.entity.Manufacture;
import ez.store.maintenance.ejb.session.manager.IManufactureManager;

import java.util.List;

import javax.ejb.Local;
import javax.ejb.Stateless;
import javax.persistence.TypedQuery;

/**
 * Bean implementation class for Enterprise Bean: Manufacture
 */
@Stateless
@Local(value = { IManufactureManager.class })
public class ManufactureManagerBean extends BaseMaintenanceManagerBean implements IManufactureManager {

	// searchWord is wrapped in % and matched against name, email, address, phone and description,
	// so a row is returned when any of them contains it. Rows whose dispStatus equals the given
	// one are left out.
	@Override
	public List<Manufacture> searchManufacture(long accountId, long locationId,
			String dispStatus, String searchWord, String orderClause) {
		String sql = "from Manufacture where (accountId =:accountId) and (locationId =:locationId) and (dispStatus != :dispStatus)" +
				" and ((manufactureName LIKE :searchWord) or (email LIKE :searchWord)  or (address LIKE :searchWord)" +
				" or (phone LIKE :searchWord) or (description LIKE :searchWord))";
		// orderClause must be non-null. It is appended right after the closing parenthesis, as is
		// the default ordering by name.
		if (orderClause.isEmpty()) {
			sql += "order by manufactureName";
		} else {
			sql += orderClause;
		}
		TypedQuery<Manufacture> query = entityManager.createQuery(sql, Manufacture.class);
		query.setParameter("accountId",accountId);
		query.setParameter("locationId",locationId);
		query.setParameter("dispStatus", dispStatus);
		query.setParameter("searchWord", "%" + searchWord + "%");

		return query.getResultList();
	}

	// Returns the first row with isDefault "1" for the account and location, whatever its
	// dispStatus, or null when none exists.
	@Override
	public Manufacture getManufactureDefault(long accountId, long locationId) {
		String sql = "from Manufacture where (accountId =:accountId) and (locationId =:locationId) and (isDefault = :isDefault)";
		TypedQuery<Manufacture> query = entityManager.createQuery(sql, Manufacture.class);
		query.setParameter("accountId",accountId);
		query.setParameter("locationId",locationId);
		query.setParameter("isDefault", "1");
		
		List<Manufacture> listManufacture = query.getResultList();
		if(listManufacture != null && listManufacture.size() > 0){
			return listManufacture.get(0);
		}
		return null;
	}

}
