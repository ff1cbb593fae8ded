package ez.store.maintenance.ejb.session.manager;

import ez.store.maintenance.ejb.entity.LoyaltyProgram;

public interface ILoyaltyProgramManager extends IBaseMaintenanceManager {

	LoyaltyProgram insert(LoyaltyProgram loyaltyProgram);

	LoyaltyProgram getLoyaltyProgramByAccount(Long accountId);

	/**
	 * loyaltyProgramId and accountId are passed apart from the entity, so both must be supplied even if the
	 * entity holds them.
	 */
	int update(Long loyaltyProgramId, Long accountId, LoyaltyProgram loyaltyProgram);

}
