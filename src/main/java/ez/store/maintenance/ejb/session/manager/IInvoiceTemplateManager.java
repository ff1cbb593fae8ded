/*
 * Declares the local contract for invoice templates scoped by account and location; listing
 * filters by template type and default flag, and update and delete return a long.
 */
package ez.store.maintenance.ejb.session.manager;

import ez.store.maintenance.ejb.entity.InvoiceTemplate;

import java.util.List;

public interface IInvoiceTemplateManager extends IBaseMaintenanceManager {
	InvoiceTemplate insertInvoiceTemplate(InvoiceTemplate bean);

	InvoiceTemplate getInvoiceTemplateById(Long accountId, Long locationId, Long templateId);

	long updateInvoiceTemplate(Long templateId, InvoiceTemplate bean);

	long deleteInvoiceTemplate(Long accountId, Long locationId, Long templateId);

	List<InvoiceTemplate> getAllInvoiceTemplate(Long accountId, Long locationId, String templateType, String isDefault);
}
