/*
 * Exposes customer user lookup, creation, update and deletion as a stateless remote EJB,
 * forwarding each call with its arguments unchanged. The target is the manager obtained through
 * getManagerBean, and the bean keeps no state between calls.
 */
package ez.store.maintenance.ejb.session.service.bean;

import ez.store.maintenance.ejb.entity.CustomerUser;
import ez.store.maintenance.ejb.session.manager.ICustomerUserManager;
import ez.store.maintenance.ejb.session.manager.bean.CustomerUserManagerBean;
import ez.store.maintenance.ejb.session.service.ICustomerUserService;

import javax.ejb.Remote;
import javax.ejb.Stateless;

@Stateless
@Remote(ICustomerUserService.class)
public class CustomerUserServiceBean extends BaseMaintenanceServiceBean implements ICustomerUserService {
	
	/**
	 * Looked up afresh on every call. The cast throws ClassCastException if the returned bean does
	 * not implement ICustomerUserManager.
	 */
	private ICustomerUserManager getManager() {
		return (ICustomerUserManager) getManagerBean(CustomerUserManagerBean.class);
	}

	@Override
	public CustomerUser getCustomerUser(Long accountId, String userName, String userPassword) {
		// The account id, user name and password reach the manager as given. What comes back when
		// nothing matches depends on the manager.
		return getManager().getCustomerUser(accountId, userName, userPassword);
	}

	@Override
	public CustomerUser addCustomerUser(CustomerUser bean) {
		return getManager().addCustomerUser(bean);
	}

	@Override
	public void updateCustomerUser(Long customerUserId, CustomerUser bean) {
		// Returns nothing, so any failure surfaces only as an exception from the manager.
		getManager().updateCustomerUser(customerUserId, bean);
	}

	@Override
	public void deleteCustomerUser(Long customerUserId) {
		getManager().deleteCustomerUser(customerUserId);
	}
}
