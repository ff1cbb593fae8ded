/*
 * Exercises the customer service: every test inserts customers through add, then checks lookups,
 * searches, counts, paging, updates, logical deletion, balance rows, contacts and downloads by
 * update date. JUnit builds a new test object for each test method, so each method gets its own
 * accountId from the nanosecond clock and starts with an account that has no rows. The fields
 * locationId and tag are derived from that id. Keyword searches on tag therefore match only the
 * rows the current method made, and no test depends on data from another.
 */
package ez.store.maintenance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import ez.store.maintenance.ejb.entity.Customer;
import ez.store.maintenance.ejb.entity.CustomerCategory;
import ez.store.maintenance.ejb.entity.CustomerContact;
import ez.store.maintenance.ejb.entity.vo.ViewCustomer;
import ez.store.maintenance.ejb.entity.vo.ViewCustomerBalance;
import ez.store.maintenance.ejb.session.service.ICustomerCategoryService;
import ez.store.maintenance.ejb.session.service.ICustomerService;
import ez.store.maintenance.ejb.session.service.bean.CustomerCategoryServiceBean;
import ez.store.maintenance.ejb.session.service.bean.CustomerServiceBean;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Arrays;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import org.junit.Test;

public class CustomerServiceTest {

	/**
	 * Service under test, obtained from Container for the bean class and its interface; the
	 * category helper obtains the category service the same way.
	 */
	private final ICustomerService service = Container.service(CustomerServiceBean.class, ICustomerService.class);
	/**
	 * Nanosecond clock value used as the account id; locationId is the next number, so the two ids
	 * never coincide within one instance.
	 */
	private final long accountId = System.nanoTime();
	private final long locationId = accountId + 1;
	/**
	 * A prefix such as T123456789 that goes into codes, names and phones, so a search with tag as
	 * its keyword finds only this instance's customers.
	 */
	private final String tag = "T" + accountId;

	/**
	 * Saves a top-level category (parent 0, empty tree path, depth 0) for this account and
	 * location through the category service, and returns its generated id for customers to
	 * reference.
	 */
	private long category() {
		CustomerCategory c = new CustomerCategory();
		c.setAccountId(accountId);
		c.setLocationId(locationId);
		c.setParentId(0L);
		c.setTreePath("");
		c.setLevelDepth(0);
		c.setCategoryName("Retail");
		c.setDispStatus("1");
		return ((CustomerCategory) Container.service(CustomerCategoryServiceBean.class, ICustomerCategoryService.class).persist(c)).getCustomerCategoryId();
	}

	/**
	 * Builds a visible customer (dispStatus 1) with account number 1 and the current registration
	 * time. It then inserts the customer with a loan limit of 500 for locationId, named Main
	 * store. Passing null for birthday or isClosePartner leaves that field unset.
	 */
	private Customer add(String code, String name, String phone, Long categoryId, Date birthday, String isClosePartner) throws InterruptedException {
		Thread.sleep(2); // the generated id is made from the clock
		Customer c = new Customer();
		c.setAccountId(accountId);
		c.setAccountNo("1");
		c.setLocationId(locationId);
		c.setCustomerCode(code);
		c.setCustomerFullName(name);
		c.setPhone(phone);
		c.setCustomerCategoryId(categoryId);
		c.setBirthday(birthday);
		c.setIsClosePartner(isClosePartner);
		c.setDispStatus("1");
		c.setRegDttm(new Date());
		// The location id list and the name list pair by position; readsTheBalanceRow sees both
		// Main store and the limit of 500 on the balance row for locationId.
		return service.insert(c, 500d, Arrays.asList(locationId), Arrays.asList("Main store"));
	}

	@Test
	public void createsAndFindsCustomersInACategory() throws Exception {
		long categoryId = category();
		Customer an = add(tag + "A", tag + " An", tag + "1", categoryId, null, null);
		Customer binh = add(tag + "B", tag + " Binh", tag + "2", categoryId, null, null);
		assertNotNull(an.getCustomerId());
		// Distinct ids show that the pause in add kept two back-to-back inserts from getting the
		// same clock-based id.
		assertTrue(!an.getCustomerId().equals(binh.getCustomerId()));

		// The full code tag+A narrows the keyword search to An; tag+1 is An's phone, which the
		// phone lookup matches.
		assertEquals(an.getCustomerId(), service.getCustomerByKeyword(accountId, tag + "A", categoryId).get(0).getCustomerId());
		assertEquals(an.getCustomerId(), service.getCustomerByPhone(accountId, locationId, tag + "1").getCustomerId());
		assertEquals(2, service.getCustomerByBO(accountId, tag, categoryId, "1").size());
		// add always stores status 1, so a search for status 9 is expected to find none of these
		// customers; the same holds for the keyword overload given 9.
		assertTrue(service.getCustomerByBO(accountId, null, 0L, "9").isEmpty());
		assertTrue(service.getCustomerByKeyword(accountId, tag, "9", 0).isEmpty());

		// The keyword tag and the category id restrict the count, and the zeros and nulls in the
		// remaining filter slots exclude neither customer, giving 2.
		assertEquals(2, service.countCustomer(accountId, "", tag, categoryId, 0L, 0L, null, null, null, null));
		// With a page size of 1, page 0 holds An and page 1 holds Binh, so the default order puts
		// An before Binh.
		List<ViewCustomer> page0 = service.searchViewCustomer(accountId, "", tag, categoryId, "", 0, 1);
		List<ViewCustomer> page1 = service.searchViewCustomer(accountId, "", tag, categoryId, "", 1, 1);
		assertEquals(an.getCustomerId(), page0.get(0).getCustomerId());
		assertEquals(binh.getCustomerId(), page1.get(0).getCustomerId());
	}

	@Test
	public void editsAndDeletesLogically() throws Exception {
		// A category id of 0 means no category; the code and the phone are both just tag.
		Customer c = add(tag, "Old name", tag, 0L, null, null);
		c.setCustomerFullName("New name");
		c.setUpdDttm(new Date());
		// update returns the customer's id and also takes the new loan limit, 800, which the
		// balance view reflects.
		assertEquals(c.getCustomerId(), service.update(c.getCustomerId(), c, 800d));
		assertEquals("New name", service.getCustomerById(accountId, locationId, c.getCustomerId()).getCustomerFullName());
		// compareTo is used instead of equals so that a stored scale such as 800.00 still compares
		// equal to 800.
		assertEquals(0, new BigDecimal(800).compareTo(service.getViewCustomerBalanceById(c.getCustomerId(), locationId).getLoanLimit()));

		// A return of 0 means the delete succeeded; the customer then drops out of both the
		// keyword search and the phone lookup.
		assertEquals(0, service.deleteCustomer(c.getCustomerId(), "tester"));
		assertTrue(service.searchViewCustomer(accountId, "", tag, 0, "", 0, 10).isEmpty());
		assertNull(service.getCustomerByPhone(accountId, locationId, tag));
	}

	@Test
	public void readsTheBalanceRow() throws Exception {
		// A new customer's balance row carries the location name and loan limit passed to insert,
		// plus a zero balance.
		Customer c = add(tag, "Balance", tag, 0L, null, null);
		ViewCustomerBalance b = service.getViewCustomerBalanceById(c.getCustomerId(), locationId);
		assertEquals("Main store", b.getLocationName());
		assertEquals(0, new BigDecimal(500).compareTo(b.getLoanLimit()));
		assertEquals(0, BigDecimal.ZERO.compareTo(b.getBalanceAmount()));
		// With these filter values, including BigInteger.ZERO, the single customer still appears
		// once.
		assertEquals(1, service.searchViewCustomerBalance(accountId, locationId, "", tag, 0, BigInteger.ZERO, "").size());
	}

	@Test
	public void addsAndListsContactPersons() throws Exception {
		Customer c = add(tag, "With contact", tag, 0L, null, null);
		CustomerContact cc = new CustomerContact();
		cc.setCustomerId(c.getCustomerId());
		cc.setContactName("Lan");
		cc.setEmail("lan@example.com");
		cc.setDispStatus("1");
		// insertCustomerContact returns the saved contact, which carries its generated id.
		Long id = service.insertCustomerContact(cc).getCustomerContactId();
		assertNotNull(id);
		cc.setEmail("lan@shop.example");
		// updateCustomerContact is expected to return the id it updated; the list below then shows
		// one contact with the new email, so the update replaced the row instead of adding one.
		assertEquals(id.longValue(), service.updateCustomerContact(id, cc));
		List<CustomerContact> contacts = service.getCustomerContactByCustomerId(c.getCustomerId());
		assertEquals(1, contacts.size());
		assertEquals("lan@shop.example", contacts.get(0).getEmail());
	}

	@Test
	public void downloadsByUpdateDate() throws Exception {
		// The cut-off is one second before the insert, so the new row falls after it; a cut-off
		// one minute ahead finds nothing.
		Date since = new Date(System.currentTimeMillis() - 1000);
		Customer c = add(tag, "Fresh", tag, 0L, null, null);
		List<ViewCustomer> fresh = service.getViewCustomerByUpdateDate(accountId, since);
		assertEquals(1, fresh.size());
		assertEquals(c.getCustomerId(), fresh.get(0).getCustomerId());
		assertTrue(service.getViewCustomerByUpdateDate(accountId, new Date(System.currentTimeMillis() + 60000)).isEmpty());
		// The paged download and its count agree on the single fresh customer.
		assertEquals(1, service.getCustomersPaged(accountId, since, 10, 0).size());
		assertEquals(Long.valueOf(1), service.getCustomersPagedCount(accountId, since));
	}

	@Test
	public void searchesWithTheDefaultOrder() throws Exception {
		// Binh is inserted before An, so An coming first shows that the search sorts rather than
		// returning rows in insertion order.
		add(tag + "B", "Binh", tag, 0L, null, null);
		add(tag + "A", "An", tag, 0L, null, null);
		// An empty string in the order slot selects the default order; the other birthday and
		// partner variants each list both customers.
		assertEquals("An", service.searchViewCustomerByBirthDay(accountId, "", tag, 0, 0L, 0L, null, null, null, null, "", 0, 10).get(0).getCustomerFullName());
		assertEquals(2, service.searchViewCustomerByBirthDay_employees(accountId, "", tag, 0, 0L, 0L, null, null, null, null, "", 0, 10).size());
		assertEquals(2, service.searchViewCustomerByBirthDayAndIsCLosePartner(accountId, "", tag, 0, 0L, 0L, null, null, null, null, "", "", 0, 10).size());
		assertEquals(2, service.searchViewCustomerByBirthDayAndIsCLosePartner_employees(accountId, "", tag, 0, 0L, 0L, null, null, null, null, "", "", 0, 10).size());
		assertEquals(2, service.searchViewCustomerByLocationBirthDayAndIsCLosePartner(accountId, locationId, "", tag, 0, 0L, 0L, null, null, null, null, "", "", 0, 10).size());
		assertEquals("An", service.searchViewCustomerByBO(accountId, "", tag, 0, "", 0, 10).get(0).getCustomerFullName());
		assertEquals("An", service.searchCustomer(accountId, "", tag, 0, "", 0, 10).get(0).getCustomerFullName());
	}

	@Test
	public void filtersClosePartnersAndOrders() throws Exception {
		add(tag + "P", "Partner", tag, 0L, null, "1");
		add(tag + "O", "Other", tag, 0L, null, "0");
		// Raw SQL fragments, a where condition and an order clause, passed as strings to the
		// partner-aware searches.
		String partners = " and (isClosePartner = '1')";
		String byName = " order by customerFullName desc";
		List<ViewCustomer> found = service.searchViewCustomerByBirthDayAndIsCLosePartner(accountId, "", tag, 0, 0L, 0L, null, null, null, null, partners, byName, 0, 10);
		assertEquals(1, found.size());
		assertEquals("Partner", found.get(0).getCustomerFullName());
		assertEquals(1, service.searchViewCustomerByBirthDayAndIsCLosePartner_employees(accountId, "", tag, 0, 0L, 0L, null, null, null, null, partners, byName, 0, 10).size());
		assertEquals(1, service.searchViewCustomerByLocationBirthDayAndIsCLosePartner(accountId, locationId, "", tag, 0, 0L, 0L, null, null, null, null, partners, byName, 0, 10).size());
		// Without the partner condition, descending name order puts Partner ahead of Other.
		assertEquals("Partner", service.searchViewCustomerByBirthDayAndIsCLosePartner(accountId, "", tag, 0, 0L, 0L, null, null, null, null, "", byName, 0, 10).get(0).getCustomerFullName());
	}

	@Test
	public void countsBirthdaysAsTheListDoes() throws Exception {
		// GregorianCalendar months are zero-based, so 2 is March and 6 is July.
		add(tag + "1", "March", tag, 0L, new GregorianCalendar(1990, 2, 5).getTime(), "1");
		add(tag + "2", "July", tag, 0L, new GregorianCalendar(1991, 6, 9).getTime(), "1");
		Date march5 = new GregorianCalendar(2024, 2, 5).getTime();
		Date april = new GregorianCalendar(2023, 3, 30).getTime();
		// A range from 5 March 2024 to 5 March 2024 matches the birthday of 5 March 1990, so the
		// filter compares month and day and ignores the year.
		assertEquals(1, service.searchViewCustomerByBirthDay(accountId, "", tag, 0, 0L, 0L, march5, march5, null, null, "", 0, 10).size());
		assertEquals(1, service.countCustomer(accountId, "", tag, 0, 0L, 0L, march5, march5, null, null));
		// The end date of 30 April 2023 is a year before the start but later in month and day, and
		// it still counts the March birthday but not the July one.
		assertEquals(1, service.countCustomer(accountId, "", tag, 0, 0L, 0L, march5, april, null, null));
		assertEquals(1, service.countCustomerByIsClosePartner(accountId, "", tag, 0, 0L, 0L, march5, april, null, null, " and (isClosePartner = '1')"));
	}
}
