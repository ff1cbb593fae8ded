/*
 * Remote stateless service for contract extensions that forwards every call unchanged to the
 * contract extension manager, looked up afresh through the inherited getManagerBean on each call.
 * Records are reached either by a mac string (request counting, payment status, listing) or by an
 * app transaction id (a single record, or its number of months).
 */
package ez.store.maintenance.ejb.session.service.bean;

import ez.store.maintenance.ejb.entity.ContractExtension;
import ez.store.maintenance.ejb.session.manager.IContractExtensionManager;
import ez.store.maintenance.ejb.session.manager.bean.ContractExtensionManagerBean;
import ez.store.maintenance.ejb.session.service.IContractExtensionService;

import java.util.List;

import javax.ejb.Remote;
import javax.ejb.Stateless;

@Stateless
@Remote(IContractExtensionService.class)
public class ContractExtensionServiceBean extends BaseMaintenanceServiceBean implements IContractExtensionService {

	private IContractExtensionManager getContractExtensionManager() {
		return (IContractExtensionManager) getManagerBean(ContractExtensionManagerBean.class);
	}

	@Override
	public void updateNumOfRequest(String mac) {
		getContractExtensionManager().updateNumOfRequest(mac);
	}

	@Override
	public void updateStatusPayment(String mac) {
		getContractExtensionManager().updateStatusPayment(mac);
	}
	
	

	@Override
	public ContractExtension getContractExtensionsByAppTransId(String appTransId) {
		return getContractExtensionManager().getContractExtensionsByAppTransId(appTransId);
	}

	@Override
	public int getNumOfMonth(String appTransId) {
		// Returns the manager's int as is; this bean supplies no default of its own when no record
		// matches appTransId.
		return getContractExtensionManager().getNumOfMonth(appTransId);
	}

	@Override
	public List<ContractExtension> getContractExtensionsByMac(String mac) {
		return getContractExtensionManager().getContractExtensionsByMac(mac);
	}
	
}
