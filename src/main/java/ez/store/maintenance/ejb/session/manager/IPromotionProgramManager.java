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

/**
 * Several ids in this interface are BigInteger while most are Long, so callers convert per
 * parameter.
 */
public interface IPromotionProgramManager {

	/**
	 * A program and its detail list are inserted in a single call, which returns a
	 * PromotionProgram.
	 */
	PromotionProgram insert(PromotionProgram promotionProgram, List<PromotionDetail> details);

	PromotionProgram getPromotionProgramById(Long id);

	/**
	 * The program id is passed separately from the program object, together with a staff id.
	 */
	int update(Long staffId, Long promotionProgramId, PromotionProgram promotionProgram,
			List<PromotionDetail> promotionDetails);

	int updateCustomerCategory(Long staffId, Long promotionProgramId, PromotionProgram promotionProgram,
			List<PromotionObject> promotionObjects);

	int deletePromotionProgram(Long storeId, Long staffId, Long promotionProgramId);

	int applyPromotionProgram(Long storeId, Long promotionProgramId);

	int unApplyPromotionProgram(Long storeId, Long promotionProgramId);

	List<PromotionProgram> searchPromotionProgram(Long storeId,
			String name, String code, String status);

	long getNumOfPromotionDetail(Long promotionProgramId);

	/**
	 * This overload also takes a promotion type string; the one below takes only the program id.
	 */
	List<PromotionDetail> getPromotionDetails(Long promotionProgramId, String promotionType);

	List<PromotionDetail> getPromotionDetails(Long promotionProgramId);

	PromotionDetail insertPromotionDetail(PromotionDetail promotionDetail);

	int updatePromotionDetail(Long promotionDetailId, PromotionDetail promotionDetail);

	int deletePromotionDetail(Long promotionDetailId);

	int deletePromotionDetailByType(Long promotionProgramId, String type);

	List<ViewPromotionDetailProductDiscount> getPromotionProductDiscount(Long promotionProgramId);

	List<ViewPromotionDetailProductCategoryDiscount> getPromotionProductCategoryDiscount(Long promotionProgramId);

	List<ViewPromotionDetailProductAllowance> getPromotionProductAllowance(Long promotionProgramId);

	List<ViewPromotionObjectCustomer> getPromotionCustomers(Long promotionProgramId);

	List<ViewPromotionObjectCustomerCategory> getPromotionCustomerCategory(Long promotionProgramId);

	List<ViewPromotionObjectLoyaltyCategory> getPromotionLoyaltyCategory(Long promotionProgramId);

	List<ViewPromotionObjectCustomer> searchCustomer(Long promotionProgramId, Long hideType, String name,
			String code, String phone);

	List<ViewPromotionObjectCustomerCategory> searchCustomerCategory(Long promotionProgramId, Long hideType, String name, String code,
            String description);

	List<ViewPromotionObjectLoyaltyCategory> searchCustomerLoyaltyCategory(Long promotionProgramId, Long hideType, String name, String code,
            String description);
	
	/**
	 * productId and productCategoryId are BigInteger while the other ids are Long. Status is a
	 * Long here but a String in searchPromotionProgram.
	 */
	List<ViewPromotion> searchViewPromotion(Long storeId,
    		Long status,BigInteger productId,Long channelId,BigInteger productCategoryId,Long customerId,
    		Long customerCategoryId,Long loyaltyCategoryId,Date effectiveDate,String promotionCode);

	List<ViewPromotionObject> searchViewPromotionObject(Long storeId,
          		Long customerOrCategoryId , BigInteger type , Long objectId ,Long status, Long channelId,Date effectiveDate,String promotionCode);

	void deleteAllCustomer(Long promotionProgramId);

	void deleteAllProductDiscount(Long promotionProgramId);

	/**
	 * Takes the same filters as getListPromotionNotByCustomerId, except promotionCode and the
	 * first/pageSize paging arguments.
	 */
	int countListPromotionNotByCustomerId(Long customerId, BigInteger promotionId,
			String status, String type, Date date);

	/**
	 * first and pageSize are primitive ints, so paging values can never be null.
	 */
	List<PromotionProgram> getListPromotionNotByCustomerId(Long customerId, BigInteger promotionId,
			String status, String type, Date date, String promotionCode, int first, int pageSize);

	int updateDatePromotionProgram(Long staffId, Long promotionProgramId,
			PromotionObject oldPromotionObject);

	List<PromotionProgram> getPromitionProgramByLocation(Long storeId,
			Long locationId);

	/**
	 * The duplicate checks share these leading parameters. Customer category and customer type are
	 * passed as strings.
	 */
	List<PromotionProgram> checkPromotionDuplicate(Long storeId, Long promotionId, Date startDate, Date endDate,
			Date startTime, Date endTime, BigDecimal allowanceLimitPerInvoice, Long type, String customerCat,
			String customerType, BigDecimal allowanceLimitPerMonth);

	/**
	 * Takes the same parameters as checkPromotionDuplicate, plus a list of Long ids named details.
	 */
	List<PromotionProgram> checkPromotionDuplicateProduct(Long storeId, Long promotionId, Date startDate, Date endDate,
			Date startTime, Date endTime, BigDecimal allowanceLimitPerInvoice, Long type, String customerCat,
			String customerType, BigDecimal allowanceLimitPerMonth, List<Long> details);

	// check promotion name
	int checkPromotionName(Long storeId, Long promotionProgramId , Long promotionType,String name);

	PromotionProgram getPromotionByInvoice(Long invoiceDetailId, Long invoiceHeaderId, Date saleDate, Date saleTime,
			Date startTime, Date endTime, BigDecimal quantity, String branchCode);

	List<PromotionProgram> getPromitionProgramSearch(Long storeId, Long type, Date startDate, Date endDate, String name,
			String code, int first, int pageSize);

	PromotionProgram insertCustomer(PromotionProgram promoGrog, List<PromotionObject> objectList);

	/**
	 * Takes the same parameters as checkPromotionDuplicate, plus customer category ids, but
	 * returns BigInteger values rather than programs.
	 */
	List<BigInteger> checkPromotionDuplicateCustomerCategory(Long storeId, Long promotionId, Date startDate, Date endDate,
			Date startTime, Date endTime, BigDecimal allowanceLimitPerInvoice, Long type, String customerCat,
			String customerType, BigDecimal allowanceLimitPerMonth, List<Long> customerCategoryList);

}
