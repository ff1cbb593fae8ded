/*
 * Declares the contract for contact lists and their contacts: CRUD and paged search for lists,
 * CRUD and paged search for contacts, and lookups by email and phone. Contacts join a list from
 * three sources, a prospect Contact, a Customer or a CustomerContact, and each of these returns
 * the created Contact. addCustomerAndContactToListContact returns nothing, and updates and deletes
 * return long values.
 */
package ez.store.maintenance.ejb.session.service;

import ez.store.maintenance.ejb.entity.Contact;
import ez.store.maintenance.ejb.entity.ContactList;
import ez.store.maintenance.ejb.entity.Customer;
import ez.store.maintenance.ejb.entity.CustomerContact;
import ez.store.maintenance.ejb.entity.vo.ViewCustomerContact;

import java.util.List;

public interface IContactListService extends IBaseMaintenanceService {

    ContactList insertContactList(ContactList contactList);

    ContactList getContactListById(Long contactListId);

    Contact getContactById(Long contactId);

    long updateContactList(Long contactListId, ContactList contactList);

    long deleteContactList(Long contactListId);

    /**
     * Filters by store, user, category, status and name, then takes orderBy followed by
     * startPosition and maxResult for paging.
     */
    List<ContactList> searchContactList(Long storeId, Long userId, Long categoryId, String status, String name, String orderBy, int startPosition, int maxResult);

    /**
     * Takes store, email and phone and returns ViewCustomerContact views.
     * getContactByEmailAndPhone takes the same three arguments but returns Contact entities.
     */
    List<ViewCustomerContact> searchCustomerContact(Long storeId, String email, String phone);

    Contact addProspectToListContact(Long contactListId, Contact contact);

    Contact addCustomerToListContact(Long contactListId, Customer customer);

    Contact addCustomerContactToListContact(Long contactListId, CustomerContact customerContact);

    Contact insertContact(Contact contact);

    void addCustomerAndContactToListContact(Long contactListId, Customer customer);

    long updateContact(Long contactId, Contact contact);

    long deleteContact(Long contactId);

    List<Contact> searchContact(Long contactListId, Long categoryId, String status, String orderBy, String address, int startPosition, int maxResult);

    List<Contact> getContactByEmailAndPhone(Long storeId, String email, String phone);
}
