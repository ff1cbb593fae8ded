/*
 * Forwards getting-started record operations from a stateless remote EJB to the getting-started
 * manager, which is resolved through the inherited lookup on every call. Reads are scoped by
 * account id. Update and delete pass only the bean or id and return the manager's long result
 * unchanged.
 */
package ez.store.maintenance.ejb.session.service.bean;

import ez.store.maintenance.ejb.entity.GettingStarted;
import ez.store.maintenance.ejb.session.manager.IGettingStartedManager;
import ez.store.maintenance.ejb.session.manager.bean.GettingStartedManagerBean;
import ez.store.maintenance.ejb.session.service.IGettingStartedService;

import java.util.List;

import javax.ejb.Remote;
import javax.ejb.Stateless;

@Stateless
@Remote(IGettingStartedService.class)
public class GettingStartedServiceBean extends BaseMaintenanceServiceBean implements IGettingStartedService{

    private IGettingStartedManager getGettingStartedManagerBean() {
        return (IGettingStartedManager) this.getManagerBean(GettingStartedManagerBean.class);
    }

    @Override
    public GettingStarted insertGettingStarted(GettingStarted bean) {
        return getGettingStartedManagerBean().insertGettingStarted(bean);
    }

    @Override
    public long updateGettingStarted(GettingStarted bean) {
        return getGettingStartedManagerBean().updateGettingStarted(bean);
    }

    @Override
    public long deleteGettingStarted(Long gettingStartedId) {
        // Deletes by record id alone with no account id, unlike the reads below, which all take
        // the account.
        return getGettingStartedManagerBean().deleteGettingStarted(gettingStartedId);
    }

    @Override
    public GettingStarted getGettingStartedById(Long accountId, Long gettingStartedId) {
        return getGettingStartedManagerBean().getGettingStartedById(accountId, gettingStartedId);
    }

    @Override
    public GettingStarted getGettingStartedByUserId(Long accountId, Long userId) {
         return getGettingStartedManagerBean().getGettingStartedByUserId(accountId, userId);
    }

    @Override
    public List<GettingStarted> getAllGettingStarted(Long accountId) {
         return getGettingStartedManagerBean().getAllGettingStarted(accountId);
    }

    @Override
    public List<GettingStarted> searchGettingStarted(Long accountId, String keyword, String orderClause) {
         return getGettingStartedManagerBean().searchGettingStarted(accountId, keyword, orderClause);
    }

}
