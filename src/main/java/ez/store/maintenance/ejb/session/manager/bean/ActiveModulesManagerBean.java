/*
 * Returns every ActiveModule entity through one unfiltered, unordered JPQL query, so the list
 * comes back in whatever order the database yields.
 */
package ez.store.maintenance.ejb.session.manager.bean;

import ez.store.maintenance.ejb.entity.ActiveModule;
import ez.store.maintenance.ejb.session.manager.IActiveModulesManager;

import java.util.List;

import javax.ejb.Local;
import javax.ejb.Stateless;

@Stateless
@Local(IActiveModulesManager.class)
public class ActiveModulesManagerBean extends BaseMaintenanceManagerBean implements IActiveModulesManager {

	@Override
	public List<ActiveModule> getAllActiveModule() {
		return entityManager.createQuery("from ActiveModule", ActiveModule.class).getResultList();
	}
}
