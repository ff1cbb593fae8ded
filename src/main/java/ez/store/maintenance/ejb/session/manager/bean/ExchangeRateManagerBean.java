/*
 * Lists exchange rates matching the filters in a parameter map, using a native SQL query mapped
 * onto ExchangeRate. A positive locationId joins the location table and filters the status on both
 * tables. Otherwise only the rate's own status is checked. With neither locationId nor accountId
 * given, it returns null.
 */
package ez.store.maintenance.ejb.session.manager.bean;

import ez.store.maintenance.ejb.entity.ExchangeRate;
import ez.store.maintenance.ejb.session.manager.IExchangeManager;
import ez.utils.string.StringUtils;

import java.util.List;
import java.util.Map;

import javax.ejb.Local;
import javax.ejb.Stateless;
import javax.persistence.Query;

@Stateless
@Local(IExchangeManager.class)
public class ExchangeRateManagerBean extends BaseMaintenanceManagerBean implements IExchangeManager {

	public ExchangeRateManagerBean() {
	}

	@Override
	public List<ExchangeRate> gets(Map<String, Object> params) {

		Long locationId = params.get("locationId") != null ? (Long) params.get("locationId") : null;
		Long accountId = params.get("accountId") != null ? (Long) params.get("accountId") : null;
		String status = params.get("status") != null ? (String) params.get("status") : null;
		String keyWord = params.get("keyWord") != null ? (String) params.get("keyWord") : null;
		String sql = "select er.*";
		if (locationId != null && locationId > 0) {
			// The "where true" lets every later condition start with "and".
			sql += " from tbl_exchange_rates er left join tbl_exchange_locations el on er.account_id = el.account_id and er.exchange_id = el.exchange_id where true";
		} else {
			sql += " from tbl_exchange_rates er where true";
		}
		if (locationId != null || accountId != null) {
			if (locationId != null && locationId > 0) {
				sql += " and location_id =:locationId and el.status =:status and er.status =:status";
			} else {
				sql += " and er.status =:status";
			}
			if (accountId != null && accountId > 0) {
				sql += " and er.account_id =:accountId";
			}
			if (!StringUtils.isNull(keyWord)) {
				sql += " and (exchange_code like :keyWord || currency_frm_name like :keyWord || currency_to_name like :keyWord)";
			}

			// Rows are ordered by most recent update first, then by most recent registration.
			sql += " order by er.upd_dttm desc, er.reg_dttm desc";
			Query query = entityManager.createNativeQuery(sql, ExchangeRate.class);
			if (locationId != null && locationId > 0) {
				query.setParameter("locationId", locationId);
			}
			if (accountId != null && accountId > 0) {
				query.setParameter("accountId", accountId);
			}
			if (!StringUtils.isNull(keyWord)) {
				query.setParameter("keyWord", new StringBuilder("%").append(keyWord).append("%").toString());
			}
			// A blank status defaults to "1". Both the location and non-location branches use
			// :status, so it is always bound.
			if (StringUtils.isNull(status)) {
				query.setParameter("status", "1");
			} else {
				query.setParameter("status", status);
			}
			return query.getResultList();
		} else {
			return null;
		}

	}

}
