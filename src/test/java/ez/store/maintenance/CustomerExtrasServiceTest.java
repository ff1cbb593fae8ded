/*
 * Integration tests of five customer-side services: category tree, card, image, prepaid card and
 * customer user. Each runs against the shared database under a per-instance account number. The
 * customer id reuses that number, and no customer row is stored here, so only the fields set by
 * each test link the records.
 */
package ez.store.maintenance;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import ez.store.authenticate.ejb.session.manager.bean.Criteria;
import ez.store.maintenance.ejb.entity.CustomerCard;
import ez.store.maintenance.ejb.entity.CustomerCategory;
import ez.store.maintenance.ejb.entity.CustomerImage;
import ez.store.maintenance.ejb.entity.CustomerPrepaidCard;
import ez.store.maintenance.ejb.entity.CustomerUser;
import ez.store.maintenance.ejb.session.service.ICustomerCardService;
import ez.store.maintenance.ejb.session.service.ICustomerCategoryService;
import ez.store.maintenance.ejb.session.service.ICustomerImageService;
import ez.store.maintenance.ejb.session.service.ICustomerPrepaidCardService;
import ez.store.maintenance.ejb.session.service.ICustomerUserService;
import ez.store.maintenance.ejb.session.service.bean.CustomerCardServiceBean;
import ez.store.maintenance.ejb.session.service.bean.CustomerCategoryServiceBean;
import ez.store.maintenance.ejb.session.service.bean.CustomerImageServiceBean;
import ez.store.maintenance.ejb.session.service.bean.CustomerPrepaidCardServiceBean;
import ez.store.maintenance.ejb.session.service.bean.CustomerUserServiceBean;

import java.math.BigInteger;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class CustomerExtrasServiceTest {

	private final long accountId = System.nanoTime();
	private final BigInteger customerId = BigInteger.valueOf(accountId);

	/**
	 * A top-level category gets parent 0, an empty tree path and depth 0. A child gets its
	 * parent's id as parent and as tree path, and depth 1. The location is set to the account
	 * number as well.
	 */
	private CustomerCategory category(ICustomerCategoryService service, String name, CustomerCategory parent, String isDefault) {
		CustomerCategory c = new CustomerCategory();
		c.setAccountId(accountId);
		c.setLocationId(accountId);
		c.setParentId(parent == null ? 0L : parent.getCustomerCategoryId());
		c.setTreePath(parent == null ? "" : String.valueOf(parent.getCustomerCategoryId()));
		c.setLevelDepth(parent == null ? 0 : 1);
		c.setCategoryName(name);
		c.setIsDefault(isDefault);
		c.setDispStatus("1");
		return (CustomerCategory) service.persist(c);
	}

	@Test
	public void keepsCategoriesAsATree() {
		ICustomerCategoryService service = Container.service(CustomerCategoryServiceBean.class, ICustomerCategoryService.class);
		CustomerCategory vip = category(service, "VIP", null, "0");
		CustomerCategory all = category(service, "All", null, "1");
		CustomerCategory gold = category(service, "Gold", vip, "0");

		List<CustomerCategory> tree = service.getCustomerCategories(accountId);
		// Gold was inserted after All, yet the expected tree order is VIP, Gold, All, with the
		// child right after its parent.
		assertEquals("VIP Gold All", tree.get(0).getCategoryName() + " " + tree.get(1).getCategoryName() + " " + tree.get(2).getCategoryName());
		Map<Criteria, Object> byAccount = new HashMap<Criteria, Object>();
		byAccount.put(new Criteria("accountId", "="), accountId);
		// With no order clause, the test expects Gold, the third one inserted, at index 2.
		assertEquals(gold.getCustomerCategoryId(), service.getAllCustomerCategory(byAccount, "").get(2).getCustomerCategoryId());
		// All is the only category stored with isDefault "1".
		assertEquals(all.getCustomerCategoryId(), service.getDefaultCustomerCategory(accountId).getCustomerCategoryId());
		assertEquals("Gold", service.getCustomerCategoryById(gold.getCustomerCategoryId()).getCategoryName());
		assertEquals(1, service.getCustomerCategoryByName(accountId, 0L, "Gold").size());
		// When Gold's own id is passed, the same name is expected to find nothing, so that id is
		// left out of the match.
		assertTrue(service.getCustomerCategoryByName(accountId, gold.getCustomerCategoryId(), "Gold").isEmpty());
		// VIP has Gold under it and is expected to be blocked from deletion, while the leaf Gold
		// is not.
		assertFalse(service.validateDeleteCategory(vip.getCustomerCategoryId()));
		assertTrue(service.validateDeleteCategory(gold.getCustomerCategoryId()));
	}

	@Test
	public void issuesACardAndKeepsAPhoto() {
		ICustomerCardService cards = Container.service(CustomerCardServiceBean.class, ICustomerCardService.class);
		// One second back, so rows written during this test count as updated since then.
		Date since = new Date(System.currentTimeMillis() - 1000);
		CustomerCard card = new CustomerCard();
		card.setAccountId(accountId);
		card.setCustomerId(customerId);
		card.setCardNumber("C" + accountId);
		card.setRegDttm(new Date());
		assertNotNull(cards.addCustomerCard(card).getCustomerCardId());
		assertEquals(customerId, cards.getCustomerCardByCardNumber(accountId, "C" + accountId).get(0).getCustomerId());
		card.setCardNumber("D" + accountId);
		// The update is keyed by customer id and is expected to return 0, yet the new card number
		// must be read back.
		assertEquals(0, cards.updateCustomerCard(customerId, card));
		assertEquals("D" + accountId, cards.getCustomerCardByIdCustomer(customerId).getCardNumber());
		assertEquals(1, cards.getCustomerCardsByUpdateDate(accountId, since).size());
		// A null date is expected to behave like no lower bound and still return the card.
		assertEquals(1, cards.getCustomerCardsByUpdateDate(accountId, null).size());
		cards.deleteCustomerCard(customerId);
		// Deletion was keyed by customer id, and this account had only that card.
		assertTrue(cards.getAllCustomerCard(accountId).isEmpty());

		ICustomerImageService images = Container.service(CustomerImageServiceBean.class, ICustomerImageService.class);
		CustomerImage image = new CustomerImage();
		image.setCustomerId(customerId);
		image.setCustomerImageContent(new byte[] {1, 2});
		Long imageId = images.addCustomerImage(image).getCustomerImageId();
		image.setCustomerImageContent(new byte[] {3});
		// The image update also is expected to return 0, while the stored content becomes the
		// single byte 3.
		assertEquals(0, images.updateCustomerImage(imageId, image));
		assertArrayEquals(new byte[] {3}, images.getCustomerImageByIdCustomer(customerId).getCustomerImageContent());
		// Images too are deleted by customer id, after which the lookup gives null.
		images.deleteCustomerImage(customerId);
		assertNull(images.getCustomerImageByIdCustomer(customerId));
	}

	@Test
	public void issuesAndFindsPrepaidCards() {
		ICustomerPrepaidCardService service = Container.service(CustomerPrepaidCardServiceBean.class, ICustomerPrepaidCardService.class);
		Date since = new Date(System.currentTimeMillis() - 1000);
		CustomerPrepaidCard card = new CustomerPrepaidCard();
		card.setAccountId(accountId);
		card.setCustomerId(customerId);
		card.setCustomerFullName("Nguyen Lan");
		card.setCardCode("P1");
		card.setCardNumber("enc" + accountId);
		card.setPinCode("1111");
		card.setIssueDate(new Date());
		card.setDispStatus("1");
		card.setRegDttm(new Date());
		Long id = service.addCustomerPrepaidCard(card).getCustomerPrepaidCardId();
		assertEquals(id, service.getCustomerPrepaidCardByCardNumber(accountId, "enc" + accountId).get(0).getCustomerPrepaidCardId());

		// "Lan" is a part of "Nguyen Lan", and with code P1 and the date bound the test expects
		// the one card.
		assertEquals(1, service.searchCustomerPrepaidCard(accountId, "P1", "Lan", null, since, null, null, null).size());
		// The card number matches although the name does not, and the test still expects the card.
		// This overload also takes an order clause.
		assertEquals(1, service.searchCustomerPrepaidCard(accountId, null, "no such name", "enc" + accountId, null, null, null, null, " order by cardCode").size());
		assertTrue(service.searchCustomerPrepaidCard(accountId, "P2", null, null, null, null, null, null).isEmpty());

		assertEquals(1, service.resetPinCode(id, "2222"));
		card.setCardCode("P9");
		// The bean still carries PIN "1111", but the read-back expects the reset PIN "2222", so
		// this update leaves the PIN as it is.
		assertEquals(0, service.updateCustomerPrepaidCard(id, card));
		CustomerPrepaidCard read = service.getCustomerPrepaidCardById(id);
		assertEquals("P9 2222", read.getCardCode() + " " + read.getPinCode());
		assertEquals(1, service.getCustomerPrepaidCardsByUpdateDate(accountId, since).size());
		service.deleteCustomerPrepaidCard(id);
		assertNull(service.getCustomerPrepaidCardById(id));
	}

	@Test
	public void logsACustomerUserIn() {
		ICustomerUserService service = Container.service(CustomerUserServiceBean.class, ICustomerUserService.class);
		CustomerUser user = new CustomerUser();
		user.setAccountId(accountId);
		user.setCustomerId(customerId);
		user.setUserName("lan");
		user.setUserPassword("secret");
		user.setDispStatus("1");
		Long id = service.addCustomerUser(user).getCustomerUserId();
		assertEquals(id, service.getCustomerUser(accountId, "lan", "secret").getCustomerUserId());
		// A wrong password is expected to give null, not an exception.
		assertNull(service.getCustomerUser(accountId, "lan", "wrong"));

		user.setDispStatus("9");
		service.updateCustomerUser(id, user);
		// Once the display status is "9", even the correct password no longer finds the user.
		assertNull(service.getCustomerUser(accountId, "lan", "secret"));
		// Removes the test user, and nothing further is checked.
		service.deleteCustomerUser(id);
	}
}
