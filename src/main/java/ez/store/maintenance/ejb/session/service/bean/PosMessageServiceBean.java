/*
 * Exposes POS message operations as a remote stateless EJB by forwarding each call to the POS
 * message manager. Two record kinds are handled: messages themselves and their sent records, each
 * with add, update, paged search and count. The manager is looked up again on every call, and no
 * state is kept here.
 */
package ez.store.maintenance.ejb.session.service.bean;

import ez.store.maintenance.ejb.entity.PosMessage;
import ez.store.maintenance.ejb.entity.PosSentMessage;
import ez.store.maintenance.ejb.session.manager.IPosMessageManager;
import ez.store.maintenance.ejb.session.manager.bean.PosMessageManagerBean;
import ez.store.maintenance.ejb.session.service.IPosMessageService;

import java.util.Date;
import java.util.List;

import javax.ejb.Remote;
import javax.ejb.Stateless;

/**
 * Remote clients reach this bean only through IPosMessageService; the container may use any pooled
 * instance for a call.
 */
@Stateless
@Remote(IPosMessageService.class)
public class PosMessageServiceBean extends BaseMaintenanceServiceBean implements IPosMessageService
{
    /**
     * Gets the Manager bean.
     * 
     * @return the Manager bean.
     */
    private IPosMessageManager getPosMessageManager() {
        // The base-class lookup result is cast to IPosMessageManager; a mismatch would throw
        // ClassCastException here on every call.
        return (IPosMessageManager) getManagerBean(PosMessageManagerBean.class);
	}

	@Override
	public PosMessage addPosMessage(PosMessage bean) {
		return getPosMessageManager().addPosMessage(bean); 
	}

	@Override
	public PosMessage updatePosMessage(Long posMessageId, PosMessage bean) {
		return getPosMessageManager().updatePosMessage(posMessageId, bean);
	}

	@Override
	public void deletePosMessage(Long posMessageId) {
		getPosMessageManager().deletePosMessage(posMessageId);
	}

	@Override
	public List<PosMessage> searchPosMessage(Long accountId, Long locationId, String keyword, String dispStatus, Date fromDate, Date toDate, String orderClause, int currentPage, int itemsPerPage) {
		// Search takes a date range, order clause and paging, all forwarded untouched for the
		// manager to apply.
		return getPosMessageManager().searchPosMessage(accountId, locationId, keyword, dispStatus, fromDate, toDate, orderClause, currentPage, itemsPerPage);
	}

	/**
	 * The count takes no date range, unlike searchPosMessage, so a date-filtered search and this
	 * total are not built from the same filters.
	 */
	@Override
	public long countPosMessage(Long accountId, Long locationId, String keyword, String dispStatus) {
		return getPosMessageManager().countPosMessage(accountId, locationId, keyword, dispStatus);
	}

	@Override
	public PosSentMessage addPosSentMessage(PosSentMessage bean) {
		return getPosMessageManager().addPosSentMessage(bean);
	}

	@Override
	public PosSentMessage updatePosSentMessage(Long posSentMessageId, PosSentMessage bean) {
		return getPosMessageManager().updatePosSentMessage(posSentMessageId, bean);
	}

	@Override
	public List<PosSentMessage> searchPosSentMessage(Long accountId, Long locationId, Long posMessageId, String keyword, String dispStatus, String orderClause, int currentPage, int itemsPerPage) {
		// Sent messages can be narrowed to one posMessageId on top of the account, location,
		// keyword and status filters.
		return getPosMessageManager().searchPosSentMessage(accountId, locationId, posMessageId, keyword, dispStatus, orderClause, currentPage, itemsPerPage);
	}

	@Override
	public long countPosSentMessage(Long accountId, Long locationId, Long posMessageId, String keyword, String dispStatus) {
		return getPosMessageManager().countPosSentMessage(accountId, locationId, posMessageId, keyword, dispStatus);
	}
}
