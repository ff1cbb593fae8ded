/*
 * Declares the contract for reference data: countries, zones per country, and states, with a zone
 * lookup by state id. Only states get add, update, delete and a search by name, country and zone.
 * getStateByCountryId has a second overload that adds orderBy.
 */
package ez.store.maintenance.ejb.session.service;

import ez.store.maintenance.ejb.entity.Country;
import ez.store.maintenance.ejb.entity.State;
import ez.store.maintenance.ejb.entity.Zone;

import java.util.List;

public interface ICountryService extends IBaseMaintenanceService {

    List<Country> getAllCountries();

    List<Zone> getZoneByCountryId(Long countryId);

    Zone getZoneByStateId(Long stateId);

    List<State> searchState(String stateName, Long countryId, Long zoneId);

    State addState(State state);

    void updateState(Long stateId, State state);

    void deleteState(Long stateId);

    List<State> getStateByCountryId(Long countryId);

    List<State> getStateByCountryId(Long countryId, String orderBy);

    State getStateById(Long stateId);
}
