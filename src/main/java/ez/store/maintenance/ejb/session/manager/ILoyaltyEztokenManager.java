package ez.store.maintenance.ejb.session.manager;

import ez.store.maintenance.ejb.entity.LoyaltyEztoken;

import java.math.BigInteger;

public interface ILoyaltyEztokenManager extends IBaseMaintenanceManager {

	LoyaltyEztoken getLoyaltyEztokenByInvoiceId(BigInteger invoiceId);

	/**
	 * Takes only the invoice id. Changes carried on the entity go through updateLoyaltyEztoken.
	 */
	void updateIsExpridate(BigInteger invoiceId);

    void updateLoyaltyEztoken(LoyaltyEztoken loyaltyEztoken);
	
}
