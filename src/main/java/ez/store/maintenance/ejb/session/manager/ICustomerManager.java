/*
 * Declares the customer operations over the base manager: inserting and updating customers and
 * their contacts, status changes, physical and logical deletes, and many reads that return
 * Customer entities, ViewCustomer or ViewCustomerBalance rows, or CustomerContact records. Most
 * calls key on an account id, with locationId, customerCategoryId, a keyword or date ranges added
 * per call. Searches come in families that share a long argument list and differ by one extra
 * argument such as closePartnerClause, so argument order matters. Id types are mixed: customer ids
 * are BigInteger, while account, location and contact ids are Long, and some of them are
 * primitive.
 */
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

public interface ICustomerManager extends IBaseMaintenanceManager {

    /**
     * loanLimit is a boxed Double, so null can be passed. listLocationId and listLocationName go in
     * the same call as the customer.
     */
    Customer insert(Customer customer, Double loanLimit, List<Long> listLocationId, List<String> listLocationName);

    /**
     * Returns the CustomerContact, while updateCustomerContact below returns a long.
     */
    CustomerContact insertCustomerContact(CustomerContact customerContact);

    /**
     * Takes a BigInteger customerId and a Long locationId, so swapping the two ids is a compile
     * error.
     */
    ViewCustomerBalance getViewCustomerBalanceById(BigInteger customerId, Long locationId);

    /**
     * updateIsLead rides on the update call: isLead is written only when it is true.
     */
    BigInteger update(BigInteger customerId, Customer customer, Double loanLimit, boolean updateIsLead);

    /**
     * Keyed by a Long id; updateContactByCustomerContactId has the same parameter types, so only
     * the name tells the two apart.
     */
    long updateCustomerContact(Long id, CustomerContact customerContact);
    long updateContactByCustomerContactId(Long customerContactId, CustomerContact customerContact);

    /**
     * The only contact update keyed by a BigInteger customer id, and it takes a Contact rather
     * than a CustomerContact.
     */
    long updateContactByCustomerId(BigInteger id, Contact contact);

    /**
     * The single-customer form carries a locationId; the list form below takes none.
     */
    void updateCustomerStatus(BigInteger customerId, String status, Long locationId);

    /**
     * Takes one status String for the whole list of BigInteger ids.
     */
    void updateCustomerStatus(List<BigInteger> customerIds, String status);

    /**
     * Returns a long, as the other deletes do; deleteLogicalCustomer is a separate call that also
     * takes updUser.
     */
    long deleteCustomer(BigInteger customerId);

    /**
     * Separate from deleteCustomer; the list overload applies the same updUser to every id.
     */
    long deleteLogicalCustomer(BigInteger customerId, String updUser);

    long deleteLogicalCustomer(List<BigInteger> customerIds, String updUser);

    /**
     * accountId, locationId and customerCategoryId are primitive long and cannot be null, so a caller with no
     * value must pass some number. customerId and the Strings accept null.
     */
    List<ViewCustomerBalance> searchViewCustomerBalance(long accountId,
                                                        long locationId,
                                                        String dispStatus,
                                                        String strSearchWord,
                                                        long customerCategoryId,
                                                        BigInteger customerId,
                                                        String orderClause);

    /**
     * accountId is a primitive long here, while getCustomerByKeyword takes a Long.
     */
    List<Customer> getAllCustomer(long accountId);

    /**
     * Takes the same single primitive accountId as getAllCustomer and returns the same element
     * type.
     */
    List<Customer> getAllShortCustomer(long accountId);

    /**
     * customerCategoryId is long but stateId and districtId are Long. A null Long passed into customerCategoryId
     * unboxes and throws NullPointerException at the call.
     */
    long countCustomer(long accountId,
                       String dispStatus,
                       String strSearchWord,
                       long customerCategoryId,
                       Long stateId,
                       Long districtId,
                       Date fromBirthDay,
                       Date toBirthDay,
                       Date fromCreateDate,
                       Date toCreateDate);

    /**
     * Same list as countCustomer with closePartnerClause appended last.
     */
    long countCustomerByIsClosePartner(long accountId,
                       String dispStatus,
                       String strSearchWord,
                       long customerCategoryId,
                       Long stateId,
                       Long districtId,
                       Date fromBirthDay,
                       Date toBirthDay,
                       Date fromCreateDate,
                       Date toCreateDate,
                       String closePartnerClause);

    /**
     * Takes the same arguments as the _employees variant, which matches strSearchWord exactly on
     * fewer fields where this one matches it with LIKE.
     */
    List<ViewCustomer> searchViewCustomerByBirthDay(long accountId,
                                                    String dispStatus,
                                                    String strSearchWord,
                                                    long customerCategoryId,
                                                    Long stateId,
                                                    Long districtId,
                                                    Date fromBirthDay,
                                                    Date toBirthDay,
                                                    Date fromCreateDate,
                                                    Date toCreateDate,
                                                    String orderClause,
                                                    int currentPage,
                                                    int itemsPerPage);

    /**
     * closePartnerClause sits just before currentPage, so arguments copied by position from
     * searchViewCustomerByBirthDay land one slot off.
     */
    List<ViewCustomer> searchViewCustomerByBirthDayAndIsCLosePartner(long accountId,
                                                                  String dispStatus,
                                                                  String strSearchWord,
                                                                  long customerCategoryId,
                                                                  Long stateId,
                                                                  Long districtId,
                                                                  Date fromBirthDay,
                                                                  Date toBirthDay,
                                                                  Date fromCreateDate,
                                                                  Date toCreateDate,
                                                                  String orderClause,
                                                                  String closePartnerClause,
                                                                  int currentPage,
                                                                  int itemsPerPage);

    /**
     * Takes the thirteen arguments of searchViewCustomerByBirthDay in the same order.
     */
    List<ViewCustomer> searchViewCustomerByBirthDay_employees(long accountId,
                                                    String dispStatus,
                                                    String strSearchWord,
                                                    long customerCategoryId,
                                                    Long stateId,
                                                    Long districtId,
                                                    Date fromBirthDay,
                                                    Date toBirthDay,
                                                    Date fromCreateDate,
                                                    Date toCreateDate,
                                                    String orderClause,
                                                    int currentPage,
                                                    int itemsPerPage);

    /**
     * Shares all fourteen parameters, in order, with
     * searchViewCustomerByBirthDayAndIsCLosePartner, so a caller can switch between the two by
     * name alone.
     */
    List<ViewCustomer> searchViewCustomerByBirthDayAndIsCLosePartner_employees(long accountId,
                                                                     String dispStatus,
                                                                     String strSearchWord,
                                                                     long customerCategoryId,
                                                                     Long stateId,
                                                                     Long districtId,
                                                                     Date fromBirthDay,
                                                                     Date toBirthDay,
                                                                     Date fromCreateDate,
                                                                     Date toCreateDate,
                                                                     String orderClause,
                                                                     String closePartnerClause,
                                                                     int currentPage,
                                                                     int itemsPerPage);

    /**
     * Both ids are primitive; returns one ViewCustomerBalance, where searchViewCustomerBalance
     * returns a list.
     */
    ViewCustomerBalance getViewCustomerBalanceDefault(long accountId, long locationId);

    /**
     * Shares accountId, locationId, customerCategoryId and customerId with
     * searchViewCustomerBalance, but adds groupClause and has no dispStatus or search word.
     */
    List<ViewCustomerBalance> summaryViewCustomerBalance(long accountId,
                                                         long locationId,
                                                         long customerCategoryId,
                                                         BigInteger customerId,
                                                         String groupClause,
                                                         String orderClause);

    /**
     * Every id is a boxed Long and maxResults is an Integer, so each can be passed as null. The
     * four-argument getCustomerByKeyword further down has no category id, so the two overloads
     * differ by argument count.
     */
    List<Customer> getCustomerByKeyword(Long accountId, String keyword, Long customerCategoryId, String dispStatus, Integer maxResults);

    /**
     * The same first four arguments as getCustomerByKeyword, with no maxResults limit.
     */
    List<Customer> getCustomerByBO(Long accountId, String keyword, Long customerCategoryId, String dispStatus);

    /**
     * Has no dispStatus argument, unlike getCustomerByKeyword and getCustomerByBO.
     */
    List<Customer> getCustomerAllByKeyword(Long accountId, String keyword, Long customerCategoryId);

    /**
     * Filters by account only; locationId does not narrow the result.
     */
    List<Customer> getListCustomerHasImage(Long accountId, Long locationId);

    /**
     * getCustomerByLoyaltyCategoryIdandKeyword places keyword between the two ids, so its
     * loyaltyCategoryId is not in the same slot as here.
     */
    List<Customer> getCustomerByLoyaltyCategoryId(Long accountId, Long loyaltyCategoryId);

    List<Customer> getCustomerByLoyaltyCategoryIdandKeyword(Long accountId, String keyword, Long loyaltyCategoryId);

    /**
     * Takes a primitive long named storeId rather than accountId, and returns the count as a long.
     */
    long countAllActiveCustomer(long storeId);

    /**
     * Returns ViewCustomer; getAllCustomerContactNotInContact takes the same arguments, with
     * contactListId before customerCategoryId, and returns ViewCustomerContact.
     */
    List<ViewCustomer> getAllCustomerNotInContact(Long accountId, String keyword, Long customerCategoryId, Long contactListId);

    /**
     * contactListId and customerCategoryId are both Long and sit in swapped slots compared with
     * getAllCustomerNotInContact, so a call copied between the two still compiles but sends each
     * id to the other parameter.
     */
    List<ViewCustomerContact> getAllCustomerContactNotInContact(Long accountId, String keyword, Long contactListId, Long customerCategoryId);

    /**
     * Adds industryId and a fromDate/toDate range to getAllCustomerNotInContact. java.util.Date is
     * the same type as the imported Date.
     */
    List<ViewCustomer> getAllCustomerNotInContactEzLight(Long accountId, String keyword, Long customerCategoryId, Long contactListId, Long industryId, java.util.Date fromDate, java.util.Date toDate);

    /**
     * Keeps the slot order of getAllCustomerContactNotInContact, so contactListId again comes
     * before customerCategoryId.
     */
    List<ViewCustomerContact> getAllCustomerContactNotInContactEzLight(Long accountId, String keyword, Long contactListId, Long customerCategoryId, Long industryId, java.util.Date fromDate, java.util.Date toDate);

    /**
     * Returns ViewCustomer rows, where getAllCustomerByUpdateDate below returns Customer entities
     * for the same two arguments.
     */
    List<ViewCustomer> getViewCustomerByUpdateDate(Long accountId, java.util.Date updateDate);

    List<Customer> getAllCustomerByUpdateDate(Long accountId, java.util.Date updateDate);

    /**
     * Same argument type and result type as getContactByCustomerId in the contact list manager.
     */
    List<CustomerContact> getCustomerContactByCustomerId(BigInteger customerId);

    List<Customer> getCustomerByCategory(Long accountId, Long customerCategoryId);

    /**
     * Returns a List rather than a boolean, and takes the BigInteger customerId beside the code.
     */
    List<Customer> checkCustomerByCode(Long accountId, BigInteger customerId, String customerCode);

    List<Customer> checkCustomerByPhone(Long accountId, BigInteger customerId, String phone);

    /**
     * Needs both account and location ids and returns one Customer.
     */
    Customer getCustomerByPhone(Long accountId, Long locationId, String phone);

    /**
     * Same argument shape as getCustomerByPhone, with an email String in place of the phone.
     */
    Customer getCustomerByEmail(Long accountId, Long locationId, String email);

    /**
     * Takes only account and location ids and returns a single Customer.
     */
    Customer getDefaultCustomer(Long accountId, Long locationId);

    /**
     * Takes Long account and location ids and a BigInteger customerId.
     */
    Customer getCustomerById(Long accountId, Long locationId, BigInteger customerId);

    /**
     * Takes and returns the same type as insertCustomerContact.
     */
    CustomerContact saveCustomerContact(CustomerContact customerContact);

    /**
     * Keyed by account, location and contact id; deleteCustomerContact has one overload with these
     * same three arguments and one that takes only the id.
     */
    CustomerContact getCustomerContact(Long accountId, Long locationId, Long customerContactId);

    /**
     * Returns a List for one Long id, while getCustomerContact returns a single record.
     */
    List<CustomerContact> getCustomerContactById(Long id);

    long deleteCustomerContact(Long accountId, Long locationId, Long customerContactId);

    /**
     * The one-argument delete, next to the three-argument form above; both return long.
     */
    long deleteCustomerContact(Long id);

    /**
     * A shorter search than the birthday family: no state, district or date filters, and primitive
     * paging ints.
     */
    List<ViewCustomer> searchViewCustomer(long accountId,
                                                    String dispStatus,
                                                    String strSearchWord,
                                                    long customerCategoryId,
                                                    String orderClause,
                                                    int currentPage,
                                                    int itemsPerPage);

    /**
     * Same id types as getCustomerById, but returns a ViewCustomer.
     */
    ViewCustomer getViewCustomer(Long accountId, Long locationId, BigInteger customerId);

    /**
     * accountId and customerCategoryId are both primitive long, so neither can be null, and swapping them
     * still compiles.
     */
    List<Customer> searchCustomer(long accountId,
                                        String dispStatus,
                                        String strSearchWord,
                                        long customerCategoryId,
                                        String orderClause,
                                        int pageNumber,
                                        int pageSize);

    /**
     * Takes email as a String and returns a Long.
     */
    Long unSubcriberEmai(Long contactId, BigInteger customerId, String email);

    /**
     * Takes the same seven arguments, in the same order, as searchViewCustomer.
     */
    List<ViewCustomer> searchViewCustomerByBO(long accountId,
                                                        String dispStatus,
                                                        String strSearchWord,
                                                        long customerCategoryId,
                                                        String orderClause,
                                                        int currentPage,
                                                        int itemsPerPage);

    /**
     * A four-argument overload keyed by storeId, with status as a String and limit as an Integer
     * that can be null.
     */
    List<Customer> getCustomerByKeyword(Long storeId, String keyword, String status, Integer limit);
    /**
     * Pages by limit and offset, both Integer; getCustomersPaged2 below replaces offset with a
     * BigInteger lastCustomerId.
     */
    List<ViewCustomer> getCustomersPaged(Long storeId, java.util.Date updateDate, Integer limit, Integer offset);
    List<ViewCustomer> getCustomersPaged2(Long storeId, java.util.Date updateDate, Integer limit, BigInteger lastCustomerId);
    /**
     * Takes locationId where the paged calls above take storeId, with the same updateDate, and
     * returns a boxed Long.
     */
    Long getCustomersPagedCount(Long locationId, java.util.Date updateDate);

    /**
     * Adds a primitive locationId after accountId, so it cannot be null.
     */
    List<ViewCustomer> searchViewCustomerByLocationBirthDayAndIsCLosePartner(long accountId,
                                                                         long locationId,
                                                                         String dispStatus,
                                                                         String strSearchWord,
                                                                         long customerCategoryId,
                                                                         Long stateId,
                                                                         Long districtId,
                                                                         Date fromBirthDay,
                                                                         Date toBirthDay,
                                                                         Date fromCreateDate,
                                                                         Date toCreateDate,
                                                                         String orderClause,
                                                                         String closePartnerClause,
                                                                         int currentPage,
                                                                         int itemsPerPage);
}
