/*
 * Remote stateless bean whose one operation fetches the IActiveModulesManager anew and returns its
 * list of ActiveModule entries unchanged. It keeps no state between calls.
 */
package ez.store.maintenance.ejb.session.service.bean;

import ez.store.maintenance.ejb.entity.ActiveModule;
import ez.store.maintenance.ejb.session.manager.IActiveModulesManager;
import ez.store.maintenance.ejb.session.manager.bean.ActiveModulesManagerBean;
import ez.store.maintenance.ejb.session.service.IActiveModulesService;

import java.util.List;

import javax.ejb.Remote;
import javax.ejb.Stateless;

/**
 * This class implements the IActiveModulesService business interface.
 */
@Stateless
@Remote(IActiveModulesService.class)
public class ActiveModulesServiceBean extends BaseMaintenanceServiceBean implements IActiveModulesService {
   /**
    * Returns the manager.
    */
   private IActiveModulesManager getActiveModulesManager() {
      // The lookup key is the ActiveModulesManagerBean class, while the cast ties the result to
      // the IActiveModulesManager interface.
      return (IActiveModulesManager) getManagerBean(ActiveModulesManagerBean.class);
   }

   @Override
   public List<ActiveModule> getAllActiveModule() {
      return getActiveModulesManager().getAllActiveModule();
   }
}
