/*
 * Stateless EJB that keeps customer records and the rows that hang off them, such as per-location
 * balances, contact persons, contact-list entries, cards and images, and runs the customer
 * searches and counts. Writes go through the inherited persist and merge helpers or through JPQL
 * bulk update and delete statements on the inherited entityManager, and many of them catch every
 * exception and return a status code instead of throwing. Reads build a JPQL string clause by
 * clause and then bind only the parameters whose clauses were added, so each optional filter lives
 * in two places that must change together. Most queries leave out rows whose dispStatus equals the
 * value bound as deleteStatus and rows whose isLead is "1", and deleteLogicalCustomer writes that
 * same status. Paged searches count pages from zero and treat a page size of zero or less as no
 * paging.
 */
package ez.store.maintenance.ejb.session.manager.bean;

import ez.store.authenticate.ejb.session.manager.bean.Criteria;
import ez.store.maintenance.ejb.entity.Contact;
import ez.store.maintenance.ejb.entity.Customer;
import ez.store.maintenance.ejb.entity.CustomerBalance;
import ez.store.maintenance.ejb.entity.CustomerContact;
import ez.store.maintenance.ejb.entity.vo.ViewCustomer;
import ez.store.maintenance.ejb.entity.vo.ViewCustomerBalance;
import ez.store.maintenance.ejb.entity.vo.ViewCustomerContact;
import ez.store.maintenance.ejb.session.manager.ICustomerManager;
import ez.utils.string.StringUtils;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.ejb.Local;
import javax.ejb.Stateless;
import javax.persistence.Query;
import javax.persistence.TypedQuery;

/**
 * Exposed through the local ICustomerManager view; entityManager and the persist, merge,
 * getAllObject and generateUID helpers are not declared here and come from
 * BaseMaintenanceManagerBean.
 */
@Stateless
@Local(ICustomerManager.class)
public class CustomerManagerBean extends BaseMaintenanceManagerBean implements ICustomerManager {

	/**
	 * Saves a customer and, when location ids are given, creates one zeroed CustomerBalance row
	 * per location. listLocationName is read by the same index as listLocationId, so it must be at
	 * least as long and in the same order, and each id must be non-null because equals is called
	 * on it. A duplicate id produces a duplicate balance row. Returns the object that persist or
	 * merge hands back, which is then used as the source for the balance rows.
	 */
	@Override
	public Customer insert(Customer bean, Double loanLimit, List<Long> listLocationId,
			List<String> listLocationName) {
		// A missing id is filled from generateUID(accountNo) and parsed with new BigInteger, so
		// the string it returns must contain only digits or the constructor throws
		// NumberFormatException.
		if (bean.getCustomerId() == null) {
			String uid = generateUID(bean.getAccountNo());
			bean.setCustomerId(new BigInteger(uid));
		}
		
		// A null or zero id goes to persist; any other id, including one generated just above,
		// goes to merge.
		if ( bean.getCustomerId() == null || BigInteger.ZERO.equals ( bean.getCustomerId() ) )
			bean = (Customer)persist(bean);
		else
			bean = (Customer)merge(bean);
		
		// With no loanLimit the limit is zero; otherwise the Double is converted through new
		// BigDecimal(double), the same conversion update() uses.
		BigDecimal limit = BigDecimal.ZERO;
		if ( loanLimit != null )
			limit = new BigDecimal ( loanLimit.doubleValue() );
		// A null or empty location list creates no balance rows, and the saved bean is returned
		// unchanged.
		if ( listLocationId != null && listLocationId.size() > 0 ) {
			// Example: ids [3, 7] with names [North, South], a bean location of 7 and a loanLimit
			// of 500 produce two rows, location 3 with limit 0 and location 7 with limit 500,
			// while every other amount on both rows starts at zero.
			for ( int i = 0; i < listLocationId.size(); i++ ) {
				Long locationId = listLocationId.get( i );
				String locationName = listLocationName.get( i );
				
				CustomerBalance customerBalance = new CustomerBalance();
				customerBalance.setCustomerId(bean.getCustomerId());
				// Code and full name are copied onto each balance row; update() later rewrites
				// these copies on every balance row of the customer, so the two stay in step.
				customerBalance.setCustomerCode(bean.getCustomerCode());
				customerBalance.setCustomerFullName(bean.getCustomerFullName());
				customerBalance.setBalanceDate(new Date());
				customerBalance.setBalanceStatus("1");
				customerBalance.setBalanceAmount(new BigDecimal(0));
				// Long.equals compares values, so only the row for the customer's own location
				// receives the limit; if the bean has no location id, nothing matches and every
				// row gets a zero limit.
				if ( locationId.equals( bean.getLocationId() ) )
					customerBalance.setLoanLimit(limit);
				else
					customerBalance.setLoanLimit(new BigDecimal ( 0 ));
				customerBalance.setLoanAmount(new BigDecimal(0));
				customerBalance.setTurnover(new BigDecimal(0));
				customerBalance.setLoyaltyPoints(new BigDecimal(0));
				customerBalance.setOrderAmount(new BigDecimal(0));
				customerBalance.setDepositAmount(new BigDecimal(0));
				customerBalance.setReductionAmount(new BigDecimal(0));
				customerBalance.setPaymentByCash(new BigDecimal(0));
				customerBalance.setPaymentByBank(new BigDecimal(0));
				customerBalance.setPaymentByVoucher(new BigDecimal(0));
				customerBalance.setPaymentByPrepaid(new BigDecimal(0));
				customerBalance.setAccountId(bean.getAccountId());
				customerBalance.setAccountNo(bean.getAccountNo());
				customerBalance.setLocationId(locationId);
				customerBalance.setLocationName(locationName);
				customerBalance.setRegDttm(new Date());
				customerBalance.setRegUser(bean.getRegUser());
				// Each balance row is persisted separately after the customer and carries the
				// customer id chosen above.
				persist(customerBalance);
			}
			return bean;
		}
		return bean;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public ViewCustomerBalance getViewCustomerBalanceById(BigInteger customerId, Long locationId) {
		Map<Criteria, Object> parameters = new HashMap<Criteria, Object>();
		parameters.put ( new Criteria("customerId", "="), customerId );
		if ( locationId != null && locationId > 0 )
			parameters.put ( new Criteria("locationId", "="), locationId );
		List<ViewCustomerBalance> list = (List<ViewCustomerBalance>)getAllObject(ViewCustomerBalance.class, parameters);
		if (list != null && list.size() > 0)
			return list.get(0);
		return null;
	}
	
	@Override
	public BigInteger update(BigInteger customerId, Customer bean, Double loanLimit, boolean updateIsLead) {
		try {
			String sql = "update Customer set" +
					" customerFullName = :customerFullName, customerCategoryId =:customerCategoryId," +
					" loyaltyCategoryId =:loyaltyCategoryId, customerCode =:customerCode, birthday =:birthday," +
					" address =:address, description =:description, contactPhone =:contactPhone," +
					" mobile =:mobile, phone =:phone, phoneExt1 =:phoneExt1, email =:email, emailExt1 =:emailExt1," +
					" fax =:fax, channelType =:channelType, companyName =:companyName, companyTitle =:companyTitle," +
					" companySize =:companySize, companyTime =:companyTime, industryId =:industryId, industryName =:industryName," +
					" stateId =:stateId, districtId =:districtId, newsletterOption =:newsletterOption, updDttm =:updDttm, updUser =:updUser," +
					" dispStatus =:dispStatus";

			// isLead is written only when updateIsLead is true, and isClosePartner only when the
			// bean holds a value, so callers can leave either column untouched. Each optional set
			// clause is paired with a setParameter call further down, and the two must stay in
			// step because JPA rejects a parameter name that the query does not contain.
			if ( updateIsLead )
				sql += " ,isLead =:isLead";
			if ( bean.getIsClosePartner() != null )
				sql += " ,isClosePartner =:isClosePartner";
			
				// The where clause is appended after the optional set clauses, so it ends the
				// statement whichever of them were added.
				sql += " where customerId = :customerId";
				
			// Parameters are bound by name, so the order of the setParameter calls below does not
			// matter.
			Query query = entityManager.createQuery(sql);
			query.setParameter("customerFullName", bean.getCustomerFullName());
			query.setParameter("customerCategoryId", bean.getCustomerCategoryId());
			query.setParameter("loyaltyCategoryId", bean.getLoyaltyCategoryId());
			query.setParameter("customerCode", bean.getCustomerCode());
			query.setParameter("birthday", bean.getBirthday());
			query.setParameter("address", bean.getAddress());
			query.setParameter("description", bean.getDescription());
			query.setParameter("contactPhone", bean.getContactPhone());
			query.setParameter("mobile", bean.getMobile());
			query.setParameter("phone", bean.getPhone());
			query.setParameter("phoneExt1", bean.getPhoneExt1());
			query.setParameter("email", bean.getEmail());
			query.setParameter("emailExt1", bean.getEmailExt1());
			query.setParameter("fax", bean.getFax());
			query.setParameter("channelType", bean.getChannelType());
			query.setParameter("companyName", bean.getCompanyName());		
			query.setParameter("companyTitle", bean.getCompanyTitle());
			query.setParameter("companySize", bean.getCompanySize());
			query.setParameter("companyTime", bean.getCompanyTime());		
			query.setParameter("industryId", bean.getIndustryId());	
			query.setParameter("industryName", bean.getIndustryName());
			query.setParameter("stateId", bean.getStateId());
			query.setParameter("districtId", bean.getDistrictId());
			query.setParameter("newsletterOption", bean.getNewsletterOption());
			query.setParameter("updDttm", bean.getUpdDttm());
			query.setParameter("updUser", bean.getUpdUser());
			query.setParameter("dispStatus", bean.getDispStatus());
			if ( bean.getIsClosePartner() != null )
				query.setParameter("isClosePartner", bean.getIsClosePartner());
			
			if ( updateIsLead )
				query.setParameter("isLead", bean.getIsLead());
			
			query.setParameter("customerId", customerId);
			// The number of changed rows that executeUpdate returns is ignored, so an unknown
			// customerId still runs the dependent updates and still returns customerId.
			query.executeUpdate();
			
			//--- customer_balances
			sql = "update CustomerBalance set customerCode =:customerCode, customerFullName = :customerFullName where customerId = :customerId";
			// Balance rows keep their own copy of code and full name, and this statement updates
			// that copy at every location of the customer.
			query = entityManager.createQuery(sql);
			
			query.setParameter("customerCode", bean.getCustomerCode());
			query.setParameter("customerFullName", bean.getCustomerFullName());
			query.setParameter("customerId", customerId);
			query.executeUpdate();

			// loan limit is updated for the customer's own location only
			if ( loanLimit != null ) {
				sql = "update CustomerBalance set loanLimit =:loanLimit where customerId = :customerId and locationId =:locationId";
				query = entityManager.createQuery(sql);
				
				// The conversion matches the one in insert, so the same Double input yields the
				// same stored limit on both paths.
				query.setParameter("loanLimit", new BigDecimal ( loanLimit.doubleValue() ));
				query.setParameter("customerId", customerId);
				// The row is chosen by the bean's location id; a null location id matches no row
				// because a comparison with null is never true, and no limit changes.
				query.setParameter("locationId", bean.getLocationId());
				query.executeUpdate();
			}
			//customer_contacts
			sql = "update CustomerContact set dispStatus =:dispStatus where customerId =:customerId ";
			// The customer's display status is copied to its CustomerContact rows here and to its
			// Contact rows next, so showing or hiding a customer carries over to both tables.
			query = entityManager.createQuery(sql);
			query.setParameter("dispStatus", bean.getDispStatus());
			query.setParameter("customerId", customerId);
			query.executeUpdate ();
			
			//contacts
			sql = "update Contact set dispStatus =:dispStatus where customerId = :customerId";
			query = entityManager.createQuery(sql);
			query.setParameter("customerId", customerId); 
			query.setParameter("dispStatus", bean.getDispStatus());
			query.executeUpdate();
					
			// flush writes any pending managed changes before the method returns; the bulk
			// statements have already executed by this point.
			entityManager.flush();
				
			return customerId;

		} catch (Exception e) {
			// An exception from any of the statements is reported only as -1, so the caller cannot
			// tell which of them had already run.
			return new BigInteger("-1");
		}
		
	}
	
	@Override
	public long deleteCustomer(BigInteger customerId) {
		try {
			String sql = "delete from Customer where customerId = :customerId";
			Query query = entityManager.createQuery(sql);
			query.setParameter("customerId", customerId);
			query.executeUpdate();
			
			sql = "delete from CustomerContact where customerId = :customerId";
			query = entityManager.createQuery(sql);
			query.setParameter("customerId", customerId);
			query.executeUpdate();
			
			sql = "delete from Contact where customerId = :customerId";
			query = entityManager.createQuery(sql);
			query.setParameter("customerId", customerId);
			query.executeUpdate();
			
			sql = "delete from CustomerCard where customerId = :customerId";
			query = entityManager.createQuery(sql);
			query.setParameter("customerId", customerId);
			query.executeUpdate();
			
			sql = "delete from CustomerImage where customerId = :customerId";
			query = entityManager.createQuery(sql);
			query.setParameter("customerId", customerId);
			query.executeUpdate();
			
			sql = "delete from CustomerBalance where customerId = :customerId";
			query = entityManager.createQuery(sql);
			query.setParameter("customerId", customerId);
			query.executeUpdate();
			
			entityManager.flush();
			
			return 0;

		} catch (Exception e) {
			return -1;
		}
	}
	
	@Override
	public long deleteLogicalCustomer(BigInteger customerId, String updUser) {
		try {
			
			String sql = "update Customer set dispStatus =:dispStatus, updDttm =:updDttm, updUser =:updUser where customerId = :customerId";
			Query query = entityManager.createQuery(sql);
			query.setParameter("dispStatus", "9");
			query.setParameter("updDttm", new Date());
			query.setParameter("updUser", updUser);
			query.setParameter("customerId", customerId);
			query.executeUpdate();
			
			sql = "delete from CustomerContact where customerId = :customerId";
			query = entityManager.createQuery(sql);
			query.setParameter("customerId", customerId);
			query.executeUpdate();
			
			sql = "delete from Contact where customerId = :customerId";
			query = entityManager.createQuery(sql);
			query.setParameter("customerId", customerId);
			query.executeUpdate();
			
			sql = "delete from CustomerCard where customerId = :customerId";
			query = entityManager.createQuery(sql);
			query.setParameter("customerId", customerId);
			query.executeUpdate();
			
			sql = "delete from CustomerImage where customerId = :customerId";
			query = entityManager.createQuery(sql);
			query.setParameter("customerId", customerId);
			query.executeUpdate();
			
			sql = "delete from CustomerBalance where customerId = :customerId";
			query = entityManager.createQuery(sql);
			query.setParameter("customerId", customerId);
			query.executeUpdate();
			
			entityManager.flush();
			
			return 0;

		} catch (Exception e) {
			return -1;
		}
	}
	
	@Override
	public long deleteLogicalCustomer(List<BigInteger> listCustomerId,String updUser) {
		try {
			
			if(listCustomerId!=null && listCustomerId.size()>0){
				for(BigInteger customerId : listCustomerId){
					String sql = "update Customer set dispStatus =:dispStatus, updDttm =:updDttm, updUser =:updUser where customerId = :customerId";
					Query query = entityManager.createQuery(sql);
					query.setParameter("dispStatus", "9");
					// new Date() is taken once per customer, so ids handled later in the loop get
					// slightly later update times.
					query.setParameter("updDttm", new Date());
					query.setParameter("updUser", updUser);
					query.setParameter("customerId", customerId);
					query.executeUpdate();
					
					sql = "delete from CustomerContact where customerId = :customerId";
					query = entityManager.createQuery(sql);
					query.setParameter("customerId", customerId);
					query.executeUpdate();
					
					sql = "delete from Contact where customerId = :customerId";
					query = entityManager.createQuery(sql);
					query.setParameter("customerId", customerId);
					query.executeUpdate();
					
					sql = "delete from CustomerCard where customerId = :customerId";
					query = entityManager.createQuery(sql);
					query.setParameter("customerId", customerId);
					query.executeUpdate();
					
					sql = "delete from CustomerImage where customerId = :customerId";
					query = entityManager.createQuery(sql);
					query.setParameter("customerId", customerId);
					query.executeUpdate();
					
					sql = "delete from CustomerBalance where customerId = :customerId";
					query = entityManager.createQuery(sql);
					query.setParameter("customerId", customerId);
					query.executeUpdate();
				}
			}
			
			entityManager.flush();
			
			return 0;

		} catch (Exception e) {
			return -1;
		}
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public List<ViewCustomerBalance> searchViewCustomerBalance (long accountId, long locationId,
			String dispStatus, String strSearchWord, long customerCategoryId, BigInteger customerId, String orderClause) {
		
		String sql = "from ViewCustomerBalance where (accountId =:accountId) and (dispStatus !=:deleteStatus) and (isLead is null or isLead != :isLead) ";
		
		// The same %word% pattern is tested against ten columns, and a row matches when any one of
		// them contains the word.
		if (!StringUtils.isNull(strSearchWord)) 
			sql += " and ((customerCode LIKE :strSearchWord) or (customerFullName LIKE :strSearchWord) or (contactPhone LIKE :strSearchWord) or (phone LIKE :strSearchWord) or (mobile LIKE :strSearchWord) or (fax LIKE :strSearchWord) or (email LIKE :strSearchWord) or (website LIKE :strSearchWord) or (address LIKE :strSearchWord) or (description LIKE :strSearchWord)) ";
		
		if ( locationId > 0 )
			sql += " and (locationId =:locationId) ";
		
		// A given dispStatus narrows the non-deleted rows further, so passing "9" matches nothing
		// because the base clause already excludes that value.
		if (!StringUtils.isNull(dispStatus)) 
			sql += " and (dispStatus = :dispStatus) ";
		
		// A category matches either directly or through the tree path: treePath is wrapped in
		// commas and searched for ",id,". Example: category 5 builds "%,5,%", which matches
		// treePath "1,5,12" (",1,5,12,") but not "15" (",15,"), so the wrapping keeps one id from
		// matching part of a longer one.
		if(customerCategoryId>0) 
			sql += "and ((customerCategoryId =:customerCategoryId) or (concat(',',treePath,',') LIKE :keywordTreePath)) ";
		// compareTo returns -1 only when customerId is greater than zero, so zero or a negative id
		// leaves the customer unrestricted.
		if ( BigInteger.ZERO.compareTo(customerId) == -1 )
			sql += " and (customerId =:customerId) ";
		
		// without a location, one row per customer
		if ( locationId <= 0 )
			sql += " group by customerId ";
		
		// A non-empty orderClause is appended exactly as written, so it has to carry its own
		// leading space and order by keywords. An empty one sorts by isDefault descending and then
		// by full name.
		if(orderClause.isEmpty())
			sql += " order by isDefault desc, customerFullName";
		else
			sql += orderClause;		
		
		// Each parameter is bound under the same condition that added its clause above. A clause
		// added without its binding, or a binding without its clause, makes the query fail.
		TypedQuery<ViewCustomerBalance> query = entityManager.createQuery ( sql, ViewCustomerBalance.class );
		query.setParameter("accountId", accountId);
		query.setParameter("deleteStatus", "9");
		query.setParameter("isLead", "1");
		
		if ( locationId > 0 )
			query.setParameter("locationId", locationId);
		
		if ( BigInteger.ZERO.compareTo(customerId) == -1 )
			query.setParameter("customerId", customerId);		
		
		if (!StringUtils.isNull(dispStatus)) 
			query.setParameter("dispStatus", dispStatus);
		
		if(customerCategoryId>0) {
			query.setParameter("customerCategoryId", customerCategoryId);
			query.setParameter("keywordTreePath", "%,"+customerCategoryId+",%");
		}
		
		// The word gets % on both sides so it can match anywhere inside a column value.
		if (!StringUtils.isNull(strSearchWord)) 
			query.setParameter("strSearchWord", "%"+strSearchWord+"%");
		
		return query.getResultList();
	}
	
	@Override
	public long countCustomer(long accountId, String dispStatus, String strSearchWord, long customerCategoryId, Long stateId, Long districtId, 
			Date fromBirthDay, Date toBirthDay, Date fromCreateDate, Date toCreateDate ) {

		String sql = "select count(customerId"
				+ ") from ViewCustomer where (accountId =:accountId) and (dispStatus != :deleteStatus) and (isLead is null or isLead != :isLead)  and " +
				"((customerCode LIKE :strSearchWord)  or (customerFullName LIKE :strSearchWord) or (contactPhone LIKE :strSearchWord)  or (phone LIKE :strSearchWord) or (mobile LIKE :strSearchWord) or (fax LIKE :strSearchWord) or (email LIKE :strSearchWord) or (website LIKE :strSearchWord) or (address LIKE :strSearchWord) or (description LIKE :strSearchWord))";
		
		if (!StringUtils.isNull(dispStatus)) 
			sql += " and (dispStatus = :dispStatus) ";
		
		if(customerCategoryId>0) sql += "and ((customerCategoryId =:customerCategoryId) or (concat(',',treePath,',') LIKE :keywordTreePath)) ";
		if(stateId>0) sql += "and (stateId =:stateId) ";
		if(districtId>0) sql += "and (districtId =:districtId) ";
		
		// Both creation bounds are inclusive and are compared with full timestamps, so a
		// toCreateDate at midnight leaves out later times on that same day.
		if ( fromCreateDate != null )
			sql += "and (regDttm>=:fromCreateDate) ";
		if ( toCreateDate != null )
			sql += "and (regDttm<=:toCreateDate) ";
		
		// Birthday filters compare month and day only, so the year of the bounds and of the
		// birthday plays no part. Date.getMonth() is zero-based while month() in the query is
		// one-based, but each side compares like with like. With only fromBirthDay, birthdays from
		// that day through the end of the year match.
		if ( fromBirthDay != null )  {
			if ( toBirthDay != null ) {			
				
				// If from falls on or before to within the year, both bounds must hold. Otherwise
				// the range wraps past the year end and either bound is enough. Example: from
				// month 12 day 20 to month 1 day 10 takes the else branch, so month 12 day 25 and
				// month 1 day 5 match while month 6 day 1 matches neither half; from month 3 day 1
				// to month 3 day 31 lets only March birthdays through.
				if ( fromBirthDay.getMonth() < toBirthDay.getMonth() || ( fromBirthDay.getMonth() == toBirthDay.getMonth() && fromBirthDay.getDate() <= toBirthDay.getDate() ) ) {
					//thang sinh > tu thang sinh hoac thang sinh = tu thang sinh va ngay sinh >= tu ngay sinh
					sql += " and (month(birthday) > month(:fromBirthDay) or (month(birthday) = month(:fromBirthDay) and day(birthday) >= day(:fromBirthDay))) ";
					//thang sinh < den thang sinh hoac thang sinh = den thang sinh va ngay sinh <= den ngay sinh
					sql += " and (month(birthday) < month(:toBirthDay) or (month(birthday) = month(:toBirthDay) and day(birthday) <= day(:toBirthDay))) ";
				}else {
					//thang sinh > tu thang sinh hoac thang sinh = tu thang sinh va ngay sinh >= tu ngay sinh
					sql += " and ((month(birthday) > month(:fromBirthDay) or (month(birthday) = month(:fromBirthDay) and day(birthday) >= day(:fromBirthDay))) ";
					//thang sinh < den thang sinh hoac thang sinh = den thang sinh va ngay sinh <= den ngay sinh
					sql += " or (month(birthday) < month(:toBirthDay) or (month(birthday) = month(:toBirthDay) and day(birthday) <= day(:toBirthDay)))) ";
				}
				
			}else {
				//thang sinh > tu thang sinh hoac thang sinh = tu thang sinh va ngay sinh >= tu ngay sinh
				sql += " and (month(birthday) > month(:fromBirthDay) or (month(birthday) = month(:fromBirthDay) and day(birthday) >= day(:fromBirthDay))) ";
			}
		}else {
			// With only an upper bound, birthdays from the start of the year through that month
			// and day match.
			if ( toBirthDay != null ) {
				//thang sinh < den thang sinh hoac thang sinh = den thang sinh va ngay sinh <= den ngay sinh
				sql += " and (month(birthday) < month(:toBirthDay) or (month(birthday) = month(:toBirthDay) and day(birthday) <= day(:toBirthDay))) ";
			}
		}
		
		// The query is untyped, so the count comes back as an Object and is cast to Long below; a
		// JPQL count yields a Long.
		Query query = entityManager.createQuery(sql);
		
		if ( fromBirthDay != null )
			query.setParameter("fromBirthDay", fromBirthDay);
		if ( toBirthDay != null )
			query.setParameter("toBirthDay", toBirthDay);
		if ( fromCreateDate != null )
			query.setParameter("fromCreateDate", fromCreateDate);
		if ( toCreateDate != null )
			query.setParameter("toCreateDate", toCreateDate);
		query.setParameter("accountId", accountId);
		query.setParameter("deleteStatus", "9");
		query.setParameter("isLead", "1");
		if (!StringUtils.isNull(dispStatus)) 
			query.setParameter("dispStatus", dispStatus);

		if (customerCategoryId>0) {
			query.setParameter("customerCategoryId", customerCategoryId);
			query.setParameter("keywordTreePath", "%,"+customerCategoryId+",%");
		}
		
		if (stateId>0) query.setParameter("stateId", stateId);
		if (districtId>0) query.setParameter("districtId", districtId);
		query.setParameter("strSearchWord", "%"+strSearchWord+"%");
		
		return (Long) query.getSingleResult();
	}
	
	@Override
	public long countCustomerByIsClosePartner(long accountId, String dispStatus, String strSearchWord, long customerCategoryId, Long stateId, Long districtId,
			Date fromBirthDay, Date toBirthDay, Date fromCreateDate, Date toCreateDate, String closePartnerClause) {
		
		String sql = "select count(customerId) from ViewCustomer where (accountId =:accountId) and (dispStatus != :deleteStatus) and (isLead is null or isLead != :isLead)  and " +
		"((customerCode LIKE :strSearchWord)  or (customerFullName LIKE :strSearchWord) or (contactPhone LIKE :strSearchWord)  or (phone LIKE :strSearchWord) or (mobile LIKE :strSearchWord) or (fax LIKE :strSearchWord) or (email LIKE :strSearchWord) or (website LIKE :strSearchWord) or (address LIKE :strSearchWord) or (description LIKE :strSearchWord))";

		if (!StringUtils.isNull(dispStatus)) 
			sql += " and (dispStatus = :dispStatus) ";
		
		if(customerCategoryId>0) sql += "and ((customerCategoryId =:customerCategoryId) or (concat(',',treePath,',') LIKE :keywordTreePath)) ";
		
		if(stateId>0) sql += "and (stateId =:stateId) ";
		if(districtId>0) sql += "and (districtId =:districtId) ";
		
		if ( fromCreateDate != null )
			sql += "and (regDttm>=:fromCreateDate) ";
		if ( toCreateDate != null )
			sql += "and (regDttm<=:toCreateDate) ";
		
		// Here the clause comes before the birthday filters, while the list searches put it after
		// them. Because every part is joined with and, its position changes nothing as long as the
		// clause is balanced on its own.
		if ( closePartnerClause != null )
			sql += closePartnerClause;
		
		if ( fromBirthDay != null )  {
			if ( toBirthDay != null ) {			
				// Same wrap-around rule as in countCustomer: an ordered pair of dates forms an and
				// range, and a reversed pair forms an or across the year end.
				if ( fromBirthDay.getMonth() < toBirthDay.getMonth() || ( fromBirthDay.getMonth() == toBirthDay.getMonth() && fromBirthDay.getDate() <= toBirthDay.getDate() ) ) {
					//thang sinh > tu thang sinh hoac thang sinh = tu thang sinh va ngay sinh >= tu ngay sinh
					sql += " and (month(birthday) > month(:fromBirthDay) or (month(birthday) = month(:fromBirthDay) and day(birthday) >= day(:fromBirthDay))) ";
					//thang sinh < den thang sinh hoac thang sinh = den thang sinh va ngay sinh <= den ngay sinh
					sql += " and (month(birthday) < month(:toBirthDay) or (month(birthday) = month(:toBirthDay) and day(birthday) <= day(:toBirthDay))) ";
				}else {
					//thang sinh > tu thang sinh hoac thang sinh = tu thang sinh va ngay sinh >= tu ngay sinh
					sql += " and ((month(birthday) > month(:fromBirthDay) or (month(birthday) = month(:fromBirthDay) and day(birthday) >= day(:fromBirthDay))) ";
					//thang sinh < den thang sinh hoac thang sinh = den thang sinh va ngay sinh <= den ngay sinh
					sql += " or (month(birthday) < month(:toBirthDay) or (month(birthday) = month(:toBirthDay) and day(birthday) <= day(:toBirthDay)))) ";
				}
				
			}else {
				//thang sinh > tu thang sinh hoac thang sinh = tu thang sinh va ngay sinh >= tu ngay sinh
				sql += " and (month(birthday) > month(:fromBirthDay) or (month(birthday) = month(:fromBirthDay) and day(birthday) >= day(:fromBirthDay))) ";
			}
		}else {
			if ( toBirthDay != null ) {
				//thang sinh < den thang sinh hoac thang sinh = den thang sinh va ngay sinh <= den ngay sinh
				sql += " and (month(birthday) < month(:toBirthDay) or (month(birthday) = month(:toBirthDay) and day(birthday) <= day(:toBirthDay))) ";
			}
		}
		
		Query query = entityManager.createQuery(sql);
		
		if ( fromBirthDay != null )
			query.setParameter("fromBirthDay", fromBirthDay);
		if ( toBirthDay != null )
			query.setParameter("toBirthDay", toBirthDay);
		
		if ( fromCreateDate != null )
			query.setParameter("fromCreateDate", fromCreateDate);
		if ( toCreateDate != null )
			query.setParameter("toCreateDate", toCreateDate);
		
		query.setParameter("accountId", accountId);
		query.setParameter("deleteStatus", "9");
		query.setParameter("isLead", "1");
		if (!StringUtils.isNull(dispStatus)) query.setParameter("dispStatus", dispStatus);

		if(customerCategoryId>0) {
			query.setParameter("customerCategoryId", customerCategoryId);
			query.setParameter("keywordTreePath", "%,"+customerCategoryId+",%");
		}
		
		if (stateId>0) query.setParameter("stateId", stateId);
		
		if (districtId>0) query.setParameter("districtId", districtId);
		
		query.setParameter("strSearchWord", "%"+strSearchWord+"%");
		
		return (Long) query.getSingleResult();
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public List<ViewCustomer> searchViewCustomerByBirthDay(long accountId, String dispStatus, String strSearchWord, long customerCategoryId, Long stateId, Long districtId,
			Date fromBirthDay, Date toBirthDay, Date fromCreateDate, Date toCreateDate, String orderClause, int currentPage, int itemsPerPage) {
		
	
		String sql = "from ViewCustomer where (accountId =:accountId) and (dispStatus != :deleteStatus) and (isLead is null or isLead != :isLead)  and " +
			"((customerCode LIKE :strSearchWord)  or (customerFullName LIKE :strSearchWord) or (contactPhone LIKE :strSearchWord)  or (phone LIKE :strSearchWord) or (mobile LIKE :strSearchWord) or (fax LIKE :strSearchWord) or (email LIKE :strSearchWord) or (website LIKE :strSearchWord) or (address LIKE :strSearchWord) or (description LIKE :strSearchWord))";
	
		if (!StringUtils.isNull(dispStatus)) sql += " and (dispStatus = :dispStatus) ";	
		
		if(customerCategoryId>0) sql += "and ((customerCategoryId =:customerCategoryId) or (concat(',',treePath,',') LIKE :keywordTreePath)) ";
		if(stateId>0) sql += "and (stateId =:stateId) ";
		if(districtId>0) sql += "and (districtId =:districtId) ";
		
		if ( fromCreateDate != null )
			sql += "and (regDttm>=:fromCreateDate) ";
		if ( toCreateDate != null )
			sql += "and (regDttm<=:toCreateDate) ";
		
		if ( fromBirthDay != null )  {
			if ( toBirthDay != null ) {			
				
				// Same wrap-around birthday rule as in countCustomer, so a reversed pair of dates
				// selects the days around the year end.
				if ( fromBirthDay.getMonth() < toBirthDay.getMonth() || ( fromBirthDay.getMonth() == toBirthDay.getMonth() && fromBirthDay.getDate() <= toBirthDay.getDate() ) ) {
					//thang sinh > tu thang sinh hoac thang sinh = tu thang sinh va ngay sinh >= tu ngay sinh
					sql += " and (month(birthday) > month(:fromBirthDay) or (month(birthday) = month(:fromBirthDay) and day(birthday) >= day(:fromBirthDay))) ";
					//thang sinh < den thang sinh hoac thang sinh = den thang sinh va ngay sinh <= den ngay sinh
					sql += " and (month(birthday) < month(:toBirthDay) or (month(birthday) = month(:toBirthDay) and day(birthday) <= day(:toBirthDay))) ";
				}else {
					//thang sinh > tu thang sinh hoac thang sinh = tu thang sinh va ngay sinh >= tu ngay sinh
					sql += " and ((month(birthday) > month(:fromBirthDay) or (month(birthday) = month(:fromBirthDay) and day(birthday) >= day(:fromBirthDay))) ";
					//thang sinh < den thang sinh hoac thang sinh = den thang sinh va ngay sinh <= den ngay sinh
					sql += " or (month(birthday) < month(:toBirthDay) or (month(birthday) = month(:toBirthDay) and day(birthday) <= day(:toBirthDay)))) ";
				}
				
			}else {
				//thang sinh > tu thang sinh hoac thang sinh = tu thang sinh va ngay sinh >= tu ngay sinh
				sql += " and (month(birthday) > month(:fromBirthDay) or (month(birthday) = month(:fromBirthDay) and day(birthday) >= day(:fromBirthDay))) ";
			}
		}else {
			if ( toBirthDay != null ) {
				//thang sinh < den thang sinh hoac thang sinh = den thang sinh va ngay sinh <= den ngay sinh
				sql += " and (month(birthday) < month(:toBirthDay) or (month(birthday) = month(:toBirthDay) and day(birthday) <= day(:toBirthDay))) ";
			}
		}
		if(orderClause.isEmpty())
			sql += " order by isDefault desc, customerFullName";
		else
			sql += orderClause;		
		
		Query query = entityManager.createQuery(sql);
		
		if ( fromBirthDay != null )
			query.setParameter("fromBirthDay", fromBirthDay);
		if ( toBirthDay != null )
			query.setParameter("toBirthDay", toBirthDay);
		if ( fromCreateDate != null )
			query.setParameter("fromCreateDate", fromCreateDate);
		if ( toCreateDate != null )
			query.setParameter("toCreateDate", toCreateDate);
		query.setParameter("accountId", accountId);
		query.setParameter("deleteStatus", "9");
		query.setParameter("isLead", "1");
		if (!StringUtils.isNull(dispStatus)) query.setParameter("dispStatus", dispStatus);

		if(customerCategoryId>0) {
			query.setParameter("customerCategoryId", customerCategoryId);
			query.setParameter("keywordTreePath", "%,"+customerCategoryId+",%");
		}
		
		if (stateId>0) query.setParameter("stateId", stateId);
		if (districtId>0) query.setParameter("districtId", districtId);
		query.setParameter("strSearchWord", "%"+strSearchWord+"%");

		// Pages are zero-based: itemsPerPage 20 with currentPage 2 gives setFirstResult(40),
		// skipping the first two pages. An itemsPerPage of zero or less returns every match.
		if (itemsPerPage > 0) {
			query.setMaxResults(itemsPerPage);
			query.setFirstResult(itemsPerPage * currentPage);
		}
		
		return (List<ViewCustomer>) query.getResultList();
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public List<ViewCustomer> searchViewCustomerByBirthDayAndIsCLosePartner(long accountId, String dispStatus, String strSearchWord, long customerCategoryId, Long stateId, Long districtId,
			Date fromBirthDay, Date toBirthDay, Date fromCreateDate, Date toCreateDate, String orderClause, String closePartnerClause, int currentPage, int itemsPerPage) {
		
		String sql = "from ViewCustomer where (accountId =:accountId) and (dispStatus != :deleteStatus) and (isLead is null or isLead != :isLead)  and " +
			"((customerCode LIKE :strSearchWord)  or (customerFullName LIKE :strSearchWord) or (contactPhone LIKE :strSearchWord)  or (phone LIKE :strSearchWord) or (mobile LIKE :strSearchWord) or (fax LIKE :strSearchWord) or (email LIKE :strSearchWord) or (website LIKE :strSearchWord) or (address LIKE :strSearchWord) or (description LIKE :strSearchWord))";
	
		if (!StringUtils.isNull(dispStatus)) sql += " and (dispStatus = :dispStatus) ";	
		
		if(customerCategoryId>0) sql += "and ((customerCategoryId =:customerCategoryId) or (concat(',',treePath,',') LIKE :keywordTreePath)) ";
		
		if(stateId>0) sql += "and (stateId =:stateId) ";
		if(districtId>0) sql += "and (districtId =:districtId) ";
		
		if ( fromCreateDate != null )
			sql += "and (regDttm>=:fromCreateDate) ";
		if ( toCreateDate != null )
			sql += "and (regDttm<=:toCreateDate) ";
		
		if ( fromBirthDay != null ) {
			if ( toBirthDay != null ) {			
				// An ordered pair gives an and range and a reversed pair an or range across the
				// year end, as in countCustomer.
				if ( fromBirthDay.getMonth() < toBirthDay.getMonth() || ( fromBirthDay.getMonth() == toBirthDay.getMonth() && fromBirthDay.getDate() <= toBirthDay.getDate() ) ) {
					sql += " and (month(birthday) > month(:fromBirthDay) or (month(birthday) = month(:fromBirthDay) and day(birthday) >= day(:fromBirthDay))) ";
					sql += " and (month(birthday) < month(:toBirthDay) or (month(birthday) = month(:toBirthDay) and day(birthday) <= day(:toBirthDay))) ";
				}else {
					sql += " and ((month(birthday) > month(:fromBirthDay) or (month(birthday) = month(:fromBirthDay) and day(birthday) >= day(:fromBirthDay))) ";
					sql += " or (month(birthday) < month(:toBirthDay) or (month(birthday) = month(:toBirthDay) and day(birthday) <= day(:toBirthDay)))) ";
				}
				
			}else {
				sql += " and (month(birthday) > month(:fromBirthDay) or (month(birthday) = month(:fromBirthDay) and day(birthday) >= day(:fromBirthDay))) ";
			}
		}else {
			if ( toBirthDay != null ) {
				sql += " and (month(birthday) < month(:toBirthDay) or (month(birthday) = month(:toBirthDay) and day(birthday) <= day(:toBirthDay))) ";
			}
		}
		// The clause goes in before the ordering so that it stays inside the where part of the
		// statement.
		if ( closePartnerClause != null)
			sql += closePartnerClause;
	
		if(orderClause.isEmpty())
			sql += " order by isDefault desc, customerFullName";
		else
			sql += orderClause;		
		
		Query query = entityManager.createQuery(sql);

		if ( fromBirthDay != null )
			query.setParameter("fromBirthDay", fromBirthDay);
		if ( toBirthDay != null )
			query.setParameter("toBirthDay", toBirthDay);
		
		if ( fromCreateDate != null )
			query.setParameter("fromCreateDate", fromCreateDate);
		if ( toCreateDate != null )
			query.setParameter("toCreateDate", toCreateDate);
		query.setParameter("accountId", accountId);
		query.setParameter("deleteStatus", "9");
		query.setParameter("isLead", "1");
		if (!StringUtils.isNull(dispStatus)) query.setParameter("dispStatus", dispStatus);

		if(customerCategoryId>0) {
			query.setParameter("customerCategoryId", customerCategoryId);
			query.setParameter("keywordTreePath", "%,"+customerCategoryId+",%");
		}
		
		if (stateId>0) query.setParameter("stateId", stateId);
		if (districtId>0) query.setParameter("districtId", districtId);
		query.setParameter("strSearchWord", "%"+strSearchWord+"%");

		// Paging is zero-based and is skipped when itemsPerPage is zero or less.
		if (itemsPerPage > 0) {
			query.setMaxResults(itemsPerPage);
			query.setFirstResult(itemsPerPage * currentPage);
		}
		
		return (List<ViewCustomer>) query.getResultList();
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public List<ViewCustomer> searchViewCustomerByLocationBirthDayAndIsCLosePartner(long accountId, long locationId, String dispStatus, String strSearchWord, long customerCategoryId, Long stateId, Long districtId,
			Date fromBirthDay, Date toBirthDay, Date fromCreateDate, Date toCreateDate, String orderClause, String closePartnerClause, int currentPage, int itemsPerPage) {
		
		String sql = "from ViewCustomer where (accountId =:accountId) and (locationId = :locationId) and (dispStatus != :deleteStatus) and (isLead is null or isLead != :isLead)  and " +
			"((customerCode LIKE :strSearchWord)  or (customerFullName LIKE :strSearchWord) or (contactPhone LIKE :strSearchWord)  or (phone LIKE :strSearchWord) or (mobile LIKE :strSearchWord) or (fax LIKE :strSearchWord) or (email LIKE :strSearchWord) or (website LIKE :strSearchWord) or (address LIKE :strSearchWord) or (description LIKE :strSearchWord))";
	
		if (!StringUtils.isNull(dispStatus)) sql += " and (dispStatus = :dispStatus) ";	
		
		if(customerCategoryId>0) sql += "and ((customerCategoryId =:customerCategoryId) or (concat(',',treePath,',') LIKE :keywordTreePath)) ";
		
		if(stateId>0) sql += "and (stateId =:stateId) ";
		if(districtId>0) sql += "and (districtId =:districtId) ";
		
		if ( fromCreateDate != null )
			sql += "and (regDttm>=:fromCreateDate) ";
		if ( toCreateDate != null )
			sql += "and (regDttm<=:toCreateDate) ";
		
		if ( fromBirthDay != null )  {
			if ( toBirthDay != null ) {			
				// Same month-and-day wrap-around rule as the other birthday searches.
				if ( fromBirthDay.getMonth() < toBirthDay.getMonth() || ( fromBirthDay.getMonth() == toBirthDay.getMonth() && fromBirthDay.getDate() <= toBirthDay.getDate() ) ) {
					sql += " and (month(birthday) > month(:fromBirthDay) or (month(birthday) = month(:fromBirthDay) and day(birthday) >= day(:fromBirthDay))) ";
					sql += " and (month(birthday) < month(:toBirthDay) or (month(birthday) = month(:toBirthDay) and day(birthday) <= day(:toBirthDay))) ";
				}else {
					sql += " and ((month(birthday) > month(:fromBirthDay) or (month(birthday) = month(:fromBirthDay) and day(birthday) >= day(:fromBirthDay))) ";
					sql += " or (month(birthday) < month(:toBirthDay) or (month(birthday) = month(:toBirthDay) and day(birthday) <= day(:toBirthDay)))) ";
				}
				
			}else {
				sql += " and (month(birthday) > month(:fromBirthDay) or (month(birthday) = month(:fromBirthDay) and day(birthday) >= day(:fromBirthDay))) ";
			}
		}else {
			if ( toBirthDay != null ) {
				sql += " and (month(birthday) < month(:toBirthDay) or (month(birthday) = month(:toBirthDay) and day(birthday) <= day(:toBirthDay))) ";
			}
		}
		if ( closePartnerClause != null)
			sql += closePartnerClause;
	
		if(orderClause.isEmpty())
			sql += " order by isDefault desc, customerFullName";
		else
			sql += orderClause;		
		
		Query query = entityManager.createQuery(sql);
		
		if ( fromBirthDay != null )
			query.setParameter("fromBirthDay", fromBirthDay);
		if ( toBirthDay != null )
			query.setParameter("toBirthDay", toBirthDay);
		
		if ( fromCreateDate != null )
			query.setParameter("fromCreateDate", fromCreateDate);
		if ( toCreateDate != null )
			query.setParameter("toCreateDate", toCreateDate);
		
		query.setParameter("accountId", accountId);
		query.setParameter("locationId", locationId);
		query.setParameter("deleteStatus", "9");
		query.setParameter("isLead", "1");
		if (!StringUtils.isNull(dispStatus)) query.setParameter("dispStatus", dispStatus);

		if(customerCategoryId>0) {
			query.setParameter("customerCategoryId", customerCategoryId);
			query.setParameter("keywordTreePath", "%,"+customerCategoryId+",%");
		}
		
		if (stateId>0) query.setParameter("stateId", stateId);
		if (districtId>0) query.setParameter("districtId", districtId);
		query.setParameter("strSearchWord", "%"+strSearchWord+"%");

		if (itemsPerPage > 0) {
			query.setMaxResults(itemsPerPage);
			query.setFirstResult(itemsPerPage * currentPage);
		}
		
		return (List<ViewCustomer>) query.getResultList();
	}
	
	
	
	@SuppressWarnings("unchecked")
	@Override
	public ViewCustomerBalance getViewCustomerBalanceDefault(long accountId, long locationId) {
		Map<Criteria, Object> parameters = new HashMap<Criteria, Object>();
		parameters.put ( new Criteria("accountId", "="), accountId );
		parameters.put ( new Criteria("locationId", "="), locationId );
		parameters.put ( new Criteria("isDefault", "="), "1" );
		List<ViewCustomerBalance> list = (List<ViewCustomerBalance>)getAllObject ( ViewCustomerBalance.class, parameters);
		
		if ( list != null && list.size() > 0 )
			return list.get( 0 );
		
		return null;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public List<ViewCustomerBalance> summaryViewCustomerBalance (long accountId, long locationId,
			long customerCategoryId, BigInteger customerId, String groupClause, String orderClause) {
		
		String sql = "select customerId, customerCode, customerFullName, contactPhone, phone, email, address," +
				" customerCategoryId, categoryName,  accountId, accountNo, locationId, locationName," +
				" sum(balanceAmount), sum(loanAmount), sum(turnover), sum(loyaltyPoints) " +
				" from ViewCustomerBalance where (accountId =:accountId) and (dispStatus !=:deleteStatus) and (isLead is null or isLead != :isLead) ";
		
		if ( locationId > 0 )
			sql += " and (locationId =:locationId) ";
		
		if(customerCategoryId>0) 
			sql += "and ((customerCategoryId =:customerCategoryId) or (concat(',',treePath,',') LIKE :keywordTreePath)) ";
		if ( BigInteger.ZERO.compareTo(customerId) == -1 )
			sql += " and (customerId =:customerId) ";
		
		// The group clause is appended before the order clause because grouping has to precede
		// ordering in the statement.
		if(!StringUtils.isNull(groupClause)) {
			sql += groupClause;
		}
		
		
		if(orderClause.isEmpty())
			sql += " order by customerFullName";
		else
			sql += orderClause;		
		
		Query query = entityManager.createQuery ( sql );
		query.setParameter("accountId", accountId);
		query.setParameter("deleteStatus", "9");
		query.setParameter("isLead", "1");
		if ( locationId > 0 )
			query.setParameter("locationId", locationId);
		
		if(customerCategoryId>0) {
			query.setParameter("customerCategoryId", customerCategoryId);
			query.setParameter("keywordTreePath", "%,"+customerCategoryId+",%");
		}
		
		if ( BigInteger.ZERO.compareTo(customerId) == -1 )
			query.setParameter("customerId", customerId);
		
		// A multi-column select returns each row as an Object[] in select-list order, so the
		// indexes below must follow the column order in the select string; reordering one without
		// the other breaks the casts.
		List<Object> list = query.getResultList ( );
		List<ViewCustomerBalance> listBalances = new ArrayList<ViewCustomerBalance>();
		if (list == null || list.isEmpty()) {
			return listBalances;
		}
		
		int n = list.size ();
		for ( int i = 0; i < n; ++i ) {
			Object[] arr = (Object[])list.get ( i );
			// Rows with a null customerId are skipped, such as the single all-null row an
			// aggregate query can return when nothing matches and no groupClause is given.
			if ( arr[0] != null ) {
				ViewCustomerBalance b = new ViewCustomerBalance();
				b.setCustomerId ( (BigInteger)arr[0] );
				b.setCustomerCode ( (String)arr[1] );
				b.setCustomerFullName ( (String)arr[2] );
				b.setContactPhone ( (String)arr[3] );
				b.setPhone ( (String)arr[4] );
				b.setEmail ( (String)arr[5] );
				b.setAddress ( (String)arr[6] );
				b.setCustomerCategoryId ( (Long)arr[7] );
				b.setCategoryName ( (String)arr[8] );
				b.setAccountId ( (Long)arr[9] );
				b.setAccountNo ( (String)arr[10] );
				b.setLocationId ( (Long)arr[11] );
				b.setLocationName ( (String)arr[12] );
				// The casts must match the types the query yields for each sum: elements 13 to 15
				// are read as BigDecimal and element 16 as Long.
				b.setBalanceAmount ( (BigDecimal)arr[13] );
				b.setLoanAmount ( (BigDecimal)arr[14] );
				b.setTurnover ( (BigDecimal)arr[15] );
				b.setLoyaltyPoints ( (Long)arr[16] );
				
				listBalances.add( b );
			}
		}
		return listBalances;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public List<Customer> getCustomerAllByKeyword(Long accountId, String keyword, Long customerCategoryId){
		String sql = "from Customer where (accountId =:accountId) and (dispStatus!=:deleteStatus) ";
				if(!StringUtils.isNull(keyword))
					sql+=" and (customerCode LIKE :keyword or customerFullName LIKE :keyword " +
							" or contactPhone LIKE :keyword or email LIKE :keyword) ";
				if (customerCategoryId>0) 
					sql+=" and customerCategoryId=:customerCategoryId";
				sql+=" order by isDefault desc, customerCategoryId asc";
				
				TypedQuery<Customer> query = entityManager.createQuery(sql, Customer.class);
				query.setParameter("accountId", accountId);
				query.setParameter("deleteStatus", "9");
			
				if(!StringUtils.isNull(keyword))
					query.setParameter("keyword", "%"+keyword+"%");
				
				if (customerCategoryId>0) 
					query.setParameter("customerCategoryId", customerCategoryId);
	
				return query.getResultList();
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public List<Customer> getCustomerByKeyword(Long accountId, String keyword, Long customerCategoryId,String dispStatus,Integer maxResult) {
		
		String sql = "from Customer where (accountId =:accountId) and (isLead is null or isLead != :isLead) ";
		if(StringUtils.isNull(dispStatus)) {
			sql += "and (dispStatus != ";
			sql += "9) ";
		}else {
			sql += "and (dispStatus = :dispStatus and dispStatus != ";
			sql += "9) ";
		}
		if (!StringUtils.isNull(keyword)) 
			sql += " and ((customerCode LIKE :keyword) or (customerFullName LIKE :keyword)) ";
		
		if (customerCategoryId>0) 
			sql+=" and customerCategoryId=:customerCategoryId";
		
		sql += " order by isDefault desc, customerFullName asc ";
		
		TypedQuery<Customer> query = entityManager.createQuery(sql, Customer.class);
		query.setParameter("accountId", accountId);
		
		if(!StringUtils.isNull(dispStatus))
			query.setParameter("dispStatus", dispStatus);
		
		query.setParameter("isLead", "1");
		
		if (!StringUtils.isNull(keyword))
			query.setParameter("keyword", "%"+keyword+"%");
		
		if (customerCategoryId>0) 
			query.setParameter("customerCategoryId", customerCategoryId);
		
		if(maxResult != null && maxResult>0)
			query.setMaxResults(maxResult);
		
		return query.getResultList();
	}
	
	@Override
	@SuppressWarnings("unchecked")
	public List<Customer> getCustomerByKeyword(Long accountId,String keyword,String dispStatus,Integer maxResult){
		String sql = "from Customer where (accountId =:accountId)";
				if(StringUtils.isNull(dispStatus))
				{
					sql += " and (dispStatus != ";
					sql += "9)";
				}
				else
				{
					sql += " and (dispStatus = :dispStatus and dispStatus != ";
					sql += "9)";
				}
				if(!StringUtils.isNull(keyword))
					sql += " and ( customerCode LIKE :keyword or customerFullName LIKE :keyword or mobile LIKE :keyword )";
				
				sql += " order by isDefault desc, customerFullName asc ";
				
				TypedQuery<Customer> query = entityManager.createQuery(sql,Customer.class);
				query.setParameter("accountId", accountId);
				if(!StringUtils.isNull(dispStatus))
					query.setParameter("dispStatus", dispStatus);
				if(!StringUtils.isNull(keyword))
					query.setParameter("keyword", "%"+keyword+"%");
				if(maxResult != null && maxResult>0)
					query.setMaxResults(maxResult);
				
				return query.getResultList();
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public List<Customer> getCustomerByBO(Long accountId, String keyword, Long customerCategoryId,String dispStatus) {
		
		String sql = "select customerId, customerCode, customerFullName, birthday, customerCategoryId, mobile, email, isDefault from Customer where (accountId =:accountId) ";
		if(StringUtils.isNull(dispStatus)) {
			sql += "and (dispStatus != ";
			sql += "9) ";
		}else {
			sql += "and (dispStatus = :dispStatus and dispStatus != ";
			sql += "9) ";
		}
		if (!StringUtils.isNull(keyword)) 
			sql += " and ((customerCode LIKE :keyword) or (customerFullName LIKE :keyword)) ";
		
		if (customerCategoryId>0) 
			sql+=" and customerCategoryId=:customerCategoryId";
		
		Query query = entityManager.createQuery(sql);
		query.setParameter("accountId", accountId);
		
		if(!StringUtils.isNull(dispStatus))
			query.setParameter("dispStatus", dispStatus);
		
		if (!StringUtils.isNull(keyword))
			query.setParameter("keyword", "%"+keyword+"%");
		
		if (customerCategoryId>0) 
			query.setParameter("customerCategoryId", customerCategoryId);
		
		
		List<Object> list = query.getResultList();
		Customer defaultCustomer = null;
		List<Customer> listCustomer = new ArrayList<Customer>();
		
		int n;
		if (list != null && !list.isEmpty()) {
			n = list.size ();
			for ( int i = 0; i < n; ++i ) {
				Object[] arr = (Object[])list.get ( i );
				// Rows with a null customerId are skipped and never reach the result list.
				if ( arr[0] != null ) {
					Customer b = new Customer();
					b.setCustomerId ( (BigInteger)arr[0] );
					b.setCustomerCode ( (String)arr[1] );
					b.setCustomerFullName ( (String)arr[2] );
					b.setBirthday ( (Date)arr[3] );
					b.setCustomerCategoryId ( (Long)arr[4] );
					b.setMobile ( (String)arr[5] );
					b.setEmail ( (String)arr[6] );
					b.setIsDefault ( (String)arr[7] );
					// partnerName takes the value StringUtils.removeVietNamese returns for the
					// full name, lower-cased, and is used only as the sort key below.
					b.setPartnerName(StringUtils.removeVietNamese(b.getCustomerFullName()).toLowerCase());
					
					// A row with isDefault "1" is held aside instead of being sorted. If several
					// rows carry it, each one replaces the previous, and only the last one seen is
					// returned.
					if("1".equals(b.getIsDefault())){
						defaultCustomer = b;
					}
					else {
						listCustomer.add( b );
					}
				}
			}
		}
		
		// String.compareTo is case-sensitive, and the lower-casing above is what lets "an" and
		// "An" sort next to each other.
		Collections.sort(listCustomer, new Comparator<Customer>() {
			@Override
			public int compare(Customer c1, Customer c2) {
				return c1.getPartnerName().compareTo(c2.getPartnerName());
			}
		});
		
		// Inserting at index 0 after sorting puts the default customer first whatever its name.
		if(defaultCustomer!=null)
			listCustomer.add(0, defaultCustomer);
		
		return listCustomer;
	}
	
	@SuppressWarnings({ "unchecked" })
	@Override
	public List<Customer> getListCustomerHasImage(Long accountId, Long locationId){
		String sql = "select distinct c from Customer as c, CustomerImage as i "+
		    "where (c.customerId = i.customerId) and c.accountId = :accountId " +
		    "and c.dispStatus != :deleteStatus and (c.isLead is null or c.isLead != :isLead) ";
		
		TypedQuery<Customer> query = entityManager.createQuery(sql,Customer.class);
		query.setParameter("accountId", accountId);
		query.setParameter("isLead", "1");
		query.setParameter("deleteStatus", "9");
		List<Customer> list = null;
		try{
			list = query.getResultList();
		}catch(Exception e){
			list = new ArrayList<Customer>();
		}
		return list;
	}
	
	@SuppressWarnings({ "unchecked"})
	@Override
	public List<ViewCustomer> getViewCustomerByUpdateDate(Long accountId, Date date){
		String sql = "from ViewCustomer where accountId=:accountId and (isLead is null or isLead != :isLead) and (regDttm>=:updDate or updDttm>=:updDate )";
		
		TypedQuery<ViewCustomer> query = entityManager.createQuery(sql,ViewCustomer.class);
		query.setParameter("accountId", accountId);
		query.setParameter("isLead", "1");
		query.setParameter("updDate", date);
		return query.getResultList();
	}
	@SuppressWarnings({ "unchecked"})
	@Override
	public List<Customer> getAllCustomerByUpdateDate(Long accountId, Date date){
		String sql = "from Customer where accountId=:accountId";
		
		// Creation and update times are tested separately, so a row registered before date but
		// updated after it is still returned.
		if (date != null)
				sql = sql + " and (regDttm>=:updDate or updDttm>=:updDate)";
		
		
		TypedQuery<Customer> query = entityManager.createQuery(sql,Customer.class);
		query.setParameter("accountId", accountId);
		
		if (date != null){
			query.setParameter("updDate", date);
		}
		return query.getResultList();
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public List<CustomerContact> getCustomerContactByCustomerId(BigInteger customerId){
	
	String	sql = "from CustomerContact where customerId=:customerId and dispStatus !=:deleteStatus order by customerContactId asc";
		
		TypedQuery<CustomerContact> query = entityManager.createQuery(sql,CustomerContact.class);
		query.setParameter("customerId", customerId);
		query.setParameter("deleteStatus", "9");
		List<CustomerContact> list = null;
		try{
			list = query.getResultList();
		}catch(Exception e){
			list = new ArrayList<CustomerContact>();
		}
		
		return list;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public List<Customer> getCustomerByLoyaltyCategoryId(Long accountId, Long loyaltyCategoryId) {
		String sql = "from Customer where (accountId =:accountId) and dispStatus!=:deleteStatus and (isLead is null or isLead != :isLead) ";
		
		if(loyaltyCategoryId>0)
			sql += " and loyaltyCategoryId=:loyaltyCategoryId";
		
		sql += " order by customerFullName asc";
		TypedQuery<Customer> query = entityManager.createQuery(sql,Customer.class);
		query.setParameter("accountId", accountId);
		query.setParameter("deleteStatus", "9");
		query.setParameter("isLead", "1");
		
		if(loyaltyCategoryId>0)
			query.setParameter("loyaltyCategoryId", loyaltyCategoryId);
		
		return query.getResultList();
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public List<Customer> getCustomerByLoyaltyCategoryIdandKeyword(Long accountId, String keyword, Long loyaltyCategoryId) {
		String sql = "from Customer where (accountId =:accountId) and dispStatus!=:deleteStatus and (isLead is null or isLead != :isLead) ";
			
		if (loyaltyCategoryId>0) 
			sql+=" and loyaltyCategoryId=:loyaltyCategoryId";
		
		if(!StringUtils.isNull(keyword))
			sql += " and ( (customerCode like :keyword) or (customerFullName like :keyword) or " +
					"(email like :keyword) or (address like :keyword) or " +
					"(phone like :keyword) or (mobile like :keyword) )";
		
		sql += " order by customerFullName asc";
		TypedQuery<Customer> query = entityManager.createQuery(sql,Customer.class);
		query.setParameter("accountId", accountId);
		query.setParameter("deleteStatus", "9");
		query.setParameter("isLead", "1");
		
		if (loyaltyCategoryId>0) 
			query.setParameter("loyaltyCategoryId", loyaltyCategoryId);
		
		if(!StringUtils.isNull(keyword))
			query.setParameter("keyword", "%"+keyword+"%");
		return query.getResultList();
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public List<Customer> getCustomerByCategory(Long accountId, Long customerCategoryId) {
		String sql = "from Customer where (accountId =:accountId) and dispStatus!=:deleteStatus and (isLead is null or isLead != :isLead)  and customerCategoryId =:customerCategoryId";
			
		TypedQuery<Customer> query = entityManager.createQuery(sql,Customer.class);
		query.setParameter("accountId", accountId);
		query.setParameter("customerCategoryId", customerCategoryId);
		query.setParameter("isLead", "1");
		query.setParameter("deleteStatus", "9");
		return query.getResultList();
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public List<Customer> checkCustomerByCode(Long accountId, BigInteger customerId, String customerCode){
		String sql = "from Customer where (accountId =:accountId) and dispStatus!=:deleteStatus and (isLead is null or isLead != :isLead)  and customerCode =:customerCode";
		
		if ( customerId != null && BigInteger.ZERO.compareTo(customerId) == -1 )
			sql += " and customerId != :customerId";
		
		TypedQuery<Customer> query = entityManager.createQuery(sql,Customer.class);
		query.setParameter("accountId", accountId);
		query.setParameter("customerCode", customerCode);
		
		if ( customerId != null && BigInteger.ZERO.compareTo(customerId) == -1 )
			query.setParameter("customerId", customerId);
		
		query.setParameter("isLead", "1");
		query.setParameter("deleteStatus", "9");
		return query.getResultList();
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public List<Customer> checkCustomerByPhone(Long accountId, BigInteger customerId, String customerPhone){
		String sql = "from Customer where (accountId =:accountId) and dispStatus!=:deleteStatus and (isLead is null or isLead != :isLead)  and (mobile=:customerPhone or phone=:customerPhone)";
		
		if ( customerId != null && BigInteger.ZERO.compareTo(customerId) == -1 )
			sql += " and customerId != :customerId";
		
		TypedQuery<Customer> query = entityManager.createQuery(sql,Customer.class);
		query.setParameter("accountId", accountId);
		query.setParameter("customerPhone", customerPhone);
		
		if ( customerId != null && BigInteger.ZERO.compareTo(customerId) == -1 )
			query.setParameter("customerId", customerId);
		
		query.setParameter("isLead", "1");
		query.setParameter("deleteStatus", "9");
		return query.getResultList();
	}
	@SuppressWarnings("unchecked")
	@Override
	public Customer getCustomerByPhone(Long accountId,Long locationId,
			String customerPhone){
		String sql = "from Customer where (accountId =:accountId) and dispStatus!=:deleteStatus and (isLead is null or isLead != :isLead)  and (mobile=:customerPhone or phone=:customerPhone)";
		
		TypedQuery<Customer> query = entityManager.createQuery(sql,Customer.class);
		query.setParameter("accountId", accountId);
		query.setParameter("customerPhone", customerPhone);
		query.setParameter("isLead", "1");
		query.setParameter("deleteStatus", "9");
		List<Customer> list ;
		try{
			list = query.getResultList();
		}catch(Exception e){
			list = new ArrayList<Customer>();
		}
		if(list!=null && list.size() > 0) return list.get(0);
		return null;

	}
	
	@SuppressWarnings("unchecked")
	@Override
	public Customer getCustomerByEmail(Long accountId,Long locationId,
			String customerEmail){
		String sql = "from Customer where (accountId =:accountId) and dispStatus!=:deleteStatus and (isLead is null or isLead != :isLead)  and (email=:email)";
		
		TypedQuery<Customer> query = entityManager.createQuery(sql,Customer.class);
		query.setParameter("accountId", accountId);
		query.setParameter("email", customerEmail);
		query.setParameter("isLead", "1");
		query.setParameter("deleteStatus", "9");
		List<Customer> list ;
		try{
			list = query.getResultList();
		}catch(Exception e){
			list = new ArrayList<Customer>();
		}
		if(list!=null && list.size() > 0) return list.get(0);
		return null;

	}
	
	@SuppressWarnings("unchecked")
	@Override
	public Customer getDefaultCustomer(Long accountId,Long locationId){
		String sql = "from Customer where (accountId =:accountId) and dispStatus!=:deleteStatus and (isLead is null or isLead != :isLead)" +
				" and (isDefault=:isDefault)";
		
		TypedQuery<Customer> query = entityManager.createQuery(sql,Customer.class);
		query.setParameter("accountId", accountId);
		query.setParameter("isDefault", "1");
		query.setParameter("isLead", "1");
		query.setParameter("deleteStatus", "9");
		List<Customer> list ;
		try{
			list = query.getResultList();
		}catch(Exception e){
			list = new ArrayList<Customer>();
		}
		if(list!=null && list.size() > 0) return list.get(0);
		return null;
	}

	@SuppressWarnings("unchecked")
	@Override
	public Customer getCustomerById(Long accountId,Long locationId, BigInteger customerId){
		String sql = "from Customer where (customerId=:customerId) and dispStatus!=:deleteStatus";
		TypedQuery<Customer> query = entityManager.createQuery(sql,Customer.class);
		query.setParameter("customerId", customerId);
		query.setParameter("deleteStatus", "9");
		List<Customer> list ;
		try{
			list = query.getResultList();
		}catch(Exception e){
			list = new ArrayList<Customer>();
		}
		if(list!=null && list.size() > 0) return list.get(0);
		return null;
	}
	
	@Override
	public CustomerContact saveCustomerContact(CustomerContact customerContact){
	
		if (customerContact.getCustomerContactId() != null && !customerContact.getCustomerContactId().equals(0l)) {
			customerContact = (CustomerContact) merge(customerContact);
			return customerContact;
		} else {
			customerContact.setCustomerContactId(null);
			customerContact = (CustomerContact) persist(customerContact);
			return customerContact;
		}

	}
	
	@SuppressWarnings("unchecked")
	@Override
	public CustomerContact getCustomerContact(Long accountId, Long locationId, Long customerContactId) {
		String sql = "from CustomerContact where customerContactId=:customerContactId";
		TypedQuery<CustomerContact> query = entityManager.createQuery(sql,CustomerContact.class);
		query.setParameter("customerContactId", customerContactId);
		List<CustomerContact> list ;
		try{
			list = query.getResultList();
		}catch(Exception e){
			list = new ArrayList<CustomerContact>();
		}
		if(list!=null && list.size() > 0) return list.get(0);
		return null;

	}
	@Override
	public long deleteCustomerContact(Long accountId, Long locationId, Long customerContactId){
		CustomerContact customerContact = getCustomerContact(accountId, locationId, customerContactId);
		if (customerContact != null) {
			customerContact.setDispStatus("7");
			merge(customerContact);
			return customerContact.getCustomerContactId();
		}
		return 0;
	}
	@SuppressWarnings("unchecked")
	@Override
	public List<ViewCustomer> getAllCustomerNotInContact(Long accountId,
			String keyword, Long customerCategoryId, Long contactListId) {
		String sql = "from ViewCustomer as cus where (accountId =:accountId) and (dispStatus =:dispStatus) and cus.customerId not in " +
				"(select c.customerId from Contact as c where cus.customerId = c.customerId and customerContactId is null and  contactListId =:contactListId)";
		if(customerCategoryId>0) sql += "and ((customerCategoryId =:customerCategoryId) or (concat(',',treePath,',') LIKE :keywordTreePath)) ";
		if (!StringUtils.isNull(keyword)) 
			sql += " and ( (customerCode like :keyword) or (customerFullName like :keyword) or (email like :keyword) or (address like :keyword) or (phone like :keyword) or (mobile like :keyword) )";
		
		TypedQuery<ViewCustomer> query = entityManager.createQuery(sql,ViewCustomer.class);
		query.setParameter("accountId", accountId);
		query.setParameter("dispStatus", "1");
		query.setParameter("contactListId", contactListId);
		
		if(customerCategoryId>0) {
			query.setParameter("customerCategoryId", customerCategoryId);
			query.setParameter("keywordTreePath", "%,"+customerCategoryId+",%");
		}
		
		if (!StringUtils.isNull(keyword)) query.setParameter("keyword", "%"+keyword+"%");
		
		return query.getResultList();
	}
	@SuppressWarnings({ "unchecked", "deprecation" })
	@Override
	public List<ViewCustomerContact> getAllCustomerContactNotInContact(Long accountId, String keyword, Long contactListId, Long customerCategoryId){
		String sql = "from ViewCustomerContact as cus where  (dispStatus =:dispStatus) and cus.customerContactId not in " +
				"(select c.customerContactId from Contact as c where cus.customerContactId = c.customerContactId and contactListId =:contactListId)";
		if (!StringUtils.isNull(keyword))
			sql += " and  ( (customerCode like :keyword) or (customerFullName like :keyword) or " +
					"(contactName like :keyword) or (contactPhone like :keyword) or (email like :keyword) )";
		
		if(customerCategoryId>0) 
			sql += "and ((customerCategoryId =:customerCategoryId) or (concat(',',treePath,',') LIKE :keywordTreePath)) ";
		
		if (accountId != null)
			sql += " AND (accountId = :accountId) ";
		
		TypedQuery<ViewCustomerContact> query = entityManager.createQuery(sql,ViewCustomerContact.class);
		query.setParameter("dispStatus", "1");
		query.setParameter("contactListId", contactListId);
		if (accountId != null) query.setParameter("accountId", accountId);
		
		if(customerCategoryId>0) {
			query.setParameter("customerCategoryId", customerCategoryId);
			query.setParameter("keywordTreePath", "%,"+customerCategoryId+",%");
		}
		if (!StringUtils.isNull(keyword)) query.setParameter("keyword", "%"+keyword+"%");
		return query.getResultList();
	}
	@SuppressWarnings("unchecked")
	@Override
	public List<ViewCustomer> getAllCustomerNotInContactEzLight(Long accountId,
			String keyword, Long customerCategoryId, Long contactListId, Long industryId, Date fromDate, Date toDate) {
		String sql = "from ViewCustomer as cus where (accountId =:accountId)  and cus.customerId not in " +
				"(select c.customerId from Contact as c where cus.customerId = c.customerId and customerContactId is null and contactListId =:contactListId)";
		if(customerCategoryId>0) sql += "and ((customerCategoryId =:customerCategoryId) or (concat(',',treePath,',') LIKE :keywordTreePath)) ";
		if (!StringUtils.isNull(keyword)) 
			sql += " and ( (customerCode like :keyword) or (customerFullName like :keyword) or (email like :keyword) or (address like :keyword) or (phone like :keyword) or (mobile like :keyword) )";
		if ( industryId > 0 )
			sql += " and (industryId = :industryId) ";
		// The date range is half-open, with fromDate inclusive and toDate exclusive, so a toDate
		// at the midnight that starts the next day takes in the whole previous day.
		if ( fromDate != null )
			sql += " and regDttm >=:fromDate";
		if ( toDate != null )
			sql += " and regDttm <:toDate";
		
		TypedQuery<ViewCustomer> query = entityManager.createQuery(sql,ViewCustomer.class);
		query.setParameter("accountId", accountId);
		query.setParameter("contactListId", contactListId);
		
		if(customerCategoryId>0) {
			query.setParameter("customerCategoryId", customerCategoryId);
			query.setParameter("keywordTreePath", "%,"+customerCategoryId+",%");
		}
		
		if ( industryId > 0 )
			query.setParameter("industryId", industryId);
		if (!StringUtils.isNull(keyword)) query.setParameter("keyword", "%"+keyword+"%");
		if ( fromDate != null )
			query.setParameter("fromDate", fromDate);
		if ( toDate != null )
			query.setParameter("toDate", toDate);
		return query.getResultList();
	}
	
	@SuppressWarnings({ "unchecked", "deprecation" })
	@Override
	public List<ViewCustomerContact> getAllCustomerContactNotInContactEzLight(Long accountId, String keyword, Long contactListId, Long customerCategoryId, Long industryId, Date fromDate, Date toDate){
		String sql = "from ViewCustomerContact as cus where cus.customerContactId not in " +
				"(select c.customerContactId from Contact as c where cus.customerContactId = c.customerContactId and contactListId =:contactListId)";
		if (!StringUtils.isNull(keyword))
			sql += " and  ( (customerCode like :keyword) or (customerFullName like :keyword) or " +
					"(contactName like :keyword) or (contactPhone like :keyword) or (email like :keyword) )";
		
		if(customerCategoryId>0) 
			sql += "and ((customerCategoryId =:customerCategoryId) or (concat(',',treePath,',') LIKE :keywordTreePath)) ";
		
		if (accountId != null)
			sql += " AND (accountId = :accountId) ";
		
		if ( industryId > 0 )
			sql += " and (industryId = :industryId) ";
		if ( fromDate != null )
			sql += " and customerRegDttm >=:fromDate";
		if ( toDate != null )
			sql += " and customerRegDttm <:toDate";
		
		TypedQuery<ViewCustomerContact> query = entityManager.createQuery(sql,ViewCustomerContact.class);
		query.setParameter("contactListId", contactListId);
		if (accountId != null) query.setParameter("accountId", accountId);
		
		if(customerCategoryId>0) {
			query.setParameter("customerCategoryId", customerCategoryId);
			query.setParameter("keywordTreePath", "%,"+customerCategoryId+",%");
		}
		if (!StringUtils.isNull(keyword)) query.setParameter("keyword", "%"+keyword+"%");
		
		if ( industryId > 0 )
			query.setParameter("industryId", industryId);
		if (!StringUtils.isNull(keyword)) query.setParameter("keyword", "%"+keyword+"%");
		if ( fromDate != null )
			query.setParameter("fromDate", fromDate);
		if ( toDate != null )
			query.setParameter("toDate", toDate);
		return query.getResultList();
	}
	
	
	@Override
	public CustomerContact insertCustomerContact(CustomerContact bean) {
		persist(bean);
		return bean;
	}
	@Override
	public long updateCustomerContact(Long customerContactId, CustomerContact bean) {
		String sql = "update CustomerContact set contactName=:contactName, contactPhone=:contactPhone, phone=:phone, phoneExt1 =:phoneExt1," +
				" email=:email, emailExt1=:emailExt1, mobile=:mobile, mobileExt1=:mobileExt1, title=:title, " +
				"yahoo=:yahoo, skype=:skype, description=:description, dispStatus=:dispStatus, " +
				"customerId =:customerId where customerContactId=:customerContactId";
		Query query = entityManager.createQuery(sql);
		query.setParameter("contactName", bean.getContactName());
		query.setParameter("contactPhone", bean.getContactPhone());
		query.setParameter("phone", bean.getPhone());
		query.setParameter("phoneExt1", bean.getPhoneExt1());
		query.setParameter("email", bean.getEmail());
		query.setParameter("emailExt1", bean.getEmailExt1());
		query.setParameter("mobile", bean.getMobile());
		query.setParameter("mobileExt1", bean.getMobileExt1());
		query.setParameter("title", bean.getTitle());
		query.setParameter("yahoo", bean.getYahoo());
		query.setParameter("skype", bean.getSkype());
		query.setParameter("description", bean.getDescription());
		query.setParameter("dispStatus", "1");
		query.setParameter("customerId", bean.getCustomerId());
		query.setParameter("customerContactId", customerContactId);
		query.executeUpdate();
		entityManager.flush ();
		return customerContactId;
	}
	@SuppressWarnings("unchecked")
	@Override
	public List<CustomerContact> getCustomerContactById(Long customerContactId){
		
		String	sql = "from CustomerContact where customerContactId=:customerContactId";
			
			TypedQuery<CustomerContact> query = entityManager.createQuery(sql,CustomerContact.class);
			query.setParameter("customerContactId", customerContactId);
			List<CustomerContact> list ;
			try{
				list = query.getResultList();
			}catch(Exception e){
				list = new ArrayList<CustomerContact>();
			}
			
			return list;
		
	}
	@Override
	public long deleteCustomerContact(Long customerContactId) {
		try {
			String sql = "delete from CustomerContact where customerContactId = :customerContactId";
			Query query = entityManager.createQuery(sql);
			
			query = entityManager.createQuery(sql);
			query.setParameter("customerContactId", customerContactId);
			
			query.executeUpdate();
			entityManager.flush ();
			
			return 0;

		} catch (Exception e) {
			return -1;
		}
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public List<ViewCustomer> searchViewCustomer(long accountId, String dispStatus,
			String strSearchWord, long customerCategoryId, String orderClause, int currentPage, 
			int itemsPerPage) {
		
	
		String sql = "from ViewCustomer where (accountId =:accountId) and (dispStatus != :deleteStatus) and (isLead is null or isLead != :isLead)  and ((customerCode LIKE :strSearchWord)  or (customerFullName LIKE :strSearchWord) or (contactPhone LIKE :strSearchWord)  or (phone LIKE :strSearchWord) or (mobile LIKE :strSearchWord) or (fax LIKE :strSearchWord) or (email LIKE :strSearchWord) or (website LIKE :strSearchWord) or (address LIKE :strSearchWord) or (description LIKE :strSearchWord))";
		
		if (!StringUtils.isNull(dispStatus)) sql += " and (dispStatus = :dispStatus) ";
		
		if(customerCategoryId>0) sql += "and ((customerCategoryId =:customerCategoryId) or (concat(',',treePath,',') LIKE :keywordTreePath)) ";
		
		if(orderClause.isEmpty())
			sql += "order by customerFullName";
		else
			sql += orderClause;		
		
		TypedQuery<ViewCustomer> query = entityManager.createQuery ( sql, ViewCustomer.class );
		query.setParameter("accountId", accountId);
		query.setParameter("deleteStatus", "9");
		query.setParameter("isLead", "1");
		
		if (!StringUtils.isNull(dispStatus)) query.setParameter("dispStatus", dispStatus);
		
		if(customerCategoryId>0) {
			query.setParameter("customerCategoryId", customerCategoryId);
			query.setParameter("keywordTreePath", "%,"+customerCategoryId+",%");
		}
		
		query.setParameter("strSearchWord", "%"+strSearchWord+"%");
		
		// Pages are zero-based, and an itemsPerPage of zero or less returns every match.
		if (itemsPerPage > 0) {
			query.setMaxResults(itemsPerPage);
			query.setFirstResult(itemsPerPage * currentPage);
		}
		
		return query.getResultList ();
	}
	
	
	
	@SuppressWarnings("unchecked")
	@Override
	public List<ViewCustomer> searchViewCustomerByBO(long accountId, String dispStatus,
			String strSearchWord, long customerCategoryId, String orderClause, int currentPage, 
			int itemsPerPage) {
		
	
		String sql = "from ViewCustomer where (accountId =:accountId) and (dispStatus != :deleteStatus) "
				+ " and ((customerCode LIKE :strSearchWord)  or (customerFullName LIKE :strSearchWord) "
				+ "or (contactPhone LIKE :strSearchWord)  or (phone LIKE :strSearchWord) or (mobile LIKE :strSearchWord) "
				+ "or (fax LIKE :strSearchWord) or (email LIKE :strSearchWord) or (website LIKE :strSearchWord) "
				+ "or (address LIKE :strSearchWord) or (description LIKE :strSearchWord))";
		
		if (!StringUtils.isNull(dispStatus)) sql += " and (dispStatus = :dispStatus) ";
		
		if(customerCategoryId>0) sql += "and ((customerCategoryId =:customerCategoryId) or (concat(',',treePath,',') LIKE :keywordTreePath)) ";
		
		if(orderClause.isEmpty())
			sql += "order by customerFullName";
		else
			sql += orderClause;		
		
		TypedQuery<ViewCustomer> query = entityManager.createQuery ( sql, ViewCustomer.class );
		query.setParameter("accountId", accountId);
		query.setParameter("deleteStatus", "9");
		
		if (!StringUtils.isNull(dispStatus)) query.setParameter("dispStatus", dispStatus);
		
		if(customerCategoryId>0) {
			query.setParameter("customerCategoryId", customerCategoryId);
			query.setParameter("keywordTreePath", "%,"+customerCategoryId+",%");
		}
		
		query.setParameter("strSearchWord", "%"+strSearchWord+"%");
		
		if (itemsPerPage > 0) {
			query.setMaxResults(itemsPerPage);
			query.setFirstResult(itemsPerPage * currentPage);
		}
		
		return query.getResultList ();
	}
	
	@Override
	@SuppressWarnings("unchecked")
	public List<Customer> getAllCustomer(long accountId){
		String sql = "from Customer where (accountId =:accountId) and (dispStatus != :deleteStatus) " +
				"and (isLead is null or isLead != :isLead) ";
		
		TypedQuery<Customer> query = entityManager.createQuery ( sql, Customer.class );
		query.setParameter("accountId", accountId);
		query.setParameter("deleteStatus", "9");
		query.setParameter("isLead", "1");
		return query.getResultList ();
	}
	@SuppressWarnings("unchecked")
	@Override
	public List<Customer> getAllShortCustomer(long accountId){
		String sql = "select mobile, customerCode from Customer where (accountId =:accountId) and (dispStatus != :deleteStatus) " +
				"and (isLead is null or isLead != :isLead) ";
		
		Query query = entityManager.createQuery ( sql );
		query.setParameter("accountId", accountId);
		query.setParameter("deleteStatus", "9");
		query.setParameter("isLead", "1");
		List<Object> list = query.getResultList ( );
		List<Customer> listCustomer = new ArrayList<Customer>();
		int n;
		if (list != null && !list.isEmpty()) {
			n = list.size ();
			for ( int i = 0; i < n; ++i ) {
				Object[] arr = (Object[])list.get ( i );
				if ( arr[0] != null ) {
					Customer b = new Customer();
					b.setMobile( (String)arr[0]);
					b.setCustomerCode((String)arr[1]);
					listCustomer.add( b );
				}
			}
			return listCustomer;
		}
		return listCustomer;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public ViewCustomer getViewCustomer(Long accountId,Long locationId, BigInteger customerId){

		String sql = "from ViewCustomer where accountId =:accountId and customerId = :customerId";
				
		TypedQuery<ViewCustomer> query = entityManager.createQuery(sql, ViewCustomer.class);
		query.setParameter("accountId", accountId);
		query.setParameter("customerId", customerId);
		List<ViewCustomer> list = query.getResultList();
		if(list!=null && !list.isEmpty()){
			return list.get(0);
		}else{
			return null;
		}
	}
	
	@Override
	public long updateContactByCustomerContactId(Long customerContactId, CustomerContact bean) {
		try {
		
			String sql = "update Contact set contactName =:contactName ,email =:email, " +
					"contactPhone =:contactPhone where customerContactId =:customerContactId";
			Query query = entityManager.createQuery(sql);
			query.setParameter("contactName", bean.getContactName());
			query.setParameter("email", bean.getEmail());
			query.setParameter("contactPhone", bean.getContactPhone());
			query.setParameter("customerContactId", customerContactId);
			query.executeUpdate();
			entityManager.flush ();
			
			return 0;

		} catch (Exception e) {
			return -1;
		}
	}
	@Override
	public long updateContactByCustomerId(BigInteger customerId, Contact bean) {
		try {
		
			String sql = "update Contact set contactName =:contactName ,email =:email, " +
					"contactPhone =:contactPhone where customerId =:customerId and ( customerContactId is null )";
			Query query = entityManager.createQuery(sql);
			query.setParameter("contactName", bean.getContactName());
			query.setParameter("email", bean.getEmail());
			query.setParameter("contactPhone", bean.getContactPhone());
			query.setParameter("customerId", customerId);
			query.executeUpdate();
			entityManager.flush ();
			
			return 0;

		} catch (Exception e) {
			return -1;
		}
	}
	
	@Override
	public void updateCustomerStatus(BigInteger customerId, String dispStatus, Long locationId) {
		try {
			String sql = "update Customer set dispStatus=:dispStatus, updDttm =:updDttm where customerId =:customerId";
			Query query = entityManager.createQuery(sql);
			query.setParameter("dispStatus", dispStatus);
			query.setParameter("updDttm", new Date());
			query.setParameter("customerId", customerId);
			query.executeUpdate();
			
			// the location is always set back to active
			sql = "update Location set dispStatus = :dispStatus where locationId =:locationId";
			query = entityManager.createQuery(sql);
			query.setParameter("dispStatus", "1");
			// A null locationId matches no Location row, so only the customer update takes effect.
			query.setParameter("locationId", locationId);
			query.executeUpdate();
			
		
			
			entityManager.flush ();
			
			return ;

		} catch (Exception e) {
			return ;
		}
	}
	@Override
	public void updateCustomerStatus(List <BigInteger> lstCustomerId, String dispStatus) {
		try {
			for(BigInteger customerId : lstCustomerId){
				String sql = "update Customer set dispStatus=:dispStatus, updDttm =:updDttm where customerId =:customerId";
				Query query = entityManager.createQuery(sql);
				query.setParameter("dispStatus", dispStatus);
				query.setParameter("updDttm", new Date());
				query.setParameter("customerId", customerId);
				query.executeUpdate();
				
			}
			entityManager.flush ();
			
			return ;

		} catch (Exception e) {
			return ;
		}
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public List<Customer> searchCustomer(long accountId, String dispStatus, String strSearchWord, long customerCategoryId, String orderClause, int pageNumber, int pageSize) {
		String sql = "from Customer where (accountId =:accountId) and (dispStatus != :deleteStatus) and (isLead is null or isLead != :isLead) ";
		
		if (!StringUtils.isNull(strSearchWord))
			sql += " and ((customerCode LIKE :strSearchWord)  or (customerFullName LIKE :strSearchWord) or (contactPhone LIKE :strSearchWord)  or (phone LIKE :strSearchWord) or (mobile LIKE :strSearchWord) or (fax LIKE :strSearchWord) or (email LIKE :strSearchWord) or (website LIKE :strSearchWord) or (address LIKE :strSearchWord) or (description LIKE :strSearchWord))"; 
		
		if (!StringUtils.isNull(dispStatus))
			sql += " and (dispStatus = :dispStatus) ";
		
		if (customerCategoryId > 0)
			sql += "and (customerCategoryId =:customerCategoryId) ";
		
		if (orderClause.isEmpty())
			sql += "order by customerFullName";
		else
			sql += orderClause;
		
		TypedQuery<Customer> query = entityManager.createQuery ( sql, Customer.class );
		query.setParameter("accountId", accountId);
		query.setParameter("deleteStatus", "9");
		query.setParameter("isLead", "1");
		
		if (!StringUtils.isNull(strSearchWord))
			query.setParameter("strSearchWord", "%"+strSearchWord+"%");
		
		if (!StringUtils.isNull(dispStatus))
			query.setParameter("dispStatus", dispStatus);
		
		if (customerCategoryId > 0)
			query.setParameter("customerCategoryId", customerCategoryId);
		
		// Pages are zero-based: pageNumber 3 with pageSize 25 starts at row 75, and a pageSize of
		// zero or less returns all rows.
		if (pageSize > 0) {
			query.setMaxResults(pageSize);
			query.setFirstResult(pageNumber * pageSize);
		}
		
		return query.getResultList ();
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public Long unSubcriberEmai(Long contactId, BigInteger customerId, String email){
	 try {
			String sql = "from Contact where contactId = :contactId";
			TypedQuery<Contact> queryContact = entityManager.createQuery(sql,Contact.class);
			queryContact.setParameter("contactId",contactId);
			List<Contact> lstContact = queryContact.getResultList();
			// If no Contact has this contactId, no list entry changes, but the customer step below
			// still runs.
			if(lstContact!=null && lstContact.size()>0) {
				Contact contact = lstContact.get(0);
				
				sql = "update Contact set dispStatus =:dispStatus where contactId = :contactId and email =:email";
				Query query = entityManager.createQuery(sql);
				query.setParameter("contactId", contactId);
				query.setParameter("email", email);
				query.setParameter("dispStatus", "7");
				
				// The counter drops only when a row actually changed and the entry did not already
				// have "7", so repeating the same opt-out does not lower totalContact twice.
				// Example: a list at 10 drops to 9 on the first call and stays at 9 on the second.
				// The contact loaded above keeps its old status, because bulk updates do not
				// refresh loaded entities.
				if (query.executeUpdate() > 0 && !"7".equals(contact.getDispStatus())) {
					sql = "update ContactList set totalContact = totalContact - 1 where contactListId = :contactListId";
					query = entityManager.createQuery(sql);
					query.setParameter("contactListId", contact.getContactListId());
					query.executeUpdate();
				}
				
			}
			
			// A null customerId throws here and the method returns 0; zero or a negative id skips
			// the customer update. The customer changes only when its stored email equals the
			// given one.
			if(BigInteger.ZERO.compareTo(customerId) == -1) {
				sql = "update Customer set newsletterOption =:newsletterOption where customerId = :customerId" +
						" and email =:email";
				Query query = entityManager.createQuery(sql);
				query.setParameter("customerId", customerId);
				query.setParameter("email", email);
				query.setParameter("newsletterOption", "0");
				query.executeUpdate();
			}
			
			return 1l;
	 }catch (Exception e) {
	 		return 0l;
	 	}
	}
	@SuppressWarnings("unchecked")
	@Override
	public List<ViewCustomer> searchViewCustomerByBirthDay_employees(long accountId, String dispStatus, String strSearchWord, long customerCategoryId, Long stateId, Long districtId,
			Date fromBirthDay, Date toBirthDay, Date fromCreateDate, Date toCreateDate, String orderClause, int currentPage, int itemsPerPage) {
		
		String sql = "from ViewCustomer where (accountId =:accountId) and (dispStatus != :deleteStatus) and (isLead is null or isLead != :isLead) ";
				
		if (!StringUtils.isNull(strSearchWord)) sql += " and ((customerCode = :strSearchWord)  or (contactPhone = :strSearchWord)  or (phone = :strSearchWord)" +
				"or (email = :strSearchWord))"; 
	
		if (!StringUtils.isNull(dispStatus)) sql += " and (dispStatus = :dispStatus) ";	
		
		if(customerCategoryId>0) sql += "and ((customerCategoryId =:customerCategoryId) or (concat(',',treePath,',') LIKE :keywordTreePath)) ";
		if(stateId>0) sql += "and (stateId =:stateId) ";
		if(districtId>0) sql += "and (districtId =:districtId) ";
		
		if ( fromCreateDate != null )
			sql += "and (regDttm>=:fromCreateDate) ";
		if ( toCreateDate != null )
			sql += "and (regDttm<=:toCreateDate) ";
		
		if ( fromBirthDay != null )  {
			if ( toBirthDay != null ) {			
				// Ordered dates form an and range and reversed dates an or range across the year
				// end, as in countCustomer.
				if ( fromBirthDay.getMonth() < toBirthDay.getMonth() || ( fromBirthDay.getMonth() == toBirthDay.getMonth() && fromBirthDay.getDate() <= toBirthDay.getDate() ) ) {
					sql += " and (month(birthday) > month(:fromBirthDay) or (month(birthday) = month(:fromBirthDay) and day(birthday) >= day(:fromBirthDay))) ";
					sql += " and (month(birthday) < month(:toBirthDay) or (month(birthday) = month(:toBirthDay) and day(birthday) <= day(:toBirthDay))) ";
				}else {
					sql += " and ((month(birthday) > month(:fromBirthDay) or (month(birthday) = month(:fromBirthDay) and day(birthday) >= day(:fromBirthDay))) ";
					sql += " or (month(birthday) < month(:toBirthDay) or (month(birthday) = month(:toBirthDay) and day(birthday) <= day(:toBirthDay)))) ";
				}
				
			}else {
				sql += " and (month(birthday) > month(:fromBirthDay) or (month(birthday) = month(:fromBirthDay) and day(birthday) >= day(:fromBirthDay))) ";
			}
		}else {
			if ( toBirthDay != null ) {
				sql += " and (month(birthday) < month(:toBirthDay) or (month(birthday) = month(:toBirthDay) and day(birthday) <= day(:toBirthDay))) ";
			}
		}
		if(orderClause.isEmpty())
			sql += " order by isDefault desc, customerFullName";
		else
			sql += orderClause;		
		
		Query query = entityManager.createQuery(sql);
		
		if ( fromBirthDay != null )
			query.setParameter("fromBirthDay", fromBirthDay);
		if ( toBirthDay != null )
			query.setParameter("toBirthDay", toBirthDay);
		if ( fromCreateDate != null )
			query.setParameter("fromCreateDate", fromCreateDate);
		if ( toCreateDate != null )
			query.setParameter("toCreateDate", toCreateDate);
		query.setParameter("accountId", accountId);
		query.setParameter("deleteStatus", "9");
		query.setParameter("isLead", "1");
		if (!StringUtils.isNull(dispStatus)) query.setParameter("dispStatus", dispStatus);

		if(customerCategoryId>0) {
			query.setParameter("customerCategoryId", customerCategoryId);
			query.setParameter("keywordTreePath", "%,"+customerCategoryId+",%");
		}
		
		if (stateId>0) query.setParameter("stateId", stateId);
		if (districtId>0) query.setParameter("districtId", districtId);
		// The word is bound as given, with no wildcards, to match the equality tests above.
		if (!StringUtils.isNull(strSearchWord)) query.setParameter("strSearchWord", strSearchWord);

		if (itemsPerPage > 0) {
			query.setMaxResults(itemsPerPage);
			query.setFirstResult(itemsPerPage * currentPage);
		}
		
		return (List<ViewCustomer>) query.getResultList();
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public List<ViewCustomer> searchViewCustomerByBirthDayAndIsCLosePartner_employees(long accountId, String dispStatus, String strSearchWord, long customerCategoryId, Long stateId, Long districtId,
			Date fromBirthDay, Date toBirthDay, Date fromCreateDate, Date toCreateDate, String orderClause, String closePartnerClause, int currentPage, int itemsPerPage) {
		String sql = "from ViewCustomer where (accountId =:accountId) and (dispStatus != :deleteStatus) and (isLead is null or isLead != :isLead) ";
				
		if (!StringUtils.isNull(strSearchWord)) sql += " and ((customerCode = :strSearchWord)  or (contactPhone = :strSearchWord)  or (phone = :strSearchWord)" +
				"or (email = :strSearchWord))"; 
	
		if (!StringUtils.isNull(dispStatus)) sql += " and (dispStatus = :dispStatus) ";	
		
		if(customerCategoryId>0) sql += "and ((customerCategoryId =:customerCategoryId) or (concat(',',treePath,',') LIKE :keywordTreePath)) ";
		
		if(stateId>0) sql += "and (stateId =:stateId) ";
		if(districtId>0) sql += "and (districtId =:districtId) ";
		
		if ( fromCreateDate != null )
			sql += "and (regDttm>=:fromCreateDate) ";
		if ( toCreateDate != null )
			sql += "and (regDttm<=:toCreateDate) ";
		
		if ( fromBirthDay != null )  {
			if ( toBirthDay != null ) {			
				if ( fromBirthDay.getMonth() < toBirthDay.getMonth() || ( fromBirthDay.getMonth() == toBirthDay.getMonth() && fromBirthDay.getDate() <= toBirthDay.getDate() ) ) {
					sql += " and (month(birthday) > month(:fromBirthDay) or (month(birthday) = month(:fromBirthDay) and day(birthday) >= day(:fromBirthDay))) ";
					sql += " and (month(birthday) < month(:toBirthDay) or (month(birthday) = month(:toBirthDay) and day(birthday) <= day(:toBirthDay))) ";
				}else {
					sql += " and ((month(birthday) > month(:fromBirthDay) or (month(birthday) = month(:fromBirthDay) and day(birthday) >= day(:fromBirthDay))) ";
					sql += " or (month(birthday) < month(:toBirthDay) or (month(birthday) = month(:toBirthDay) and day(birthday) <= day(:toBirthDay)))) ";
				}
				
			}else {
				sql += " and (month(birthday) > month(:fromBirthDay) or (month(birthday) = month(:fromBirthDay) and day(birthday) >= day(:fromBirthDay))) ";
			}
		}else {
			if ( toBirthDay != null ) {
				sql += " and (month(birthday) < month(:toBirthDay) or (month(birthday) = month(:toBirthDay) and day(birthday) <= day(:toBirthDay))) ";
			}
		}
		if ( closePartnerClause != null)
			sql += closePartnerClause;
	
		if(orderClause.isEmpty())
			sql += " order by isDefault desc, customerFullName";
		else
			sql += orderClause;		
		
		Query query = entityManager.createQuery(sql);
		
		if ( fromBirthDay != null )
			query.setParameter("fromBirthDay", fromBirthDay);
		if ( toBirthDay != null )
			query.setParameter("toBirthDay", toBirthDay);
		
		if ( fromCreateDate != null )
			query.setParameter("fromCreateDate", fromCreateDate);
		if ( toCreateDate != null )
			query.setParameter("toCreateDate", toCreateDate);
		
		query.setParameter("accountId", accountId);
		query.setParameter("deleteStatus", "9");
		query.setParameter("isLead", "1");
		if (!StringUtils.isNull(dispStatus)) query.setParameter("dispStatus", dispStatus);

		if(customerCategoryId>0) {
			query.setParameter("customerCategoryId", customerCategoryId);
			query.setParameter("keywordTreePath", "%,"+customerCategoryId+",%");
		}
		
		if (stateId>0) query.setParameter("stateId", stateId);
		if (districtId>0) query.setParameter("districtId", districtId);
		if (!StringUtils.isNull(strSearchWord)) query.setParameter("strSearchWord", strSearchWord);

		if (itemsPerPage > 0) {
			query.setMaxResults(itemsPerPage);
			query.setFirstResult(itemsPerPage * currentPage);
		}
		
		return (List<ViewCustomer>) query.getResultList();
	}
	@Override
	public long countAllActiveCustomer(long accountId) {

		String sql = "select count(customerId)"
				+ " from Customer where (accountId =:accountId)"
				+ " and (dispStatus != :deleteStatus)";

		Query query = entityManager.createQuery(sql);

		query.setParameter("accountId", accountId);
		query.setParameter("deleteStatus", "9");

		return (Long) query.getSingleResult();
	}
	@SuppressWarnings("unchecked")
	@Override
	public List<ViewCustomer> getCustomersPaged(Long accountId, Date fromDate, Integer pageSize , Integer pageNumber){
		String sql = "from ViewCustomer where accountId=:accountId";
		if (fromDate != null)
				sql = sql + " and (regDttm>=:updDate or updDttm>=:updDate)";
		
		
		
		TypedQuery<ViewCustomer> query = entityManager.createQuery(sql, ViewCustomer.class);
		// cache the query and fetch rows in large batches
		query.setHint("org.hibernate.cacheable", true);
		query.setHint("org.hibernate.fetchSize", 1000);
		
		query.setParameter("accountId", accountId);
		if (fromDate != null){
			query.setParameter("updDate", fromDate);
		}
		
		// With pageSize 500 and pageNumber 2, reading starts at row 1000; a pageSize of zero or
		// less returns every row.
		if (pageSize > 0) {
			query.setMaxResults(pageSize);
			query.setFirstResult((pageSize * pageNumber));
		}
		
		
		List<ViewCustomer> result = query.getResultList();
		return result;
	}
	
	@Override
	public List<ViewCustomer> getCustomersPaged2(Long accountId, Date fromDate, Integer pageSize, BigInteger fromId) {
		// The statement uses MySQL syntax (the USE INDEX hint and LIMIT), and the hint names the
		// index tbl_customers_account_id.
		String sql = "SELECT customer_id FROM tbl_customers USE INDEX (tbl_customers_account_id)" +
				" where account_Id=" +accountId +" AND customer_id > " +fromId;
		
		if (fromDate != null) {
			// fromDate is formatted in the JVM's default time zone, so the stored times have to be
			// in that same zone for the text comparison to line up.
			DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			String strDate = dateFormat.format(fromDate);
			sql = sql + " and (reg_Dttm>='" +strDate+"' or upd_Dttm>='" +strDate+"')";
		}

		// LIMIT inside the derived table caps the ids before the join, so a page holds at most
		// pageSize ids.
		sql = sql + " ORDER BY customer_id LIMIT " +pageSize;
		String selectSql = "SELECT * FROM view_customers AS t1 JOIN (" +sql +" ) AS t2 ";
		
		selectSql = selectSql + " ON t1.customer_id = t2.customer_id ORDER BY t1.customer_id";
		Query query = entityManager.createNativeQuery(selectSql, ViewCustomer.class);

		List<ViewCustomer> result = query.getResultList();
		return result;
	}

	
	@Override
	public Long getCustomersPagedCount(Long accountId, Date fromDate){
		String sql = "select count(customerId)"
				+ " from Customer"
				+ " where (accountId =:accountId)";
		
		if (fromDate != null)
				sql = sql + " and (regDttm>=:updDate or updDttm>=:updDate)";
		
		
		
		Query query = entityManager.createQuery(sql);
		
		query.setParameter("accountId", accountId);
		if (fromDate != null){
			query.setParameter("updDate", fromDate);
		}
		
		return (Long) query.getSingleResult();
		
	}
}
