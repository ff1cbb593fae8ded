package ez.store.maintenance.ejb.session.manager;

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
 * Customer ids are mostly BigInteger, while account, store, location and category ids are Long or
 * long. Passing one type for the other does not compile.
 */
public interface ICustomerManager extends IBaseMaintenanceManager {

    /**
     * initBalance is a boxed Double, so null can be passed. categoryIds and submittedTags go in
     * the same call as the customer.
     */
    Customer insert(Customer customer, Double initBalance, List<Long> categoryIds, List<String> submittedTags);

    CustomerContact insertCustomerContact(CustomerContact customerContact);

    ViewCustomerBalance getViewCustomerBalanceById(BigInteger customerId, Long locationId);

    /**
     * isDelete rides on the update call, separate from deleteCustomer and deleteLogicalCustomer.
     */
    BigInteger update(BigInteger customerId, Customer customer, Double openingBalance, boolean isDelete);

    long updateCustomerContact(Long id, CustomerContact customerContact);
    long updateContactByCustomerContactId(Long customerId, CustomerContact customerContact);

    long updateContactByCustomerId(BigInteger id, Contact contact);

    /**
     * The single-customer form takes a location; the list form takes none.
     */
    void updateCustomerStatus(BigInteger customerId, String status, Long locationId);

    void updateCustomerStatus(List<BigInteger> customerIds, String status);

    long deleteCustomer(BigInteger customerId);

    /**
     * Separate from deleteCustomer; the list overload applies the same value to every id.
     */
    long deleteLogicalCustomer(BigInteger customerId, String value);

    long deleteLogicalCustomer(List<BigInteger> customerIds, String value);

    /**
     * accountId, storeId and categoryId are primitive long and cannot be null, so a caller with no
     * value must pass some number. customerId and the Strings accept null.
     */
    List<ViewCustomerBalance> searchViewCustomerBalance(long accountId,
                                                        long storeId,
                                                        String customerCode,
                                                        String phone,
                                                        long categoryId,
                                                        BigInteger customerId,
                                                        String status);

    List<Customer> getAllCustomer(long accountId);

    List<Customer> getAllShortCustomer(long accountId);

    /**
     * categoryId is long but storeId and attachId are Long. A null Long passed into categoryId
     * unboxes and throws NullPointerException at the call.
     */
    long countCustomer(long accountId,
                       String customerCode,
                       String phone,
                       long categoryId,
                       Long storeId,
                       Long attachId,
                       Date createdDateFrom,
                       Date createdDateTo,
                       Date birthFrom,
                       Date birthTo);

    /**
     * Same list as countCustomer with isClosePartner appended last.
     */
    long countCustomerByIsClosePartner(long accountId,
                       String customerCode,
                       String phone,
                       long categoryId,
                       Long storeId,
                       Long attachId,
                       Date createdDateFrom,
                       Date createdDateTo,
                       Date birthFrom,
                       Date birthTo,
                       String isClosePartner);

    /**
     * Differs from the _employees variant only in the sixth parameter, loyaltyCategoryId here and
     * attachId there. Both are Long, so calling the wrong one still compiles.
     */
    List<ViewCustomer> searchViewCustomerByBirthDay(long accountId,
                                                    String customerCode,
                                                    String phone,
                                                    long categoryId,
                                                    Long locationId,
                                                    Long loyaltyCategoryId,
                                                    Date createdDateFrom,
                                                    Date createdDateTo,
                                                    Date birthFrom,
                                                    Date birthTo,
                                                    String status,
                                                    int firstResult,
                                                    int maxResults);

    /**
     * ISClosePartner sits just before firstResult, so arguments copied by position from
     * searchViewCustomerByBirthDay land one slot off.
     */
    List<ViewCustomer> searchViewCustomerByBirthDayAndIsCLosePartner(long accountId,
                                                                  String customerCode,
                                                                  String phone,
                                                                  long categoryId,
                                                                  Long locationId,
                                                                  Long loyaltyCategoryId,
                                                                  Date createdDateFrom,
                                                                  Date createdDateTo,
                                                                  Date birthFrom,
                                                                  Date birthTo,
                                                                  String status,
                                                                  String ISClosePartner,
                                                                  int firstResult,
                                                                  int maxResults);

    List<ViewCustomer> searchViewCustomerByBirthDay_employees(long accountId,
                                                    String customerCode,
                                                    String phone,
                                                    long categoryId,
                                                    Long locationId,
                                                    Long attachId,
                                                    Date createdDateFrom,
                                                    Date createdDateTo,
                                                    Date birthFrom,
                                                    Date birthTo,
                                                    String status,
                                                    int firstResult,
                                                    int maxResults);

    List<ViewCustomer> searchViewCustomerByBirthDayAndIsCLosePartner_employees(long accountId,
                                                                     String customerCode,
                                                                     String phone,
                                                                     long categoryId,
                                                                     Long locationId,
                                                                     Long attachId,
                                                                     Date createdDateFrom,
                                                                     Date createdDateTo,
                                                                     Date birthFrom,
                                                                     Date birthTo,
                                                                     String status,
                                                                     String ISClosePartner,
                                                                     int firstResult,
                                                                     int maxResults);

    ViewCustomerBalance getViewCustomerBalanceDefault(long accountId, long locationId);

    List<ViewCustomerBalance> summaryViewCustomerBalance(long accountId,
                                                         long locationId,
                                                         long customerCategoryId,
                                                         BigInteger customerId,
                                                         String customerCode,
                                                         String phone);

    /**
     * A four-argument getCustomerByKeyword also exists, and arity alone picks the overload.
     * maxResults is Integer and may be null.
     */
    List<Customer> getCustomerByKeyword(Long locationId, String keyword, Long customerCategoryId, String customerName, Integer maxResults);

    List<Customer> getCustomerByBO(Long locationId, String status, Long categoryId, String keyword);

    List<Customer> getCustomerAllByKeyword(Long locationId, String keyword, Long categoryId);

    /**
     * Takes lastId, not an offset, to position the result.
     */
    List<Customer> getListCustomerHasImage(Long locationId, Long lastId);

    List<Customer> getCustomerByLoyaltyCategoryId(Long locationId, Long loyaltyCategoryId);

    List<Customer> getCustomerByLoyaltyCategoryIdandKeyword(Long locationId, String keyword, Long categoryId);

    /**
     * storeId is primitive long, so null cannot be passed.
     */
    long countAllActiveCustomer(long storeId);

    /**
     * Returns ViewCustomer; getAllCustomerContactNotInContact takes the same arguments and returns
     * ViewCustomerContact.
     */
    List<ViewCustomer> getAllCustomerNotInContact(Long locationId, String keyWord, Long categoryId, Long contactListSize);

    List<ViewCustomerContact> getAllCustomerContactNotInContact(Long locationId, String keyword, Long categoryId, Long contactListSize);

    /**
     * Adds attachId and a fromDate/toDate range to getAllCustomerNotInContact. java.util.Date is
     * the same type as the imported Date.
     */
    List<ViewCustomer> getAllCustomerNotInContactEzLight(Long storeId, String keyword, Long categoryId, Long contactListSize, Long attachId, java.util.Date fromDate, java.util.Date toDate);

    List<ViewCustomerContact> getAllCustomerContactNotInContactEzLight(Long locationId, String keyword, Long categoryId, Long contactListSize, Long attachId, java.util.Date fromDate, java.util.Date toDate);

    List<ViewCustomer> getViewCustomerByUpdateDate(Long locationId, java.util.Date updateDate);

    List<Customer> getAllCustomerByUpdateDate(Long locationId, java.util.Date updateDate);

    List<CustomerContact> getCustomerContactByCustomerId(BigInteger accountId);

    List<Customer> getCustomerByCategory(Long locationId, Long customerCategoryId);

    /**
     * Returns a list, not a boolean; checkCustomerByPhone follows the same shape.
     */
    List<Customer> checkCustomerByCode(Long locationId, BigInteger customerId, String customerCode);

    List<Customer> checkCustomerByPhone(Long locationId, BigInteger customerId, String phone);

    /**
     * Needs both store and account ids and returns one Customer.
     */
    Customer getCustomerByPhone(Long storeId, Long accountId, String phone);

    Customer getCustomerByEmail(Long storeId, Long accountId, String email);

    Customer getDefaultCustomer(Long customerId, Long storeId);

    /**
     * Takes a Long customerId and a BigInteger id as two separate parameters of different types.
     */
    Customer getCustomerById(Long customerId, Long locationId, BigInteger id);

    CustomerContact saveCustomerContact(CustomerContact customerContact);

    CustomerContact getCustomerContact(Long locationId, Long customerId, Long contactId);

    List<CustomerContact> getCustomerContactById(Long id);

    long deleteCustomerContact(Long locationId, Long customerId, Long contactId);

    long deleteCustomerContact(Long id);

    List<ViewCustomer> searchViewCustomer(long accountId,
                                                    String customerCode,
                                                    String phone,
                                                    long categoryId,
                                                    String status,
                                                    int firstResult,
                                                    int maxResults);

    ViewCustomer getViewCustomer(Long accountId, Long storeId, BigInteger customerId);

    /**
     * storeId and locationId are both primitive long, so neither can be null, and swapping them
     * still compiles.
     */
    List<Customer> searchCustomer(long storeId,
                                        String customerName,
                                        String phone,
                                        long locationId,
                                        String status,
                                        int firstResult,
                                        int maxResults);

    /**
     * Takes status as a String and returns a Long.
     */
    Long unSubcriberEmai(Long locationId, BigInteger customerId, String status);

    List<ViewCustomer> searchViewCustomerByBO(long accountId,
                                                        String customerCode,
                                                        String phone,
                                                        long storeId,
                                                        String keyword,
                                                        int firstResult,
                                                        int maxResults);

    List<Customer> getCustomerByKeyword(Long storeId, String keyword, String status, Integer limit);
    /**
     * Offset paging. With limit 50, the third page starts at offset 100.
     */
    List<ViewCustomer> getCustomersPaged(Long storeId, java.util.Date updateDate, Integer limit, Integer offset);
    /**
     * Takes the last customer id seen in place of an offset, as a BigInteger like other customer
     * ids.
     */
    List<ViewCustomer> getCustomersPaged2(Long storeId, java.util.Date updateDate, Integer limit, BigInteger lastCustomerId);
    /**
     * Takes the same locationId and updateDate filters as the paged queries, without limit or
     * offset.
     */
    Long getCustomersPagedCount(Long locationId, java.util.Date updateDate);

    /**
     * Carries both storeId (long) and locationId (Long). The first cannot be null; the second can.
     */
    List<ViewCustomer> searchViewCustomerByLocationBirthDayAndIsCLosePartner(long accountId,
                                                                         long storeId,
                                                                         String customerCode,
                                                                         String phone,
                                                                         long categoryId,
                                                                         Long locationId,
                                                                         Long loyaltyCategoryId,
                                                                         Date createdDateFrom,
                                                                         Date createdDateTo,
                                                                         Date birthFrom,
                                                                         Date birthTo,
                                                                         String status,
                                                                         String ISClosePartner,
                                                                         int firstResult,
                                                                         int maxResults);
}
