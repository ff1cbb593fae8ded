package ez.store.maintenance.ejb.session.manager;

import ez.store.maintenance.ejb.entity.CustomerImage;

import java.math.BigInteger;

public interface ICustomerImageManager extends IBaseMaintenanceManager{

    public CustomerImage addCustomerImage(CustomerImage imgBeans);

    /**
     * Takes a Long image id, while the lookup and delete take a BigInteger customer id.
     */
    public int updateCustomerImage(Long customerImageId, CustomerImage imgBeans);

    public CustomerImage getCustomerImageByIdCustomer(BigInteger customerId);

    public void deleteCustomerImage(BigInteger customerId);

}
