/*
 * Remote stateless bean that exposes area, area-instance and table operations by delegating every
 * call to the local IAreaManager fetched through getAreaManagerBean. Each call passes the same
 * arguments in the same order. The bean adds no validation of its own; for example, it does not
 * call validateDeleteArea before deleteArea, so any such check happens in the manager or the
 * caller. Results and exceptions come straight from the manager.
 */
package ez.store.maintenance.ejb.session.service.bean;

import ez.store.authenticate.ejb.session.manager.bean.Criteria;
import ez.store.maintenance.ejb.entity.Area;
import ez.store.maintenance.ejb.entity.AreaInstance;
import ez.store.maintenance.ejb.entity.Tables;
import ez.store.maintenance.ejb.session.manager.IAreaManager;
import ez.store.maintenance.ejb.session.manager.bean.AreaManagerBean;
import ez.store.maintenance.ejb.session.service.IAreaService;

import java.util.List;
import java.util.Map;

import javax.ejb.Remote;
import javax.ejb.Stateless;

/**
 * This class implements the IAreaService business interface.
 */
@Stateless
@Remote(IAreaService.class)
public class AreaServiceBean extends BaseMaintenanceServiceBean implements IAreaService {
	/**
	 * Returns the manager.
	 */
	private IAreaManager getAreaManagerBean() {
		// Looked up through the inherited getManagerBean on each call, so the bean keeps no
		// manager reference.
		return (IAreaManager) getManagerBean(AreaManagerBean.class);
	}

	@Override
	public Area insertArea(Area entity) {
		return getAreaManagerBean().insertArea(entity);
	}

	@Override
	public int updateArea(Area entity) {
		return getAreaManagerBean().updateArea(entity);
	}

	@Override
	public boolean validateDeleteArea(Long areaId) {
		return getAreaManagerBean().validateDeleteArea(areaId);
	}

	@Override
	public int deleteArea(Long areaId) {
		return getAreaManagerBean().deleteArea(areaId);
	}

	@Override
	public Area getAreaById(Long locationId, Long areaId) {
		return getAreaManagerBean().getAreaById(locationId, areaId);
	}

	/**
	 * The Map-keyed overload passes criteria and orderStr through untouched, leaving their meaning
	 * to the manager.
	 */
	@Override
	public List<Area> getAllArea(Map<Criteria, Object> criteria, String orderStr) {
		return getAreaManagerBean().getAllArea(criteria, orderStr);
	}

	@Override
	public List<Area> getAllArea(Long locationId) {
		return getAreaManagerBean().getAllArea(locationId);
	}

	@Override
	public List<Area> searchArea(Long locationId, String keyword, String orderClause) {
		return getAreaManagerBean().searchArea(locationId, keyword, orderClause);
	}

	/**
	 * addAreaImage and updateAreaImage take the whole Area and return int, while removeAreaImage
	 * below takes only the id and returns nothing.
	 */
	@Override
	public int addAreaImage(Area area) {
		return getAreaManagerBean().addAreaImage(area);
	}

	@Override
	public int updateAreaImage(Area area) {
		return getAreaManagerBean().updateAreaImage(area);
	}

	@Override
	public void removeAreaImage(Long areaId) {
		getAreaManagerBean().removeAreaImage(areaId);
	}

	@Override
	public List<AreaInstance> getAllAreaInstance(Long locationId) {
		return getAreaManagerBean().getAllAreaInstance(locationId);
	}

	@Override
	public List<AreaInstance> searchAreaInstance(Long locationId, Long areaId, String keyword, String orderClause) {
		return getAreaManagerBean().searchAreaInstance(locationId, areaId, keyword, orderClause);
	}

	@Override
	public int deleteAreaInstance(Long areaInstanceId) {
		return getAreaManagerBean().deleteAreaInstance(areaInstanceId);
	}

	@Override
	public List<Tables> getAllTable(Long areaId) {
		return getAreaManagerBean().getAllTable(areaId);
	}

	/**
	 * Overloads resolve by static type. getAllTable(areaId, 4) picks the int capacity form below.
	 * getAllTable(areaId, "Y") and getAllTable(areaId, null) pick this String form, because an int
	 * cannot be null and the Map form needs a Map first.
	 */
	@Override
	public List<Tables> getAllTable(Long areaId, String available) {
		return getAreaManagerBean().getAllTable(areaId, available);
	}

	@Override
	public List<Tables> getAllTable(Long areaId, int capacity) {
		return getAreaManagerBean().getAllTable(areaId, capacity);
	}

	@Override
	public List<Tables> getAllTable(Map<Criteria, Object> criteria, String orderStr) {
		return getAreaManagerBean().getAllTable(criteria, orderStr);
	}

	@Override
	public List<Tables> searchTable(Long locationId, Long areaId, String keyword, String orderClause) {
		return getAreaManagerBean().searchTable(locationId, areaId, keyword, orderClause);
	}

	@Override
	public Tables insertTable(Tables entity) {
		return getAreaManagerBean().insertTable(entity);
	}

	/**
	 * Returns a Tables entity, unlike updateArea's int. Since remote arguments are copied, callers
	 * see the saved state only through this result.
	 */
	@Override
	public Tables updateTable(Tables entity) {
		return getAreaManagerBean().updateTable(entity);
	}

	@Override
	public void removeTableFromAreaById(Long areaId, Long tableId) {
		getAreaManagerBean().removeTableFromAreaById(areaId, tableId);
	}

	@Override
	public void removeTableFromAreaByPosition(Long areaId, int top, int left) {
		// The position is given as two primitive ints, top and left, matching getTableByPosition.
		getAreaManagerBean().removeTableFromAreaByPosition(areaId, top, left);
	}

	@Override
	public int deleteTable(Long tableId) {
		return getAreaManagerBean().deleteTable(tableId);
	}

	@Override
	public Tables getTableByPosition(Long locationId, Long areaId, int top, int left) {
		return getAreaManagerBean().getTableByPosition(locationId, areaId, top, left);
	}

	@Override
	public Tables getTableById(Long locationId, Long areaId, Long tableId) {
		return getAreaManagerBean().getTableById(locationId, areaId, tableId);
	}

	/**
	 * The two getTableById forms differ by arity; the three-argument one above also narrows by
	 * areaId.
	 */
	@Override
	public Tables getTableById(Long locationId, Long tableId) {
		return getAreaManagerBean().getTableById(locationId, tableId);
	}

	@Override
	public void updateAllTablePosition(List<Integer> numLoop, Long locationId, Long areaId) {
		// This List<Integer> variant and the List<Long> one below cannot share a name. Both would
		// erase to (List, Long, Long), and Java forbids overloads with the same erasure.
		getAreaManagerBean().updateAllTablePosition(numLoop, locationId, areaId);

	}

	@Override
	public void updateAllTablePosition_(List<Long> numLoop, Long locationId, Long areaId) {
		getAreaManagerBean().updateAllTablePosition_(numLoop, locationId, areaId);
	}

	@Override
	public List<Tables> getAllTableOrderBy(Long areaId, String orderBy){
		return getAreaManagerBean().getAllTableOrderBy(areaId, orderBy);
	}

    @Override
    public void addAreaAndTable(List<Tables> tables) {
        // Takes no Area argument, only the Tables list, which is handed to the manager as is.
        getAreaManagerBean().addAreaAndTable(tables);
    }
}
