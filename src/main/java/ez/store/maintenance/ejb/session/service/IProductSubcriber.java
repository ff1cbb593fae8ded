/*
 * Declares a single lookup of a ViewSubcriber by BigInteger id, with the same signature as
 * IProductService's getViewSubcriberById.
 */
package ez.store.maintenance.ejb.session.service;

import ez.store.maintenance.ejb.entity.vo.ViewSubcriber;

import java.math.BigInteger;

public interface IProductSubcriber extends IBaseMaintenanceService{

	public ViewSubcriber getViewSubcriberById(BigInteger subscriberId);
}
