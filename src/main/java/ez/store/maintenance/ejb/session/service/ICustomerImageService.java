package ez.store.maintenance.ejb.session.service;

import ez.store.maintenance.ejb.entity.CustomerImage;

import java.math.BigInteger;

public interface ICustomerImageService extends IBaseMaintenanceService {

    CustomerImage addCustomerImage(CustomerImage customerImage);

    int updateCustomerImage(Long customerImageId, CustomerImage customerImage);

    /**
     * Images are keyed by BigInteger customer id, but update takes a Long image id plus the image.
     */
    CustomerImage getCustomerImageByIdCustomer(BigInteger customerId);

    void deleteCustomerImage(BigInteger customerId);
}
