/*
 * Declares the local contract for POS messages and the messages sent from them, each with add,
 * update, paged search and count operations; only searchPosMessage takes a from and to date range.
 */
package ez.store.maintenance.ejb.session.manager;

import ez.store.maintenance.ejb.entity.PosMessage;
import ez.store.maintenance.ejb.entity.PosSentMessage;

import java.util.Date;
import java.util.List;

public interface IPosMessageManager extends IBaseMaintenanceManager {
	PosMessage addPosMessage(PosMessage bean);
	PosMessage updatePosMessage(Long posMessageId, PosMessage bean);
	void deletePosMessage(Long posMessageId);
	List<PosMessage> searchPosMessage(Long accountId, Long locationId, String keyword, String dispStatus, Date fromDate, Date toDate, String orderClause, int currentPage, int itemsPerPage);
	long countPosMessage(Long accountId, Long locationId, String keyword, String dispStatus);
	PosSentMessage addPosSentMessage(PosSentMessage bean);
	PosSentMessage updatePosSentMessage(Long posSentMessageId, PosSentMessage bean);
	/**
	 * Sent messages are narrowed by posMessageId in addition to the account, location, keyword and
	 * status filters shared with the message search.
	 */
	List<PosSentMessage> searchPosSentMessage(Long accountId, Long locationId, Long posMessageId, String keyword, String dispStatus, String orderClause, int currentPage, int itemsPerPage);
	long countPosSentMessage(Long accountId, Long locationId, Long posMessageId, String keyword, String dispStatus);
}
