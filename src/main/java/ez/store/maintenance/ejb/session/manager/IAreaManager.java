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
     * Kept apart from deleteArea, which takes no check flag; callers that need the check run this
     * first.
     */
    public boolean validateDeleteArea(Long areaId);

    public int deleteArea(Long areaId);

    public Area getAreaById(Long id, Long areaInstanceId);

    public List<Area> getAllArea(Map<Criteria, Object> criteria, String sortedBy);

    public List<Area> getAllArea(Long locationId);
    /****
     * search for area
     ** @param locationId
     ** @param status
     ** @param name
     */
    public List<Area> searchArea(Long locationId, String status, String name);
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

    public List<AreaInstance> searchAreaInstance(Long areaId, Long locationId, String status, String name);

    public int deleteAreaInstance(Long areaInstanceId);

    /******
     * For Table
     ****/
    public List<Tables> getAllTable(Long areaId);
    /**
     * A call with two null literals is ambiguous between this and the Map overload and does not
     * compile. The int overload cannot take null.
     */
    public List<Tables> getAllTable(Long areaInstanceId, String status);
    public List<Tables> getAllTable(Long areaInstanceId, int lockRecord);
    public List<Tables> getAllTable(Map<Criteria, Object> criteria, String orderBy);
    public List<Tables> searchTable(Long areaId, Long locationId, String status, String name);

    public Tables insertTable(Tables table);

    public Tables updateTable(Tables table);

    public void removeTableFromAreaById(Long tblId, Long areaInstanceId);

    /**
     * Position arguments come vertical first, then horizontal; getTableByPosition uses the same
     * order.
     */
    public void removeTableFromAreaByPosition(Long areaInstanceId, int verPosition, int horPosition);

    public int deleteTable(Long tblId);

    public Tables getTableByPosition(Long areaInstanceId, Long locationId, int verPosition, int horPosition);

    public Tables getTableById(Long id, Long areaInstanceId, Long locationId);

    public Tables getTableById(Long id, Long areaId);

    public void updateAllTablePosition(List<Integer> tbIds, Long areaId, Long areaInstanceId);

    /**
     * Named apart from updateAllTablePosition because List<Integer> and List<Long> erase to the
     * same List type and cannot overload each other.
     */
    public void updateAllTablePosition_(List<Long> tbIds, Long areaId, Long areaInstanceId);

    public List<Tables> getAllTableOrderBy(Long areaInstance, String status);

    public void addAreaAndTable(List<Tables> tblList);

}
