/*
 * Declares operations for PosMessage and PosSentMessage entities. Each has add and update methods
 * returning the entity, a paged search and a matching count. Only PosMessage has a delete.
 */
package ez.store.maintenance.ejb.session.service;

import ez.store.maintenance.ejb.entity.PosMessage;
import ez.store.maintenance.ejb.entity.PosSentMessage;

import java.util.Date;
import java.util.List;

public interface IPosMessageService extends IBaseMaintenanceService {

    public PosMessage addPosMessage(final PosMessage posMessage);

    public PosMessage updatePosMessage(final Long imsmsgMessageId,
            final PosMessage posMessage);

    public void deletePosMessage(Long posMessageId);

    public List<PosMessage> searchPosMessage(Long posMessageId, Long posId,
            String type, String status, Date fromDate, Date toDate,
            String keyword, int page, int row);

    /**
     * The count omits the date range and keyword that searchPosMessage takes, so its total is not
     * narrowed by them.
     */
    public long countPosMessage(Long posMessageId, Long posId, String type,
            String status);

    public PosSentMessage addPosSentMessage(final PosSentMessage posMessage);

    public PosSentMessage updatePosSentMessage(final Long imsmsgMessageId,
            final PosSentMessage posMessage);

    public List<PosSentMessage> searchPosSentMessage(Long posMessageId,
            Long posId, Long storeId, String type, String status, String keyword, int page,
            int row);

    /**
     * Unlike searchPosSentMessage, the count takes no keyword or paging. Unlike the PosMessage
     * methods, both take a store id.
     */
    public long countPosSentMessage(Long posMessageId, Long posId, Long storeId, String type,
            String status);

}
