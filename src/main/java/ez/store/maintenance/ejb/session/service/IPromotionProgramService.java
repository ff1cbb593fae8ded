/*
 * Declares the promotion-program operations offered to callers. A program can be created or
 * changed together with its detail rows or object rows, applied or unapplied, and deleted. Its
 * details and objects can be read as view rows keyed by program id. Searches and checks are scoped
 * by a location id, and sorting searches take the sort order as a caller-supplied orderClause
 * string. As a sub-interface of IBaseMaintenanceService it also carries whatever that base
 * declares.
 */
package ez.store.maintenance.ejb.session.service;

import ez.store.maintenance.ejb.entity.PromotionDetail;
import ez.store.maintenance.ejb.entity.PromotionObject;
import ez.store.maintenance.ejb.entity.PromotionProgram;
import ez.store.maintenance.ejb.entity.vo.ViewPromotion;
import ez.store.maintenance.ejb.entity.vo.ViewPromotionDetailProductAllowance;
import ez.store.maintenance.ejb.entity.vo.ViewPromotionDetailProductCategoryDiscount;
import ez.store.maintenance.ejb.entity.vo.ViewPromotionDetailProductDiscount;
import ez.store.maintenance.ejb.entity.vo.ViewPromotionObject;
import ez.store.maintenance.ejb.entity.vo.ViewPromotionObjectCustomer;
import ez.store.maintenance.ejb.entity.vo.ViewPromotionObjectCustomerCategory;
import ez.store.maintenance.ejb.entity.vo.ViewPromotionObjectLoyaltyCategory;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;
import java.util.List;

public interface IPromotionProgramService extends IBaseMaintenanceService {
    /**
     * Takes the program and its whole detail list in one call and hands back a PromotionProgram
     * rather than returning void.
     */
    PromotionProgram insert(PromotionProgram promotionProgram, List<PromotionDetail> promotionDetails);

    PromotionProgram getPromotionProgramById(Long promotionProgramId);

    /**
     * Has the same leading ids and program as updateCustomerCategory below. The two differ only in
     * carrying PromotionDetail versus PromotionObject rows, and both report an int.
     */
    int update(Long locationId, Long promotionProgramId, PromotionProgram promotionProgram, List<PromotionDetail> promotionDetails);
    
    int updateCustomerCategory(Long locationId, Long promotionProgramId, PromotionProgram promotionProgram,
            List<PromotionObject> promotionObjects);

    int deletePromotionProgram(Long locationId, Long promotionProgramId, Long accountId);

    int applyPromotionProgram(Long locationId, Long promotionProgramId);

    int unApplyPromotionProgram(Long locationId, Long promotionProgramId);

    List<PromotionProgram> searchPromotionProgram(Long locationId, String keyword, String programStatus, String orderClause);

    long getNumOfPromotionDetail(Long promotionProgramId);

    /**
     * Overloads the single-argument form below. This one narrows the details by a detailType
     * string, the same kind of value deletePromotionDetailByType takes.
     */
    List<PromotionDetail> getPromotionDetails(Long promotionProgramId, String detailType);
    
    List<PromotionDetail> getPromotionDetails(Long promotionProgramId);

    PromotionDetail insertPromotionDetail(PromotionDetail promotionDetail);

    int updatePromotionDetail(Long locationId, PromotionDetail promotionDetail);

    int deletePromotionDetail(Long promotionDetailId);

    int deletePromotionDetailByType(Long promotionProgramId, String detailType);

    List<ViewPromotionDetailProductDiscount> getPromotionProductDiscount(Long promotionProgramId);

    List<ViewPromotionDetailProductCategoryDiscount> getPromotionProductCategoryDiscount(Long promotionProgramId);

    List<ViewPromotionDetailProductAllowance> getPromotionProductAllowance(Long promotionProgramId);

    List<ViewPromotionObjectCustomer> getPromotionCustomers(Long promotionProgramId);

    List<ViewPromotionObjectCustomerCategory> getPromotionCustomerCategory(Long promotionProgramId);

    List<ViewPromotionObjectLoyaltyCategory> getPromotionLoyaltyCategory(Long promotionProgramId);

    List<ViewPromotionObjectCustomer> searchCustomer(Long locationId, Long promotionProgramId, String customerName, String customerCode,
            String orderClause);

    List<ViewPromotionObjectCustomerCategory> searchCustomerCategory(Long locationId, Long promotionProgramId, String categoryName,
            String categoryCode, String orderClause);

    List<ViewPromotionObjectLoyaltyCategory> searchCustomerLoyaltyCategory(Long locationId, Long promotionProgramId,
            String categoryName, String categoryCode, String orderClause);

    /**
     * Id types are mixed here: posId and productId are BigInteger while the other ids are Long. A
     * caller holding a Long product id must convert it, for example with BigInteger.valueOf(42L).
     * customerId is Long here but BigInteger in searchViewPromotionObject below.
     */
    List<ViewPromotion> searchViewPromotion(Long locationId, Long customerId, BigInteger posId, Long promotionProgramId, BigInteger productId,
            Long cateId, Long cusCateId, Long loyaltyId, Date date, String orderClause);
    
    List<ViewPromotionObject> searchViewPromotionObject(Long locationId, Long programId, BigInteger customerId, Long cusCateId, Long loyaltyId,
            Long promotionTypeId, Date date, String orderClause);

    void deleteAllCustomer(Long promotionProgramId);

    void deleteAllProductDiscount(Long promotionProgramId);
    
    /**
     * Takes the same five filters as getListPromotionNotByCustomerId below, which adds orderClause
     * and paging. The pair can therefore produce a total and one page from identical filter
     * arguments.
     */
    int countListPromotionNotByCustomerId(Long locationId, BigInteger customerId, String keyword, String programStatus, Date date);
    
    /**
     * currentPage and itemsPerPage are primitive int and so cannot be null, unlike every Long id
     * in this interface.
     */
    List<PromotionProgram> getListPromotionNotByCustomerId(Long locationId, BigInteger customerId, String keyword, String programStatus, Date date,
        String orderClause, int currentPage, int itemsPerPage);
    
    int updateDatePromotionProgram(Long locationId, Long promotionProgramId ,PromotionObject promotionObject);
    
    List<PromotionProgram> getPromitionProgramByLocation(Long locationId, Long programId);
    
    /**
     * The duplicate checks share these eleven leading parameters. fromTime and toTime are
     * java.util.Date values like the dates, and the day of week travels as two strings, dayOfWeek
     * and selectedDayOfWeek.
     */
    List<PromotionProgram> checkPromotionDuplicate(Long locationId, Long programId, Date fromDate, Date toDate, Date fromTime, Date toTime, 
            BigDecimal orderMonetaryAmount, Long typeId, String dayOfWeek, String selectedDayOfWeek, BigDecimal orderPrice);
    
    /**
     * Adds a List<Long> of product ids after the shared eleven parameters and still returns
     * programs.
     */
    List<PromotionProgram> checkPromotionDuplicateProduct(Long locationId, Long programId, Date fromDate, Date toDate, Date fromTime,
            Date toTime, BigDecimal orderMonetaryAmount, Long typeId, String dayOfWeek, String selectedDayOfWeek, BigDecimal orderPrice,
            List<Long> selectedProductIds);
    
    int checkPromotionName(Long locationId, Long programId, Long typeId, String programName);
    
    /**
     * Returns a single PromotionProgram rather than a list for the given date and time window,
     * order price and day of week.
     */
    PromotionProgram getPromotionByInvoice(Long locationId, Long applyPocId, Date applyFromDate, Date applyToDate, 
            Date applyFromTime, Date applyToTime, BigDecimal orderPrice, String dayOfWeek);
    
    /**
     * Pages with primitive int currentPage and itemsPerPage, the same paging pair as
     * getListPromotionNotByCustomerId.
     */
    List<PromotionProgram> getPromitionProgramSearch(Long locationId, Long typeId, Date applyFromDate, Date applyToDate, String searchProgramName,
            String searchProgramCode, int currentPage, int itemsPerPage);
    
    /**
     * Mirrors insert, but carries PromotionObject rows instead of PromotionDetail rows.
     */
    PromotionProgram insertCustomer(PromotionProgram promotionProgram, List<PromotionObject> promotionObjects);

    /**
     * Adds a List<Long> of customer category ids after the shared eleven parameters. Unlike its
     * two siblings, it returns BigInteger values rather than PromotionProgram objects.
     */
    List<BigInteger> checkPromotionDuplicateCustomerCategory(Long locationId, Long programId, Date fromDate, Date toDate, Date fromTime, Date toTime, 
            BigDecimal orderMonetaryAmount, Long typeId, String dayOfWeek, String selectedDayOfWeek, BigDecimal orderPrice, List<Long> selectedCustomerCategoryIds);

}
