/*
 * Declares manufacturer search and default lookup; account and branch ids are primitive longs, so
 * a null Long fails on unboxing.
 */
package ez.store.maintenance.ejb.session.manager;

import ez.store.maintenance.ejb.entity.Manufacture;

import java.util.List;

public interface IManufactureManager extends IBaseMaintenanceManager {

	List<Manufacture> searchManufacture(long accountId, long branchId, String dispStatus, String searchWord, String orderClause);
	
	Manufacture getManufactureDefault(long accountId, long branchId);

}
