/*
 * Stateless EJB for ContractExtension rows, looked up either by mac or by appTransId. Each of the
 * two update methods loads every row with the given mac and then issues one bulk update per row:
 * one raises numOfRequest by one, the other sets status "1" with the current time. Their failures
 * are rethrown wrapped in RuntimeException, while the lookups let JPA exceptions propagate
 * unchanged.
 */
package ez.store.maintenance.ejb.session.manager.bean;

import ez.store.maintenance.ejb.entity.ContractExtension;
import ez.store.maintenance.ejb.session.manager.IContractExtensionManager;

import java.util.Date;
import java.util.List;

import javax.ejb.Local;
import javax.ejb.Stateless;
import javax.persistence.Query;
import javax.persistence.TypedQuery;

@Stateless
@Local(IContractExtensionManager.class)
public class ContractExtensionManagerBean extends BaseMaintenanceManagerBean implements IContractExtensionManager{


	@Override
	public void updateNumOfRequest(String mac) {
		try {
			String sql_getNumOfRequest = "from ContractExtension where mac=:mac";
			Query query = this.entityManager.createQuery(sql_getNumOfRequest);
			query.setParameter("mac",mac);
			List<ContractExtension> list = query.getResultList();
			if (list!= null && list.size()>0){
				for(int i=0; i < list.size();i++) {
				Long contractExtensionId = list.get(i).getContractExtensionId();
				// The new count is computed from the value the select loaded, so a row read as 3
				// is written back as 4. A mac with no rows changes nothing.
				int numOfRequest = (list.get(i).getNumOfRequest())+1;
				String sql = "update ContractExtension set numOfRequest = :numOfRequest where contractExtensionId = :contractExtensionId";
				query = this.entityManager.createQuery(sql);
				query.setParameter("contractExtensionId",contractExtensionId);
				query.setParameter("numOfRequest",numOfRequest);
				query.executeUpdate();
				}
			}	
		} catch(Exception e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	public void updateStatusPayment(String mac) {
		try{
			String sql = "from ContractExtension where mac=:mac";
			Query query = this.entityManager.createQuery(sql);
			query.setParameter("mac",mac);
			List<ContractExtension> list = query.getResultList();
			if (list!= null && list.size()>0){
				for (int i = 0; i < list.size(); i++){
					Long contractExtensionId = list.get(i).getContractExtensionId();
					// Each row for the mac gets status "1" and an updDttm from its own new Date(),
					// so the timestamps on different rows can differ slightly.
					String sqlUpd = "update ContractExtension set updDttm = :updDttm, status =:status where contractExtensionId = :contractExtensionId";
					query = this.entityManager.createQuery(sqlUpd);
					query.setParameter("contractExtensionId",contractExtensionId);
					query.setParameter("updDttm",new Date());
					query.setParameter("status","1");
					query.executeUpdate();
				}		
			}
		}catch (Exception e){
			throw new RuntimeException(e);
		}
		
	}

	@Override
	public ContractExtension getContractExtensionsByAppTransId(String appTransId) {
		String sql = "from ContractExtension where appTransId =:appTransId";
		Query query = this.entityManager.createQuery(sql);
		query.setParameter("appTransId",appTransId);
		List<ContractExtension> list = query.getResultList();
		// Returns the first row for the appTransId, or null when there is none.
		if(list != null && list.size()>0)
			return list.get(0);
		
		return null;
	}
	
	@Override
	public int getNumOfMonth(String appTransId) {
		String sql ="select numOfMonth from ContractExtension where appTransId =:appTransId ";
		Query query = this.entityManager.createQuery(sql);
		query.setParameter("appTransId",appTransId);
		// getSingleResult throws when no row, or more than one row, has this appTransId, and the
		// cast assumes numOfMonth is read as an Integer.
		Object numOfMonth = query.getSingleResult();
		
		return (Integer) numOfMonth;
	}

	@Override
	public List<ContractExtension> getContractExtensionsByMac(String mac) {
		String sql = "from ContractExtension where mac=:mac";
		TypedQuery<ContractExtension> query = this.entityManager.createQuery(sql, ContractExtension.class);
		query.setParameter("mac",mac);
		List<ContractExtension> list = query.getResultList();
		return list;
	}
}
