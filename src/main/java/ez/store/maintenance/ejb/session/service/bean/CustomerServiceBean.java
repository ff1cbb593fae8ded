/*
 * Exposes customer, customer contact and customer balance operations as a stateless remote EJB.
 * Each call is delegated to the customer manager obtained through the inherited getManagerBean.
 * Most methods pass their arguments straight through. A few overloads fill in defaults before
 * delegating: a null loan limit, a false lead flag, or two trailing nulls. getListCustomerHasImage
 * is the only method that reshapes a result, reducing the manager's customers to their ids. The
 * bean keeps no fields, so calls share no state here and may arrive in any order.
 */
package ez.store.maintenance.ejb.session.service.bean;

import ez.store.maintenance.ejb.entity.Contact;
import ez.store.maintenance.ejb.entity.Customer;
import ez.store.maintenance.ejb.entity.CustomerContact;
import ez.store.maintenance.ejb.entity.vo.ViewCustomer;
import ez.store.maintenance.ejb.entity.vo.ViewCustomerBalance;
import ez.store.maintenance.ejb.entity.vo.ViewCustomerContact;
import ez.store.maintenance.ejb.session.manager.ICustomerManager;
import ez.store.maintenance.ejb.session.manager.bean.CustomerManagerBean;
import ez.store.maintenance.ejb.session.service.ICustomerService;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.ejb.Remote;
import javax.ejb.Stateless;

@Stateless
@Remote(ICustomerService.class)
public class CustomerServiceBean extends BaseMaintenanceServiceBean implements ICustomerService {

	/**
	 * Looks the manager up again on every call and casts it to ICustomerManager. A bean that does
	 * not implement that interface fails here with ClassCastException.
	 */
	private ICustomerManager getCustomerManager() {
		return (ICustomerManager) getManagerBean(CustomerManagerBean.class);
	}

	/**
	 * Insert without a load limit. The manager receives null in its place, which is the same call
	 * as the four-argument overload with a null loanLimit.
	 */
	@Override
	public Customer insert(Customer bean, List<Long> listLocationId, List<String> listLocationName) {
		return getCustomerManager().insert(bean, null, listLocationId, listLocationName);
	}

	@Override
	public Customer insert(Customer bean, Double loanLimit, List<Long> listLocationId, List<String> listLocationName) {
		return getCustomerManager().insert(bean, loanLimit, listLocationId, listLocationName);
	}

	@Override
	public ViewCustomerBalance getViewCustomerBalanceById(BigInteger customerId, Long locationId) {
		return getCustomerManager().getViewCustomerBalanceById(customerId, locationId);
	}

	@Override
	public BigInteger update(BigInteger customerId, Customer bean) {
		// Passes null for the loan limit and false for updateIsLead. This matches the
		// three-argument overloads called with those same values.
		return getCustomerManager().update(customerId, bean, null, false);
	}
	
	@Override
	public BigInteger update(BigInteger customerId, Customer bean, Double loanLimit) {
		// Keeps updateIsLead false. Only the boolean overload below lets the caller set it.
		return getCustomerManager().update(customerId, bean, loanLimit, false);
	}

	@Override
	public BigInteger update(BigInteger customerId, Customer bean, boolean updateIsLead) {
		// Pairs a null loan limit with the caller's updateIsLead flag.
		return getCustomerManager().update(customerId, bean, null, updateIsLead);
	}

	@Override
	public long deleteCustomer(BigInteger customerId, String updUser) {
		// Calls the manager's deleteLogicalCustomer, the same call the next method makes. Both
		// methods therefore return the same long for the same customer id and user.
		return getCustomerManager().deleteLogicalCustomer(customerId, updUser);
	}

	@Override
	public long deleteLogicalCustomer(BigInteger customerId, String updUser) {
		return getCustomerManager().deleteLogicalCustomer(customerId, updUser);
	}

	@Override
	public long deleteLogicalCustomer(List<BigInteger> customerId, String updUser) {
		// Sends the whole id list and the user to the manager in a single call, rather than one
		// call per id.
		return getCustomerManager().deleteLogicalCustomer(customerId, updUser);
	}

	@Override
	public List<ViewCustomerBalance> searchViewCustomerBalance(long accountId, long locationId, String dispStatus,
			String strSearchWord, long customerCategoryId, BigInteger customerId, String orderClause) {
		// orderClause is a plain string handed to the manager, with no checking here.
		return getCustomerManager().searchViewCustomerBalance(accountId, locationId, dispStatus, strSearchWord,
				customerCategoryId, customerId, orderClause);
	}

	@Override
	public List<ViewCustomer> searchViewCustomerByBirthDay(long accountId, String dispStatus, String strSearchWord, long customerCategoryId,
			Long stateId, Long districtId, Date fromBirthDay, Date toBirthDay, Date fromCreateDate, Date toCreateDate,
			String orderClause, int currentPage, int itemsPerPage) {
		return getCustomerManager().searchViewCustomerByBirthDay(accountId, dispStatus, strSearchWord, customerCategoryId,
				stateId, districtId, fromBirthDay, toBirthDay, fromCreateDate, toCreateDate, orderClause, currentPage, itemsPerPage);
	}

	@Override
	public List<ViewCustomer> searchViewCustomerByBirthDayAndIsCLosePartner(long accountId, String dispStatus, String strSearchWord,
			long customerCategoryId, Long stateId, Long districtId, Date fromBirthDay, Date toBirthDay, Date fromCreateDate,
			Date toCreateDate, String isrelationship, String orderClause, int currentPage, int itemsPerPage) {
		// The manager takes orderClause before isrelationship, the reverse of this method's
		// parameters. Both are Strings, so swapping them back would still compile but would send
		// each value into the wrong slot.
		return getCustomerManager().searchViewCustomerByBirthDayAndIsCLosePartner(accountId, dispStatus, strSearchWord, customerCategoryId,
				stateId, districtId, fromBirthDay, toBirthDay, fromCreateDate, toCreateDate, orderClause, isrelationship, currentPage, itemsPerPage);
	}

	@Override
	public List<ViewCustomer> searchViewCustomerByLocationBirthDayAndIsCLosePartner(long accountId, long locationId, String dispStatus,
			String strSearchWord, long customerCategoryId, Long stateId, Long districtId, Date fromBirthDay, Date toBirthDay,
			Date fromCreateDate, Date toCreateDate, String isrelationship, String orderClause, int currentPage, int itemsPerPage) {
		// Uses the same reversed order as above: orderClause precedes isrelationship in the
		// manager call, after locationId has been added.
		return getCustomerManager().searchViewCustomerByLocationBirthDayAndIsCLosePartner(accountId, locationId, dispStatus,
				strSearchWord,  customerCategoryId,  stateId,  districtId,  fromBirthDay,  toBirthDay, 
				fromCreateDate,  toCreateDate,  orderClause,  isrelationship,  currentPage,  itemsPerPage);
	}

	@Override
	public long countCustomer(long accountId, String dispStatus, String strSearchWord, long customerCategoryId,
			Long stateId, Long districtId, Date fromBirthDay, Date toBirthDay, Date createDateFrom, Date createDateTo) {
		// Takes the same filter arguments as searchViewCustomerByBirthDay but has no order clause
		// or paging.
		return getCustomerManager().countCustomer(accountId, dispStatus, strSearchWord, customerCategoryId,
				stateId, districtId, fromBirthDay, toBirthDay, createDateFrom, createDateTo);
	}

	@Override
	public long countCustomerByIsClosePartner(long accountId, String dispStatus, String strSearchWord,
			long customerCategoryId, Long stateId, Long districtId, Date fromBirthDay, Date toBirthDay, 
			Date createDateFrom, Date createDateTo, String isRelationShip) {
		// Adds the relationship filter to the countCustomer filters. Here it stays last in the
		// manager call, unlike in the relationship searches, where it moves behind orderClause.
		return getCustomerManager().countCustomerByIsClosePartner(accountId, dispStatus, strSearchWord, customerCategoryId,
				stateId, districtId, fromBirthDay, toBirthDay, createDateFrom, createDateTo, isRelationShip);
	}

	@Override
	public long countAllActiveCustomer(long accountId) {
		// Only the account id is passed. Which customers count as active is decided by the
		// manager.
		return getCustomerManager().countAllActiveCustomer(accountId);
	}

	@Override
	public List<Customer> getAllCustomer(long accountId) {
		return getCustomerManager().getAllCustomer(accountId);
	}

	@Override
	public List<Customer> getAllShortCustomer(long accountId) {
		return getCustomerManager().getAllShortCustomer(accountId);
	}

	@Override
	public ViewCustomerBalance getViewCustomerBalanceDefault(long accountId, long locationId) {
		return getCustomerManager().getViewCustomerBalanceDefault(accountId, locationId);
	}

	@Override
	public List<ViewCustomerBalance> summaryViewCustomerBalance(long accountId, long locationId,
			long customerCategoryId, BigInteger customerId, String groupClause, String orderClause) {
		// groupClause and orderClause reach the manager as raw strings alongside the scoping ids.
		return getCustomerManager().summaryViewCustomerBalance(accountId, locationId, customerCategoryId, customerId, 
				groupClause, orderClause);
	}

	@Override
	public List<Customer> getCustomerByKeyword(Long accountId, String keyword, Long customerCategoryId) {
		// Fills the manager's last two arguments with null. This overload is the only one here
		// that reaches the five-argument manager method.
		return getCustomerManager().getCustomerByKeyword(accountId, keyword, customerCategoryId, null, null);
	}

	@Override
	public List<Customer> getCustomerByBO(Long accountId, String keyword, Long customerCategoryId, String DispStatus) {
		// The display status argument keeps its capitalised name DispStatus and is passed in the
		// last position.
		return getCustomerManager().getCustomerByBO(accountId, keyword, customerCategoryId, DispStatus);
	}

	@Override
	public List<Customer> getCustomerAllByKeyword(Long accountId, String keyword, Long customerCategoryId) {
		return getCustomerManager().getCustomerAllByKeyword(accountId, keyword, customerCategoryId);
	}

	@Override
	public List<Customer> getCustomerByKeyword(Long accountId, String keyword, String dispStatus, Integer maxResult) {
		// Reaches a different manager overload that takes a display status and a result cap.
		// maxResult is an Integer, so a null cap is passed through unchanged.
		return getCustomerManager().getCustomerByKeyword(accountId, keyword, dispStatus, maxResult);
	}

	/**
	 * Returns only the ids of the customers the manager finds, in the manager's order. Never
	 * returns null: a null or empty manager result yields an empty list. The location id is passed
	 * through unchanged.
	 */
	@Override
	public List<BigInteger> getListCustomerHasImage(Long accountId,Long locationId){
		List<Customer> list= getCustomerManager().getListCustomerHasImage(accountId,locationId);
		List<BigInteger> listId = new ArrayList<BigInteger>();
		if(list!=null&&list.size()>0){
			for(Customer customer: list){
				// getCustomerId is called on each element, so a null element in the manager's list
				// would throw NullPointerException here. The ids keep the manager's order.
				listId.add(customer.getCustomerId());
			}
			return listId;
		}
		return listId;
	}

	@Override
	public List<ViewCustomer> getViewCustomerByUpdateDate(Long accountId, Date date){
		return getCustomerManager().getViewCustomerByUpdateDate(accountId, date);
	}

	@Override
	public List<Customer> getAllCustomerByUpdateDate(Long accountId, Date date){
		return getCustomerManager().getAllCustomerByUpdateDate(accountId, date);
	}

	@Override
	public List<CustomerContact> getCustomerContactByCustomerId(BigInteger customerId) {
		// Returns the manager's list for the customer id with no filtering here.
		return getCustomerManager().getCustomerContactByCustomerId(customerId);
	}
	@Override
	public List<Customer> getCustomerByLoyaltyCategoryId(Long accountId, Long loyaltyCategoryId) {
		return getCustomerManager().getCustomerByLoyaltyCategoryId(accountId, loyaltyCategoryId);
	}
	@Override
	public List<Customer> getCustomerByLoyaltyCategoryIdandKeyword(
			Long accountId, String keyword, Long loyaltyCategoryId) {
		return getCustomerManager().getCustomerByLoyaltyCategoryIdandKeyword(accountId, keyword, loyaltyCategoryId);
	}

	@Override
	public List<Customer> getCustomerByCategory(Long accountId, Long customerCategoryId) {
		return getCustomerManager().getCustomerByCategory(accountId, customerCategoryId);
	}

	@Override
	public List<Customer> checkCustomerByCode(Long accountId, BigInteger customerId, String customerCode) {
		// The customer id travels with the code so the manager can weigh the customer being edited
		// against others holding the same code.
		return getCustomerManager().checkCustomerByCode(accountId, customerId, customerCode);
	}

	@Override
	public List<Customer> checkCustomerByPhone(Long accountId, BigInteger customerId, String customerPhone) {
		// Same shape as checkCustomerByCode, with the phone number in place of the code.
		return getCustomerManager().checkCustomerByPhone(accountId, customerId, customerPhone);
	}

	@Override
	public Customer getCustomerByPhone(Long accountId, Long locationId, String customerPhone) {
		// Returns a single Customer for the phone number. How several matches are resolved is the
		// manager's choice.
		return getCustomerManager().getCustomerByPhone(accountId, locationId, customerPhone);
	}

	@Override
	public Customer getCustomerByEmail(Long accountId, Long locationId, String customerEmail) {
		return getCustomerManager().getCustomerByEmail(accountId, locationId, customerEmail);
	}

	@Override
	public Customer getDefaultCustomer(Long accountId, Long locationId) {
		return getCustomerManager().getDefaultCustomer(accountId, locationId);
	}

	@Override
	public Customer getCustomerById(Long accountId, Long locationId, BigInteger customerId) {
		return getCustomerManager().getCustomerById(accountId, locationId, customerId);
	}

	@Override
	public CustomerContact saveCustomerContact(CustomerContact customerContact) {
		return getCustomerManager().saveCustomerContact(customerContact);
	}

	@Override
	public CustomerContact getCustomerContact(Long accountId, Long locationId, Long customerContactId) {
		return getCustomerManager().getCustomerContact(accountId, locationId, customerContactId);
	}

	@Override
	public long deleteCustomerContact(Long accountId, Long locationId, Long customerContactId) {
		// This overload scopes the contact by account and location. The one-argument overload
		// below uses the contact id alone.
		return getCustomerManager().deleteCustomerContact(accountId, locationId, customerContactId);
	}

	@Override
	public List<ViewCustomerContact> getAllCustomerContactNotInContact(
			Long accountId, String keyword,Long contactListId, Long customerCategoryId) {
		// The manager takes contactListId before customerCategoryId, as here, whereas
		// getAllCustomerNotInContact takes them in the opposite order.
		return getCustomerManager().getAllCustomerContactNotInContact(accountId, keyword, contactListId, customerCategoryId);
	}

	@Override
	public List<ViewCustomer> getAllCustomerNotInContact(Long accountId, String keyword, Long customerCategoryId, Long contactListId) {
		return getCustomerManager().getAllCustomerNotInContact(accountId, keyword, customerCategoryId, contactListId);
	}

	@Override
	public List<ViewCustomerContact> getAllCustomerContactNotInContactEzLight(
			Long accountId, String keyword,Long contactListId, Long customerCategoryId,Long industryId, Date fromDate, Date toDate) {
		// Extends the contact search above with an industry id and a from/to date pair, all passed
		// through.
		return getCustomerManager().getAllCustomerContactNotInContactEzLight(accountId, keyword, contactListId,
				customerCategoryId, industryId, fromDate, toDate);
	}

	@Override
	public List<ViewCustomer> getAllCustomerNotInContactEzLight(Long accountId, String keyword, Long customerCategoryId, Long contactListId
			,Long industryId, Date fromDate, Date toDate) {
		return getCustomerManager().getAllCustomerNotInContactEzLight(accountId, keyword, customerCategoryId,
				contactListId, industryId, fromDate, toDate);
	}

	@Override
	public CustomerContact insertCustomerContact(CustomerContact bean) {
		return getCustomerManager().insertCustomerContact(bean);
	}

	@Override
	public long updateCustomerContact(Long customerContactId, CustomerContact bean) {
		return getCustomerManager().updateCustomerContact(customerContactId, bean);
	}

	@Override
	public List<CustomerContact> getCustomerContactById(Long customerContactId) {
		return getCustomerManager().getCustomerContactById(customerContactId);
	}

	@Override
	public long deleteCustomerContact(Long customerContactId) {
		// Deletes by contact id only, with no account or location scoping.
		return getCustomerManager().deleteCustomerContact(customerContactId);
	}

	@Override
	public List<ViewCustomer> searchViewCustomer(long accountId, String dispStatus, String strSearchWord,
			long customerCategoryId, String orderClause, int pageNumber, int pageSize) {
		return getCustomerManager().searchViewCustomer(accountId, dispStatus, strSearchWord, customerCategoryId, 
				orderClause, pageNumber, pageSize);
	}

	@Override
	public List<ViewCustomer> searchViewCustomerByBO(long accountId, String dispStatus, String strSearchWord,
			long customerCategoryId, String orderClause, int pageNumber, int pageSize) {
		return getCustomerManager().searchViewCustomerByBO(accountId, dispStatus, strSearchWord, customerCategoryId, 
				orderClause, pageNumber, pageSize);
	}

	@Override
	public ViewCustomer getViewCustomer(Long accountId, Long locationId, BigInteger customerId) {
		return getCustomerManager().getViewCustomer(accountId, locationId, customerId);
	}

	@Override
	public long updateContactByCustomerContactId(Long customerContactId, CustomerContact bean) {
		// Updates through a CustomerContact keyed by its contact id. The method below instead
		// takes a Contact keyed by the customer id.
		return getCustomerManager().updateContactByCustomerContactId(customerContactId, bean);
	}

	@Override
	public long updateContactByCustomerId(BigInteger customerId, Contact bean) {
		return getCustomerManager().updateContactByCustomerId(customerId, bean);
	}

	@Override
	public void updateCustomerStatus(BigInteger customerId, String dispStatus, Long locationId) {
		// The single-customer form also passes a location id. The list form below has none.
		getCustomerManager().updateCustomerStatus(customerId, dispStatus, locationId);
	}

	@Override
	public void updateCustomerStatus(List<BigInteger> lstCustomerId, String dispStatus) {
		// The whole id list goes to the manager in one call with a single status applied to all of
		// them.
		getCustomerManager().updateCustomerStatus(lstCustomerId, dispStatus);
	}

	@Override
	public List<Customer> searchCustomer(long accountId, String dispStatus, String strSearchWord, long customerCategoryId,
			String orderClause, int pageNumber, int pageSize) {
		// Returns Customer entities rather than the ViewCustomer rows returned by
		// searchViewCustomer, using the same filters and paging.
		return getCustomerManager().searchCustomer(accountId, dispStatus, strSearchWord, customerCategoryId, 
				orderClause, pageNumber, pageSize);
	}

	@Override
	public Long unSubcriberEmai(Long contactId, BigInteger customerId, String email) {
		// Passes the contact id, customer id and email together. The Long result is the manager's.
		return getCustomerManager().unSubcriberEmai(contactId, customerId, email);
	}

	@Override
	public List<ViewCustomer> searchViewCustomerByBirthDay_employees(long accountId, String dispStatus, String strSearchWord,
			long customerCategoryId, Long stateId, Long districtId, Date fromBirthDay, Date toBirthDay, Date fromCreateDate,
			Date toCreateDate, String orderClause, int currentPage, int itemsPerPage) {
		// Mirrors searchViewCustomerByBirthDay argument for argument, but calls the manager's
		// _employees method.
		return getCustomerManager().searchViewCustomerByBirthDay_employees(accountId, dispStatus, strSearchWord, customerCategoryId,
				stateId, districtId, fromBirthDay, toBirthDay, fromCreateDate, toCreateDate, orderClause, currentPage, itemsPerPage);
	}

	@Override
	public List<ViewCustomer> searchViewCustomerByBirthDayAndIsCLosePartner_employees(long accountId, String dispStatus,
			String strSearchWord, long customerCategoryId, Long stateId, Long districtId, Date fromBirthDay, Date toBirthDay, Date fromCreateDate,
			Date toCreateDate, String isRelationship, String orderClause, int currentPage, int itemsPerPage) {
		// As in the other relationship searches, orderClause is placed before isRelationship in
		// the manager call.
		return getCustomerManager().searchViewCustomerByBirthDayAndIsCLosePartner_employees(accountId, dispStatus, strSearchWord,
				customerCategoryId,  stateId,  districtId,  fromBirthDay, toBirthDay,  fromCreateDate,  toCreateDate, 
				orderClause,  isRelationship,  currentPage,  itemsPerPage);
	}

	@Override
	public List<ViewCustomer> getCustomersPaged(Long accountId, Date fromDate, Integer pageSize, Integer pageNumber) {
		// Pages by page number. pageSize comes before pageNumber here and in the manager call.
		return getCustomerManager().getCustomersPaged(accountId, fromDate, pageSize, pageNumber);
	}

	@Override
	public List<ViewCustomer> getCustomersPaged2(Long accountId, Date fromDate, Integer pageSize, BigInteger fromId) {
		// Takes a starting id in place of a page number. How fromId bounds the page is decided by
		// the manager.
		return getCustomerManager().getCustomersPaged2(accountId, fromDate, pageSize, fromId);
	}

	@Override
	public Long getCustomersPagedCount(Long accountId, Date fromDate) {
		// Uses the same accountId and fromDate as the paged calls above, with no paging arguments.
		return getCustomerManager().getCustomersPagedCount(accountId, fromDate);
	}
}
