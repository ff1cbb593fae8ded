/*
 * Stateless local EJB that stores and reads customer images through the inherited entityManager.
 * New images are persisted as entities, while updates, lookups and deletes run JPQL statements.
 * The bulk update and delete statements bypass the persistence context, so CustomerImage instances
 * already loaded in it are not refreshed by them.
 */
package ez.store.maintenance.ejb.session.manager.bean;

import ez.store.maintenance.ejb.entity.CustomerImage;
import ez.store.maintenance.ejb.session.manager.ICustomerImageManager;

import java.math.BigInteger;
import java.util.List;

import javax.ejb.Local;
import javax.ejb.Stateless;
import javax.persistence.Query;
import javax.persistence.TypedQuery;

@Stateless
@Local({ICustomerImageManager.class})
public class CustomerImageManagerBean extends BaseMaintenanceManagerBean implements
		ICustomerImageManager {

	@Override
	public CustomerImage addCustomerImage(CustomerImage bean) {
		entityManager.persist(bean);
		return bean;
	}

	@Override
	public int updateCustomerImage(Long customerImageId, CustomerImage bean) {
		try {
			String sql = "update CustomerImage set customerId = :customerId, customerImageContent =:customerImageContent, isDefault =:isDefault, updDttm =:updDttm, updUser =:updUser where customerImageId = :customerImageId";
			Query query = entityManager.createQuery(sql);
			query.setParameter("customerId", bean.getCustomerId());
			query.setParameter("customerImageContent", bean.getCustomerImageContent());
			query.setParameter("isDefault", bean.getIsDefault());
			query.setParameter("updDttm", bean.getUpdDttm());
			query.setParameter("updUser", bean.getUpdUser());
			query.setParameter("customerImageId", customerImageId);
			query.executeUpdate();
			// 0 comes back even when no row matched, because the row count from executeUpdate is
			// ignored; -1 comes back only when the update throws.
			return 0;
		} catch (Exception e) {
			return -1;
		}
	}

	@Override
	public CustomerImage getCustomerImageByIdCustomer(BigInteger customerId) {
		TypedQuery<CustomerImage> query = entityManager.createQuery("from CustomerImage where customerId=:customerId", CustomerImage.class);
		query.setParameter("customerId", customerId);
		List<CustomerImage> list = query.getResultList();
		// Nothing here prevents several images per customer, so only the first returned row is
		// used, with no ordering, and null means the customer has none.
		if (list.size() > 0) {
			return list.get(0);
		}
		return null;
	}

	@Override
	public void deleteCustomerImage(BigInteger customerId) {
		// Removes every image row of the customer in one statement.
		Query query = entityManager.createQuery("delete from CustomerImage where customerId=:customerId");
		query.setParameter("customerId", customerId);
		query.executeUpdate();
	}
}
