/*
 * Stateless local EJB holding the JPQL for customer prepaid cards: insert, full-field update, PIN
 * reset, lookups by id or card number, delete, filtered search and a changed-since query. Search
 * builds its query text by appending one clause per supplied filter, then binds parameters under
 * the same conditions, so the two condition chains must stay in step.
 */
package ez.store.maintenance.ejb.session.manager.bean;

import ez.store.maintenance.ejb.entity.CustomerPrepaidCard;
import ez.store.maintenance.ejb.session.manager.ICustomerPrepaidCardManager;
import ez.utils.string.StringUtils;

import java.util.Date;
import java.util.List;

import javax.ejb.Local;
import javax.ejb.Stateless;
import javax.persistence.Query;
import javax.persistence.TypedQuery;

@Stateless
@Local({ICustomerPrepaidCardManager.class})
public class CustomerPrepaidCardManagerBean extends BaseMaintenanceManagerBean implements
		ICustomerPrepaidCardManager {

	@Override
	public CustomerPrepaidCard addCustomerPrepaidCard(CustomerPrepaidCard bean) {
		entityManager.persist(bean);
		return bean;
	}

	@Override
	public int updateCustomerPrepaidCard(Long customerPrepaidCardId, CustomerPrepaidCard bean) {
		try {
			// pinCode, accountId and regDttm are absent from the set list, so this update leaves
			// them as stored; after insert, this class changes a PIN only through resetPinCode.
			String sql = "update CustomerPrepaidCard set customerId =:customerId, customerCode =:customerCode, customerFullName =:customerFullName, phone =:phone, "
					+ "cardCode =:cardCode, cardNumber =:cardNumber, balanceAmount =:balanceAmount, issueDate =:issueDate, expireDate =:expireDate, "
					+ "dispStatus =:dispStatus, updDttm =:updDttm, updUser =:updUser where customerPrepaidCardId = :customerPrepaidCardId";
			Query query = entityManager.createQuery(sql);
			query.setParameter("customerId", bean.getCustomerId());
			query.setParameter("customerCode", bean.getCustomerCode());
			query.setParameter("customerFullName", bean.getCustomerFullName());
			query.setParameter("phone", bean.getPhone());
			query.setParameter("cardCode", bean.getCardCode());
			query.setParameter("cardNumber", bean.getCardNumber());
			query.setParameter("balanceAmount", bean.getBalanceAmount());
			query.setParameter("issueDate", bean.getIssueDate());
			query.setParameter("expireDate", bean.getExpireDate());
			query.setParameter("dispStatus", bean.getDispStatus());
			query.setParameter("updDttm", bean.getUpdDttm());
			query.setParameter("updUser", bean.getUpdUser());
			query.setParameter("customerPrepaidCardId", customerPrepaidCardId);
			query.executeUpdate();
			// Returns 0 even when no card matched; -1 only when the update throws.
			return 0;
		} catch (Exception e) {
			return -1;
		}
	}

	@Override
	public int resetPinCode(Long customerPrepaidCardId, String pinCode) {
		// The timestamp is the server's current time, not a caller value, and the result is the
		// changed-row count, so it is 0 when no card has that id.
		Query query = entityManager.createQuery("update CustomerPrepaidCard set pinCode =:pinCode, updDttm =:updDttm where customerPrepaidCardId = :customerPrepaidCardId");
		query.setParameter("pinCode", pinCode);
		query.setParameter("updDttm", new Date());
		query.setParameter("customerPrepaidCardId", customerPrepaidCardId);
		return query.executeUpdate();
	}

	@Override
	public CustomerPrepaidCard getCustomerPrepaidCardById(Long customerPrepaidCardId) {
		TypedQuery<CustomerPrepaidCard> query = entityManager.createQuery("from CustomerPrepaidCard where customerPrepaidCardId=:customerPrepaidCardId", CustomerPrepaidCard.class);
		query.setParameter("customerPrepaidCardId", customerPrepaidCardId);
		List<CustomerPrepaidCard> list = query.getResultList();
		if (list.size() > 0) {
			return list.get(0);
		}
		return null;
	}

	@Override
	public void deleteCustomerPrepaidCard(Long customerPrepaidCardId) {
		Query query = entityManager.createQuery("delete from CustomerPrepaidCard where customerPrepaidCardId=:customerPrepaidCardId");
		query.setParameter("customerPrepaidCardId", customerPrepaidCardId);
		query.executeUpdate();
	}

	@Override
	public List<CustomerPrepaidCard> getCustomerPrepaidCardByCardNumber(Long accountId, String cardNumber) {
		// Returns every match for the account, possibly an empty list; cardNumber is compared by
		// equality, not with like.
		TypedQuery<CustomerPrepaidCard> query = entityManager.createQuery("from CustomerPrepaidCard where accountId=:accountId and cardNumber=:cardNumber", CustomerPrepaidCard.class);
		query.setParameter("accountId", accountId);
		query.setParameter("cardNumber", cardNumber);
		return query.getResultList();
	}

	@Override
	public List<CustomerPrepaidCard> searchCustomerPrepaidCard(Long accountId, String cardCode, String keyword, String keywordEncrypt,
			Date fromIssueDate, Date toIssueDate, Date fromExpireDate, Date toExpireDate, String orderClause) {
		String sql = "from CustomerPrepaidCard where accountId=:accountId";
		if (!StringUtils.isNull(cardCode)) sql += " and cardCode=:cardCode";
		String keywordClause = "";
		// The three like tests share one :keyword parameter, and all keyword tests go inside
		// parentheses so their ORs stay under the accountId condition. For example, with keyword
		// and keywordEncrypt both given the text gains: and (customerCode like :keyword or
		// customerFullName like :keyword or phone like :keyword or cardNumber=:keywordEncrypt).
		if (!StringUtils.isNull(keyword)) keywordClause = "customerCode like :keyword or customerFullName like :keyword or phone like :keyword";
		// The ternary drops the leading or when only keywordEncrypt is given, which yields: and
		// (cardNumber=:keywordEncrypt).
		if (!StringUtils.isNull(keywordEncrypt)) keywordClause += (keywordClause.isEmpty() ? "" : " or ") + "cardNumber=:keywordEncrypt";
		if (!keywordClause.isEmpty()) sql += " and (" + keywordClause + ")";
		// Bounds are inclusive and independent, so giving only fromIssueDate leaves the range open
		// above.
		if (fromIssueDate != null) sql += " and issueDate>=:fromIssueDate";
		if (toIssueDate != null) sql += " and issueDate<=:toIssueDate";
		if (fromExpireDate != null) sql += " and expireDate>=:fromExpireDate";
		if (toExpireDate != null) sql += " and expireDate<=:toExpireDate";
		// A supplied orderClause is appended as-is after a space, so it must carry the full order
		// by text itself.
		if (StringUtils.isNull(orderClause))
			sql += " order by issueDate desc";
		else
			sql += " " + orderClause;

		TypedQuery<CustomerPrepaidCard> query = entityManager.createQuery(sql, CustomerPrepaidCard.class);
		query.setParameter("accountId", accountId);
		// Each binding mirrors a clause above under the same condition. JPA rejects a parameter
		// name missing from the query, and a parameter left unbound makes execution fail.
		if (!StringUtils.isNull(cardCode)) query.setParameter("cardCode", cardCode);
		// The keyword is wrapped in % for a substring match, so 123 is bound as %123%.
		if (!StringUtils.isNull(keyword)) query.setParameter("keyword", "%" + keyword + "%");
		if (!StringUtils.isNull(keywordEncrypt)) query.setParameter("keywordEncrypt", keywordEncrypt);
		if (fromIssueDate != null) query.setParameter("fromIssueDate", fromIssueDate);
		if (toIssueDate != null) query.setParameter("toIssueDate", toIssueDate);
		if (fromExpireDate != null) query.setParameter("fromExpireDate", fromExpireDate);
		if (toExpireDate != null) query.setParameter("toExpireDate", toExpireDate);
		return query.getResultList();
	}

	@Override
	public List<CustomerPrepaidCard> getCustomerPrepaidCardsByUpdateDate(Long accountId, Date updateDate) {
		String sql = "from CustomerPrepaidCard where accountId=:accountId";
		if (updateDate != null) {
			// A single :updDate feeds both tests, so a card counts if it was created or updated at
			// or after that time. A null date returns all cards of the account.
			sql += " and (regDttm>=:updDate or updDttm>=:updDate)";
		}
		TypedQuery<CustomerPrepaidCard> query = entityManager.createQuery(sql, CustomerPrepaidCard.class);
		query.setParameter("accountId", accountId);
		if (updateDate != null) {
			query.setParameter("updDate", updateDate);
		}
		return query.getResultList();
	}
}
