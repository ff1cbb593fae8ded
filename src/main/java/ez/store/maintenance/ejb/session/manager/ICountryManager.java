/*
 * Declares lookups of countries, zones and states, and add, update, delete and search for State,
 * over the base manager.
 */
package ez.store.maintenance.ejb.session.manager;

import ez.store.maintenance.ejb.entity.Country;
import ez.store.maintenance.ejb.entity.State;
import ez.store.maintenance.ejb.entity.Zone;

import java.util.List;

public interface ICountryManager extends IBaseMaintenanceManager {

    List<Country> getAllCountries();

    List<Zone> getZoneByCountryId(Long countryId);

    /**
     * Returns a single Zone for a state, while getZoneByCountryId returns a list.
     */
    Zone getZoneByStateId(Long stateId);

    List<State> searchState(String stateName, Long countryId, Long zoneId);

    State addState(State state);

    void updateState(Long stateId, State state);

    void deleteState(Long stateId);

    List<State> getStateByCountryId(Long countryId, String orderClause);

    State getStateById(Long id);
}
