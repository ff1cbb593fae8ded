/*
 * Declares manufacture queries whose chain and store ids are primitive long, so a null Long from a
 * caller fails on unboxing.
 */
package ez.store.maintenance.ejb.session.service;

import ez.store.maintenance.ejb.entity.Manufacture;

import java.util.List;

public interface IManufactureService extends IBaseMaintenanceService {

	public List<Manufacture> searchManufacture(long chainId, long storeId,
			String dispStatus, String searchWord, String orderClause);

	public Manufacture getManufactureDefault(long chainId, long storeId);

}
