/*
 * Exposes customer prepaid card operations as a stateless remote EJB, forwarding each call to the
 * card manager found through the inherited getManagerBean lookup. The bean holds no fields, so it
 * looks the manager up again on every call and returns the manager's result as is. The only
 * argument it adds is the null order clause in the shorter search overload.
 */
package ez.store.maintenance.ejb.session.service.bean;

import ez.store.maintenance.ejb.entity.CustomerPrepaidCard;
import ez.store.maintenance.ejb.session.manager.ICustomerPrepaidCardManager;
import ez.store.maintenance.ejb.session.manager.bean.CustomerPrepaidCardManagerBean;
import ez.store.maintenance.ejb.session.service.ICustomerPrepaidCardService;

import java.util.Date;
import java.util.List;

import javax.ejb.Remote;
import javax.ejb.Stateless;

@Stateless
@Remote(ICustomerPrepaidCardService.class)
public class CustomerPrepaidCardServiceBean extends BaseMaintenanceServiceBean implements ICustomerPrepaidCardService {

	/**
	 * Looks the manager up by its bean class and casts it to the manager interface. If the
	 * returned bean does not implement ICustomerPrepaidCardManager, any public method fails here
	 * with ClassCastException.
	 */
	private ICustomerPrepaidCardManager getCustomerPrepaidCardManager() {
		return (ICustomerPrepaidCardManager) getManagerBean(CustomerPrepaidCardManagerBean.class);
	}

	@Override
	public CustomerPrepaidCard addCustomerPrepaidCard(CustomerPrepaidCard bean) {
		return getCustomerPrepaidCardManager().addCustomerPrepaidCard(bean);
	}

	@Override
	public int updateCustomerPrepaidCard(Long prepaidCardId, CustomerPrepaidCard bean) {
		// The card id and the bean are passed separately. The int count comes straight from the
		// manager.
		return getCustomerPrepaidCardManager().updateCustomerPrepaidCard(prepaidCardId, bean);
	}

	@Override
	public int resetPinCode(Long prepaidCardId, String pinCode) {
		// The new PIN code is passed exactly as given. Any check or transformation of it happens
		// in the manager, not here.
		return getCustomerPrepaidCardManager().resetPinCode(prepaidCardId, pinCode);
	}

	@Override
	public CustomerPrepaidCard getCustomerPrepaidCardById(Long prepaidCardId) {
		return getCustomerPrepaidCardManager().getCustomerPrepaidCardById(prepaidCardId);
	}

	@Override
	public void deleteCustomerPrepaidCard(Long prepaidCardId) {
		getCustomerPrepaidCardManager().deleteCustomerPrepaidCard(prepaidCardId);
	}

	@Override
	public List<CustomerPrepaidCard> getCustomerPrepaidCardByCardNumber(Long accountId, String cardNumber) {
		return getCustomerPrepaidCardManager().getCustomerPrepaidCardByCardNumber(accountId, cardNumber);
	}

	@Override
	public List<CustomerPrepaidCard> searchCustomerPrepaidCard(Long accountId, String cardCode, String keyword,
			String keywordEncrypt, Date fromIssueDate, Date toIssueDate, Date fromExpireDate, Date toExpireDate) {
		// Passes null as the order clause, so the manager applies its own ordering. The
		// nine-argument overload below differs only in forwarding the caller's clause.
		return getCustomerPrepaidCardManager().searchCustomerPrepaidCard(accountId, cardCode, keyword, keywordEncrypt,
				fromIssueDate, toIssueDate, fromExpireDate, toExpireDate, null);
	}

	@Override
	public List<CustomerPrepaidCard> getCustomerPrepaidCardsByUpdateDate(Long accountId, Date date) {
		// The account id and the date go through unchanged. How the date bounds the update time is
		// up to the manager.
		return getCustomerPrepaidCardManager().getCustomerPrepaidCardsByUpdateDate(accountId, date);
	}

	@Override
	public List<CustomerPrepaidCard> searchCustomerPrepaidCard(Long accountId, String cardCode, String keyword,
			String keywordEncrypt, Date fromIssueDate, Date toIssueDate, Date fromExpireDate, Date toExpireDate,
			String orderClause) {
		return getCustomerPrepaidCardManager().searchCustomerPrepaidCard(accountId, cardCode, keyword, keywordEncrypt,
				fromIssueDate, toIssueDate, fromExpireDate, toExpireDate, orderClause);
	}
}
