/*
 * Declares the contract for ContractExtension records, looked up by a mac string or an
 * app_trans_id string. The two void updates take only the mac, and getNumOfMonth returns an int
 * for a transaction id.
 */
package ez.store.maintenance.ejb.session.service;

import ez.store.maintenance.ejb.entity.ContractExtension;

import java.util.List;

public interface IContractExtensionService extends IBaseMaintenanceService {

    public void updateNumOfRequest(String mac);

    public void updateStatusPayment(String mac);

    public ContractExtension getContractExtensionsByAppTransId(String app_trans_id);

    public int getNumOfMonth(String app_trans_id);

    public List<ContractExtension> getContractExtensionsByMac(String mac);
}
