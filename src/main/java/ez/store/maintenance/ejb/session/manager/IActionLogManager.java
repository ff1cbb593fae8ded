/*
 * Declares the operations on action log records: two paged searches that return ActionLogDTO,
 * adding one ActionLog or a list of them, update and delete by id, and a count that takes the same
 * arguments as one of the searches. It also inherits the generic calls of IBaseMaintenanceManager.
 */
package ez.store.maintenance.ejb.session.manager;

import ez.store.maintenance.dto.ActionLogDTO;
import ez.store.maintenance.ejb.entity.ActionLog;

import java.util.Date;
import java.util.List;

public interface IActionLogManager extends IBaseMaintenanceManager {
    /**
     * currentPage and itemsPerPage are primitive ints, so paging can never be left null; every
     * filter before them is a reference type.
     */
    List<ActionLogDTO> searchActionLog(Long accountId, Long locationId, String actionType, String keyword, String userName, String userFullName, String objectType,
                                       String parentType, String fieldType, Date fromActionDate, Date toActionDate, String orderClause, int currentPage, int itemsPerPage);
    /**
     * Takes the same fourteen arguments, in the same order, as searchActionLog.
     */
    List<ActionLogDTO> searchActionLogInActionTypeAndObjectType(Long accountId, Long locationId, String actionType, String keyword, String userName, String userFullName, String objectType, String parentType, String fieldType, Date fromActionDate, Date toActionDate, String orderClause, int currentPage, int itemsPerPage);

    ActionLog addActionLog(ActionLog actionLog);
    void updateActionLog(Long id, ActionLog actionLog);
    void deleteActionLog(Long id);
    void addListActionLog(List<ActionLog> actionLogs);
    /**
     * Takes the full search argument list, orderClause and paging included, so the values passed to the
     * matching search can be reused unchanged.
     */
    int countActionLogInActionTypeAndObjectType(Long accountId, Long locationId, String actionType, String keyword,
                                                String userName, String userFullName, String objectType, String parentType, String fieldType, Date fromActionDate, Date toActionDate, String orderClause, int currentPage, int itemsPerPage);
}
