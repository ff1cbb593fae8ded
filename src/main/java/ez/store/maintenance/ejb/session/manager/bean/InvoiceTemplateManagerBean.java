/*
 * Manages invoice templates scoped by account and location. Deleting one is a soft delete:
 * dispStatus is set to "9", and the lookups exclude that status. Inserting a template marked as
 * default first clears isDefault on every template of the same account, location and type, then
 * stores the new one.
 */
package ez.store.maintenance.ejb.session.manager.bean;

import ez.store.maintenance.ejb.entity.InvoiceTemplate;
import ez.store.maintenance.ejb.session.manager.IInvoiceTemplateManager;
import ez.utils.string.StringUtils;

import java.util.Date;
import java.util.List;

import javax.ejb.Local;
import javax.ejb.Stateless;
import javax.persistence.Query;
import javax.persistence.TypedQuery;

@Stateless
@Local(IInvoiceTemplateManager.class)
public class InvoiceTemplateManagerBean extends BaseMaintenanceManagerBean implements IInvoiceTemplateManager {

	@Override
	public InvoiceTemplate insertInvoiceTemplate(InvoiceTemplate bean) {

		Object rs = null;
		// isDefault "1" starts the clearing step. Any other value, including null, just stores the
		// bean.
		if ("1".equals(bean.getIsDefault())) {
			// clear the current default of the same template type first
			String sql = "update InvoiceTemplate set isDefault =:isDefault, updDttm =:updDttm where accountId = :accountId and locationId =:locationId and templateType =:templateType";

			Query query = entityManager.createQuery(sql);
			query.setParameter("isDefault", "0");
			query.setParameter("updDttm", new Date());
			query.setParameter("accountId", bean.getAccountId());
			query.setParameter("locationId", bean.getLocationId());
			query.setParameter("templateType", bean.getTemplateType());
			// The bulk update is not limited by dispStatus, so soft-deleted templates of the type
			// are also set to "0". It runs before the insert so the new default is the only one
			// left at "1".
			query.executeUpdate();
			rs = persist(bean);
		} else {
			rs = persist(bean);
		}
		// flush sends the pending SQL now, so database errors surface inside this call.
		entityManager.flush();
		return (InvoiceTemplate) rs;
	}

	@Override
	public InvoiceTemplate getInvoiceTemplateById(Long accountId, Long locationId, Long templateId) {
		String sql = "from InvoiceTemplate where accountId =:accountId and locationId =:locationId and templateId =:templateId and dispStatus !=:deleteStatus";
		TypedQuery<InvoiceTemplate> query = entityManager.createQuery(sql, InvoiceTemplate.class);
		query.setParameter("accountId", accountId);
		query.setParameter("locationId", locationId);
		query.setParameter("templateId", templateId);
		query.setParameter("deleteStatus", "9");

		List<InvoiceTemplate> list = query.getResultList();
		if (list != null && list.size() > 0)
			return list.get(0);
		return null;
	}

	@Override
	public long updateInvoiceTemplate(Long templateId, InvoiceTemplate bean) {

		// The id comes from the parameter, not the bean, so merge targets that template row.
		// Default flags on other templates are left unchanged here.
		bean.setTemplateId(templateId);
		entityManager.merge(bean);
		return 0;
	}

	@Override
	public long deleteInvoiceTemplate(Long accountId, Long locationId, Long templateId) {
		// Soft delete returning 0 on success, even when no row matched, and -1 if any exception is
		// thrown.
		try {
			String sql = "update InvoiceTemplate set dispStatus =:deleteStatus, updDttm =:updDttm where accountId = :accountId and locationId =:locationId and templateId =:templateId";

			Query query = entityManager.createQuery(sql);
			query.setParameter("deleteStatus", "9");
			query.setParameter("updDttm", new Date());
			query.setParameter("accountId", accountId);
			query.setParameter("locationId", locationId);
			query.setParameter("templateId", templateId);
			query.executeUpdate();
			return 0;
		} catch (Exception e) {
			return -1;
		}
	}

	@Override
	public List<InvoiceTemplate> getAllInvoiceTemplate(Long accountId, Long locationId, String templateType,
			String isDefault) {
		// templateType and isDefault are optional filters, added only when StringUtils.isNull does
		// not report them as null. For example, templateType "A" with a null isDefault filters on
		// type alone.
		String sql = "from InvoiceTemplate where (accountId =:accountId and locationId =:locationId) and dispStatus !=:deleteStatus ";
		if (!StringUtils.isNull(templateType)) {
			sql += " and templateType =:templateType";
		}
		if (!StringUtils.isNull(isDefault)) {
			sql += " and isDefault =:isDefault";
		}
		
		
		TypedQuery<InvoiceTemplate> query = entityManager.createQuery(sql, InvoiceTemplate.class);
		query.setParameter("accountId", accountId);
		query.setParameter("locationId", locationId);
		query.setParameter("deleteStatus", "9");
		if (!StringUtils.isNull(templateType)) {
			query.setParameter("templateType", templateType);
		}
		if (!StringUtils.isNull(isDefault)) {
			query.setParameter("isDefault", isDefault);
		}
		
		return  query.getResultList();
	}

}
