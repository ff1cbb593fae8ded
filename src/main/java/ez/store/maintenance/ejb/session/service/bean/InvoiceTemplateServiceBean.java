/*
 * Offers create, read, update, delete and listing of invoice templates as a stateless remote EJB,
 * with each call going to the invoice template manager.
 */
package ez.store.maintenance.ejb.session.service.bean;

import ez.store.maintenance.ejb.entity.InvoiceTemplate;
import ez.store.maintenance.ejb.session.manager.IInvoiceTemplateManager;
import ez.store.maintenance.ejb.session.manager.bean.InvoiceTemplateManagerBean;
import ez.store.maintenance.ejb.session.service.IInvoiceTemplateService;

import java.util.List;

import javax.ejb.Remote;
import javax.ejb.Stateless;

@Stateless
@Remote(IInvoiceTemplateService.class)
public class InvoiceTemplateServiceBean extends BaseMaintenanceServiceBean implements IInvoiceTemplateService {

    /**
     * This no-argument method overloads the inherited getManagerBean(Class). The call inside
     * passes an argument, so it resolves to the inherited method and does not recurse. Callers use
     * this.getManagerBean() to get the typed manager.
     */
    private IInvoiceTemplateManager getManagerBean() {
        return (IInvoiceTemplateManager) this.getManagerBean(InvoiceTemplateManagerBean.class);
    }

    @Override
    public InvoiceTemplate insertInvoiceTemplate(InvoiceTemplate bean) {
        return this.getManagerBean().insertInvoiceTemplate(bean);
    }

    @Override
    public InvoiceTemplate getInvoiceTemplateById(Long accountId, Long locationId, Long templateId) {
        return getManagerBean().getInvoiceTemplateById(accountId, locationId, templateId);
}

    @Override
    public long updateInvoiceTemplate(Long templateId, InvoiceTemplate bean) {
        return this.getManagerBean().updateInvoiceTemplate(templateId, bean);
    }

    @Override
    public long deleteInvoiceTemplate(Long accountId, Long locationId, Long templateId) {
        return this.getManagerBean().deleteInvoiceTemplate(accountId, locationId, templateId);
    }

    @Override
    public List<InvoiceTemplate> getAllInvoiceTemplate(Long accountId, Long locationId, String templateType, String isDefault) {
        return this.getManagerBean().getAllInvoiceTemplate(accountId, locationId, templateType, isDefault);
    }

}
