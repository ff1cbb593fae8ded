/*
 * Remote stateless service for customer images that looks up the customer image manager through
 * the inherited getManagerBean in each method and forwards the call unchanged.
 */
package ez.store.maintenance.ejb.session.service.bean;

import ez.store.maintenance.ejb.entity.CustomerImage;
import ez.store.maintenance.ejb.session.manager.ICustomerImageManager;
import ez.store.maintenance.ejb.session.manager.bean.CustomerImageManagerBean;
import ez.store.maintenance.ejb.session.service.ICustomerImageService;

import java.math.BigInteger;

import javax.ejb.Remote;
import javax.ejb.Stateless;

@Stateless
@Remote(ICustomerImageService.class)
public class CustomerImageServiceBean extends BaseMaintenanceServiceBean implements ICustomerImageService {

	public CustomerImage addCustomerImage(CustomerImage bean)
	{
		ICustomerImageManager manager = (ICustomerImageManager) getManagerBean(CustomerImageManagerBean.class);
		return manager.addCustomerImage(bean);
	}
	
	public int updateCustomerImage(Long customerImageId, CustomerImage bean)
	{
		ICustomerImageManager manager = (ICustomerImageManager) getManagerBean(CustomerImageManagerBean.class);
		// Updates are keyed by the image id (Long), while reads and deletes are keyed by the
		// customer id (BigInteger), so a caller needs the image's own id to update it.
		return manager.updateCustomerImage(customerImageId, bean);
	}
	
	public CustomerImage getCustomerImageByIdCustomer(BigInteger customerId)
	{
		ICustomerImageManager manager = (ICustomerImageManager) getManagerBean(CustomerImageManagerBean.class);
		return manager.getCustomerImageByIdCustomer(customerId);
	}
	
	public void deleteCustomerImage(BigInteger customerId)
	{
		ICustomerImageManager manager = (ICustomerImageManager) getManagerBean(CustomerImageManagerBean.class);
		manager.deleteCustomerImage(customerId);
	}
}
