/*
 * Manages POS terminals for a location and account, mostly by forwarding to the POS manager, with
 * two methods that work out token codes. A token code is a slot number from 1 to maxPos;
 * registerPos and getToken both gather the codes used by registered POS and by a caller-supplied
 * PosToken list, then take the lowest free one. registerPos saves a new POS with that code or
 * returns null, while getToken only reports a code, or 0 when none is available. Status and reset
 * records are passed to the manager unchanged.
 */
package ez.store.maintenance.ejb.session.service.bean;

import ez.store.authenticate.ejb.entity.PosToken;
import ez.store.maintenance.ejb.entity.Pos;
import ez.store.maintenance.ejb.entity.PosStatus;
import ez.store.maintenance.ejb.entity.ResetPos;
import ez.store.maintenance.ejb.session.manager.IPosManager;
import ez.store.maintenance.ejb.session.manager.bean.PosManagerBean;
import ez.store.maintenance.ejb.session.service.IPosService;
import ez.utils.string.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.ejb.Remote;
import javax.ejb.Stateless;

/**
 * 
 * The service to the Maintenance Module
 */
@Stateless
@Remote(IPosService.class)
public class PosServiceBean extends BaseMaintenanceServiceBean implements IPosService
{
	/**
	 * Gets the Manager bean.
 	 * 
	 * @return the Manager bean.
	 */
	private IPosManager getManagerBean() 
	{ 
		// The result of the base-class lookup is cast on each call; nothing is cached between
		// calls.
		return (IPosManager)getManagerBean(PosManagerBean.class);
	}
	
	@Override
	public Pos getPosByCode(String posType, String posCode, Long locationId,Long accountId) {
		return getManagerBean().getPosByCode(posType, posCode, locationId,accountId);
	}
	
	@Override
	public Pos getPosBySerial(String posType, String posSerial, Long locationId,Long accountId) {
		return getManagerBean().getPosBySerial(posType, posSerial, locationId,accountId);
	}
	
	@Override
	public List<Pos> getPos(Long locationId,Long accountId){
		return getManagerBean().getPos(locationId, accountId);
	}
	
	@Override
	public List<Pos> searchPos(Long locationId,Long accountId,String keyword, String posType){
		return getManagerBean().searchPos(locationId, accountId, keyword,posType);
	}
	
	@Override
	public Pos registerPos(String posType,String posCode,String posName,String posSerial,Long locationId,Long accountId,String accountNo, int maxPos, List<PosToken> listToken){
		// Registered POS are read first so their token codes count as used before a new one is
		// picked.
		List<Pos> listPos = getManagerBean().getPos(locationId,accountId);
		// Mark token codes already used by registered POS and by the given tokens
		int[] arrToken = new int[maxPos];
		for(int i = 0; i < arrToken.length; i++){
			arrToken[i] = 0;
		}
		if(listPos != null && listPos.size() > 0){
			for(Pos p : listPos){
				// Codes must lie between 1 and maxPos: a code above maxPos stops registration with
				// null, and a code below 1 would index outside the array and throw.
				if(p.getTokenCode() <= maxPos){
					arrToken[p.getTokenCode()-1] = 1;
				}else{
					return null;
				}
			}
		}
		// Tokens from the caller's list count as used as well, and a code above maxPos in them
		// also makes the method return null.
		if(listToken != null && listToken.size() > 0){
			for(PosToken p : listToken){
				if(p.getTokenCode() <= maxPos){
					arrToken[p.getTokenCode()-1] = 1;
				}else{
					return null;
				}
			}
		}
		// First free token code
		int tokenCode = 1;
		// The count goes up only while slots from the start are taken, so it stops at the first
		// gap; with maxPos 4 and used codes 1, 2 and 4 the array is [1,1,0,1] and tokenCode ends
		// at 3.
		for(int i = 0; i < arrToken.length; i++){
			if(arrToken[i] == 1){
				tokenCode++;
			}else{
				break;
			}
		}
		// When every slot is taken, tokenCode reaches maxPos + 1 and nothing is saved; with maxPos
		// 0 the array is empty, so this is always false.
		if(tokenCode <= maxPos){
			Pos pos = new Pos();
			pos.setPosType(posType);
			pos.setPosCode(posCode);
			pos.setPosSerial(posSerial);
			pos.setPosName(posName);
			pos.setTokenCode(tokenCode);
			pos.setLocationId(locationId);
			pos.setAccountId(accountId);
			pos.setAccountNo(accountNo);
			// New POS start with display status "1", isDefault "1", an empty registering user and
			// the current time.
			pos.setDispStatus("1");
			pos.setIsDefault("1");
			pos.setRegUser("");
			pos.setRegDttm(new Date());
			// The manager's saved POS is returned, not the local object built above.
			return getManagerBean().registerPos(pos);
		}else{
			return null;
		}
	}
	
	@Override
	public void unregisterPos(String posType, String posCode, String posSerial,Long locationId,Long accountId){
		getManagerBean().unregisterPos(posType, posCode, posSerial, locationId, accountId);
	}
	
	@Override
	public void unregisterAllPos(String accountNo){
		getManagerBean().unregisterAllPos(accountNo);
	}
	
	@Override
	public List<PosStatus> searchPosStatus(String keyword, String posType, String dispStatus, Date fromDate, Date toDate, Long locationId, Long accountId) {
		return getManagerBean().searchPosStatus(keyword, posType, dispStatus, fromDate, toDate, locationId, accountId);
	}
	
	@Override
	public PosStatus insert(PosStatus bean) {
		return getManagerBean().insert(bean);
	}
	
	@Override
	public void update(Long posStatusId, PosStatus bean) {
		getManagerBean().update(posStatusId, bean);
	}
	
	@Override
	public PosStatus getPosStatusById(Long posStatusId) {
		return getManagerBean().getPosStatusById(posStatusId);
	}
	
	@Override
	public List<PosStatus> getPosStatusByPosId(Long posId) {
		return getManagerBean().getPosStatusByPosId(posId);
	}

	@Override
	public List<ResetPos> getPosReset(Long accountId, Long locationId, Long posId, String serial, Date date) {
		return getManagerBean().getPosReset(accountId, locationId, posId, serial, date);
	}

	@Override
	public void savePosResetStatus(Long accountId, Long locationId, Long posId, String serial, String dispStatus){
		getManagerBean().savePosResetStatus(accountId, locationId, posId, serial, dispStatus);
	}
	
	@Override
	public ResetPos insertResetPos(ResetPos bean) {
		return getManagerBean().insertResetPos(bean);
	}

	@Override
	public int getToken(String posType, String posSerial, Long locationId,Long accountId, int maxPos, List<PosToken> listToken) {
		// A null type (as StringUtils.isNull judges it) skips every branch and gives 0.
		if(!StringUtils.isNull(posType)){
			if(!StringUtils.isNull(posSerial)){
				// With a serial, the code of the POS already registered under it is returned; an
				// unknown serial falls through to 0 without picking a new code.
				Pos pos = getManagerBean().getPosBySerial(posType, posSerial, locationId,accountId);
				if(pos != null){
					return pos.getTokenCode();
				}
			}else{
				List<Pos> listPos = getManagerBean().getPos(locationId,accountId);
				// Keys are the string form of each code, so repeated codes collapse into one entry
				// and codes above maxPos are kept but never reached by the search below.
				Map<String, Integer> mapTokens = new HashMap<String, Integer>();
				if(listPos != null && listPos.size() > 0){
					for(Pos p : listPos){
						mapTokens.put(String.valueOf(p.getTokenCode()),new Integer(p.getTokenCode()));
					}
				}
				if(listToken != null && listToken.size() > 0){
					for(PosToken t : listToken){
						if(!mapTokens.containsKey(String.valueOf(t.getTokenCode()))){
							mapTokens.put(String.valueOf(t.getTokenCode()),new Integer(t.getTokenCode()));
						}
					}
				}
				// First token code not yet in use
				int tokenCode = 1;
				// The loop stops at the first code not in the map; with used codes 1, 2 and 3 and
				// maxPos 3 it reaches 4, which is over the limit.
				while(mapTokens.containsKey(String.valueOf(tokenCode)) && tokenCode <= maxPos){
					tokenCode++;
				}
				if(tokenCode <= maxPos){
					return tokenCode;
				}
			}
		}
		// Zero is the "no token" result for a missing type, an unknown serial or a full set of
		// slots.
		return 0;
	}
	
}
