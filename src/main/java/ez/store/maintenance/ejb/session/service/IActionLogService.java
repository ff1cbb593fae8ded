/*
 * Declares the contract for action log records: two paged searches and a count that share one
 * filter set, returning ActionLogDTO rows or an int, plus add, update, delete and batch add of
 * ActionLog entities. It extends IBaseMaintenanceService, so any implementation must also provide
 * the generic persist, merge, query and remove methods.
 */
package ez.store.maintenance.ejb.session.service;

import ez.store.maintenance.dto.ActionLogDTO;
import ez.store.maintenance.ejb.entity.ActionLog;

import java.util.Date;
import java.util.List;

public interface IActionLogService extends IBaseMaintenanceService {

    List<ActionLogDTO> searchActionLog(Long storeId, Long userId, String module, String controller, String action, String userIdLogin, String parameters, String message, String status, Date fromDate, Date toDate, String orderBy, int startPosition, int maxResult);

    List<ActionLogDTO> searchActionLogInActionTypeAndObjectType(Long storeId, Long userId, String module, String controller, String action, String userIdLogin, String parameters, String message, String status, Date fromDate, Date toDate, String orderBy, int startPosition, int maxResult);

    /**
     * Takes the same fourteen arguments as searchActionLogInActionTypeAndObjectType, including
     * orderBy, startPosition and maxResult, but returns only an int.
     */
    int countActionLogInActionTypeAndObjectType(Long storeId, Long userId, String module, String controller, String action, String userIdLogin, String parameters, String message, String status, Date fromDate, Date toDate, String orderBy, int startPosition, int maxResult);

    /**
     * Only the add method returns the entity. Update addresses the record by id and passes the new
     * ActionLog separately, and delete takes just the id.
     */
    ActionLog addActionLog(ActionLog actionLog);

    void updateActionLog(Long actionLogId, ActionLog actionLog);

    void deleteActionLog(Long actionLogId);

    void addListActionLog(List<ActionLog> listActionLog);
}
