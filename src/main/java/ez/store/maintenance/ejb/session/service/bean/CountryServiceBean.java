/*
 * Remote stateless service for country, zone and state reference data that forwards each call to
 * the country manager. The manager is obtained through the inherited getManagerBean lookup, which
 * runs again on every call. The only logic of its own is defaulting the order clause in the
 * single-argument getStateByCountryId.
 */
package ez.store.maintenance.ejb.session.service.bean;

import ez.store.maintenance.ejb.entity.Country;
import ez.store.maintenance.ejb.entity.State;
import ez.store.maintenance.ejb.entity.Zone;
import ez.store.maintenance.ejb.session.manager.ICountryManager;
import ez.store.maintenance.ejb.session.manager.bean.CountryManagerBean;
import ez.store.maintenance.ejb.session.service.ICountryService;

import java.util.List;

import javax.ejb.Remote;
import javax.ejb.Stateless;

@Stateless
@Remote(ICountryService.class)
public class CountryServiceBean extends BaseMaintenanceServiceBean implements ICountryService {
	
	private ICountryManager getCountryManager() {
		return (ICountryManager)getManagerBean(CountryManagerBean.class);
	}

	@Override
	public List<Country> getAllCountries() {
		return getCountryManager().getAllCountries();
	}


	@Override
	public List<Zone> getZoneByCountryId(Long countryId) {
		return getCountryManager().getZoneByCountryId(countryId);
	}

	@Override
	public Zone getZoneByStateId(Long stateId) {
		return getCountryManager().getZoneByStateId(stateId);
	}

	@Override
	public List<State> searchState(String keyword, Long countryId, Long zoneId) {
		return getCountryManager().searchState(keyword, countryId, zoneId);
	}

	@Override
	public State addState(State bean) {
		return getCountryManager().addState(bean);
	}

	@Override
	public void updateState(Long stateId, State bean) {
		// updateState and deleteState return nothing, so a caller gets no count of affected rows
		// from this bean.
		getCountryManager().updateState(stateId, bean);
	}

	@Override
	public void deleteState(Long stateId) {
		getCountryManager().deleteState(stateId);
	}

	@Override
	public List<State> getStateByCountryId(Long countryId) {
		// Passes a null order clause, so this overload behaves exactly like
		// getStateByCountryId(countryId, null); any ordering for that case is left to the manager.
		return getCountryManager().getStateByCountryId(countryId, null);
	}

	@Override
	public List<State> getStateByCountryId(Long countryId, String orderClause) {
		return getCountryManager().getStateByCountryId(countryId, orderClause);
	}

	@Override
	public State getStateById(Long stateId) {
		return getCountryManager().getStateById(stateId);
	}

}
