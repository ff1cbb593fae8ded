/*
 * Checks tax categories and product-tax links together by reading the price of one product with
 * retail price 200, then checks the name searches and the -1 result for an unknown id. The
 * expected prices treat a default category, and a shown link of tax type 1, as each adding its
 * percent of 200. Hiding, deleting or unsetting such a tax takes its share off, and changing a
 * percent adds or takes off the difference.
 */
package ez.store.maintenance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import ez.store.authenticate.ejb.session.manager.bean.Criteria;
import ez.store.maintenance.ejb.entity.Product;
import ez.store.maintenance.ejb.entity.ProductTax;
import ez.store.maintenance.ejb.entity.ProductTaxPK;
import ez.store.maintenance.ejb.entity.TaxCategory;
import ez.store.maintenance.ejb.session.service.IProductTaxService;
import ez.store.maintenance.ejb.session.service.ITaxCategoryService;
import ez.store.maintenance.ejb.session.service.bean.ProductTaxServiceBean;
import ez.store.maintenance.ejb.session.service.bean.TaxCategoryServiceBean;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/** Tax categories and tax links, both repricing a product with retail price 200. */
public class TaxCategoryServiceTest {

	private final ITaxCategoryService taxes = Container.service(TaxCategoryServiceBean.class, ITaxCategoryService.class);
	private final IProductTaxService links = Container.service(ProductTaxServiceBean.class, IProductTaxService.class);
	private final long accountId = System.nanoTime();
	/**
	 * Location and product ids reuse the account id, so one fresh value keys every row a test
	 * writes.
	 */
	private final long locationId = accountId;
	private final BigInteger productId = BigInteger.valueOf(accountId);

	private TaxCategory category(String name, int percent, String isDefault) {
		TaxCategory t = new TaxCategory();
		t.setAccountId(accountId);
		t.setLocationId(locationId);
		t.setCategoryName(name);
		t.setTaxPercent(BigDecimal.valueOf(percent));
		t.setIsDefault(isDefault);
		t.setDispStatus("1");
		return taxes.insertTaxCategory(t);
	}

	/**
	 * Builds the link without storing it; the percent is copied from the category when the link is
	 * built, and the tax type is set to 1.
	 */
	private ProductTax link(TaxCategory t) {
		ProductTaxPK id = new ProductTaxPK();
		id.setProductId(productId);
		id.setTaxCategoryId(t.getTaxCategoryId());
		ProductTax link = new ProductTax();
		link.setId(id);
		link.setAccountId(accountId);
		link.setLocationId(locationId);
		link.setTaxPercent(t.getTaxPercent());
		link.setTaxType("1");
		link.setStatus("1");
		link.setDispStatus("1");
		return link;
	}

	/**
	 * Reads the stored price back by product id and truncates it with intValue, so any fractional
	 * part is dropped.
	 */
	private int price() {
		List<Product> p = taxes.getAllObject(Product.class, Collections.singletonMap(new Criteria("productId", "="), (Object) productId));
		return p.get(0).getPrice().intValue();
	}

	@Test
	public void categoriesAndLinksRepriceTheProduct() {
		Product p = new Product();
		p.setProductId(productId);
		p.setAccountId(accountId);
		p.setLocationId(locationId);
		p.setIncludeTaxOption("1");
		p.setRetailPrice(BigDecimal.valueOf(200));
		p.setPrice(BigDecimal.valueOf(200));
		p.setDispStatus("1");
		taxes.persist(p);

		TaxCategory vat = category("VAT", 10, "1");
		// The default VAT category adds 10% of 200 just by being inserted: 200 + 20 = 220.
		assertEquals(220, price());
		TaxCategory special = category("Special", 5, "0");
		// A category that is neither default nor linked leaves the price at 220.
		assertEquals(220, price());
		ProductTax specialLink = link(special);
		assertEquals(1, links.addProductTax(Collections.singletonList(specialLink), false));
		// Linking Special adds 5% of 200: 200 + 20 + 10 = 230. The link search then finds exactly
		// that one link.
		assertEquals(230, price());
		assertEquals(1, links.getTaxByProduct(accountId, locationId, productId, 0L, "1", "order by id.taxCategoryId", 0, 10).size());

		// editing a shown link leaves the price; hiding it twice takes its tax off once
		specialLink.setProductName("Green tea");
		assertEquals(0, links.updateProductTax(specialLink));
		assertEquals(230, price());
		specialLink.setDispStatus("9");
		assertEquals(0, links.updateProductTax(specialLink));
		assertEquals(0, links.updateProductTax(specialLink));
		// The price is 220 rather than 210 after two hiding saves; showing the link again puts the
		// 10 back, giving 230.
		assertEquals(220, price());
		specialLink.setDispStatus("1");
		assertEquals(0, links.updateProductTax(specialLink));
		assertEquals(230, price());

		// updateTaxValue reprices by the change of percent, on the default and on a linked category
		vat.setTaxPercent(BigDecimal.valueOf(15));
		assertEquals(0, taxes.updateTaxValue(vat));
		// VAT goes from 10% to 15%, adding 5% of 200: 230 + 10 = 240.
		assertEquals(240, price());
		special.setTaxPercent(BigDecimal.valueOf(8));
		assertEquals(0, taxes.updateTaxValue(special));
		// Special goes from 5% to 8%, adding 3% of 200: 240 + 6 = 246. The link's stored percent
		// follows to 8.
		assertEquals(246, price());
		assertEquals(0, BigDecimal.valueOf(8).compareTo(links.getTaxByProduct(accountId, locationId, productId, special.getTaxCategoryId(), "", "", 0, 0).get(0).getTaxPercent()));

		assertEquals(0, links.deleteProductTax(accountId, locationId, productId, special.getTaxCategoryId()));
		// Deleting the link takes off its 8%, which is 16: 246 - 16 = 230. A later change to the
		// now unlinked Special leaves 230.
		assertEquals(230, price());
		special.setTaxPercent(BigDecimal.valueOf(12));
		assertEquals(0, taxes.updateTaxValue(special));
		assertEquals(230, price());

		// a link of tax type "0" never moved the price, so removing it leaves the price as it is
		ProductTax byRate = link(category("Service", 5, "0"));
		// Type 0 replaces the 1 that link() set before the link is added, so it is stored with
		// type 0.
		byRate.setTaxType("0");
		assertEquals(1, links.addProductTax(Collections.singletonList(byRate), false));
		assertEquals(230, price());
		assertEquals(0, links.deleteProductTax(accountId, locationId, productId, byRate.getId().getTaxCategoryId()));
		assertEquals(230, price());
		vat.setIsDefault("0");
		assertEquals(0, taxes.updateTaxCategory(vat));
		// Unsetting VAT's default flag through updateTaxCategory takes off its 15%, which is 30:
		// 230 - 30 = 200.
		assertEquals(200, price());
	}

	@Test
	public void searchesAndChecksNames() {
		// Not a default category, so this test moves no price.
		TaxCategory vat = category("VAT", 10, "0");
		assertNotNull(vat.getTaxCategoryId());
		assertEquals(1, taxes.searchTaxCategory(locationId, accountId, "VA").size());
		assertTrue(taxes.searchTaxCategory(locationId, accountId, "no such tax").isEmpty());
		// With id 0, a different name and percent 10, VAT is still found, so a match on the
		// percent alone is expected. Passing VAT's own id, name and percent finds nothing, so a
		// category is not matched against itself.
		assertEquals(1, taxes.getTaxCategoryByName(locationId, 0L, "other name", BigDecimal.valueOf(10)).size());
		assertTrue(taxes.getTaxCategoryByName(locationId, vat.getTaxCategoryId(), "VAT", BigDecimal.TEN).isEmpty());
		// getCountAllTaxCategory is expected to give 0 for the new category, which has no links.
		assertEquals(0, taxes.getCountAllTaxCategory(vat.getTaxCategoryId()));

		TaxCategory unknown = new TaxCategory();
		unknown.setTaxCategoryId(-1L);
		unknown.setTaxPercent(BigDecimal.ONE);
		// An id of -1 matches no category, and both update calls are expected to report -1.
		assertEquals(-1, taxes.updateTaxValue(unknown));
		assertEquals(-1, taxes.updateTaxCategory(unknown));
	}
}
