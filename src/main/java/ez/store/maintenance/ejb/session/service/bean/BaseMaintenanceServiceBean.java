/*
 * Remote stateless service that exposes generic maintenance operations by forwarding each call
 * unchanged to the base maintenance manager. These cover listing, counting, paging, persisting,
 * merging, updating and removing objects by class or class name, plus two helpers: converting text
 * through StringUtils and building a UID string. Every forwarding method first resolves the
 * manager through getManagerBean, which does a JNDI lookup in the module namespace. The bean keeps
 * no fields, so nothing is shared between calls. Subclasses in this package use getManagerBean to
 * reach their own managers the same way.
 */
package ez.store.maintenance.ejb.session.service.bean;

import ez.store.authenticate.ejb.session.manager.bean.Criteria;
import ez.store.maintenance.ejb.session.manager.IBaseMaintenanceManager;
import ez.store.maintenance.ejb.session.manager.bean.BaseMaintenanceManagerBean;
import ez.store.maintenance.ejb.session.service.IBaseMaintenanceService;
import ez.utils.date.DateUtil;
import ez.utils.string.StringUtils;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.ejb.Local;
import javax.ejb.Remote;
import javax.ejb.Stateless;
import javax.naming.InitialContext;
import javax.naming.NamingException;

@Stateless
@Remote(IBaseMaintenanceService.class)
public class BaseMaintenanceServiceBean implements IBaseMaintenanceService {
	
	/**
	 * Resolves the manager on every call rather than caching it, so each public method below does
	 * its own JNDI lookup before delegating.
	 */
	private IBaseMaintenanceManager getBaseManagerBean(){
		return (IBaseMaintenanceManager) getManagerBean(BaseMaintenanceManagerBean.class);
	}
	
	protected Object getManagerBean(Class clazz) {
		try{
			// A new InitialContext is made on each lookup and closed after it. NamingException is
			// wrapped unchecked so subclasses can call this without declaring it.
			InitialContext context = new InitialContext();
			try {
				return  context.lookup(new StringBuilder("java:module/").append(clazz.getSimpleName()).append("!").append(((Local)clazz.getAnnotation(Local.class)).value()[0].getName()).toString());
			} finally {
				context.close();
			}
		}catch(NamingException e){
			throw new RuntimeException(e);
		}
	}

	/**
	 * The getAllObject, updateObject, remove and getCountAllObject overloads add no logic; class
	 * names, Class objects, criteria maps, order clauses and paging values reach the manager
	 * exactly as given.
	 */
	public List getAllObject(String clazzName) {
		return getBaseManagerBean().getAllObject(clazzName);
	}

	public List getAllObject(Class clazz) {
		return getBaseManagerBean().getAllObject(clazz);
	}

	public List getAllObject(String clazzName,
			Map<Criteria, Object> mapParameters) {
		return getBaseManagerBean().getAllObject(clazzName,mapParameters);
	}

	public List getAllObject(Class clazz, Map<Criteria, Object> mapParameters) {
		return getBaseManagerBean().getAllObject(clazz,mapParameters);
	}

	public Object persist(Object object) {
		return getBaseManagerBean().persist(object);
	}

	public Object merge(Object object) {
		return getBaseManagerBean().merge(object);
	}

	public int updateObject(String clazzName, String idName, Object idValue,
			Map<Criteria, Object> mapParameters) {
		return getBaseManagerBean().updateObject(clazzName, idName, idValue, mapParameters);
	}

	public int updateObject(Class clazz, String idName, Object idValue,
			Map<Criteria, Object> mapParameters) {
		return getBaseManagerBean().updateObject(clazz, idName, idValue, mapParameters);
	}

	public int updateObject(Class clazz,
			Map<Criteria, Object> mapUpdateParameters,
			Map<Criteria, Object> mapConditionParameters) {
		return getBaseManagerBean().updateObject(clazz, mapUpdateParameters, mapConditionParameters);
	}

	public int updateObject(String clazzName,
			Map<Criteria, Object> mapUpdateParameters,
			Map<Criteria, Object> mapConditionParameters) {
		return getBaseManagerBean().updateObject(clazzName, mapUpdateParameters, mapConditionParameters);
	}

	public void remove(Object object, Object objectId) {
		getBaseManagerBean().remove(object, objectId);
	}

	@Override
	public void remove(Class clazz, Object objectId) {
		getBaseManagerBean().remove(clazz, objectId);
	}

	@Override
	public long getCountAllObject(String clazzName,
			Map<Criteria, Object> mapParameters) {
		return getBaseManagerBean().getCountAllObject(clazzName, mapParameters);
	}

	@Override
	public long getCountAllObject(Class clazz, Map<Criteria, Object> mapParameters) {
		return getBaseManagerBean().getCountAllObject(clazz, mapParameters);
	}

	@Override
	public List getAllObject(String clazzName,
			Map<Criteria, Object> mapParameters, String orderClause) {
		return getBaseManagerBean().getAllObject(clazzName, mapParameters, orderClause);
	}

	@Override
	public List getAllObject(Class clazz, Map<Criteria, Object> mapParameters,
			String orderClause) {
		return getBaseManagerBean().getAllObject(clazz,mapParameters,orderClause);
	}
	
	/**
	 * Paging arguments are not checked here; zero, negative or out-of-range page values go
	 * straight to the manager.
	 */
	public List getAllObject(Class clazz, Map<Criteria, Object> mapParameters,
			int pageIndex, int pageSize) {
		return getBaseManagerBean().getAllObject(clazz,mapParameters,pageIndex, pageSize);
	}
	
	public List getAllObject(Class clazz, Map<Criteria, Object> mapParameters,
			String orderClause, int pageIndex, int pageSize) {
		return getBaseManagerBean().getAllObject(clazz,mapParameters,orderClause,pageIndex, pageSize);
	}
	
	public List getAllObject(String clazzName,
			Map<Criteria, Object> mapParameters, String orderClause,
			int pageIndex, int pageSize) {
		return getBaseManagerBean().getAllObject(clazzName,mapParameters,orderClause,pageIndex, pageSize);
	}
	
	public List getAllObject(String clazzName,
			Map<Criteria, Object> mapParameters, int pageIndex, int pageSize){
		return getBaseManagerBean().getAllObject(clazzName,mapParameters, pageIndex, pageSize);
	}

	
	@Override
	public String convertString2Ansi(String text) {
		return StringUtils.convertString2Ansi(text);
	}

	/**
	 * Tao ma UID gom {so tai khoan + time + random (10-99)}
	 * */
	@Override
	public String generateUID(String accountNo) {
		Date currentDate = new Date();
		
		Date startDate = DateUtil.convertString2Date("2011-11-11 00:00:00", "yyyy-MM-dd hh:mm:ss");
		//Kich thuoc toi da cua ma UID
		String milisecond = String.valueOf(currentDate.getTime() - startDate.getTime());
		// Only values of 13 or more digits are cut. Keeping the leading 12 drops the low-order
		// digit, so 1234567890123 becomes 123456789012, and calls within the same 10 ms window
		// give the same middle part.
		if(milisecond.length() > 12){
			milisecond = milisecond.substring(0, 12); //Lay 12 ky tu dau cua chuoi
		}
		// Gioi han random so manh ngau nhien tu 10 -> 99
		Random rand = new Random();
		// nextInt(90) yields 0..89, so randomNum lies in 10..99 and always adds exactly two
		// digits.
		int randomNum = rand.nextInt((99-10)+1) + 10;
		// String.valueOf turns a null accountNo into the text null. Example: accountNo 123,
		// elapsed 98765432100 and randomNum 57 give 1239876543210057.
		String uid = new StringBuilder(String.valueOf(accountNo)).append(milisecond).append(randomNum).toString();
		
		return uid;
	}


	
}
