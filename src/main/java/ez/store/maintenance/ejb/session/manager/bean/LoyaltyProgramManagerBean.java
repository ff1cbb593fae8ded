/*
 * Stores loyalty programs and finds an account's active program. When that program's objectType is
 * "2", it also attaches customer category ids to the program.
 */
package ez.store.maintenance.ejb.session.manager.bean;

import ez.store.maintenance.ejb.entity.LoyaltyObject;
import ez.store.maintenance.ejb.entity.LoyaltyProgram;
import ez.store.maintenance.ejb.session.manager.ILoyaltyProgramManager;

import java.util.List;

import javax.ejb.Local;
import javax.ejb.Stateless;
import javax.persistence.TypedQuery;

/**
 * Bean implementation class for Enterprise Bean: LoyaltyProgram
 */

@Stateless
@Local(value = {ILoyaltyProgramManager.class})
public class LoyaltyProgramManagerBean extends BaseMaintenanceManagerBean implements ILoyaltyProgramManager {
	
	// Persists the bean and returns the same instance.
	@Override
	public LoyaltyProgram insert(LoyaltyProgram bean) {

		persist(bean);
	
		return bean;
	}

	// Takes the first program with dispStatus "1". When its objectType is "2", it sets objectIds
	// to the customer category ids of the account's LoyaltyObjects with dispStatus "1", joined by
	// commas: ids 4 and 7 give "4,7". With no such objects, objectIds is left as loaded.
	@Override
	public LoyaltyProgram getLoyaltyProgramByAccount(Long accountId) {
		
		String sql = "from LoyaltyProgram where accountId=:accountId and dispStatus =:dispStatus";

		TypedQuery<LoyaltyProgram> query = entityManager
				.createQuery(sql, LoyaltyProgram.class);
		query.setParameter("accountId", accountId);
		query.setParameter("dispStatus", "1");

		List<LoyaltyProgram> list = query
				.getResultList();
		if(list != null && list.size() > 0){
			LoyaltyProgram loyaltyProgram = list.get(0);
			if("2".equals(loyaltyProgram.getObjectType())){	
				sql = "from LoyaltyObject where accountId=:accountId and dispStatus =:dispStatus";

				TypedQuery<LoyaltyObject> queryLoyaltyObject = entityManager
						.createQuery(sql, LoyaltyObject.class);
				queryLoyaltyObject.setParameter("accountId", accountId);
				queryLoyaltyObject.setParameter("dispStatus", "1");

				List<LoyaltyObject> listCustomerCategory = queryLoyaltyObject
						.getResultList();
				if(listCustomerCategory != null && listCustomerCategory.size() > 0){
					String idsCategory = "";
					for (LoyaltyObject object : listCustomerCategory) {
						idsCategory += object.getCustomerCategoryId().toString() + ",";
					}
					if (idsCategory.length() > 0) {
						// Drops the trailing comma that the loop adds after the last id.
						idsCategory = idsCategory.substring(0, idsCategory.length() - 1);
					}
					loyaltyProgram.setObjectIds(idsCategory);
					return loyaltyProgram;
				}
			}
			return loyaltyProgram;
		}
		return null;
	}

	// Merges the bean as given. loyaltyProgramId and accountId are not used, and 0 is always
	// returned.
	@Override
	public int update(Long loyaltyProgramId, Long accountId,
			LoyaltyProgram bean) {
		merge(bean);
		return 0;
	}

}
