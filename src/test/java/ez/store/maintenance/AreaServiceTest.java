/*
 * Integration test of the area service that walks one location from areas through area instances
 * to tables placed on a grid. It then checks that deleting an area takes its tables with it. The
 * location number is unique per test instance, so counts cover only rows made here.
 */
package ez.store.maintenance;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import ez.store.maintenance.ejb.entity.Area;
import ez.store.maintenance.ejb.entity.AreaInstance;
import ez.store.maintenance.ejb.entity.Tables;
import ez.store.maintenance.ejb.session.service.IAreaService;
import ez.store.maintenance.ejb.session.service.bean.AreaServiceBean;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class AreaServiceTest {

	private final IAreaService service = Container.service(AreaServiceBean.class, IAreaService.class);
	private final long locationId = System.nanoTime();

	/**
	 * Creates and stores a top-level area (parent 0) with display status "1", and returns the
	 * stored area.
	 */
	private Area area(String name) {
		Area a = new Area();
		a.setLocationId(locationId);
		a.setParentId(0L);
		a.setAreaName(name);
		a.setDispStatus("1");
		return service.insertArea(a);
	}

	/**
	 * Builds an unsaved table with capacity 4 at the given top and left grid position.
	 */
	private Tables table(Long areaId, String name, int top, int left) {
		Tables t = new Tables();
		t.setAreaId(areaId);
		t.setLocationId(locationId);
		t.setTableName(name);
		t.setAvailable("1");
		t.setCapacity(4);
		t.setTopPosition(top);
		t.setLeftPosition(left);
		t.setDispStatus("1");
		return t;
	}

	@Test
	public void laysOutAreasInstancesAndTables() {
		Area garden = area("Garden");
		area("Roof top");
		assertEquals(1, service.searchArea(locationId, "Gard", "").size());
		// Sorted by name in descending order, "Roof top" comes before "Garden".
		assertEquals("Roof top", service.searchArea(locationId, "", " order by areaName desc").get(0).getAreaName());
		garden.setImageContent(new byte[] { 1, 2 });
		// The test expects 0 back and then reads the same two image bytes through getAreaById.
		assertEquals(0, service.addAreaImage(garden));
		assertArrayEquals(new byte[] { 1, 2 }, service.getAreaById(locationId, garden.getAreaId()).getImageContent());

		AreaInstance evening = new AreaInstance();
		evening.setAreaId(garden.getAreaId());
		evening.setLocationId(locationId);
		evening.setInstanceName("Evening");
		evening.setDispStatus("1");
		evening = (AreaInstance) service.persist(evening);
		assertEquals(1, service.searchAreaInstance(locationId, garden.getAreaId(), "Even", "").size());
		service.deleteAreaInstance(evening.getAreaInstanceId());
		// The location had only the one instance, so deleting it leaves the list empty.
		assertTrue(service.getAllAreaInstance(locationId).isEmpty());

		Tables t1 = service.insertTable(table(garden.getAreaId(), "T1", 0, 0));
		// The grid now holds T1 at (0,0), T2 at top 0 and left 1, and T3 at top 1 and left 0.
		service.addAreaAndTable(Arrays.asList(table(garden.getAreaId(), "T2", 0, 1), table(garden.getAreaId(), "T3", 1, 0)));
		assertEquals("T2", service.getTableByPosition(locationId, garden.getAreaId(), 0, 1).getTableName());
		List<Tables> tables = service.searchTable(locationId, garden.getAreaId(), "T", " order by tableName desc");
		assertEquals("T3", tables.get(0).getTableName());
		// The ids are passed in the order T3, T2, T1, and the next check expects T3 to come first
		// when sorted by position.
		service.updateAllTablePosition_(Arrays.asList(tables.get(0).getTableId(), tables.get(1).getTableId(), t1.getTableId()), locationId, garden.getAreaId());
		assertEquals("T3", service.getAllTableOrderBy(garden.getAreaId(), " order by position").get(0).getTableName());
		// All three tables were built with capacity 4, and all three are expected back.
		assertEquals(3, service.getAllTable(garden.getAreaId(), 4).size());
		// Top 1 and left 0 is T3, which leaves T1 and T2.
		service.removeTableFromAreaByPosition(garden.getAreaId(), 1, 0);
		assertEquals(2, service.getAllTable(garden.getAreaId(), "1").size());

		// The expected answer is false while the garden still holds two tables.
		assertFalse(service.validateDeleteArea(garden.getAreaId()));
		service.deleteArea(garden.getAreaId());
		assertNull(service.getAreaById(locationId, garden.getAreaId()));
		assertTrue(service.getAllTable(garden.getAreaId()).isEmpty());
		assertNull(service.getTableByPosition(locationId, garden.getAreaId(), 0, 0));
		// Only "Roof top" remains for this location.
		assertEquals(1, service.getAllArea(locationId).size());
	}
}
