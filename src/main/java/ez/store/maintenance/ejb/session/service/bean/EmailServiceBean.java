/*
 * Exposes e-mail template and sent-mail operations as a stateless remote EJB, handing every call
 * unchanged to the manager obtained from the inherited getManagerBean lookup. Template calls cover
 * create, update, delete, lookup and paged search of Email records plus their attachment links.
 * Sent-mail calls do the same for SentEmail records and ViewSentEmail search views. The bean keeps
 * no fields, so each call resolves the manager afresh and pooled instances share no state.
 */
package ez.store.maintenance.ejb.session.service.bean;

import ez.store.maintenance.ejb.entity.Attachment;
import ez.store.maintenance.ejb.entity.Email;
import ez.store.maintenance.ejb.entity.SentEmail;
import ez.store.maintenance.ejb.entity.vo.ViewEmailAttachment;
import ez.store.maintenance.ejb.entity.vo.ViewSentEmail;
import ez.store.maintenance.ejb.session.manager.IEmailManager;
import ez.store.maintenance.ejb.session.manager.bean.EmailManagerBean;
import ez.store.maintenance.ejb.session.service.IEmailService;

import java.util.List;

import javax.ejb.Remote;
import javax.ejb.Stateless;

@Stateless
@Remote(IEmailService.class)
public class EmailServiceBean extends BaseMaintenanceServiceBean implements IEmailService {

    /**
     * Looks up the manager by its implementation class and casts the result to the interface; if
     * the returned object does not implement IEmailManager, the cast throws ClassCastException.
     */
    private IEmailManager getEmailManager() {
        return (IEmailManager) this.getManagerBean(EmailManagerBean.class);
    }

    @Override
    public Email addEmail(Email bean, List<Attachment> listAttachments) {
        return getEmailManager().addEmail(bean, listAttachments);
    }

    @Override
    public Email updateEmail(Long emailId, Email bean, List<Attachment> listAttachments) {
        return getEmailManager().updateEmail(emailId, bean, listAttachments);
    }

    @Override
    public void deleteEmail(Long emailId) {
        getEmailManager().deleteEmail(emailId);
    }

    @Override
    public List<ViewEmailAttachment> getAllAttachmentEmail(Long emailId) {
        return getEmailManager().getAllAttachmentEmail(emailId);
    }

    @Override
    public void removeAllEmailAttachment(Long emailId) {
        getEmailManager().removeAllEmailAttachment(emailId);
    }

    @Override
    public void removeEmailAttachment(Long emailId, Long attachmentId) {
        getEmailManager().removeEmailAttachment(emailId, attachmentId);
    }

    @Override
    public List<Email> searchEmail(Long accountId, Long locationId, String emailType, String keyword,
            String dispStatus, String orderClause, int currentPage, int itemsPerPage) {
        return getEmailManager().searchEmail(accountId, locationId, emailType, keyword, dispStatus,
                orderClause, currentPage, itemsPerPage);
    }

    @Override
    public long countEmail(Long accountId, Long locationId, String keyword, String dispStatus) {
        return getEmailManager().countEmail(accountId, locationId, keyword, dispStatus);
    }

    @Override
    public long getCountAllEmailUseAttachment(Long attachmentId) {
        return getEmailManager().getCountAllEmailUseAttachment(attachmentId);
    }

    @Override
    public SentEmail addSentEmail(SentEmail bean) {
        return getEmailManager().addSentEmail(bean);
    }

    @Override
    public SentEmail updateSentEmail(Long sentId, SentEmail bean) {
        return getEmailManager().updateSentEmail(sentId, bean);
    }

    @Override
    public List<ViewSentEmail> searchSentEmail(Long accountId, Long locationId, Long emailId,
            String typeEmail, String keyword, String dispStatus, String orderClause, int currentPage,
            int itemsPerPage) {
        return getEmailManager().searchSentEmail(accountId, locationId, emailId,
                typeEmail, keyword, dispStatus, orderClause, currentPage, itemsPerPage);
    }

    @Override
    public long countSentEmail(Long accountId, Long locationId, Long emailId, String keyword, String dispStatus) {
        return getEmailManager().countSentEmail(accountId, locationId, emailId, keyword, dispStatus);
    }

    @Override
    public long countSentEmailByToEmail(Long accountId, Long locationId, Long toId, Long contactListId, String dispStatus) {
        return getEmailManager().countSentEmailByToEmail(accountId, locationId, toId, contactListId, dispStatus);
    }

    @Override
    public Email getEmailById(Long emailId) {
        return getEmailManager().getEmailById(emailId);
    }

    @Override
    public SentEmail getSentEmailById(Long sentId) {
        return getEmailManager().getSentEmailById(sentId);
    }


}
