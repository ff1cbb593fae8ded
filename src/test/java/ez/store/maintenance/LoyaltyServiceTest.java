/*
 * Checks the loyalty services of one account. A program is inserted, read back by account and
 * updated. A token is found by its merchant invoice id and marked expired. Collected points are
 * saved, and an oversized currency value and a null invoice id both surface as EJBException. Each
 * test obtains its own service from Container.
 */
package ez.store.maintenance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import ez.store.maintenance.ejb.entity.LoyaltyEztoken;
import ez.store.maintenance.ejb.entity.LoyaltyProgram;
import ez.store.maintenance.ejb.session.service.ILoyaltyEztokenService;
import ez.store.maintenance.ejb.session.service.ILoyaltyProgramService;
import ez.store.maintenance.ejb.session.service.bean.LoyaltyEztokenServiceBean;
import ez.store.maintenance.ejb.session.service.bean.LoyaltyProgramServiceBean;

import java.math.BigDecimal;
import java.math.BigInteger;

import javax.ejb.EJBException;

import org.junit.Test;

public class LoyaltyServiceTest {

	private final long accountId = System.nanoTime();

	@Test
	public void readsAndUpdatesTheProgramOfAnAccount() {
		ILoyaltyProgramService service = Container.service(LoyaltyProgramServiceBean.class, ILoyaltyProgramService.class);
		LoyaltyProgram p = new LoyaltyProgram();
		p.setAccountId(accountId);
		p.setObjectType("1");
		p.setMinimumPurchase(new BigDecimal("100"));
		p.setDispStatus("1");
		service.insert(p);
		// The program is reread by account so that p carries the generated id that update needs.
		p = service.getLoyaltyProgramByAccount(accountId);
		p.setMinimumPurchase(new BigDecimal("250"));
		service.update(p.getLoyaltyProgramId(), accountId, p);
		// compareTo ignores scale, so a stored 250.00 still equals 250.
		assertEquals(0, new BigDecimal("250").compareTo(service.getLoyaltyProgramByAccount(accountId).getMinimumPurchase()));
	}

	@Test
	public void findsATokenByInvoiceAndExpiresIt() {
		ILoyaltyEztokenService service = Container.service(LoyaltyEztokenServiceBean.class, ILoyaltyEztokenService.class);
		LoyaltyEztoken t = new LoyaltyEztoken();
		t.setMerchantInvoiceId(accountId);
		t.setInvoiceId(String.valueOf(accountId));
		t.setValue(BigDecimal.ONE);
		service.persist(t);
		BigInteger invoiceId = BigInteger.valueOf(accountId);
		// A fresh token is not expired (0); updateIsExpridate with the same invoice id sets it to
		// 1.
		assertEquals(0, service.getLoyaltyEztokenByInvoiceId(invoiceId).getIsExpired());
		service.updateIsExpridate(invoiceId);
		assertEquals(1, service.getLoyaltyEztokenByInvoiceId(invoiceId).getIsExpired());
	}

	@Test
	public void savesCollectedPointsAndReportsATokenUpdateThatFails() {
		ILoyaltyEztokenService service = Container.service(LoyaltyEztokenServiceBean.class, ILoyaltyEztokenService.class);
		LoyaltyEztoken t = new LoyaltyEztoken();
		t.setMerchantInvoiceId(accountId);
		t.setValue(BigDecimal.ONE);
		service.persist(t);
		t.setIsCollected(1);
		t.setCollectedPoint(new BigDecimal("12.5"));
		t.setCurrency("VND");
		// Saves the collected flag, points and currency; the lookup below finds the token through
		// merchantInvoiceId alone, since no invoiceId was set here.
		service.updateLoyaltyEztoken(t);
		assertEquals(0, new BigDecimal("12.5").compareTo(service.getLoyaltyEztokenByInvoiceId(BigInteger.valueOf(accountId)).getCollectedPoint()));

		// A currency value this long is expected to make the update fail, and the failure reaches
		// the caller as EJBException.
		t.setCurrency("Vietnamese dong (VND) cash");
		try {
			service.updateLoyaltyEztoken(t);
			fail();
		} catch (EJBException e) {
		}
		try {
			// A null invoice id also fails with EJBException.
			service.updateIsExpridate(null);
			fail();
		} catch (EJBException e) {
		}
	}
}
