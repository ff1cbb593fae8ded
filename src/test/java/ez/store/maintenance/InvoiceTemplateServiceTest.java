/*
 * Checks invoice templates for one account and location 1, with the type in the third filter slot
 * and the default flag in the fourth. The first test inserts two defaults of one type and one of
 * another, then checks the filters, update, delete and lookups. The second test shows that update
 * uses the id it is given, not the one on the entity.
 */
package ez.store.maintenance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import ez.store.maintenance.ejb.entity.InvoiceTemplate;
import ez.store.maintenance.ejb.session.service.IInvoiceTemplateService;
import ez.store.maintenance.ejb.session.service.bean.InvoiceTemplateServiceBean;

import java.util.List;

import org.junit.Test;

public class InvoiceTemplateServiceTest {

	private final IInvoiceTemplateService service = Container.service(InvoiceTemplateServiceBean.class, IInvoiceTemplateService.class);
	private final long accountId = System.nanoTime();

	/**
	 * Saves a visible template (dispStatus 1) at location 1 and returns it with its generated
	 * templateId.
	 */
	private InvoiceTemplate add(String name, String type, String isDefault) {
		InvoiceTemplate t = new InvoiceTemplate();
		t.setAccountId(accountId);
		t.setLocationId(1L);
		t.setTemplateName(name);
		t.setTemplateType(type);
		t.setIsDefault(isDefault);
		t.setDispStatus("1");
		return service.insertInvoiceTemplate(t);
	}

	@Test
	public void keepsOneDefaultPerType() {
		InvoiceTemplate a4 = add("A4", "1", "1");
		// Inserting K80 as the default for type 1 is expected to clear A4's default flag, so only
		// K80 remains the type-1 default.
		add("K80", "1", "1");
		add("Kitchen", "2", "1");
		// Type 1 with the default flag 1 gives only K80; the type-2 default, Kitchen, is left
		// alone.
		List<InvoiceTemplate> defaults = service.getAllInvoiceTemplate(accountId, 1L, "1", "1");
		assertEquals(1, defaults.size());
		assertEquals("K80", defaults.get(0).getTemplateName());
		// A null type with the default flag 1 lists the defaults of every type: K80 and Kitchen.
		assertEquals(2, service.getAllInvoiceTemplate(accountId, 1L, null, "1").size());

		a4.setTemplateName("A4 wide");
		service.updateInvoiceTemplate(a4.getTemplateId(), a4);
		assertEquals("A4 wide", service.getInvoiceTemplateById(accountId, 1L, a4.getTemplateId()).getTemplateName());
		// Delete returns 0, and the template then reads back as null by id.
		assertEquals(0, service.deleteInvoiceTemplate(accountId, 1L, a4.getTemplateId()));
		assertNull(service.getInvoiceTemplateById(accountId, 1L, a4.getTemplateId()));
		// Empty strings filter nothing and return the two remaining templates; an unknown type
		// returns an empty list rather than null.
		assertEquals(2, service.getAllInvoiceTemplate(accountId, 1L, "", "").size());
		assertTrue(service.getAllInvoiceTemplate(accountId, 1L, "no such type", null).isEmpty());
	}

	@Test
	public void updatesTheTemplateWhoseIdIsGiven() {
		InvoiceTemplate a4 = add("A4", "1", "0");
		Long id = a4.getTemplateId();
		// The entity's own id is cleared, so the update below can only find the row through the id
		// argument.
		a4.setTemplateId(null);
		a4.setTemplateName("A4 wide");
		service.updateInvoiceTemplate(id, a4);
		assertEquals("A4 wide", service.getInvoiceTemplateById(accountId, 1L, id).getTemplateName());
		// Still exactly one template exists, so the update didn't insert a new row.
		assertEquals(1, service.getAllInvoiceTemplate(accountId, 1L, null, null).size());
	}
}
