/*
 * Declares the operations for promotion programs. A program is created or changed together with
 * either its PromotionDetail rows or its PromotionObject targets. It can be applied, unapplied or
 * deleted, and read back as entities or as view objects. Most calls are keyed by a promotion
 * program id, and the changing calls also take an account id. Duplicate and name checks take a
 * program's dates, times, minimum amount and discount settings, so a program can be compared with
 * others by these values.
 */
package ez.store.maintenance.ejb.session.manager;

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

public interface IPromotionProgramManager {

	/**
	 * Takes the program and its whole detail list in one call; insertCustomer is the matching call
	 * for a PromotionObject list.
	 */
	PromotionProgram insert(PromotionProgram promotionProgram, List<PromotionDetail> details);

	PromotionProgram getPromotionProgramById(Long id);

	/**
	 * The program id is passed separately from the program object, together with an account id.
	 */
	int update(Long promotionProgramId, Long accountId, PromotionProgram promotionProgram,
			List<PromotionDetail> promotionDetails);

	/**
	 * Uses the same parameter order as update, but carries PromotionObject targets instead of
	 * PromotionDetail rows.
	 */
	int updateCustomerCategory(Long promotionProgramId, Long accountId, PromotionProgram promotionProgram,
			List<PromotionObject> promotionObjects);

	/**
	 * Of the program-level changes, only deletion also takes a location id.
	 */
	int deletePromotionProgram(Long promotionProgramId, Long accountId, Long locationId);

	int applyPromotionProgram(Long promotionProgramId, Long accountId);

	int unApplyPromotionProgram(Long promotionProgramId, Long accountId);

	/**
	 * Returns entities without paging, unlike getPromitionProgramSearch, which takes currentPage
	 * and itemsPerPage.
	 */
	List<PromotionProgram> searchPromotionProgram(Long accountId,
			String keyword, String dispStatus, String orderClause);

	/**
	 * The result is a primitive long, so the count can never come back as null.
	 */
	long getNumOfPromotionDetail(Long promotionProgramId);

	/**
	 * This overload also takes a promotion detail type string; the one below takes only the program id.
	 */
	List<PromotionDetail> getPromotionDetails(Long promotionProgramId, String promotionDetailType);

	List<PromotionDetail> getPromotionDetails(Long promotionProgramId);

	PromotionDetail insertPromotionDetail(PromotionDetail promotionDetail);

	/**
	 * The detail id is passed apart from the entity, as with the program-level update.
	 */
	int updatePromotionDetail(Long promotionDetailId, PromotionDetail promotionDetail);

	int deletePromotionDetail(Long promotionDetailId);

	/**
	 * Takes the same program id and type string pair that getPromotionDetails(Long, String)
	 * accepts.
	 */
	int deletePromotionDetailByType(Long promotionProgramId, String type);

	List<ViewPromotionDetailProductDiscount> getPromotionProductDiscount(Long promotionProgramId);

	List<ViewPromotionDetailProductCategoryDiscount> getPromotionProductCategoryDiscount(Long promotionProgramId);

	List<ViewPromotionDetailProductAllowance> getPromotionProductAllowance(Long promotionProgramId);

	/**
	 * These readers take only the program id, while the search variants below add account,
	 * keyword, status and order arguments.
	 */
	List<ViewPromotionObjectCustomer> getPromotionCustomers(Long promotionProgramId);

	List<ViewPromotionObjectCustomerCategory> getPromotionCustomerCategory(Long promotionProgramId);

	List<ViewPromotionObjectLoyaltyCategory> getPromotionLoyaltyCategory(Long promotionProgramId);

	List<ViewPromotionObjectCustomer> searchCustomer(Long promotionProgramId, Long accountId, String keyword,
			String dispStatus, String orderClause);

	List<ViewPromotionObjectCustomerCategory> searchCustomerCategory(Long promotionProgramId, Long accountId, String keyword, String dispStatus,
            String orderClause);

	List<ViewPromotionObjectLoyaltyCategory> searchCustomerLoyaltyCategory(Long promotionProgramId, Long accountId, String keyword, String dispStatus,
            String orderClause);
	
	/**
	 * productId and customerId are BigInteger while the other ids are Long.
	 */
	List<ViewPromotion> searchViewPromotion(Long accountId,
    		Long locationId,BigInteger productId,Long productCategoryId,BigInteger customerId,Long customerCategoryId,
    		Long loyaltyCategoryId,Long promotionCategoryId,Date currentDate,String orderClause);

	/**
	 * Takes the same filters as searchViewPromotion, except the product and product category ids.
	 */
	List<ViewPromotionObject> searchViewPromotionObject(Long accountId,
          		Long locationId , BigInteger customerId , Long customerCategoryId ,Long loyaltyCategoryId, Long promotionCategoryId,Date currentDate,String orderClause);

	/**
	 * Returns void, as deleteAllProductDiscount does, so no count comes back to the caller.
	 */
	void deleteAllCustomer(Long promotionProgramId);

	void deleteAllProductDiscount(Long promotionProgramId);

	/**
	 * Takes the same filters as getListPromotionNotByCustomerId, except orderClause and the
	 * currentPage/itemsPerPage paging arguments.
	 */
	int countListPromotionNotByCustomerId(Long accountId, BigInteger customerId,
			String keyword, String dispStatus, Date currentDate);

	/**
	 * currentPage and itemsPerPage are primitive ints, so paging values can never be null.
	 */
	List<PromotionProgram> getListPromotionNotByCustomerId(Long accountId, BigInteger customerId,
			String keyword, String dispStatus, Date currentDate, String orderClause, int currentPage, int itemsPerPage);

	/**
	 * Keyed by a promotion object id and taking a PromotionObject, not a program id or
	 * PromotionProgram.
	 */
	int updateDatePromotionProgram(Long promotionObjectId, Long accountId,
			PromotionObject promotionObject);

	List<PromotionProgram> getPromitionProgramByLocation(Long accountId,
			Long locationId);

	/**
	 * The duplicate checks share these leading parameters. The discount type and the percent or
	 * amount switch are passed as strings.
	 */
	List<PromotionProgram> checkPromotionDuplicate(Long accountId, Long locationId, Date beginDate, Date endDate,
			Date beginTime, Date endTime, BigDecimal buyMinimumAmount, Long promotionProgramId, String discountType,
			String typePercentAmount, BigDecimal discountAmount);

	/**
	 * Takes the same parameters as checkPromotionDuplicate, plus a list of Long product ids.
	 */
	List<PromotionProgram> checkPromotionDuplicateProduct(Long accountId, Long locationId, Date beginDate, Date endDate,
			Date beginTime, Date endTime, BigDecimal buyMinimumAmount, Long promotionProgramId, String discountType,
			String typePercentAmount, BigDecimal discountAmount, List<Long> lstProductId);

	// check promotion name
	int checkPromotionName(Long accountId, Long locationId , Long promotionProgramId,String promotionName);

	/**
	 * Returns a single program rather than a list. Its parameters are those of
	 * checkPromotionDuplicate without the program id, the percent-or-amount switch and the
	 * discount amount.
	 */
	PromotionProgram getPromotionByInvoice(Long accountId, Long locationId, Date beginDate, Date endDate,
			Date beginTime, Date endTime, BigDecimal buyMinimumAmount, String discountType);

	/**
	 * Filters by begin and end date only, without the time-of-day pair that the duplicate checks
	 * take.
	 */
	List<PromotionProgram> getPromitionProgramSearch(Long accountId, Long locationId, Date beginDate, Date endDate, String dispStatus,
			String orderClause, int currentPage, int itemsPerPage);

	PromotionProgram insertCustomer(PromotionProgram promotionProgram, List<PromotionObject> objectList);

	/**
	 * Unlike the other duplicate checks, this returns BigInteger values rather than
	 * PromotionProgram entities, and it takes a list of Long customer category ids.
	 */
	List<BigInteger> checkPromotionDuplicateCustomerCategory(Long accountId, Long locationId, Date beginDate, Date endDate,
			Date beginTime, Date endTime, BigDecimal buyMinimumAmount, Long promotionProgramId, String discountType,
			String typePercentAmount, BigDecimal discountAmount, List<Long> lstCustomerCategoryId);

}
