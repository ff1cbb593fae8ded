/*
 * Checks the email service. The email helper saves an Email for the instance's account at location
 * 1, optionally with attachments, and the sent helper records one delivery of an email to one
 * address with a given status. The tests read attachments back, count emails and sent emails, page
 * through searches, and manage an attachment through the separate attachment service. JUnit
 * creates a new instance for each test method, so accountId separates each test's rows.
 */
package ez.store.maintenance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import ez.store.maintenance.ejb.entity.Attachment;
import ez.store.maintenance.ejb.entity.Email;
import ez.store.maintenance.ejb.entity.SentEmail;
import ez.store.maintenance.ejb.entity.vo.ViewEmailAttachment;
import ez.store.maintenance.ejb.entity.vo.ViewSentEmail;
import ez.store.maintenance.ejb.session.service.IAttachmentService;
import ez.store.maintenance.ejb.session.service.IEmailService;
import ez.store.maintenance.ejb.session.service.bean.AttachmentServiceBean;
import ez.store.maintenance.ejb.session.service.bean.EmailServiceBean;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Test;

public class EmailServiceTest {

	private final IEmailService service = Container.service(EmailServiceBean.class, IEmailService.class);
	private final long accountId = System.nanoTime();

	/**
	 * A null list saves the email with no attachments; the saved email is returned with its
	 * generated emailId.
	 */
	private Email email(List<Attachment> attachments) {
		Email e = new Email();
		e.setAccountId(accountId);
		e.setLocationId(1L);
		e.setEmailType("1");
		e.setEmailName("Tet promotion");
		e.setSubject("Happy Tet");
		e.setDeliveryDate(new Date());
		return service.addEmail(e, attachments);
	}

	/**
	 * The status decides whether the record is visible: the counting test shows a record with
	 * status 9 is left out of both the search and the count.
	 */
	private void sent(Long emailId, String toEmail, String dispStatus) {
		SentEmail s = new SentEmail();
		s.setEmailId(emailId);
		s.setToEmail(toEmail);
		s.setToType("1");
		s.setSentDate(new Date());
		s.setDispStatus(dispStatus);
		service.addSentEmail(s);
	}

	@Test
	public void savesAnEmailWithAnAttachmentListsItAndCounts() {
		Attachment a = new Attachment();
		a.setAttachmentName("Flyer");
		a.setFileName("flyer.pdf");
		a.setFileType("pdf");
		a.setFileUrl("https://files.example/flyer.pdf");
		Email e = email(Arrays.asList(a));

		List<ViewEmailAttachment> attachments = service.getAllAttachmentEmail(e.getEmailId());
		assertEquals(1, attachments.size());
		assertEquals("flyer.pdf", attachments.get(0).getFileName());
		// The attachment id comes from the view row's composite id, and exactly one email uses
		// that attachment.
		assertEquals(1, service.getCountAllEmailUseAttachment(attachments.get(0).getId().getAttachmentId()));
		// The keyword Tet matches the saved email and Christmas matches nothing.
		assertEquals(1, service.countEmail(accountId, 1L, "Tet", "9"));
		assertEquals(0, service.countEmail(accountId, 1L, "Christmas", "9"));
	}

	@Test
	public void countsTheSentEmailsTheSearchLists() {
		Long emailId = email(null).getEmailId();
		sent(emailId, "an@example.vn", "1");
		sent(emailId, "binh@example.vn", "9");
		// With 0 and 0 as the paging arguments, the search still returns the one visible record.
		assertEquals(1, service.searchSentEmail(accountId, 1L, emailId, "", null, "", "", 0, 0).size());
		assertEquals(1, service.countSentEmail(accountId, 1L, emailId, null, ""));
		// Another account sees none of this email's sent records.
		assertEquals(0, service.countSentEmail(accountId + 1, 1L, emailId, null, ""));
	}

	@Test
	public void searchesEmailsAndSentEmailsAPageAtATime() {
		Long emailId = email(null).getEmailId();
		email(null);
		sent(emailId, "an@example.vn", "1");
		sent(emailId, "binh@example.vn", "1");
		// Two emails exist, and page 1 with a page size of 1 holds exactly one of them.
		assertEquals(1, service.searchEmail(accountId, 1L, "", "", "9", "", 1, 1).size());
		// Ordered by address, the second page of size 1 holds the second address.
		List<ViewSentEmail> page = service.searchSentEmail(accountId, 1L, emailId, "", null, "", " order by toEmail", 1, 1);
		assertEquals(1, page.size());
		assertEquals("binh@example.vn", page.get(0).getToEmail());
	}

	@Test
	public void addsUpdatesAndDeletesAnAttachmentOfAnEmail() {
		IAttachmentService attachments = Container.service(AttachmentServiceBean.class, IAttachmentService.class);
		Long emailId = email(null).getEmailId();
		Attachment a = new Attachment();
		a.setFileName("menu.pdf");
		a = attachments.addAttachment(emailId, a);
		a.setFileName("menu-2.pdf");
		a.setUpdDttm(new Date());
		// updateAttachment returns 0 on success, and the new file name shows through the email's
		// attachment view.
		assertEquals(0, attachments.updateAttachment(a.getAttachmentId(), emailId, a));
		assertEquals("menu-2.pdf", service.getAllAttachmentEmail(emailId).get(0).getFileName());

		attachments.deleteAttachment(a.getAttachmentId());
		assertEquals(0, service.getCountAllEmailUseAttachment(a.getAttachmentId()));
		// Once its only attachment is deleted, getAllAttachmentEmail returns null for the email
		// rather than an empty list.
		assertNull(service.getAllAttachmentEmail(emailId));
	}
}
