/*
 * Declares the contract for areas, area instances and the tables inside an area. Areas are
 * inserted, updated, deleted, searched by location or by a criteria map, and can carry an image.
 * Tables are addressed either by id or by a row and column position, and can be reordered or
 * inserted in bulk. Criteria maps use the same Criteria key type from the authenticate package as
 * IBaseMaintenanceService.
 */
package ez.store.maintenance.ejb.session.service;

import ez.store.authenticate.ejb.session.manager.bean.Criteria;
import ez.store.maintenance.ejb.entity.Area;
import ez.store.maintenance.ejb.entity.AreaInstance;
import ez.store.maintenance.ejb.entity.Tables;

import java.util.List;
import java.util.Map;

public interface IAreaService extends IBaseMaintenanceService {

    Area insertArea(Area area);

    int updateArea(Area area);

    boolean validateDeleteArea(Long areaId);

    int deleteArea(Long areaId);

    Area getAreaById(Long storeId, Long areaId);

    List<Area> getAllArea(Map<Criteria, Object> criteriaMap, String orderBy);

    List<Area> getAllArea(Long storeId);

    List<Area> searchArea(Long locationId, String keyword, String orderClause);

    int addAreaImage(Area area);

    int updateAreaImage(Area area);

    void removeAreaImage(Long areaId);

    List<AreaInstance> getAllAreaInstance(Long locationId);

    List<AreaInstance> searchAreaInstance(Long locationId, Long areaId, String keyword, String orderClause);

    int deleteAreaInstance(Long areaInstanceId);

    List<Tables> getAllTable(Long areaId);

    List<Tables> getAllTable(Long areaId, String available);

    /**
     * These getAllTable overloads differ only by the extra argument: an availability string, an int
     * capacity, or a criteria map.
     */
    List<Tables> getAllTable(Long areaId, int capacity);

    List<Tables> getAllTable(Map<Criteria, Object> criteriaMap, String orderBy);

    List<Tables> searchTable(Long locationId, Long areaId, String keyword, String orderClause);

    Tables insertTable(Tables table);

    Tables updateTable(Tables table);

    void removeTableFromAreaById(Long areaId, Long tableId);

    /**
     * A table can be removed from an area by its id or by a row and column pair, and
     * getTableByPosition reads a table with the same pair.
     */
    void removeTableFromAreaByPosition(Long areaId, int row, int column);

    int deleteTable(Long tableId);

    Tables getTableByPosition(Long storeId, Long areaId, int row, int column);

    Tables getTableById(Long storeId, Long areaId, Long tableId);

    Tables getTableById(Long storeId, Long tableId);

    /**
     * The two reorder variants differ only in the element type of the id list: Integer here and
     * Long in updateAllTablePosition_.
     */
    void updateAllTablePosition(List<Integer> ids, Long storeId, Long areaId);

    void updateAllTablePosition_(List<Long> ids, Long storeId, Long areaId);

    List<Tables> getAllTableOrderBy(Long areaId, String orderBy);

    void addAreaAndTable(List<Tables> ListTable);
}
