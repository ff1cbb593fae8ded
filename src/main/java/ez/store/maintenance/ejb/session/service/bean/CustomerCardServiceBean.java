/*
 * Remote stateless service for customer cards: each method looks up the customer card manager
 * through the inherited getManagerBean and forwards its arguments, with no checks of its own.
 * Single-card operations are keyed by a BigInteger customer id. List queries are scoped by a Long
 * account id, optionally narrowed by card number or update date.
 */
package ez.store.maintenance.ejb.session.service.bean;

import ez.store.maintenance.ejb.entity.CustomerCard;
import ez.store.maintenance.ejb.session.manager.ICustomerCardManager;
import ez.store.maintenance.ejb.session.manager.bean.CustomerCardManagerBean;
import ez.store.maintenance.ejb.session.service.ICustomerCardService;

import java.math.BigInteger;
import java.util.Date;
import java.util.List;

import javax.ejb.Remote;
import javax.ejb.Stateless;

@Stateless
@Remote(ICustomerCardService.class)
public class CustomerCardServiceBean extends BaseMaintenanceServiceBean implements ICustomerCardService {

	public CustomerCard addCustomerCard(CustomerCard bean)
	{
		// The manager is looked up inside each method rather than held in a field, so a new JNDI
		// lookup runs on every call.
		ICustomerCardManager manager = (ICustomerCardManager) getManagerBean(CustomerCardManagerBean.class);
		return manager.addCustomerCard(bean);
	}
	
	public int updateCustomerCard(BigInteger customerId, CustomerCard bean)
	{
		ICustomerCardManager manager = (ICustomerCardManager) getManagerBean(CustomerCardManagerBean.class);
		return manager.updateCustomerCard(customerId, bean);
	}
	
	public CustomerCard getCustomerCardByIdCustomer(BigInteger customerId)
	{
		ICustomerCardManager manager = (ICustomerCardManager) getManagerBean(CustomerCardManagerBean.class);
		return manager.getCustomerCardByIdCustomer(customerId);
	}
	
	public void deleteCustomerCard(BigInteger customerId)
	{
		ICustomerCardManager manager = (ICustomerCardManager) getManagerBean(CustomerCardManagerBean.class);
		manager.deleteCustomerCard(customerId);
	}

	@Override
	public List<CustomerCard> getCustomerCardByCardNumber(Long accountId,
			String cardNumber) {
		return ((ICustomerCardManager) getManagerBean(CustomerCardManagerBean.class)).getCustomerCardByCardNumber(accountId, cardNumber);
	}
	
	@Override
	public List<CustomerCard> getAllCustomerCard(Long accountId) {
		return ((ICustomerCardManager) getManagerBean(CustomerCardManagerBean.class)).getAllCustomerCard(accountId);
	}
	
	public List<CustomerCard> getCustomerCardsByUpdateDate(Long accountId, Date updateDate) {
		// updateDate is passed through as given; how records are matched against it is defined by
		// the manager.
		return ((ICustomerCardManager) getManagerBean(CustomerCardManagerBean.class)).getCustomerCardsByUpdateDate(accountId, updateDate);
	}
}
