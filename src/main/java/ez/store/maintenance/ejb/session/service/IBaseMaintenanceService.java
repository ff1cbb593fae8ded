/*
 * Declares the generic persistence contract that each service interface here extends. It covers
 * persisting and merging arbitrary objects, and listing, counting and bulk-updating entities named
 * either by an entity name string or by a Class. Filters are passed as a Map<Criteria, Object>,
 * and further overloads add orderBy and startPosition/maxResult paging. It also carries two string
 * helpers, convertString2Ansi and generateUID.
 */
package ez.store.maintenance.ejb.session.service;

import ez.store.authenticate.ejb.session.manager.bean.Criteria;

import java.util.List;
import java.util.Map;

public interface IBaseMaintenanceService {

    Object persist(Object obj);

    Object merge(Object obj);

    List getAllObject(String entityName);

    List getAllObject(Class entityClass);

    List getAllObject(String entityName, Map<Criteria, Object> criteriaMap);

    List getAllObject(Class entityClass, Map<Criteria, Object> criteriaMap);

    List getAllObject(Class entityClass, Map<Criteria, Object> criteriaMap, int startPosition, int maxResult);

    List getAllObject(String entityName, Map<Criteria, Object> criteriaMap, int startPosition, int maxResult);

    List getAllObject(String entityName, Map<Criteria, Object> criteriaMap, String orderBy);

    List getAllObject(String entityName, Map<Criteria, Object> criteriaMap, String orderBy, int startPosition, int maxResult);

    List getAllObject(Class entityClass, Map<Criteria, Object> criteriaMap, String orderBy, int startPosition, int maxResult);

    List getAllObject(Class entityClass, Map<Criteria, Object> criteriaMap, String orderBy);

    long getCountAllObject(String entityName, Map<Criteria, Object> criteriaMap);

    long getCountAllObject(Class entityClass, Map<Criteria, Object> criteriaMap);

    /**
     * The single-field forms take a field name and a new value together with one criteria map. The
     * two-map forms take a fields map and a separate fieldWhere map. Every form returns an int.
     */
    int updateObject(String entityName, String fieldUpdate, Object newValue, Map<Criteria, Object> criteriaMap);

    int updateObject(Class entity, String fieldUpdate, Object newValue, Map<Criteria, Object> criteriaMap);

    int updateObject(String entityName, Map<Criteria, Object> fields, Map<Criteria, Object> fieldWhere);

    int updateObject(Class entity, Map<Criteria, Object> fields, Map<Criteria, Object> fieldWhere);

    /**
     * The target is given either as an object or as a Class, in both cases together with a key.
     */
    void remove(Object obj, Object key);

    void remove(Class entity, Object key);

    String convertString2Ansi(String text);

    String generateUID(String accountNo);
}
