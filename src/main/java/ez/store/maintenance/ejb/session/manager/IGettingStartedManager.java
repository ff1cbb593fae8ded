/*
 * Declares the local contract for getting-started records scoped by account: insert returns the
 * bean, update and delete return a long, and lookups by id or by user also take the account id.
 */
package ez.store.maintenance.ejb.session.manager;

import ez.store.maintenance.ejb.entity.GettingStarted;

import java.util.List;

public interface IGettingStartedManager extends IBaseMaintenanceManager {
	GettingStarted insertGettingStarted(GettingStarted bean);

	long updateGettingStarted(GettingStarted bean);

	long deleteGettingStarted(Long gettingStartedId);

	GettingStarted getGettingStartedById(Long accountId, Long gettingStartedId);

	GettingStarted getGettingStartedByUserId(Long accountId, Long userId);

	List<GettingStarted> getAllGettingStarted(Long accountId);

	List<GettingStarted> searchGettingStarted(Long accountId, String keyword, String orderClause);
}
