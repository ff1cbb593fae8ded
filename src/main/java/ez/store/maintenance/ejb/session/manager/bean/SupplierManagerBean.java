/*
 * Manages supplier records and their balance rows through the inherited entityManager. insert
 * persists a supplier and then a matching SupplierBalance whose amounts all start at zero. update
 * and deleteSupplier run bulk JPQL statements against both Supplier and SupplierBalance for the
 * same supplierId, so renames and removals reach both tables. The search and summary methods build
 * JPQL over the ViewSupplier view and append caller-supplied order or group clauses only when
 * those clauses match a whitelist pattern.
 */
package ez.store.maintenance.ejb.session.manager.bean;

import ez.store.maintenance.ejb.entity.Supplier;
import ez.store.maintenance.ejb.entity.SupplierBalance;
import ez.store.maintenance.ejb.entity.vo.ViewSupplier;
import ez.store.maintenance.ejb.session.manager.ISupplierManager;
import ez.utils.string.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

import javax.ejb.Local;
import javax.ejb.Stateless;
import javax.persistence.Query;
import javax.persistence.TypedQuery;

@Stateless
@Local(ISupplierManager.class)
public class SupplierManagerBean extends BaseMaintenanceManagerBean implements ISupplierManager {
	// accepts only plain "group by field, ..." clauses
	private static final Pattern GROUP_CLAUSE_PATTERN = Pattern.compile(
			"\\s*group\\s+by\\s+[\\w.]+(\\s*,\\s*[\\w.]+)*\\s*", Pattern.CASE_INSENSITIVE);

	@Override
	public Supplier insert(Supplier bean, String locationName) {
		// The supplier is persisted before the balance row is built, and its id, name, account and
		// location are copied into that row.
		persist(bean);
		
		SupplierBalance supplierBalance = new SupplierBalance();
		supplierBalance.setSupplierId(bean.getSupplierId());
		supplierBalance.setSupplierName(bean.getSupplierName());
		supplierBalance.setBalanceDate(new Date());
		// Every new balance starts with status "1", and every money and points field starts at
		// zero.
		supplierBalance.setBalanceStatus("1");
		supplierBalance.setBalanceAmount(new BigDecimal(0));
		supplierBalance.setLoanLimit(new BigDecimal(0));
		supplierBalance.setLoanAmount(new BigDecimal(0));
		supplierBalance.setTurnover(new BigDecimal(0));
		supplierBalance.setLoyaltyPoints(new BigDecimal(0));
		supplierBalance.setOrderAmount(new BigDecimal(0));
		supplierBalance.setDepositAmount(new BigDecimal(0));
		supplierBalance.setReductionAmount(new BigDecimal(0));
		supplierBalance.setPaymentByCash(new BigDecimal(0));
		supplierBalance.setPaymentByBank(new BigDecimal(0));
		supplierBalance.setPaymentByVoucher(new BigDecimal(0));
		supplierBalance.setPaymentByPrepaid(new BigDecimal(0));
		supplierBalance.setAccountId(bean.getAccountId());
		supplierBalance.setAccountNo(bean.getAccountNo());
		supplierBalance.setLocationId(bean.getLocationId());
		// The location name comes from the caller because the Supplier bean supplies only the
		// location id.
		supplierBalance.setLocationName(locationName);
		supplierBalance.setRegDttm(new Date());
		supplierBalance.setRegUser(bean.getRegUser());
		
		persist(supplierBalance);
		
		return bean;
	}

	@Override
	public ViewSupplier getViewSupplierById(Long supplierId) {
		String sql = "from ViewSupplier where supplierId =:supplierId";
		TypedQuery<ViewSupplier> query = entityManager.createQuery(sql, ViewSupplier.class);
		query.setParameter("supplierId", supplierId);
		List<ViewSupplier> list = query.getResultList();
		// Only the first matching row is returned; null means no supplier has that id.
		if (list != null && !list.isEmpty()) {
			return list.get(0);
		}
		return null;
	}

	@Override
	public int update(Long supplierId, Supplier bean, String locationName) {
		try {
			String sql = "update Supplier set supplierName = :supplierName, locationId =:locationId, email =:email,"
					+ " stateId =:stateId, phone =:phone, fax =:fax, address =:address, description =:description,"
					+ " updDttm =:updDttm, updUser =:updUser, dispStatus =:dispStatus where supplierId = :supplierId";
			
			Query query = entityManager.createQuery(sql);
			query.setParameter("supplierName", bean.getSupplierName());
			query.setParameter("locationId", bean.getLocationId());
			query.setParameter("email", bean.getEmail());
			query.setParameter("stateId", bean.getStateId());
			query.setParameter("phone", bean.getPhone());
			query.setParameter("fax", bean.getFax());
			query.setParameter("address", bean.getAddress());
			query.setParameter("description", bean.getDescription());
			query.setParameter("updDttm", bean.getUpdDttm());
			query.setParameter("updUser", bean.getUpdUser());
			query.setParameter("supplierId", supplierId);
			query.setParameter("dispStatus", bean.getDispStatus());
			
			query.executeUpdate();
			
			// This second statement copies the new supplier name and the caller's location name
			// onto the supplier's balance rows, so ViewSupplier stays consistent with the edit.
			sql = "update SupplierBalance set supplierName = :supplierName, locationName = :locationName where supplierId = :supplierId";
			query = entityManager.createQuery(sql);
			query.setParameter("supplierName", bean.getSupplierName());
			query.setParameter("locationName", locationName);
			query.setParameter("supplierId", supplierId);
			
			query.executeUpdate();
			
			entityManager.flush();
			return 0;
		} catch (Exception e) {
			return -1;
		}
	}
	
	@Override
	public int deleteSupplier(Long supplierId) {
		try {
			String sql = "delete from Supplier where supplierId = :supplierId";
			Query query = entityManager.createQuery(sql);
			query.setParameter("supplierId", supplierId);
			
			query.executeUpdate();
			
			// Balance rows for the same id are removed as well, so no balance row outlives its
			// supplier.
			sql = "delete from SupplierBalance where supplierId = :supplierId";
			query = entityManager.createQuery(sql);
			query.setParameter("supplierId", supplierId);
			
			query.executeUpdate();
			
			entityManager.flush();
			return 0;
		} catch (Exception e) {
			return -1;
		}
		
	}
	
	@Override
	public List<ViewSupplier> searchSupplier(long accountId, long locationId, String dispStatus, String searchWord, long stateId,
			String orderClause) {
		
		String sql = "from ViewSupplier where (accountId =:accountId) and (locationId =:locationId) ";
		// A null or "9" status lists every row whose status is not 9; any other value filters on
		// that exact status. For example, "1" adds "dispStatus = :dispStatus" and binds "1".
		if (!"9".equals(dispStatus) && !StringUtils.isNull(dispStatus)) {
			sql += "and (dispStatus = :dispStatus) ";
		} else {
			sql += "and (dispStatus != ";
			sql += "9) ";
		}
		
		sql += "and ((supplierName LIKE :searchWord) or (phone LIKE :searchWord) or (address LIKE :searchWord)"
				+ " or (email LIKE :searchWord)) ";

		if (stateId > 0) {
			sql += "and (stateId =:stateId) ";
		}
		// A non-empty clause that matches the shared order pattern is appended as written;
		// anything else falls back to default suppliers first, then sorting by name.
		if (orderClause.isEmpty() || !PosMessageManagerBean.ORDER_CLAUSE_PATTERN.matcher(orderClause).matches()) {
			sql += "order by isDefault desc, supplierName"; 

		} else {
			sql += orderClause;
		}
		
		TypedQuery<ViewSupplier> query = entityManager.createQuery(sql, ViewSupplier.class);
		query.setParameter("accountId", accountId);
		query.setParameter("locationId", locationId);
		// Parameters are bound under the same conditions that added their placeholders, because
		// JPA rejects a parameter name that is not in the query.
		if (!StringUtils.isNull(dispStatus) && !"9".equals(dispStatus)) {
			query.setParameter("dispStatus", dispStatus);
		}
		if (stateId > 0) {
			query.setParameter("stateId", stateId);
		}
		// The word is wrapped in wildcards and matched against name, phone, address and email. For
		// example, "abc" becomes "%abc%", and an empty word matches every row.
		query.setParameter("searchWord", "%" + searchWord + "%");

		return query.getResultList();
	}
	
	@Override
	public List<ViewSupplier> summarySupplierBalance(long accountId, long locationId, long supplierId, String groupClause, String orderClause) {
		String sql = "select supplierId, supplierName, phone, email, address, " + " accountId, accountNo, locationId,"
				+ " locationName, sum(balanceAmount), sum(loanAmount) "
				+ " from ViewSupplier where (accountId =:accountId) and (dispStatus !=:deleteStatus) ";
		
		if (locationId > 0) {
			sql += " and (locationId =:locationId) ";
		}
		
		if (supplierId > 0) {
			sql += " and (supplierId =:supplierId) ";
		}
		
		// A group clause such as " group by supplierId, supplierName" passes the pattern; one
		// containing anything beyond field names and commas throws before any query runs.
		if (!StringUtils.isNull(groupClause)) {
			if (!GROUP_CLAUSE_PATTERN.matcher(groupClause).matches()) {
				throw new IllegalArgumentException("Invalid group clause");
			}
			sql += groupClause;
		}
		
		// As in searchSupplier, an order clause that fails the pattern is replaced by sorting on
		// supplierName.
		if (orderClause.isEmpty() || !PosMessageManagerBean.ORDER_CLAUSE_PATTERN.matcher(orderClause).matches()) {
			sql += " order by supplierName";
		}
		else 
			sql += orderClause;
		
		Query query = entityManager.createQuery(sql);
		query.setParameter("accountId", accountId);
		// Status "9" is the value excluded from the summary, matching the default filter in
		// searchSupplier.
		query.setParameter("deleteStatus", "9");
		
		if (locationId > 0) {
			query.setParameter("locationId", locationId);
		}
		
		if (supplierId > 0) {
			query.setParameter("supplierId", supplierId);
		}
		
		@SuppressWarnings("unchecked")
		List<Object> list = query.getResultList();
		List<ViewSupplier> listSuppliers = new ArrayList<ViewSupplier>();
		if (list == null || list.isEmpty()) {
			return listSuppliers;
		}

		int n = list.size();
		for (int i = 0; i < n; i++) {
			// Each row is an Object[] in select-list order: indexes 0–8 hold the plain columns,
			// and 9 and 10 hold the two sums.
			Object[] arr = (Object[]) list.get(i);
			// Rows with a null supplierId are skipped, so the result can be shorter than the query
			// output.
			if (arr[0] != null) {
				ViewSupplier b = new ViewSupplier();
				
				b.setSupplierId((Long) arr[0]);
				b.setSupplierName((String) arr[1]);
				b.setPhone((String) arr[2]);
				b.setEmail((String) arr[3]);
				b.setAddress((String) arr[4]);
				
				b.setAccountId((Long) arr[5]);
				b.setAccountNo((String) arr[6]);
				b.setLocationId((Long) arr[7]);
				b.setLocationName((String) arr[8]);
				b.setBalanceAmount((BigDecimal) arr[9]);
				b.setLoanAmount((BigDecimal) arr[10]);
				
				listSuppliers.add(b);
			}
		}
		return listSuppliers;
	}
	
	@Override
	public Supplier getSupplierById(Long supplierId) {
		// The id is written directly into the query text, and the first match is returned, or null
		// when there is none.
		String sql = new StringBuilder("from Supplier where supplierId= ").append(supplierId).toString();
		
		
		TypedQuery<Supplier> query = this.entityManager.createQuery(sql, 
				Supplier.class);
		
		List<Supplier> list = query.getResultList();
		
		if (list != null && list.size() > 0) {
			return list.get(0);
		}
		return null;
	}
}
