/*
 * Declares reading and writing of SystemParam rows scoped by account and location, plus reading of
 * EzParam rows. It also covers converting a parameter list into a SystemParamDTO and a connection
 * check that returns a String.
 */
package ez.store.maintenance.ejb.session.service;

import ez.store.maintenance.dto.SystemParamDTO;
import ez.store.maintenance.ejb.entity.EzParam;
import ez.store.maintenance.ejb.entity.SystemParam;

import java.util.List;

public interface ISystemParamService extends IBaseMaintenanceService {
    void insertSystemParams(List<SystemParam> SystemParams);

    void updateSystemParams(List<SystemParam> SystemParams);
    
    void updateLoyalTyTokenParamAndTokenString(List<SystemParam> SystemParams);

    List<EzParam> getEzParams();

    List<SystemParam> getSystemParams(Long accountId, Long locationId, List<String> paramNames);

    /**
     * Overloads the form above, with the account given as a String accountNo instead of a Long id.
     */
    List<SystemParam> getSystemParams(String accountNo, Long locationId, List<String> paramNames);

    String getEzParamValue(String param, List<EzParam> ezParams);

    void updateSystemParamValue(Long accountId, Long locationId, String param, String value);

    SystemParamDTO convertListParamToDTO(List<SystemParam> params);
    
    String checkConnection();

    String getParamValue(Long accountId, Long locationId, String paramName);

    /**
     * Takes an already-loaded list in place of account and location ids, as getEzParamValue does
     * for EzParam rows.
     */
    String getParamValue(String paramName, List<SystemParam> params);
    
    String getValueLoyalty(String paramName, Long accountId, Long locationId);
    
    SystemParam getSystemParamByParamName(String paramName, Long accountId, Long locationId);

}
