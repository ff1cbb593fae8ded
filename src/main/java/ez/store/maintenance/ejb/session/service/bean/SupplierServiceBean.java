/*
 * Exposes supplier maintenance as a stateless remote EJB. It covers insert, read as an entity or
 * as a ViewSupplier, update, delete, search and a balance summary. Every method looks up the
 * supplier manager inline with getManagerBean and a cast, passes its arguments in the same order
 * and returns the result unchanged. No field holds state, so the calls can come in any order.
 */
package ez.store.maintenance.ejb.session.service.bean;

import ez.store.maintenance.ejb.entity.Supplier;
import ez.store.maintenance.ejb.entity.vo.ViewSupplier;
import ez.store.maintenance.ejb.session.manager.ISupplierManager;
import ez.store.maintenance.ejb.session.manager.bean.SupplierManagerBean;
import ez.store.maintenance.ejb.session.service.ISupplierService;

import java.util.List;

import javax.ejb.Remote;
import javax.ejb.Stateless;

@Stateless
@Remote(ISupplierService.class)
public class SupplierServiceBean extends BaseMaintenanceServiceBean implements ISupplierService {

	@Override
	public Supplier insert(Supplier supplier, String locationName) {
		// locationName travels beside the entity rather than inside it, both here and in update.
		return ((ISupplierManager) getManagerBean(SupplierManagerBean.class)).insert(supplier, locationName);
	}

	@Override
	public Supplier getSupplierById(Long supplierId) {
		return ((ISupplierManager) getManagerBean(SupplierManagerBean.class)).getSupplierById(supplierId);
	}

	@Override
	public ViewSupplier getViewSupplierById(Long supplierId) {
		return ((ISupplierManager) getManagerBean(SupplierManagerBean.class)).getViewSupplierById(supplierId);
	}

	@Override
	public int update(Long supplierId, Supplier supplier, String locationName) {
		// The supplier id is passed apart from the entity, and the manager's int is returned
		// without inspection.
		return ((ISupplierManager) getManagerBean(SupplierManagerBean.class)).update(supplierId, supplier, locationName);
	}

	@Override
	public int deleteSupplier(Long supplierId) {
		return ((ISupplierManager) getManagerBean(SupplierManagerBean.class)).deleteSupplier(supplierId);
	}

	@Override
	public List<ViewSupplier> searchSupplier(long accountId, long locationId, String dispStatus, String searchWord, long stateId, String orderClause) {
		// stateId, like both ids, is a primitive long, so a caller must always pass a number and
		// cannot pass null.
		return ((ISupplierManager) getManagerBean(SupplierManagerBean.class)).searchSupplier(accountId, locationId, dispStatus, searchWord, stateId, orderClause);
	}

	@Override
	public List<ViewSupplier> summarySupplierBalance(long accountId, long locationId, long supplierId, String groupClause, String orderClause) {
		// groupClause and orderClause go to the manager as given, after the three numeric ids.
		return ((ISupplierManager) getManagerBean(SupplierManagerBean.class)).summarySupplierBalance(accountId, locationId, supplierId, groupClause, orderClause);
	}
}
