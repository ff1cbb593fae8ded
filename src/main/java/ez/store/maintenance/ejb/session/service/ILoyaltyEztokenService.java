/*
 * Declares LoyaltyEztoken operations keyed by BigInteger ids: a lookup by invoice id and two
 * updates that return nothing.
 */
package ez.store.maintenance.ejb.session.service;

import ez.store.maintenance.ejb.entity.LoyaltyEztoken;

import java.math.BigInteger;

public interface ILoyaltyEztokenService extends IBaseMaintenanceService {

	LoyaltyEztoken getLoyaltyEztokenByInvoiceId(BigInteger invoiceId);

	void updateIsExpridate(BigInteger loyaltyEztokenId);

	void updateLoyaltyEztoken(LoyaltyEztoken loyaltyEztoken);

}
