/*
 * Declares generic entity operations that the other manager interfaces here extend: persist and
 * merge, listing, counting and bulk updates filtered by a Criteria map, and removal by primary
 * key. An entity can be named either by a String or by its Class, with a matching overload for
 * each form, and listing comes with optional sort order and first-result and max-results paging.
 */
package ez.store.maintenance.ejb.session.manager;

import ez.store.authenticate.ejb.session.manager.bean.Criteria;

import java.util.List;
import java.util.Map;

public interface IBaseMaintenanceManager {

    Object persist(Object obj) ;
    Object merge(Object obj) ;

    /**
     * Lists come back raw, so callers cast the elements; a bare null first argument matches both
     * the String and the Class overload and does not compile without a cast.
     */
    List getAllObject(String entityName);
    List getAllObject(Class classz);
    List getAllObject(String entityName, Map<Criteria, Object> criterias);
    List getAllObject(Class classz, Map<Criteria, Object> criterias);
    List getAllObject(String entityName, Map<Criteria, Object> criterias, int firstResult, int maxResults);
    List getAllObject(Class classz, Map<Criteria, Object> criterias,int firstResult, int maxResults);
    List getAllObject(String entityName, Map<Criteria, Object> criterias, String sortedBy);
    List getAllObject(Class classz, Map<Criteria, Object> criterias, String sortedBy);
    List getAllObject(String entityName, Map<Criteria, Object> criterias, String sortedBy,int firstResult, int maxResults);
    List getAllObject(Class classz, Map<Criteria, Object> criterias,  String sortedBy, int firstResult, int maxResults);

    long getCountAllObject(String entityName, Map<Criteria, Object> criterias);
    public long getCountAllObject(Class classz, Map<Criteria, Object> criterias);

    int updateObject(String entityName, String field, Object newValue, Map<Criteria, Object> criterias);
    int updateObject(Class classz, String field, Object newValue, Map<Criteria, Object> criterias);
    int updateObject(String entityName, Map<Criteria, Object> updateValues, Map<Criteria, Object> criterias);
    int updateObject(Class classz, Map<Criteria, Object> updateValues, Map<Criteria, Object> criterias);

    /**
     * Called with a class literal such as Area.class, the Class overload below wins as the more
     * specific; any other object goes to this one.
     */
    void remove(Object classz, Object pkId);

    void remove(Class classz, Object pkId);

}
