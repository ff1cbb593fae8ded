/*
 * Declares one call that returns every ActiveModule as a List, taking no filter, plus the
 * inherited base operations.
 */
package ez.store.maintenance.ejb.session.manager;

import ez.store.maintenance.ejb.entity.ActiveModule;

import java.util.List;

public interface IActiveModulesManager extends IBaseMaintenanceManager {
    List<ActiveModule> getAllActiveModule();
}
