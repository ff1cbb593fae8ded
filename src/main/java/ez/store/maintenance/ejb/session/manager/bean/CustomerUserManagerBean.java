/*
 * Stateless local EJB for customer login records: it finds a user by account, name and password,
 * and it inserts, updates or deletes users through the inherited entityManager.
 */
package ez.store.maintenance.ejb.session.manager.bean;

import ez.store.maintenance.ejb.entity.CustomerUser;
import ez.store.maintenance.ejb.session.manager.ICustomerUserManager;

import java.util.List;

import javax.ejb.Local;
import javax.ejb.Stateless;
import javax.persistence.Query;
import javax.persistence.TypedQuery;

@Stateless
@Local({ICustomerUserManager.class})
public class CustomerUserManagerBean extends BaseMaintenanceManagerBean implements
		ICustomerUserManager {

	@Override
	public CustomerUser getCustomerUser(Long accountId, String userName, String userPassword) {
		// The password is matched by plain equality in JPQL, so callers must pass it in the form
		// it is stored; rows whose dispStatus is "9" never match.
		String sql = "from CustomerUser where accountId=:accountId and userName=:userName and userPassword=:userPassword and dispStatus!=:dispStatus";
		TypedQuery<CustomerUser> query = entityManager.createQuery(sql, CustomerUser.class);
		query.setParameter("accountId", accountId);
		query.setParameter("userName", userName);
		query.setParameter("userPassword", userPassword);
		query.setParameter("dispStatus", "9");
		List<CustomerUser> list = query.getResultList();
		// With duplicate matches the first row is returned; no match gives null.
		if (list.size() > 0) {
			return list.get(0);
		}
		return null;
	}

	@Override
	public CustomerUser addCustomerUser(CustomerUser bean) {
		entityManager.persist(bean);
		return bean;
	}

	@Override
	public void updateCustomerUser(Long customerUserId, CustomerUser bean) {
		// accountId is not in the set list and stays as stored. Unlike the image and card updates,
		// errors propagate here, and an unknown id simply updates nothing.
		String sql = "update CustomerUser set userName =:userName, userPassword =:userPassword, dispStatus =:dispStatus, updDttm =:updDttm, updUser =:updUser where customerUserId = :customerUserId";
		Query query = entityManager.createQuery(sql);
		query.setParameter("userName", bean.getUserName());
		query.setParameter("userPassword", bean.getUserPassword());
		query.setParameter("dispStatus", bean.getDispStatus());
		query.setParameter("updDttm", bean.getUpdDttm());
		query.setParameter("updUser", bean.getUpdUser());
		query.setParameter("customerUserId", customerUserId);
		query.executeUpdate();
	}

	@Override
	public void deleteCustomerUser(Long customerUserId) {
		// Removes the row itself rather than changing its dispStatus.
		Query query = entityManager.createQuery("delete from CustomerUser where customerUserId=:customerUserId");
		query.setParameter("customerUserId", customerUserId);
		query.executeUpdate();
	}
}
