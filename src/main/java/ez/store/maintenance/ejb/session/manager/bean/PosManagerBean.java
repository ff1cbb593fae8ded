/*
 * Reads and writes Pos, PosStatus and ResetPos rows through JPQL on the inherited entityManager.
 * Single lookups filter Pos by dispStatus "1" and return the first match or null. Searches build
 * the query text by appending one clause per supplied filter, then bind parameters under the same
 * conditions, so the two blocks must stay in step. Unregistering bulk-deletes Pos rows and then
 * sets the matching PosStatus rows to dispStatus "9", the value getPosStatusByPosId filters out.
 */
package ez.store.maintenance.ejb.session.manager.bean;

import ez.store.maintenance.ejb.entity.Pos;
import ez.store.maintenance.ejb.entity.PosStatus;
import ez.store.maintenance.ejb.entity.ResetPos;
import ez.store.maintenance.ejb.session.manager.IPosManager;
import ez.utils.string.StringUtils;

import java.util.Date;
import java.util.List;

import javax.ejb.Local;
import javax.ejb.Stateless;
import javax.persistence.TypedQuery;

@Stateless
@Local(IPosManager.class)
public class PosManagerBean extends BaseMaintenanceManagerBean implements
		IPosManager {

	/**
	 * Matches on all four keys plus dispStatus "1". If several rows match, the first row of the
	 * unordered result is returned. No match gives null rather than the exception getSingleResult
	 * would throw.
	 */
	@Override
	public Pos getPosByCode(String posType, String posCode, Long locationId,
			Long accountId) {
		String sql = "from Pos where posType=:posType and posCode=:posCode and locationId=:locationId and accountId=:accountId and dispStatus=:dispStatus";
		TypedQuery<Pos> query = entityManager.createQuery(sql, Pos.class);
		query.setParameter("posType", posType);
		query.setParameter("posCode", posCode);
		query.setParameter("locationId", locationId);
		query.setParameter("accountId", accountId);
		query.setParameter("dispStatus", "1");
		List<Pos> list = query.getResultList();
		if (list != null && list.size() > 0) {
			return list.get(0);
		}
		return null;
	}

	/**
	 * Same lookup as getPosByCode, keyed on posSerial instead of posCode.
	 */
	@Override
	public Pos getPosBySerial(String posType, String posSerial,
			Long locationId, Long accountId) {
		String sql = "from Pos where posType=:posType and posSerial=:posSerial and locationId=:locationId and accountId=:accountId and dispStatus=:dispStatus";
		TypedQuery<Pos> query = entityManager.createQuery(sql, Pos.class);
		query.setParameter("posType", posType);
		query.setParameter("posSerial", posSerial);
		query.setParameter("locationId", locationId);
		query.setParameter("accountId", accountId);
		query.setParameter("dispStatus", "1");
		List<Pos> list = query.getResultList();
		if (list != null && list.size() > 0) {
			return list.get(0);
		}
		return null;
	}

	/**
	 * Only rows with dispStatus "1" are returned, sorted by tokenCode. The list is empty, not
	 * null, when nothing matches.
	 */
	@Override
	public List<Pos> getPos(Long locationId, Long accountId) {
		String sql = "from Pos where locationId=:locationId and accountId=:accountId and dispStatus=:dispStatus order by tokenCode";
		TypedQuery<Pos> query = entityManager.createQuery(sql, Pos.class);
		query.setParameter("locationId", locationId);
		query.setParameter("accountId", accountId);
		query.setParameter("dispStatus", "1");
		List<Pos> list = query.getResultList();
		return list;
	}

	/**
	 * Each filter is optional. An id that is null or not positive, or a keyword or posType that
	 * StringUtils.isNull accepts, drops that clause. With no filters, every Pos with dispStatus
	 * "1" is returned, newest accountNo first.
	 */
	@Override
	public List<Pos> searchPos(Long locationId, Long accountId, String keyword,
			String posType) {
		String sql = "from Pos where dispStatus = :dispStatus";

		if (!StringUtils.isNull(keyword)) {
			// Substring match on either field: keyword "ab" is bound as "%ab%".
			sql += " and (posName LIKE :keyword or posSerial LIKE :keyword)";
		}

		if (!StringUtils.isNull(posType)) {
			sql += " and posType = :posType";
		}

		if (locationId != null && locationId > 0) {
			sql += " and locationId = :locationId";
		}

		if (accountId != null && accountId > 0) {
			sql += " and accountId = :accountId";
		}

		sql += " order by accountNo desc";

		// Every parameter set below must correspond to a placeholder appended above under the
		// identical condition. Setting a name that is absent from the query throws
		// IllegalArgumentException, and leaving a placeholder unset fails when the query runs.
		TypedQuery<Pos> query = entityManager.createQuery(sql, Pos.class);

		if (!StringUtils.isNull(keyword)) {
			query.setParameter("keyword", "%" + keyword + "%");
		}

		if (!StringUtils.isNull(posType)) {
			query.setParameter("posType", posType);
		}

		if (locationId != null && locationId > 0) {
			query.setParameter("locationId", locationId);
		}

		if (accountId != null && accountId > 0) {
			query.setParameter("accountId", accountId);
		}

		query.setParameter("dispStatus", "1");

		List<Pos> list = query.getResultList();
		return list;
	}

	/**
	 * Persists through the inherited helper and hands back the same instance it was given.
	 */
	@Override
	public Pos registerPos(Pos bean) {
		persist(bean);
		return bean;
	}

	@Override
	public void unregisterPos(String posType, String posCode, String posSerial,
			Long locationId, Long accountId) {

		// posCode narrows the delete only when supplied. When it is empty, every Pos with the
		// given type, serial, location and account is deleted, whatever its code.
		String sql = "delete from Pos where posType=:posType and posSerial=:posSerial and locationId=:locationId and accountId=:accountId";
		if (!StringUtils.isNull(posCode)) {
			sql += " and posCode=:posCode";
		}
		javax.persistence.Query query = entityManager.createQuery(sql);
		query.setParameter("posType", posType);
		if (!StringUtils.isNull(posCode)) {
			query.setParameter("posCode", posCode);
		}
		query.setParameter("posSerial", posSerial);
		query.setParameter("locationId", locationId);
		query.setParameter("accountId", accountId);
		// A bulk delete goes straight to the database and does not update entities already loaded
		// in the persistence context.
		query.executeUpdate();

		// mark the pos status records as deleted
		sql = "update PosStatus set dispStatus = :deleteStatus where posType=:posType and posSerial=:posSerial and locationId=:locationId and accountId=:accountId";
		// The status update reuses the same filters, including the optional posCode, so it covers
		// the same devices as the delete above. Status rows are kept with dispStatus "9" rather
		// than removed.
		if (!StringUtils.isNull(posCode)) {
			sql += " and posCode=:posCode";
		}
		query = entityManager.createQuery(sql);
		query.setParameter("deleteStatus", "9");
		query.setParameter("posType", posType);
		if (!StringUtils.isNull(posCode)) {
			query.setParameter("posCode", posCode);
		}
		query.setParameter("posSerial", posSerial);
		query.setParameter("locationId", locationId);
		query.setParameter("accountId", accountId);
		query.executeUpdate();
	}

	/**
	 * Keyed on accountNo alone, so it clears devices across every location of that account. The
	 * status rows are then marked "9" by the same key.
	 */
	@Override
	public void unregisterAllPos(String accountNo) {
		String sql = "delete from Pos where accountNo=:accountNo";
		javax.persistence.Query query = entityManager.createQuery(sql);
		query.setParameter("accountNo", accountNo);
		query.executeUpdate();

		// set dispstatus= 9 the pos status
		sql = "update PosStatus set dispStatus = :deleteStatus where accountNo=:accountNo";
		query = entityManager.createQuery(sql);
		query.setParameter("deleteStatus", "9");
		query.setParameter("accountNo", accountNo);
		query.executeUpdate();
	}
	
	/**
	 * The always-true posStatusId > 0 start lets each optional clause begin with "and". No
	 * dispStatus filter is applied unless one is passed, so rows marked "9" appear too. The date
	 * range is half-open: with fromDate T and toDate T plus 24 hours, a row stamped exactly at T
	 * plus 24 hours is left out.
	 */
	@Override
	public List<PosStatus> searchPosStatus(String keyword, String posType,
											String dispStatus,Date fromDate, Date toDate, 
											Long locationId, Long accountId) {

		String sql = "from PosStatus where posStatusId > 0";

		if (!StringUtils.isNull(keyword)) {
			// One keyword is tested against six fields at once; a row matching any of them is
			// kept.
			sql += " and (posName LIKE :keyword or posSerial LIKE :keyword or versionNumber LIKE :keyword or accountNo LIKE :keyword or accountId LIKE :keyword or locationId LIKE :keyword)";
		}

		if (!StringUtils.isNull(posType)) {
			sql += " and posType = :posType";
		}

		if (!StringUtils.isNull(dispStatus)) {
			sql += " and dispStatus = :dispStatus";
		}
		if (fromDate != null) {
			sql += " and updDttm >=:fromDate";
		}
		if (toDate != null) {
			sql += " and updDttm <:toDate";
		}
		if (locationId != null && locationId > 0) {
			sql += " and locationId = :locationId";
		}

		if (accountId != null && accountId > 0) {
			sql += " and accountId = :accountId";
		}

		TypedQuery<PosStatus> query = entityManager.createQuery(sql,
				PosStatus.class);

		if (!StringUtils.isNull(keyword)) {
			query.setParameter("keyword", "%" + keyword + "%");
		}

		if (!StringUtils.isNull(posType)) {
			query.setParameter("posType", posType);
		}

		if (!StringUtils.isNull(dispStatus)) {
			query.setParameter("dispStatus", dispStatus);
		}

		if (fromDate != null) {
			query.setParameter("fromDate", fromDate);
		}

		if (toDate != null) {
			query.setParameter("toDate", toDate);
		}
		if (locationId != null && locationId > 0) {
			query.setParameter("locationId", locationId);
		}

		if (accountId != null && accountId > 0) {
			query.setParameter("accountId", accountId);
		}
		List<PosStatus> list = query.getResultList();

		return list;
	}

	/**
	 * Persists directly on entityManager rather than through the inherited persist helper used by
	 * registerPos.
	 */
	@Override
	public PosStatus insert(PosStatus bean) {
		this.entityManager.persist(bean);
		return bean;
	}

	/**
	 * merge copies the bean's state onto the row with the bean's own identity, or inserts the bean
	 * if that identity is not found. The managed copy that merge returns is discarded.
	 */
	@Override
	public void update(Long posStatusId, PosStatus bean) {
		entityManager.merge(bean);
	}

	/**
	 * No dispStatus filter is applied, so a status marked "9" is still found. Returns null when
	 * the id is absent.
	 */
	@Override
	public PosStatus getPosStatusById(Long posStatusId) {
		String sql = "from PosStatus where posStatusId = :posStatusId";
		TypedQuery<PosStatus> query = entityManager.createQuery(sql,
				PosStatus.class);
		query.setParameter("posStatusId", posStatusId);
		List<PosStatus> list = query.getResultList();
		if (list != null && list.size() > 0) {
			return list.get(0);
		}
		return null;
	}

	/**
	 * Excludes the rows that unregisterPos and unregisterAllPos mark with "9".
	 */
	@Override
	public List<PosStatus> getPosStatusByPosId(Long posId) {
		String sql = "from PosStatus where posId = :posId and dispStatus !=:deleteStatus";
		TypedQuery<PosStatus> query = entityManager.createQuery(sql,
				PosStatus.class);
		query.setParameter("posId", posId);
		query.setParameter("deleteStatus", "9");
		return query.getResultList();
	}

	/**
	 * When date is null, every reset record for the serial, account and location is returned.
	 * Otherwise regDttm must be on or after date.
	 */
	@Override
	public List<ResetPos> getPosReset(Long accountId, Long locationId,
			Long posId, String serial, Date date) {
		String sql = "from ResetPos where locationId=:locationId and accountId=:accountId  and posSerial=:posSerial";
		if (date != null) {
			sql += "  and regDttm >=:date";
		}

		TypedQuery<ResetPos> query = entityManager.createQuery(sql,
				ResetPos.class);
		query.setParameter("locationId", locationId);
		query.setParameter("accountId", accountId);
		if (date != null) {
			query.setParameter("date", date);
		}
		query.setParameter("posSerial", serial);
		List<ResetPos> list = query.getResultList();
		return list;
	}

	/**
	 * One bulk update sets dispStatus on every ResetPos row for the account, location and serial.
	 * When no row matches, it changes nothing and raises no error.
	 */
	@Override
	public void savePosResetStatus(Long accountId, Long locationId,
			Long posId, String serial, String dispStatus) {
		String sql = "update ResetPos set dispStatus=:dispStatus where locationId=:locationId and accountId=:accountId  and posSerial=:posSerial";

		javax.persistence.Query query = entityManager.createQuery(sql);
		query.setParameter("locationId", locationId);
		query.setParameter("accountId", accountId);
		query.setParameter("posSerial", serial);
		query.setParameter("dispStatus", dispStatus);
		query.executeUpdate();

	}

	/**
	 * Persists the reset record directly and returns the same instance.
	 */
	@Override
	public ResetPos insertResetPos(ResetPos bean) {
		this.entityManager.persist(bean);
		return bean;
	}

}
