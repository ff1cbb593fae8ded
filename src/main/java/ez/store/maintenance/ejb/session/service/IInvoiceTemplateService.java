/*
 * Declares invoice template operations: insert returns the entity, while lookup, delete and the
 * filtered listing are scoped by chain and store ids.
 */
package ez.store.maintenance.ejb.session.service;

import ez.store.maintenance.ejb.entity.InvoiceTemplate;

import java.util.List;

public interface IInvoiceTemplateService extends IBaseMaintenanceService {
    public InvoiceTemplate insertInvoiceTemplate(InvoiceTemplate invoiceTemplate);

    public InvoiceTemplate getInvoiceTemplateById(Long chainId, Long storeId, Long invoiceTemplateId);

    /**
     * Update takes the template id apart from the template object and returns a long rather than
     * the entity, unlike insert.
     */
    public long updateInvoiceTemplate(Long invoiceTemplateId, InvoiceTemplate template);

    public long deleteInvoiceTemplate(Long chainId, Long storeId, Long invoiceTemplateId);

    /**
     * Filters by chain and store, and optionally by template type and default flag.
     */
    public List<InvoiceTemplate> getAllInvoiceTemplate(Long chainId, Long storeId, String templateType, String isDefault);
}
