/*
 * Exposes promotion-program maintenance as a stateless remote EJB. It covers creating and editing
 * programs with their details and target customers, applying or withdrawing them, listing detail
 * and target views, and searching programs and targets. It also checks a program against others
 * for clashes of dates, times, products or customer categories. Each public method obtains the
 * manager through getManager and returns its result unchanged, and this class adds no checks of
 * its own. Some methods reorder arguments or read ids from the entity passed in before calling;
 * each such step is noted at its method.
 */
package ez.store.maintenance.ejb.session.service.bean;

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
import ez.store.maintenance.ejb.session.manager.IPromotionProgramManager;
import ez.store.maintenance.ejb.session.manager.bean.PromotionProgramManagerBean;
import ez.store.maintenance.ejb.session.service.IPromotionProgramService;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;
import java.util.List;

import javax.ejb.Remote;
import javax.ejb.Stateless;

/**
 * Each call goes to the same-named manager method. Where the manager reads a position otherwise
 * than the service names it, the argument goes where the manager uses it; an account id the
 * service lacks comes from the entity passed in.
 */
@Stateless
@Remote(IPromotionProgramService.class)
public class PromotionProgramServiceBean extends BaseMaintenanceServiceBean implements IPromotionProgramService {

	/**
	 * The manager is fetched anew on every call and no reference is cached in a field, so the bean
	 * holds no state across invocations.
	 */
	private IPromotionProgramManager getManager() {
		return (IPromotionProgramManager) this.getManagerBean(PromotionProgramManagerBean.class);
	}

	@Override
	public PromotionProgram insert(PromotionProgram promotionProgram, List<PromotionDetail> promotionDetails) {
		// The program and its detail list go to the manager together in one call, and the
		// manager's PromotionProgram is returned as the result.
		return getManager().insert(promotionProgram, promotionDetails);
	}

	@Override
	public PromotionProgram getPromotionProgramById(Long promotionProgramId) {
		return getManager().getPromotionProgramById(promotionProgramId);
	}

	@Override
	public int update(Long locationId, Long promotionProgramId, PromotionProgram promotionProgram, List<PromotionDetail> promotionDetails) {
		// The manager receives the program id, then the account id read from promotionProgram,
		// then the program and its details. promotionProgram must be non-null, or a
		// NullPointerException is thrown before the manager is reached.
		return getManager().update(promotionProgramId, promotionProgram.getAccountId(), promotionProgram, promotionDetails);
	}

	@Override
	public int updateCustomerCategory(Long locationId, Long promotionProgramId, PromotionProgram promotionProgram,
			List<PromotionObject> promotionObjects) {
		// Same shape as update, with the PromotionObject list in place of the detail list. The
		// account id again comes from promotionProgram, which must be non-null.
		return getManager().updateCustomerCategory(promotionProgramId, promotionProgram.getAccountId(), promotionProgram, promotionObjects);
	}

	@Override
	public int deletePromotionProgram(Long locationId, Long promotionProgramId, Long accountId) {
		// Arguments are reordered from (location, program, account) to (program, account,
		// location). For example, a call (7, 42, 3) reaches the manager as (42, 3, 7).
		return getManager().deletePromotionProgram(promotionProgramId, accountId, locationId);
	}

	/**
	 * The manager matches the program on (id, account); the first argument is the account, as in
	 * searchPromotionProgram.
	 */
	@Override
	public int applyPromotionProgram(Long locationId, Long promotionProgramId) {
		// The two ids swap places, so a call (5, 12) reaches the manager as (12, 5).
		return getManager().applyPromotionProgram(promotionProgramId, locationId);
	}

	@Override
	public int unApplyPromotionProgram(Long locationId, Long promotionProgramId) {
		// Uses the same swap as applyPromotionProgram, so withdrawing a program puts the ids in
		// the same manager positions as applying it.
		return getManager().unApplyPromotionProgram(promotionProgramId, locationId);
	}

	@Override
	public List<PromotionProgram> searchPromotionProgram(Long locationId, String keyword, String programStatus, String orderClause) {
		// All four arguments pass straight through, and locationId stays first here, unlike the
		// customer searches further down.
		return getManager().searchPromotionProgram(locationId, keyword, programStatus, orderClause);
	}

	@Override
	public long getNumOfPromotionDetail(Long promotionProgramId) {
		return getManager().getNumOfPromotionDetail(promotionProgramId);
	}

	@Override
	public List<PromotionDetail> getPromotionDetails(Long promotionProgramId, String detailType) {
		// There are two overloads: this one narrows the details to a single detailType, while the
		// next returns every detail of the program.
		return getManager().getPromotionDetails(promotionProgramId, detailType);
	}

	@Override
	public List<PromotionDetail> getPromotionDetails(Long promotionProgramId) {
		return getManager().getPromotionDetails(promotionProgramId);
	}

	@Override
	public PromotionDetail insertPromotionDetail(PromotionDetail promotionDetail) {
		return getManager().insertPromotionDetail(promotionDetail);
	}

	@Override
	public int updatePromotionDetail(Long locationId, PromotionDetail promotionDetail) {
		// The detail's own id selects the row, so one entity carries both the key and the new
		// values. locationId is not forwarded, and promotionDetail must be non-null.
		return getManager().updatePromotionDetail(promotionDetail.getPromotionDetailId(), promotionDetail);
	}

	@Override
	public int deletePromotionDetail(Long promotionDetailId) {
		return getManager().deletePromotionDetail(promotionDetailId);
	}

	@Override
	public int deletePromotionDetailByType(Long promotionProgramId, String detailType) {
		// The program id and detailType go through in order, and the int from the manager comes
		// back unchanged.
		return getManager().deletePromotionDetailByType(promotionProgramId, detailType);
	}

	@Override
	public List<ViewPromotionDetailProductDiscount> getPromotionProductDiscount(Long promotionProgramId) {
		// This getter and the next five each take only the program id. They return the manager's
		// view rows for product discounts, product-category discounts, product allowances,
		// customers, customer categories and loyalty categories.
		return getManager().getPromotionProductDiscount(promotionProgramId);
	}

	@Override
	public List<ViewPromotionDetailProductCategoryDiscount> getPromotionProductCategoryDiscount(Long promotionProgramId) {
		return getManager().getPromotionProductCategoryDiscount(promotionProgramId);
	}

	@Override
	public List<ViewPromotionDetailProductAllowance> getPromotionProductAllowance(Long promotionProgramId) {
		return getManager().getPromotionProductAllowance(promotionProgramId);
	}

	@Override
	public List<ViewPromotionObjectCustomer> getPromotionCustomers(Long promotionProgramId) {
		return getManager().getPromotionCustomers(promotionProgramId);
	}

	@Override
	public List<ViewPromotionObjectCustomerCategory> getPromotionCustomerCategory(Long promotionProgramId) {
		return getManager().getPromotionCustomerCategory(promotionProgramId);
	}

	@Override
	public List<ViewPromotionObjectLoyaltyCategory> getPromotionLoyaltyCategory(Long promotionProgramId) {
		return getManager().getPromotionLoyaltyCategory(promotionProgramId);
	}

	/**
	 * The manager takes (program id, account id, keyword, unused, order clause).
	 */
	@Override
	public List<ViewPromotionObjectCustomer> searchCustomer(Long locationId, Long promotionProgramId, String customerName, String customerCode,
			String orderClause) {
		// The program id and location id swap places, so a call (locationId 3, programId 9, ...)
		// reaches the manager as (9, 3, ...). The name, code and order clause keep their order.
		return getManager().searchCustomer(promotionProgramId, locationId, customerName, customerCode, orderClause);
	}

	@Override
	public List<ViewPromotionObjectCustomerCategory> searchCustomerCategory(Long locationId, Long promotionProgramId, String categoryName,
			String categoryCode, String orderClause) {
		// Uses the same swap of the first two ids as searchCustomer, here for customer-category
		// targets.
		return getManager().searchCustomerCategory(promotionProgramId, locationId, categoryName, categoryCode, orderClause);
	}

	@Override
	public List<ViewPromotionObjectLoyaltyCategory> searchCustomerLoyaltyCategory(Long locationId, Long promotionProgramId,
			String categoryName, String categoryCode, String orderClause) {
		// Uses the same swap again, here for loyalty-category targets.
		return getManager().searchCustomerLoyaltyCategory(promotionProgramId, locationId, categoryName, categoryCode, orderClause);
	}

	/**
	 * Positions as the manager reads them: account, location, product, product category,
	 * customer, customer category, loyalty category, promotion category, date, order clause.
	 */
	@Override
	public List<ViewPromotion> searchViewPromotion(Long locationId, Long customerId, BigInteger posId, Long promotionProgramId, BigInteger productId,
			Long cateId, Long cusCateId, Long loyaltyId, Date date, String orderClause) {
		// All ten arguments pass through in the order received, with no renaming or conversion of
		// the ids, the Date or the clause.
		return getManager().searchViewPromotion(locationId, customerId, posId, promotionProgramId, productId, cateId, cusCateId, loyaltyId, date, orderClause);
	}

	/**
	 * Positions as the manager reads them: account, location, customer, customer category,
	 * loyalty category, promotion category, date, order clause.
	 */
	@Override
	public List<ViewPromotionObject> searchViewPromotionObject(Long locationId, Long programId, BigInteger customerId, Long cusCateId, Long loyaltyId,
			Long promotionTypeId, Date date, String orderClause) {
		// All eight arguments pass through in order, and the BigInteger customer id is not
		// converted.
		return getManager().searchViewPromotionObject(locationId, programId, customerId, cusCateId, loyaltyId, promotionTypeId, date, orderClause);
	}

	@Override
	public void deleteAllCustomer(Long promotionProgramId) {
		// This returns nothing, so a caller cannot learn from this call how many targets were
		// removed; deleteAllProductDiscount below behaves the same way.
		getManager().deleteAllCustomer(promotionProgramId);
	}

	@Override
	public void deleteAllProductDiscount(Long promotionProgramId) {
		getManager().deleteAllProductDiscount(promotionProgramId);
	}

	@Override
	public int countListPromotionNotByCustomerId(Long locationId, BigInteger customerId, String keyword, String programStatus, Date date) {
		// Takes the same filters as getListPromotionNotByCustomerId, minus the order and paging
		// arguments, so the two calls can supply a page and its total.
		return getManager().countListPromotionNotByCustomerId(locationId, customerId, keyword, programStatus, date);
	}

	@Override
	public List<PromotionProgram> getListPromotionNotByCustomerId(Long locationId, BigInteger customerId, String keyword, String programStatus, Date date,
			String orderClause, int currentPage, int itemsPerPage) {
		// currentPage and itemsPerPage pass unchecked, and no paging arithmetic happens at this
		// layer.
		return getManager().getListPromotionNotByCustomerId(locationId, customerId, keyword, programStatus, date, orderClause, currentPage, itemsPerPage);
	}

	/**
	 * The manager matches the promotion object on (object id, account id); both come from the
	 * object passed in.
	 */
	@Override
	public int updateDatePromotionProgram(Long locationId, Long promotionProgramId, PromotionObject promotionObject) {
		// locationId and promotionProgramId are not forwarded. promotionObject must be non-null,
		// because both keys are read from it before the call.
		return getManager().updateDatePromotionProgram(promotionObject.getPromotionObjectId(), promotionObject.getAccountId(), promotionObject);
	}

	@Override
	public List<PromotionProgram> getPromitionProgramByLocation(Long locationId, Long programId) {
		// Both ids pass in the order received, and a list rather than a single program comes back.
		return getManager().getPromitionProgramByLocation(locationId, programId);
	}

	/**
	 * Positions as the manager reads them: account, location, begin and end date, begin and end
	 * time, minimum amount (unused), program id to leave out, discount type, "0" to compare the
	 * percent or else the amount, discount value.
	 */
	@Override
	public List<PromotionProgram> checkPromotionDuplicate(Long locationId, Long programId, Date fromDate, Date toDate, Date fromTime, Date toTime,
			BigDecimal orderMonetaryAmount, Long typeId, String dayOfWeek, String selectedDayOfWeek, BigDecimal orderPrice) {
		// All eleven arguments pass through in order, and this layer converts none of the Date or
		// BigDecimal values.
		return getManager().checkPromotionDuplicate(locationId, programId, fromDate, toDate, fromTime, toTime, orderMonetaryAmount, typeId, dayOfWeek,
				selectedDayOfWeek, orderPrice);
	}

	@Override
	public List<PromotionProgram> checkPromotionDuplicateProduct(Long locationId, Long programId, Date fromDate, Date toDate, Date fromTime,
			Date toTime, BigDecimal orderMonetaryAmount, Long typeId, String dayOfWeek, String selectedDayOfWeek, BigDecimal orderPrice,
			List<Long> selectedProductIds) {
		// Takes the same arguments as checkPromotionDuplicate, with the selected product ids added
		// in last place.
		return getManager().checkPromotionDuplicateProduct(locationId, programId, fromDate, toDate, fromTime, toTime, orderMonetaryAmount, typeId,
				dayOfWeek, selectedDayOfWeek, orderPrice, selectedProductIds);
	}

	/**
	 * Positions as the manager reads them: account, location, program id to leave out, name.
	 */
	@Override
	public int checkPromotionName(Long locationId, Long programId, Long typeId, String programName) {
		// All four arguments pass in order, and the manager's int is returned as is.
		return getManager().checkPromotionName(locationId, programId, typeId, programName);
	}

	/**
	 * Positions as the manager reads them: account, location, begin and end date, begin and end
	 * time, invoice amount, discount type.
	 */
	@Override
	public PromotionProgram getPromotionByInvoice(Long locationId, Long applyPocId, Date applyFromDate, Date applyToDate,
			Date applyFromTime, Date applyToTime, BigDecimal orderPrice, String dayOfWeek) {
		// Returns a single PromotionProgram rather than a list, passing all eight arguments in
		// order.
		return getManager().getPromotionByInvoice(locationId, applyPocId, applyFromDate, applyToDate, applyFromTime, applyToTime, orderPrice, dayOfWeek);
	}

	/**
	 * Positions as the manager reads them: account, location, begin and end date, status ("0" for
	 * all but deleted), order clause, page, page size.
	 */
	@Override
	public List<PromotionProgram> getPromitionProgramSearch(Long locationId, Long typeId, Date applyFromDate, Date applyToDate, String searchProgramName,
			String searchProgramCode, int currentPage, int itemsPerPage) {
		// searchProgramName and searchProgramCode go through untouched in fifth and sixth place,
		// followed by the page number and the page size.
		return getManager().getPromitionProgramSearch(locationId, typeId, applyFromDate, applyToDate, searchProgramName, searchProgramCode,
				currentPage, itemsPerPage);
	}

	@Override
	public PromotionProgram insertCustomer(PromotionProgram promotionProgram, List<PromotionObject> promotionObjects) {
		// Counterpart of insert for customer targets: it takes the program with its
		// PromotionObject list and returns the manager's PromotionProgram.
		return getManager().insertCustomer(promotionProgram, promotionObjects);
	}

	@Override
	public List<BigInteger> checkPromotionDuplicateCustomerCategory(Long locationId, Long programId, Date fromDate, Date toDate, Date fromTime, Date toTime,
			BigDecimal orderMonetaryAmount, Long typeId, String dayOfWeek, String selectedDayOfWeek, BigDecimal orderPrice,
			List<Long> selectedCustomerCategoryIds) {
		// Unlike the other duplicate checks, this one returns BigInteger ids instead of programs.
		// Its argument list matches checkPromotionDuplicateProduct, with customer-category ids in
		// place of product ids.
		return getManager().checkPromotionDuplicateCustomerCategory(locationId, programId, fromDate, toDate, fromTime, toTime, orderMonetaryAmount,
				typeId, dayOfWeek, selectedDayOfWeek, orderPrice, selectedCustomerCategoryIds);
	}
}
