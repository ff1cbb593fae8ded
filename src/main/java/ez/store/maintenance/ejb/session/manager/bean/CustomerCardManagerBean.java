/*
 * Reads and writes CustomerCard rows keyed by customer: add persists the bean, update and delete
 * run bulk JPQL statements by customerId, and the lookups filter by customer, by account and card
 * number, or by account and change date.
 */
package ez.store.maintenance.ejb.session.manager.bean;

import ez.store.maintenance.ejb.entity.CustomerCard;
import ez.store.maintenance.ejb.session.manager.ICustomerCardManager;

import java.math.BigInteger;
import java.util.Date;
import java.util.List;

import javax.ejb.Local;
import javax.ejb.Stateless;
import javax.persistence.Query;
import javax.persistence.TypedQuery;

@Stateless
@Local({ICustomerCardManager.class})
public class CustomerCardManagerBean extends BaseMaintenanceManagerBean implements
		ICustomerCardManager {

	@Override
	public CustomerCard addCustomerCard(CustomerCard bean) {
		entityManager.persist(bean);
		return bean;
	}

	@Override
	public int updateCustomerCard(BigInteger customerId, CustomerCard bean) {
		// Success returns 0 even when no row matched, and any exception returns -1 instead of
		// propagating.
		try {
			// Only the card number and the update stamp and user change, and every card with this
			// customerId gets the new values.
			String sql = "update CustomerCard set cardNumber =:cardNumber, updDttm =:updDttm, updUser =:updUser where customerId = :customerId";
			Query query = entityManager.createQuery(sql);
			query.setParameter("cardNumber", bean.getCardNumber());
			query.setParameter("updDttm", bean.getUpdDttm());
			query.setParameter("updUser", bean.getUpdUser());
			query.setParameter("customerId", customerId);
			query.executeUpdate();
			return 0;
		} catch (Exception e) {
			return -1;
		}
	}

	@Override
	public CustomerCard getCustomerCardByIdCustomer(BigInteger customerId) {
		TypedQuery<CustomerCard> query = entityManager.createQuery("from CustomerCard where customerId=:customerId", CustomerCard.class);
		query.setParameter("customerId", customerId);
		List<CustomerCard> list = query.getResultList();
		// With several cards for the customer the first returned row wins, which without an order
		// by depends on the database; none gives null.
		if (list.size() > 0) {
			return list.get(0);
		}
		return null;
	}

	@Override
	public void deleteCustomerCard(BigInteger customerId) {
		// Removes every card of the customer in one bulk statement, bypassing the persistence
		// context.
		Query query = entityManager.createQuery("delete from CustomerCard where customerId=:customerId");
		query.setParameter("customerId", customerId);
		query.executeUpdate();
	}

	@Override
	public List<CustomerCard> getCustomerCardByCardNumber(Long accountId, String cardNumber) {
		TypedQuery<CustomerCard> query = entityManager.createQuery("from CustomerCard where accountId=:accountId and cardNumber=:cardNumber", CustomerCard.class);
		query.setParameter("accountId", accountId);
		query.setParameter("cardNumber", cardNumber);
		return query.getResultList();
	}

	@Override
	public List<CustomerCard> getAllCustomerCard(Long accountId) {
		TypedQuery<CustomerCard> query = entityManager.createQuery("from CustomerCard where accountId=:accountId", CustomerCard.class);
		query.setParameter("accountId", accountId);
		return query.getResultList();
	}

	@Override
	public List<CustomerCard> getCustomerCardsByUpdateDate(Long accountId, Date updateDate) {
		String sql = "from CustomerCard where accountId=:accountId";
		// A null date returns every card of the account; otherwise only cards created or updated
		// on or after it.
		if (updateDate != null) {
			// The OR covers rows never updated: a null updDttm makes its comparison unknown, and
			// the regDttm test still matches them.
			sql += " and (regDttm>=:updDate or updDttm>=:updDate)";
		}
		TypedQuery<CustomerCard> query = entityManager.createQuery(sql, CustomerCard.class);
		query.setParameter("accountId", accountId);
		if (updateDate != null) {
			query.setParameter("updDate", updateDate);
		}
		return query.getResultList();
	}
}
