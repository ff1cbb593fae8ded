/*
 * Declares how system parameters are stored and looked up. SystemParam lists are inserted and
 * updated in bulk. EzParam and SystemParam entries are read, filtered by account and location.
 * Single values are read and written by parameter name.
 */
package ez.store.maintenance.ejb.session.manager;

import ez.store.maintenance.ejb.entity.EzParam;
import ez.store.maintenance.ejb.entity.SystemParam;

import java.util.List;

public interface ISystemParamManager extends IBaseMaintenanceManager {
    void insertSystemParams(List<SystemParam> systemParams);

    void updateSystemParams(List<SystemParam> systemParams);

    List<EzParam> getEzParams();

    /**
     * One overload is keyed by account id, the other by account number. Both take a list of
     * parameter names.
     */
    List<SystemParam> getSystemParams(Long accountId, Long locationId, List<String> paramNames);

    /**
     * Does the same lookup as the overload above, but keyed by an account number string instead of
     * the numeric account id.
     */
    List<SystemParam> getSystemParams(String accountNo, Long locationId, List<String> paramNames);

    String getParamValue(Long accountId, Long locationId, String paramName);

    void updateSystemParamValue(Long accountId, Long locationId, String paramName, String value);

    String checkConnection();
    
    void updateLoyalTyTokenParamAndTokenString(List<SystemParam> systemParams);
    
    /**
     * Takes the parameter name first, unlike getParamValue, which takes it last.
     */
    String getValueLoyalty(String parameterName, Long accountId, Long locationId);
    
    SystemParam getSystemParamByParamName(String parameterName, Long accountId, Long locationId);
}
