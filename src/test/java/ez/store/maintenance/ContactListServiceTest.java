/*
 * Integration test of the contact-list service. It adds prospects and customers to lists and
 * expects each list's total to follow. It also checks lookups of unknown ids, paged searches of
 * lists and of the contacts inside a list, and ordering of customer contacts.
 */
package ez.store.maintenance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import ez.store.maintenance.ejb.entity.Contact;
import ez.store.maintenance.ejb.entity.ContactList;
import ez.store.maintenance.ejb.entity.Customer;
import ez.store.maintenance.ejb.entity.CustomerContact;
import ez.store.maintenance.ejb.session.service.IContactListService;
import ez.store.maintenance.ejb.session.service.bean.ContactListServiceBean;

import java.math.BigInteger;
import java.util.List;

import org.junit.Test;

public class ContactListServiceTest {

	private final IContactListService service = Container.service(ContactListServiceBean.class, IContactListService.class);
	private final long accountId = System.nanoTime();

	@Test
	public void addsAProspectAndACustomerToAListAndKeepsItsTotal() {
		ContactList list = new ContactList();
		list.setAccountId(accountId);
		list.setListType("1");
		list.setListName("VIP");
		// The id of the stored list is used for every later call in this test.
		Long listId = service.insertContactList(list).getContactListId();

		Contact prospect = new Contact();
		prospect.setContactName("Lan");
		prospect.setEmail("lan@example.vn");
		prospect.setDispStatus("1");
		service.addProspectToListContact(listId, prospect);
		Customer customer = new Customer();
		customer.setCustomerFullName("Minh");
		// A customer with only a full name is accepted, and the total becomes 2 (one prospect and
		// one customer).
		service.addCustomerToListContact(listId, customer);
		assertEquals(Integer.valueOf(2), service.getContactListById(listId).getTotalContact());
		// The match is by email alone, with phone passed as null.
		assertEquals(1, service.getContactByEmailAndPhone(listId, "lan@example.vn", null).size());

		// the bean carries no id: the list updated is the one recounted
		ContactList renamed = new ContactList();
		// The replacement bean has no total set, but the stored total is still expected to be 2
		// afterwards.
		renamed.setListType("1");
		renamed.setListName("VIP 2");
		service.updateContactList(listId, renamed);
		assertEquals(Integer.valueOf(2), service.getContactListById(listId).getTotalContact());
	}

	@Test
	public void givesNullForAnUnknownListOrContact() {
		// -1 matches no row, and both lookups are expected to give null rather than throw.
		assertNull(service.getContactListById(-1L));
		assertNull(service.getContactById(-1L));
	}

	@Test
	public void searchesListsAndContactsAPageAtATime() {
		// After the loop, listId holds list "B", which gets a second prospect, "Mai".
		Long listId = null;
		for (String name : new String[] { "A", "B" }) {
			ContactList list = new ContactList();
			list.setAccountId(accountId);
			list.setListName(name);
			list.setDispStatus("1");
			listId = service.insertContactList(list).getContactListId();
			Contact prospect = new Contact();
			prospect.setContactName("Lan " + name);
			prospect.setDispStatus("1");
			service.addProspectToListContact(listId, prospect);
		}
		Contact prospect = new Contact();
		prospect.setContactName("Mai");
		prospect.setDispStatus("1");
		service.addProspectToListContact(listId, prospect);

		// Sorted by name, the lists are A and B, and with paging 1, 1 the test expects B.
		List<ContactList> lists = service.searchContactList(accountId, 1L, 0L, "", "", " order by listName", 1, 1);
		assertEquals(1, lists.size());
		assertEquals("B", lists.get(0).getListName());
		// The order clause uses the alias c. List B holds "Lan B" and "Mai", and the second page
		// of one gives Mai.
		List<Contact> contacts = service.searchContact(0L, listId, "", "", " order by c.contactName", 1, 1);
		assertEquals(1, contacts.size());
		assertEquals("Mai", contacts.get(0).getContactName());
	}

	@Test
	public void searchesCustomerContactsInTheGivenOrder() {
		Customer customer = new Customer();
		// The customer id is set by hand to the run-unique number, so the contacts below can point
		// at it before the customer is persisted.
		customer.setCustomerId(BigInteger.valueOf(accountId));
		customer.setAccountId(accountId);
		customer.setCustomerCode("C" + accountId);
		customer.setCustomerFullName("Hoa");
		customer.setDispStatus("1");
		service.persist(customer);
		for (String name : new String[] { "An", "Binh" }) {
			CustomerContact c = new CustomerContact();
			c.setCustomerId(customer.getCustomerId());
			c.setContactName(name);
			c.setDispStatus("1");
			service.persist(c);
		}
		assertEquals("Binh", service.searchCustomerContact(accountId, "", " order by contactName desc").get(0).getContactName());
		assertEquals("An", service.searchCustomerContact(accountId, "", " order by contactName").get(0).getContactName());
		// An empty order clause still returns both contacts.
		assertEquals(2, service.searchCustomerContact(accountId, "", "").size());
	}
}
