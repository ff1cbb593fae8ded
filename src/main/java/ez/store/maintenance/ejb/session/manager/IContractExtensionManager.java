package ez.store.maintenance.ejb.session.manager;

import ez.store.maintenance.ejb.entity.ContractExtension;

import java.util.List;

/**
 * Every lookup except getContractExtensionsByMac is keyed by the appTransId string.
 */
public interface IContractExtensionManager extends IBaseMaintenanceManager {
    void updateNumOfRequest(String appTransId);
    void updateStatusPayment(String appTransId);

    ContractExtension getContractExtensionsByAppTransId(String appTransId);

    int getNumOfMonth(String appTransId);
    List<ContractExtension> getContractExtensionsByMac(String mac);
}
