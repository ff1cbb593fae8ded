/*
 * Stores and reads an account's loyalty program through a stateless remote EJB that delegates each
 * call to the loyalty program manager.
 */
package ez.store.maintenance.ejb.session.service.bean;

import ez.store.maintenance.ejb.entity.LoyaltyProgram;
import ez.store.maintenance.ejb.session.manager.ILoyaltyProgramManager;
import ez.store.maintenance.ejb.session.manager.bean.LoyaltyProgramManagerBean;
import ez.store.maintenance.ejb.session.service.ILoyaltyProgramService;

import javax.ejb.Remote;
import javax.ejb.Stateless;

@Stateless
@Remote(ILoyaltyProgramService.class)
public class LoyaltyProgramServiceBean extends BaseMaintenanceServiceBean implements ILoyaltyProgramService {

    private ILoyaltyProgramManager getManager() {
        return (ILoyaltyProgramManager) this.getManagerBean(LoyaltyProgramManagerBean.class);
    }

    @Override
    public LoyaltyProgram insert(LoyaltyProgram bean) {
        return getManager().insert(bean);
    }

    @Override
    public LoyaltyProgram getLoyaltyProgramByAccount(Long accountId) {
        return getManager().getLoyaltyProgramByAccount(accountId);
    }

    @Override
    public int update(Long loyaltyProgramId, Long accountId, LoyaltyProgram bean) {
        return getManager().update(loyaltyProgramId, accountId, bean);
    }

}
