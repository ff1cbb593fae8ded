/*
 * Remote stateless service for contact lists and the contacts in them. Most methods resolve the
 * contact list manager through the inherited getManagerBean lookup and forward their arguments
 * unchanged. The add methods are the exception: each builds a Contact from a prospect, a customer
 * or a customer contact, stamps it with the target list id and a contact type, and inserts it
 * through the manager. addCustomerAndContactToListContact combines these, inserting the customer
 * first and then one contact per customer contact found for that customer.
 */
package ez.store.maintenance.ejb.session.service.bean;

import ez.store.maintenance.consts.MaintenanceConsts;
import ez.store.maintenance.ejb.entity.Contact;
import ez.store.maintenance.ejb.entity.ContactList;
import ez.store.maintenance.ejb.entity.Customer;
import ez.store.maintenance.ejb.entity.CustomerContact;
import ez.store.maintenance.ejb.entity.vo.ViewCustomerContact;
import ez.store.maintenance.ejb.session.manager.IContactListManager;
import ez.store.maintenance.ejb.session.manager.bean.ContactListManagerBean;
import ez.store.maintenance.ejb.session.service.IContactListService;

import java.util.List;

import javax.ejb.Remote;
import javax.ejb.Stateless;

@Stateless
@Remote(IContactListService.class)
public class ContactListServiceBean extends BaseMaintenanceServiceBean implements IContactListService{
	
	/**
	 * Each call performs a fresh JNDI lookup, so a method that calls this several times, like
	 * addCustomerAndContactToListContact, looks the manager up once per use.
	 */
	private IContactListManager getContactListManager() {
		return (IContactListManager) getManagerBean(ContactListManagerBean.class);
	}

	@Override
	public ContactList insertContactList(ContactList bean) {
		return getContactListManager().insertContactList(bean);
	}

	@Override
	public ContactList getContactListById(Long contactListId) {
		return getContactListManager().getContactListById(contactListId);
	}
	@Override
	public Contact getContactById(Long contactId) {
		return getContactListManager().getContactById(contactId);
	}
	
	@Override
	public long updateContactList(Long contactListId, ContactList bean) {
		return getContactListManager().updateContactList(contactListId, bean);
	}

	@Override
	public long deleteContactList(Long contactListId) {
		return getContactListManager().deleteContactList(contactListId);
	}

	@Override
	public List<ContactList> searchContactList(Long accountId, Long locationId, Long contactListId,
			String listType, String keyword, String orderClause,
			int currentPage, int itemsPerPage) {
		// Paging and ordering values pass through unchecked; the manager decides how currentPage
		// and itemsPerPage are applied.
		return getContactListManager().searchContactList(accountId, locationId, contactListId, listType, keyword, orderClause, currentPage, itemsPerPage);
	}

	@Override
	public Contact addProspectToListContact(Long contactListId, Contact bean) {
		// The bean is inserted as passed in, except that it is put in the given list and the
		// contact type is forced to "3" over any value the caller set.
		bean.setContactListId(contactListId);
		bean.setContactType(MaintenanceConsts.CONTACT_TYPE_PROSPECT);
		// Unlike the customer variants, dispStatus is left as the caller set it.
		return getContactListManager().insertContact(bean);
	}

	@Override
	public Contact addCustomerToListContact(Long contactListId, Customer bean) {
		// Copies the customer's id, contact details and location ids into a new Contact. The
		// contact name comes from getCustomerFullName, no customerContactId is set, and dispStatus
		// is fixed at "1". bean must not be null, since its getters are read with no check.
		Contact contact = new Contact();
		contact.setContactListId(contactListId);
		contact.setContactType(MaintenanceConsts.CONTACT_TYPE_CUSTOMER);
		contact.setCustomerId(bean.getCustomerId());
		contact.setContactName(bean.getCustomerFullName());
		contact.setContactPhone(bean.getContactPhone());
		contact.setEmail(bean.getEmail());
		contact.setGender(bean.getGender());
		contact.setPhone(bean.getPhone());
		contact.setMobile(bean.getMobile());
		contact.setCountryId(bean.getCountryId());
		contact.setZoneId(bean.getZoneId());
		contact.setStateId(bean.getStateId());
		contact.setCityId(bean.getCityId());
		contact.setDistrictId(bean.getDistrictId());
		contact.setAddress(bean.getAddress());
		contact.setDescription(bean.getDescription());
		contact.setDispStatus("1");
		return getContactListManager().insertContact(contact);
	}

	@Override
	public Contact addCustomerContactToListContact(Long contactListId, CustomerContact bean) {
		// Same copy as addCustomerToListContact, except that the name comes from getContactName,
		// customerContactId is also copied and the type is the customer-contact constant. The row
		// can then be traced back to both the customer and the specific customer contact.
		Contact contact = new Contact();
		contact.setContactListId(contactListId);
		contact.setContactType(MaintenanceConsts.CONTACT_TYPE_CUSTOMER_CONTACT);
		contact.setCustomerId(bean.getCustomerId());
		contact.setCustomerContactId(bean.getCustomerContactId());
		contact.setContactName(bean.getContactName());
		contact.setContactPhone(bean.getContactPhone());
		contact.setEmail(bean.getEmail());
		contact.setGender(bean.getGender());
		contact.setPhone(bean.getPhone());
		contact.setMobile(bean.getMobile());
		contact.setCountryId(bean.getCountryId());
		contact.setZoneId(bean.getZoneId());
		contact.setStateId(bean.getStateId());
		contact.setCityId(bean.getCityId());
		contact.setDistrictId(bean.getDistrictId());
		contact.setAddress(bean.getAddress());
		contact.setDescription(bean.getDescription());
		contact.setDispStatus("1");
		return getContactListManager().insertContact(contact);
	}

	@Override
	public void addCustomerAndContactToListContact(Long contactListId, Customer bean) {
		// This first block repeats addCustomerToListContact's mapping, but the inserted Contact is
		// not returned, as the method is void.
		Contact contact = new Contact();
		contact.setContactListId(contactListId);
		contact.setContactType(MaintenanceConsts.CONTACT_TYPE_CUSTOMER);
		contact.setCustomerId(bean.getCustomerId());
		contact.setContactName(bean.getCustomerFullName());
		contact.setContactPhone(bean.getContactPhone());
		contact.setEmail(bean.getEmail());
		contact.setGender(bean.getGender());
		contact.setPhone(bean.getPhone());
		contact.setMobile(bean.getMobile());
		contact.setCountryId(bean.getCountryId());
		contact.setZoneId(bean.getZoneId());
		contact.setStateId(bean.getStateId());
		contact.setCityId(bean.getCityId());
		contact.setDistrictId(bean.getDistrictId());
		contact.setAddress(bean.getAddress());
		contact.setDescription(bean.getDescription());
		contact.setDispStatus("1");
		getContactListManager().insertContact(contact);
		
		// The customer contacts are looked up by the customer's id after the customer row is
		// inserted; a null or empty result leaves the customer row as the only insert.
		List<CustomerContact> listContacts = getContactListManager().getContactByCustomerId(bean.getCustomerId());
		if(listContacts!=null && listContacts.size()>0){
			for(CustomerContact customerContact : listContacts){
				// A fresh Contact is made for each row, so every insert gets its own object and no
				// value from the previous row is carried over.
				contact = new Contact();
				contact.setContactListId(contactListId);
				contact.setContactType(MaintenanceConsts.CONTACT_TYPE_CUSTOMER_CONTACT);
				contact.setCustomerId(customerContact.getCustomerId());
				contact.setCustomerContactId(customerContact.getCustomerContactId());
				contact.setContactName(customerContact.getContactName());
				contact.setContactPhone(customerContact.getContactPhone());
				contact.setEmail(customerContact.getEmail());
				contact.setGender(customerContact.getGender());
				contact.setPhone(customerContact.getPhone());
				contact.setMobile(customerContact.getMobile());
				contact.setCountryId(customerContact.getCountryId());
				contact.setZoneId(customerContact.getZoneId());
				contact.setStateId(customerContact.getStateId());
				contact.setCityId(customerContact.getCityId());
				contact.setDistrictId(customerContact.getDistrictId());
				contact.setAddress(customerContact.getAddress());
				contact.setDescription(customerContact.getDescription());
				contact.setDispStatus("1");
				// Each customer contact is inserted by a separate manager call, so for n contacts
				// the method performs 1 + n inserts and 2 + n manager lookups.
				getContactListManager().insertContact(contact);
			}
		}
	}
	
	@Override
	public Contact insertContact(Contact bean) {
		// Inserts the bean as given, without the list id, type or dispStatus stamping that the add
		// methods apply.
		return getContactListManager().insertContact(bean);
	}

	@Override
	public long updateContact(Long contactId, Contact bean) {
		return getContactListManager().updateContact(contactId, bean);
	}

	@Override
	public long deleteContact(Long contactId) {
		return getContactListManager().deleteContact(contactId);
	}

	@Override
	public List<Contact> searchContact(Long stateId, Long contactListId,
			String contactType, String keyword, String orderClause,
			int currentPage, int itemsPerPage) {
		return getContactListManager().searchContact(stateId, contactListId, contactType, keyword, orderClause, currentPage, itemsPerPage);
	}

	@Override
	public List<ViewCustomerContact> searchCustomerContact(Long accountId,
			String keyword, String orderClause) {
		return getContactListManager().searchCustomerContact(accountId, keyword, orderClause);
	}

	@Override
	public List<Contact> getContactByEmailAndPhone(Long contactListId, String email, String phone) {
		return getContactListManager().getContactByEmailAndPhone(contactListId, email, phone);
	}

}
