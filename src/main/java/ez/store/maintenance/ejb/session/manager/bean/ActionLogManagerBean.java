/*
 * Queries and writes action-log entries. Both searches and the count share createQuery, which
 * builds JPQL from whichever filters are set and binds their values by name; the list path also
 * appends an ordering, then toDTOs applies paging and copies each entity into an ActionLogDTO.
 * Writes go through the inherited persist and merge or a bulk delete.
 */
package ez.store.maintenance.ejb.session.manager.bean;

import ez.store.maintenance.dto.ActionLogDTO;
import ez.store.maintenance.ejb.entity.ActionLog;
import ez.store.maintenance.ejb.session.manager.IActionLogManager;
import ez.utils.string.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.ejb.Local;
import javax.ejb.Stateless;
import javax.persistence.Query;

/**
 * Action-log entries. The searches take (accountId, locationId, actionType, keyword, userName,
 * userFullName, objectType, parentType, fieldType, fromActionDate, toActionDate, orderClause,
 * currentPage, itemsPerPage), the names ActionLogServiceBean gives them.
 */
@Stateless
@Local(IActionLogManager.class)
public class ActionLogManagerBean extends BaseMaintenanceManagerBean implements IActionLogManager {

	@Override
	public List<ActionLogDTO> searchActionLog(Long accountId, Long locationId, String actionType, String keyword, String userName,
			String userFullName, String objectType, String parentType, String fieldType, Date fromActionDate, Date toActionDate,
			String orderClause, int currentPage, int itemsPerPage) {
		// An empty select prefix yields a plain entity query, and false keeps actionType and
		// objectType as exact single-value matches.
		return toDTOs(createQuery("", false, accountId, locationId, actionType, keyword, userName, userFullName, objectType,
				parentType, fieldType, fromActionDate, toActionDate, orderClause), currentPage, itemsPerPage);
	}

	/**
	 * actionType and objectType each hold a comma-separated list of values.
	 */
	@Override
	public List<ActionLogDTO> searchActionLogInActionTypeAndObjectType(Long accountId, Long locationId, String actionType, String keyword,
			String userName, String userFullName, String objectType, String parentType, String fieldType, Date fromActionDate,
			Date toActionDate, String orderClause, int currentPage, int itemsPerPage) {
		// Passing true makes actionType and objectType match any value in their comma-separated
		// lists.
		return toDTOs(createQuery("", true, accountId, locationId, actionType, keyword, userName, userFullName, objectType,
				parentType, fieldType, fromActionDate, toActionDate, orderClause), currentPage, itemsPerPage);
	}

	/**
	 * Ordering and paging are accepted and ignored.
	 */
	@Override
	public int countActionLogInActionTypeAndObjectType(Long accountId, Long locationId, String actionType, String keyword,
			String userName, String userFullName, String objectType, String parentType, String fieldType, Date fromActionDate,
			Date toActionDate, String orderClause, int currentPage, int itemsPerPage) {
		// The count prefix also stops createQuery from appending an order clause; JPQL count(*)
		// returns a Long, narrowed here to an int.
		return ((Long) createQuery("select count(*) ", true, accountId, locationId, actionType, keyword, userName, userFullName,
				objectType, parentType, fieldType, fromActionDate, toActionDate, null).getSingleResult()).intValue();
	}

	private Query createQuery(String select, boolean inTypes, Long accountId, Long locationId, String actionType, String keyword,
			String userName, String userFullName, String objectType, String parentType, String fieldType, Date fromActionDate,
			Date toActionDate, String orderClause) {
		Map<String, Object> params = new HashMap<String, Object>();
		// accountId is always bound, even when null, and an equality test against null matches no
		// row.
		String sql = select + "from ActionLog where accountId = :accountId";
		params.put("accountId", accountId);
		// A null, zero or negative locationId leaves the location unfiltered, so all of the
		// account's locations match.
		if (locationId != null && locationId > 0) {
			sql += " and locationId = :locationId";
			params.put("locationId", locationId);
		}
		String[][] filters = { { "actionType", actionType }, { "objectType", objectType }, { "userName", userName },
				{ "userFullName", userFullName }, { "parentType", parentType }, { "fieldType", fieldType } };
		for (int i = 0; i < filters.length; i++) {
			String[] filter = filters[i];
			if (!StringUtils.isNull(filter[1])) {
				// with inTypes, actionType and objectType (the first two) are matched with IN
				boolean in = inTypes && i < 2;
				sql += " and " + filter[0] + (in ? " in (:" : " = :") + filter[0] + (in ? ")" : "");
				// For example "a , b,c " is trimmed to "a , b,c" and split around commas with
				// their surrounding spaces, binding the list [a, b, c] to the IN parameter.
				params.put(filter[0], in ? Arrays.asList(filter[1].trim().split("\\s*,\\s*")) : filter[1]);
			}
		}
		if (!StringUtils.isNull(keyword)) {
			// One keyword parameter serves all six fields; wrapped in percent signs it matches
			// anywhere in any of them, and any % or _ it contains also acts as a wildcard.
			sql += " and (objectCode like :keyword or objectName like :keyword or parentCode like :keyword"
					+ " or oldValue like :keyword or newValue like :keyword or description like :keyword)";
			params.put("keyword", "%" + keyword + "%");
		}
		if (fromActionDate != null) {
			sql += " and actionDate >= :fromActionDate";
			params.put("fromActionDate", fromActionDate);
		}
		if (toActionDate != null) {
			sql += " and actionDate <= :toActionDate";
			params.put("toActionDate", toActionDate);
		}
		if (select.isEmpty()) {
			// Only a list query gets an ordering: the caller's clause is used only if it matches
			// the pattern held by PosMessageManagerBean, otherwise, or when null, the newest
			// entries come first.
			sql += orderClause != null && PosMessageManagerBean.ORDER_CLAUSE_PATTERN.matcher(orderClause).matches() ? " " + orderClause : " order by actionDate desc";
		}
		Query query = entityManager.createQuery(sql);
		for (Map.Entry<String, Object> param : params.entrySet()) {
			query.setParameter(param.getKey(), param.getValue());
		}
		return query;
	}

	private List<ActionLogDTO> toDTOs(Query query, int currentPage, int itemsPerPage) {
		// A zero or negative itemsPerPage returns every row; otherwise currentPage counts from
		// zero, so page 2 with 20 items per page starts at row 40 and returns at most 20 rows.
		if (itemsPerPage > 0) {
			query.setMaxResults(itemsPerPage);
			query.setFirstResult(currentPage * itemsPerPage);
		}
		List<ActionLogDTO> list = new ArrayList<ActionLogDTO>();
		for (Object row : query.getResultList()) {
			ActionLog log = (ActionLog) row;
			ActionLogDTO dto = new ActionLogDTO();
			dto.setActionLogId(log.getActionLogId());
			dto.setAccountId(log.getAccountId());
			dto.setAccountNo(log.getAccountNo());
			dto.setLocationId(log.getLocationId());
			dto.setActionType(log.getActionType());
			dto.setActionDate(log.getActionDate());
			dto.setObjectType(log.getObjectType());
			dto.setObjectCode(log.getObjectCode());
			dto.setObjectName(log.getObjectName());
			dto.setParentType(log.getParentType());
			dto.setParentCode(log.getParentCode());
			dto.setFieldType(log.getFieldType());
			dto.setOldValue(log.getOldValue());
			dto.setNewValue(log.getNewValue());
			dto.setDescription(log.getDescription());
			dto.setUserName(log.getUserName());
			dto.setUserFullName(log.getUserFullName());
			dto.setRegDttm(log.getRegDttm());
			list.add(dto);
		}
		return list;
	}

	@Override
	public ActionLog addActionLog(ActionLog bean) {
		persist(bean);
		return bean;
	}

	@Override
	public void updateActionLog(Long actionLogId, ActionLog bean) {
		// The id is set before merge so the merge targets that entry; merge works on a managed
		// copy, so the passed bean itself stays unmanaged.
		bean.setActionLogId(actionLogId);
		merge(bean);
	}

	@Override
	public void deleteActionLog(Long actionLogId) {
		// A bulk delete runs straight against the database and skips the persistence context, so
		// an ActionLog already loaded in this context is not removed from it.
		Query query = entityManager.createQuery("delete from ActionLog where actionLogId = :actionLogId");
		query.setParameter("actionLogId", actionLogId);
		query.executeUpdate();
	}

	@Override
	public void addListActionLog(List<ActionLog> listActionLog) {
		// A null list is ignored; each entry is persisted in turn within the same call.
		if (listActionLog != null) {
			for (ActionLog bean : listActionLog) {
				persist(bean);
			}
		}
	}
}
