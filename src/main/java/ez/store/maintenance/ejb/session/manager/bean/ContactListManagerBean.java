/*
 * Stateless EJB that stores contact lists and their contacts through JPQL on the inherited
 * entityManager. Writes to contacts also adjust ContactList.totalContact: insertContact adds one,
 * deleteContact subtracts one, and updateContactList recounts it from the Contact rows. The search
 * methods build their query text step by step and then bind only the parameters whose clause was
 * added, so each optional condition is tested the same way in both places. The update and delete
 * methods catch exceptions and return -1 instead of throwing.
 */
package ez.store.maintenance.ejb.session.manager.bean;

import ez.store.maintenance.ejb.entity.Contact;
import ez.store.maintenance.ejb.entity.ContactList;
import ez.store.maintenance.ejb.entity.CustomerContact;
import ez.store.maintenance.ejb.entity.vo.ViewContact;
import ez.store.maintenance.ejb.entity.vo.ViewCustomerContact;
import ez.store.maintenance.ejb.session.manager.IContactListManager;
import ez.utils.string.StringUtils;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javax.ejb.Local;
import javax.ejb.Stateless;
import javax.persistence.Query;
import javax.persistence.TypedQuery;

@Stateless
@Local(IContactListManager.class)
public class ContactListManagerBean extends BaseMaintenanceManagerBean implements IContactListManager {

	@Override
	public ContactList insertContactList(ContactList bean) {
		// persist comes from the base class, and the same instance passed in is handed back rather
		// than a copy.
		persist(bean);
		return bean;
	}

	@Override
	public ContactList getContactListById(Long contactListId) {
		String sql = "FROM ContactList WHERE (contactListId =:contactListId) order by contactListId";
		Query query = this.entityManager.createQuery(sql);
		query.setParameter("contactListId",contactListId);
		List<?> r = query.getResultList();
		// Returns the first match, or null when no row has this id, rather than throwing as
		// getSingleResult would.
		return r.isEmpty() ? null : (ContactList) r.get(0);
	}
	
	@Override
	public Contact getContactById(Long contactId) {
		String sql = "FROM Contact WHERE (contactId =:contactId) order by contactId";
		Query query = this.entityManager.createQuery(sql);
		query.setParameter("contactId",contactId);
		List<?> r = query.getResultList();
		return r.isEmpty() ? null : (Contact) r.get(0);
	}
	
	@Override
	public long updateContactList(Long contactListId, ContactList bean) {
		//Get totalContact from Contact
		TypedQuery<Contact> contactQuery = entityManager.createQuery("FROM Contact WHERE contactListId = "
					+ contactListId, Contact.class);
		// The total is the number of Contact rows that currently reference the list, so it
		// replaces whatever the increments and decrements elsewhere left behind; with no rows it
		// stays 0.
		int totalContact = 0;
		List<Contact> contacts = contactQuery.getResultList();
		if (contacts != null && contacts.size() > 0) {
			totalContact = contacts.size();
		}
		try {
			String sql = "update ContactList set listType = :listType, listName =:listName, totalContact =:totalContact, updDttm =:updDttm, updUser =:updUser where contactListId = :contactListId";
			Query query = this.entityManager.createQuery(sql);
			query.setParameter("listType",bean.getListType());
			query.setParameter("listName",bean.getListName());
			query.setParameter("totalContact", totalContact);
			query.setParameter("updDttm",bean.getUpdDttm());
			query.setParameter("updUser",bean.getUpdUser());
			query.setParameter("contactListId",contactListId);
			query.executeUpdate();
			// Flushing inside the try makes errors from pending changes surface here, where they
			// become the -1 result.
			entityManager.flush();
		} catch (Exception e) {
			return -1;
		}
		// On success the list id is echoed back; -1 means the update failed.
		return contactListId;
	}

	@Override
	public long deleteContactList(Long contactListId) {
		// The list row is removed first, then every Contact carrying its id. Both are bulk
		// deletes, so entities already loaded in this persistence context are not changed. The
		// method returns 0 for success and -1 for failure.
		try {
			//Delete contact list
			String sql = "delete from ContactList where contactListId = :contactListId";
			Query query = this.entityManager.createQuery(sql);
			query.setParameter("contactListId",contactListId);
			query.executeUpdate();
			
			//Delete contact which belong to contact list
			sql = "delete from Contact where contactListId = :contactListId";
			query = this.entityManager.createQuery(sql);
			query.setParameter("contactListId",contactListId);
			query.executeUpdate();
			
			entityManager.flush();
		} catch (Exception e) {
			return -1;
		}
		return 0;
	}

	@Override
	public List<ContactList> searchContactList(Long accountId, Long locationId, Long contactListId, String listType, String keyword, String orderClause, int currentPage, int itemsPerPage) {
		// Only lists of the given account with dispStatus "1" are returned, and listName must
		// contain the keyword; an empty keyword gives the pattern %%, which matches every non-null
		// listName.
		String sql = "from ContactList where (accountId =:accountId) and dispStatus =:dispStatus and (listName LIKE :keyword) ";
		
		if (listType != null && !listType.isEmpty()) {
			sql += "AND (listType =:listType) ";
		}

		if (contactListId != null && contactListId > 0) {
			// A positive contactListId removes that one list from the results instead of selecting
			// it.
			sql += " and (contactListId !=:contactListId) ";
		}
		
		if (orderClause == null || orderClause.isEmpty()) {
			sql += "order by contactListId";
		}
		else {
			// A caller's orderClause is appended verbatim after the trailing space, so it must
			// supply its own order by keyword.
			sql += orderClause;
		}
		TypedQuery<ContactList> query = this.entityManager.createQuery(sql, ContactList.class);
		query.setParameter("accountId",accountId);
		query.setParameter("dispStatus", "1");
		
		if (contactListId != null && contactListId > 0) {
			query.setParameter("contactListId", contactListId);
		}
		
		if (listType != null && !listType.isEmpty()) {
			query.setParameter("listType", listType);
		}
		
		query.setParameter("keyword","%" + keyword + "%");
		
		// currentPage is zero-based: page 2 with 10 items per page starts at row 20 and returns at
		// most 10 rows. An itemsPerPage of 0 or less returns all matches.
		if (itemsPerPage > 0) {
			query.setMaxResults(itemsPerPage);
			query.setFirstResult(currentPage * itemsPerPage);
		}
		return query.getResultList();
	}

	@Override
	public Contact insertContact(Contact bean) {
		// The counter is raised with a bulk update after persisting, so a ContactList already
		// loaded in this persistence context keeps its old totalContact. If no list has this
		// contactListId, the update touches nothing.
		persist(bean);
		//Update total_record in ContactList
		String sql = "update ContactList set totalContact = totalContact + 1 where contactListId = :contactListId";
		Query query = this.entityManager.createQuery(sql);
		query.setParameter("contactListId", bean.getContactListId());
		query.executeUpdate();
		return bean;
	}

	@Override
	public long updateContact(Long contactId, Contact bean) {
		try {
				// Overwrites the listed columns with the bean's values, nulls included. It can
				// move the contact to another list through contactListId without changing either
				// list's totalContact. Returns contactId, or -1 on failure.
				String sql = "update Contact set contactListId = :contactListId, " +
										"contactType =:contactType, contactName =:contactName, contactPhone =:contactPhone, " +
										"email =:email, fax =:fax, title =:title, stateId =:stateId, phone =:phone, " +
										"address =:address, description =:description, companyName =:companyName " +
										"where contactId = :contactId";
			Query query = this.entityManager.createQuery(sql);
			query.setParameter("contactListId",bean.getContactListId());
			query.setParameter("contactType", bean.getContactType());
			query.setParameter("contactName",bean.getContactName());
			query.setParameter("contactPhone",bean.getContactPhone());
			query.setParameter("email",bean.getEmail());
			query.setParameter("fax",bean.getFax());
			query.setParameter("title",bean.getTitle());
			query.setParameter("stateId", bean.getStateId());
			query.setParameter("description",bean.getDescription());
			query.setParameter("phone",bean.getPhone());
			query.setParameter("address",bean.getAddress());
			query.setParameter("description",bean.getDescription());
			query.setParameter("companyName",bean.getCompanyName());
			query.setParameter("contactId",contactId);
			query.executeUpdate();
			entityManager.flush();
		} catch (Exception e) {
			return -1;
		}
		return contactId;
	}

	@Override
	public long deleteContact(Long contactId) {
		try {
			
			String sql = "from Contact where (contactId =:contactId) order by contactId";
			Query query = this.entityManager.createQuery(sql);
			query.setParameter("contactId",contactId);
			// An unknown contactId makes get(0) throw on the empty list, and the catch turns that
			// into -1.
			Contact contact = (Contact) query.getResultList().get(0);
			
			if (contact != null) {
				// The list id is read before the delete because the counter update below needs it
				// once the row is gone.
				Long contactListId = contact.getContactListId();
				//Delete contact
				sql = "delete from Contact where contactId = :contactId";
				query = this.entityManager.createQuery(sql);
				query.setParameter("contactId",contactId);
				query.executeUpdate();
				System.out.println("remove contact");
				//Update contact list
				sql = "update ContactList set totalContact = totalContact - 1 where contactListId = :contactListId";
				query = this.entityManager.createQuery(sql);
				query.setParameter("contactListId", contactListId);
				query.executeUpdate();
				System.out.println("updateed contactlist:");
			}
			
			entityManager.flush();
		} catch (Exception e) {
			return -1;
		}
		return 0;
	}

	@Override
	public List<Contact> searchContact(Long stateId, Long contactListId, String contactType,
	        String keyword, String orderClause, int currentPage, int itemsPerPage) {
		// Reads ViewContact so the keyword can also match customerCode and customerFullName; only
		// rows of the given list with dispStatus "1" are returned.
		String sql = "from ViewContact as c where (c.contactListId =:contactListId) and c.dispStatus =:dispStatus ";
		// One keyword parameter is reused in all eight LIKE tests. When StringUtils.isNull reports
		// the keyword, no text filter is added and the parameter is not bound.
		if (!StringUtils.isNull(keyword)) {
			sql += " and ((c.contactName LIKE :keyword) or (c.email LIKE :keyword) or (c.address LIKE :keyword) " +
			"or (c.companyName LIKE :keyword) or (c.title LIKE :keyword) or (c.contactPhone LIKE :keyword) " +
			"or (c.customerCode LIKE :keyword) or (c.customerFullName LIKE :keyword) ) ";
		}
		if (stateId != null && stateId > 0) {
			sql += " and (c.stateId =:stateId) ";
		}
		if (contactType != null && !contactType.isEmpty()) {
			sql += " and (c.contactType =:contactType) ";
		}
		// Grouping by contactId keeps one row per contact; an orderClause follows it verbatim and
		// must bring its own order by.
		sql += " group by c.contactId ";

		if (orderClause != null && !orderClause.isEmpty()) {
			sql += orderClause;
		}
		else {
			sql += "order by c.contactId";
		}
		
		TypedQuery<ViewContact> query = this.entityManager.createQuery(sql, ViewContact.class);
		if (stateId != null && stateId > 0) {
			query.setParameter("stateId", stateId);
		}
		if (contactType != null && !contactType.isEmpty()) {
			query.setParameter("contactType", contactType);
		}
		query.setParameter("contactListId", contactListId);
		query.setParameter("dispStatus", "1");
		
		if (!StringUtils.isNull(keyword)) {
			query.setParameter("keyword","%" + keyword + "%");
		}
		if (itemsPerPage > 0) {
			query.setMaxResults(itemsPerPage);
			query.setFirstResult(currentPage * itemsPerPage);
		}
	
		List<ViewContact> list = query.getResultList();
		// Each view row is copied field by field into a new Contact that is not attached to the
		// entityManager, and view columns such as customerCode are not carried over. An empty
		// result gives an empty list, never null.
		List<Contact> lstContact = new ArrayList<Contact>();
		if (list != null && !list.isEmpty()) {
			int n = list.size();
			for (int i = 0; i < n; i++) {
				ViewContact view = list.get(i);
				Contact bean = new Contact();
				
				bean.setContactId(view.getContactId());
				bean.setContactListId(view.getContactListId());
				bean.setContactType(view.getContactType());
				bean.setCustomerId(view.getCustomerId());
				bean.setCustomerContactId(view.getCustomerContactId());
				bean.setContactName(view.getContactName());
				bean.setContactPhone(view.getContactPhone());
				bean.setEmail(view.getEmail());
				bean.setDescription(view.getDescription());
				bean.setGender(view.getGender());
				bean.setMobile(view.getMobile());
				bean.setPhone(view.getPhone());
				bean.setFax(view.getFax());
				bean.setCompanyName(view.getCompanyName());
				bean.setTitle(view.getTitle());
				bean.setCountryId(view.getCountryId());
				bean.setZoneId(view.getZoneId());
				bean.setStateId(view.getStateId());
				bean.setCityId(view.getCityId());
				bean.setDistrictId(view.getDistrictId());
				bean.setAddress(view.getAddress());
				bean.setDispStatus(view.getDispStatus());
				
				lstContact.add(bean);
			}
			return lstContact;
		}
		
		return lstContact;
	}

	@Override
	public List<ViewCustomerContact> searchCustomerContact(Long accountId, String keyword, String orderClause) {
		// Rows with dispStatus "7" are left out, and the keyword is matched against seven columns.
		// There is no paging, and without an orderClause there is no fixed order.
		String sql = "FROM ViewCustomerContact WHERE (dispStatus != :deleteStatus) and((contactName LIKE :keyword) OR " +
				"(customerCode LIKE :keyword) OR (contactPhone LIKE :keyword) OR (address LIKE :keyword) OR (customerFullName LIKE :keyword) OR (email LIKE :keyword) or (companyName LIKE :keyword)) ";
		// A null accountId searches across all accounts.
		if (accountId != null) {
			sql += " AND (accountId = :accountId) ";
		}
		if (orderClause != null && !orderClause.isEmpty()) {
			sql += orderClause;
		}
		TypedQuery<ViewCustomerContact> query = this.entityManager.createQuery(sql, ViewCustomerContact.class);
		query.setParameter("deleteStatus","7");
		
		if (accountId != null) {
			query.setParameter("accountId", accountId);
		}
		
		query.setParameter("keyword", "%"+keyword+"%");
		return query.getResultList();
	}

	@Override
	public List<Contact> getContactByEmailAndPhone(Long contactListId, String email, String phone) {
		String sql = "from Contact where dispStatus != :deleteStatus and contactListId =:contactListId ";
		// With both email and phone, a contact matching either one is returned; with only one,
		// just that field is compared. With neither, every contact of the list whose dispStatus is
		// not "7" is returned.
		if (!StringUtils.isNull(email)) {
			if (!StringUtils.isNull(phone))
				sql += " and (email =:email or contactPhone =:phone) ";
			else
				sql += " and email =:email ";
		}
		else if (!StringUtils.isNull(phone)) {
			sql += " and contactPhone =:phone ";
		}
			
		TypedQuery<Contact> query = this.entityManager.createQuery(sql, Contact.class);
		query.setParameter("deleteStatus","7");
		query.setParameter("contactListId",contactListId);
		
		if (!StringUtils.isNull(email)) {
			query.setParameter("email",email);
		}
		if (!StringUtils.isNull(phone)) {
			query.setParameter("phone",phone);
		}
		
		return query.getResultList();
	}

	@Override
	public List<CustomerContact> getContactByCustomerId(BigInteger customerId) {
		// Returns the customer's CustomerContact rows whose dispStatus is "1", in no fixed order.
		String sql = "from CustomerContact where customerId=:customerId and dispStatus=:dispStatus";
		TypedQuery<CustomerContact> query = this.entityManager.createQuery(sql, CustomerContact.class);
		query.setParameter("customerId",customerId);
		query.setParameter("dispStatus","1");
		
		return query.getResultList();
	}
}
