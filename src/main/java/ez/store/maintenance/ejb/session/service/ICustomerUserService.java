/*
 * Declares the contract for CustomerUser accounts: a lookup by store, username and passwd, plus
 * add, update by id and delete. Only add returns the entity.
 */
package ez.store.maintenance.ejb.session.service;

import ez.store.maintenance.ejb.entity.CustomerUser;

public interface ICustomerUserService extends IBaseMaintenanceService {

    CustomerUser getCustomerUser(Long storeId, String username, String passwd);

    CustomerUser addCustomerUser(CustomerUser customerUser);

    void updateCustomerUser(Long customerUserId, CustomerUser customerUser);

    /**
     * Takes only the customer user id.
     */
    void deleteCustomerUser(Long customerUserId);

}
