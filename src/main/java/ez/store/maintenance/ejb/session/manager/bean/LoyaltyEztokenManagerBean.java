/*
 * Looks up and updates loyalty token rows by merchant invoice id or by invoice id. Both update
 * methods first check for a matching row and only then run a JPQL bulk update. They wrap any
 * exception in a RuntimeException.
 */
package ez.store.maintenance.ejb.session.manager.bean;

import ez.store.maintenance.ejb.entity.LoyaltyEztoken;
import ez.store.maintenance.ejb.session.manager.ILoyaltyEztokenManager;

import java.math.BigInteger;
import java.util.Date;
import java.util.List;

import javax.ejb.Local;
import javax.ejb.Stateless;
import javax.persistence.Query;

@Stateless
@Local(value = { ILoyaltyEztokenManager.class })
public class LoyaltyEztokenManagerBean extends BaseMaintenanceManagerBean implements ILoyaltyEztokenManager {

	// Binds the invoice id as a long against merchantInvoiceId and returns the first match, or
	// null. invoiceId must be non-null.
	@Override
	public LoyaltyEztoken getLoyaltyEztokenByInvoiceId(BigInteger invoiceId) {
		String sql = "from LoyaltyEztoken where merchantInvoiceId =:merchantInvoiceId";
		Query query = entityManager.createQuery(sql);
		query.setParameter("merchantInvoiceId", invoiceId.longValue());
		List<LoyaltyEztoken> list = query.getResultList();
		if(list != null && list.size() > 0){
			return list.get(0);
		}
		return null;
	}

	@Override
	public void updateIsExpridate(BigInteger invoiceId) {
		try {
			// Here the invoice id is matched in string form against invoiceId, unlike the lookup
			// above.
			String sql = "from LoyaltyEztoken where invoiceId=:invoiceId";
			Query query = entityManager.createQuery(sql);
			query.setParameter("invoiceId", invoiceId.toString());
			List<LoyaltyEztoken> list = query.getResultList();
			
			if(list != null && list.size() > 0){
				for(int i = 0; i < list.size(); i++){
					// Sets isExpired to 1 and updatedAt to the current time on every row with this
					// invoice id. The statement is the same on each pass.
					sql = "update LoyaltyEztoken set updatedAt = :updatedAt, isExpired =:isExpired where invoiceId = :invoiceId";
					query = entityManager.createQuery(sql);		
					query.setParameter("updatedAt", new Date());
					query.setParameter("isExpired", 1);
					query.setParameter("invoiceId", invoiceId.toString());
					query.executeUpdate();
				}
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	// Copies the collected point, collected value, currency, expiry and collected flags and the
	// invoice id from the given token onto every row with its merchantInvoiceId. It stamps
	// updatedAt with the current time. Nothing changes when no row matches.
	@Override
	public void updateLoyaltyEztoken(LoyaltyEztoken loyaltyEztoken) {
		try {
			String sql = "from LoyaltyEztoken where merchantInvoiceId=:merchantInvoiceId";
			Query query = entityManager.createQuery(sql);
			query.setParameter("merchantInvoiceId", loyaltyEztoken.getMerchantInvoiceId());
			List<LoyaltyEztoken> list = query.getResultList();
			
			if(list != null && list.size() > 0){
				for(int i = 0; i < list.size(); i++){
					sql = "update LoyaltyEztoken set updatedAt = :updatedAt, isExpired =:isExpired, isCollected =:isCollected, collectedPoint =:collectedPoint, collectedValue =:collectedValue, currency=:currency, invoiceId=:invoiceId where merchantInvoiceId = :merchantInvoiceId";
					query = entityManager.createQuery(sql);		
					query.setParameter("updatedAt", new Date());					
					query.setParameter("collectedValue", loyaltyEztoken.getCollectedValue());
					query.setParameter("currency", loyaltyEztoken.getCurrency());					
					query.setParameter("isExpired", loyaltyEztoken.getIsExpired());
					query.setParameter("isCollected", loyaltyEztoken.getIsCollected());				
					query.setParameter("collectedPoint", loyaltyEztoken.getCollectedPoint());
					query.setParameter("invoiceId", loyaltyEztoken.getInvoiceId());
					query.setParameter("merchantInvoiceId", loyaltyEztoken.getMerchantInvoiceId());
					query.executeUpdate();
				}
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
