/*
 * Declares create, read, update, delete and search calls for contact lists and for their contacts,
 * plus lookups of customer contacts, over the base manager.
 */
package ez.store.maintenance.ejb.session.manager;

import ez.store.maintenance.ejb.entity.Contact;
import ez.store.maintenance.ejb.entity.ContactList;
import ez.store.maintenance.ejb.entity.CustomerContact;
import ez.store.maintenance.ejb.entity.vo.ViewCustomerContact;

import java.math.BigInteger;
import java.util.List;

public interface IContactListManager extends IBaseMaintenanceManager {

    public ContactList insertContactList(ContactList contactList);

    public ContactList getContactListById (Long id);

    /**
     * The id is passed apart from the entity and a long comes back, as with updateContact and both
     * deletes.
     */
    public long updateContactList(Long id, ContactList contactList);

    public long deleteContactList(Long contactListId);

    /**
     * Takes contactListId beside listType and keyword, with primitive paging ints that can never
     * be null.
     */
    public List<ContactList> searchContactList(Long accountId, Long locationId, Long contactListId, String listType, String keyword, String orderClause, int currentPage, int itemsPerPage);

    public Contact insertContact(Contact contact);

    public long updateContact(Long id, Contact contact);

    public long deleteContact(Long id);

    List<Contact> searchContact(Long stateId, Long contactListId, String contactType, String keyword, String orderClause, int currentPage, int itemsPerPage);

    Contact getContactById(Long id);

    List<ViewCustomerContact>searchCustomerContact(Long accountId, String keyword, String orderClause);

    List<Contact> getContactByEmailAndPhone(Long contactListId, String email, String phone);

    List<CustomerContact> getContactByCustomerId(BigInteger customerId);
}
