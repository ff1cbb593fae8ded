/*
 * Gives remote callers read and update access to loyalty token records keyed by invoice id,
 * forwarding each call to the token manager through a private lookup helper.
 */
package ez.store.maintenance.ejb.session.service.bean;

import ez.store.maintenance.ejb.entity.LoyaltyEztoken;
import ez.store.maintenance.ejb.session.manager.ILoyaltyEztokenManager;
import ez.store.maintenance.ejb.session.manager.bean.LoyaltyEztokenManagerBean;
import ez.store.maintenance.ejb.session.service.ILoyaltyEztokenService;

import java.math.BigInteger;

import javax.ejb.Remote;
import javax.ejb.Stateless;

@Stateless
@Remote(ILoyaltyEztokenService.class)
public class LoyaltyEztokenServiceBean extends BaseMaintenanceServiceBean implements ILoyaltyEztokenService {

    private ILoyaltyEztokenManager getLoyaltyEztokenManager() {
        return (ILoyaltyEztokenManager) getManagerBean(LoyaltyEztokenManagerBean.class);
    }

    @Override
    public LoyaltyEztoken getLoyaltyEztokenByInvoiceId(BigInteger invoiceId) {
        return getLoyaltyEztokenManager().getLoyaltyEztokenByInvoiceId(invoiceId);
    }

    @Override
    public void updateIsExpridate(BigInteger invoiceId) {
        getLoyaltyEztokenManager().updateIsExpridate(invoiceId);
    }

    @Override
    public void updateLoyaltyEztoken(LoyaltyEztoken loyaltyEztoken) {
        getLoyaltyEztokenManager().updateLoyaltyEztoken(loyaltyEztoken);
    }
}
