/*
 * Stateless local session bean that reads and writes Area, AreaInstance and Tables rows through
 * the inherited entityManager, using a JPQL string built for each call. Most read methods skip
 * rows whose dispStatus is "9", while the delete methods remove rows outright instead of changing
 * that status. The search methods append optional filters and then an ordering clause, and bind
 * each parameter under the same condition that added its placeholder. Single-row lookups take the
 * first element of a list query and return null when nothing matches. No state is kept between
 * calls: each method works only on its arguments and the persistence context.
 */
package ez.store.maintenance.ejb.session.manager.bean;

import ez.store.authenticate.ejb.session.manager.bean.Criteria;
import ez.store.maintenance.ejb.entity.Area;
import ez.store.maintenance.ejb.entity.AreaInstance;
import ez.store.maintenance.ejb.entity.Tables;
import ez.store.maintenance.ejb.session.manager.IAreaManager;
import ez.utils.string.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.ejb.Local;
import javax.ejb.Stateless;
import javax.persistence.Query;
import javax.persistence.TypedQuery;

/**
 * Session Bean implementation class AreaManagerBean
 */

@Stateless
@Local(value = IAreaManager.class)
public class AreaManagerBean extends BaseMaintenanceManagerBean implements
        IAreaManager {

    /**
     * Persists the given instance and returns that same object, now managed by the persistence
     * context.
     */
    @Override
    public Area insertArea(Area area) {
        entityManager.persist(area);
        return area;

    }

    /**
     * Merges the detached state into the persistence context and discards the managed copy that
     * merge returns; the method returns 0 whenever nothing is thrown.
     */
    @Override
    public int updateArea(Area area) {
        entityManager.merge(area);
        return 0;
    }

    /**
     * Returns false when the area still has a child area whose status is not "9", or has any
     * Tables row at all; otherwise it returns true. Example: a single table with areaId 5 in
     * status "9" still makes validateDeleteArea(5) false, because the table query has no
     * dispStatus filter.
     */
    @Override
    public boolean validateDeleteArea(Long areaId) {
        /*
         * 子エリアの存在をチェックする
         */
        Map<Criteria, Object> parameters = new HashMap<Criteria, Object>();
        parameters.put(new Criteria("parentId", "="), areaId);
        parameters.put(new Criteria("dispStatus", "!="), "9");
        // The criteria map goes unchanged to the inherited getAllObject; the raw list variable is
        // reused below for the table query.
        List list = getAllObject(Area.class, parameters);
        if(!list.isEmpty()) {
            return false;
        }
        /*
         * エリアにテーブルが存在するか否かチェック
         */
        String sql = "from Tables where areaId=:areaId";
        // This second query runs only when no child area outside status "9" was found, and it
        // matches every Tables row of the area whatever its dispStatus.
        Query query = entityManager.createQuery(sql);
        query.setParameter("areaId", areaId);
        list = query.getResultList();
        // A null result and an empty result both count as no tables, so deletion is allowed.
        if(list == null || list.isEmpty()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Removes the Area row and then every Tables row with its areaId, using two bulk JPQL deletes.
     * It does not call validateDeleteArea, and child areas that point at it through parentId are
     * left untouched. Bulk deletes bypass the persistence context, so Area or Tables instances
     * already loaded there are not updated. Returns 0 whenever nothing is thrown.
     */
    @Override
    public int deleteArea(Long areaId) {
        String sql = "delete from Area where areaId = :areaId";
        Query query = entityManager.createQuery(sql);
        query.setParameter("areaId", areaId);
        query.executeUpdate();
        
        sql= "delete from Tables where areaId=:areaId";
        query = entityManager.createQuery(sql);
        query.setParameter("areaId", areaId);
        query.executeUpdate();
        return 0;
    }

    /**
     * Both locationId and areaId must match, so an area id from another location yields null; when
     * several rows match, the first element of the result list is returned.
     */
    @Override
    public Area getAreaById(Long locationId, Long areaId) {
        String sql = "from Area where locationId=:locationId and areaId=:areaId";
        TypedQuery<Area> query = entityManager.createQuery(sql, Area.class);
        query.setParameter("locationId", locationId);
        query.setParameter("areaId", areaId);

        List<Area> list = query.getResultList();
        if (list != null && list.size() > 0) {
            return list.get(0);
        } else {
            return null;
        }
    }
     
    @Override
    public List<Area> getAllArea(Map<Criteria, Object> parameters, String orderClause){
    List<Area> list = getAllObject(Area.class, parameters, orderClause);
    return list; 
    }

    /**
     * Lists every area of the location except those in status "9", with no ORDER BY clause.
     */
    @Override
    public List<Area> getAllArea(Long locationId) {
        String sql = "from Area where locationId=:locationId and dispStatus!=:dispStatus";
        TypedQuery<Area> query = entityManager.createQuery(sql,
                Area.class);
        query.setParameter("locationId", locationId);
        query.setParameter("dispStatus", "9");

        List<Area> list = query.getResultList();
        return list;
    }

    /**
     * Searches within one location and skips status "9" rows. orderClause must not be null,
     * because isEmpty is called on it. An empty string falls back to ordering by areaName; any
     * other text is appended verbatim right after the filters, so it must carry its own leading
     * space and the order by keywords.
     */
    @Override
    public List<Area> searchArea(Long locationId, String keyword,
            String orderClause) {
        String sql = "from Area where locationId=:locationId and dispStatus!=:dispStatus";
        if (!StringUtils.isNull(keyword)) {
            sql += " and areaName like :keyword ";
        }
        if (orderClause.isEmpty()) {
            sql += " order by areaName ";
        } else
            sql += orderClause;

        TypedQuery<Area> query = entityManager.createQuery(sql,
                Area.class);
        query.setParameter("locationId", locationId);
        query.setParameter("dispStatus", "9");

        if (!StringUtils.isNull(keyword)) {
            // Wraps the keyword in % on both sides for a contains match: keyword "bar" binds
            // "%bar%" and matches any areaName containing "bar". The check repeats the one that
            // added :keyword, because the query fails if a parameter is bound that is not in the
            // text, or if one in the text is left unbound.
            query.setParameter("keyword", new StringBuilder("%").append(
                    keyword).append("%").toString());
        }

        List<Area> list = query.getResultList();
        return list;
    }

    /**
     * Sets imageContent for the area named by area.getAreaId() through a bulk update. Success
     * returns 0 even when no row matched, and any exception is swallowed and reported as -1.
     */
    @Override
    public int addAreaImage(Area area) {
        try {
            String sql = "update Area set imageContent =:imageContent where areaId = :areaId";
            Query query = entityManager.createQuery(sql);
            query.setParameter("imageContent", area.getImageContent());
            query.setParameter("areaId", area.getAreaId());
            query.executeUpdate();
            return 0;
        } catch (Exception e) {
            return -1;
        }

    }

    /**
     * Runs the same statement as addAreaImage, with the same 0 and -1 results.
     */
    @Override
    public int updateAreaImage(Area area) {
        try {
            String sql = "update Area set imageContent =:imageContent where areaId = :areaId";
            Query query = entityManager.createQuery(sql);
            query.setParameter("imageContent", area.getImageContent());
            query.setParameter("areaId", area.getAreaId());
            query.executeUpdate();
            return 0;
        } catch (Exception e) {
            return -1;
        }

    }

    /**
     * Clears imageContent for the area. Unlike the image setters, this method rethrows any failure
     * wrapped in a RuntimeException instead of returning a code.
     */
    @Override
    public void removeAreaImage(Long areaId) {
        try {
            String sql = "update Area set imageContent = null where areaId = :areaId";
            Query query = entityManager.createQuery(sql);
            query.setParameter("areaId", areaId);
            query.executeUpdate();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public List<AreaInstance> getAllAreaInstance(Long locationId) {
        String sql = "from AreaInstance where locationId=:locationId and dispStatus!=:dispStatus";
        TypedQuery<AreaInstance> query = entityManager.createQuery(
                sql, AreaInstance.class);
        query.setParameter("locationId", locationId);
        query.setParameter("dispStatus", "9");

        List<AreaInstance> list = query.getResultList();
        return list;
    }

    /**
     * Works like searchArea but over AreaInstance. The areaId filter is added only when areaId is
     * non-null and positive, so passing null or 0 searches every area of the location.
     */
    @Override
    public List<AreaInstance> searchAreaInstance(Long locationId, Long areaId,
            String keyword, String orderClause) {
        String sql = "from AreaInstance where locationId=:locationId and dispStatus!=:dispStatus";
        if (areaId != null && areaId > 0) {
            sql += " and areaId=:areaId ";
        }
        if (!StringUtils.isNull(keyword)) {
            sql += " and instanceName like :keyword ";
        }
        // orderClause must not be null; an empty string sorts by instanceName, and any other text
        // is appended verbatim.
        if (orderClause.isEmpty()) {
            sql += " order by instanceName ";
        } else
            sql += orderClause;

        TypedQuery<AreaInstance> query = entityManager.createQuery(
                sql, AreaInstance.class);
        query.setParameter("locationId", locationId);
        query.setParameter("dispStatus", "9");

        if (areaId != null && areaId > 0) {
            query.setParameter("areaId", areaId);
        }
        if (!StringUtils.isNull(keyword)) {
            query.setParameter("keyword", new StringBuilder("%").append(
                    keyword).append("%").toString());
        }

        List<AreaInstance> list = query.getResultList();
        return list;
    }

    /**
     * Bulk-deletes one area instance by id and returns 0 whenever nothing is thrown, whether or
     * not a row existed.
     */
    @Override
    public int deleteAreaInstance(Long areaInstanceId) {
        String sql = "delete from AreaInstance where areaInstanceId=:areaInstanceId";
        Query query = entityManager.createQuery(sql);
        query.setParameter("areaInstanceId", areaInstanceId);
        query.executeUpdate();
        return 0;

    }

    /**
     * Lists the area's tables outside status "9"; unlike searchTable, it has no locationId filter.
     */
    @Override
    public List<Tables> getAllTable(Long areaId) {
        String sql = "from Tables where areaId=:areaId and dispStatus!=:dispStatus";
        TypedQuery<Tables> query = entityManager.createQuery(sql,
                Tables.class);
        query.setParameter("areaId", areaId);
        query.setParameter("dispStatus", "9");

        List<Tables> list = query.getResultList();
        return list;
    }

    /**
     * Adds an exact string match on available to the filters of getAllTable(areaId).
     */
    @Override
    public List<Tables> getAllTable(Long areaId, String available) {
        String sql = "from Tables where areaId=:areaId and available=:available and dispStatus!=:dispStatus";
        TypedQuery<Tables> query = entityManager.createQuery(sql,
                Tables.class);
        query.setParameter("areaId", areaId);
        query.setParameter("available", available);
        query.setParameter("dispStatus", "9");

        List<Tables> list = query.getResultList();
        return list;
    }

    /**
     * Adds an exact match on capacity, so a table seating more than the given value is not
     * returned.
     */
    @Override
    public List<Tables> getAllTable(Long areaId, int capacity) {
        String sql = "from Tables where areaId=:areaId and capacity=:capacity and dispStatus!=:dispStatus";
        TypedQuery<Tables> query = entityManager.createQuery(sql,
                Tables.class);
        query.setParameter("areaId", areaId);
        query.setParameter("capacity", capacity);
        query.setParameter("dispStatus", "9");

        List<Tables> list = query.getResultList();
        return list;
    }
    
    @Override
    public List<Tables> getAllTable(Map<Criteria, Object> parameters, String orderClause ){
    List<Tables> list = getAllObject(Tables.class, parameters, orderClause);
    return list;
    } 

    /**
     * Follows the same filter-building pattern as searchAreaInstance, matching on tableName. A
     * null or non-positive areaId searches the whole location, and an empty orderClause sorts by
     * tableName.
     */
    @Override
    public List<Tables> searchTable(Long locationId, Long areaId,
            String keyword, String orderClause) {
        String sql = "from Tables where locationId=:locationId and dispStatus!=:dispStatus";
        if (areaId != null && areaId > 0) {
            sql += " and areaId=:areaId ";
        }
        if (!StringUtils.isNull(keyword)) {
            sql += " and tableName like :keyword ";
        }
        if (orderClause.isEmpty()) {
            sql += " order by tableName ";
        } else
            sql += orderClause;

        TypedQuery<Tables> query = entityManager.createQuery(sql,
                Tables.class);
        query.setParameter("locationId", locationId);
        query.setParameter("dispStatus", "9");

        if (areaId != null && areaId > 0) {
            query.setParameter("areaId", areaId);
        }
        if (!StringUtils.isNull(keyword)) {
            query.setParameter("keyword", new StringBuilder("%").append(
                    keyword).append("%").toString());
        }

        List<Tables> list = query.getResultList();
        return list;
    }

    @Override
    public Tables insertTable(Tables table) {
        entityManager.persist(table);
        return table;
    }

    /**
     * Returns the managed instance that merge produces; the argument itself stays detached, so
     * later changes should go through the returned object.
     */
    @Override
    public Tables updateTable(Tables table) {
        return entityManager.merge(table);
    }

    /**
     * Deletes the table only when it belongs to the given area; a tableId filed under another area
     * is left alone.
     */
    @Override
    public void removeTableFromAreaById(Long areaId, Long tableId) {
        String sql = "delete from Tables where areaId=:areaId and tableId=:tableId";
        Query query = entityManager.createQuery(sql);
        query.setParameter("areaId", areaId);
        query.setParameter("tableId", tableId);
        query.executeUpdate();
    }

    /**
     * Deletes every table in the area at exactly this top and left position, status "9" rows
     * included, so more than one row goes if positions repeat.
     */
    @Override
    public void removeTableFromAreaByPosition(Long areaId, int topPosition,
            int leftPosition) {
        String sql = "delete from Tables where areaId=:areaId and topPosition=:topPosition and leftPosition=:leftPosition";
        Query query = entityManager.createQuery(sql);
        query.setParameter("areaId", areaId);
        query.setParameter("topPosition", topPosition);
        query.setParameter("leftPosition", leftPosition);
        query.executeUpdate();
    }

    /**
     * Deletes by tableId alone, with no area or location check, and returns 0 whenever nothing is
     * thrown.
     */
    @Override
    public int deleteTable(Long tableId) {
        String sql = "delete from Tables where tableId=:tableId";
        Query query = entityManager.createQuery(sql);
        query.setParameter("tableId", tableId);
        query.executeUpdate();
        return 0;
    }

    /**
     * Finds the table outside status "9" at this position in the area; returns the first match, or
     * null when the cell is empty.
     */
    @Override
    public Tables getTableByPosition(Long locationId, Long areaId,
            int topPosition, int leftPosition) {
        String sql = "from Tables where locationId=:locationId and areaId=:areaId and topPosition=:topPosition and leftPosition=:leftPosition and dispStatus!=:dispStatus";
        TypedQuery<Tables> query = entityManager.createQuery(sql,
                Tables.class);
        query.setParameter("locationId", locationId);
        query.setParameter("areaId", areaId);
        query.setParameter("topPosition", topPosition);
        query.setParameter("leftPosition", leftPosition);
        query.setParameter("dispStatus", "9");

        List<Tables> list = query.getResultList();
        if (list != null && list.size() > 0) {
            return list.get(0);
        } else {
            return null;
        }
    }
    
    /**
     * Has no dispStatus filter, so status "9" tables are still found; returns null when nothing
     * matches.
     */
    @Override
    public Tables getTableById(Long locationId, Long areaId, Long tableId){
        String sql = "from Tables where locationId=:locationId and areaId=:areaId and tableId=:tableId";
        TypedQuery<Tables> query = entityManager.createQuery(sql,
                Tables.class);
        query.setParameter("locationId", locationId);
        query.setParameter("areaId", areaId);
        query.setParameter("tableId", tableId);

        List<Tables> list = query.getResultList();
        if (list != null && list.size() > 0) {
            return list.get(0);
        } else {
            return null;
        }
        
    }

    /**
     * Same lookup as the three-argument version, without the areaId condition.
     */
    @Override
    public Tables getTableById(Long locationId, Long tableId) {
        String sql = "from Tables where locationId=:locationId and tableId=:tableId";
        TypedQuery<Tables> query = entityManager.createQuery(sql,
                Tables.class);
        query.setParameter("locationId", locationId);
        query.setParameter("tableId", tableId);

        List<Tables> list = query.getResultList();
        if (list != null && list.size() > 0) {
            return list.get(0);
        } else {
            return null;
        }
    }

    /**
     * Rewrites the position column from list order, with one update per id, numbering from 1. For
     * example, lstInt [17, 5, 9] gives table 17 position 1, table 5 position 2 and table 9
     * position 3. Tables not in the list keep their old position, and an id outside the location
     * and area updates nothing.
     */
    @Override
    public void updateAllTablePosition(List<Integer> lstInt, Long locationId, Long AreaId) {
        for (int i = 1; i <= lstInt.size(); i++) {
            String sql = "update Tables set position=:position where locationId=:locationId and areaId=:areaId and tableId=:tableId";
            Query query = entityManager.createQuery(sql);
            query.setParameter("position", i);
            query.setParameter("locationId", locationId);
            query.setParameter("areaId", AreaId);
            // i starts at 1 to give the stored position, so the list index is i - 1; the Integer
            // id is widened to a long before binding.
            query.setParameter("tableId", lstInt.get(i - 1).longValue());
            query.executeUpdate();

        }

    }

    /**
     * Numbers positions the same way as updateAllTablePosition but takes Long ids; an empty list
     * performs no updates.
     */
    @Override
    public void updateAllTablePosition_(List<Long> lstInt, Long locationId,
            Long AreaId) {
        for (int i = 1; i <= lstInt.size(); i++) {
            String sql = "update Tables set position=:position where locationId=:locationId and areaId=:areaId and tableId=:tableId";
            Query query = entityManager.createQuery(sql);
            query.setParameter("position", i);
            query.setParameter("locationId", locationId);
            query.setParameter("areaId", AreaId);
            query.setParameter("tableId", lstInt.get(i - 1).longValue());
            query.executeUpdate();

        }

    }

    /**
     * The order text is appended verbatim unless StringUtils.isNull flags it, so it needs its own
     * leading space and the order by keywords; without it the query has no ORDER BY clause.
     */
    @Override
    public List<Tables> getAllTableOrderBy(Long areaId, String order) {
        String sql = "from Tables where areaId=:areaId and dispStatus!=:dispStatus";
        if (!StringUtils.isNull(order))
            sql += order;
        TypedQuery<Tables> query = entityManager.createQuery(sql,
                Tables.class);
        query.setParameter("areaId", areaId);
        query.setParameter("dispStatus", "9");

        List<Tables> list = query.getResultList();
        return list;
    }

    /**
     * Persists each table in list order; an empty list does nothing.
     */
    @Override
    public void addAreaAndTable(List<Tables> lstTable) {
        for (Tables tables : lstTable) {
            entityManager.persist(tables);
        }
    }
}
