package ez.store.maintenance.ejb.session.manager;

import ez.store.maintenance.ejb.entity.ContractExtension;

import java.util.List;

/**
 * The two updates and getContractExtensionsByMac are keyed by mac, the other lookups by the
 * appTransId string.
 */
public interface IContractExtensionManager extends IBaseMaintenanceManager {
    void updateNumOfRequest(String mac);
    void updateStatusPayment(String mac);

    ContractExtension getContractExtensionsByAppTransId(String appTransId);

    int getNumOfMonth(String appTransId);
    List<ContractExtension> getContractExtensionsByMac(String mac);
}
