/*
 * Declares one ExchangeRate query whose filters come as a String-keyed map, unlike the Criteria
 * maps of the base calls.
 */
package ez.store.maintenance.ejb.session.manager;

import ez.store.maintenance.ejb.entity.ExchangeRate;

import java.util.List;
import java.util.Map;

public interface IExchangeManager extends IBaseMaintenanceManager {

    public List<ExchangeRate> gets(Map<String, Object> values);
}
