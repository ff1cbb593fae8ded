/*
 * Declares lookup, add, update and delete of CustomerUser records, with update and delete keyed by
 * a Long id.
 */
package ez.store.maintenance.ejb.session.manager;

import ez.store.maintenance.ejb.entity.CustomerUser;

public interface ICustomerUserManager extends IBaseMaintenanceManager {

    /**
     * Looks up by account, username and password together.
     */
    CustomerUser getCustomerUser(Long accountId, String username, String password);

    CustomerUser addCustomerUser(CustomerUser user);

    void updateCustomerUser(Long customerUserId, CustomerUser user);

    void deleteCustomerUser(Long customerUserId);
}
