/*
 * Reads ExchangeRate lists either for a storeId or from a String-keyed map, not the Criteria-keyed
 * maps used elsewhere.
 */
package ez.store.maintenance.ejb.session.service;

import ez.store.maintenance.ejb.entity.ExchangeRate;

import java.util.List;
import java.util.Map;

public interface IExchangeService extends IBaseMaintenanceService {

    List<ExchangeRate> gets(Long storeId);

    List<ExchangeRate> gets(Map<String, Object> map);

}
