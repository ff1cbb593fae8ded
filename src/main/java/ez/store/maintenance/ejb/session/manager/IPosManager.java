package ez.store.maintenance.ejb.session.manager;

import ez.store.maintenance.ejb.entity.Pos;
import ez.store.maintenance.ejb.entity.PosStatus;
import ez.store.maintenance.ejb.entity.ResetPos;

import java.util.Date;
import java.util.List;

public interface IPosManager extends IBaseMaintenanceManager {

	/**
	 * This and getPosBySerial have identical parameter lists whose first parameter is named
	 * serialNumber, so the method name alone decides which lookup runs.
	 */
	Pos getPosByCode(String serialNumber, String userName, Long chainId, Long branchId);
	
	Pos getPosBySerial(String serialNumber, String userName, Long chainId, Long branchId);

	List<Pos> getPos(Long chainId, Long branchId);

	List<Pos> searchPos(Long chainId, Long branchId, String keyword, String status);

	Pos registerPos(Pos pos);
	
	/**
	 * Identifies one device by code, serial, user, chain and branch together. unregisterAllPos
	 * takes only the user name.
	 */
	void unregisterPos(String posCode, String serialNumber, String userName, Long chainId, Long branchId);

	void unregisterAllPos(String userName);
	
	List<PosStatus> searchPosStatus(String posCode, String serialNumber, String status, Date fromDate, Date toDate, Long chainId, Long branchId);

	PosStatus insert(PosStatus posStatus);

	void update(Long posId, PosStatus posStatus);

	PosStatus getPosStatusById(Long posId);

	List<PosStatus> getPosStatusByPosId(Long posId);

	List<ResetPos> getPosReset(Long chainId, Long branchId, Long posId, String opcode, Date endTime);

	void savePosResetStatus(Long chainId, Long branchId, Long posId, String opcode, String status);

	ResetPos insertResetPos(ResetPos resetPos);

}
