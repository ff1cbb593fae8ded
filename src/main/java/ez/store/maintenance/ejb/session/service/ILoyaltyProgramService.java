/*
 * Declares LoyaltyProgram operations: insert returning the entity, lookup by account id, and an
 * int-returning update scoped by chain and id.
 */
package ez.store.maintenance.ejb.session.service;

import ez.store.maintenance.ejb.entity.LoyaltyProgram;

public interface ILoyaltyProgramService extends IBaseMaintenanceService {

	public LoyaltyProgram insert(LoyaltyProgram loyaltyProgram);

	public LoyaltyProgram getLoyaltyProgramByAccount(Long accountId);

	public int update(Long chainId, Long id, LoyaltyProgram loyaltyProgram);
	
}
