/*
 * Declares POS terminal operations over three entities. Pos is looked up by code or serial within
 * site, chain and store. PosStatus is inserted, updated, and read by its id or by POS id. ResetPos
 * is listed and recorded per chain, store and POS. Registration and getToken share device id,
 * type, chain, store, an int checkStatus and a list of PosToken.
 */
package ez.store.maintenance.ejb.session.service;

import ez.store.authenticate.ejb.entity.PosToken;
import ez.store.maintenance.ejb.entity.Pos;
import ez.store.maintenance.ejb.entity.PosStatus;
import ez.store.maintenance.ejb.entity.ResetPos;

import java.util.Date;
import java.util.List;

public interface IPosService extends IBaseMaintenanceService {

	/**
	 * Site code comes before the POS code here, but after the serial number in getPosBySerial.
	 */
	public Pos getPosByCode(String siteCode, String posCode, Long chainId,
			Long storeId);

	public Pos getPosBySerial(String serialNumber, String siteCode,
			Long chainId, Long storeId);

	public List<Pos> getPos(Long chainId, Long storeId);

	public List<Pos> searchPos(Long chainId, Long storeId, String name,
			String status);

	public Pos registerPos(String deviceId, String deviceType,
			String serialNumber, String productModel, Long chainId,
			Long storeId, String newToken, int checkStatus, List<PosToken> posTokens);

	public void unregisterPos(String deviceId, String deviceType,
			String serialNumber, Long chainId, Long storeId);

	/**
	 * Takes only the device id, unlike unregisterPos, which also needs type, serial, chain and
	 * store.
	 */
	public void unregisterAllPos(String deviceId);

	public List<PosStatus> searchPosStatus(String posCode, String siteCode,
			String status, Date fromDate, Date toDate, Long chainId,
			Long storeId);

	public PosStatus insert(PosStatus posStatus);

	public void update(Long posStatusId, PosStatus posStatus);

	public PosStatus getPosStatusById(Long posStatusId);

	public List<PosStatus> getPosStatusByPosId(Long posId);

	public List<ResetPos> getPosReset(Long chainId, Long storeId, Long posId,
			String posCode, Date date);

	public void savePosResetStatus(Long chainId, Long storeId, Long posId,
			String posCode, String status);

	public ResetPos insertResetPos(ResetPos resetPos);

	public int getToken(String deviceId, String deviceType, Long chainId, Long storeId, int checkStatus, List<PosToken> posTokens);

}
