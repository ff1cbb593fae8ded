/*
 * Integration test of the country service. It builds a country, one zone and two states, then
 * checks state search, ordering, zone lookup by state and by country, and state update and delete.
 */
package ez.store.maintenance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import ez.store.maintenance.ejb.entity.Country;
import ez.store.maintenance.ejb.entity.State;
import ez.store.maintenance.ejb.entity.Zone;
import ez.store.maintenance.ejb.session.service.ICountryService;
import ez.store.maintenance.ejb.session.service.bean.CountryServiceBean;

import java.util.List;

import org.junit.Test;

public class CountryServiceTest {

	private final ICountryService service = Container.service(CountryServiceBean.class, ICountryService.class);

	/**
	 * Builds an unsaved State, and addState stores it.
	 */
	private State state(String name, Long countryId, Long zoneId) {
		State state = new State();
		state.setStateName(name);
		state.setCountryId(countryId);
		state.setZoneId(zoneId);
		return state;
	}

	@Test
	public void addsFindsUpdatesAndDeletesStates() {
		Country country = new Country();
		country.setCountryName("Viet Nam");
		country = (Country) service.persist(country);
		Zone zone = new Zone();
		zone.setCountryId(country.getCountryId());
		zone = (Zone) service.persist(zone);
		State hanoi = service.addState(state("Ha Noi", country.getCountryId(), zone.getZoneId()));
		service.addState(state("Hai Phong", country.getCountryId(), zone.getZoneId()));

		// "Ha" matches both "Ha Noi" and "Hai Phong".
		List<State> found = service.searchState("Ha", country.getCountryId(), zone.getZoneId());
		assertEquals(2, found.size());
		assertEquals("Hai Phong", service.getStateByCountryId(country.getCountryId(), " order by stateName desc").get(0).getStateName());
		assertEquals(zone.getZoneId(), service.getZoneByStateId(hanoi.getStateId()).getZoneId());
		assertEquals(1, service.getZoneByCountryId(country.getCountryId()).size());

		// The replacement carries no country or zone, and the test checks only that the name
		// changed.
		service.updateState(hanoi.getStateId(), state("Thu Do", null, null));
		assertEquals("Thu Do", service.getStateById(hanoi.getStateId()).getStateName());
		service.deleteState(hanoi.getStateId());
		// Only "Hai Phong" remains under the country.
		assertEquals(1, service.getStateByCountryId(country.getCountryId()).size());
		assertTrue(service.searchState("no such state", country.getCountryId(), null).isEmpty());
	}

	@Test
	public void unknownStateHasNoZone() {
		// No state has this id, so no zone is expected.
		assertNull(service.getZoneByStateId(Long.MAX_VALUE));
	}
}
