/*
 * Declares the operations for areas, their images, area instances and the Tables placed in them,
 * on top of the generic base manager. Tables are addressed either by id or by a vertical and
 * horizontal position within an area, and several lookups take a locationId beside the area id.
 */
package ez.store.maintenance.ejb.session.manager;

import ez.store.authenticate.ejb.session.manager.bean.Criteria;
import ez.store.maintenance.ejb.entity.Area;
import ez.store.maintenance.ejb.entity.AreaInstance;
import ez.store.maintenance.ejb.entity.Tables;

import java.util.List;
import java.util.Map;

public interface IAreaManager extends IBaseMaintenanceManager {

    public Area insertArea(Area area);

    public int updateArea(Area area);

    /**
     * A boolean check kept apart from deleteArea, which takes the same id and returns an int.
     */
    public boolean validateDeleteArea(Long areaId);

    public int deleteArea(Long areaId);

    public Area getAreaById(Long locationId, Long areaId);

    public List<Area> getAllArea(Map<Criteria, Object> criteria, String sortedBy);

    public List<Area> getAllArea(Long locationId);
    /****
     * search for area
     ** @param locationId
     ** @param keyword
     ** @param orderClause
     */
    public List<Area> searchArea(Long locationId, String keyword, String orderClause);
    /****
     * For Area Image
     */

    int addAreaImage(Area area);

    int updateAreaImage(Area area);

    void removeAreaImage(Long id);

    /****
     *For Area Instance
     */
    List<AreaInstance> getAllAreaInstance(Long locationId);

    public List<AreaInstance> searchAreaInstance(Long locationId, Long areaId, String keyword, String orderClause);

    public int deleteAreaInstance(Long areaInstanceId);

    /******
     * For Table
     ****/
    public List<Tables> getAllTable(Long areaId);
    /**
     * With getAllTable(Long, int) beside it, a call such as getAllTable(id, null) picks this
     * String overload, because null cannot be an int.
     */
    public List<Tables> getAllTable(Long areaId, String available);
    public List<Tables> getAllTable(Long areaId, int capacity);
    public List<Tables> getAllTable(Map<Criteria, Object> criteria, String orderBy);
    public List<Tables> searchTable(Long locationId, Long areaId, String keyword, String orderClause);

    public Tables insertTable(Tables table);

    public Tables updateTable(Tables table);

    public void removeTableFromAreaById(Long areaId, Long tblId);

    /**
     * Removes by position instead of by id, with verPosition before horPosition, the same order
     * getTableByPosition uses.
     */
    public void removeTableFromAreaByPosition(Long areaId, int verPosition, int horPosition);

    public int deleteTable(Long tblId);

    public Tables getTableByPosition(Long locationId, Long areaId, int verPosition, int horPosition);

    public Tables getTableById(Long locationId, Long areaId, Long tblId);

    public Tables getTableById(Long locationId, Long tblId);

    /**
     * Takes Integer table ids, while updateAllTablePosition_ takes Long ids; List<Integer> and
     * List<Long> erase to the same List, so the two could not share one name.
     */
    public void updateAllTablePosition(List<Integer> tbIds, Long locationId, Long areaId);

    public void updateAllTablePosition_(List<Long> tbIds, Long locationId, Long areaId);

    public List<Tables> getAllTableOrderBy(Long areaId, String orderClause);

    public void addAreaAndTable(List<Tables> tblList);

}
