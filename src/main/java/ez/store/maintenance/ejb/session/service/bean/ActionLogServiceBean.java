/*
 * Remote stateless session bean that passes each action-log call straight to the local
 * IActionLogManager. Every method fetches the manager through getActionLogManager and returns the
 * manager's result unchanged, adding no checks or conversions of its own. It holds no fields, so
 * nothing is kept between calls and any pooled instance the container picks behaves the same.
 * Exceptions thrown by the manager propagate without being handled here.
 */
package ez.store.maintenance.ejb.session.service.bean;

import ez.store.maintenance.dto.ActionLogDTO;
import ez.store.maintenance.ejb.entity.ActionLog;
import ez.store.maintenance.ejb.session.manager.IActionLogManager;
import ez.store.maintenance.ejb.session.manager.bean.ActionLogManagerBean;
import ez.store.maintenance.ejb.session.service.IActionLogService;

import java.util.Date;
import java.util.List;

import javax.ejb.Remote;
import javax.ejb.Stateless;

/**
 * This class implements the IActionLogService business interface.
 */
@Stateless
@Remote(IActionLogService.class)
public class ActionLogServiceBean extends BaseMaintenanceServiceBean implements IActionLogService {
    /**
     * Returns the manager.
     */
    private IActionLogManager getActionLogManager() {
        // Resolves the manager through the inherited getManagerBean on every call rather than once
        // per bean, then casts the result. A bean found for ActionLogManagerBean that does not
        // implement IActionLogManager would fail here with ClassCastException.
        return (IActionLogManager) getManagerBean(ActionLogManagerBean.class);
    }

    @Override
    public List<ActionLogDTO> searchActionLog(Long accountId, Long locationId, String actionType, String keyword, String userName,
            String userFullName, String objectType, String parentType, String fieldType, Date fromActionDate, Date toActionDate, String orderClause,
            int currentPage, int itemsPerPage) {
        // Passes the arguments through in the same order, including orderClause and paging, so all
        // filtering and page slicing are done by the manager.
        return getActionLogManager().searchActionLog(accountId, locationId, actionType, keyword, userName, userFullName,
                objectType, parentType, fieldType, fromActionDate, toActionDate, orderClause, currentPage, itemsPerPage);
    }

    @Override
    public List<ActionLogDTO> searchActionLogInActionTypeAndObjectType(Long accountId, Long locationId, String actionType, String keyword,
            String userName, String userFullName, String objectType, String parentType, String fieldType, Date fromActionDate,
            Date toActionDate, String orderClause, int currentPage, int itemsPerPage) {
        return getActionLogManager().searchActionLogInActionTypeAndObjectType(accountId, locationId, actionType, keyword, userName,
                userFullName, objectType, parentType, fieldType, fromActionDate, toActionDate, orderClause, currentPage, itemsPerPage);
    }

    /**
     * Takes the same fourteen parameters as the search methods above, including orderClause and
     * the paging ints, and forwards all of them. A caller can therefore get the count and a page
     * from one argument set.
     */
    @Override
    public int countActionLogInActionTypeAndObjectType(Long accountId, Long locationId, String actionType, String keyword, String userName,
            String userFullName, String objectType, String parentType, String fieldType, Date fromActionDate, Date toActionDate,
            String orderClause, int currentPage, int itemsPerPage) {
        return getActionLogManager().countActionLogInActionTypeAndObjectType(accountId, locationId, actionType, keyword, userName,
                userFullName, objectType, parentType, fieldType, fromActionDate, toActionDate, orderClause, currentPage, itemsPerPage);
    }

    /**
     * Add a new action log.
     * 
     * @param bean
     * @return ActionLog
     */
    @Override
    public ActionLog addActionLog(ActionLog bean) {
        // Remote callers pass arguments by value, so any change the manager makes to bean reaches
        // them only through this return value.
        return getActionLogManager().addActionLog(bean);
    }

    /**
     * Update an action log.
     * 
     * @param actionLogId
     * @param bean
     */
    @Override
    public void updateActionLog(Long actionLogId, ActionLog bean) {
        // Returns nothing, so a remote caller learns of a failure only through an exception from
        // the manager.
        getActionLogManager().updateActionLog(actionLogId, bean);
    }

    /**
     * Delete an action log.
     * 
     * @param actionLogId
     */
    @Override
    public void deleteActionLog(Long actionLogId) {
        getActionLogManager().deleteActionLog(actionLogId);
    }

    /**
     * Add a list of action logs.
     * 
     * @param listActionLog
     */
    @Override
    public void addListActionLog(List<ActionLog> listActionLog) {
        getActionLogManager().addListActionLog(listActionLog);
    }
}
