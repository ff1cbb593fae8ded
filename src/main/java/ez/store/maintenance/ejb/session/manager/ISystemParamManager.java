package ez.store.maintenance.ejb.session.manager;

import ez.store.maintenance.ejb.entity.EzParam;
import ez.store.maintenance.ejb.entity.SystemParam;

import java.util.List;

public interface ISystemParamManager extends IBaseMaintenanceManager {
    void insertSystemParams(List<SystemParam> systemParams);

    void updateSystemParams(List<SystemParam> systemParams);

    List<EzParam> getEzParams();

    /**
     * One overload is keyed by store and user, the other by module and store. Both take a list of
     * parameter names.
     */
    List<SystemParam> getSystemParams(Long storeId, Long userId, List<String> params);

    List<SystemParam> getSystemParams(String module, Long storeId, List<String> params);

    String getParamValue(Long storeId, Long userId, String paramName);

    void updateSystemParamValue(Long storeId, Long userId, String paramName, String value);

    String checkConnection();
    
    void updateLoyalTyTokenParamAndTokenString(List<SystemParam> systemParams);
    
    /**
     * The parameter name comes first here, unlike getParamValue, which takes it last.
     */
    String getValueLoyalty(String parameterName, Long storeId, Long userId);
    
    SystemParam getSystemParamByParamName(String parameterName, Long storeId, Long userId);
}
