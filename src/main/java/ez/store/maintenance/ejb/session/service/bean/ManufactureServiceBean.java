/*
 * Exposes manufacturer search and default lookup as a stateless remote EJB; each method casts the
 * inherited lookup of ManufactureManagerBean to IManufactureManager inline.
 */
package ez.store.maintenance.ejb.session.service.bean;

import ez.store.maintenance.ejb.entity.Manufacture;
import ez.store.maintenance.ejb.session.manager.IManufactureManager;
import ez.store.maintenance.ejb.session.manager.bean.ManufactureManagerBean;
import ez.store.maintenance.ejb.session.service.IManufactureService;

import java.util.List;

import javax.ejb.Remote;
import javax.ejb.Stateless;

@Stateless
@Remote(IManufactureService.class)
public class ManufactureServiceBean extends BaseMaintenanceServiceBean implements IManufactureService {

    @Override
    public List<Manufacture> searchManufacture(long accountId, long locationId, String dispStatus, String strSearchWord, String orderClause) {
        return ((IManufactureManager) this.getManagerBean(ManufactureManagerBean.class)).searchManufacture(accountId, locationId, dispStatus, strSearchWord, orderClause);
    }

    @Override
    public Manufacture getManufactureDefault(long accountId, long locationId) {
        return ((IManufactureManager) this.getManagerBean(ManufactureManagerBean.class)).getManufactureDefault(accountId, locationId);
    }
}
