package ez.store.maintenance.ejb.session.manager;

import ez.store.maintenance.ejb.entity.Pos;
import ez.store.maintenance.ejb.entity.PosStatus;
import ez.store.maintenance.ejb.entity.ResetPos;

import java.util.Date;
import java.util.List;

public interface IPosManager extends IBaseMaintenanceManager {

	/**
	 * This and getPosBySerial have identical parameter types, the POS code here standing where the
	 * serial stands there, so the method name alone decides which lookup runs.
	 */
	Pos getPosByCode(String posType, String posCode, Long locationId, Long accountId);
	
	Pos getPosBySerial(String posType, String posSerial, Long locationId, Long accountId);

	List<Pos> getPos(Long locationId, Long accountId);

	List<Pos> searchPos(Long locationId, Long accountId, String keyword, String posType);

	Pos registerPos(Pos pos);
	
	/**
	 * Identifies one device by type, serial, location and account, and by code when one is given.
	 * unregisterAllPos takes only the account number.
	 */
	void unregisterPos(String posType, String posCode, String posSerial, Long locationId, Long accountId);

	void unregisterAllPos(String accountNo);
	
	List<PosStatus> searchPosStatus(String keyword, String posType, String dispStatus, Date fromDate, Date toDate, Long locationId, Long accountId);

	PosStatus insert(PosStatus posStatus);

	void update(Long posStatusId, PosStatus posStatus);

	PosStatus getPosStatusById(Long posStatusId);

	List<PosStatus> getPosStatusByPosId(Long posId);

	List<ResetPos> getPosReset(Long accountId, Long locationId, Long posId, String serial, Date date);

	void savePosResetStatus(Long accountId, Long locationId, Long posId, String serial, String dispStatus);

	ResetPos insertResetPos(ResetPos resetPos);

}
