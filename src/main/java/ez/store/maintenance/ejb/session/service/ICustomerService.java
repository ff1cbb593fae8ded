package ez.store.maintenance.ejb.session.service;

import ez.store.maintenance.ejb.entity.Contact;
import ez.store.maintenance.ejb.entity.Customer;
import ez.store.maintenance.ejb.entity.CustomerContact;
import ez.store.maintenance.ejb.entity.vo.ViewCustomer;
import ez.store.maintenance.ejb.entity.vo.ViewCustomerBalance;
import ez.store.maintenance.ejb.entity.vo.ViewCustomerContact;

import java.math.BigInteger;
import java.util.Date;
import java.util.List;

/**
 * Customer ids are BigInteger, while store, location and category ids are long or Long, as in
 * searchViewCustomer, searchCustomer and getViewCustomerBalanceDefault.
 */
public interface ICustomerService extends IBaseMaintenanceService {

    /**
     * The second overload adds a loan limit. Both take location ids and location names.
     */
    Customer insert(Customer customer, List<Long> listLocationId, List<String> listLocationName);

    Customer insert(Customer customer, Double loanLimit, List<Long> listLocationId, List<String> listLocationName);

    CustomerContact insertCustomerContact(CustomerContact contact);

    ViewCustomerBalance getViewCustomerBalanceById(BigInteger customerId, Long locationId);

    /**
     * Three update overloads: plain, with a loan limit, or with the updateIsLead flag. Each returns a
     * BigInteger.
     */
    BigInteger update(BigInteger customerId, Customer customer);

    BigInteger update(BigInteger customerId, Customer customer, Double loanLimit);

    BigInteger update(BigInteger customerId, Customer customer, boolean updateIsLead);

    long updateCustomerContact(Long contactId, CustomerContact contact);

    long updateContactByCustomerContactId(Long customerContactId, CustomerContact contact);

    long updateContactByCustomerId(BigInteger customerId, Contact contact);

    /**
     * Status is set either for one customer within a store, or for a list of ids with no store id.
     */
    void updateCustomerStatus(BigInteger customerId, String status, Long locationId);

    void updateCustomerStatus(List<BigInteger> customerIds, String status);

    /**
     * deleteCustomer and deleteLogicalCustomer both take a cancel reason. Only the logical one has
     * a list form.
     */
    long deleteCustomer(BigInteger customerId, String cancelReason);

    long deleteLogicalCustomer(BigInteger customerId, String cancelReason);

    long deleteLogicalCustomer(List<BigInteger> customerIds, String cancelReason);

    /**
     * Filters typed as primitive long cannot be null, so callers must always pass a value. Filters
     * typed Long or String accept null.
     */
    List<ViewCustomerBalance> searchViewCustomerBalance(long storeId, long locationId, String dispStatus, String strSearchWord, long customerCategoryId, BigInteger customerId, String orderClause);

    /**
     * Uses the same filter order as the matching birthday searches, without ordering or paging.
     */
    long countCustomer(long storeId, String dispStatus, String strSearchWord, long customerCategoryId, Long stateId, Long districtId, Date fromBirthDay, Date toBirthDay, Date fromCreateDate, Date toCreateDate);

    long countCustomerByIsClosePartner(long storeId, String dispStatus, String strSearchWord, long customerCategoryId, Long stateId, Long districtId, Date fromBirthDay, Date toBirthDay, Date fromCreateDate, Date toCreateDate, String closePartnerClause);

    /**
     * startPoint and pageSize page the results. The _employees variants take the same arguments.
     */
    List<ViewCustomer> searchViewCustomerByBirthDay(long storeId, String dispStatus, String strSearchWord, long customerCategoryId, Long stateId, Long districtId, Date fromBirthDay, Date toBirthDay, Date fromCreateDate, Date toCreateDate, String orderBy, int startPoint, int pageSize);

    List<ViewCustomer> searchViewCustomerByBirthDayAndIsCLosePartner(long storeId, String dispStatus, String strSearchWord, long customerCategoryId, Long stateId, Long districtId, Date fromBirthDay, Date toBirthDay, Date fromCreateDate, Date toCreateDate, String closePartnerClause, String orderBy, int startPoint, int pageSize);

    /**
     * Unlike the other birthday searches, a locationId comes after storeId.
     */
    List<ViewCustomer> searchViewCustomerByLocationBirthDayAndIsCLosePartner(long storeId, long locationId, String dispStatus, String strSearchWord, long customerCategoryId, Long stateId, Long districtId, Date fromBirthDay, Date toBirthDay, Date fromCreateDate, Date toCreateDate, String closePartnerClause, String orderBy, int startPoint, int pageSize);

    List<ViewCustomer> searchViewCustomerByBirthDay_employees(long storeId, String dispStatus, String strSearchWord, long customerCategoryId, Long stateId, Long districtId, Date fromBirthDay, Date toBirthDay, Date fromCreateDate, Date toCreateDate, String orderBy, int startPoint, int pageSize);

    List<ViewCustomer> searchViewCustomerByBirthDayAndIsCLosePartner_employees(long storeId, String dispStatus, String strSearchWord, long customerCategoryId, Long stateId, Long districtId, Date fromBirthDay, Date toBirthDay, Date fromCreateDate, Date toCreateDate, String closePartnerClause, String orderBy, int startPoint, int pageSize);

    List<Customer> getAllCustomer(long storeId);

    List<Customer> getAllShortCustomer(long storeId);

    ViewCustomerBalance getViewCustomerBalanceDefault(long storeId, long locationId);

    List<ViewCustomerBalance> summaryViewCustomerBalance(long storeId, long locationId, long categoryId, BigInteger customerId, String groupClause, String orderClause);

    /**
     * One getCustomerByKeyword overload filters by customer category id. The other takes a
     * dispStatus string and an Integer maxResult.
     */
    List<Customer> getCustomerByKeyword(Long storeId, String keyword, Long customerCategoryId);

    List<Customer> getCustomerByBO(Long storeId, String keyword, Long customerCategoryId, String dispStatus);

    List<Customer> getCustomerAllByKeyword(Long storeId, String keyword, Long customerCategoryId);

    List<Customer> getCustomerByKeyword(Long storeId, String keyword, String dispStatus, Integer maxResult);

    List<BigInteger> getListCustomerHasImage(Long storeId, Long cartegoryId);

    /**
     * Lấy ra danh sách khách hàng theo nhóm khách hàng {insert, update}.
     */
    List<Customer> getCustomerByLoyaltyCategoryId(Long storeId, Long loyaltyCategory);

    /**
     * Lấy ra danh sách khách hàng theo keyword'ss nhóm khách hàng {insert,
     * update}.
     */
    List<Customer> getCustomerByLoyaltyCategoryIdandKeyword(Long storeId, String key, Long loyaltyCategoryId);

    /**
     * Count active customer
     *
     * @param storeId
     */
    long countAllActiveCustomer(long storeId);

    /**
     * lấy ra danh sách khách hàng ko có trong contact
     *
     * @param customerCategoryId
     * @param storeId
     * @param keyWord
     * @return List
     */
    List<ViewCustomer> getAllCustomerNotInContact(Long storeId, String keyWord, Long customerCategoryId, Long contactListId);

    /**
     * Same arguments as getAllCustomerNotInContact, but returns customer contacts instead of
     * customers.
     */
    List<ViewCustomerContact> getAllCustomerContactNotInContact(Long storeId, String keyWord, Long contactListId, Long customerCategoryId);

    /**
     * Lay ra danh sach khách hàng( hoac customer + contact) theo key (EZLight)
     *
     * @param storeId
     * @param keyWord
     * @param customerCategoryId
     * @param contactListId
     * @param industryId
     */
    List<ViewCustomer> getAllCustomerNotInContactEzLight(Long storeId, String keyWord, Long customerCategoryId, Long contactListId, Long industryId, Date fromDate, Date toDate);

    /**
     * Same arguments as getAllCustomerNotInContactEzLight, but returns customer contacts.
     */
    List<ViewCustomerContact> getAllCustomerContactNotInContactEzLight(Long storeId, String keyWord, Long contactListId, Long customerCategoryId, Long industryId, Date fromDate, Date toDate);

    /**
     * lấy danh sách khách hàng mới được update ở store
     *
     * @param storeId
     * @param updateDate
     */
    List<ViewCustomer> getViewCustomerByUpdateDate(Long storeId, Date updateDate);

    List<Customer> getAllCustomerByUpdateDate(Long storeId, Date updateDate);

    /**
     * Lấy danh sách contact của customer
     *
     * @param customerId
     */
    List<CustomerContact> getCustomerContactByCustomerId(BigInteger customerId);

    /**
     * Lấy ra danh sách khách hàng theo categoryId
     *
     */
    List<Customer> getCustomerByCategory(Long storeId, Long customerCategoryId);

    /**
     * Kiểm tra khách hàng có trong data chưa dựa vào customerCode
     *
     */
    List<Customer> checkCustomerByCode(Long storeId, BigInteger customerId, String customerCode);

    /**
     * Returns a list like checkCustomerByCode, matched on phone instead of code.
     */
    List<Customer> checkCustomerByPhone(Long storeId, BigInteger customerId, String phone);

    /**
     * Single-result lookups take storeId and userId first.
     */
    Customer getCustomerByPhone(Long storeId, Long userId, String phone);

    Customer getCustomerByEmail(Long storeId, Long userId, String email);

    Customer getDefaultCustomer(Long storeId, Long userId);

    Customer getCustomerById(Long storeId, Long userId, BigInteger customerId);

    CustomerContact saveCustomerContact(CustomerContact customerContact);

    CustomerContact getCustomerContact(Long storeId, Long userId, Long customerContactId);

    List<CustomerContact> getCustomerContactById(Long id);

    /**
     * One overload takes store, user and contact id. The other takes a single Long named
     * customerContactId.
     */
    long deleteCustomerContact(Long storeId, Long userId, Long id);

    long deleteCustomerContact(Long customerContactId);

    List<ViewCustomer> searchViewCustomer(long storeId, String dispStatus, String strSearchWord, long customerCategoryId, String orderClause, int currentPage, int itemsPerPage);

    List<Customer> searchCustomer(long storeId, String dispStatus, String strSearchWord, long customerCategoryId, String orderClause, int pageNumber, int pageSize);

    ViewCustomer getViewCustomer(Long storeId, Long locationId, BigInteger customerId);

    //Unsubcription EZMail
    Long unSubcriberEmai(Long contactId, BigInteger customerId, String email);

    public List<ViewCustomer> searchViewCustomerByBO(long storeId, String dispStatus, String strSearchWord, long customerCategoryId, String orderClause, int currentPage, int itemsPerPage);

    /**
     * Paged by limit and offset. getCustomersPagedCount takes the same store and date for the
     * total.
     */
    public List<ViewCustomer> getCustomersPaged(Long storeId, Date updateDate, Integer limit, Integer offset);

    public Long getCustomersPagedCount(Long storeId, Date updateDate);

    /**
     * Takes a customerId in place of an offset.
     */
    public List<ViewCustomer> getCustomersPaged2(Long storeId, Date updateDate, Integer limit, BigInteger customerId);
}
