package ez.store.maintenance.ejb.session.service.bean;

import ez.store.maintenance.ejb.entity.Attachment;
import ez.store.maintenance.ejb.session.manager.IAttachmentManager;
import ez.store.maintenance.ejb.session.manager.bean.AttachmentManagerBean;
import ez.store.maintenance.ejb.session.service.IAttachmentService;

import javax.ejb.Remote;
import javax.ejb.Stateless;

/**
 * This class implements the IAttachmentService business interface.
 */
@Stateless
@Remote(IAttachmentService.class)
public class AttachmentServiceBean extends BaseMaintenanceServiceBean implements IAttachmentService {
   /**
    * Returns the manager.
    */
   private IAttachmentManager getAttachmentManager() {
      // The manager is looked up anew on each call. If the bound object does not implement
      // IAttachmentManager, the cast fails with ClassCastException.
      return (IAttachmentManager) getManagerBean(AttachmentManagerBean.class);
   }

   /**
    * Add a new attachment to an email.
    * 
    * @param emailId
    * @param bean
    * @return Attachment
    */
   @Override
   public Attachment addAttachment(Long emailId, Attachment bean) {
      // The email id and the attachment are forwarded as given, with no null check in this bean.
      return getAttachmentManager().addAttachment(emailId, bean);
   }

   /**
    * Update an attachment.
    * 
    * @param attachmentId
    * @param emailId
    * @param bean
    * @return int
    */
   @Override
   public int updateAttachment(Long attachmentId, Long emailId, Attachment bean) {
      // Takes both the attachment id and the email id and forwards both unchanged. This bean does
      // not check that the attachment belongs to that email.
      return getAttachmentManager().updateAttachment(attachmentId, emailId, bean);
   }

   /**
    * Delete an attachment.
    * 
    * @param attachmentId
    */
   @Override
   public void deleteAttachment(Long attachmentId) {
      getAttachmentManager().deleteAttachment(attachmentId);
   }
   
}
