/*
 * Exposes a single query that returns a list of every ActiveModule, on top of the base maintenance
 * methods.
 */
package ez.store.maintenance.ejb.session.service;

import ez.store.maintenance.ejb.entity.ActiveModule;

import java.util.List;

public interface IActiveModulesService extends IBaseMaintenanceService{

    List<ActiveModule> getAllActiveModule();
}
