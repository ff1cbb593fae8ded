/*
 * Serves exchange-rate lookups as a stateless remote EJB; the location-only overload wraps its id
 * into the same kind of parameter map that the general overload forwards to the manager.
 */
package ez.store.maintenance.ejb.session.service.bean;

import ez.store.maintenance.ejb.entity.ExchangeRate;
import ez.store.maintenance.ejb.session.manager.IExchangeManager;
import ez.store.maintenance.ejb.session.manager.bean.ExchangeRateManagerBean;
import ez.store.maintenance.ejb.session.service.IExchangeService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.ejb.Remote;
import javax.ejb.Stateless;

@Stateless
@Remote(IExchangeService.class)
public class ExchangeServiceBean extends BaseMaintenanceServiceBean implements IExchangeService {

    private IExchangeManager getExchangeManager() {
        return (IExchangeManager) getManagerBean(ExchangeRateManagerBean.class);
    }

    @Override
    public List<ExchangeRate> gets(Long locationId) {
        // Building a fresh map on each call keeps instances free of shared state; a null
        // locationId is stored as a null value under the "locationId" key, which HashMap permits.
        Map<String, Object> props = new HashMap<String, Object>();
        props.put("locationId", locationId);

        return getExchangeManager().gets(props);
    }

    @Override
    public List<ExchangeRate> gets(Map<String, Object> params) {
        return getExchangeManager().gets(params);
    }
}
